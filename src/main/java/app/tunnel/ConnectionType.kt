/*
 * Turns a profile's mode into a connection kind and that kind into an int.
 */
package app.tunnel

import model.Profile

/** The kind of connection a profile asks for, by its mode; code() is what ProfileConnection.start takes. */
enum class ConnectionType {
    SSH_DIRECT, SSH_PROXY, SSL_DIRECT, SSL_PROXY;

    /**
     * The code is the declaration position, from SSH_DIRECT 0 to SSL_PROXY 3, so reordering the
     * constants changes every code.
     */
    fun code(): Int = ordinal

    companion object {
        /**
         * valueOf needs the exact constant name and throws IllegalArgumentException for any other
         * mode.
         */
        fun from(profile: Profile): ConnectionType = valueOf(profile.mode)
    }
}
