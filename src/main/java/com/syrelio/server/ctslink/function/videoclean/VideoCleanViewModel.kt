/*
 * Wraps the shared VideoCleaner instance, keyed by video type, and publishes scan results through
 * the read-only videoInfo LiveData. Loading and deleting run in viewModelScope and switch to the
 * main dispatcher before setting the LiveData value.
 */
package com.syrelio.server.ctslink.function.videoclean

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.main.base.core.function.video.FileDeleteListener
import app.main.base.core.function.video.VideoCleanBean
import app.main.base.core.function.video.VideoCleaner
import com.jalritec.ui.base.BaseViewModel
import lib.module.base.app.util.ResultCallback as DeleteCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoCleanViewModel : BaseViewModel() {

    private val videoInfoData = MutableLiveData<VideoCleanBean>()

    val videoInfo: LiveData<VideoCleanBean>
        get() = videoInfoData

    fun isSelected(type: Int): Boolean {
        return VideoCleaner.instance.isSelected(type)
    }

    /**
     * Deletes the selected videos, then reloads and publishes the info on the main thread before
     * handing the delete count to callback, so observers see the new list first.
     */
    fun cleanSelectedVideo(type: Int, callback: DeleteCallback<Int>, deleteSizeListener: FileDeleteListener? = null) {
        viewModelScope.launch {
            val count = VideoCleaner.instance.deleteSelected(type, deleteSizeListener)
            withContext(Dispatchers.Main) {
                videoInfoData.value = VideoCleaner.instance.loadVideoInfo(type)
                callback.onResult(count)
            }
        }
    }

    fun getSelectedSize(type: Int): Long {
        return VideoCleaner.instance.getSelectedSize(type)
    }

     fun startLoadVideoInfo(type: Int) {
        viewModelScope.launch {
            val videoInfo = VideoCleaner.instance.loadVideoInfo(type)
            // Holds the loaded result for two more seconds before publishing, so the scanning
            // animation stays up for the load time plus that delay.
            delay(2000)
            withContext(Dispatchers.Main) {
                videoInfoData.value = videoInfo
            }
        }
    }

    fun clearSelection(type: Int) {
        VideoCleaner.instance.clearSelection(type)
    }
}
