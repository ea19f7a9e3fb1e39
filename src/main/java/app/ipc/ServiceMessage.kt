/*
 * Sends a command code to the VPN service's receiver, which checks 1 and 11 against its own table
 * of keys.
 */
package app.ipc

import android.content.Context
import android.content.Intent

/** Messages to the VPN service, sent as "DT_ACTION_SERVICE" broadcasts in the app's own package. */
enum class ServiceMessage(val code: Int) {
    /** Asks the service to report its state on "DT_ACTION_ACTIVITY". */
    MSG_REGISTER_CLIENT(1),

    /** Asks the service to stop. */
    MSG_STATE_STOP(11);

    fun send(context: Context) {
        // setPackage keeps the broadcast inside the app; the code travels in the "key" extra.
        context.sendBroadcast(Intent("DT_ACTION_SERVICE").setPackage(context.packageName).putExtra("key", code))
    }
}
