package network

/** Told by NetStateMonitor when the kind of connection changes (called off the main thread). */
interface NetStateListener {
    fun onNetStateChanged(state: NetState)
}
