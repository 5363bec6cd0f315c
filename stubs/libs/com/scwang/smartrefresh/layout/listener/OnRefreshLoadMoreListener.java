/*
 * Stand-in for SmartRefreshLayout 1.x (no registry serves it): the layout the app's lists are
 * pulled in, with only the members the app calls.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Told when the user pulls down to refresh or up to load the next page. */
public interface OnRefreshLoadMoreListener {

    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
