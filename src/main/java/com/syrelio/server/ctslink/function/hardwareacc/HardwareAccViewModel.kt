/*
 * Drives a timed five-step count for the UI. startTasks launches a coroutine in viewModelScope on
 * the IO dispatcher that posts 1 through 5 to a LiveData, two seconds apart. A full run takes
 * eight seconds and stops if the ViewModel is cleared.
 */
package com.syrelio.server.ctslink.function.hardwareacc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syrelio.server.ctslink.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HardwareAccViewModel : BaseViewModel() {

    private var mutableCount: MutableLiveData<Int> = MutableLiveData()
    val count: LiveData<Int> = mutableCount
    private val delayMillis: Long = 2000

    /**
     * Each call starts its own run, so two calls interleave two sequences on the same LiveData.
     */
    fun startTasks() {
        // Posts the steps 1..5 with a pause between each
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs off the main thread.
            mutableCount.postValue(1)
            delay(delayMillis)
            mutableCount.postValue(2)
            delay(delayMillis)
            mutableCount.postValue(3)
            delay(delayMillis)
            mutableCount.postValue(4)
            delay(delayMillis)
            mutableCount.postValue(5)
        }
    }
}
