/*
 * Builds the toast but does not show it; callers must call show.
 */
package app.ui

import android.content.Context
import android.widget.Toast

/** A short toast with the given text. */
object AppToast {
    @JvmStatic
    fun make(context: Context, text: CharSequence): Toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
}
