/*
 * Base for list screens that page through data by item offset. initView wires a RecyclerView, the
 * subclass adapter wrapped in an EmptyWrapper, and a refresh layout whose listener drives
 * requestData. A refresh resets the offset to 0, while a load-more advances it by the number of
 * items in the previous response. Each response reaches Success, which fills or extends the
 * adapter, and doFinally stops both refresh indicators.
 */
package xiang.ai.chen2.act;

import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.x.RefreshLayout.IRefreshLayout;
import com.example.x.adapter.BaseAdapter;
import com.example.x.util.ViewUtil;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import io.reactivex.Observable;

import xiang.ai.chen2.R;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.RxUtil;

/**
 * 原理: RecyclerView 查看源头,设置空的item <属性操作在EmptyWrapper>;
 */
public abstract class BaseListActivity<T> extends BaseActivity {

    private int curPageNumber = 0;
    protected final String COUNT = "30";
    protected BaseAdapter<T> adapter;
    protected EmptyWrapper emptyWrapper;
    public  EmptyWrapper getEmptyWrapper() {
        return emptyWrapper;
    }

    /**
     * initRecyclerView, initIRefreshLayout and provideNoDataViewId are each called more than once,
     * so they must return the same instance or value on every call.
     */
    protected abstract RecyclerView initRecyclerView();
    protected abstract IRefreshLayout initIRefreshLayout();
    protected abstract BaseAdapter<T> initAdapter();
    protected abstract Observable<Dto<T>> provideDatas(int page);
    protected abstract int provideNoDataViewId();

    protected void onRefreshed() {
    }

    protected boolean addItemDecoration = false;

    @Override
    protected void initView() {
        ViewUtil.initRecyclerView(this, initRecyclerView(), addItemDecoration);
        adapter = initAdapter();
        emptyWrapper = new EmptyWrapper(adapter);
        // A provideNoDataViewId of 0 falls back to the shared empty_view layout.
        emptyWrapper.setEmptyView(provideNoDataViewId() != 0 ? provideNoDataViewId() : R.layout.empty_view);

        initRecyclerView().setAdapter(emptyWrapper);

        initIRefreshLayout().setRefreshListener(new IRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before onRefreshed so the hook already sees offset 0.
                curPageNumber = 0;
                onRefreshed();
                requestData(curPageNumber);
            }

            @Override
            public void onLoadMore() {
                // Offset, not page index: if the first response held 30 items, load-more requests
                // provideDatas(30), and a following 12 makes the next 42. listsize is 0 until a
                // response arrives, so an early load-more asks for offset 0 again. The offset
                // moves before the request, so a failed load keeps the advance.
                curPageNumber += listsize; //累加
                requestData(curPageNumber);
            }
        });

    }

    @Override
    protected void initDate() {
        initIRefreshLayout().start();
    }

    private void requestData(int page) {
        Observable<Dto<T>> datas = provideDatas(page);
        // A null Observable issues no request, and neither completion call below runs.
        if (datas != null) {
            datas
                    .compose(RxUtil.io_main())
                    .compose(bindToLifecycle())
                    .doFinally(() -> {
                        initIRefreshLayout().loadMoreCompleted();
                        initIRefreshLayout().refreshCompleted();
                    })
                    .subscribe(new BaseSubscriber<Dto<T>>(false) {
                        @Override
                        public void onSuccess(Dto<T> data) {
                            Success(data);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    });
        }
    }

    private int listsize;

    protected void Success(Dto<T> data) {
        listsize = data.getDataList().size();
        // Only a load-more that comes back empty shows the no-more-data toast.
        if (curPageNumber > 0 && data.getDataList().size() == 0) {
            ToastUtils.showShort("没有更多数据了");
        }
        // Offset 0, meaning a refresh, goes through addList; later pages go through appendList.
        if (curPageNumber == 0) {
            adapter.addList(data.getDataList());
        } else {
            adapter.appendList(data.getDataList());
        }
        // Notifying the wrapper rather than the adapter lets it switch between the empty view and
        // the items.
        emptyWrapper.notifyDataSetChanged();
    }



}
