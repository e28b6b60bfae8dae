package handler

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

/** Handler that holds its owner weakly, so pending messages do not keep a closed page alive. */
open class WeakReferenceHandler<T>(owner: T, looper: Looper) : Handler(looper) {
    val reference: WeakReference<T> = WeakReference(owner)
}
