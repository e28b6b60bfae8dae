/*
 * Frame that inflates the no-connection/no-permission state layout as its single child. A caller
 * can attach one click callback to three of its views: the grant button, the Wi-Fi list icon and
 * the top row. Each click goes through a static handler that forwards the clicked View to the
 * callback, so the callback can tell the three sources apart only by that View.
 */
package com.renterex.server.ctseasy.module.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.syrelio.server.ctslink.R;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 无连接、无权限状态布局，带有点击事件
 *
 */
@Metadata
public final class NoConnectNoPermissionStateLayout extends FrameLayout {

    public NoConnectNoPermissionStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated without a root, so the XML root's layout_ attributes are not applied; addView
        // then gives the child the frame's default layout params.
        addView(inflate(getContext(), R.layout.layout_noconnect_nopermission_state, null));
    }

    public static final void handleGrantClick(Function1 function1, View view) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(view);
    }

    public static final void handleWifiListClick(Function1 function1, View view) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(view);
    }


    public static final void handleLinearTopClick(Function1 function1, View view) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(view);
    }


    /**
     * Needs all three ids to exist in the inflated layout. Calling this again replaces all three
     * listeners with the new callback.
     */
    public final void setOnGrantClickListener(Function1<? super View, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        findViewById(R.id.tv_go_grant).setOnClickListener((view) -> {
            handleGrantClick(listener, view);
        });
        findViewById(R.id.iv_wifilist).setOnClickListener((view) -> {
            handleWifiListClick(listener, view);
        });
        findViewById(R.id.linear_top).setOnClickListener(view -> {
            handleLinearTopClick(listener, view);
        });
    }
}
