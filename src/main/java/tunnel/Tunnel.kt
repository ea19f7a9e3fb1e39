/*
 * Runs a SOCKS5-to-SSH tunnel. startForward opens a JSch session whose socket comes from
 * Transport, which picks the transport by the config's type; it then listens on a free loopback
 * port and passes that port to holder.startDevice. One daemon thread accepts clients, and each
 * client gets its own thread running serve, which reads a SOCKS5 request, opens a direct-tcpip
 * channel and pumps bytes both ways with copy while adding to trafficStats. The session and
 * forward fields are shared with those threads and replaced only through close, so startForward
 * and stop both end any earlier tunnel first.
 */
package tunnel

import com.jcraft.jsch.ChannelDirectTCPIP
import com.jcraft.jsch.JSch
import com.jcraft.jsch.Session
import com.jcraft.jsch.SocketFactory
import com.jcraft.jsch.UserInfo
import config.SshDirectConfig
import config.SshProxyConfig
import config.SslDirectConfig
import config.SslProxyConfig
import config.TunnelConfig
import control.ServiceHolder
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.cert.X509Certificate
import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.SNIHostName
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import kotlin.concurrent.thread
import org.koin.core.context.GlobalContext
import stats.TrafficStats
import viewmodel.LoggerViewModel

/**
 * Logs in to the config's SSH server over the mode's transport and serves a SOCKS5 port on the
 * loopback address; each connection made through it goes to its destination over the SSH session.
 */
