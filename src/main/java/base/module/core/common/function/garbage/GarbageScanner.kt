package base.module.core.common.function.garbage

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import com.syrelio.server.ctslink.function.garbage.AppGarbageNameType
import com.syrelio.server.ctslink.function.garbage.DescPType
import com.syrelio.server.ctslink.function.garbage.GarbageInfoLevelOne
import com.syrelio.server.ctslink.function.garbage.GarbageInfoLevelTwo
import com.syrelio.server.ctslink.function.garbage.GarbageType
import java.io.File

/**
 * 垃圾扫描：遍历外部存储和应用自身的存储，找出安装包、临时/日志文件、缓存和各应用的垃圾目录。
 */
object GarbageScanner {
    private const val MAX_DEPTH = 8
    private val TEMP_EXTENSIONS = setOf("log", "tmp", "temp", "bak", "old")

    /** 要遍历的根目录：外部存储根目录和本应用的存储目录（去重） */
    private fun roots(context: Context): List<File> {
        val list = ArrayList<File>()
        @Suppress("DEPRECATION")
        Environment.getExternalStorageDirectory()?.let { list.add(it) }
        context.getExternalFilesDir(null)?.let { list.add(it) }
        list.add(context.filesDir)
        val result = ArrayList<File>()
        for (dir in list) {
            if (!dir.exists()) continue
            // 已包含在另一个根目录里的目录不再单独遍历
            if (list.any { it != dir && it.exists() && isInside(dir, it) }) continue
            if (result.none { it.canonicalPath == dir.canonicalPath }) result.add(dir)
        }
        return result
    }

    private fun isInside(child: File, parent: File): Boolean =
        child.canonicalPath.startsWith(parent.canonicalPath + File.separator)

    private fun cacheDirs(context: Context): List<File> {
        val dirs = ArrayList<File>()
        dirs.add(context.cacheDir)
        context.externalCacheDir?.let { dirs.add(it) }
        return dirs
    }

    private fun walk(dir: File, depth: Int, callback: GarbageScanCallback?, skip: List<File>, visit: (File) -> Unit) {
        if (callback?.isCancelled() == true || depth > MAX_DEPTH) return
        val children = dir.listFiles() ?: return
        for (child in children) {
            if (callback?.isCancelled() == true) return
            if (child.isDirectory) {
                if (skip.any { it.canonicalPath == child.canonicalPath }) continue
                walk(child, depth + 1, callback, skip, visit)
            } else {
                visit(child)
            }
        }
    }

    @JvmStatic
    fun sizeOf(file: File): Long {
        if (!file.exists()) return 0
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { sizeOf(it) } ?: 0
    }

    /** 扫描安装包文件 */
    @JvmStatic
    fun scanApkFiles(context: Context, callback: GarbageScanCallback?): List<GarbageInfoLevelOne> {
        val result = ArrayList<GarbageInfoLevelOne>()
        val pm = context.packageManager
        for (root in roots(context)) {
            walk(root, 0, callback, cacheDirs(context)) { file ->
                if (!file.name.endsWith(".apk", ignoreCase = true)) return@walk
                callback?.onPathScanned(file.path)
                val size = file.length()
                val archive = try {
                    pm.getPackageArchiveInfo(file.path, 0)
                } catch (e: Throwable) {
                    null
                }
                val installed = archive?.packageName?.let { isInstalled(pm, it) } ?: false
                result.add(GarbageInfoLevelOne().apply {
                    appGarbageName = AppGarbageNameType.APK_NAME
                    extName = file.path
                    totalSize = size
                    garbageType = if (installed) GarbageType.TYPE_APK_INSTALLED else GarbageType.TYPE_APK_UNINSTALLED
                    descp = when {
                        archive == null -> DescPType.DAMAGED_INSTALLATION_PACKAGE
                        installed -> DescPType.INSTALLED
                        else -> DescPType.NOT_INSTALLED
                    }
                    subGarbages.add(GarbageInfoLevelTwo(file.path, size, archive?.packageName))
                })
                callback?.addScannedSize(size)
            }
        }
        return result
    }

