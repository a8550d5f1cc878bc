/*
 * Adapts SmartRefreshLayout to the IRefreshLayout interface by forwarding each interface call to
 * the matching library method. One listener, set through setRefreshListener, receives both
 * pull-to-refresh and load-more gestures through a single combined library listener. After
 * handling a callback, the caller ends the indicator with refreshCompleted or loadMoreCompleted.
 */
package com.example.x.RefreshLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class xRefreshLayout extends SmartRefreshLayout implements IRefreshLayout {

    public xRefreshLayout(Context context) {
        super(context);
    }

    public xRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public xRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void start() {
        // Starts a refresh from code rather than from a gesture; the argument is the library's
        // delay in milliseconds before it begins.
        autoRefresh(300);
    }

    @Override
    public void setRefreshEnable(boolean enable) {
        super.setEnableRefresh(enable);
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        super.setEnableLoadmore(enable);
    }

    @Override
    public void refreshCompleted() {
        super.finishRefresh();
    }

    @Override
    public void loadMoreCompleted() {
        super.finishLoadmore();

    }

    @Override
    public void setRefreshListener(final IRefreshLayout.OnRefreshListener listener) {

        // Replaces any listener set earlier. A null listener is checked inside each callback, so
        // passing null leaves gestures with no effect instead of throwing.
        super.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (listener != null)
                    listener.onRefresh();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (listener != null)
                    listener.onLoadMore();
            }
        });
    }

}
