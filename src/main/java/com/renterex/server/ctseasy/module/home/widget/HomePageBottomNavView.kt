/*
 * Builds a horizontal bottom navigation bar from a list of NavItem and tracks which one is
 * selected. setData replaces all children with BottomNavItemView tabs of equal width, then selects
 * the first one. Both selectItem (by child index) and a tab click (by view) follow the same order:
 * do nothing if that id is already selected, clear every tab, highlight the target, store its id
 * in selectedItemId, then notify itemSelectListener. The companion object supplies two preset tab
 * lists that use the same ids.
 */
package com.renterex.server.ctseasy.module.home.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.syrelio.server.ctslink.R

class HomePageBottomNavView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    /**
     * A value of -1 means no tab is selected; it holds NavItem.id, not a child index.
     */
    var selectedItemId: Int = -1
    /**
     * Called with the id of the newly selected tab, and only when the selection actually changes.
     */
    var itemSelectListener: ((itemId: Int) -> Unit)? = null


    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setData(navData: List<NavItem>) {
        removeAllViews()
        for (navItem in navData) {
            // Width 0 with weight 1 splits the bar evenly, so three tabs each get one third.
            val l: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            l.weight = 1f
            l.gravity = Gravity.BOTTOM
            val navView: BottomNavItemView = BottomNavItemView(context)
            // Each tab's content sits centered horizontally and is pinned to the bottom of the
            // tab.
            navView.setHorizontalGravity(Gravity.CENTER_HORIZONTAL)
            navView.setVerticalGravity(Gravity.BOTTOM)
            navView.setData(navItem)
            navView.setOnClickListener {
                onNavItemClick(it)
            }
            addView(navView, l)
        }
        // Reset so that selecting the first item below counts as a change.
        selectedItemId = -1
        // An empty list leaves no child at index 0, so nothing gets selected and the listener is
        // not called.
        selectItem(0)
    }

    /**
     * 选择索引为i的item
     */
    fun selectItem(i: Int) {
        // An index with no tab view falls through the type check and changes nothing.
        val view = getChildAt(i)
        if (view is BottomNavItemView) {
            val item = view.navData
            // Re-selecting the current id returns early, so the listener does not fire twice for
            // the same tab.
            if (item != null && selectedItemId == item.id) {
                return
            }
            // Clearing first sets every tab to unselected and resets selectedItemId before the new
            // tab is highlighted.
            clearSelection()
            view.showSelected()
            val selectedItem = view.navData
            if (selectedItem != null) {
                selectedItemId = selectedItem.id
                itemSelectListener?.invoke(selectedItemId)
            }
        }
    }

    /**
     * 把所有item设置为未选中状态, 没有被选中的item
     */
    fun clearSelection() {
        val count = childCount
        for (i in 0..count) {
            val view = getChildAt(i)
            (view as? BottomNavItemView)?.showUnselected()
        }
        // After this reset, any later selection counts as a change.
        selectedItemId = -1
    }

    /**
     * Inner class; one tab made of an icon, a label and a background image that is only visible
     * when the tab is selected.
     */
    inner class BottomNavItemView(context: Context) :
        LinearLayout(context) {
        val imgNavIcon: ImageView
        val tvNavName: TextView
        val imgNavBg: ImageView
        var navData: NavItem? = null
        var selectState: Boolean = false

        init {
            // The layout is inflated without a parent and then added, so its own root params apply
            // inside this tab.
            val content: View =
                inflate(getContext(), R.layout.custom_nav_item, null)
            addView(content)
            imgNavIcon = findViewById<View>(R.id.img_nav_item) as ImageView
            tvNavName = findViewById<View>(R.id.tv_nav_item) as TextView
            imgNavBg = findViewById<View>(R.id.img_bg_item) as ImageView
            // The tag stays -1 until setData replaces it with the NavItem.
            tag = -1
        }

        fun setData(navItem: NavItem) {
            this.navData = navItem
            tag = navItem
            tvNavName.setText(navItem.itemName)
            // selectState keeps the tab's highlight state when its data is replaced.
            if (selectState) {
                showSelected()
            } else {
                showUnselected()
            }
        }

        /**
         * Does nothing visible until navData is set, although selectState is still updated.
         */
        fun showUnselected() {
            selectState = false
            navData?.apply {
                imgNavIcon.setImageResource(unSelectedImageRes)
                tvNavName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10F);
                imgNavBg.visibility = View.GONE
            }
        }

        fun showSelected() {
            selectState = true
            navData?.apply {
                imgNavIcon.setImageResource(selectedImageRes)
                tvNavName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10F)
                imgNavBg.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Handles a tab tap; the view is always a BottomNavItemView, because setData only attaches
     * this handler to those.
     */
    private fun onNavItemClick(v: View) {
        val target = (v as BottomNavItemView)
        val item = target.navData
        if (item != null && selectedItemId == item.id) {
            return
        }
        clearSelection()
        target.showSelected()
        // If the tab has no data, the listener receives -1.
        selectedItemId = target.navData?.id ?: -1
        itemSelectListener?.invoke(selectedItemId)
    }

    /**
     * id is used for selection tracking; the two image resources are swapped on select and
     * unselect.
     */
    data class NavItem(
        val id: Int,
        val selectedImageRes: Int,
        val unSelectedImageRes: Int, val itemName: String
    )

    companion object {
        /**
         * The ids 0, 1 and 2 match the order of the tabs in navItems.
         */
        val speedId = 0

        val wifiId = 1

        val discoverId = 2

        val navItems = arrayListOf(
            NavItem(speedId, R.drawable.ic_speed_highlight, R.drawable.ic_speed_default, "加速"),
            NavItem(wifiId, R.drawable.ic_wifi_highlight, R.drawable.ic_wifi_default, "连WIFI"),
            NavItem(
                discoverId,
                R.drawable.ic_discover_highlight,
                R.drawable.ic_discover_default,
                "探索"
            )
        )

        /**
         * Same first two tabs as navItems but without the discover tab; setData would then select
         * the speed tab.
         */
        val shortNavItems = arrayListOf(
            NavItem(speedId, R.drawable.ic_speed_highlight, R.drawable.ic_speed_default, "加速"),
            NavItem(wifiId, R.drawable.ic_wifi_highlight, R.drawable.ic_wifi_default, "连WIFI")

        )
    }
}
