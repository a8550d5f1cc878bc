/*
 * Shows the user's points history as a paged list through BaseListActivity, fetching 10 rows per
 * page. The header text shows the logged-in user's points total. The base class gets the recycler
 * view, refresh layout, adapter and page request from the overrides here.
 */
package xiang.ai.chen2.act.other;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.x.RefreshLayout.IRefreshLayout;
import com.example.x.adapter.BaseAdapter;
import com.example.x.click.BackClick;

import io.reactivex.Observable;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseListActivity;
import xiang.ai.chen2.ww.adapter.IntegraAdapter;
import xiang.ai.chen2.ww.entry.JiFenBean;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;

public class IntegralActivity extends BaseListActivity<JiFenBean> {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xRefreshLayout)
    IRefreshLayout xRefreshLayout;
    @BindView(R.id.jifen)
    TextView jifen;

    @Override
    protected RecyclerView initRecyclerView() {
        return recyclerView;
    }

    @Override
    protected IRefreshLayout initIRefreshLayout() {
        return xRefreshLayout;
    }

    @Override
    protected BaseAdapter<JiFenBean> initAdapter() {
        return new IntegraAdapter();
    }

    @Override
    protected Observable<Dto<JiFenBean>> provideDatas(int page) {
        // The page number and a fixed size of 10 are sent as strings; for example, page 1 requests
        // "1" and "10".
        return X.getApp().app_jifen_list_aut(page+"","10");
    }

    @Override
    protected void initListener() {
        // Appending "" turns the points value into text whatever its type; a null reference would
        // show as "null".
        jifen.setText(getLoginUser().getJifen()+"");
    }

    @Override
    protected int provideNoDataViewId() {
        return 0;
    }

    @Override
    protected void initView() {
        // The flag is set before super.initView() so it is already true while the base setup runs.
        addItemDecoration = true;
        super.initView();
        setTitle("我的积分");
        getLeftTitleImage(R.mipmap.ic_arr_left_white, new BackClick(this));
    }

    @Override
    protected int getLayooutid() {
        return R.layout.act_integral;
    }
}
