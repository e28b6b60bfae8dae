/*
 * Exposes a test result as LiveData; startTest launches in viewModelScope on the main dispatcher
 * and posts true for observers.
 */
package com.syrelio.server.ctslink.function.velocity

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.jalritec.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RuYiVelocityViewModel : BaseViewModel() {

    val testResult = MutableLiveData<Boolean>()

    fun startTest() {
        viewModelScope.launch(Dispatchers.Main) {
            testResult.postValue(true)
        }
    }
}
