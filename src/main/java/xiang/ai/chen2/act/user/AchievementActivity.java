/*
 * Lists Achievement records one month per page, walking back from the current month, and shows an
 * order count and a total money figure from each response in two text views. A shared Calendar
 * holds the month being requested. initListener creates it. provideDatas resets it to now for
 * index 0 and moves it back one month on every other call, then formats it into the request.
 * Success lets the base class handle the list first, then reads the summary values.
 */
package xiang.ai.chen2.act.user;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.example.x.RefreshLayout.IRefreshLayout;
import com.example.x.adapter.BaseAdapter;
import com.example.x.click.BackClick;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.Date;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseListActivity;
import xiang.ai.chen2.ww.adapter.AchievementAdapter;
import xiang.ai.chen2.ww.entry.Achievement;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.TimeUtils;

public class AchievementActivity extends BaseListActivity<Achievement> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xRefreshLayout)
    IRefreshLayout xRefreshLayout;
    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.totalMoney)
    TextView totalMoney;
    /**
     * Kept so Success can log the size of the adapter's list.
     */
    private AchievementAdapter adapter;
    /**
     * Null until initListener runs. provideDatas dereferences it, so initListener must run before
     * the first load.
     */
    private Calendar rightNow = null;

    @Override
    protected RecyclerView initRecyclerView() {
        return recyclerView;
    }

    @Override
    protected IRefreshLayout initIRefreshLayout() {
        return xRefreshLayout;
    }

    @Override
    protected BaseAdapter<Achievement> initAdapter() {
        adapter = new AchievementAdapter();
        return adapter;
    }

    @Override
    protected Observable<Dto<Achievement>> provideDatas(int index) {
        // The step is one month per call, whatever the index value. Calls with 0, 1 and 2 request
        // this month, last month and the month before. Any later call with 0 starts again from
        // now.
        if (index == 0) {
            rightNow.setTime(new Date());
        } else {
            rightNow.add(Calendar.MONTH, -1);
        }
        // The request key is the yyyy-MM form followed by the literal suffix -00.
        String month = TimeUtils.getTimeByFormat(rightNow.getTime(), "yyyy-MM") + "-00";

        return X.getApp().app_get_chengji_aut(month);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("成绩");
        getLeftTitleImage(R.mipmap.ic_arr_left_white, new BackClick(this));
    }

    @Override
    protected int provideNoDataViewId() {
        return 0;
    }

    @Override
    protected int getLayooutid() {
        return R.layout.act_score_list;
    }

    @Override
    protected void initListener() {
        rightNow = Calendar.getInstance();
        rightNow.setTime(new Date());
    }

    @Override
    protected void Success(Dto<Achievement> dto) {
        super.Success(dto);
        // Both summary values are read by key from getDateMap. Concatenating with "" shows a
        // missing key as the text null instead of failing.
        orderNum.setText("" + dto.getDateMap().get("orderNum"));
        totalMoney.setText("" + dto.getDateMap().get("totalMoney"));

        LogUtils.e(adapter.getList().size());
    }
}
