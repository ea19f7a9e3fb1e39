/*
 * Starts the service as a foreground service on Android O and later, and as an ordinary service
 * before that. On O and later the service must then call startForeground promptly.
 */
package starter

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/** Starts a service that brings itself to the foreground. */
object ServiceStarter {
    fun start(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }
}
