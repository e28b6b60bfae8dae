package network

/** Kind of the active connection. */
enum class NetState {
    NONE, WIFI, CELLULAR, OTHER
}
