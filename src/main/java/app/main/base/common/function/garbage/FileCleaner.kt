package app.main.base.common.function.garbage

import android.app.ActivityManager
import android.content.Context
import com.syrelio.server.ctslink.function.garbage.GarbageInfoLevelOne
import com.syrelio.server.ctslink.function.garbage.GarbageType
import java.io.File

/** 删除一个垃圾条目下的文件；内存垃圾则结束后台进程。返回释放的字节数。 */
object FileCleaner {

    @JvmStatic
    fun clean(context: Context, info: GarbageInfoLevelOne): Long {
        if (info.garbageType == GarbageType.TYPE_MEMORY) {
            memory.MemoryUtils.killBackgroundApps(context)
            return info.totalSize
        }
        var freed = 0L
        for (sub in info.subGarbages) {
            val path = sub.filePath ?: continue
            freed += delete(File(path))
        }
        return freed
    }

    private fun delete(file: File): Long {
        if (!file.exists()) return 0
        var freed = 0L
        if (file.isDirectory) {
            file.listFiles()?.forEach { freed += delete(it) }
            file.delete()
        } else {
            val len = file.length()
            if (file.delete()) freed += len
        }
        return freed
    }
}
