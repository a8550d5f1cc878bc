/*
 * Fragment version of the offset-paged list base. All setup happens in initData, which
 * BaseFragment calls from onCreateView after initView and initListener, and loading starts right
 * away through start() on the refresh layout. Refresh resets the offset to 0, and load-more adds
 * the size of the last response. Responses reach the private Success, which fills or extends the
 * adapter behind an EmptyWrapper.
 */
package xiang.ai.chen2.act;

import android.support.v7.widget.RecyclerView;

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
public abstract class BaseListFragmet<T> extends BaseFragment {

    private int curPageNumber = 0;
    protected final String COUNT = "10";
    private BaseAdapter<T> adapter;
    private EmptyWrapper emptyWrapper;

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
    protected void initData() {
        ViewUtil.initRecyclerView(getContext(), initRecyclerView(), addItemDecoration);
        adapter = initAdapter();
        emptyWrapper = new EmptyWrapper(adapter);

        emptyWrapper.setEmptyView(provideNoDataViewId() != 0 ? provideNoDataViewId() : R.layout.empty_view);

        initRecyclerView().setAdapter(emptyWrapper);

        initIRefreshLayout().setRefreshListener(new IRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                curPageNumber = 0;
                onRefreshed();
                requestData(curPageNumber);
            }

            @Override
            public void onLoadMore() {
                // If the first response holds 10 items, load-more requests provideDatas(10), and a
                // following 4 makes the next 14. addSize is 0 until a response arrives, and the
                // offset moves before the request, so a failed load keeps the advance.
                curPageNumber += addSize; //累加
                requestData(curPageNumber);
            }
        });

        // The listener is set earlier in this same call, so start() already has a handler.
        initIRefreshLayout().start();

    }

    private void requestData(int page) {
        Observable<Dto<T>> datas = provideDatas(page);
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

    private int addSize;

    private void Success(Dto<T> data) {
        addSize = data.getDataList().size();

        // No toast here: an empty load-more just appends nothing, and addSize becomes 0, so the
        // next load-more repeats the same offset.
        if (curPageNumber == 0) {
            adapter.addList(data.getDataList());
        } else {
            adapter.appendList(data.getDataList());
        }
        // Notifying the wrapper lets it switch between the empty view and the items.
        emptyWrapper.notifyDataSetChanged();
    }

}
