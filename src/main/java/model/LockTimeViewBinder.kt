package model

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import adapter.BaseItemAdapter
import clean.ClearingItem
import com.renterex.server.ctseasy.databinding.ItemPowerSaveBinding
import com.renterex.server.ctseasy.module.power.PowerSaveHolder
import com.syrelio.server.ctslink.R
import powersave.PowerSaveRepository

/** 超强省电页的一格（item_power_save）；“锁屏时间”一格显示当前选择的锁屏时间 */
class LockTimeViewBinder(private val context: Context) :
    BaseItemAdapter<ClearingItem, PowerSaveHolder<ItemPowerSaveBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PowerSaveHolder<ItemPowerSaveBinding> {
        val binding = DataBindingUtil.inflate<ItemPowerSaveBinding>(
            LayoutInflater.from(context), R.layout.item_power_save, parent, false
        )
        return PowerSaveHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: PowerSaveHolder<ItemPowerSaveBinding>, item: ClearingItem) {
        val e = holder.e
        e.ivIcon.setImageResource(item.iconRes)
        e.tvTitle.text = item.title
        e.tvSize.text = if (TextUtils.equals(item.title, PowerSaveRepository.LOCK_TIME_TITLE)) {
            PowerSaveRepository.selectedLabel ?: "请选择"
        } else {
            item.text
        }
        e.ivChoose.setImageResource(if (item.isClickable) R.drawable.ic_choose_chosen else R.drawable.ic_choose_default)
    }
}
