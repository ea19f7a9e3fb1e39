/*
 * Builds the tile icons from drawable resources; each call makes a new Icon, resolved against the
 * given context's package.
 */
package app.tile

import android.content.Context
import android.graphics.drawable.Icon
import com.vpnilimitada.app1.R

/** The tile's icons for the connected and the disconnected state. */
object TileIcons {
    fun active(context: Context): Icon = Icon.createWithResource(context, R.drawable.ic_tile_on)

    fun inactive(context: Context): Icon = Icon.createWithResource(context, R.drawable.ic_tile_off)
}
