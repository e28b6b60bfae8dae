package com.renterex.server.ctseasy.module.video

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
import com.syrelio.server.ctslink.databinding.VideoCleanActivityBinding
import com.syrelio.server.ctslink.feature.clean.CleanTypeManager
import com.renterex.server.ctseasy.module.complete.FeatureType
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity
import com.syrelio.server.ctslink.function.videoclean.RuYiVideoCleanFragment
import com.syrelio.server.ctslink.function.videoclean.VideoCleanViewModel
import com.syrelio.server.ctslink.permission.PermissionRequester

/**
 * 清理视频页面
 *
 * @Desc  清理视频宿主Activity
 */
class VideoCleanActivity :
    RuYiBaseTaskRunActivity<VideoCleanViewModel, VideoCleanActivityBinding>() {
  companion object {
    fun isTypeEnabled(type: Int): Boolean {
      return CleanTypeManager.getInstance().isTypeEnabled(type)
    }

    fun openResult(context: Context) {
      NewRecommandActivity.Companion.startRecommendSimple(context, context.getString(R.string.ruyi_video_clean_title), "视频已清理", " ", FeatureType.VIDEO_CLEAN, "event_finish_page_show", "video_clean_page", null)
    }

    /**
     * 缺少写存储权限时先申请权限，授权后再打开页面
     */
    fun launch(context: Context, type: Int, source: String) {
      // A disabled type skips this page and opens the result screen instead.
      if (!isTypeEnabled(type)) {
        openResult(context)
        return
      }
      // Permission is requested only from a FragmentActivity. Other contexts open the page without
      // the storage check.
      if (context is FragmentActivity) {
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
          PermissionRequester.create(context)
              .apply { setOnGranted { launchIntent(context, type, source) } }
              .show(context, "cleanvideo")
          return
        }
      }
      launchIntent(context, type, source)
    }

    fun start(context: Context, type: Int, source: String) = launch(context, type, source)

    fun launchIntent(context: Context, type: Int, source: String) {
      context.startActivity(
          Intent(context, VideoCleanActivity::class.java).apply {
            putExtra("type", type)
            putExtra("source", source)
            // Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or startActivity
            // throws.
            if (context !is Activity) {
              setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
          }
      )
    }
  }

  private var fragment: RuYiVideoCleanFragment? = null
  private var cleanType = 17
  private var source = "home"

  override fun getLayoutId(): Int = R.layout.ruyi_activity_video_clean

  override fun initView() {
  }

  override fun initData() {
    // These defaults match the field initialisers, so missing extras give the same values as
    // before.
    cleanType = intent.getIntExtra("type", 17)
    source = intent.getStringExtra("source") ?: "home"
    showFragment()
  }

  override fun getViewModelClass(): Class<VideoCleanViewModel> {
    return VideoCleanViewModel::class.java
  }

  override fun createRunnableInfo(
      context: Context) = RuYiBaseTaskRunActivity.RunnableInfo(Runnable { }, 0,
      "video_clean_page")

  private fun showFragment() {
    // An existing fragment is reused, and replace() keeps only one in the container.
    if (fragment == null) {
      fragment = RuYiVideoCleanFragment.newInstance(cleanType, source)
    }
    supportFragmentManager.beginTransaction()
        .replace(R.id.container, fragment!!, "VideoCleanFragment")
        .commit()
  }
}
