/*
 * Lazily builds one Retrofit proxy per service interface, each on its own base address, which
 * url() can redirect to another server through a system property. The four getters share the
 * X.class lock and all go through xRetrofit. Each getter passes its base to init and then creates
 * its service from getInstance, so a proxy is built right after its own base was set.
 */
package xiang.ai.chen2.ww.http;

import xiang.ai.chen2.act.App;
import xiang.ai.chen2.ww.http.rx_retrofit.xRetrofit;

public class X {
    /**
     * With the setting xiang.server (e.g. http://127.0.0.1:8080) set, a written address takes its
     * scheme, host and port from it; otherwise it stays as written.
     */
    public static String url(String url) {
        String server = System.getProperty("xiang.server");
        if (server == null || server.isEmpty()) return url;
        // A trailing slash is dropped so it does not double with the slash that begins the kept
        // path.
        if (server.endsWith("/")) server = server.substring(0, server.length() - 1);
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return server + (path < 0 ? "" : url.substring(path));
    }

    /**
     * volatile lets the unlocked first check see a fully built proxy once another thread has
     * stored it.
     */
    private static volatile AppService appinstance = null;

    public static AppService getApp() {
        if (appinstance == null) {
            synchronized (X.class) {
                if (appinstance == null) {
                    // init and create stay together inside the lock, so none of these getters can
                    // call init between another getter's two steps.
                    xRetrofit.init(App.getInstance(), url("http://203.0.113.10:8080/CarHailing/app/user/driver/"));
                    appinstance = xRetrofit.getInstance().create(AppService.class);
                }
            }
        }
        return appinstance;
    }

    private static volatile BaseService baseinstance = null;

    public static BaseService getBaseApp() {
        if (baseinstance == null) {
            synchronized (X.class) {
                if (baseinstance == null) {
                    xRetrofit.init(App.getInstance(), url("http://203.0.113.10:8080/CarHailing/"));
                    baseinstance = xRetrofit.getInstance().create(BaseService.class);
                }
            }
        }
        return baseinstance;
    }

    private static volatile CarService carinstance = null;

    public static CarService getCarApp() {
        if (carinstance == null) {
            synchronized (X.class) {
                if (carinstance == null) {
                    xRetrofit.init(App.getInstance(), url("http://api.jisuapi.com/"));
                    carinstance = xRetrofit.getInstance().create(CarService.class);
                }
            }
        }
        return carinstance;
    }

    private static volatile WeiXinService weixininstance = null;

    public static WeiXinService getWeiXinApp() {
        if (weixininstance == null) {
            synchronized (X.class) {
                if (weixininstance == null) {
                    xRetrofit.init(App.getInstance(), url("https://api.weixin.qq.com/"));
                    weixininstance = xRetrofit.getInstance().create(WeiXinService.class);
                }
            }
        }
        return weixininstance;
    }
}
