/*
 * Puts the limiter service into the foreground when it starts. Texts are loaded on the IO
 * dispatcher and stored on the service, and the validating-access label becomes the notification
 * text. The activity receiver is registered and the register-client message is sent only after
 * startForeground. The class is itself a suspending function of a CoroutineScope, and invoke
 * forwards to run.
 */
package app.services.jobs

import android.content.Intent
import android.content.IntentFilter
import androidx.core.text.HtmlCompat
import app.ipc.ServiceMessage
import com.quatanix.presenter.services.LimiterAndroidService
import jobs.LimiterReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notification.NotificationHelper

/**
 * Loads the texts, brings the foreground notification up, registers the activity
 * receiver and registers the client.
 */
class ForegroundStartTask(
    private val service: LimiterAndroidService,
    private val intent: Intent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        service.texts = withContext(Dispatchers.IO) { LoadStatusBlock(service).load() }

        val statusText = service.texts?.let {
            val value = it.get("LBL_VALIDATING_ACCESS", "Validando seu acesso...").value
            HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        val notifBuilder = NotificationHelper.limiterNotification(service, statusText.toString(), "", null, intent)
        notifBuilder.setAutoCancel(false)
        notifBuilder.setOnlyAlertOnce(true)
        notifBuilder.setOngoing(true)

        service.startForeground(scope.hashCode(), notifBuilder.build())

        // The receiver is created and registered only while the service field is null. runCatching
        // swallows any exception from registration, so the register-client message is still sent.
        runCatching {
            if (service.receiver == null) {
                service.receiver = LimiterReceiver(service)
                service.registerReceiver(service.receiver, IntentFilter("DT_ACTION_ACTIVITY"))
            }
        }

        ServiceMessage.MSG_REGISTER_CLIENT.send(service.applicationContext)
    }
}
