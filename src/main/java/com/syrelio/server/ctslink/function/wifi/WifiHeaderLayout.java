/*
 * Header container that, while useSpaceMax is on, sets its own height to the bottom edge of the
 * child tagged "space" and keeps the width ConstraintLayout measured.
 */
package com.syrelio.server.ctslink.function.wifi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * @des Wifi列表头部
 */
public final class WifiHeaderLayout extends ConstraintLayout {
    public boolean useSpaceMax;

    public WifiHeaderLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.useSpaceMax) {
            View viewWithTag = findViewWithTag("space");
            if (viewWithTag != null) {
                // getTop comes from the latest completed layout, so a space view at top 120 with a
                // measured height of 40 gives a header 160 pixels tall.
                setMeasuredDimension(getMeasuredWidth(), viewWithTag.getTop() + viewWithTag.getMeasuredHeight());
            }
        }
    }

    public final void setUseSpaceMax(boolean useSpaceMax) {
        this.useSpaceMax = useSpaceMax;
        post(new Runnable() {
            @Override
            public final void run() {
                WifiHeaderLayout.this.requestLayout();
            }
        });
    }
}
