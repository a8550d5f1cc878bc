/*
 * Shows the paged list of finished reward activities for the current city. The base list fragment
 * is handed the bound RecyclerView and refresh layout, an adapter built in history mode, and a
 * page loader. It calls provideDatas with a page number and feeds each returned Dto into the
 * adapter.
 */
package xiang.ai.chen2.act.reward;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.x.RefreshLayout.IRefreshLayout;
import com.example.x.adapter.BaseAdapter;

import io.reactivex.Observable;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.App;
import xiang.ai.chen2.act.BaseListFragmet;
import xiang.ai.chen2.ww.adapter.RewardAdaper;
import xiang.ai.chen2.ww.entry.CarhailingActivityDriver;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;

/**
 * 历史活动
 */

public class HistoryFragment extends BaseListFragmet<CarhailingActivityDriver>{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xRefreshLayoutid)
    IRefreshLayout xRefreshLayoutid;
    private RewardAdaper adapter;
    @Override
    protected void initView() {}

    @Override
    protected void initListener() {}

    @Override
    protected RecyclerView initRecyclerView() {
        return recyclerView;
    }

    @Override
    protected IRefreshLayout initIRefreshLayout() {
        return xRefreshLayoutid;
    }

    /**
     * Passes true to the adapter; the in-progress list in RewardingFragment passes false, so this
     * flag is the only adapter difference between the two tabs.
     */
    @Override
    protected BaseAdapter<CarhailingActivityDriver> initAdapter() {adapter=new RewardAdaper(true);
         return adapter;
    }

    @Override
    protected int provideNoDataViewId() {
        return 0;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_history;
    }

    @Override
    protected Observable<Dto<CarhailingActivityDriver>> provideDatas(int page) {
        // Asks the history endpoint for the given page as a string, with a fixed page size of
        // "10", filtered by the city code App currently holds.
        return X.getApp().app_activity_history_list_aut(page+"","10", App.getInstance().getCurrentCityCode());
    }
}
