/*
 * Lets the user pick a place by searching AMap points of interest, and change the city those
 * searches are limited to. Two modes share one screen. Position mode shows the POI list:
 * SearchBound or SearchName start an async query, and the results come back through onPoiSearched
 * into SelectPosAdapter. City mode shows the open-city list, fetched from the server and filtered
 * by the text in cityEdit. ShowRealse switches between the modes. Every search reads cittName and
 * nowLatLonPoint; the field initializer and initDate seed them from App's current city, and
 * onMessageEvent replaces them when a ChangeCityBean arrives.
 */
package xiang.ai.chen2.act.driver;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.example.x.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.App;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.ww.adapter.OpenAdapter;
import xiang.ai.chen2.ww.adapter.SelectPosAdapter;
import xiang.ai.chen2.ww.entry.ChangeCityBean;
import xiang.ai.chen2.ww.entry.city.Property;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.map.MapUtil;
import xiang.ai.chen2.ww.util.InputManagerTools;
import xiang.ai.chen2.ww.util.RxUtil;
import xiang.ai.chen2.ww.view.ClearEditText;

/**
 * 选择出发目的地位置
 */
public class SelectPositionActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.city_edit)
    ClearEditText cityEdit;
    @BindView(R.id.recyclerView_city)
    RecyclerView recyclerViewCity;
    @BindView(R.id.pos_container)
    NestedScrollView posContainer;
    @BindView(R.id.see_city_container)
    LinearLayout seeCityContainer;
    @BindView(R.id.city_NestedScrollView)
    NestedScrollView cityNestedScrollView;
    @BindView(R.id.now_ciyt)
    TextView nowCiyt;
    @BindView(R.id.seleced_city)
    TextView selecedCity;
    private SelectPosAdapter adapter;
    private OpenAdapter openadapter;
    private String cittName;//搜索城市名称
    /**
     * Evaluated when the activity object is constructed, before initDate runs, so App's current
     * city must already hold coordinates at that point.
     */
    private LatLonPoint nowLatLonPoint = new LatLonPoint(App.getInstance().getCurrentCity().getLatitude(), App.getInstance().getCurrentCity().getLongitude());//当前城市的坐标经纬度

    /**
     * --------------------------------------------
     * 初始化 监听
     */

    @Override
    protected void initView() {
        // adapter is filled by onPoiSearched with POI results; openadapter is filled by
        // getOpenCityList with the server's city list.
        adapter = new SelectPosAdapter();
        ViewUtil.initRecyclerView(SelectPositionActivity.this, recyclerView, false);
        ViewUtil.initRecyclerView(SelectPositionActivity.this, recyclerViewCity, false);
        recyclerView.setAdapter(adapter);
        openadapter = new OpenAdapter(false);
        recyclerViewCity.setAdapter(openadapter);
    }

    @Override
    protected void initListener() {
        //客户端的enter和右下角的search对应
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search key runs the keyword search when the trimmed text is non-blank
                // and falls back to the nearby search when it is blank. Returning true consumes
                // the action; any other action returns false and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputManagerTools.getInstances(SelectPositionActivity.this).hideSoftInput(cityEdit);
                    if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                        SearchName();
                    } else {
                        SearchBound();
                    }
                    return true;
                }
                return false;
            }
        });
        //对输入框state监听
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.e(s);
                // Fires on every change, so each keystroke starts a new async POI search. Unlike
                // the IME handler, this checks the untrimmed text, so input of only spaces runs
                // SearchName, which then queries with an empty keyword.
                if (!TextUtils.isEmpty(s))
                    SearchName();
                else
                    SearchBound();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //对输入框state监听
        cityEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank input does nothing but is still consumed. The actual filtering happens
                    // later, in the callback of getOpenCityList.
                    if (EmptyUtils.isNotEmpty(cityEdit.getText().toString().trim())) {
                        InputManagerTools.getInstances(SelectPositionActivity.this).hideSoftInput(cityEdit);
                        getOpenCityList();
                    }
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * 搜索
     */
    private void SearchBound() {
        // Empty keyword and type, limited to cittName: asks for POIs within 10000 m of
        // nowLatLonPoint, first page of 30 items. Results arrive later in onPoiSearched through
        // the listener set below.
        PoiSearch.Query mypoiQuery = new PoiSearch.Query("", "", cittName);
        PoiSearch poiSearch = new PoiSearch(this, mypoiQuery);
        PoiSearch.SearchBound mBound = new PoiSearch.SearchBound(nowLatLonPoint, 10000);
        poiSearch.setBound(mBound);
        mypoiQuery.setPageSize(30);
        mypoiQuery.setPageNum(1);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * 本地搜索
     */
    private void SearchName() {
        // Same query shape as SearchBound, but the trimmed search text is the keyword and the
        // radius is 100000 m (100 km), ten times the nearby radius.
        PoiSearch.Query mypoiQuery = new PoiSearch.Query(searchEdit.getText().toString().trim(), "", cittName);
        mypoiQuery.setPageSize(30);
        mypoiQuery.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(this, mypoiQuery);
        PoiSearch.SearchBound mBound = new PoiSearch.SearchBound(nowLatLonPoint, 100000);
        poiSearch.setBound(mBound);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * ——————————————————————————————————————————
     * <p>
     * 初始化 数据
     */
    @Override
    protected void initDate() {
        // cittName must be set before SearchBound so that the first nearby search is limited to
        // the current city.
        cittName = App.getInstance().getCurrentCity().getCity();
        SearchBound();
        selecedCity.setText(cittName);
        nowCiyt.setText("当前城市:" + cittName);
    }

    @Override
    protected int getLayooutid() {
        return R.layout.act_edit_position;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 点击事件
     * @param view
     */
    @OnClick({R.id.cancel, R.id.see_city_container, R.id.now_ciyt})
    public void Click(View view) {
        // see_city_container hides the keyboard and opens city mode; now_ciyt returns to position
        // mode; cancel closes the screen.
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.see_city_container:
                InputManagerTools.getInstances(this).hideSoftInput(searchEdit);
                ShowRealse(false);
                break;
            case R.id.now_ciyt:
                ShowRealse(true);
                break;
        }
    }


    /**
     * 获取开通城市
     */
    private void getOpenCityList() {
        // The adapter gets the key from the text at call time. The filter below reads cityEdit
        // again when the response arrives, so it uses whatever has been typed by then.
        openadapter.setSearchkey(cityEdit.getText().toString().trim());
        X.getBaseApp().app_open_city_list()
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto<Property>>(true) {
                    @Override
                    public void onSuccess(Dto<Property> dto) {
                        // Keeps only cities whose area_name contains the trimmed text; for
                        // example, typing 州 keeps 广州 and 杭州 but drops 北京. Blank text passes the
                        // whole list through, as when ShowRealse(false) opens city mode.
                        if (EmptyUtils.isNotEmpty(cityEdit.getText().toString().trim())) {
                            List<Property> mList = new ArrayList<>();
                            for (Property city : dto.getDataList()) {
                                if (city.getArea_name().contains(cityEdit.getText().toString().trim()))
                                    mList.add(city);
                            }
                            openadapter.addList(mList);
                        } else {
                            openadapter.addList(dto.getDataList());
                        }
                    }
                })
        ;
    }

    /**
     * 显示隐藏
     *
     * @param showPosition true 显示：在输入框
     */
    private void ShowRealse(boolean showPosition) {
        // true gives position mode: the see_city_container row and the POI list are visible, and
        // the city input and city list are gone. false gives the reverse, plus a fresh open-city
        // fetch and focus on cityEdit.
        seeCityContainer.setVisibility(showPosition ? View.VISIBLE : View.GONE);
        posContainer.setVisibility(showPosition ? View.VISIBLE : View.GONE);
        cityEdit.setVisibility(!showPosition ? View.VISIBLE : View.GONE);
        cityNestedScrollView.setVisibility(showPosition ? View.GONE : View.VISIBLE);
        if (!showPosition) {
            getOpenCityList();
            cityEdit.requestFocus();
        } else {
            searchEdit.requestFocus();
        }
        // Both modes refresh the two city labels from cittName, so after onMessageEvent they show
        // the newly chosen city.
        nowCiyt.setText("当前城市:" + cittName);
        selecedCity.setText(cittName);
        // If searchEdit held text, clearing it fires the TextWatcher, which with empty text runs
        // SearchBound using the current cittName and nowLatLonPoint.
        searchEdit.setText("");
    }

    /**
     * 搜索列表
     *
     * @param poiResult
     * @param i
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A missing result returns here and leaves the list as it was; an empty one empties it.
        if (poiResult == null) {
            return;
        }
        // The key is updated only when the box has text, so after the box is cleared the adapter
        // keeps its previous key.
        if (EmptyUtils.isNotEmpty(searchEdit.getText()))
            adapter.setSearchkey(searchEdit.getText().toString().trim());
        adapter.addList(poiResult.getPois());
    }

    /**
     * 搜索选择项
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Runs on the main thread when a ChangeCityBean is posted through EventBus. cittName changes
     * at once. Updating nowLatLonPoint and switching back to position mode wait until MapUtil has
     * turned the city name into coordinates, so searches started afterwards are centered on the
     * new city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeCityBean changeCityBean) {
        cittName = changeCityBean.getProperty().getArea_name();
        InputManagerTools.getInstances(SelectPositionActivity.this).hideSoftInput(cityEdit);
        MapUtil.instance.getLatlongByName(SelectPositionActivity.this, cittName, latLonPoint -> {
            nowLatLonPoint = new LatLonPoint(latLonPoint.latitude, latLonPoint.longitude);
            //选择的地址
            ShowRealse(true);
        });
    }
}
