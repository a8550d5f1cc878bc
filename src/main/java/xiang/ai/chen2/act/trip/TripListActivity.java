/*
 * Shows a pull-to-refresh list of Order items by giving BaseListActivity<Order> its recycler view,
 * refresh layout, a TripAdapter and a per-page request. The base class drives loading through
 * provideDatas. Both the title arrow and the hardware back key go through Back, which opens
 * MainActivity instead of finishing this screen.
 */
package xiang.ai.chen2.act.trip;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import butterknife.BindView;

import com.example.x.RefreshLayout.IRefreshLayout;
import com.example.x.adapter.BaseAdapter;

import io.reactivex.Observable;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseListActivity;
import xiang.ai.chen2.act.MainActivity;
import xiang.ai.chen2.ww.adapter.TripAdapter;
import xiang.ai.chen2.ww.entry.Order;
import xiang.ai.chen2.ww.entry.UserMsg;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;

public class TripListActivity extends BaseListActivity<Order> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xRefreshLayout)
    IRefreshLayout xRefreshLayout;


    @Override
    protected void initListener() {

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
    protected BaseAdapter<Order> initAdapter() {
        return new TripAdapter();
    }

    @Override
    protected Observable<Dto<Order>> provideDatas(int index) {
        // The page index and the constant "30" are both passed as strings, so index 2 sends "2"
        // and "30".
        return X.getApp().app_history_order_list_aut("" + index, "30");
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("我的行程");
        // Same handler as the back key, so both ways of leaving this screen open MainActivity with
        // the drawer extra set.
        getLeftTitleImage(R.mipmap.ic_arr_left_gray, view -> Back());
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only KEYCODE_BACK is consumed. Other keys return false without reaching super.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            Back();
            return true;
        }
        return false;
    }

    private void Back(){
        Bundle bundle = new Bundle();
        // Stores the value 1 under MainActivity.OPENDRAWER in the extras passed to MainActivity.
        bundle.putInt(MainActivity.OPENDRAWER, 1);
        startActivity(MainActivity.class, bundle);
    }


    @Override
    public void onMessageEvent(UserMsg userMsg){
        super.onMessageEvent(userMsg);
        // Only message type 3 restarts the refresh layout. Any other type gets just the base class
        // handling.
        if(3 == userMsg.getMsg_type().intValue()){
            xRefreshLayout.start();
        }
    }

    @Override
    protected int provideNoDataViewId() {
        return 0;
    }

    @Override
    protected int getLayooutid() {
        return R.layout.act_trip_list;
    }
}
