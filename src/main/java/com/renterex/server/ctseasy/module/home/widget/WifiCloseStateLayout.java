/*
 * Frame that inflates the Wi-Fi-closed state layout as its only child and lets a caller hook a
 * callback to its open-Wi-Fi button. Clicks reach the callback through a static handler that
 * passes along the clicked View.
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
 * wifi 关闭布局
 *
 */
@Metadata
public final class WifiCloseStateLayout extends FrameLayout {

    public WifiCloseStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        addView(inflate(getContext(), R.layout.layout_wifi_close_state, null));
    }


    public static final void handleOpenWifiClick(Function1 function1, View view) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(view);
    }


    public final void setOnOpenWifiClickListener(Function1<? super View, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Each call replaces the button's previous listener, so only the last callback passed is
        // invoked.
        findViewById(R.id.tv_oepn_wifi).setOnClickListener((view) -> {
            handleOpenWifiClick(listener, view);
        });
    }
}
