/*
 * Walks the user down a car hierarchy one level at a time in a single list: brands, then models
 * fetched by parent id, then a fixed colour list. The depth of chooseCar drives the flow.
 * setChoosetype records the tapped item and restarts the refresh layout, and the refresh callback
 * then loads the list for that depth. Back navigation restores the cached list one level up and
 * lowers the depth. Names picked at depths 2 and 4 accumulate in ResultCar, which is handed to the
 * adapter on the colour level.
 */
package xiang.ai.chen2.act.realname;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.x.RefreshLayout.IRefreshLayout;
import com.example.x.click.BackClick;
import com.example.x.util.Util;
import com.example.x.util.ViewUtil;
import com.gjiazhe.wavesidebar.WaveSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.ww.adapter.SelectCarAdapter;
import xiang.ai.chen2.ww.entry.CarBean;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.ErrorTips;
import xiang.ai.chen2.ww.util.PinyinComparator;
import xiang.ai.chen2.ww.util.RxUtil;

public class SelectCarListActivity extends BaseActivity {
    @BindView(R.id.xRefreshLayout)
    IRefreshLayout   xRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView     recyclerView;
    @BindView(R.id.side_bar)
    WaveSideBar      sideBar;
    private ImageView backBut;
    private SelectCarAdapter   adapter;
    private PinyinComparator   pinyinComparator;
    /**
     * Collects the selection across levels: the brand name at depth 2 and the type name at depth
     * 4. It is passed to the adapter only when colours are shown.
     */
    private CarBean            ResultCar         = new CarBean();
    /**
     * Per-depth copies of the lists shown, so onKeyBack can restore the previous level without a
     * new request. Each number matches the depth at which the list was loaded, e.g. history_cars2
     * holds the list fetched while chooseCar had depth 2.
     */
    private List<CarBean>      history_cars1     = new ArrayList<>();
    private List<CarBean>      history_cars2     = new ArrayList<>();
    private List<CarBean>      history_cars3     = new ArrayList<>();
    private List<CarBean>      history_cars4     = new ArrayList<>();
    private List<CarBean>      history_cars5     = new ArrayList<>();

    /**
     * Null until the first tap. onKeyBack lowers its depth in place, so it also records the
     * current level.
     */
    private CarBean            chooseCar;
    /**
     * Receives the tapped item. Depth 2 records a brand name and depth 4 a type name; then start()
     * triggers onRefresh, which loads the next list. Example: a brand at depth 2 stores its name,
     * and getModelsList fetches its children.
     */
    public void setChoosetype(CarBean carBean){
        this.chooseCar = carBean;
        if(2 == carBean.getDepth()){
            ResultCar.setCar_pinpai(chooseCar.getName());
        }else if(4 == carBean.getDepth()){
            ResultCar.setCar_type(chooseCar.getName());
        }
        xRefreshLayout.start();
    }


    @Override
    protected int getLayooutid() {
        return R.layout.act_select_car;
    }

    @Override
    protected void initView() {
        setTitle("选择车型");
        getLeftTitleImage(R.mipmap.ic_arr_left_white, new BackClick(this));
        ViewUtil.initRecyclerView(this, recyclerView, false);
        adapter = new SelectCarAdapter();
        recyclerView.setAdapter(adapter);
        xRefreshLayout.setLoadMoreEnable(false);
        pinyinComparator = new PinyinComparator();
        sideBar.setTextColor(getResources().getColor(R.color.color_999999));
        sideBar.setTextSize(Util.px2dip(this, 48));
        // This title image's listener goes to onKeyBack, matching the hardware back handling in
        // onKeyDown.
        backBut = getLeftTitleImage(R.mipmap.ic_arr_left_gray,v -> onKeyBack());
    }

