/*
 * Shows the paged list of reward activities now in progress for the current city. The bound
 * RecyclerView, refresh layout, a non-history adapter and a page loader are handed to the base
 * list fragment. The base fragment drives paging through provideDatas.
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

public class RewardingFragment extends BaseListFragmet<CarhailingActivityDriver>{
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
        return  xRefreshLayoutid;
    }

    @Override
    protected BaseAdapter<CarhailingActivityDriver> initAdapter() {
        // false selects the in-progress mode; HistoryFragment builds the same adapter with true.
        adapter=new RewardAdaper(false);
        return adapter;
    }

    @Override
    protected int provideNoDataViewId() {
        return 0;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_rewarding;
    }

    @Override
    protected Observable<Dto<CarhailingActivityDriver>> provideDatas(int page) {
        // Requests the given page from the active-activity endpoint, ten items per page, for App's
        // current city code.
        return X.getApp().app_activity_list_aut(page+"","10", App.getInstance().getCurrentCityCode());
    }
}
