package powersave

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import clean.ClearingItem
import com.renterex.server.ctseasy.App
import com.syrelio.server.ctslink.R
import java.util.concurrent.TimeUnit

/**
 * 超强省电的数据：省电项目、所选的锁屏时间（保存在 SharedPreferences）、设备是否支持、是否该再次省电。
 */
object PowerSaveRepository {
    const val LOCK_TIME_TITLE = "锁屏时间"
    private const val PREFS = "power_save"
    private const val KEY_LOCK_TIME = "lock_time_label"
    private const val KEY_LAST_SAVE = "pre_power_save_time"
    private val INTERVAL = TimeUnit.MINUTES.toMillis(30)

    private fun prefs() = App.mApp.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    val items: List<ClearingItem> by lazy {
        listOf(
            ClearingItem(R.drawable.ic_battery_b, LOCK_TIME_TITLE, "", true),
            ClearingItem(R.drawable.ic_phoneboost_b, "后台应用", "关闭耗电的后台应用"),
            ClearingItem(R.drawable.ic_chip_b, "处理器", "降低处理器负载"),
            ClearingItem(R.drawable.ic_wifi_b, "网络连接", "减少后台联网"),
            ClearingItem(R.drawable.ic_flow_b, "自动同步", "暂停后台同步"),
            ClearingItem(R.drawable.ic_security_b, "唤醒锁", "释放应用唤醒锁")
        )
    }

    /** 可以优化的耗电项目数 */
    val powerNumber: Int get() = items.size

    /** 用户选过的锁屏时间文字，没选过为 null */
    val selectedLabel: String? get() = prefs().getString(KEY_LOCK_TIME, null)

    @JvmStatic
    fun saveLockTime(label: String) {
        prefs().edit().putString(KEY_LOCK_TIME, label).apply()
    }

    /** 设备有电池时支持省电（电池状态读不到时按支持处理） */
    @JvmStatic
    fun isSupported(): Boolean {
        val battery: Intent? = App.mApp.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        return battery?.getBooleanExtra(BatteryManager.EXTRA_PRESENT, true) ?: true
    }

    /** 支持且距上次省电已超过 30 分钟 */
    val isEnabled: Boolean
        get() = isSupported() && System.currentTimeMillis() - prefs().getLong(KEY_LAST_SAVE, 0L) > INTERVAL

    @JvmStatic
    fun recordSaveTime() {
        prefs().edit().putLong(KEY_LAST_SAVE, System.currentTimeMillis()).apply()
    }
}
