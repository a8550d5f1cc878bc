package xiang.ai.chen2.act;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.avos.avoscloud.AVOSCloud;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonParseException;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.igexin.sdk.PushManager;
import com.zhy.autolayout.config.AutoLayoutConifg;

import org.greenrobot.eventbus.EventBus;

import xiang.ai.chen2.ww.db.DBManager;
import xiang.ai.chen2.ww.entry.CurrentCity;
import xiang.ai.chen2.ww.entry.UserMsg;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Driver;
import xiang.ai.chen2.ww.push.DemoPushService;
import xiang.ai.chen2.ww.push.GeTuiService;
import xiang.ai.chen2.ww.util.Constants;
import xiang.ai.chen2.ww.util.JsonUtil;

/**
 * Sets up the SDKs and keeps the session: the driver, the token, the located city and the order in
 * service. Push messages arrive here through sendMessage.
 */
public class App extends Application {
    private static App instance;

    private Driver user;
    private boolean userLoaded;
    private CurrentCity currentCity;
    private String serviceorderid = "";

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        AutoLayoutConifg.getInstance().useDeviceSize().init(this);
        PushManager.getInstance().initialize(this, DemoPushService.class);
        PushManager.getInstance().registerPushIntentService(this, GeTuiService.class);
        EMClient.getInstance().init(this, new EMOptions());
        AVOSCloud.initialize(this, "YOUR_LEANCLOUD_APP_ID", "YOUR_LEANCLOUD_APP_KEY");
    }

    /**
     * Called from the push service's worker thread; the message is handled on the main thread.
     * what 0: obj is the payload JSON (a UserMsg); what 1: obj is the client id.
     */
    public static void sendMessage(Message msg) {
        new Handler(Looper.getMainLooper(), m -> {
            getInstance().onPush(m.what, (String) m.obj);
            return true;
        }).sendMessage(msg);
    }

    private void onPush(int what, String data) {
        // what 1 is the client id, which LoginActivity reads from PushManager itself
        if (what == 1) return;
        UserMsg userMsg;
        try {
            userMsg = JsonUtil.StringToObj(data, UserMsg.class);
        } catch (JsonParseException e) {
            LogUtils.e("推送内容无法解析\n" + data);
            return;
        }
        if (userMsg == null || userMsg.getMsg_type() == null) return;
        if (getLoginUser() != null) userMsg.setDriver_id(getLoginUser().getDriver_id());
        // 5 and 7 are order offers shown by QiangDanDialog; the rest go on the message board
        if (userMsg.getMsg_type() != 5 && userMsg.getMsg_type() != 7)
            DBManager.getInstance(this).insertUser(userMsg);
        EventBus.getDefault().post(userMsg);
    }

    /**
     * The same instance every time until saveUser; null when logged out.
     */
    public Driver getLoginUser() {
        if (!userLoaded) {
            String s = SPUtils.getInstance().getString(Constants.SP_USER);
            user = EmptyUtils.isEmpty(s) ? null : JsonUtil.StringToObj(s, Driver.class);
            userLoaded = true;
        }
        return user;
    }

    /**
     * null logs out.
     */
    public void saveUser(Driver driver) {
        user = driver;
        userLoaded = true;
        if (driver == null) SPUtils.getInstance().remove(Constants.SP_USER);
        else SPUtils.getInstance().put(Constants.SP_USER, JsonUtil.ObjToString(driver));
    }

    public void saveToken(String token) {
        SPUtils.getInstance().put(Constants.SP_TOKEN, token);
    }

    public String getToken() {
        return SPUtils.getInstance().getString(Constants.SP_TOKEN);
    }

    public String getCurrentCityCode() {
        return SPUtils.getInstance().getString(Constants.CURRENT_CITY_CODE);
    }

    public void saveCurrentCityCode(String code) {
        SPUtils.getInstance().put(Constants.CURRENT_CITY_CODE, code);
    }

    /**
     * Before the first fix: the setting xiang.location ("lat,lng,city name,city code"), else Beijing.
     */
    public CurrentCity getCurrentCity() {
        if (currentCity == null) {
            String s = SPUtils.getInstance().getString(Constants.CURRENT_City);
            String[] location = System.getProperty("xiang.location", "").split(",");
            if (EmptyUtils.isNotEmpty(s))
                currentCity = JsonUtil.StringToObj(s, CurrentCity.class);
            else if (location.length >= 3)
                currentCity = new CurrentCity(Double.parseDouble(location[0].trim()), Double.parseDouble(location[1].trim()), location[2].trim());
            else
                currentCity = new CurrentCity(39.908823, 116.397470, "北京市");
        }
        return currentCity;
    }

    public void saveCurrentCity(CurrentCity city) {
        currentCity = city;
        SPUtils.getInstance().put(Constants.CURRENT_City, JsonUtil.ObjToString(city));
    }

    public String getServiceorderid() {
        return serviceorderid;
    }

    public void setServiceorderid(String serviceorderid) {
        this.serviceorderid = serviceorderid;
    }
}
