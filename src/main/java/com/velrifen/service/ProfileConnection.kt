/*
 * Gives profile connections one entry point into VpnServiceManager and converts a profile's UDP
 * port list with Gson's asInt, which throws for an element that is neither a number nor a numeric
 * string.
 */
package com.velrifen.service

import android.content.Context
import com.google.gson.JsonArray

/** Starts the connection of a profile's JSON, and reads its parts. */
object ProfileConnection {

    /** The profile's udp_ports as numbers. */
    @JvmStatic
    fun udpPorts(ports: JsonArray): List<Int> = ports.map { it.asInt }

    /**
     * Starts the connection of the profile's JSON. Every connection type this app has goes
     * through the SSH tunnel, whose mode the JSON names; the texts and settings are not needed.
     */
    @JvmStatic
    fun start(context: Context, code: Int, json: String?, texts: Any?, settings: Any?) {
        // json is passed on unchanged, null included.
        VpnServiceManager.startSsh(context, json)
    }
}
