/*
 * Contract for a pull-to-refresh and load-more control: callers enable either gesture, trigger a
 * refresh from code, and report completion, while one listener receives both events.
 */
package com.example.x.RefreshLayout;

/**
 * 刷新控件: 下拉刷新 / 上拉加载
 */
public interface IRefreshLayout {

    /**
     * 代码触发一次刷新
     */
    void start();

    void setRefreshEnable(boolean enable);

    void setLoadMoreEnable(boolean enable);

    void refreshCompleted();

    void loadMoreCompleted();

    void setRefreshListener(OnRefreshListener listener);

    interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }
}
