/*
 * Renders the home-screen panel for when WiFi is on: the connected-network header, a three-column
 * grid of feature shortcuts, a list of other nearby networks and one recommendation banner. The
 * host registers callbacks through the setOn… methods and then pushes data through updateFunList,
 * updateWifiList and setConnectedWifMsg. Each of these switches the visibility of the views found
 * in the inflated layout. The banner relies on the shared fields currentRecommendFun and
 * lastClickRecommendFun. A tap on the banner records the current tip, and the next
 * updateRecommendFun either keeps that tip or cycles through the NetStatusTip entries, filtered by
 * isTipAvailable.
 */
package com.renterex.server.ctseasy.module.home.widget

import adapter.BaseItemAdapter
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import util.ClickFilter
import com.renterex.server.ctseasy.databinding.ItemHomeLabelBinding
import com.renterex.server.ctseasy.module.clean.garbage.GarbageCleanActivity
import app.functions.Function
import com.renterex.server.ctseasy.module.netboost.NetBoostActivity
import com.renterex.server.ctseasy.module.security.SecurityActivity
import com.renterex.server.ctseasy.module.wifimanager.WifiList2Adapter
import com.drakeet.multitype.MultiTypeAdapter
import com.syrelio.server.ctslink.R
import extensions.isViewVisible
import wifi.WifiItemClickHandler
import network.NetworkUtils2
import permission.NotificationAccess
import wifi.WifiInfo2

/**
 * Built only from code or XML with a non-null context; every view field is bound in init, so all
 * of them are ready once construction returns.
 */
class WifiOpenStateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Feeds the shortcut grid; its items are replaced wholesale by updateFunList.
     */
    private lateinit var multiTypeAdapter: MultiTypeAdapter
    private lateinit var wifiListAdapter: WifiList2Adapter
    /**
     * Handed to WifiList2Adapter at construction; later updates go through replaceData rather than
     * through this list.
     */
    private val wifiList = ArrayList<WifiInfo2>()

    private val recommendLayout: ViewGroup
    private val tvHadConnectNotice: TextView
    private val tvConnectWifiName: TextView
    var tvgoGrant: View

    var recyFunList: RecyclerView
    var recyWifiList: RecyclerView
    private val wifiListSwipe: SwipeRefreshLayout
    var lineOnly1Connect: View
    var linerNearbynoAnywifi: View
    var imgSignal: ImageView
    val scrollView: NestedScrollView
    val imgUp2Top: View
    val viewAction: View

    val wifiListImg: View
    val lineWifiConnectedNopermission: View
    val tvRecommend: TextView
    val tvRecommendAction: TextView

    /**
     * Same view id (lottie_img) that setOnActionListener looks up again, so taps here also trigger
     * the banner action.
     */
    val tvRecommendAction2: View

    /**
     * Produces a new random value on each read, from 20% to 40%, e.g. "27%"; updateRecommendTexts
     * stores it in the speed-up tip.
     */
    private val canUpSpeedValue: String
        get() = "${(20..40).random()}%"

    /**
     * Produces a new random value on each read, "2.1GB" to "2.9GB"; updateRecommendTexts stores it
     * in the clean-up tip.
     */
    private val rubbishSize: String
        get() = "2.${(1..9).random()}GB"

    /**
     * Must be set through setOnFunListItemClickListener before any grid item is tapped, or reading
     * this lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var funListClicklistener: (Function) -> Unit
    /**
     * Writable only through setOnWifiListItemClickListener; other code reads it through the public
     * getter.
     */
    var wifiListItemClickListener: ((position: Int, v: View, wifiInfo: WifiInfo2) -> Unit)? = null
        private set
    /**
     * Tip shown in the banner, or null when none passed isTipAvailable; refreshRecommend resets it
     * so the search starts again from the first entry.
     */
    var currentRecommendFun: NetStatusTip? = null
        private set
    /**
     * Holds the tip that was current at the last banner tap; isTipAvailable uses it to hold that
     * tip back until its screen is due, and updateRecommendFun clears it after each new choice.
     */
    var lastClickRecommendFun: NetStatusTip? = null

    init {
        // Inflates without a parent and then attaches the result, so every findViewById below
        // finds its view; this must stay the first step.
        addView(inflate(context, R.layout.layout_wifiopen_state, null))
        recommendLayout = findViewById(R.id.reconmmend_layout)
        tvHadConnectNotice = findViewById(R.id.tv_hadconnect_notice)
        tvConnectWifiName = findViewById(R.id.tv_connect_wifiname)
        tvgoGrant = findViewById(R.id.tv_go_grant)
        recyFunList = findViewById(R.id.recy_fun_list)
        recyWifiList = findViewById(R.id.recy_wifi_list)
        wifiListSwipe = findViewById(R.id.swipe_wifi_list)
        lineOnly1Connect = findViewById(R.id.line_only1_connect)
        linerNearbynoAnywifi = findViewById(R.id.liner_nearby_nowifi)
        imgSignal = findViewById(R.id.img_signal)
        scrollView = findViewById(R.id.scrollview_layout)
        imgUp2Top = findViewById(R.id.img_up_top)
        // Shows the back-to-top button whenever the content is scrolled below the top (y > 0), and
        // hides it again at y = 0.
        scrollView.setOnScrollChangeListener { scrollView: NestedScrollView, x: Int, y: Int, oldX: Int, oldY: Int ->
            if (y > 0) {
                imgUp2Top.visibility = View.VISIBLE
            } else {
                imgUp2Top.visibility = View.GONE
            }

        }
        imgUp2Top.setOnClickListener {
            scrollView.smoothScrollTo(0, 0)
        }
        viewAction = findViewById(R.id.view_action)
        wifiListImg = findViewById(R.id.img_wifilist_notice)
        lineWifiConnectedNopermission = findViewById(R.id.line_connect_nopermission)
        tvRecommend = findViewById(R.id.tv_reconmmend_title)
        tvRecommendAction = findViewById(R.id.tv_reconmmend_action)
        tvRecommendAction2 = findViewById(R.id.lottie_img)

        // FunItemAdapter is an inner class, so it reads this layout's multiTypeAdapter and
        // funListClicklistener at bind and click time.
        multiTypeAdapter = MultiTypeAdapter()
        multiTypeAdapter.register(Function::class.java, FunItemAdapter())
        val gridLayoutManager = GridLayoutManager(context, 3)
        recyFunList.layoutManager = gridLayoutManager
        recyFunList.adapter = multiTypeAdapter
        // With nested scrolling off, the grid does not scroll by itself; the outer scrollView
        // scrolls it with the rest of the page.
        recyFunList.isNestedScrollingEnabled = false

        wifiListAdapter = WifiList2Adapter(wifiList)
        recyWifiList.layoutManager = LinearLayoutManager(context)
        recyWifiList.adapter = wifiListAdapter
        recyWifiList.isNestedScrollingEnabled = false
        // The handler receives this layout itself.
        wifiListAdapter.setItemClickListener(WifiItemClickHandler(this))
    }

    /**
     * Replaces the whole list and redraws every cell, which also re-runs the divider and cover
     * choices in FunItemAdapter for the new count.
     */
    fun updateFunList(functionList: List<Function>) {
        multiTypeAdapter.items = functionList
        multiTypeAdapter.notifyDataSetChanged()
    }

    /**
     * Past the else branch, wifiInfo is known to be non-null and connected. setConnectResult(true)
     * runs before the name is written and passes the raw name to the recommendation search.
     */
    fun setConnectedWifMsg(wifiInfo: WifiInfo2?) {
        if (wifiInfo != null && wifiInfo.isConnected()) {
            tvHadConnectNotice.setText(R.string.had_connect)
            setConnectResult(true, wifiInfo)
        } else {
            tvHadConnectNotice.setText(R.string.wifi_not_connected)
            tvConnectWifiName.text = ""
            tvConnectWifiName.setCompoundDrawables(null, null, null, null)
            setConnectResult(false, wifiInfo)
            return
        }
        // Compares against the "<unknown ssid>" placeholder. Without location permission, the
        // fixed permission prompt replaces "UNKNOWN", and the info icon is removed in both cases.
        if (TextUtils.equals(wifiInfo?.name(), "<unknown ssid>")) {
            tvConnectWifiName.text = "UNKNOWN"
            if (!NotificationAccess.hasLocationPermission()) {
                tvConnectWifiName.text = "授予权限查看WiFi名称"
            }
            tvConnectWifiName.setCompoundDrawables(null, null, null, null)
        } else {
            // Strips double quotes, e.g. "Home" (with quotes) becomes Home, and adds the info icon
            // at the end of the text.
            tvConnectWifiName.text = wifiInfo?.name()?.replace("\"", "")
            tvConnectWifiName.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                resources.getDrawable(R.drawable.ic_wifiname_info, null),
                null
            )
        }
    }

    /**
     * With a null argument nothing changes. Otherwise the panel switches to the not-connected
     * block, showing the connecting title and the network's subtitle, and the banner is hidden.
     */
    fun setConnecting(connectWifi: WifiInfo2?) {
        if (connectWifi != null) {
            findViewById<TextView>(R.id.tv_wifienable_title).setText(R.string.wifi_info_connecting)
            findViewById<TextView>(R.id.tv_wifienable_subtitle).setText(
                connectWifi.subtitle()
            )
            findViewById<View>(R.id.layout_connected).visibility = GONE
            findViewById<View>(R.id.linear_no_connect).visibility = VISIBLE

            recommendLayout.visibility = View.GONE
        }
    }

    /**
     * Both the action text and the animation view share one listener. The tap is recorded before
     * the callback runs, even when currentRecommendFun is null, in which case the callback is
     * skipped.
     */
    fun setOnActionListener(listener: (NetStatusTip) -> Unit) {
        val clickListener = View.OnClickListener {
            lastClickRecommendFun = currentRecommendFun
            currentRecommendFun?.let { it1 -> listener.invoke(it1) }
        }
        findViewById<TextView>(R.id.tv_reconmmend_action).setOnClickListener(clickListener)
        findViewById<View>(R.id.lottie_img).setOnClickListener(clickListener)
    }

    fun setOnFunListItemClickListener(listener: (Function) -> Unit) {
        funListClicklistener = listener
    }

    /**
     * All three views report to the same callback with the tapped view, so the callback can tell
     * them apart by view.
     */
    fun setOnWifiInfoClickListener(listener: (View) -> Unit) {
        viewAction.setOnClickListener {
            listener.invoke(viewAction)
        }
        wifiListImg.setOnClickListener {
            listener.invoke(it)
        }
        tvgoGrant.setOnClickListener {
            listener.invoke(it)
        }
    }

    fun setOnWifiListItemClickListener(listener: (position: Int, v: View, wifiInfo: WifiInfo2) -> Unit) {
        wifiListItemClickListener = listener
    }


    fun setOnWifiListRefreshListener(listener: () -> Unit) {
        wifiListSwipe.setOnRefreshListener(
            listener
        )
    }

    /**
     * Null and empty input both clear the adapter. The list is hidden after showNoAnyWifiState
     * because that method leaves it visible.
     */
    fun updateWifiList(list: List<WifiInfo2>?) {

        if (list == null || list.isEmpty()) {
            wifiListAdapter.replaceData(null)
            showNoAnyWifiState()
            recyWifiList.visibility = View.GONE
            return
        }
        recyWifiList.visibility = View.VISIBLE
        val otherWifiList = ArrayList<WifiInfo2>()

        // Connected entries are left out of the adapter. For example, [A connected, B, C] shows B
        // and C, and the signal icon comes from A.level().
        for (wifi in list) {
            if (!wifi.isConnected()) otherWifiList.add(wifi)
        }
        list.firstOrNull {
            it.isConnected()
        }?.apply {
            imgSignal.setImageResource(getWifiSignalIcon(this.level()))
        }

        // If only the connected network was found, the list is hidden and the single-connection
        // notice is shown in its place.
        if (otherWifiList.isEmpty()) {
            showNoOtherWifiState()
        } else {
            showNormalWifiState()
        }
        wifiListAdapter.replaceData(otherWifiList)
    }

    fun stopWifiListRefreshing() {
        wifiListSwipe.isRefreshing = false
    }

    /**
     * A zero-velocity fling is started first, and scrollTo then places the content at the top.
     */
    fun resetScrollPosition() {
        scrollView.fling(0)
        scrollView.scrollTo(0, 0)
    }


    /**
     * Each of the three show… methods sets the same three views in a fixed combination: the list
     * alone, the single-connection notice, or the no-network notice.
     */
    fun showNormalWifiState() {
        println("switchWifiList2NormalState")
        linerNearbynoAnywifi.visibility = View.GONE
        lineOnly1Connect.visibility = View.GONE
        recyWifiList.visibility = View.VISIBLE
    }

    fun showNoOtherWifiState() {
        println("switchWifiList2NoOtherWifiState")
        linerNearbynoAnywifi.visibility = View.GONE
        lineOnly1Connect.visibility = View.VISIBLE
        recyWifiList.visibility = View.GONE
    }

    fun showNoAnyWifiState() {
        println("switchWifiList2NoAnyWifiState")
        lineOnly1Connect.visibility = View.GONE
        linerNearbynoAnywifi.visibility = View.VISIBLE
        recyWifiList.visibility = View.VISIBLE
    }

    fun isWifiListRefreshing(): Boolean {
        return wifiListSwipe.isRefreshing
    }

    /**
     * Only levels 1 and 2 map to weaker icons; any other value, including 0 or a negative one,
     * gets the strong icon.
     */
    fun getWifiSignalIcon(level: Int): Int {
        return when (level) {
            1 -> R.drawable.ic_wifi_low
            2 -> R.drawable.ic_wifi_middle
            else -> R.drawable.ic_wifi_strong
        }
    }


    /**
     * Walks from recommendLayout up through each ancestor that is a View and returns false at the
     * first one whose isViewVisible is false. The walk stops at a null or non-View parent, so a
     * banner inside a hidden container reports false.
     */
    fun isRecommendLayoutVisible(): Boolean {
        var curview: ViewParent? = recommendLayout
        while (curview is View) {
            if (!curview.isViewVisible) return false
            curview = curview.parent
        }
        return true
    }

    /**
     * The when has no else, so these three entries are the whole enum. For example, with
     * lastClickRecommendFun = RUBBISH_CLEAN and isCleanDue() false the result is false, but with
     * lastClickRecommendFun null it is true.
     */
    fun isTipAvailable(statusTip: NetStatusTip?, connectedWifiName: String?): Boolean {
        if (statusTip == null) return false
        return when (statusTip) {
            // NET_SECURITY also needs a connected network name, which is passed on to
            // SecurityActivity.isCheckDue.
            NetStatusTip.NET_SECURITY -> connectedWifiName != null && ((lastClickRecommendFun != NetStatusTip.NET_SECURITY || SecurityActivity.isCheckDue(
                connectedWifiName
            )))
            // A tip the user just clicked is offered again only if its screen is due again; any
            // other tip passes.
            NetStatusTip.RUBBISH_CLEAN -> lastClickRecommendFun != NetStatusTip.RUBBISH_CLEAN || GarbageCleanActivity.isCleanDue()
            NetStatusTip.NET_UPSPEED -> lastClickRecommendFun != NetStatusTip.NET_UPSPEED || NetBoostActivity.isIntervalElapsed()
        }
    }

    /**
     * Writes into the shared enum entries, so each call changes the title parts read at the next
     * banner update.
     */
    fun updateRecommendTexts() {
        NetStatusTip.NET_UPSPEED.titleEnd = canUpSpeedValue
        NetStatusTip.RUBBISH_CLEAN.titleMiddle = rubbishSize
    }

    /**
     * Starts after the current tip, or at index 0 when there is none, and makes size + 1 attempts.
     * With three entries and the current tip at index 1, it tries 2, 0, 1, 2, so the current tip
     * is also retried. It returns null only when none passes.
     */
    fun findRecommendFun(connectedWifiName: String?): NetStatusTip? {
        val allFuns = NetStatusTip.values().toList()
        var currentIndex = currentRecommendFun?.let { allFuns.indexOf(it) } ?: -1
        allFuns.size.let {
            for (i in 0..it) {
                currentIndex = nextFunIndex(currentIndex)
                val tryFun = allFuns[currentIndex]
                if (isTipAvailable(tryFun, connectedWifiName)) return tryFun
            }

        }
        return null
    }

    /**
     * Wraps to 0 after the last entry; -1 gives 0.
     */
    fun nextFunIndex(currentIndex: Int) =
        (currentIndex + 1) % NetStatusTip.values().size

    fun updateRecommendFun(connectedWifiName: String?): NetStatusTip? {
        // 当前推荐仍可用时直接沿用，不再查找其他推荐
        if (isTipAvailable(currentRecommendFun, connectedWifiName)) {
            return currentRecommendFun
        }
        // Reached only when the current tip fails isTipAvailable, including when it is null.
        val newRecommendFun = findRecommendFun(connectedWifiName)

        currentRecommendFun = newRecommendFun
        if (newRecommendFun == null) recommendLayout.visibility = View.GONE
        else {
            updateRecommendTexts()
            // The title is built from the enum's three parts, after updateRecommendTexts has
            // refreshed the random values.
            tvRecommend.setText(newRecommendFun.titlePre + newRecommendFun.titleMiddle + newRecommendFun.titleEnd)
            tvRecommendAction.setText(newRecommendFun.actionText)
            // The banner is shown only when a network is available; otherwise its visibility stays
            // as it was.
            if (NetworkUtils2.isNetworkAvailable(context))
                recommendLayout.visibility = View.VISIBLE
        }
        // Clears the click record once a tip has been chosen again, so the due checks apply only
        // until the next choice.
        lastClickRecommendFun = null
        return newRecommendFun
    }
    fun refreshRecommend(connectedWifiName: String?) {
        currentRecommendFun = null
        // A null name (no connected network) leaves NET_SECURITY out.
        updateRecommendFun(connectedWifiName)
    }
    /**
     * Granting permission hides only the notice and leaves the list's visibility unchanged.
     * Without permission, the list is hidden.
     */
    fun showNoPermissionState(hasPermission: Boolean) {
        if (hasPermission) {
            lineWifiConnectedNopermission.visibility = View.GONE
        } else {
            lineWifiConnectedNopermission.visibility = View.VISIBLE
            recyWifiList.visibility = View.GONE
        }
    }

    /**
     * On success the network list is made visible and the connected block shown. The banner is
     * forced visible whenever a tip exists, including a reused tip, for which updateRecommendFun
     * itself does not touch visibility.
     */
    fun setConnectResult(result: Boolean, connectWifi: WifiInfo2?) {
        println("wifi setConnectResult: $result")
        if (result) {
            showNormalWifiState()
            findViewById<View>(R.id.layout_connected).visibility =
                View.VISIBLE
            findViewById<View>(R.id.linear_no_connect).visibility =
                View.GONE
            if (updateRecommendFun(connectWifi?.name()) != null)
                recommendLayout.visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.layout_connected).visibility =
                View.GONE
            findViewById<View>(R.id.linear_no_connect).visibility =
                View.VISIBLE
            recommendLayout.visibility = View.GONE
        }
    }

    /**
     * Keeps the data binding passed in alongside the root view, so binding code reaches the child
     * views through it.
     */
    inner class WifiFunItemViewHolder<T : ViewDataBinding>(itemView: View, val e: T) :
        RecyclerView.ViewHolder(itemView)

    inner class FunItemAdapter : BaseItemAdapter<Function, WifiFunItemViewHolder<ItemHomeLabelBinding>>() {
        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): WifiFunItemViewHolder<ItemHomeLabelBinding> {
            val binding = DataBindingUtil.inflate<ItemHomeLabelBinding>(
                LayoutInflater.from(context),
                R.layout.item_home_label,
                parent,
                false
            )
            return WifiFunItemViewHolder(binding.root, binding)
        }

        /**
         * The cell index from getPosition picks the column of the three-wide grid: index 0 gives
         * colIndex 1 (left, left cover), index 1 gives 2 (middle), index 2 gives 0 (right, right
         * cover and no right divider).
         */
        override fun onBindViewHolder(
            holderWifi: WifiFunItemViewHolder<ItemHomeLabelBinding>,
            item: Function
        ) {
            val index = getPosition(holderWifi)
            val colIndex = (index + 1) % 3
            if (colIndex == 1) {
                holderWifi.e.viewLeftCover.visibility = View.VISIBLE
            } else {
                holderWifi.e.viewLeftCover.visibility = View.GONE
            }

            if (colIndex == 0) {
                holderWifi.e.viewRightCover.visibility = View.VISIBLE
                holderWifi.e.viewCommonDividerRight.visibility = View.GONE
            } else {
                holderWifi.e.viewRightCover.visibility = View.GONE
                holderWifi.e.viewCommonDividerRight.visibility = View.VISIBLE
            }

            // The last three items lose their bottom divider and covers; with 7 items, indexes 4,
            // 5 and 6 fall in this case.
            if (multiTypeAdapter.itemCount - index <= 3) {
                holderWifi.e.viewCommonDividerBottom.visibility = View.GONE
                holderWifi.e.viewLeftCover.visibility = View.GONE
                holderWifi.e.viewRightCover.visibility = View.GONE
            } else {
                holderWifi.e.viewCommonDividerBottom.visibility = View.VISIBLE
            }

            holderWifi.e.ivIcon.setImageResource(item.iconRes)
            holderWifi.e.tvTitle.text = item.funName
            holderWifi.e.tvTitle.tag = item
            // Rapid repeat taps are dropped. The item is read from the tag set at bind time, so a
            // recycled holder reports the item it was last bound to.
            holderWifi.itemView.setOnClickListener {
                if (ClickFilter.getInstance().isFastClick(it)) {
                    return@setOnClickListener
                }
                val function = holderWifi.e.tvTitle.tag as Function
                funListClicklistener.invoke(function)
            }
        }
    }
}
