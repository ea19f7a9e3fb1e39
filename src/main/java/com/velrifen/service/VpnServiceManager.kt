/*
 * Holds the process-wide VPN state and drives a connection. startSsh parses a JSON profile into a
 * TunnelConfig and starts DtVpnService. connect, run once a live service is in serviceRef,
 * registers the action receiver, posts the foreground notification, builds or reuses the Tunnel
 * and starts forwarding. A single cached notification builder is shared by
 * startForegroundNotification, refreshNotification and the status loop, and all of them post under
 * id 1663. state is read by the notification code and the loop, and connect and setState share
 * this object's lock.
 */
package com.velrifen.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.vpnilimitada.app1.R
import config.SshDirectConfig
import config.SshProxyConfig
import config.SslDirectConfig
import config.SslProxyConfig
import config.TunnelConfig
import control.ActionReceiver
import control.ServiceHolder
import control.StateColors
import java.lang.ref.SoftReference
import jobs.ConnectJobs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import notification.NotificationHelper
import starter.ServiceStarter
import stats.TrafficStats
import tunnel.Tunnel

object VpnServiceManager {

    @JvmField
    var state = "DISCONNECTED"

    val trafficStats = TrafficStats()

    /**
     * Set by startSsh and read by connect and by the notification title.
     */
    var tunnelConfig: TunnelConfig? = null

    /**
     * Created on the first startForegroundNotification and then reused, so its title and actions
     * keep the values from that first call.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null

    /**
     * Built once by connect and kept; later connects only replace its config.
     */
    private var tunnel : Tunnel? = null

    private var enabled : Boolean = true

    /**
     * A soft reference, so get() can return null once the service has been collected, and
     * startForegroundNotification and connect then return early.
     */
    var serviceRef: SoftReference<ServiceHolder>? = null

    private var actionReceiver: ActionReceiver? = null

    /**
     * Cancelled before each new forward, so earlier loops are stopped before connect launches
     * another.
     */
    private var statusJob: Job? = null

    @JvmStatic
    fun startForegroundNotification() {
        val serviceHolder = serviceRef?.get() ?: return
        val service = serviceHolder as DtVpnService
        val channelId: String
        // On O and later a notification must name a registered channel; below O the channel id is
        // not used, so an empty one is passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.prepare()
            val channel: NotificationChannel = NotificationHelper.createChannel()
            NotificationHelper.setupChannel(channel)
            NotificationHelper.configureChannel(channel)
            val context = serviceRef?.get() as DtVpnService?
            val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
            channelId = "QUATANIX_ID"
        } else {
            channelId = ""
        }

        if (notificationBuilder == null) {
            val builder = NotificationCompat.Builder(service, channelId)
            builder.setContentTitle(tunnelConfig?.name)
            builder.setOnlyAlertOnce(true)
            builder.setOngoing(true)
            notificationBuilder = builder

            val context = serviceRef?.get() as DtVpnService?
            val broadcastFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same identity,
                // so the extras set below are the ones delivered.
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_CANCEL_CURRENT
            }

            // Notification actions reach ActionReceiver through the "key" extra
            val reconnectIntent = Intent("DT_ACTION_SERVICE")
            reconnectIntent.putExtra("key", 14)
            // Both intents share one action and differ only in extras, which pending intent
            // matching ignores, so request codes 0 and 1 keep them apart.
            val reconnect = PendingIntent.getBroadcast(context, 0, reconnectIntent, broadcastFlags)
            builder.addAction(R.drawable.ic_autorenew, context?.getString(R.string.vpn_reconnect), reconnect)

            val stopIntent = Intent("DT_ACTION_SERVICE")
            stopIntent.putExtra("key", 11)
            val stop = PendingIntent.getBroadcast(context, 1, stopIntent, broadcastFlags)
            builder.addAction(R.drawable.ic_stop, context?.getString(R.string.vpn_stop), stop)

