package lib.module.base.app.feature.clean.wechat

import android.content.Context
import java.io.File

/** 删除一个微信文件，并删掉因此变空的父目录（微信目录本身保留） */
object WxFileDeleter {
    @JvmStatic
    fun delete(context: Context, file: File, type: Int): Boolean {
        val deleted = !file.exists() || file.delete()
        var parent = file.parentFile
        while (parent != null && parent.name != "MicroMsg" && parent.name != "com.tencent.mm" &&
            parent.list()?.isEmpty() == true
        ) {
            parent.delete()
            parent = parent.parentFile
        }
        return deleted
    }
}
