/*
 * ViewPager that catches IllegalArgumentException raised during touch interception and prints its
 * stack trace.
 */
package com.renterex.server.ctseasy.module.filemanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.Metadata;

@Metadata
public final class FileViewPager extends ViewPager {
    public FileViewPager(Context context) {
        super(context);
    }

    public FileViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Returning false after that exception means the pager does not claim the gesture, so the
     * event continues to the child views.
     */
    @Override // androidx.viewpager.widget.ViewPager, android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
}
