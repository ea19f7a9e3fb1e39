package app.tile

import android.content.Context
import com.vpnilimitada.app1.R

/** The tile's label when the settings give no name. */
object TileLabel {
    /** The app's own label. */
    @JvmStatic
    fun fallback(context: Context): String = context.getString(R.string.app_name)
}
