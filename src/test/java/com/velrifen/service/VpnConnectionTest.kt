package com.velrifen.service

import android.app.Application
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import com.quatanix.presenter.MainActivity
import com.vpnilimitada.app1.R
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.forward.AcceptAllForwardingFilter
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import viewmodel.LoggerViewModel

@RunWith(RobolectricTestRunner::class)
class VpnConnectionTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * States in arrival order, filled by the receiver registered in setUp; the main test clears
     * the list between its phases.
     */
    private val states = mutableListOf<String>()
    private val loopback = InetAddress.getLoopbackAddress()
    private lateinit var sshd: SshServer

    @Before
    fun setUp() {
        // Robolectric keeps VpnServiceManager from test to test but gives each a new application:
        // forget the action receiver that an earlier test's connection registered on its own.
        VpnServiceManager::class.java.getDeclaredField("actionReceiver").apply { isAccessible = true }.set(null, null)
        // With no key file, SimpleGeneratorHostKeyProvider generates a host key at start. The
        // authenticator accepts only user/secret, which is why the wrong-password phase is
        // rejected.
        sshd = SshServer.setUpDefaultServer().apply {
            host = "127.0.0.1"
            keyPairProvider = SimpleGeneratorHostKeyProvider()
            setPasswordAuthenticator { user, password, _ -> user == "user" && password == "secret" }
            forwardingFilter = AcceptAllForwardingFilter.INSTANCE
            start()
        }
        // Registered on this test's application, so only broadcasts sent during this test are
        // gathered.
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                states += intent.getStringExtra("state")!!
            }
        }, IntentFilter("DT_ACTION_ACTIVITY"), Context.RECEIVER_NOT_EXPORTED)
    }

    @After
    fun tearDown() {
        // stop(true) closes at once without waiting for open sessions, so a phase left hanging
        // cannot hold up teardown.
        sshd.stop(true)
        GlobalContext.stopKoin()
    }

    /**
     * The server's real port is filled in at call time. extra is pasted after the empty payload
     * field inside the object, so it must begin with a comma, as the proxy fragments do.
     */
    private fun json(mode: String, password: String = "secret", extra: String = "") = """{"name":"Test","mode":"$mode",
        "server":{"host":"127.0.0.1","port":${sshd.port}},"auth":{"username":"user","password":"$password"},
        "dns_server":{"dns1":"192.0.2.1","dns2":"192.0.2.2"},"udp_ports":[7300],"payload":"" $extra}"""

    private fun start(json: String): DtVpnService {
        // startSsh leaves a start intent on the shadow application. Robolectric does not run
        // started services by itself, so the service is built from that intent and given one start
        // command by hand.
        VpnServiceManager.startSsh(app, json)
        val intent = shadowOf(app).nextStartedService
        return Robolectric.buildService(DtVpnService::class.java, intent).create().startCommand(0, 1).get()
    }

    /**
     * Like waitUntil, but with 50 ms rounds (300 by default, about 15 s). On timeout it fails with
     * the states seen so far.
     */
    private fun waitFor(tries: Int = 300, done: () -> Boolean) {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out; states $states")
    }

    /** A server on 127.0.0.1 that sends back what it reads. */
    private fun echoServer(): Int {
        val server = ServerSocket(0, 5, loopback)
        // Serves a single connection and echoes until the client closes; as a daemon thread it
        // cannot keep the JVM alive after the tests.
        thread(isDaemon = true) { server.accept().use { it.getInputStream().copyTo(it.getOutputStream()) } }
        return server.localPort
    }

    /** An HTTP proxy on 127.0.0.1 that answers a CONNECT request and then joins the two sides. */
    private fun httpProxy(): Int {
        val server = ServerSocket(0, 5, loopback)
        thread(isDaemon = true) {
            val client = server.accept()
            val input = client.getInputStream()
            val head = StringBuilder()
            // Reads one byte at a time up to the blank line that ends the request head, so none of
            // the tunnel bytes that follow are consumed here.
            while (!head.endsWith("\r\n\r\n")) head.append(input.read().toChar())
            val target = head.split(" ")[1].split(":")
            val upstream = Socket(target[0], target[1].toInt())
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray())
            thread(isDaemon = true) { input.copyTo(upstream.getOutputStream()) }
            upstream.getInputStream().copyTo(client.getOutputStream())
        }
        return server.localPort
    }

    /**
     * One test, because VpnServiceManager registers its action receiver once per process, on the
     * first service that connects.
     */
    @Test
    fun connectsDirectAndThroughProxyAndStops() {
        val service = start(json("SSH_DIRECT"))
        waitFor { "CONNECTED" in states }

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1663)
        assertEquals(R.drawable.ic_rocket_on, notification.smallIcon.resId)
        assertEquals("Conectado", shadowOf(notification).contentText)
        val logger = GlobalContext.get().get<LoggerViewModel>()
        // The status is set from the logger's job, so the test waits for that job to complete
        // before reading it.
        waitFor { logger.job!!.isCompleted }
        assertEquals("Conectado", logger.status.value)

        // A Java SOCKS socket through the tunnel's local SOCKS port reaches the echo server over
        // the SSH connection, which proves data flows end to end.
        val socks = InetSocketAddress("127.0.0.1", service.device!!.socksPort)
        Socket(Proxy(Proxy.Type.SOCKS, socks)).use {
            it.connect(InetSocketAddress("127.0.0.1", echoServer()))
            it.getOutputStream().write("ping\n".toByteArray())
            assertEquals("ping", it.getInputStream().bufferedReader().readLine())
        }
        // At least the five bytes of "ping\n" came back through the tunnel.
        assertTrue(VpnServiceManager.trafficStats.received.get() >= 5)

        // The test uses the notification's second action as the disconnect button.
        notification.actions[1].actionIntent.send()
        waitFor { shadowOf(service).isStoppedBySelf }
        assertEquals("DISCONNECTED", states.last())

        // Runs anything the stop posted before the list is cleared, so late broadcasts from this
        // phase do not land in the next one.
        shadowOf(Looper.getMainLooper()).idle()
        states.clear()
        val proxy = ""","proxy":{"host":"127.0.0.1","port":${httpProxy()}}"""
        // Written as JSON escapes, so the parsed payload holds real CR LF pairs; the proxy above
        // reads until it sees a blank line.
        val payload = "CONNECT 127.0.0.1:${sshd.port} HTTP/1.1\\r\\n\\r\\n"
        // json writes an empty payload, which is swapped here for the CONNECT request, while the
        // proxy fragment goes in through extra.
        val proxied = start(json("SSH_PROXY", extra = proxy).replace("\"payload\":\"\"", "\"payload\":\"$payload\""))
        waitFor { "CONNECTED" in states }
        proxied.stop()
        waitFor { shadowOf(proxied).isStoppedBySelf }

        shadowOf(Looper.getMainLooper()).idle()
        states.clear()
        start(json("SSH_DIRECT", password = "wrong"))
        waitFor { "DISCONNECTED" in states }
        // The list must hold exactly one state: a rejected password must not report CONNECTED
        // first.
        assertEquals(listOf("DISCONNECTED"), states)

        // A proxy that accepts and never answers: the attempt gives up after the transport's timeout.
        ServerSocket(0, 5, loopback).use { silent ->
            states.clear()
            // The connection is taken by the socket's backlog but never read, so the handshake
            // waits out the transport timeout; 600 rounds of 50 ms give about 30 seconds.
            start(json("SSH_PROXY", extra = ""","proxy":{"host":"127.0.0.1","port":${silent.localPort}}"""))
            waitFor(600) { "DISCONNECTED" in states }
        }
    }

    @Test
    fun theScreenAsksForTheVpnConsent() {
        val consent = Intent("android.net.vpn.CONSENT")
        // Makes VpnService.prepare return this intent, as it does when the user has not yet
        // consented; the activity must then start it for a result.
        ShadowVpnService.setPrepareResult(consent)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(consent, shadowOf(activity).nextStartedActivityForResult.intent)
    }

    @Test
    fun unknownModeThrows() {
        // startSsh itself throws, on the caller's thread, so no service is built.
        assertThrows(IllegalArgumentException::class.java) { VpnServiceManager.startSsh(app, json("V2RAY")) }
    }
}
