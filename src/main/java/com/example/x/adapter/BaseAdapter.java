/*
 * Holds the item list and changes it in place, then reports the exact changed range to
 * RecyclerView. Every mutating method also posts a message 500 ms later. When that message
 * arrives, it either rebinds everything or, if an onRefreshEndListener is set, calls only that
 * listener's onEnd. The list passed to the constructor is kept by reference, so callers holding it
 * see every change.
 */
package com.example.x.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends AutoAdapter<T> {


    /**
     * The same list object goes to the superclass and into listData, so both work on one list.
     */
    public BaseAdapter(@NonNull Context context, @NonNull int res, @NonNull List datas) {
        super(context, res, datas);
        this.listData = datas;
        this.context = context;
        this.resId = res;
    }

    /**
     * Uses whichever activity is on top as the context and starts with an empty list.
     */
    public BaseAdapter(int res) {
        this(ActivityUtils.getTopActivity(), res, new ArrayList());
    }


    protected List<T> listData;
    protected Context context;
    protected int resId;

    /**
     * Delay in milliseconds before each posted follow-up message is handled.
     */
    private final int DELAY_TIME = 500;

    public interface onRefreshEndListener {
        void onEnd();
    }

    private onRefreshEndListener onRefreshEndListener;

    public void setOnRefreshEndListener(BaseAdapter.onRefreshEndListener listener) {
        this.onRefreshEndListener = listener;
    }


    public List<T> getList() {
        return listData;
    }

    //追加数据
    public void appendList(List<T> data) {

        // The insert position is the old size; for example, with 3 items, appending 2 reports an
        // insertion at 3 with a count of 2.
        int start = listData.size();
        listData.addAll(data);
        notifyItemRangeInserted(start, data.size());
        handler.sendEmptyMessageDelayed(0, DELAY_TIME);
    }

    //追加数据 到顶部
    public void appendListTop(List<T> data) {

        // New items go before the existing ones in their given order, so the old items shift down
        // by data.size().
        listData.addAll(0, data);
        notifyItemRangeInserted(0, data.size());
        handler.sendEmptyMessageDelayed(0, DELAY_TIME);
    }


    //添加新数据
    public void addList(List<T> data) {
        // A null argument is treated as an empty list, which leaves the adapter empty.
        if (data == null)
            data = new ArrayList<>();
        listData.clear();
        listData.addAll(data);
        notifyItemRangeInserted(0, data.size());
        handler.sendEmptyMessageDelayed(0, DELAY_TIME);
        // A full rebind follows immediately after the ranged notice, so every row is redrawn at
        // once.
        notifyDataSetChanged();
    }

    //添加item
    public void addItem(T item) {
        listData.add(item);
        notifyItemInserted(listData.size() - 1);
        handler.sendEmptyMessageDelayed(0, DELAY_TIME);
    }

    //添加item 到首部
    public void addFristItem(T item) {
        listData.add(0, item);
        notifyItemInserted(0);
        handler.sendEmptyMessageDelayed(0, DELAY_TIME);
    }


    //删除 item
    public void delItem(T item, int index) {
        // Removes the first element equal to item, but reports the caller's index, so the two must
        // refer to the same position.
        listData.remove(item);
        notifyItemRemoved(index);
        handler.sendEmptyMessageDelayed(0, DELAY_TIME);
    }

    //删除 item
    public void delItem(int index) {
        // An index outside the list throws before anything is notified.
        listData.remove(index);
        notifyItemRemoved(index);
        handler.sendEmptyMessageDelayed(0, DELAY_TIME);
    }

    //删除全部 数据
    public void clear() {
        // The size is captured before clearing, because the removed range needs the old count.
        int count = listData.size();
        listData.clear();
        notifyItemRangeRemoved(0, count);
        handler.sendEmptyMessageDelayed(0, DELAY_TIME);
    }

    //打开新Activity
    public void startActivity(Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    //打开新Activity
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        // With a null bundle the activity starts with no extras.
        if (bundle != null)
            intent.putExtras(bundle);
        context.startActivity(intent);
    }


    protected Context getContext() {
        return this.context;
    }

    /**
     * Every position maps to the same layout given at construction.
     */
    protected int getItemViewId(int position) {
        return this.resId;
    }


    /**
     * A Handler created without a Looper binds to the constructing thread's looper, so the adapter
     * must be built on a thread that has one. Each mutation posts its own message, so several
     * mutations within 500 ms each cause a separate rebind or onEnd call.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (onRefreshEndListener == null) {
                notifyDataSetChanged();
            } else {
                onRefreshEndListener.onEnd();
            }
        }
    };

}
