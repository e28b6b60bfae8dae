package com.torsavio.library.function.power

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import clean.ClearingItem
import com.jalritec.ui.base.BaseViewModel
import com.renterex.server.ctseasy.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import powersave.PowerSaveRepository

/**
 * 超强省电的执行：结束后台应用，然后进度 0→100，期间逐个显示正在处理的省电项目。
 */
class PowerViewModel : BaseViewModel() {
    private val _progress = MutableLiveData<Int>()
    private val _clearingItem = MutableLiveData<ClearingItem>()

    val progressLiveData: LiveData<Int> get() = _progress
    val clearingItem: LiveData<ClearingItem> get() = _clearingItem

    fun doSavePower() {
        val items = PowerSaveRepository.items.filter { it.title != PowerSaveRepository.LOCK_TIME_TITLE }
        viewModelScope.launch {
            withContext(Dispatchers.IO) { memory.MemoryUtils.killBackgroundApps(App.mApp) }
            for (progress in 0..100) {
                if (items.isNotEmpty()) {
                    _clearingItem.value = items[(progress * items.size / 101).coerceIn(0, items.size - 1)]
                }
                _progress.value = progress
                if (progress == 100) PowerSaveRepository.recordSaveTime()
                delay(STEP_MS)
            }
        }
    }

    companion object {
        private const val STEP_MS = 60L
    }
}
