package model

/** The VPN state that the limiter last heard from the VPN service. */
enum class LimiterState { CONNECTED, CONNECTING, DISCONNECTED }
