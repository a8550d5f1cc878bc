/*
 * Lists assignment completion-rate records page by page through BaseListActivity. The overrides
 * here supply the recycler view, refresh layout, adapter and per-page request to that base class.
 * Each page asks the server for 10 rows. The header shows the logged-in user's completion rate
 * when one is present.
 */
package xiang.ai.chen2.act.other;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.example.x.RefreshLayout.IRefreshLayout;
import com.example.x.adapter.BaseAdapter;
import com.example.x.click.BackClick;
import com.example.x.util.Util;

import io.reactivex.Observable;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseListActivity;
import xiang.ai.chen2.ww.adapter.CompletionRateAdapter;
import xiang.ai.chen2.ww.entry.CompletionRateBean;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;

public class CompletionRateActivity extends BaseListActivity<CompletionRateBean> {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xRefreshLayout)
    IRefreshLayout xRefreshLayout;
    @BindView(R.id.completion_rate)
    TextView completion_rate;

    @Override
    protected RecyclerView initRecyclerView() {
        return recyclerView;
    }

    @Override
    protected IRefreshLayout initIRefreshLayout() {
        return xRefreshLayout;
    }

    @Override
    protected BaseAdapter<CompletionRateBean> initAdapter() {
        return new CompletionRateAdapter();
    }

    @Override
    protected Observable<Dto<CompletionRateBean>> provideDatas(int page) {
        // Page number and page size are sent as strings, with the size fixed at 10; for example,
        // page 2 sends "2" and "10".
        return X.getApp().app_rate_range_aut(page+"","10");
    }

    @Override
    protected void initListener() {
        // This step is skipped when the rate is null or empty, which leaves the layout's default
        // text in place.
        if (EmptyUtils.isNotEmpty(getLoginUser().getComplete_rate())) {
            // The percent sign is stripped before formatting. For example, "85%" becomes "85",
            // which is passed to Util.formatMoney with 1 as the second argument.
            completion_rate.setText(Util.formatMoney(getLoginUser().getComplete_rate().replace("%",""),1));
        }
    }

    @Override
    protected int provideNoDataViewId() {
        return 0;
    }

    @Override
    protected void initView() {
        // The flag is set before super.initView() runs, so it is already true while the base setup
        // executes.
        addItemDecoration = true;
        super.initView();
        setTitle("指派完成率");
        getLeftTitleImage(R.mipmap.ic_arr_left_white, new BackClick(this));
    }

    @Override
    protected int getLayooutid() {
        return R.layout.act_completion_rate;
    }
}
