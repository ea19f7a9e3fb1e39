package config

/** A profile's connection settings, as VpnServiceManager.startSsh reads them from its JSON. */
sealed class TunnelConfig(
    val name: String,
    val host: String,
    val port: Int,
    val username: String,
    val password: String,
    val dns1: String,
    val dns2: String,
    val udpPorts: List<Int>,
)

/** SSH straight to the server over TCP. */
class SshDirectConfig(
    name: String,
    host: String,
    port: Int,
    username: String,
    password: String,
    dns1: String,
    dns2: String,
    udpPorts: List<Int>,
    val payload: String,
) : TunnelConfig(name, host, port, username, password, dns1, dns2, udpPorts)

/** SSH through an HTTP proxy that the payload is sent to first. */
class SshProxyConfig(
    name: String,
    host: String,
    port: Int,
    username: String,
    password: String,
    dns1: String,
    dns2: String,
    udpPorts: List<Int>,
    val payload: String,
    val proxyHost: String,
    val proxyPort: Int,
) : TunnelConfig(name, host, port, username, password, dns1, dns2, udpPorts)

/** SSH inside TLS to the server, with the given SNI and TLS version. */
class SslDirectConfig(
    name: String,
    host: String,
    port: Int,
    username: String,
    password: String,
    dns1: String,
    dns2: String,
    udpPorts: List<Int>,
    val sni: String,
    val tlsVersion: String,
) : TunnelConfig(name, host, port, username, password, dns1, dns2, udpPorts)

/** SSH inside TLS, through an HTTP proxy that the payload is sent to first. */
class SslProxyConfig(
    name: String,
    host: String,
    port: Int,
    username: String,
    password: String,
    dns1: String,
    dns2: String,
    udpPorts: List<Int>,
    val sni: String,
    val tlsVersion: String,
    val proxyHost: String,
    val proxyPort: Int,
    val payload: String,
) : TunnelConfig(name, host, port, username, password, dns1, dns2, udpPorts)