            notificationBuilder?.setPriority(NotificationCompat.PRIORITY_HIGH)
            notificationBuilder?.setUsesChronometer(true)
        }

        val activityFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_CANCEL_CURRENT
        }
        val intent = Intent()
        intent.setClassName(service, "com.quatanix.presenter.MainActivity")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        notificationBuilder?.setSmallIcon(R.drawable.ic_rocket_off)
        notificationBuilder?.setContentIntent(PendingIntent.getActivity(service, 0, intent, activityFlags))

        // Id 1663 is the id refreshNotification reuses, so later posts update this notification
        // instead of adding a second one.
        notificationBuilder?.build()?.let { service.startForeground(1663, it) }
    }

    @JvmStatic
    fun refreshNotification() {
        val context = serviceRef?.get() as DtVpnService?

        notificationBuilder?.setContentText(StateColors()[state])
        notificationBuilder?.setSmallIcon(
            if (state == "CONNECTED") R.drawable.ic_rocket_on else R.drawable.ic_rocket_off
        )

        val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationBuilder?.build()?.let { manager.notify(1663, it) }
    }

    @JvmStatic
    fun startSsh(context: android.content.Context, configStr: String?) {
        // A missing key makes get return null and the next asJsonObject, asString or asInt call
        // throw, so a profile needs name, server, auth, dns_server, mode and udp_ports, plus the
        // keys its mode reads.
        val obj = Gson().fromJson(configStr, JsonObject::class.java)

        val auth = obj["auth"].asJsonObject
        val dns = obj["dns_server"].asJsonObject
        val server = obj["server"].asJsonObject
        val mode = obj["mode"].asString

        // Example: mode SSL_DIRECT reads sni and tls_version but no payload or proxy, while both
        // proxy modes also need a proxy object with host and port.
        tunnelConfig = when (mode) {
            "SSH_DIRECT" -> {
                 SshDirectConfig(
                    name = obj["name"].asString,
                    host = server["host"].asString,
                    port = server["port"].asInt,
                    username = auth["username"].asString,
                    password = auth["password"].asString,
                    dns1 = dns["dns1"].asString,
                    dns2 = dns["dns2"].asString,
                    udpPorts = ProfileConnection.udpPorts(obj["udp_ports"].asJsonArray),
                    payload = obj["payload"].asString,
                )
            }

            "SSH_PROXY" -> {
                val proxy = obj["proxy"].asJsonObject
                 SshProxyConfig(
                    name = obj["name"].asString,
                    host = server["host"].asString,
                    port = server["port"].asInt,
                    username = auth["username"].asString,
                    password = auth["password"].asString,
                    dns1 = dns["dns1"].asString,
                    dns2 = dns["dns2"].asString,
                    udpPorts = ProfileConnection.udpPorts(obj["udp_ports"].asJsonArray),
                    payload = obj["payload"].asString,
                    proxyHost = proxy["host"].asString,
                    proxyPort = proxy["port"].asInt,
                )
            }

            "SSL_DIRECT" -> {
                 SslDirectConfig(
                    name = obj["name"].asString,
                    host = server["host"].asString,
                    port = server["port"].asInt,
                    username = auth["username"].asString,
                    password = auth["password"].asString,
                    dns1 = dns["dns1"].asString,
                    dns2 = dns["dns2"].asString,
                    udpPorts = ProfileConnection.udpPorts(obj["udp_ports"].asJsonArray),
                    sni = obj["sni"].asString,
                    tlsVersion = obj["tls_version"].asString
                )
            }

            "SSL_PROXY" -> {
                val proxy = obj["proxy"].asJsonObject
                 SslProxyConfig(
                    name = obj["name"].asString,
                    host = server["host"].asString,
                    port = server["port"].asInt,
                    username = auth["username"].asString,
                    password = auth["password"].asString,
                    dns1 = dns["dns1"].asString,
                    dns2 = dns["dns2"].asString,
                    udpPorts = ProfileConnection.udpPorts(obj["udp_ports"].asJsonArray),
                    sni = obj["sni"].asString,
                    tlsVersion = obj["tls_version"].asString,
                    proxyHost = proxy["host"].asString,
                    proxyPort = proxy["port"].asInt,
                    payload = obj["payload"].asString,
                )
            }
            else -> throw IllegalArgumentException("Invalid mode: $mode")
        }

        // Reached only after a config was built, because an unknown mode throws before any service
        // start.
        val intent = Intent(context, DtVpnService::class.java)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ServiceStarter.start(context, intent)
        else context.startService(intent)
    }

    /**
     * Shares the object's monitor with connect, so a call from another thread waits until connect,
     * including its blocking forward, has returned.
     */
    @Synchronized
    fun setState(value: String) {
        state = value
    }

    @Synchronized
    fun connect() {
        val serviceHolder = serviceRef?.get() ?: return

        // Registered once on the application context and kept for later connects; as it is not
        // exported, only broadcasts from this app, such as the notification actions, reach it.
        if (actionReceiver == null) {
            actionReceiver = ActionReceiver().also {
                ContextCompat.registerReceiver(
                    (serviceHolder as DtVpnService).applicationContext,
                    it,
                    IntentFilter("DT_ACTION_SERVICE"),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
        }

        // Set before the notification is posted, so its first content text shows the connecting
        // state.
        setState("CONNECTING")

        startForegroundNotification()
        refreshNotification()

        if (tunnel == null) {
            // If tunnelConfig is null this returns from connect after the state and the
            // notification have already changed.
            tunnel = Tunnel(serviceHolder, trafficStats , tunnelConfig ?: return).apply {
                onStart = ConnectJobs.onStart
                onStop = ConnectJobs.onStop
            }
        }

        statusJob?.cancel()

        serviceRef?.get()?.let { (it as DtVpnService).reset()  }

        tunnel?.config = tunnelConfig ?: return

        // runBlocking holds the calling thread, and this object's lock, until startForward
        // returns.
        runBlocking { tunnel!!.startForward(serviceHolder) }

        // Launched on a new IO scope after the forward call returns, so the loop only runs if
        // state is CONNECTED by then.
        statusJob = CoroutineScope(Dispatchers.IO).launch { statusLoop(serviceHolder) }

    }

    /** While connected, shows the traffic in the notification and reports the state each second. */
    private suspend fun statusLoop(serviceHolder: ServiceHolder) {
        // Checked before each pass, so the loop stops within about a second after state leaves
        // CONNECTED and exits at once if it never was.
        while (state == "CONNECTED") {
            notificationBuilder?.setSubText(trafficStats.toString())
            refreshNotification()
            ConnectJobs.report(serviceHolder as DtVpnService)
            delay(1000)
        }
    }
}
