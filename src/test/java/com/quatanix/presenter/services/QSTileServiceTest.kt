/*
 * Robolectric tests of the quick settings tile service, plus two top-level helpers that the other
 * service tests in this package share. listeningTile builds the service, starts listening and
 * waits until the tile has a label. The tile stays inactive until a CONNECTED state arrives on
 * DT_ACTION_ACTIVITY; it then becomes active, labelled with the profile name and with a status
 * subtitle. Clicking an inactive tile starts DtVpnService with the selected profile and the
 * account's password. Clicking an active tile sends the DT_ACTION_SERVICE broadcast with key 11,
 * and with no profile a click does neither.
 */
package com.quatanix.presenter.services

import android.content.Intent
import android.os.Looper
import android.service.quicksettings.Tile
import com.velrifen.service.DtVpnService
import com.velrifen.service.VpnServiceManager
import model.Account
import model.Profile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import store.AppStore

/** Idles the main looper until the condition holds, for at most two seconds. */
fun waitUntil(condition: () -> Boolean) {
    // The condition is checked once more after the last round, so a timeout fails as an assertion
    // rather than returning quietly.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    assertTrue(condition())
}

/** Stores one selected profile with an empty password and an account that has one. */
fun selectProfile() {
    val profile = Profile(name = "Home", server = Profile.Server("127.0.0.1", 22), auth = Profile.Auth(username = "joe"))
    val store = AppStore(RuntimeEnvironment.getApplication())
    // The second argument, Home, marks that profile as the selected one by its name.
    store.saveProfiles(listOf(profile), "Home")
    store.saveAccount(Account("acc", "secret", "id-1"))
}

@RunWith(RobolectricTestRunner::class)
class QSTileServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = GlobalContext.stopKoin()

    private fun listeningTile(): QSTileService {
        val service = Robolectric.buildService(QSTileService::class.java).create().get()
        service.onStartListening()
        // The label appears only after posted work runs, so waiting for it means the state checks
        // that follow see a filled-in tile.
        waitUntil { service.qsTile.label != null }
        return service
    }

    private fun stopSent() = shadowOf(app).broadcastIntents
        .any { it.action == "DT_ACTION_SERVICE" && it.getIntExtra("key", 0) == 11 }

    @Test
    fun clickOnInactiveTileConnectsTheSelectedProfile() {
        selectProfile()
        val service = listeningTile()
        assertEquals(Tile.STATE_INACTIVE, service.qsTile.state)

        service.onClick()
        waitUntil { shadowOf(app).peekNextStartedService() != null }
        assertEquals(DtVpnService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val config = VpnServiceManager.tunnelConfig!!
        assertEquals("Home", config.name)
        assertEquals("joe", config.username)
        assertEquals("secret", config.password)
    }

    @Test
    fun connectedStateMakesTheTileActiveAndClickStops() {
        selectProfile()
        val service = listeningTile()
        app.sendBroadcast(Intent("DT_ACTION_ACTIVITY").setPackage(app.packageName).putExtra("state", "CONNECTED"))
        waitUntil { service.qsTile.state == Tile.STATE_ACTIVE }
        assertEquals("Home", service.qsTile.label)
        assertEquals("VPN ESTABELECIDA", service.qsTile.subtitle.toString())

        service.onClick()
        waitUntil { stopSent() }
        assertNull(shadowOf(app).peekNextStartedService())
    }

    @Test
    fun withoutProfileClickDoesNothingAndLabelFallsBack() {
        val service = listeningTile()
        assertEquals("VPN Ilimitada", service.qsTile.label)

        service.onClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).peekNextStartedService())
        assertTrue(!stopSent())
    }
}
