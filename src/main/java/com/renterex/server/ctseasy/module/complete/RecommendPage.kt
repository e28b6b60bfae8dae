package com.renterex.server.ctseasy.module.complete

import android.content.Context

/**
 * Kotlin-facing form of NewRecommandActivity's two launchers, with the Kotlin default arguments
 * the feature screens use. startRecommend sends the focus texts and status; startRecommendSimple
 * sends describe2 (shown by OneKeyResultFragment / HighlyAccResultFragment).
 */
object RecommendPage {

    @JvmStatic
    fun startRecommend(
        ctx: Context,
        title: String?,
        describe: String?,
        describeFocus: String? = null,
        type: FeatureType = FeatureType.NONE,
        describeFocusExt: String? = null,
        logClickEventName: String? = null,
        pageName: String? = null,
        closeLogEvent: String? = null,
        status: String? = null
    ) {
        NewRecommandActivity.Companion.startRecommend(
            ctx, title, describe, describeFocus, type, describeFocusExt,
            logClickEventName, pageName, closeLogEvent, status
        )
    }

    @JvmStatic
    fun startRecommendSimple(
        ctx: Context,
        title: String?,
        describe: String?,
        describe2: String? = null,
        type: FeatureType = FeatureType.NONE,
        logClickEventName: String? = null,
        pageName: String? = null,
        closeLogEvent: String? = null
    ) {
        NewRecommandActivity.Companion.startRecommendSimple(
            ctx, title, describe, describe2, type, logClickEventName, pageName, closeLogEvent
        )
    }
}
