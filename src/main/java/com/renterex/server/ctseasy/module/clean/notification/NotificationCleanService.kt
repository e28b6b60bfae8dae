package com.renterex.server.ctseasy.module.clean.notification

import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Notification listener of the notification-bar clean. Once the user grants notification access
 * the system binds it; it collects the clearable notifications of other apps (those showing now and
 * those posted later) into [notifications], and [cleanAll] cancels them from the status bar.
 */
class NotificationCleanService : NotificationListenerService() {

    /** One collected notification, as the collect page lists it. */
    data class Item(
        val key: String,
        val packageName: String,
        val appName: String,
        val title: String,
        val text: String,
        val postTime: Long
    )

    override fun onListenerConnected() {
        super.onListenerConnected()
        instance = this
        val active = try {
            activeNotifications
        } catch (e: SecurityException) {
            null
        }
        publish(active.orEmpty().filter { isCleanable(it) }.map { toItem(this, it) })
    }

    override fun onListenerDisconnected() {
        if (instance === this) instance = null
        super.onListenerDisconnected()
    }

    override fun onDestroy() {
        if (instance === this) instance = null
        super.onDestroy()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        if (sbn == null || !isCleanable(sbn)) return
        val item = toItem(this, sbn)
        publish(current().filter { it.key != item.key } + item)
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        if (sbn == null) return
        remove(sbn.key)
    }

    private fun isCleanable(sbn: StatusBarNotification): Boolean =
        sbn.packageName != packageName && sbn.isClearable &&
            (sbn.notification.flags and Notification.FLAG_FOREGROUND_SERVICE) == 0

    companion object {
        private val store = MutableLiveData<List<Item>>(emptyList())

        @Volatile
        private var instance: NotificationCleanService? = null

        /** The collected notifications, newest last. */
        val notifications: LiveData<List<Item>>
            get() = store

        val isConnected: Boolean
            get() = instance != null

        private fun component(context: Context): ComponentName =
            ComponentName(context, NotificationCleanService::class.java)

        /**
         * Cancels every collected notification (through the connected listener) and empties the
         * list. Returns how many were collected.
         */
        fun cleanAll(): Int {
            val items = current()
            val service = instance
            if (service != null && items.isNotEmpty()) {
                try {
                    items.forEach { service.cancelNotification(it.key) }
                } catch (e: SecurityException) {
                    // The listener lost its access in the meantime: nothing left to cancel here.
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
            }
            publish(emptyList())
            return items.size
        }

        /** Asks the system to bind the listener again, e.g. after access was just granted. */
        fun requestRebind(context: Context) {
            try {
                NotificationListenerService.requestRebind(component(context))
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }

        private fun current(): List<Item> = store.value.orEmpty()

        private fun remove(key: String) {
            val items = current()
            if (items.any { it.key == key }) publish(items.filter { it.key != key })
        }

        private fun publish(items: List<Item>) {
            if (Looper.myLooper() == Looper.getMainLooper()) store.value = items else store.postValue(items)
        }

        private fun toItem(context: Context, sbn: StatusBarNotification): Item {
            val extras = sbn.notification.extras
            val title = extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString().orEmpty()
            val text = extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString().orEmpty()
            return Item(sbn.key, sbn.packageName, appName(context, sbn.packageName), title, text, sbn.postTime)
        }

        private fun appName(context: Context, pkg: String): String = try {
            val pm = context.packageManager
            pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            pkg
        }
    }
}
