package app.main.core.module.common.base

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference

/**
 * View model base of the RuYi pages: the page attaches itself after creating the model, and the
 * model reads its context through a weak reference so it never keeps a finished page alive.
 */
open class BaseViewModel : ViewModel() {
    private var ownerRef: WeakReference<LifecycleOwner>? = null

    open fun attach(owner: LifecycleOwner) {
        ownerRef = WeakReference(owner)
    }

    fun getContext(): Context? {
        val owner = ownerRef?.get()
        return when (owner) {
            is Context -> owner
            is androidx.fragment.app.Fragment -> owner.context
            else -> null
        }
    }
}