    /** 扫描系统垃圾：日志、临时文件 */
    @JvmStatic
    fun scanSystemGarbage(context: Context, callback: GarbageScanCallback?): List<GarbageInfoLevelOne> {
        val info = GarbageInfoLevelOne().apply {
            appGarbageName = AppGarbageNameType.SYSTEM_GARBAGE
            garbageType = GarbageType.TYPE_OTHER
            descp = DescPType.RECOMMENDED_CLEAN_UP
        }
        for (root in roots(context)) {
            walk(root, 0, callback, cacheDirs(context)) { file ->
                if (file.extension.lowercase() !in TEMP_EXTENSIONS) return@walk
                callback?.onPathScanned(file.path)
                val size = file.length()
                info.subGarbages.add(GarbageInfoLevelTwo(file.path, size))
                info.totalSize += size
                callback?.addScannedSize(size)
            }
        }
        return if (info.subGarbages.isEmpty()) emptyList() else listOf(info)
    }

    /** Android 8.0 及以上：能访问到的缓存目录（本应用的内部/外部缓存、外部存储 Android/data 下各应用的 cache） */
    @JvmStatic
    fun scanAppCacheAboveO(context: Context, callback: GarbageScanCallback?): List<GarbageInfoLevelTwo>? =
        scanCacheDirs(context, callback)

    /** Android 8.0 以下：同上 */
    @JvmStatic
    fun scanAppCacheBelowO(context: Context, callback: GarbageScanCallback?): List<GarbageInfoLevelTwo>? =
        scanCacheDirs(context, callback)

    private fun scanCacheDirs(context: Context, callback: GarbageScanCallback?): List<GarbageInfoLevelTwo> {
        val dirs = ArrayList(cacheDirs(context))
        @Suppress("DEPRECATION")
        val dataDir = File(Environment.getExternalStorageDirectory(), "Android/data")
        dataDir.listFiles()?.forEach { pkgDir ->
            val cache = File(pkgDir, "cache")
            if (cache.isDirectory && dirs.none { it.canonicalPath == cache.canonicalPath }) dirs.add(cache)
        }
        val result = ArrayList<GarbageInfoLevelTwo>()
        for (dir in dirs) {
            val children = dir.listFiles() ?: continue
            for (child in children) {
                if (callback?.isCancelled() == true) return result
                callback?.onPathScanned(child.path)
                val size = sizeOf(child)
                if (size <= 0) continue
                result.add(GarbageInfoLevelTwo(child.path, size, dir.parentFile?.name))
                callback?.addScannedSize(size)
            }
        }
        return result
    }

    /**
     * 按路径规则扫描各应用的垃圾：已安装应用的广告/缓存目录，未安装应用留下的目录算卸载残留。
     * 四个线程共用输出列表，所以加锁添加。
     */
    @JvmStatic
    fun scanAppGarbage(
        context: Context,
        paths: List<GarbagePathInfo>,
        outAd: MutableList<GarbageInfoLevelOne>,
        outCache: MutableList<GarbageInfoLevelOne>,
        outLeft: MutableList<GarbageInfoLevelOne>,
        callback: GarbageScanCallback?
    ) {
        @Suppress("DEPRECATION")
        val root = Environment.getExternalStorageDirectory() ?: return
        val pm = context.packageManager
        for (rule in paths) {
            if (callback?.isCancelled() == true) return
            val file = File(root, rule.path)
            callback?.onPathScanned(file.path)
            if (!file.exists()) continue
            val size = sizeOf(file)
            if (size <= 0) continue
            val installed = isInstalled(pm, rule.packageName)
            val info = GarbageInfoLevelOne().apply {
                totalSize = size
                subGarbages.add(GarbageInfoLevelTwo(file.path, size, rule.packageName))
                extName = rule.appName
                descp = if (installed) DescPType.RECOMMENDED_CLEAN_UP else DescPType.NOT_INSTALLED
                when {
                    !installed -> {
                        appGarbageName = AppGarbageNameType.APP_NAME
                        garbageType = GarbageType.TYPE_REMAIN_DATA
                    }
                    rule.type == GarbageType.TYPE_AD -> {
                        appGarbageName = AppGarbageNameType.ADVERTISING_FOR
                        garbageType = GarbageType.TYPE_AD
                    }
                    else -> {
                        appGarbageName = AppGarbageNameType.APP_NAME
                        garbageType = GarbageType.TYPE_CACHE
                    }
                }
            }
            val target = when (info.garbageType) {
                GarbageType.TYPE_REMAIN_DATA -> outLeft
                GarbageType.TYPE_AD -> outAd
                else -> outCache
            }
            synchronized(target) { target.add(info) }
            callback?.addScannedSize(size)
        }
    }

    private fun isInstalled(pm: PackageManager, pkg: String): Boolean = try {
        pm.getPackageInfo(pkg, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
