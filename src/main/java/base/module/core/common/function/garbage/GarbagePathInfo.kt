package base.module.core.common.function.garbage

import com.syrelio.server.ctslink.function.garbage.GarbageType

/** 一条应用垃圾路径规则：[path] 相对外部存储根目录，[type] 为 TYPE_CACHE 或 TYPE_AD */
data class GarbagePathInfo(
    val packageName: String,
    val appName: String,
    val path: String,
    val type: GarbageType
)
