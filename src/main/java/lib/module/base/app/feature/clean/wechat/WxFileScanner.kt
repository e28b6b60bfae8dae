package lib.module.base.app.feature.clean.wechat

import android.content.Context
import android.os.Environment
import lib.module.base.app.feature.clean.WxFileItem
import lib.module.base.app.feature.clean.WxTypeScanListener
import java.io.File

/**
 * 按分类规则扫描微信的文件夹。规则是相对微信目录的路径，"*" 匹配任意一级目录（如用户目录）。
 * 微信目录：外部存储的 tencent/MicroMsg 和 Android/data/com.tencent.mm/MicroMsg，
 * 另外 Android/data/com.tencent.mm/cache 整个算垃圾文件（"../cache"）。".." 只回到微信自己的
 * Android/data/com.tencent.mm，不到 tencent/ 这类腾讯各应用共用的目录。
 */
class WxFileScanner {

    fun getScanRules(): Map<Int, List<String>> = linkedMapOf(
        TYPE_JUNK to listOf("xlog", "crash", "CheckResUpdate", "*/cache", "../cache"),
        TYPE_MINI_PROGRAM to listOf("appbrand", "*/appbrand", "wxanewfiles", "wxafiles"),
        TYPE_MOMENTS to listOf("sns", "*/sns"),
        TYPE_EMOJI to listOf("emoji", "*/emoji")
    )

    private fun wxRoots(): List<File> {
        @Suppress("DEPRECATION")
        val ext = Environment.getExternalStorageDirectory()
        return listOf(File(ext, "tencent/MicroMsg"), File(ext, "Android/data/com.tencent.mm/MicroMsg"))
    }

    /** 扫描 [rules] 命中的目录，找到的文件加入 [out] */
    fun scan(context: Context, rules: List<String>, out: MutableList<WxFileItem>, listener: WxTypeScanListener) {
        val seen = HashSet<String>()
        for (root in wxRoots()) {
            for (rule in rules) {
                for (dir in resolve(root, rule.split('/'))) {
                    collect(dir, listener.type, out, listener, seen)
                }
            }
        }
    }

    private fun resolve(base: File, segments: List<String>): List<File> {
        if (segments.isEmpty()) return if (base.exists()) listOf(base) else emptyList()
        val head = segments[0]
        val rest = segments.subList(1, segments.size)
        return when (head) {
            "*" -> base.listFiles()?.filter { it.isDirectory }?.flatMap { resolve(it, rest) } ?: emptyList()
            ".." -> base.parentFile?.takeIf { it.name == "com.tencent.mm" }?.let { resolve(it, rest) } ?: emptyList()
            else -> resolve(File(base, head), rest)
        }
    }

    private fun collect(file: File, type: Int, out: MutableList<WxFileItem>, listener: WxTypeScanListener, seen: MutableSet<String>) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { collect(it, type, out, listener, seen) }
        } else if (file.isFile && seen.add(file.canonicalPath)) {
            val item = WxFileItem(file, type, file.length())
            out.add(item)
            listener.onFileFound(item)
        }
    }

    companion object {
        const val TYPE_JUNK = 257
        const val TYPE_MINI_PROGRAM = 258
        const val TYPE_MOMENTS = 259
        const val TYPE_EMOJI = 263
    }
}
