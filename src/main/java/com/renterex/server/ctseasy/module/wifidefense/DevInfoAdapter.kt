package com.renterex.server.ctseasy.module.wifidefense

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import adsdk.ExpressAd
import com.jalritec.wifi_defense.engine.model.DevInfo
import com.renterex.server.ctseasy.databinding.ItemAdLayoutBinding
import com.renterex.server.ctseasy.databinding.ItemScanResultBinding
import com.syrelio.server.ctslink.R

/**
 * Device rows of the scan result (item_scan_result) with at most one banner ad row
 * (item_ad_layout). [mData] holds the devices; the ad row is kept apart at [adPosition].
 */
class DevInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val mData: MutableList<DevInfo> = ArrayList()
    private var ad: ExpressAd? = null
    private var adPosition = -1

    class DevHolder(val binding: ItemScanResultBinding) : RecyclerView.ViewHolder(binding.root)
    class AdHolder(val binding: ItemAdLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    fun addBannerAd(position: Int, ad: ExpressAd) {
        removeBannerAd()
        this.ad = ad
        adPosition = position.coerceIn(0, mData.size)
        notifyItemInserted(adPosition)
    }

    fun removeBannerAd() {
        if (ad == null) return
        val position = adPosition
        ad = null
        adPosition = -1
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int = mData.size + if (ad != null) 1 else 0

    override fun getItemViewType(position: Int): Int = if (ad != null && position == adPosition) TYPE_AD else TYPE_DEVICE

    private fun devAt(position: Int): DevInfo =
        mData[if (ad != null && position > adPosition) position - 1 else position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_AD) {
            AdHolder(DataBindingUtil.inflate(inflater, R.layout.item_ad_layout, parent, false))
        } else {
            DevHolder(DataBindingUtil.inflate(inflater, R.layout.item_scan_result, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AdHolder -> {
                holder.binding.adLayout.removeAllViews()
                ad?.getAdsView()?.let { view ->
                    (view.parent as? ViewGroup)?.removeView(view)
                    holder.binding.adLayout.addView(view)
                }
            }
            is DevHolder -> {
                val dev = devAt(position)
                val b = holder.binding
                b.equipName.text = dev.name
                b.equipDesc.text = dev.vendor
                b.infoIp.text = dev.ip ?: ""
                b.infoMac.text = dev.mac
                b.equipIcon.setImageResource(if (dev.type == 1) R.drawable.icon_permission_phone else R.drawable.ic_router_b)
            }
        }
    }

    companion object {
        private const val TYPE_DEVICE = 0
        private const val TYPE_AD = 1
    }
}
