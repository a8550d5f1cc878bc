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
    private boolean foreground;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayooutid());
        unbinder = ButterKnife.bind(this);
        mContext = this;
        initView();
        initListener();
        initDate();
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

    public <T extends View> T fd(int id) {
        return findViewById(id);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public Driver getUser_2() {
        return App.getInstance().getUser_2();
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
        X.getApp().app_my_info_aut()
                .compose(RxUtil.io_main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseSubscriber<Dto<Driver>>(false) {
                    @Override
                    public void onSuccess(Dto<Driver> dto) {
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
        SPUtils sPUtils = SPUtils.getInstance(Constants.WEB_INTRODUCES);
        String s = sPUtils.getString(Constants.WEB_INTRODUCES);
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
                        sPUtils.clear();
                        sPUtils.put(Constants.WEB_INTRODUCES, JsonUtil.ObjToString(dto.getDataList()));
                        openWebIntroduce(dto.getDataList(), key, title);
                    }
                });
    }

    private void openWebIntroduce(List<SystemConfig> configs, String key, String title) {
        for (SystemConfig config : configs) {
            if (key.equals(config.getConfig_key())) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra(WebViewActivity.FUWEBEN, config.getConfig_value());
                intent.putExtra("TITLE", title);
                startActivity(intent);
                return;
            }
        }
    }

    //头部图片
    public ImageView getLeftTitleImage(int imgSrc, View.OnClickListener listener) {
        ImageView retImgView = null;
        // A resource id of 0 or less leaves the view unchanged and returns null.
        if (imgSrc > 0) {
            ImageView leftImageView = findViewById(R.id.left_imageview);
            leftImageView.setVisibility(View.VISIBLE);
            leftImageView.setImageResource(imgSrc);
            // A null listener keeps whatever listener the view already had.
            if (null != listener) {
                leftImageView.setOnClickListener(listener);
            }
            retImgView = leftImageView;
        }
        return retImgView;
    }

    public TextView getLeftTitleText(String strTitle, View.OnClickListener listener) {
        TextView retTextView = null;
        // A null or empty title leaves the view unchanged and returns null.
        if (!TextUtils.isEmpty(strTitle)) {
            TextView leftTextView = findViewById(R.id.left_textview);
            leftTextView.setVisibility(View.VISIBLE);
            leftTextView.setText(strTitle);
            if (null != listener) {
                leftTextView.setOnClickListener(listener);
            }
            retTextView = leftTextView;
        }
        return retTextView;
    }

    public ImageView getCenterTitleImage(int imgSrc, View.OnClickListener listener) {
        ImageView retImgView = null;
        if (imgSrc > 0) {
            ImageView centerImageView = findViewById(R.id.center_imageview);
            centerImageView.setVisibility(View.VISIBLE);
            centerImageView.setImageResource(imgSrc);
            if (null != listener) {
                centerImageView.setOnClickListener(listener);
            }
            retImgView = centerImageView;
        }
        return retImgView;
    }

    public TextView getCenterTitleText(String strTitle, View.OnClickListener listener) {
        TextView retTextView = null;
        if (!TextUtils.isEmpty(strTitle)) {
            TextView centerTextView = findViewById(R.id.center_textview);
            centerTextView.setVisibility(View.VISIBLE);
            centerTextView.setText(strTitle);
            if (null != listener) {
                centerTextView.setOnClickListener(listener);
            }
            retTextView = centerTextView;
        }
        return retTextView;
    }

    public ImageView getRightTitleImage(int imgSrc, View.OnClickListener listener) {
        ImageView retImgView = null;
        if (imgSrc > 0) {
            ImageView rightImageView = findViewById(R.id.right_imageview);
            rightImageView.setVisibility(View.VISIBLE);
            rightImageView.setImageResource(imgSrc);
            if (null != listener) {
                rightImageView.setOnClickListener(listener);
            }
            retImgView = rightImageView;
        }
        return retImgView;
    }

    public TextView getRightTitleText(String strTitle, View.OnClickListener listener) {
        TextView retTextView = null;
        if (!TextUtils.isEmpty(strTitle)) {
            TextView rightTextView = findViewById(R.id.right_textview);
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(strTitle);
            if (null != listener) {
                rightTextView.setOnClickListener(listener);
            }
            retTextView = rightTextView;
        }
        return retTextView;
    }

    //设置中间的title
    public void setTitle(String txt) {
        getCenterTitleText(txt, null);
    }
}
