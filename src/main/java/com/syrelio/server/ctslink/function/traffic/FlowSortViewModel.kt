/*
 * Builds the traffic screen's data on the IO dispatcher and posts it through LiveData.
 * loadFlowList reads day or month totals and refills the matching per-UID byte map from
 * NetworkStats. It then turns that map into per-app rows through getAppList, sorted by usage, and
 * posts one list with the summary first, the app rows next and a footer last. The UID maps are
 * shared state written by refreshUidTraffic and read by buildAppTrafficList, so the refresh has to
 * run first. loadUiState separately posts a text built from the background total.
 */
package com.syrelio.server.ctslink.function.traffic

import android.app.usage.NetworkStats
import android.os.Build
import android.text.SpannableStringBuilder
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renterex.server.ctseasy.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.shared.base.app.arch.viewmodel.BaseViewModel
import lib.shared.base.app.feature.traffic.TrafficRepository
import lib.shared.base.app.feature.traffic.model.AppTrafficItem
import lib.shared.base.app.feature.traffic.model.TrafficFooterItem
import lib.shared.base.app.feature.traffic.model.TrafficSummaryItem
import lib.shared.base.app.feature.traffic.model.TrafficUiState
import lib.shared.base.app.util.ByteFormatter
import lib.shared.base.app.util.SpanFormatter
import lib.shared.base.app.util.ext.ContextUtils

class FlowSortViewModel : BaseViewModel() {

    /**
     * Holds rows of differing types, so consumers must check each element's class.
     */
    val itemsLiveData = MutableLiveData<List<Any>>()

    val uiStateLiveData = MutableLiveData<TrafficUiState>()

    /**
     * Total sent plus received bytes per UID for the day, refilled by loadFlowList; the month map
     * below works the same way.
     */
    val dayUidTraffic = hashMapOf<Int, Long>()

    val monthUidTraffic = hashMapOf<Int, Long>()

    fun formatBytes(b: Long): SpannableStringBuilder =
        SpanFormatter.format(b, fraction = false, bigSize = 24, smallSize = 12)

    /**
     * Type 1 reads the day map and day total; any other type reads the month ones. Packages whose
     * UID has no recorded bytes are skipped, and packages that share a UID each get that UID's
     * full total.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun buildAppTrafficList(type: Int): MutableList<AppTrafficItem> {
        val adapterList = mutableListOf<AppTrafficItem>()
        val pm = ContextUtils.getContext(this).packageManager
        val pkList = pm.getInstalledPackages(0)
        logMessage("pklist:" + pkList)
        if (pkList.isEmpty()) return adapterList

        val totalTraffic = if (type == 1) {
            TrafficRepository.getDayTotal(App.getInstance())
        } else {
            TrafficRepository.getMonthTotal()
        }

        for (pi in pkList) {
            // A failure on one package is printed and that package is dropped; the loop goes on
            // with the rest.
            try {
                val uid = pi.applicationInfo.uid
                val used = if (type == 1) {
                    dayUidTraffic[uid] ?: 0L
                } else {
                    monthUidTraffic[uid] ?: 0L
                }
                if (used > 0) {
                    val appIcon = pi.applicationInfo.loadIcon(pm)
                    val appName = pi.applicationInfo.loadLabel(pm)
                    // Share of the total as a percent: 5 MB of 200 MB gives 2.5, which the floor
                    // below lifts to 8, while 50 MB of 200 MB gives 25 and is kept.
                    var percent = used.toFloat() / totalTraffic * 100
                    // Keep a minimum visible progress
                    if (percent < 8) percent = 8f
                    val item = AppTrafficItem(
                        title = appName.toString(),
                        progress = percent.toInt(),
                        trafficText = ByteFormatter.format(used, fraction = false),
                        icon = appIcon,
                        bytes = used
                    )
                    adapterList.add(item)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return adapterList
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun getAppList(type: Int): MutableList<AppTrafficItem> {
        // Catches failures outside the per-package guard, such as listing installed packages, and
        // returns an empty list instead.
        return runCatching { buildAppTrafficList(type) }
            .onFailure { it.printStackTrace() }
            .getOrDefault(mutableListOf())
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun refreshUidTraffic(type: Int, uidMap: HashMap<Int, Long>) {
        val networkStats: NetworkStats? =
            TrafficRepository.queryNetworkStats(type, ContextUtils.getContext(this))
        // A null result returns before the clear, so the map keeps its previous contents.
        if (networkStats == null) return

        uidMap.clear()
        val bucket = NetworkStats.Bucket()
        try {
            while (networkStats.hasNextBucket()) {
                networkStats.getNextBucket(bucket)
                // A UID can appear in several buckets, so its bytes are summed: buckets of 100 and
                // 40 bytes for the same UID leave 140.
                val v = uidMap[bucket.uid]
                if (v == null) {
                    uidMap[bucket.uid] = bucket.txBytes + bucket.rxBytes
                } else {
                    uidMap[bucket.uid] = bucket.txBytes + bucket.rxBytes + v
                }
            }
        } finally {
            // Closed in finally so the stats are released even if reading a bucket throws.
            networkStats.close()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun loadFlowList(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val total: Long
            val wifi: Long
            val mobile: Long
            val background: Long
            // Type 2 selects month figures and the month map; any other value selects day ones.
            // The query type passed to refreshUidTraffic is 1 for month and 0 for day.
            if (type == 2) {
                total = TrafficRepository.getMonthTotal()
                wifi = TrafficRepository.getMonthWifi()
                mobile = TrafficRepository.getMonthMobile()
                background = TrafficRepository.getMonthBackground()
                refreshUidTraffic(1, monthUidTraffic)
            } else {
                val c = App.getInstance()
                total = TrafficRepository.getDayTotal(c)
                wifi = TrafficRepository.getDayWifi(c)
                mobile = TrafficRepository.getDayMobile(c)
                background = TrafficRepository.getDayBackground()
                refreshUidTraffic(0, dayUidTraffic)
            }

            val list = mutableListOf<Any>()
            val totalText = formatBytes(total)
            val wifiText = formatBytes(wifi)
            val mobileText = formatBytes(mobile)
            val backgroundText = formatBytes(background)

            list.add(TrafficSummaryItem(totalText, wifiText, mobileText, backgroundText))

            val adapterList = getAppList(type)
            if (adapterList.isNotEmpty()) {
                // Largest usage first
                adapterList.sortWith { a1, a2 ->
                    val l1 = a1.bytes ?: return@sortWith 0
                    val l2 = a2.bytes ?: return@sortWith 0
                    // A row without a byte count returns 0 above and counts as equal; otherwise
                    // 300 against 100 gives -1, which puts 300 first.
                    when {
                        l1 > l2 -> -1
                        l1 < l2 -> 1
                        else -> 0
                    }
                }
            }
            list.addAll(adapterList)
            list.add(TrafficFooterItem())
            logMessage("total:" + list.size)
            itemsLiveData.postValue(list)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun loadUiState(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val background: Long
            if (type == 2) {
                background = TrafficRepository.getMonthBackground()
            } else {
                background = TrafficRepository.getDayBackground()
            }
            val context = ContextUtils.getContext(this@FlowSortViewModel)
            val backgroundText = formatBytes(background)
            val stateText =
                context.getString(2131821250, backgroundText)
            val item = TrafficUiState(stateText)
            uiStateLiveData.postValue(item)
        }
    }

    private fun logMessage(message: String) {
        Log.e("sss", message)
    }
}
