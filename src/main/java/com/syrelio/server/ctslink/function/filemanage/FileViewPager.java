/*
 * A ViewPager whose touch interception tolerates errors from the base class; both constructors
 * only pass through, so it can be created in code or inflated from XML.
 */
package com.syrelio.server.ctslink.function.filemanage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class FileViewPager extends ViewPager {
    public FileViewPager(Context context) {
        super(context);
    }

    // 忽略父类抛出的 IllegalArgumentException，此时不拦截事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        try {
            return super.onInterceptTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Returning false leaves the gesture with the child views.
            return false;
        }
    }

    public FileViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
