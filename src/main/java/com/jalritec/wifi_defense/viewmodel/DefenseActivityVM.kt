package com.jalritec.wifi_defense.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalritec.ui.base.BaseViewModel
import com.jalritec.wifi_defense.engine.model.DevInfo
import com.renterex.server.ctseasy.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import java.io.File
import java.net.Inet4Address
import java.net.InetAddress
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * LAN device scan: sweeps the subnet of this device's IPv4 address (at most 254 hosts), probing
 * each address with InetAddress.isReachable, and takes MACs from the ARP table. Devices that answer
 * or appear in the ARP table are reported, sorted by address.
 */
class DefenseActivityVM : BaseViewModel() {
    private val _nb = MutableLiveData<Int>()
    private val _ipList = MutableLiveData<ArrayList<String>>()
    private val _scanResults = MutableLiveData<ArrayList<DevInfo>>()

    /** Number of addresses probed so far. */
    val nbLiveData: LiveData<Int> get() = _nb
    /** The addresses being swept (shown as a ticker while scanning). */
    val ipList: LiveData<ArrayList<String>> get() = _ipList
    val scanResults: LiveData<ArrayList<DevInfo>> get() = _scanResults

    fun startScan() {
        viewModelScope.launch(Dispatchers.IO) {
            val context = App.mApp
            val local = localAddress(context)
            if (local == null) {
                _scanResults.postValue(ArrayList())
                return@launch
            }
            val targets = subnetHosts(local.first, local.second)
            _ipList.postValue(ArrayList(targets.map { it.hostAddress ?: "" }))
            val probed = AtomicInteger()
            val pool = Executors.newFixedThreadPool(PARALLEL)
            val dispatcher = pool.asCoroutineDispatcher()
            val reachable = try {
                targets.map { addr ->
                    async(dispatcher) {
                        val ok = try {
                            addr.isReachable(PROBE_TIMEOUT_MS)
                        } catch (e: Exception) {
                            false
                        }
                        _nb.postValue(probed.incrementAndGet())
                        if (ok) addr else null
                    }
                }.awaitAll().filterNotNull()
            } finally {
                dispatcher.close()
            }
            val arp = readArpTable()
            val found = LinkedHashMap<String, DevInfo>()
            val localIp = local.first.hostAddress
            for (addr in reachable) {
                val ip = addr.hostAddress ?: continue
                if (ip == localIp) continue
                found[ip] = device(addr, arp[ip])
            }
            val targetSet = targets.mapNotNull { it.hostAddress }.toSet()
            for ((ip, mac) in arp) {
                if (ip != localIp && ip in targetSet && ip !in found) {
                    found[ip] = device(InetAddress.getByName(ip), mac)
                }
            }
            val result = ArrayList(found.values.sortedBy { ipToInt(it.ip ?: "0.0.0.0").toLong() and 0xffffffffL })
            _scanResults.postValue(result)
        }
    }

    private fun device(addr: InetAddress, mac: String?): DevInfo {
        // No reverse DNS lookup: it can block for seconds per address.
        return DevInfo(mac ?: UNKNOWN_MAC, addr.hostAddress ?: "", UNKNOWN_VENDOR, 0, UNKNOWN_NAME)
    }

    /** This device's IPv4 address and prefix length (Wi-Fi first, then the active network). */
    private fun localAddress(context: Context): Pair<Inet4Address, Int>? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val link = cm?.activeNetwork?.let { cm.getLinkProperties(it) }
        link?.linkAddresses?.firstOrNull { it.address is Inet4Address }?.let {
            return (it.address as Inet4Address) to it.prefixLength
        }
        @Suppress("DEPRECATION")
        val wifiIp = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)
            ?.connectionInfo?.ipAddress ?: 0
        if (wifiIp != 0) {
            val bytes = byteArrayOf(
                (wifiIp and 0xff).toByte(), (wifiIp shr 8 and 0xff).toByte(),
                (wifiIp shr 16 and 0xff).toByte(), (wifiIp shr 24 and 0xff).toByte()
            )
            return (InetAddress.getByAddress(bytes) as Inet4Address) to 24
        }
        return null
    }

    /** Hosts of the subnet, limited to the /24 around [address] when the subnet is larger. */
    private fun subnetHosts(address: Inet4Address, prefix: Int): List<InetAddress> {
        val p = prefix.coerceIn(24, 30)
        val ip = ipToInt(address.hostAddress ?: return emptyList())
        val mask = -1 shl (32 - p)
        val network = ip and mask
        val count = (1 shl (32 - p)) - 2
        return (1..count).map { offset ->
            val host = network + offset
            InetAddress.getByAddress(
                byteArrayOf((host ushr 24).toByte(), (host ushr 16).toByte(), (host ushr 8).toByte(), host.toByte())
            )
        }.filter { it.hostAddress != address.hostAddress }
    }

    private fun ipToInt(ip: String): Int {
        val parts = ip.split('.')
        if (parts.size != 4) return 0
        return parts.fold(0) { acc, s -> (acc shl 8) or (s.toIntOrNull() ?: 0 and 0xff) }
    }

    /** IP -> MAC from /proc/net/arp (complete entries only). */
    private fun readArpTable(): Map<String, String> {
        val file = File("/proc/net/arp")
        if (!file.canRead()) return emptyMap()
        return try {
            file.readLines().drop(1).mapNotNull { line ->
                val cols = line.trim().split(Regex("\\s+"))
                if (cols.size >= 4 && cols[3] != "00:00:00:00:00:00") cols[0] to cols[3] else null
            }.toMap()
        } catch (e: Exception) {
            emptyMap()
        }
    }

    companion object {
        private const val PARALLEL = 32
        private const val PROBE_TIMEOUT_MS = 300
        private const val UNKNOWN_MAC = "未知"
        private const val UNKNOWN_NAME = "未知设备"
        private const val UNKNOWN_VENDOR = "未知厂商"
    }
}
