package ui

/** 垃圾列表勾选回调：position 为分组下标，child 为组内条目下标 */
interface ExpandSelectionListener {
    fun onGroupSelectionChanged(position: Int)
    fun onItemSelectionChanged(groupPositioner: Int, child: Int)
}
