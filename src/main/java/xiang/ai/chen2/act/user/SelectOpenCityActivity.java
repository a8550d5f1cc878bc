/*
 * Shows the open cities returned by app_open_city_list in a refreshable list and lets the user
 * filter them or pick the located city. The base list activity loads data through provideDatas and
 * calls Success. The first Success copies the full list into propertyList, and every later search
 * filters that copy in memory and pushes the matches into openadapter. Picking the current city
 * posts a ChangeCityBean on the default EventBus and closes the screen.
 */
package xiang.ai.chen2.act.user;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.example.x.RefreshLayout.IRefreshLayout;
import com.example.x.adapter.BaseAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.App;
import xiang.ai.chen2.act.BaseListActivity;
import xiang.ai.chen2.ww.adapter.OpenAdapter;
import xiang.ai.chen2.ww.entry.ChangeCityBean;
import xiang.ai.chen2.ww.entry.city.Property;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.InputManagerTools;
import xiang.ai.chen2.ww.view.ClearEditText;

public class SelectOpenCityActivity extends BaseListActivity<Property> {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xRefreshLayout)
    IRefreshLayout xRefreshLayout;
    @BindView(R.id.now_ciyt)
    TextView nowCiyt;
    @BindView(R.id.search_edit)
    ClearEditText searchEdit;
    @BindView(R.id.cancel)
    TextView cancel;

    /**
     * Kept alongside the base adapter so Search can set the highlight key and replace the rows
     * directly.
     */
    private OpenAdapter openadapter;

    @Override
    protected int getLayooutid() {
        return R.layout.act_open_city;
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
    protected BaseAdapter<Property> initAdapter() {
        openadapter = new OpenAdapter(true);
        return openadapter;
    }

    @Override
    protected Observable<Dto<Property>> provideDatas(int page) {
        // The page number is ignored: every call asks for the whole city list, which is why
        // load-more is switched off in initView.
        return X.getBaseApp().app_open_city_list();
    }

    @Override
    protected void initView() {
        // Set before super.initView() so the base setup sees it when it builds the list.
        addItemDecoration = true;
        super.initView();
        xRefreshLayout.setLoadMoreEnable(false);
    }

    @Override
    protected void initListener() {

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled; returning false for other actions lets the
                // editor apply its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputManagerTools.getInstances(SelectOpenCityActivity.this).hideSoftInput(searchEdit);
                    Search(searchEdit.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Filters on every keystroke with the raw text; Search does its own trimming.
                Search(sequence.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initDate() {
        super.initDate();
        nowCiyt.setText("当前定位城市     " + App.getInstance().getCurrentCity().getCity());
    }

    /**
     * An empty query hands control back to the refresh layout instead of filtering. Otherwise
     * matching is a case-sensitive substring test on the trimmed key: the key "zh" keeps
     * "Hangzhou" and "Guangzhou" but drops "Shanghai". If the raw text is not empty but trims to
     * "", contains("") keeps every city.
     */
    private void Search(String s) {
        if (EmptyUtils.isEmpty(s)) {
            xRefreshLayout.start();
        } else {
            List<Property> list = new ArrayList<>();
            openadapter.setSearchkey(s.trim());
            for (Property property : propertyList) {
                if (property.getArea_name().contains(s.trim())) {
                    list.add(property);
                }
            }
            openadapter.addList(list);
            // emptyWrapper from the base class is notified so that the shown list redraws with the
            // filtered rows.
            emptyWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Empty until the first successful load, so a search typed before then matches nothing.
     */
    private List<Property> propertyList = new ArrayList<>();
    /**
     * Cleared after the first Success, so later loads update the screen but never replace the list
     * that searches run on.
     */
    private boolean first = true;

    @Override
    protected void Success(Dto<Property> dto) {
        super.Success(dto);
        // keep the full list from the first load for local filtering
        if (first) {
            propertyList = dto.getDataList();
            first = false;
        }
    }


    @OnClick({R.id.now_ciyt, R.id.cancel})
    public void Cick(View view) {
        switch (view.getId()) {
            case R.id.now_ciyt:
                // Builds a Property from the app's located city code and name; the + "" turns each
                // value into a String. The event goes to ChangeCityBean subscribers, and then the
                // screen finishes.
                Property property = new Property();
                property.setArea_id(App.getInstance().getCurrentCityCode() + "");
                property.setArea_name(App.getInstance().getCurrentCity().getCity() + "");
                EventBus.getDefault().post(new ChangeCityBean(property));
                finish();
                break;
            case R.id.cancel:
                finish();
                break;
        }
    }


}
