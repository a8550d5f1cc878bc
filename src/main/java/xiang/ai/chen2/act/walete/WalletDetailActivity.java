/*
 * Lists the user's wallet transactions for one day or one month, with a header total and a filter
 * for all, income or spending. BaseListActivity drives loading: provideDatas requests the list for
 * c_time, and Success filters and shows the rows. rightNow holds the selected date and chooseType
 * the granularity. The arrow, mode and filter clicks change them and call getlist, which rebuilds
 * c_time and restarts the refresh layout. rightNow is first set in initListener and lvs in
 * initDate, so both must have run before any click arrives.
 */
package xiang.ai.chen2.act.walete;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.RefreshLayout.IRefreshLayout;
import com.example.x.adapter.BaseAdapter;
import com.example.x.click.BackClick;
import com.example.x.util.Util;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import top.wefor.circularanim.CircularAnim;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseListActivity;
import xiang.ai.chen2.ww.adapter.WalletDetailAdapter;
import xiang.ai.chen2.ww.entry.WalletDetailBean;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;

/**
 * 钱包明细流水详情
 */
public class WalletDetailActivity extends BaseListActivity<WalletDetailBean> {
    /**
     * Intent extra key; its presence alone, whatever its value, opens the screen in month mode.
     */
    public static String SEEMONTH = "SEEMONTH";
    @BindView(R.id.recyclerView)
    RecyclerView        recyclerView;
    @BindView(R.id.xRefreshLayout)
    IRefreshLayout      xRefreshLayout;
    @BindView(R.id.spitView1)
    View                spitView1;
    @BindView(R.id.spitView2)
    View                spitView2;
    @BindView(R.id.spitView3)
    View                spitView3;
    @BindView(R.id.month_day)
    TextView            monthDay;
    @BindView(R.id.select_type)
    TextView            selectType;
    @BindView(R.id.money_remain)
    TextView            moneyRemain;


    /**
     * The three filter underline views, indexed 0 all, 1 income and 2 spending, matching the
     * indexes onClick passes to showSpit.
     */
    private View[]          lvs;


    private ChooseType chooseType = ChooseType.DAY;
    private FILTERTYPE filtertype = FILTERTYPE.ALL;

    @Override
    protected int getLayooutid() {
        return R.layout.act_wallet_detail_list;
    }


    @Override
    protected int provideNoDataViewId() {
        return 0;
    }

    @Override
    protected RecyclerView initRecyclerView() {
        return recyclerView;
    }

    @Override
    protected IRefreshLayout initIRefreshLayout() {
        return xRefreshLayout;
    }

    @Override
    protected BaseAdapter<WalletDetailBean> initAdapter() {
        return new WalletDetailAdapter();
    }

    @Override
    protected Observable<Dto<WalletDetailBean>> provideDatas(int page) {
        // The page number is not used; every load asks for the whole period named by c_time.
        return X.getApp().app_get_liushui_aut(c_time);
    }

    @Override
    protected void initView() {
        // Set before the base initView runs, so that call already sees true.
        addItemDecoration = true;
        super.initView();
        setTitle("流水明细");
        getLeftTitleImage(R.mipmap.ic_arr_left_white, new BackClick(this));
    }

    @Override
    protected void initListener() {

        rightNow = Calendar.getInstance();
        rightNow.setTime(new Date());

        LogUtils.e(c_time);
        if (getIntent().hasExtra(SEEMONTH)) {
            // Month mode sends the year and month followed by "-00" as the day part, the same form
            // getlist builds for MONTH.
            c_time = xiang.ai.chen2.ww.util.TimeUtils.getTimeByFormat(rightNow.getTime(), "yyyy-MM") + "-00";
            monthDay.setText("按天显示");
            selectType.setText("当月");
            chooseType = ChooseType.MONTH;
        }
    }

    /**
     * The selected day or month; ChangeTime compares it with the current time so paging cannot go
     * forward past now.
     */
    private Calendar rightNow;

    @OnClick({R.id.left_arr, R.id.right_arr, R.id.month_day, R.id.all_money, R.id.out_money, R.id.in_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_arr:
                ChangeTime(false);
                break;
            case R.id.right_arr:
                ChangeTime(true);
                break;
            case R.id.month_day:
                ChangeChooseType();
                break;
            case R.id.all_money:
                showSpit(0);
                filtertype=FILTERTYPE.ALL;
                break;
            case R.id.out_money:
                showSpit(2);
                filtertype=FILTERTYPE.OUT;
                break;
            case R.id.in_money:
                showSpit(1);
                filtertype=FILTERTYPE.INCOME;
                break;
        }
    }

