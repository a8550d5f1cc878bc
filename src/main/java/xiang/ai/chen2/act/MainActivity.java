/*
 * Runs the main screen: a pull-to-refresh list of locally stored push messages with the newest
 * notice on top, a driver stats header, buttons to start or stop accepting orders, and two
 * drawers, the left one for the user and the right one for chat conversations. initView builds
 * both lists, initListener wires the title icons, drawers and refresh, and initDate checks login
 * and starts the location service, the ad popup and the remote switch lookup. Each onResume starts
 * a refresh, re-syncs the user, reopens any unfinished order and sets the buttons from
 * accept_order_status. The drawerOpened flag is shared by the drawer listener, onResume and
 * onKeyDown.
 */
package xiang.ai.chen2.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.GetCallback;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.RefreshLayout.IRefreshLayout;
import com.example.x.util.Util;
import com.example.x.util.ViewUtil;
import com.hyphenate.chat.EMClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.wefor.circularanim.CircularAnim;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.account.LoginActivity;
import xiang.ai.chen2.act.downapk.DownApkActivity;
import xiang.ai.chen2.act.downapk.MyWebViewActivity;
import xiang.ai.chen2.act.driver.AcceptModeActivity;
import xiang.ai.chen2.act.map.MapActivity;
import xiang.ai.chen2.act.reward.RewardActivity;
import xiang.ai.chen2.ww.adapter.Messageadapter;
import xiang.ai.chen2.ww.adapter.SystemMessageAdapter;
import xiang.ai.chen2.ww.db.DBManager;
import xiang.ai.chen2.ww.entry.AdBean;
import xiang.ai.chen2.ww.entry.CloseleftDraw;
import xiang.ai.chen2.ww.entry.DrawerOpened;
import xiang.ai.chen2.ww.entry.Order;
import xiang.ai.chen2.ww.entry.UserMsg;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.map.LocationService;
import xiang.ai.chen2.ww.util.Constants;
import xiang.ai.chen2.ww.util.DialogUtil;
import xiang.ai.chen2.ww.util.JsonUtil;
import xiang.ai.chen2.ww.util.RxUtil;
import xiang.ai.chen2.ww.view.dialog.AdDialog;

