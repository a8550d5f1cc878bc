// Stand-in for SmartRefreshLayout v1: pull-to-refresh by the support SwipeRefreshLayout, load-more when the inner RecyclerView reaches its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private OnRefreshLoadmoreListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean loading;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is dropped because the support SwipeRefreshLayout has no three-argument
        // constructor.
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RecyclerView list = findList(this);
        if (list != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Load-more starts only when scrolling toward the end reaches it, so a list
                    // too short to scroll never starts it, while the library also loads when its
                    // footer is pulled up.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) autoLoadmore();
                }
            });
        }
    }

    private static RecyclerView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) return (RecyclerView) child;
            if (child instanceof ViewGroup) {
                RecyclerView found = findList((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener l) {
        this.listener = l;
        // A pull by the user refreshes the same way as autoRefresh.
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) listener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        setEnabled(enable);
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    /** After the delay, shows the refreshing state and calls onRefresh; false if refreshing is off or busy. */
    public boolean autoRefresh(int delayed) {
        if (!enableRefresh || isRefreshing() || loading) return false;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setRefreshing(true);
                if (listener != null) listener.onRefresh(SmartRefreshLayout.this);
            }
        }, delayed);
        return true;
    }

    /** Calls onLoadmore as the list's end does; false if load-more is off or busy. */
    public boolean autoLoadmore() {
        if (!enableLoadmore || isRefreshing() || loading) return false;
        loading = true;
        // No footer is shown while loading; only the flag marks it until finishLoadmore clears it.
        if (listener != null) listener.onLoadmore(this);
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }
}
