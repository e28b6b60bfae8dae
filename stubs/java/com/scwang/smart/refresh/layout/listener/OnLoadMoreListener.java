// Replacement for com.scwang.smart.refresh.layout.listener.OnLoadMoreListener of the
// SmartRefreshLayout library (io.github.scwang90:refresh-layout-kernel), which is not served here.
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(SmartRefreshLayout refreshLayout);
}
