package com.jalritec.ui.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

/**
 * Common view model of the pages. Pages that need no state of their own use it as it is
 * (getViewModelClass() returns BaseViewModel::class.java), so it stays concrete.
 */
open class BaseViewModel : ViewModel() {
    /** The RuYi pages hand themselves over after creating the model; a model that needs its page overrides this. */
    open fun attach(owner: LifecycleOwner) {}
}
