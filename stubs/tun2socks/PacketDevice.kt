// Stand-in for the VPN's packet device: the native tun2socks-like engine that reads IP packets
// from the TUN interface and turns each TCP/UDP flow into a connection through the loopback
// SOCKS port. That native engine cannot be had or run here (no TUN device under Robolectric), so
// this only keeps the interface and the port until it is stopped.
package tun2socks

import android.os.ParcelFileDescriptor

class PacketDevice(val tunInterface: ParcelFileDescriptor?, val socksPort: Int) {

    @Volatile
    var running = true
        private set

    fun stop() {
        running = false
        tunInterface?.close()
    }
}
