// Replacement for com.scwang.smart.refresh.layout.SmartRefreshLayout of the SmartRefreshLayout library
// (io.github.scwang90:refresh-layout-kernel), which is not served here. A small working layout with
// the members the app uses: when its list is scrolled to the end, it asks the load-more listener
// once, until finishLoadMore(). Pull-down refresh is not offered (the app turns it off).
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout {
    private OnLoadMoreListener loadMoreListener;
    private boolean loading;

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

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                    if (dy > 0 && !list.canScrollVertically(1) && !loading && loadMoreListener != null) {
                        loading = true;
                        loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                    }
                }
            });
        }
    }
}