class Tunnel(
    private val holder: ServiceHolder,
    private val trafficStats: TrafficStats,
    var config: TunnelConfig,
) {
    var onStart: () -> Unit = {}
    var onStop: () -> Unit = {}

    private var session: Session? = null
    private var forward: ServerSocket? = null

    /**
     * Looked up from Koin on every access and never kept.
     */
    private val logger: LoggerViewModel get() = GlobalContext.get().get()

    /**
     * Connects and starts the forward; a failure ends in onStop. It runs on the caller's thread,
     * which holds VpnServiceManager's monitor that onStart and onStop take again.
     */
    suspend fun startForward(holder: ServiceHolder) {
        // Ends any earlier session and listener before this attempt replaces them.
        close()
        // Uses the holder passed in, not the constructor's; Transport below gets the same one.
        holder.tunnel = this
        // Snapshot, so one attempt uses one config even if the property is reassigned meanwhile.
        val config = config
        try {
            logger.log("Connecting to ${config.host}:${config.port}")
            val session = JSch().getSession(config.username, config.host, config.port)
            // Stored before connect, so close can disconnect a session that is still handshaking.
            this.session = session
            session.setPassword(config.password)
            // With "no", JSch accepts an unknown host key itself. Under the default setting it
            // would ask Login.promptYesNo, which answers false.
            session.setConfig("StrictHostKeyChecking", "no")
            session.setSocketFactory(Transport(holder, config))
            session.userInfo = Login(config.name)
            // Blocks up to TIMEOUT, which is 15000 ms, for the handshake and login; any failure
            // throws into the catch below.
            session.connect(TIMEOUT)
            logger.log("SSH session open")

            // Port 0 lets the system pick a free port. The backlog is 50, and binding to loopback
            // means only this device can connect.
            val forward = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
            this.forward = forward
            // A daemon thread, so it never keeps the process alive; it ends when close shuts
            // forward.
            thread(isDaemon = true) { accept(session, forward) }
            holder.startDevice(config, forward.localPort)
            logger.log("Forwarding on 127.0.0.1:${forward.localPort}")
            onStart()
        } catch (e: Exception) {
            logger.log("Connection failed: ${e.message}")
            // Closing forward also ends the accept thread if it had already started.
            close()
            onStop()
        }
    }

    /** Ends the session and the forward. */
    fun stop() {
        close()
        logger.log("Disconnected")
        onStop()
    }

    private fun close() {
        // forward is closed first, so no new client is taken while the session goes down. Both
        // steps do nothing when the field is already null.
        forward?.close()
        forward = null
        session?.disconnect()
        session = null
    }

    private fun accept(session: Session, forward: ServerSocket) {
        while (true) {
            val client = try {
                // Throws once close shuts the socket, and that ends this loop.
                forward.accept()
            } catch (e: IOException) {
                return
            }
            // One thread per client, so a slow destination never holds up the others.
            thread(isDaemon = true) { serve(session, client) }
        }
    }

    /** Answers one SOCKS5 CONNECT request (no authentication) and joins the client to its destination. */
    private fun serve(session: Session, client: Socket) = client.use {
        try {
            val input = DataInputStream(client.getInputStream())
            val output = client.getOutputStream()
            // The greeting's version byte is read but not checked. The method list is then skipped
            // by its count; e.g. 05 01 00 skips one method.
            input.readUnsignedByte()
            input.readFully(ByteArray(input.readUnsignedByte()))
            output.write(byteArrayOf(5, 0))

            // Reads the version, command and reserved bytes. The command is never examined, so
            // every request is treated as a connect.
            input.readFully(ByteArray(3))
            // Address type 1 is IPv4 and 4 is IPv6. Any other type is read as a length byte
            // followed by that many name bytes; e.g. 03 0B is followed by the 11 bytes of
            // "example.com".
            val host = when (input.readUnsignedByte()) {
                1 -> InetAddress.getByAddress(ByteArray(4).also { input.readFully(it) }).hostAddress
                4 -> InetAddress.getByAddress(ByteArray(16).also { input.readFully(it) }).hostAddress
                else -> String(ByteArray(input.readUnsignedByte()).also { input.readFully(it) })
            }
            // Two bytes, big-endian; e.g. 01 BB gives 443.
            val port = input.readUnsignedShort()

            val channel = session.openChannel("direct-tcpip") as ChannelDirectTCPIP
            channel.setHost(host)
            channel.setPort(port)
            val fromRemote = channel.inputStream
            val toRemote = channel.outputStream
            // If the destination cannot be reached, this throws, and the client is closed without
            // a SOCKS reply.
            channel.connect(TIMEOUT)
            // Success reply with address type IPv4 and a bound address and port of zero.
            output.write(byteArrayOf(5, 0, 0, 1, 0, 0, 0, 0, 0, 0))

            // DataInputStream keeps no buffer of its own, so any bytes the client sent after its
            // request still reach this copy.
            thread(isDaemon = true) { copy(input, toRemote, trafficStats.sent) }
            // Runs on this thread until the destination ends. The channel is then disconnected,
            // and use closes the client, which also ends the other copy's read.
            copy(fromRemote, output, trafficStats.received)
            channel.disconnect()
        } catch (e: Exception) {
            logger.log("Forward failed: ${e.message}")
        }
    }

    /** Copies until the end of the input, counting the bytes, then closes the output. */
    private fun copy(from: InputStream, to: OutputStream, counter: AtomicLong) {
        // Each chunk is counted as soon as it is read, before the write. It is flushed at once, so
        // small interactive writes are not held back.
        val buffer = ByteArray(8192)
        try {
            while (true) {
                val count = from.read(buffer)
                if (count < 0) break
                counter.addAndGet(count.toLong())
                to.write(buffer, 0, count)
                to.flush()
            }
            // Reached only on a clean end of input; closing passes that end on to the other side.
            to.close()
        } catch (e: IOException) {
            // The other side closed first.
        }
    }

    /** Opens the stream that SSH runs over: TCP, through the proxy, in TLS, or TLS through the proxy. */
    private class Transport(private val holder: ServiceHolder, private val config: TunnelConfig) : SocketFactory {
        /**
         * host and port are the SSH server's; the proxy variants connect to the proxy instead and
         * do not use them. The when covers every TunnelConfig type, so a new type needs a branch
         * here.
         */
        override fun createSocket(host: String, port: Int): Socket = when (config) {
            is SshDirectConfig -> open(host, port)
            is SshProxyConfig -> throughProxy(config.proxyHost, config.proxyPort, config.payload)
            is SslDirectConfig -> tls(open(host, port), config.sni, config.tlsVersion, port)
            is SslProxyConfig -> tls(
                throughProxy(config.proxyHost, config.proxyPort, config.payload),
                config.sni, config.tlsVersion, port
            )
        }

        override fun getInputStream(socket: Socket): InputStream = socket.getInputStream()

        override fun getOutputStream(socket: Socket): OutputStream = socket.getOutputStream()

        /** A TCP socket whose reads (the proxy's reply, the TLS handshake) give up after TIMEOUT. */
        private fun open(host: String, port: Int): Socket {
            val socket = Socket()
            holder.protect(socket)
            socket.soTimeout = TIMEOUT
            socket.connect(InetSocketAddress(host, port), TIMEOUT)
            return socket
        }

        /** Sends the payload to the proxy and reads its reply up to the blank line that ends the headers. */
        private fun throughProxy(proxyHost: String, proxyPort: Int, payload: String): Socket {
            val socket = open(proxyHost, proxyPort)
            // The payload is sent exactly as given, encoded as UTF-8, with nothing appended, so it
            // must carry its own line endings.
            socket.getOutputStream().write(payload.toByteArray())
            val input = socket.getInputStream()
            val reply = StringBuilder()
            // Reads one byte at a time so that nothing past the blank line is consumed; those
            // bytes belong to the layer above. E.g. "HTTP/1.1 200 OK\r\n\r\n" stops after 19
            // characters.
            while (!reply.endsWith("\r\n\r\n")) {
                val next = input.read()
                if (next < 0) throw IOException("Proxy closed the connection")
                reply.append(next.toChar())
            }
            // Logs only the status line, whatever its code, e.g. "Proxy: HTTP/1.1 200 OK".
            GlobalContext.get().get<LoggerViewModel>().log("Proxy: ${reply.lineSequence().first()}")
            return socket
        }

        /**
         * Wraps the socket in TLS with the SNI and version. The TLS layer only carries the SSH
         * stream, whose server is not the SNI's host, so the certificate is not checked here.
         */
        private fun tls(socket: Socket, sni: String, tlsVersion: String, port: Int): Socket {
            val context = SSLContext.getInstance("TLS")
            context.init(null, arrayOf(AnyCertificate), null)
            // Layers TLS over the socket that is already open, naming the peer by the SNI and
            // port. true makes closing tls also close the socket below it.
            val tls = context.socketFactory.createSocket(socket, sni, port, true) as SSLSocket
            // Only the one named version is offered. A name the platform does not know makes this
            // throw, which ends in startForward's catch.
            tls.enabledProtocols = arrayOf(tlsVersion)
            tls.sslParameters = tls.sslParameters.apply { serverNames = listOf(SNIHostName(sni)) }
            // Handshaking here makes TLS errors surface now, before SSH writes anything.
            tls.startHandshake()
            return tls
        }
    }

    /**
     * Its check methods return without throwing, so the handshake goes ahead whatever certificate
     * chain the peer sends.
     */
    private object AnyCertificate : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) = Unit
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) = Unit
        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }

    /** Password login with no prompts; the server's banner goes to the info dialog under the profile's name. */
    private inner class Login(private val name: String) : UserInfo {
        override fun getPassphrase(): String? = null
        /**
         * Nothing is prompted: the password comes from session.setPassword, and every prompt
         * answers false.
         */
        override fun getPassword(): String? = null
        override fun promptPassword(message: String?) = false
        override fun promptPassphrase(message: String?) = false
        override fun promptYesNo(message: String?) = false
        override fun showMessage(message: String) {
            logger.infoMessage.value = LoggerViewModel.InfoMessage(name, message, null)
        }
    }

    private companion object {
        /**
         * Milliseconds. Used for the socket's connect and read timeouts, the SSH connect and each
         * channel connect.
         */
        const val TIMEOUT = 15000
    }
}
