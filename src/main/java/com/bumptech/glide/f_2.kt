package com.bumptech.glide

import android.content.Context
import com.google.gson.JsonArray
import com.velrifen.service.VpnServiceManager

/** The connection helpers that the profile code calls. */
object f_2 {

    /** The profile's udp_ports as numbers. */
    @JvmStatic
    fun d(ports: JsonArray): List<Int> = ports.map { it.asInt }

    /**
     * Starts the connection of the profile's JSON. Every connection type this app has goes
     * through the SSH tunnel, whose mode the JSON names; the texts and settings are not needed.
     */
    @JvmStatic
    fun o(context: Context, code: Int, json: String?, texts: Any?, settings: Any?) {
        VpnServiceManager.startSsh(context, json)
    }
}