public class MainActivity extends BaseActivity {
    /**
     * Intent extra key; initDate opens the left drawer only when its int value is 1 and ignores
     * any other value.
     */
    public static String OPENDRAWER = "OPENDRAWER";
    @BindView(R.id.startCar)
    TextView startCar;
    @BindView(R.id.startCaring)
    TextView startCaring;
    @BindView(R.id.endCar)
    TextView endCar;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xRefreshLayout)
    IRefreshLayout xRefreshLayout;
    @BindView(R.id.driver_comp_count)
    TextView driverCompCount;
    @BindView(R.id.complete_rate)
    TextView completeRate;
    /**
     * Adapter for the left-hand message list: rows from the local database, plus the newest notice
     * that getGongGao puts first.
     */
    private SystemMessageAdapter adapter;
    /** Chat conversations in the right drawer. */
    private Messageadapter messageadapter;
    /**
     * Preference store named by AD_LIST_SP; it holds the first-install flag and, under the key
     * AD_LIST_SP, the JSON history of popup ads.
     */
    private SPUtils sPUtils = SPUtils.getInstance(Constants.AD_LIST_SP);
    private AMapLocationClient mLocationClient;

    /**
     * True from onDrawerOpened until onDrawerClosed or the forced close for logged-out users;
     * while set, onResume skips its refresh and the back key closes drawers instead of exiting.
     */
    boolean drawerOpened;

    @Override
    protected int getLayooutid() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Only pull-to-refresh is used; every refresh reloads the whole message list.
        xRefreshLayout.setLoadMoreEnable(false);
        adapter = new SystemMessageAdapter();
        ViewUtil.initRecyclerView(this, recyclerView, false);
        recyclerView.setAdapter(adapter);

        // Swiping a message row opens a drawer instead of dragging the row (see SwipeCallback).
        ItemTouchHelper helper = new ItemTouchHelper(new SwipeCallback());
        helper.attachToRecyclerView(recyclerView);

        messageadapter = new Messageadapter();
        RecyclerView messageRecyclerView = findViewById(R.id.message_recyclerView);
        ViewUtil.initRecyclerView(this, messageRecyclerView, true);
        messageRecyclerView.setAdapter(messageadapter);
    }

    @Override
    protected void initListener() {
        // The right icon opens the chat drawer and the left icon opens the user drawer; the centre
        // logo gets no click handler.
        getRightTitleImage(R.mipmap.icon_message_blue, view -> drawerLayout.openDrawer(Gravity.RIGHT));
        getLeftTitleImage(R.mipmap.icon_mine_blue, view -> drawerLayout.openDrawer(Gravity.LEFT));
        getCenterTitleImage(R.mipmap.ic_logo, null);

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerOpened = true;
                // The left drawer is recognised by its view tag "LEFT"; any other drawer counts as
                // the right one and is given a new snapshot of all chat conversations.
                if (drawerView.getTag().equals("LEFT")) {
                    EventBus.getDefault().post(new DrawerOpened(1));
                } else {
                    EventBus.getDefault().post(new DrawerOpened(2));
                    messageadapter.addList(new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().values()));
                }
                // Logged-out users can still open a drawer, so it is closed at once, drawerOpened
                // is reset by hand because onDrawerClosed may not have run yet, and the login
                // screen is opened.
                if (null == getLoginUser()) {
                    drawerLayout.closeDrawers();
                    drawerOpened = false;
                    startActivity(LoginActivity.class);
                    ToastUtils.showShort("请先登录!");
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerOpened = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        xRefreshLayout.setRefreshListener(new IRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no logged-in user nothing loads at all, not even the local message list.
                if (getLoginUser() == null)
                    return;
                X.getApp()
                        .get_maintain_liushui_aut()
                        .compose(RxUtil.io_main())
                        .compose(bindToLifecycle())
                        .subscribe(new BaseSubscriber<Dto>(true) {
                            @Override
                            public void onSuccess(Dto dto) {
                                // Stats come from the dateMap: onlineNum and orderNum fill the
                                // first line, and liushuiNum (formatted by Util.formatMoney) and
                                // completeRate fill the second.
                                driverCompCount.setText("在线时长：" + dto.getDateMap().get("onlineNum") + "小时  接单： " + dto.getDateMap().get("orderNum"));
                                completeRate.setText("流水： " + Util.formatMoney((dto.getDateMap().get("liushuiNum")) + "", 1) + "元  成交率： " + dto.getDateMap().get("completeRate"));
                            }
                        });
                // These start as soon as the stats request is subscribed, not after it answers, so
                // the three loads run together.
                getPushMsgList();
                getGongGao();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private void getPushMsgList() {
        // The refresh animation is ended on both paths, including the early return when nobody is
        // logged in.
        if (EmptyUtils.isEmpty(getLoginUser())) {
            ViewUtil.endRefresh(xRefreshLayout);
            return;
        }
        // Messages are read from the local database, not the server, and the query runs on the
        // calling thread.
        List<UserMsg> list = DBManager.getInstance(getApplicationContext()).queryUserList();
        adapter.addList(list);
        ViewUtil.endRefresh(xRefreshLayout);
    }

    @Subscribe
    public void onMessageEvent(CloseleftDraw message) {
        drawerLayout.closeDrawers();
    }

    /**
     * 获取抽屉布局
     */
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    protected void initDate() {
        // Without a user the task is cleared, so Back cannot return here, and the location
        // service, ad popup and switch lookup are all skipped.
        if (getLoginUser() == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ToastUtils.showShort("请先登录!");
            return;
        }
        // An OPENDRAWER value of 1 opens the left drawer at start; a missing extra or any other
        // value leaves both drawers closed.
        if (getIntent().hasExtra(OPENDRAWER)) {
            if (1 == getIntent().getIntExtra(OPENDRAWER, 0))
                drawerLayout.openDrawer(Gravity.LEFT);
        }
        startService(new Intent(this, LocationService.class));
        getAD();
        // The WEB_INTRODUCES preference store is emptied on every start of this screen.
        SPUtils.getInstance(Constants.WEB_INTRODUCES).clear();

        first_install();
        // The ad request has already been sent at this point; the answer to this lookup may finish
        // the activity.
        getDataByLeancloudCd();
    }

    private void first_install() {
        // The flag is saved right after the dialog is shown, not when it is dismissed, so the
        // notice appears once even if the user leaves without closing it.
        if (EmptyUtils.isEmpty(sPUtils.getString(Constants.FIRST_INSTALL))) {
            DialogUtil.showDialog(this,
                    "温馨提示",
                    "请到安全中心关闭相应的省电策略,否则会导致app的各种异常！！！！！！\n使用中,请不要关闭手机屏幕!!",
                    "",
                    "",
                    null,
                    null);
            sPUtils.put(Constants.FIRST_INSTALL, Constants.FIRST_INSTALL);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While a drawer is open, resuming neither refreshes nor re-syncs the user.
        if (!drawerOpened) {
            xRefreshLayout.start();
            if (getLoginUser() != null) {
                // The order check and the button states run in UpdateUserInfo's callback, so they
                // read the user as it stands after that call.
                UpdateUserInfo(() -> {
                    getUnCompleteOrder();
                    if (EmptyUtils.isNotEmpty(getLoginUser())) {
                        // Status 1 shows the in-progress and stop buttons, and -2 shows the start
                        // button; any other value leaves the buttons unchanged. These are the
                        // codes startCar sends.
                        if (1 == getLoginUser().getAccept_order_status()) {
                            startCaring.setVisibility(View.VISIBLE);
                            endCar.setVisibility(View.VISIBLE);
                            startCar.setVisibility(View.GONE);

                        } else if (-2 == getLoginUser().getAccept_order_status()) {
                            startCaring.setVisibility(View.GONE);
                            endCar.setVisibility(View.GONE);
                            startCar.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }

    }

    private void getUnCompleteOrder() {
        X.getApp().app_orders_nocomp_list_aut()
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto<Order>>(true) {
                    @Override
                    public void onSuccess(Dto<Order> dto) {
                        // Only the first unfinished order is used; if there is one, MapActivity
                        // opens with its id on every resume that reaches this point.
                        if (dto.getDataList().size() > 0) {
                            Order order = dto.getDataList().get(0);
                            Bundle bundle = new Bundle();
                            bundle.putString(MapActivity.ORDERID, order.getOrder_id());
                            startActivity(MapActivity.class, bundle);
                        }
                    }
                });
    }

    private void getAD() {
        X.getApp().app_activity_tanchuang()
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto<UserMsg>>(true) {
                    @Override
                    public void onSuccess(Dto<UserMsg> dto) {
                        // The first list element is the popup ad; an empty list leaves msg null
                        // and nothing is stored or shown.
                        UserMsg msg = null;
                        if (dto.getDataList().size() > 0)
                            msg = dto.getDataList().get(0);
                        if (EmptyUtils.isNotEmpty(msg)) {
                            String stored = sPUtils.getString(Constants.AD_LIST_SP);
                            List<AdBean> list;
                            boolean show_ad = false, exist = false;
                            // Cases: empty history gives a new list and the ad is shown; an id
                            // already in the history is shown again, with its time renewed, only
                            // when the fit time span is non-empty; an id missing from a non-empty
                            // history is added without being shown this time.
                            if (EmptyUtils.isNotEmpty(stored)) {
                                list = JsonUtil.Object2List(stored, AdBean.class);
                                for (AdBean bean : list) {
                                    if (msg.getId().equals(bean.getId())) {
                                        exist = true;
                                        String span = TimeUtils.getFitTimeSpan(bean.getLastSeetime(), TimeUtils.getNowString(), 1);
                                        if (EmptyUtils.isNotEmpty(span)) {
                                            bean.setLastSeetime(TimeUtils.getNowString());
                                            show_ad = true;
                                        }
                                    }
                                }
                            } else {
                                list = new ArrayList<>();
                                show_ad = true;
                            }
                            if (!exist) {
                                list.add(new AdBean(msg.getId(), TimeUtils.getNowString()));
                            }
                            // At most one entry is added per call, so removing the oldest (first)
                            // keeps the stored history at 10 entries or fewer.
                            if (list.size() > 10) {
                                list.remove(0);
                            }
                            if (show_ad)
                                new AdDialog(MainActivity.this, msg).show();
                            // The history is written back on every call, shown or not, so new ids
                            // and renewed times are kept.
                            sPUtils.put(Constants.AD_LIST_SP, JsonUtil.ObjToString(list));
                        }
                    }
                });
    }

    @Override
    public void onMessageEvent(UserMsg message) {
        super.onMessageEvent(message);
        // Type 3 messages start a full refresh; all other types get only the base class handling.
        if (3 == message.getMsg_type()) {
            xRefreshLayout.start();
        }

    }

    public class SwipeCallback extends ItemTouchHelper.SimpleCallback {
        public SwipeCallback() {
            // Drag flags 0 turn dragging off; rows can be swiped left or right.
            super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // A right swipe opens the left drawer; any other direction, which here can only be
            // left, opens the right drawer.
            if (ItemTouchHelper.RIGHT == direction)
                drawerLayout.openDrawer(Gravity.LEFT);
            else
                drawerLayout.openDrawer(Gravity.RIGHT);

            // After the swipe, one value is emitted and handled on the main thread, so
            // getPushMsgList gives the adapter the stored rows again.
            Observable.create((ObservableEmitter<Integer> e) -> {
                e.onNext(0);
                e.onComplete();
            }).compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .timeout(300, TimeUnit.SECONDS)
                    .subscribe(a -> {
                        getPushMsgList();
                    });

        }
    }

    private void getDataByLeancloudCd() {
        // Reads one object of the LeanCloud "switch" class by a fixed object id; the callback runs
        // once the lookup ends, whether it succeeds or fails.
        AVQuery<AVObject> query = new AVQuery<>("switch");
        query.getInBackground("5c9d9b1242cda600688aef73", new GetCallback<AVObject>() {
            @Override
            public void done(final AVObject object, AVException e) {
                LogUtils.e("robin", object);
                // openUrl is checked first and wins over openUp; both branches open a screen with
                // the chosen url and finish this one, while a null object or two false flags leave
                // the screen as it is.
                if (object != null) {
                    if (object.getBoolean("openUrl")) {
                        String url = object.getString("url");
                        Intent intent = new Intent(MainActivity.this, MyWebViewActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                        MainActivity.this.finish();
                    } else if (object.getBoolean("openUp")) {
                        String urlUp = object.getString("urlUp");
                        Intent intent = new Intent(MainActivity.this, DownApkActivity.class);
                        intent.putExtra("url", urlUp);
                        startActivity(intent);
                        MainActivity.this.finish();
                    }
                }
            }
        });
    }


    @OnClick({R.id.startCar, R.id.map_tab, R.id.endCar, R.id.set_accept_mode, R.id.chongdan_tab})
    public void onClick(View view) {
        // startCar and endCar call the same method with opposite flags; the other ids only open
        // screens.
        switch (view.getId()) {
            case R.id.startCar:
                startCar(true);
                break;
            case R.id.endCar:
                startCar(false);
                break;
            case R.id.set_accept_mode:
                startActivity(AcceptModeActivity.class);
                break;
            case R.id.chongdan_tab:
                startActivity(RewardActivity.class);
                break;
            case R.id.map_tab:
                startActivity(MapActivity.class);
                break;
        }
    }

    private void startCar(boolean isStart) {
        // Needs a logged-in user; only driver_status 2 may change the accepting state, and any
        // other value just shows a toast.
        if (2 != getLoginUser().getDriver_status()) {
            ToastUtils.showShort("请先实名认证!");
            return;
        }
        // "1" starts accepting and "-2" stops it, the same values onResume reads back from
        // accept_order_status.
        X.getApp().app_shouchuche_aut(
                isStart ? "1" : "-2")
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true) {
                    @Override
                    public void onSuccess(Dto dto) {
                        ToastUtils.showShort(dto.getMsg());
                        // The buttons are animated only after the user has been re-synced, with
                        // start and stop showing opposite sets.
                        UpdateUserInfo(() -> {
                            if (isStart) {
                                CircularAnim.show(startCaring).go();
                                CircularAnim.show(endCar).go();
                                CircularAnim.hide(startCar).go();
                            } else {
                                CircularAnim.hide(startCaring).go();
                                CircularAnim.hide(endCar).go();
                                CircularAnim.show(startCar).go();
                            }
                        });

                    }
                });
    }

    /**
     * -1 means no earlier Back press; the first press always gives a gap over 2000 ms, so it only
     * arms the exit.
     */
    long exitTime = -1;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long currentTime = System.currentTimeMillis();
        // Example: a press at 10000 ms sets exitTime to 10000 and shows the hint; a press at 11500
        // gives 1500 < 2000 and exits, while one at 12500 gives 2500 and arms again. Back is
        // always consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerOpened)
                drawerLayout.closeDrawers();
            else if ((currentTime - exitTime) < 2000)
                AppUtils.exitApp();
            else {
                exitTime = currentTime;
                SnackbarUtils.with(drawerLayout).setMessage("再按一次退出").show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void onMessageEvent(String message) {
        // "changed_mode" re-syncs the user with no callback, so the buttons are not touched.
        if (message.equals("changed_mode")) UpdateUserInfo(null);
    }

    protected void getGongGao() {
        // Loads notices for the current city code; here lifecycle binding is applied before
        // io_main, unlike the other requests.
        X.getApp()
                .app_msg_msgs(App.getInstance().getCurrentCityCode())
                .compose(bindToLifecycle())
                .compose(RxUtil.io_main())
                .subscribe(new BaseSubscriber<Dto<UserMsg>>(false) {
                    @Override
                    public void onSuccess(Dto<UserMsg> dto) {
                        if (dto.getDataList().size() > 0) {
                            // Only the title and add time of the newest notice are copied into a
                            // new UserMsg, which is put at the top of the list.
                            UserMsg msg = new UserMsg();
                            msg.setMsg_title(dto.getDataList().get(0).getMsg_title());
                            msg.setMsg_addtime(dto.getDataList().get(0).getMsg_addtime());
                            adapter.addFristItem(msg);
                        }
                    }
                });
    }
}
