/*
 * Extends the RecyclerView CommonAdapter so that each item view it inflates is rescaled by
 * AutoUtils before use; subclasses supply the layout and the binding.
 */
package com.example.x.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public abstract class AutoAdapter<T> extends CommonAdapter<T> {

    public AutoAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // This runs once per holder creation, not per bind, so recycled views keep their scaled
        // sizes.
        AutoUtils.autoSize(holder.getConvertView());
        return holder;
    }
}
