package common.base.app.core.feature.files.model

import android.graphics.drawable.Drawable

/** An APK file found on the device, with what its package manifest says. */
data class ApkItem(
    val icon: Drawable?,
    val path: String,
    val appName: String,
    val versionCode: Int,
    val versionName: String?,
    val size: Long,
    val lastModify: Long,
    val packageName: String,
    var selected: Boolean = false,
    var selectable: Boolean = false,
    var isInstalled: Boolean = false,
)
