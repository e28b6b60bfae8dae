package ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import bean.CleanGroupBean
import bean.CleanItemBean
import com.syrelio.server.ctslink.R
import util.FileSizeFormatter

/**
 * 垃圾清理结果的可展开列表：分组行（clean_expand_item_layout）和条目行（item_clean_expand_item_view）。
 * 点勾选图标把位置交给 [listener]，由它改动数据后刷新。
 */
class CleanDisplayAdapter(
    private val context: Context,
    private val listener: ExpandSelectionListener
) : BaseExpandableListAdapter() {

    private var groups: List<CleanGroupBean> = emptyList()
    private var children: List<List<CleanItemBean>> = emptyList()

    fun setGroups(groups: List<CleanGroupBean>) {
        this.groups = groups
        notifyDataSetChanged()
    }

    fun setChildren(children: List<List<CleanItemBean>>) {
        this.children = children
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int = groups.size

    override fun getChildrenCount(groupPosition: Int): Int = children.getOrNull(groupPosition)?.size ?: 0

    override fun getGroup(groupPosition: Int): CleanGroupBean = groups[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): CleanItemBean =
        children[groupPosition][childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long =
        groupPosition * 10000L + childPosition

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    private fun chooseIcon(selected: Boolean) =
        if (selected) R.drawable.ic_choose_chosen else R.drawable.ic_choose_default

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.clean_expand_item_layout, parent, false)
        val group = groups[groupPosition]
        view.findViewById<ImageView>(R.id.iv_icon)?.setImageResource(group.iconRes)
        view.findViewById<TextView>(R.id.tv_title)?.text = group.title
        view.findViewById<TextView>(R.id.tv_size)?.text = FileSizeFormatter.format(group.selectedSize)
        view.findViewById<ImageView>(R.id.iv_arrow)?.rotation = if (isExpanded) 180f else 0f
        view.findViewById<ImageView>(R.id.iv_choose)?.apply {
            setImageResource(chooseIcon(group.isSelected))
            setOnClickListener { listener.onGroupSelectionChanged(groupPosition) }
        }
        return view
    }

    override fun getChildView(
        groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?
    ): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_clean_expand_item_view, parent, false)
        val item = getChild(groupPosition, childPosition)
        view.findViewById<ImageView>(R.id.iv_icon)?.setImageResource(groups[groupPosition].iconRes)
        view.findViewById<TextView>(R.id.tv_title)?.text = item.name
        view.findViewById<TextView>(R.id.tv_size)?.text = FileSizeFormatter.format(item.size)
        view.findViewById<ImageView>(R.id.iv_choose)?.apply {
            setImageResource(chooseIcon(item.isSelected))
            setOnClickListener { listener.onItemSelectionChanged(groupPosition, childPosition) }
        }
        return view
    }
}
