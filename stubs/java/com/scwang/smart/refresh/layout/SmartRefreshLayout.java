// Replacement for com.scwang.smart.refresh.layout.SmartRefreshLayout of the SmartRefreshLayout library
// (io.github.scwang90:refresh-layout-kernel), which is not served here. A small working layout with
// the members the app uses: when its list is scrolled to the end, or dragged up while it cannot
// scroll further down (as when it does not fill the page), it asks the load-more listener once,
// until finishLoadMore(). Pull-down refresh is not offered (the app turns it off).
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout {
    private OnLoadMoreListener loadMoreListener;
    private boolean loading;
    private RecyclerView list;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    private void askLoadMore() {
        if (!list.canScrollVertically(1) && !loading && loadMoreListener != null) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && list != null
                && downY - event.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            askLoadMore();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            list = (RecyclerView) child;
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    if (dy > 0) {
                        askLoadMore();
                    }
                }
            });
        }
    }
}