    @Override
    protected void initListener() {
        // Refresh is the single loading entry. A null chooseCar or depth 1 loads brands, depths 2
        // to 4 load models, and depth 5 shows colours. Any other depth loads nothing, and
        // refreshCompleted is not called.
        xRefreshLayout.setRefreshListener(new IRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(null != chooseCar) {
                    if (chooseCar.getDepth() == 1) {
                        getBrandList();
                    } else if (chooseCar.getDepth() == 2 || chooseCar.getDepth() == 3 ||
                            chooseCar.getDepth() == 4){
                        getModelsList();
                    }else if(chooseCar.getDepth() == 5){
                        getColorsList();
                    }
                }else {
                    getBrandList();
                }

            }

            @Override
            public void onLoadMore() {

            }
        });

        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Scans the current list for the first item whose initial equals the tapped letter
                // and scrolls it to the top; with no match nothing moves. It relies on the sort
                // getBrandList applies before filling the list.
                for(int i = 0; i < adapter.getList().size(); i++){
                    if(adapter.getList().get(i).getInitial().equals(index)){
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });

    }

    /**
     * Colours are built locally with no request. setLast(true) marks this as the final level for
     * the adapter, and both loading states are completed directly.
     */
    private void getColorsList() {
        history_cars5.clear();
        history_cars5.add(new CarBean("白色"));
        history_cars5.add(new CarBean("黑色"));
        history_cars5.add(new CarBean("银色"));
        history_cars5.add(new CarBean("灰色"));
        history_cars5.add(new CarBean("金色"));
        history_cars5.add(new CarBean("蓝色"));
        history_cars5.add(new CarBean("紫色"));
        history_cars5.add(new CarBean("棕色"));
        history_cars5.add(new CarBean("绿色"));
        history_cars5.add(new CarBean("粉色"));
        history_cars5.add(new CarBean("黄色"));
        adapter.setResultCar(ResultCar);
        adapter.setLast(true);
        adapter.addList(history_cars5);
        xRefreshLayout.loadMoreCompleted();
        xRefreshLayout.refreshCompleted();


    }

    /**
     * Hides the letter index, which is built only for brands, then requests the children of
     * chooseCar by its id.
     */
    private void getModelsList() {
        sideBar.setVisibility(View.GONE);
        // refreshCompleted runs after either success or error, so loading always ends.
        X.getCarApp().car_carlist(chooseCar.getId(),"YOUR_CAR_API_KEY")
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .doAfterTerminate(()->xRefreshLayout.refreshCompleted())
                .subscribe(base -> {
                    // Sorted before caching so a restored level keeps the same order. The result
                    // is stored under the current depth, e.g. depth 3 into history_cars3. On error
                    // it is only printed, and the previous list stays shown.
                    Collections.sort(base.getResult(), pinyinComparator);
                    if(chooseCar.getDepth() == 2){
                        history_cars2.clear();
                        history_cars2.addAll(base.getResult());
                    }else if(chooseCar.getDepth() == 3){
                        history_cars3.clear();
                        history_cars3.addAll(base.getResult());
                    }else if(chooseCar.getDepth() == 4){
                        history_cars4.clear();
                        history_cars4.addAll(base.getResult());
                    }
                    adapter.addList(base.getResult());

                },e -> e.printStackTrace());
    }

    @Override
    protected void initDate() {
        // chooseCar is still null at this point, so the first refresh fetches brands.
        xRefreshLayout.start();
    }

    private void getBrandList() {
        sideBar.setVisibility(View.VISIBLE);
        X.getCarApp().car_brand("YOUR_CAR_API_KEY")
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .doAfterTerminate(()->xRefreshLayout.refreshCompleted())
                .subscribe(base -> {
                    // Index letters are collected in first-seen order from the sorted list and
                    // deduplicated with contains; e.g. initials A, A, B, D give [A, B, D].
                    Collections.sort(base.getResult(), pinyinComparator);
                    adapter.addList(base.getResult());
                    history_cars1.clear();
                    history_cars1.addAll(base.getResult());
                    List<String> initialList = new ArrayList<>();
                    for(CarBean carbean : base.getResult()){
                        if(!initialList.contains(carbean.getInitial())){
                            initialList.add(carbean.getInitial());
                        }
                    }
                    String[] arr = initialList.toArray(new String[initialList.size()]);
                    sideBar.setIndexItems(arr);
                },e -> ToastUtils.showShort(ErrorTips.handleException(e).message));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so it steps up one level instead of closing the screen at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onKeyBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onKeyBack() {
        // At a depth d above 1, the cached list for depth d-1 is shown, so depth 3 brings back
        // history_cars2. With no selection, or at depth 1, the screen finishes.
        if(null != chooseCar && 1 != chooseCar.getDepth()){
            if( 2 == chooseCar.getDepth()){
                adapter.addList(history_cars1);
            }else if(3 == chooseCar.getDepth()){
                adapter.addList(history_cars2);
            }else if(4 == chooseCar.getDepth()){
                adapter.addList(history_cars3);
            }else if(5 == chooseCar.getDepth()){
                adapter.addList(history_cars4);
            }

        }else{
            finish();
        }
        // The depth is then lowered by one, and the side bar shows only when the result is 1, e.g.
        // going from 2 to 1 restores brands with their index. At depth 1 this still runs after
        // finish(), taking the depth to 0.
        if(null != chooseCar) {
            chooseCar.setDepth(chooseCar.getDepth() - 1);
            sideBar.setVisibility(chooseCar.getDepth() == 1 ? View.VISIBLE : View.GONE);
        }
        // Any backward step leaves the colour level, so the adapter is told this is no longer the
        // last list.
        adapter.setLast(false);

    }
}