    /**
     * 改变月份或日期
     */
    private void ChangeTime(boolean next) {
        if (chooseType == ChooseType.DAY) {
            if (next) {
                // Day mode refuses to step forward when one more day would reach the current time.
                // Because rightNow starts at now, the first forward tap is refused. After one step
                // back it lies a day behind, so one step forward is allowed again.
                if (rightNow.getTime().getTime() + 24 * 3600000 >= TimeUtils.getNowMills()) {
                    ToastUtils.showShort("已经是最大日期了,没法再加了!");
                    return;
                } else {
                    rightNow.add(Calendar.DAY_OF_YEAR, 1);
                }
            } else {
                rightNow.add(Calendar.DAY_OF_YEAR, -1);
            }
        } else {
            if (next) {
                // The 28L keeps the product in long: 28 × 24 × 3600000 = 2,419,200,000 exceeds
                // Integer.MAX_VALUE (2,147,483,647), while the one-day 86,400,000 above fits in
                // int. Forward is refused when the selected moment plus 28 days reaches now.
                if (rightNow.getTime().getTime() + 28L * 24 * 3600000 >= TimeUtils.getNowMills()) {
                    ToastUtils.showShort("已经是最大日期了,没法再加了!");
                    return;
                } else {
                    rightNow.add(Calendar.MONTH, 1);
                }
            } else {
                rightNow.add(Calendar.MONTH, -1);
            }
        }
        if (chooseType == ChooseType.DAY)
            selectType.setText(xiang.ai.chen2.ww.util.TimeUtils.getTimeByFormat(rightNow.getTime(), "yyyy-MM-dd"));
        else
            selectType.setText(xiang.ai.chen2.ww.util.TimeUtils.getTimeByFormat(rightNow.getTime(), "yyyy-MM"));
        getlist();
    }

    /**
     * 改变按日按月查询
     */
    private void ChangeChooseType() {
        // Switching mode resets rightNow to now. The button then names the other mode, so in month
        // mode it reads 按天显示.
        if (chooseType == ChooseType.DAY) {
            monthDay.setText("按天显示");
            selectType.setText("当月");
            chooseType = ChooseType.MONTH;
        } else {
            monthDay.setText("按月显示");
            selectType.setText("今天");
            chooseType = ChooseType.DAY;
        }
        rightNow.setTime(new Date());
        getlist();
    }

    @Override
    protected void initDate() {
        super.initDate();
        // Built after super.initDate(); showSpit indexes this array, so filter clicks depend on it
        // being set.
        lvs = new View[]{spitView1, spitView2, spitView3};
    }

    /**
     * Computed as today's date when the activity object is built, and kept until getlist rewrites
     * it.
     */
    private String c_time = xiang.ai.chen2.ww.util.TimeUtils.formatDateByString(TimeUtils.getNowString(), "yyyy-MM-dd");

    /**
     * 获取列表
     */
    private void getlist() {
        // Date.getMonth is zero-based, so this log shows one less than the calendar month.
        LogUtils.e("月份=====" + rightNow.getTime().getMonth() + "\n天" + xiang.ai.chen2.ww.util.TimeUtils.getTimeByFormat(rightNow.getTime(), "yyyy-MM-dd"));

        if (chooseType == ChooseType.DAY) {
            c_time = xiang.ai.chen2.ww.util.TimeUtils.getTimeByFormat(rightNow.getTime(), "yyyy-MM-dd");
        } else {
            c_time = xiang.ai.chen2.ww.util.TimeUtils.getTimeByFormat(rightNow.getTime(), "yyyy-MM") + "-00";
        }
        LogUtils.e(c_time);
        xRefreshLayout.start();
    }

    /**
     * 显示需要显示的Spit其他的都隐藏
     */
    private void showSpit(int index) {
        for (int i = 0; i < lvs.length; i++) {
            if (index != i) {
                // Only the chosen index is shown; each other underline is hidden with the circular
                // animation.
                CircularAnim.hide(lvs[i]).go();
            } else {
                CircularAnim.show(lvs[i]).go();
            }
        }
        CircularAnim.show(lvs[index]).go();
        // Reloads the same period. Success reads filtertype only when the response is delivered,
        // and onClick sets it right after this call returns.
        getlist();
    }

    @Override
    protected void Success(Dto<WalletDetailBean> dto) {
        // The header first shows total_money from the response map with two decimals.
        moneyRemain.setText(Util.formatMoney(dto.getDateMap().get("total_money").toString(), 2));

        List<WalletDetailBean> list = new ArrayList<>();
        // An empty sign matches every fee, since every string contains "", so ALL keeps each row.
        // INCOME keeps fees containing "+", and OUT keeps those containing "-".
        String sign = "";
        if (filtertype == FILTERTYPE.INCOME) {
            sign = "+";
        }
        if (filtertype == FILTERTYPE.OUT) {
            sign = "-";
        }
        double money = 0;
        for (WalletDetailBean bean : dto.getDataList()) {
            if (bean.getData_fee().contains(sign)) {
                list.add(bean);
                // Both signs are stripped before parsing, so the sum adds magnitudes. For example,
                // fees "-3" and "-4.5" add to 7.5, and the OUT header shows "-" before the
                // formatted 7.5.
                money = money + Double.parseDouble(bean.getData_fee().replace("+", "").replaceAll("-", ""));
            }
        }
        // For a filtered view the header replaces total_money with the signed sum, formatted as
        // total_money is, for example "+15.5".
        if (filtertype!=FILTERTYPE.ALL){
           moneyRemain.setText(sign + Util.formatMoney(money + "", 2));
        }
        // The filtered rows go to the adapter, then the empty wrapper is notified so the list
        // redraws.
        adapter.addList(list);
        emptyWrapper.notifyDataSetChanged();
    }

    /**
     * DAY steps rightNow by one day and formats c_time as yyyy-MM-dd; MONTH steps it by one month
     * and uses the year-month with "-00".
     */
    enum ChooseType {
        MONTH,
        DAY
    }
    enum FILTERTYPE{
        ALL,//全部
        INCOME,//收入
        OUT;//支出

    }
}
