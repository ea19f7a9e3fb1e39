/*
 * On each start it records itself for VpnServiceManager, runs the connection on the IO dispatcher
 * as the logger's job, and ends the service if that job is cancelled. Through ServiceHolder the
 * manager gets the tunnel slot and startDevice, which builds the VPN interface and the packet
 * device. stop tears these down in order.
 */
package com.velrifen.service

import android.app.Service
import android.content.Intent
import android.net.VpnService
import config.TunnelConfig
import control.ServiceHolder
import control.StateColors
import java.lang.ref.SoftReference
import java.net.InetAddress
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import tun2socks.PacketDevice
import tunnel.Tunnel
import viewmodel.LoggerViewModel

/** The VPN service: VpnServiceManager connects it and its tunnel when it is started. */
class DtVpnService : VpnService(), ServiceHolder {

    override var tunnel: Tunnel? = null

    var device: PacketDevice? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A soft reference lets the service be collected, and readers such as ActionReceiver then
        // get null and do nothing.
        VpnServiceManager.serviceRef = SoftReference(this)
        // The connection attempt is the logger's running job, with the state as its status: the
        // loading dialog shows it, and closing that dialog cancels it, which stops the service.
        // The job is set first, as the dialog shows a status only while the logger's job runs.
        val logger = GlobalContext.get().get<LoggerViewModel>()
        val job = CoroutineScope(Dispatchers.IO).launch { VpnServiceManager.connect() }
        logger.job = job
        logger.status.value = StateColors()["CONNECTING"]
        job.invokeOnCompletion { cause ->
            logger.status.value = StateColors()[VpnServiceManager.state]
            // Normal completion or failure leaves the service running; only a cancelled job stops
            // it.
            if (cause is CancellationException) stop()
        }
        // The system does not restart the service if its process is killed.
        return Service.START_NOT_STICKY
    }

    /** Drops the packet device of the last connection before a new one starts. */
    fun reset() {
        device?.stop()
        device = null
    }

    override fun startDevice(config: TunnelConfig, socksPort: Int) {
        // One /32 address and a default route, so all IPv4 traffic enters the VPN; establish
        // returns null if the user has not agreed to the VPN.
        val tunInterface = Builder()
            .setSession(config.name)
            .addAddress(InetAddress.getByName("10.0.0.2"), 32)
            .addRoute(InetAddress.getByName("0.0.0.0"), 0)
            .addDnsServer(InetAddress.getByName(config.dns1))
            .addDnsServer(InetAddress.getByName(config.dns2))
            .establish()
        device = PacketDevice(tunInterface, socksPort)
    }

    /** Stops the tunnel, the packet device, the notification and the service, off the main thread. */
    fun stop() {
        CoroutineScope(Dispatchers.IO).launch {
            tunnel?.stop()
            reset()
            // The notification and the service go only after the tunnel and the device have
            // stopped.
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }
}
