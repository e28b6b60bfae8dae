package com.jalritec.ui.base

import androidx.lifecycle.ViewModel

/**
 * Common view model of the pages. Pages that need no state of their own use it as it is
 * (getViewModelClass() returns BaseViewModel::class.java), so it stays concrete.
 */
open class BaseViewModel : ViewModel()
