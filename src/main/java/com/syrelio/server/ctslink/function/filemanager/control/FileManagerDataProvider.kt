package com.syrelio.server.ctslink.function.filemanager.control

import androidx.lifecycle.MutableLiveData
import model.FileItem

/** Hands the file list a page shows to the preview it opens: one shared LiveData. */
class FileManagerDataProvider private constructor() {
    private val previewList = MutableLiveData<List<FileItem>>()

    fun getPreviewList(): MutableLiveData<List<FileItem>> = previewList

    companion object {
        private val INSTANCE = FileManagerDataProvider()

        @JvmStatic
        fun get(): FileManagerDataProvider = INSTANCE
    }
}
