/*
 * Base for fragments that inflate a layout, bind it with ButterKnife and then run the subclass
 * hooks initView, initListener and initData, in that order, inside onCreateView, optionally
 * registering with the default EventBus afterwards. The host is kept as a BaseActivity so the user
 * methods can delegate to it, and ViewPager visibility changes arrive through setUserVisibleHint
 * and are passed to onVisible or onInvisible. The title-bar helpers and startActivity overloads
 * look up fixed view ids in the inflated layout, so they work only after onCreateView has run.
 * onDestroy undoes the binding and the EventBus registration.
 */
package xiang.ai.chen2.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

import xiang.ai.chen2.R;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Driver;

public abstract class BaseFragment extends RxFragment {
    protected BaseActivity activity;
    public String tag;
    private View contentView;
    private Unbinder unbinder;
    protected boolean isVisible;
    protected boolean isPrepared;  //表示Fragment成功初始化
    /**
     * Read both at registration in onCreateView and at unregistration in onDestroy, so a subclass
     * must set it before onCreateView reaches that check (a field initializer or one of the init
     * hooks works) and leave it unchanged afterwards.
     */
    protected boolean useEventBus = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tag = getClass().getSimpleName();
        contentView = inflater.inflate(getLayoutResId(), container, false);
        // Binding comes before the init hooks so subclasses can use their bound fields inside
        // them; the Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, contentView);
        initView();
        initListener();
        initData();
        // Set only after all three hooks have returned, so a subclass can read it to tell whether
        // the views exist yet.
        isPrepared = true;
        // onCreateView can run again for the same fragment instance without onDestroy in between,
        // and EventBus throws when a subscriber registers twice, hence the isRegistered check.
        if (useEventBus && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        return contentView;
    }

    //同ViewPage结合使用
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // ViewPager adapters may call this before onCreateView, so onVisible or onInvisible can
        // run while contentView is still null; overrides that touch views should check isPrepared.
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 同ViewPage结合使用
     * 可见时调用
     */
    protected void onVisible() {
    }

    /**
     * 不可见时调用
     */
    protected void onInvisible() {
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that is not a BaseActivity throws ClassCastException here; getUser, saveUser and
        // UpdateUserInfo all depend on this field.
        this.activity = (BaseActivity) activity;
    }

    public <T extends View> T findView(int id) {
        // contentView is null until onCreateView, so an earlier call throws NullPointerException;
        // T is inferred at the call site, so a wrong view type fails at the caller's assignment.
        return contentView.findViewById(id);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    public void startActivity(Class<?> cls) {
        // Layouts containing left_textview go through the three-argument overload, which builds
        // its Intent from getActivity(); other layouts use getContext(). Either way cls starts
        // with no extras.
        if (findView(R.id.left_textview) != null) {
            startActivity(cls, null, findView(R.id.left_textview));
        } else {
            Intent intent = new Intent(getContext(), cls);
            startActivity(intent);
        }

    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        // Same branching as the one-argument overload; in both branches extras are added only when
        // bundle is non-null.
        if (findView(R.id.left_textview) != null) {
            startActivity(cls, bundle, findView(R.id.left_textview));
        } else {
            Intent intent = new Intent();
            intent.setClass(getContext(), cls);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }

    }

    public void startActivity(Class<?> cls, Bundle bundle, View view) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected abstract int getLayoutResId();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();


    //头部图片
    public ImageView getLeftTitleImage(int imgSrc, View.OnClickListener listener) {
        ImageView retImgView = null;
        // A resource id of 0 or below leaves the view untouched and returns null, so callers must
        // null-check. Otherwise the layout must contain left_imageview or this throws
        // NullPointerException. The other five title helpers follow the same pattern.
        if (imgSrc > 0) {
            ImageView leftImageView = findView(R.id.left_imageview);
            leftImageView.setVisibility(View.VISIBLE);
            leftImageView.setImageResource(imgSrc);
            if (null != listener) {
                leftImageView.setOnClickListener(listener);
            }

            retImgView = leftImageView;
        }

        return retImgView;
    }

    public TextView getLeftTitleText(String strTitle, View.OnClickListener listener) {
        TextView retTextView = null;
        // A null or empty title skips the view and returns null; a null listener keeps whatever
        // listener is already attached.
        if (!TextUtils.isEmpty(strTitle)) {
            TextView leftTextView = findView(R.id.left_textview);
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
            ImageView centerImageView = findView(R.id.center_imageview);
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
            TextView centerTextView = findView(R.id.center_textview);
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
            ImageView rightImageView = findView(R.id.right_imageview);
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
            TextView rightTextView = findView(R.id.right_textview);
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
        // Null or empty text leaves the current center title as it is.
        getCenterTitleText(txt, null);
    }

    /**
     * The default false means the key was not handled here; subclasses override to consume it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    protected Driver getUser() {
        // Relies on the activity stored in onAttach.
        return activity.getLoginUser();
    }

    protected void saveUser(Driver user) {
        activity .saveUser(user);
    }

    protected void UpdateUserInfo(BaseActivity.onUpdateUserInfoEndListener listener) {
        activity .UpdateUserInfo(listener);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife bindings created in onCreateView.
        unbinder.unbind();
        if (useEventBus)
            EventBus.getDefault().unregister(this);
    }
}
