/*
 * Maps connection state names to the labels shown; any other name comes back unchanged.
 */
package control

/** The text shown for each connection state. */
class StateColors {
    operator fun get(state: String): String = when (state) {
        "CONNECTED" -> "Conectado"
        "CONNECTING" -> "Conectando..."
        "DISCONNECTED" -> "Desconectado"
        else -> state
    }
}
