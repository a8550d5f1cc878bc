/*
 * Sets up RecyclerViews as vertical or horizontal lists or as vertical grids, each with a
 * DefaultItemAnimator and an optional divider decoration, and closes a refresh layout after
 * loading. Decorations are only ever added, never removed, so calling a setup method twice on the
 * same RecyclerView stacks dividers.
 */
package com.example.x.util;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.x.RefreshLayout.IRefreshLayout;
import com.example.x.views.DividerGridItemDecoration;
import com.example.x.views.DividerItemDecoration;

/**
 * 初始化 recyclerView
 */
public class ViewUtil {



    /**
     * 初始化 一个recyclerView 为 listview 样式
     */
    public static void initRecyclerView(Context context, RecyclerView recyclerView, boolean needDivider) {
        // Each call creates a new layout manager, which replaces any the RecyclerView already had.
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        if (needDivider) {
            recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 初始化 一个recyclerView 为 listview 样式
     */
    public static void initRecyclerView(Context context, RecyclerView recyclerView, RecyclerView.ItemDecoration mydividerItemDecoration) {
        // Passing false keeps the default DividerItemDecoration off, so only the caller's
        // decoration is added, and only if it is not null.
        initRecyclerView(context, recyclerView, false);

        if (mydividerItemDecoration != null) {
            recyclerView.addItemDecoration(mydividerItemDecoration);
        }
    }

    /**
     * 初始化 一个recyclerView 为 listview 样式 横向
     */
    public static void initHorizontalRecyclerView(Context context, RecyclerView recyclerView, boolean needDivider) {
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        if (needDivider) {
            recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL));
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * spanCount is the number of columns in the vertical grid, and GridLayoutManager requires it
     * to be at least 1.
     */
    public static void initGridRecyclerView(Context context, RecyclerView recyclerView, int spanCount, boolean isNeedDecoration) {
        final GridLayoutManager manager = new GridLayoutManager(context, spanCount);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        if(isNeedDecoration){
            recyclerView.addItemDecoration(new DividerGridItemDecoration(context));
        }
    }

    public static void endRefresh(IRefreshLayout refreshLayout)
    {
        // A null layout is ignored. Otherwise both completion calls always run, so the caller does
        // not need to track which kind of load started.
        if (refreshLayout != null) {
            refreshLayout.refreshCompleted();
            refreshLayout.loadMoreCompleted();
        }
    }
}
