/*
 * A FrameLayout that exposes a RecyclerView field through getRecyclerView; the constructor only
 * passes its arguments on, so the field stays null until something assigns it.
 */
package com.widget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class AdContainerLayout extends FrameLayout {

    public RecyclerView recyclerView;

    public AdContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
