package com.jalritec.module_wifi_manager

/**
 * Wi-Fi state as the home page and the Wi-Fi pages see it. UNCONNECTED and CONNECTED are
 * ENABLED split by whether a network is joined; DISABLING is passed on by the scanner's
 * broadcast receiver only.
 */
enum class WifiState {
    UNKNOWN,
    ENABLED,
    ENABLING,
    DISABLING,
    DISABLED,
    UNCONNECTED,
    CONNECTED,
}
