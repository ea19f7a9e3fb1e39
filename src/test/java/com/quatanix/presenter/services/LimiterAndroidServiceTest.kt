/*
 * Robolectric tests of LimiterAndroidService and DtFirebaseMessagingService. Each start command of
 * the limiter sends one DT_ACTION_SERVICE broadcast with key 1, and the service shows a foreground
 * notification while validating. A DISCONNECTED state on DT_ACTION_ACTIVITY makes the service stop
 * itself, remove its notification and unregister its LimiterReceiver. The push test only checks
 * that the service's lazy repository resolves to a SettingsRepository.
 */
package com.quatanix.presenter.services

import android.app.Notification
import android.content.Intent
import app.repository.SettingsRepository
import jobs.LimiterReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LimiterAndroidServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = GlobalContext.stopKoin()

    /**
     * This counts every broadcast recorded so far, so within a test the count only grows, by one
     * per start command.
     */
    private fun registerClientsSent() = shadowOf(app).broadcastIntents
        .count { it.action == "DT_ACTION_SERVICE" && it.getIntExtra("key", 0) == 1 }

    @Test
    fun startShowsValidatingAndStopsWhenTheVpnStops() {
        val controller = Robolectric.buildService(LimiterAndroidService::class.java, Intent()).create().startCommand(0, 1)
        val service = controller.get()
        waitUntil { registerClientsSent() == 1 }
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Validando seu acesso...", notification.extras.getString(Notification.EXTRA_TITLE))

        controller.startCommand(0, 2)
        waitUntil { registerClientsSent() == 2 }
        // The second start sends a second broadcast but still leaves exactly one LimiterReceiver
        // registered.
        assertEquals(1, shadowOf(app).registeredReceivers.count { it.broadcastReceiver is LimiterReceiver })

        app.sendBroadcast(Intent("DT_ACTION_ACTIVITY").setPackage(app.packageName).putExtra("state", "DISCONNECTED"))
        waitUntil { shadowOf(service).isStoppedBySelf }
        assertTrue(shadowOf(service).notificationShouldRemoved)
        assertEquals(0, shadowOf(app).registeredReceivers.count { it.broadcastReceiver is LimiterReceiver })
    }

    @Test
    fun pushServiceIsCreatedWithItsRepository() {
        val service = Robolectric.buildService(DtFirebaseMessagingService::class.java).create().get()
        assertTrue(service.repository.value is SettingsRepository)
    }
}
