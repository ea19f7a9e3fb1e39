/*
 * Builds the notification channels and the limiter's notification. The VPN channel is made in
 * steps: prepare, then createChannel, then setupChannel and configureChannel on its result. The
 * limiter's channel is made inside limiterNotification itself, on every call.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import com.vpnilimitada.app1.R

/** Makes the VPN's notification channel (Android O and later), and the limiter's notification. */
object NotificationHelper {

    /** Nothing has to be set up before a channel is made; the call marks where the channel steps begin. */
    fun prepare() = Unit

    /**
     * Low importance means no sound and no pop-up. NotificationChannel needs API 26, so callers
     * check the version first.
     */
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

    /**
     * The limiter's notification: title, text and large icon (if any) on the "LIMITER_ID" channel;
     * a tap sends the service's start intent again.
     */
    @JvmStatic
    fun limiterNotification(service: Service, title: String, text: String, icon: Bitmap?, intent: Intent): NotificationCompat.Builder {
        // Before Android O there are no channels, and the builder's channel id is ignored.
        // Creating a channel that already exists only refreshes its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = service.getSystemService(NotificationManager::class.java)!!
            manager.createNotificationChannel(
                NotificationChannel("LIMITER_ID", service.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        // With FLAG_IMMUTABLE and request code 0, a later call with an equal intent gets back the
        // existing PendingIntent, which keeps its first extras.
        val tap = PendingIntent.getService(service, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        // Returns the builder so the caller can add more before building. The large icon may be
        // null.
        return NotificationCompat.Builder(service, "LIMITER_ID")
            .setSmallIcon(R.drawable.ic_rocket_off)
            .setContentTitle(title)
            .setContentText(text)
            .setLargeIcon(icon)
            .setContentIntent(tap)
    }
}
