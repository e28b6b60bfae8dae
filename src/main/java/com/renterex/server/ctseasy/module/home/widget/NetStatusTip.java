/*
 * Fixed set of home-screen tip entries. Each holds a title split into a prefix, middle and end, an
 * action label, and a numeric id from 9000 to 9002. The title parts can be replaced at run time
 * while the label and id stay fixed. Since each constant exists once per process, a change made
 * through a setter is seen by every user of that constant.
 */
package com.renterex.server.ctseasy.module.home.widget;

import kotlin.jvm.internal.Intrinsics;

/**
 * 状态条目
 *
 */
public enum NetStatusTip {
    NET_UPSPEED("网络可提升", "", "30%", "立即加速", 9000),
    NET_SECURITY("已经很久没网络体检了", "", "", "立即体检", 9001),
    RUBBISH_CLEAN("有", "2.8GB", "垃圾待清理", "立即清理", 9002);

    private String titlePre;
    private String titleMiddle;
    private String titleEnd;
    private final String actionText;
    private final int id;

    NetStatusTip(String titlePre, String titleMiddle, String titleEnd, String actionText, int id) {
        this.titlePre = titlePre;
        this.titleMiddle = titleMiddle;
        this.titleEnd = titleEnd;
        this.actionText = actionText;
        this.id = id;
    }

    public final String getActionText() {
        return actionText;
    }

    public final int getId() {
        return id;
    }

    public final String getTitleEnd() {
        return titleEnd;
    }

    public final String getTitleMiddle() {
        return titleMiddle;
    }

    public final String getTitlePre() {
        return titlePre;
    }

    public final void setTitleEnd(String title) {
        // A null title throws here, so the title parts never become null.
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.titleEnd = title;
    }

    public final void setTitleMiddle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.titleMiddle = title;
    }

    public final void setTitlePre(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.titlePre = title;
    }
}
