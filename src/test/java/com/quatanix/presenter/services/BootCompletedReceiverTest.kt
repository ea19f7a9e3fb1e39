/*
 * Robolectric tests of BootCompletedReceiver: a boot broadcast starts DtVpnService with the
 * selected profile, and any other action starts nothing. selectProfile and waitUntil are the
 * top-level helpers in QSTileServiceTest.kt of this package.
 */
package com.quatanix.presenter.services

import android.content.Intent
import android.os.Looper
import com.velrifen.service.DtVpnService
import com.velrifen.service.VpnServiceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BootCompletedReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = GlobalContext.stopKoin()

    @Test
    fun bootStartsTheSelectedProfile() {
        selectProfile()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // The broadcast is delivered through the main looper, so the looper is idled until a
        // service start is recorded.
        waitUntil { shadowOf(app).peekNextStartedService() != null }
        assertEquals(DtVpnService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals("Home", VpnServiceManager.tunnelConfig!!.name)
        // The password comes from the saved account, because the selected profile itself carries
        // none.
        assertEquals("secret", VpnServiceManager.tunnelConfig!!.password)
    }

    @Test
    fun otherActionStartsNothing() {
        selectProfile()
        // onReceive is called directly instead of broadcasting, so the receiver's own action check
        // is exercised rather than an intent filter.
        BootCompletedReceiver().onReceive(app, Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).peekNextStartedService())
    }
}
