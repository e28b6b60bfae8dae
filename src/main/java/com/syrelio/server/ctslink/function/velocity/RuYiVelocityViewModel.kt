package com.syrelio.server.ctslink.function.velocity

import androidx.lifecycle.viewModelScope
import com.syrelio.server.ctslink.core.arch.BaseViewModel
import com.syrelio.server.ctslink.livedata.ObservableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RuYiVelocityViewModel : BaseViewModel() {

    val testResult = ObservableLiveData<Boolean>()

    /**
     * There is no failing path: it always posts true on the main dispatcher.
     */
    fun startTest() {
        viewModelScope.launch(Dispatchers.Main) {
            testResult.j(true)
        }
    }
}
