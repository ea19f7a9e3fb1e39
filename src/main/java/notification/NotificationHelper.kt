package notification

import android.app.NotificationChannel
import android.app.NotificationManager

/** Makes the VPN's notification channel (Android O and later). */
object NotificationHelper {

    /** Nothing has to be set up before a channel is made; the call marks where the channel steps begin. */
    fun prepare() = Unit

    fun createChannel(): NotificationChannel =
        NotificationChannel("QUATANIX_ID", "VPN", NotificationManager.IMPORTANCE_LOW)

    /** The status notification is shown without a badge. */
    fun setupChannel(channel: NotificationChannel) {
        channel.setShowBadge(false)
    }

    /** Its updates are silent. */
    fun configureChannel(channel: NotificationChannel) {
        channel.setSound(null, null)
        channel.enableVibration(false)
    }
}
