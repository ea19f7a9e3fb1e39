/*
 * Describes one connection as nested classes that Gson turns into JSON. Every field has a default,
 * so even an empty profile serializes.
 */
package model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/** A connection profile; its JSON is what VpnServiceManager.startSsh reads. */
class Profile(
    var name: String = "",
    var mode: String = "SSH_DIRECT",
    var server: Server = Server(),
    var auth: Auth = Auth(),
    @SerializedName("dns_server") var dnsServer: DnsServer = DnsServer(),
    @SerializedName("udp_ports") var udpPorts: List<Int> = emptyList(),
    var payload: String = "",
    var sni: String = "",
    @SerializedName("tls_version") var tlsVersion: String = "",
    var proxy: Proxy = Proxy()
) {
    class Server(var host: String = "", var port: Int = 0)

    /**
     * These fields are nullable and mutable so that blank ones can be filled from the account
     * before the profile is serialized.
     */
    class Auth(var username: String? = null, var password: String? = null, var v2rayUUID: String? = null)

    class DnsServer(var dns1: String = "", var dns2: String = "")

    class Proxy(var host: String = "", var port: Int = 0)

    /**
     * SerializedName sets keys such as dns_server and udp_ports. A new Gson is made on each call.
     */
    fun toJson(): String = Gson().toJson(this)
}
