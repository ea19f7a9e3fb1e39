package kotlinx.coroutines.internal

import android.content.Context
import com.vpnilimitada.app1.R

/** Helpers that the app calls as n_2.x(...). */
object n_2 {
    /** The tile's name when the settings give none: the app's own label. */
    @JvmStatic
    fun i(context: Context): String = context.getString(R.string.app_name)

    /** Splits the text at each delimiter; a limit of 0 keeps every part. */
    @JvmStatic
    fun m(delimiter: String, limit: Int, text: String): List<String> = text.split(delimiter, limit = limit)
}
