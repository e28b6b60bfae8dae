package com.renterex.server.ctseasy.module.clean.notification

import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalritec.ui.base.BaseFragment
import com.jalritec.ui.base.BaseViewModel
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.FragmentNotificationCollectBinding
import com.syrelio.server.ctslink.R
import analytics.EventTracker

/**
 * Notification-bar clean page shown once notification access is granted: lists the notifications
 * NotificationCleanService has collected; "clean" cancels them all and NotificationCleaningActivity
 * counts them down to the result page.
 */
class NotificationCollectFragment() :
    BaseFragment<BaseViewModel, FragmentNotificationCollectBinding>() {

    constructor(source: String?) : this() {
        arguments = Bundle().apply { putString(ARG_SOURCE, source) }
    }

    private val adapter = NotificationAdapter()

    override fun getBindLayout(): Int = R.layout.fragment_notification_collect

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun initView() {
        EventTracker.get(App.get()).track("event_notificationbar_clean_page_show")
        binding.rvNotifications.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNotifications.adapter = adapter
        NotificationCleanService.notifications.observe(viewLifecycleOwner) { items ->
            showItems(items.orEmpty())
        }
        if (!NotificationCleanService.isConnected) {
            // Access was just granted: ask the system to bind the listener so the list fills in.
            NotificationCleanService.requestRebind(requireContext())
        }
        binding.tvClean.setOnClickListener { clean() }
    }

    private fun showItems(items: List<NotificationCleanService.Item>) {
        val newestFirst = items.sortedByDescending { it.postTime }
        adapter.submit(newestFirst)
        binding.tvCount.text = getString(R.string.notification_collect_count, items.size)
        binding.tvEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.rvNotifications.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun clean() {
        val host = activity ?: return
        EventTracker.get(App.get()).track("event_notificationbar_clean_click")
        val count = NotificationCleanService.cleanAll()
        NotificationCleaningActivity.start(host, arguments?.getString(ARG_SOURCE), count)
        host.finish()
    }

    private class NotificationAdapter : RecyclerView.Adapter<NotificationAdapter.Holder>() {
        private var items: List<NotificationCleanService.Item> = emptyList()

        fun submit(list: List<NotificationCleanService.Item>) {
            items = list
            notifyDataSetChanged()
        }

        class Holder(root: View, val icon: ImageView, val title: TextView, val text: TextView) :
            RecyclerView.ViewHolder(root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val context = parent.context
            val dm = context.resources.displayMetrics
            fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, dm).toInt()
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(dp(12f), dp(8f), dp(12f), dp(8f))
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            val icon = ImageView(context)
            row.addView(icon, LinearLayout.LayoutParams(dp(36f), dp(36f)).apply { marginEnd = dp(12f) })
            val texts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val title = TextView(context).apply {
                setTextColor(Color.parseColor("#333333"))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
            val text = TextView(context).apply {
                setTextColor(Color.parseColor("#999999"))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
            texts.addView(title)
            texts.addView(text)
            row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            return Holder(row, icon, title, text)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            val pm = holder.itemView.context.packageManager
            try {
                holder.icon.setImageDrawable(pm.getApplicationIcon(item.packageName))
            } catch (e: PackageManager.NameNotFoundException) {
                holder.icon.setImageDrawable(null)
            }
            holder.title.text = if (item.title.isEmpty()) item.appName else "${item.appName} · ${item.title}"
            holder.text.text = item.text
        }

        override fun getItemCount(): Int = items.size
    }

    private companion object {
        const val ARG_SOURCE = "source"
    }
}
