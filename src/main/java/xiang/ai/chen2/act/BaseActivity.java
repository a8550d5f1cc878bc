/*
 * Gives every screen the same setup: layout, view binding, then the three init hooks, then
 * EventBus registration, with the matching teardown in onDestroy. It opens the order-offer dialog
 * for push messages, but only in the resumed activity. It also forwards the stored-driver calls to
 * App and loads config pages, from a prefs cache or from the server. The title-bar helpers show
 * and fill fixed views of the layout, so every layout using them must contain those ids.
 */
package xiang.ai.chen2.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SPUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import xiang.ai.chen2.R;
import xiang.ai.chen2.ww.entry.SystemConfig;
import xiang.ai.chen2.ww.entry.UserMsg;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Driver;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.Constants;
import xiang.ai.chen2.ww.util.JsonUtil;
import xiang.ai.chen2.ww.util.RxUtil;
import xiang.ai.chen2.ww.view.dialog.QiangDanDialog;

/**
 * Base for activities: sets the layout, binds it with ButterKnife and runs the init hooks in a
 * fixed order, then registers on EventBus. Holds the title-bar and user helpers.
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    protected Context mContext;
    // Set by some subclasses in initView; every activity is registered anyway, since this class
    // subscribes to the push messages itself.
    protected boolean useEventBus = false;
    private Unbinder unbinder;
    /**
     * True only between onResume and onPause, so at most the resumed activity reacts to an order
     * offer.
     */
    private boolean foreground;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before binding, and binding must happen before initView, so that
        // subclasses see their bound fields; subclasses may rely on initView, initListener and
        // initDate running in that order.
        setContentView(getLayooutid());
        unbinder = ButterKnife.bind(this);
        mContext = this;
        initView();
        initListener();
        initDate();
        // EventBus throws if the same object is registered twice, so the check guards against a
        // subclass that already registered itself.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    protected abstract int getLayooutid();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initDate();

    @Override
    protected void onResume() {
        super.onResume();
        foreground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        foreground = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Runs after super.onDestroy and clears every bound view field, so subclasses must finish
        // using their views before calling super.
        unbinder.unbind();
    }

    /**
     * Order offers (5 dispatched, 7 to grab) open in the foreground activity only.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserMsg msg) {
        if (foreground && (msg.getMsg_type() == 5 || msg.getMsg_type() == 7))
            new QiangDanDialog(this, msg).show();
    }

    /**
     * The return type is inferred from the assignment, so callers need no cast; a wrong type fails
     * with ClassCastException at the call site.
     */
    public <T extends View> T fd(int id) {
        return findViewById(id);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * A null bundle starts the activity without extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public Driver getLoginUser() {
        return App.getInstance().getLoginUser();
    }

    public void saveUser(Driver user) {
        App.getInstance().saveUser(user);
    }

    public interface onUpdateUserInfoEndListener {
        void onEnd();
    }

    /**
     * Reloads the driver from the server and saves it, then calls the listener (may be null).
     */
    public void UpdateUserInfo(onUpdateUserInfoEndListener listener) {
        // The request runs off the main thread, delivers on it, and is dropped if the activity is
        // destroyed first, so the listener never runs on a dead screen.
        X.getApp().app_my_info_aut()
                .compose(RxUtil.io_main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseSubscriber<Dto<Driver>>(false) {
                    @Override
                    public void onSuccess(Dto<Driver> dto) {
                        // The fresh driver replaces App's cached instance and the stored copy.
                        saveUser(dto.getDriver_info());
                        if (listener != null) listener.onEnd();
                    }
                });
    }

    /**
     * Opens the web page of a system config key. The config list is cached in the
     * "WEB_INTRODUCES" prefs, which MainActivity clears on each start.
     */
    public void getWebIntroduce(String key, String title) {
        // A separate prefs file named after the key is used, so clear() below wipes only this
        // cache.
        SPUtils sPUtils = SPUtils.getInstance(Constants.WEB_INTRODUCES);
        String s = sPUtils.getString(Constants.WEB_INTRODUCES);
        // A cache hit never calls the server, so a config change shows only after the cache is
        // cleared.
        if (EmptyUtils.isNotEmpty(s)) {
            openWebIntroduce(JsonUtil.Object2List(s, SystemConfig.class), key, title);
            return;
        }
        X.getBaseApp()
                .app_sys_getconfig(App.getInstance().getCurrentCityCode())
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto<SystemConfig>>(true) {
                    @Override
                    public void onSuccess(Dto<SystemConfig> dto) {
                        // The whole file is cleared before the new list is written, so only the
                        // latest list is kept.
                        sPUtils.clear();
                        sPUtils.put(Constants.WEB_INTRODUCES, JsonUtil.ObjToString(dto.getDataList()));
                        openWebIntroduce(dto.getDataList(), key, title);
                    }
                });
    }

    /**
     * Opens the first config whose key matches; if none match, nothing happens and no message is
     * shown.
     */
    private void openWebIntroduce(List<SystemConfig> configs, String key, String title) {
        for (SystemConfig config : configs) {
            // key is the receiver, so it must not be null, while a null config key simply does not
            // match.
            if (key.equals(config.getConfig_key())) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra(WebViewActivity.FUWEBEN, config.getConfig_value());
                intent.putExtra(WebViewActivity.TITLE, title);
                startActivity(intent);
                return;
            }
        }
    }

    //头部图片
    public ImageView getLeftTitleImage(int imgSrc, View.OnClickListener listener) {
        return titleImage(R.id.left_imageview, imgSrc, listener);
    }

    public ImageView getCenterTitleImage(int imgSrc, View.OnClickListener listener) {
        return titleImage(R.id.center_imageview, imgSrc, listener);
    }

    public ImageView getRightTitleImage(int imgSrc, View.OnClickListener listener) {
        return titleImage(R.id.right_imageview, imgSrc, listener);
    }

    public TextView getRightTitleText(String strTitle, View.OnClickListener listener) {
        return titleText(R.id.right_textview, strTitle, listener);
    }

    /**
     * As BaseFragment's title helpers: a resource id of 0 or less leaves the view unchanged and
     * returns null; a null listener keeps whatever listener the view already had.
     */
    private ImageView titleImage(int id, int imgSrc, View.OnClickListener listener) {
        if (imgSrc <= 0) return null;
        ImageView imageView = findViewById(id);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(imgSrc);
        if (null != listener) {
            imageView.setOnClickListener(listener);
        }
        return imageView;
    }

    /**
     * A null or empty title leaves the view unchanged and returns null.
     */
    private TextView titleText(int id, String strTitle, View.OnClickListener listener) {
        if (TextUtils.isEmpty(strTitle)) return null;
        TextView textView = findViewById(id);
        textView.setVisibility(View.VISIBLE);
        textView.setText(strTitle);
        if (null != listener) {
            textView.setOnClickListener(listener);
        }
        return textView;
    }

    //设置中间的title
    public void setTitle(String txt) {
        // A null listener leaves any click listener the centre title already had.
        titleText(R.id.center_textview, txt, null);
    }
}
