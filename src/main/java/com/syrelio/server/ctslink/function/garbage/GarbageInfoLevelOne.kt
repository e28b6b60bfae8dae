package com.syrelio.server.ctslink.function.garbage

import org.json.JSONArray
import org.json.JSONObject

/**
 * 一级垃圾信息：一个分类条目（某个应用的缓存、一个安装包、一组临时文件……），
 * 下挂具体的文件/目录（[subGarbages]）。可序列化为 JSON，供 GarbageCleanManager 缓存扫描结果。
 */
class GarbageInfoLevelOne {
    var totalSize: Long = 0
    var subGarbages: MutableList<GarbageInfoLevelTwo> = ArrayList()
    var appGarbageName: AppGarbageNameType? = null
    var garbageType: GarbageType? = null
    var descp: DescPType? = null
    /** 应用名、包名或安装包路径，按 appGarbageName 解释 */
    var extName: String? = null

    fun toJson(): JSONObject {
        val subs = JSONArray()
        for (sub in subGarbages) {
            subs.put(JSONObject().put("path", sub.filePath).put("size", sub.garbageSize).put("pkg", sub.packageName))
        }
        return JSONObject()
            .put("totalSize", totalSize)
            .put("appGarbageName", appGarbageName?.name)
            .put("garbageType", garbageType?.name)
            .put("descp", descp?.name)
            .put("extName", extName)
            .put("subGarbages", subs)
    }

    companion object {
        @JvmStatic
        fun fromJson(json: String): GarbageInfoLevelOne? =
            if (json.isEmpty()) null else fromJson(JSONObject(json))

        @JvmStatic
        fun fromJson(obj: JSONObject): GarbageInfoLevelOne = GarbageInfoLevelOne().apply {
            totalSize = obj.optLong("totalSize")
            appGarbageName = obj.optString("appGarbageName", "").takeIf { it.isNotEmpty() }?.let { AppGarbageNameType.valueOf(it) }
            garbageType = obj.optString("garbageType", "").takeIf { it.isNotEmpty() }?.let { GarbageType.valueOf(it) }
            descp = obj.optString("descp", "").takeIf { it.isNotEmpty() }?.let { DescPType.valueOf(it) }
            extName = if (obj.isNull("extName")) null else obj.optString("extName")
            val subs = obj.optJSONArray("subGarbages") ?: JSONArray()
            for (i in 0 until subs.length()) {
                val s = subs.getJSONObject(i)
                subGarbages.add(
                    GarbageInfoLevelTwo(
                        if (s.isNull("path")) null else s.optString("path"),
                        s.optLong("size"),
                        if (s.isNull("pkg")) null else s.optString("pkg")
                    )
                )
            }
        }

        @JvmStatic
        fun listFromJson(json: String): List<GarbageInfoLevelOne> {
            val arr = JSONArray(json)
            return (0 until arr.length()).map { fromJson(arr.getJSONObject(it)) }
        }

        @JvmStatic
        fun listToJson(list: List<GarbageInfoLevelOne>): String {
            val arr = JSONArray()
            for (item in list) arr.put(item.toJson())
            return arr.toString()
        }
    }
}

/** 二级垃圾信息：一个具体的文件或目录 */
class GarbageInfoLevelTwo(
    var filePath: String?,
    var garbageSize: Long,
    var packageName: String? = null
)
