package com.renterex.server.ctseasy.module.filemanager

import com.jalritec.ui.base.BaseViewModel

/** View model of the phone-lightening page; the page keeps its state itself. */
class FileTypeViewModel : BaseViewModel()
