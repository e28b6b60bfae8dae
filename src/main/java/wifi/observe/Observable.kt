package wifi.observe

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/** A set of listeners of one listener interface. */
interface Observable<T : Any> {
    fun addListener(listener: T)
    fun removeListener(listener: T)
}

/**
 * Holds the listeners of one interface. [getListener] returns one object of that interface that
 * calls the default listener given here and then every added listener, in the order added.
 */
class MutableObservable<T : Any>(private val defaultListener: T) : Observable<T> {
    private val listeners = CopyOnWriteArrayList<T>()

    override fun addListener(listener: T) {
        listeners.addIfAbsent(listener)
    }

    override fun removeListener(listener: T) {
        listeners.remove(listener)
    }

    @Suppress("UNCHECKED_CAST")
    fun getListener(): T {
        val type = defaultListener.javaClass
        return Proxy.newProxyInstance(type.classLoader, type.interfaces) { _, method, args ->
            val params = args ?: emptyArray()
            try {
                if (method.declaringClass == Any::class.java) {
                    return@newProxyInstance method.invoke(defaultListener, *params)
                }
                val result = method.invoke(defaultListener, *params)
                for (listener in listeners) {
                    method.invoke(listener, *params)
                }
                result
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        } as T
    }
}
