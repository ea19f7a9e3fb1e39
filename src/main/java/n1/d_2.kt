@file:JvmName("d_2")

package n1

import android.util.Log
import androidx.core.text.HtmlCompat

/** Logs an error that was caught and not passed on. */
fun i(error: Throwable) {
    Log.e("app", error.message, error)
}

/** Turns HTML text into styled text. */
fun o(html: String): CharSequence = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
