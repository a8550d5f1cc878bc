/*
 * Lists the logged-in user's cars in a pull-to-refresh RecyclerView. It supplies BaseListActivity
 * with the recycler, the refresh layout, a CarAdapter and a loader that fetches one page at a
 * time. The add button opens ChangeCarActivity in add mode. updateInfo refreshes the user data
 * first and then restarts the list load.
 */
package xiang.ai.chen2.act.mycar;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.x.RefreshLayout.IRefreshLayout;
import com.example.x.adapter.BaseAdapter;
import com.example.x.click.BackClick;

import io.reactivex.Observable;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseListActivity;
import xiang.ai.chen2.ww.adapter.CarAdapter;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.DriverCarMap;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;

public class CarListActivity extends BaseListActivity<DriverCarMap> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xRefreshLayout)
    IRefreshLayout xRefreshLayout;
    private CarAdapter adapter;

    @Override
    protected RecyclerView initRecyclerView() {
        return recyclerView;
    }

    @Override
    protected IRefreshLayout initIRefreshLayout() {
        return xRefreshLayout;
    }

    @Override
    protected BaseAdapter<DriverCarMap> initAdapter() {
        adapter = new CarAdapter();
        return adapter;
    }

    @Override
    protected Observable<Dto<DriverCarMap>> provideDatas(int page) {
        // Each page is requested with a fixed page size of 30, sent as a string, so page 2 covers
        // the next 30 cars after page 1.
        return X.getApp().app_mycar_list_aut(page, 30+"");
    }

    @Override
    protected int provideNoDataViewId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("我的车辆");
        getLeftTitleImage(R.mipmap.ic_arr_left_gray, new BackClick(this));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayooutid() {
        return R.layout.act_mycar_ist;
    }



    /**
     * Read from the logged-in user on every call, so the value reflects the latest UpdateUserInfo
     * result.
     */
    public long getCur_car_config() {
        return getLoginUser().getCur_car_config();
    }


    @OnClick(R.id.addnew)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.addnew: {
                Bundle bundle = new Bundle();
                // No MYCAR extra is passed, so ChangeCarActivity starts with an empty form and,
                // after uploading the photos, creates the car through AddCar.
                bundle.putString(ChangeCarActivity.TITLE, "新增车辆");
                startActivity(ChangeCarActivity.class, bundle);
                break;
            }
        }
    }


    public void updateInfo() {
        // The reload starts only in the callback, after the user info has been refreshed.
        UpdateUserInfo(() -> xRefreshLayout.start());
    }
}
