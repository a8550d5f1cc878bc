/*
 * Closes any subclass screen when a BindAliPaySuccess event reaches onMessageEvent, so the binding
 * steps can all end together.
 */
package xiang.ai.chen2.act.walete;

import org.greenrobot.eventbus.Subscribe;

import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.ww.entry.BindAliPaySuccess;

public abstract class BaseBindActivity extends BaseActivity {

    @Subscribe
    public void onMessageEvent(BindAliPaySuccess event) {
        finish();
    }
}
