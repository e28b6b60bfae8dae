package com.syrelio.server.ctslink.function.garbage

import base.module.core.common.function.garbage.GarbagePathInfo

/**
 * 应用垃圾路径库：常见应用在外部存储上的缓存目录和广告目录（相对外部存储根目录）。
 * 包名未安装时，同一路径算作卸载残留。
 */
class GarbagePathDB private constructor() {

    private val paths: List<GarbagePathInfo> = listOf(
        GarbagePathInfo("com.tencent.mm", "微信", "tencent/MicroMsg/xlog", GarbageType.TYPE_CACHE),
        GarbagePathInfo("com.tencent.mm", "微信", "tencent/MicroMsg/CheckResUpdate", GarbageType.TYPE_CACHE),
        GarbagePathInfo("com.tencent.mobileqq", "QQ", "tencent/MobileQQ/diskcache", GarbageType.TYPE_CACHE),
        GarbagePathInfo("com.tencent.mobileqq", "QQ", "tencent/MobileQQ/qbosssplahAD", GarbageType.TYPE_AD),
        GarbagePathInfo("com.tencent.mobileqq", "QQ", "tencent/MobileQQ/pddata/prd/ad", GarbageType.TYPE_AD),
        GarbagePathInfo("com.sina.weibo", "微博", "sina/weibo/.weibo_pic_new", GarbageType.TYPE_CACHE),
        GarbagePathInfo("com.sina.weibo", "微博", "sina/weibo/weibo_adv", GarbageType.TYPE_AD),
        GarbagePathInfo("com.ss.android.ugc.aweme", "抖音", "douyin/cache", GarbageType.TYPE_CACHE),
        GarbagePathInfo("com.ss.android.article.news", "今日头条", "ttnews/cache", GarbageType.TYPE_CACHE),
        GarbagePathInfo("com.ss.android.article.news", "今日头条", "ttnews/splashCache", GarbageType.TYPE_AD),
        GarbagePathInfo("com.taobao.taobao", "淘宝", "taobao/cache", GarbageType.TYPE_CACHE),
        GarbagePathInfo("com.taobao.taobao", "淘宝", ".taobao/splash", GarbageType.TYPE_AD),
        GarbagePathInfo("com.eg.android.AlipayGphone", "支付宝", "alipay/multimedia", GarbageType.TYPE_CACHE),
        GarbagePathInfo("com.baidu.BaiduMap", "百度地图", "BaiduMap/cache", GarbageType.TYPE_CACHE),
        GarbagePathInfo("com.autonavi.minimap", "高德地图", "autonavi/cache", GarbageType.TYPE_CACHE),
        GarbagePathInfo("com.netease.cloudmusic", "网易云音乐", "netease/cloudmusic/Cache", GarbageType.TYPE_CACHE),
        GarbagePathInfo("com.netease.cloudmusic", "网易云音乐", "netease/cloudmusic/Ad", GarbageType.TYPE_AD),
        GarbagePathInfo("com.tencent.qqlive", "腾讯视频", "tencent/qqlive/cache", GarbageType.TYPE_CACHE),
        GarbagePathInfo("com.qiyi.video", "爱奇艺", "qiyi/cache", GarbageType.TYPE_CACHE),
        GarbagePathInfo("com.youku.phone", "优酷", "youku/cache", GarbageType.TYPE_CACHE),
        GarbagePathInfo("com.UCMobile", "UC浏览器", "UCDownloads/cache", GarbageType.TYPE_CACHE),
        GarbagePathInfo("com.kugou.android", "酷狗音乐", "kugou/.splash", GarbageType.TYPE_AD)
    )

    fun getAllGarbagePaths(): List<GarbagePathInfo> = paths

    companion object {
        private val db by lazy { GarbagePathDB() }

        @JvmStatic
        fun getInstance(): GarbagePathDB = db
    }
}
