package control

import config.TunnelConfig
import java.net.Socket
import tunnel.Tunnel

/** The service that a tunnel forwards for. */
interface ServiceHolder {

    /** The tunnel that is stopped with the service. */
    var tunnel: Tunnel?

    /** Keeps the socket's traffic out of the VPN. */
    fun protect(socket: Socket): Boolean

    /** Makes the VPN interface with the config's DNS servers and feeds it to the forward's port. */
    fun startDevice(config: TunnelConfig, socksPort: Int)
}
