@file:JvmName("n_2")

package kotlinx.coroutines.internal

import android.content.Context
import com.vpnilimitada.app1.R

/** The tile's name when the settings give none: the app's own label. */
fun i(context: Context): String = context.getString(R.string.app_name)

/** Splits the text at each delimiter; a limit of 0 keeps every part. */
fun m(delimiter: String, limit: Int, text: String): List<String> = text.split(delimiter, limit = limit)
