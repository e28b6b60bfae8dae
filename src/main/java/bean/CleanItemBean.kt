package bean

import com.syrelio.server.ctslink.function.garbage.CleanItemType
import com.syrelio.server.ctslink.function.garbage.GarbageInfoLevelOne

/** 分组中的一个垃圾条目 */
class CleanItemBean(
    val info: GarbageInfoLevelOne,
    var isSelected: Boolean,
    val name: String,
    val type: CleanItemType
) {
    val size: Long get() = info.totalSize
}
