package xiang.ai.chen2.ww.http.rx_retrofit;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class xRetrofit {

    public static String BASE_URL = "";

    private static  Retrofit retrofit;

   private static Retrofit.Builder builder;

   private static Application app;

   private static Cache cache;

    /**
     * Must run before getInstance(), because building the client reads app for its cache directory
     * and a null app throws there.
     */
    public static void  init(Application application, String url) {
        app = application;
        BASE_URL = url;

    }

    /**
     * Every call builds a new Retrofit and a new OkHttpClient; all clients share one Cache. The null
     * check only decides whether a fresh Builder is created; later calls reuse and reconfigure that
     * same builder.
     */
    public static Retrofit getInstance() {
        if (retrofit == null) {
            builder = new Retrofit.Builder();
        }

        retrofit = builder.baseUrl(BASE_URL).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).client(getBaseOKhttpClient()).build();
        return retrofit;
    }

    private static OkHttpClient getBaseOKhttpClient() {

        // Connect timeout is 100 seconds, but read and write are each 2000 ms, so 2 seconds.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder().connectTimeout(100, TimeUnit.SECONDS) // 连接超时
                .readTimeout(2000, TimeUnit.MILLISECONDS) // 读取超时
                .writeTimeout(2000, TimeUnit.MILLISECONDS)// 写入超时
                ;
        //设置缓存 10M
        if (cache == null) cache = new Cache(app.getExternalCacheDir(), 10*1024*1024);
        builder.cache(cache);
        builder.retryOnConnectionFailure(true);

        //添加日志拦截器
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // BODY logs full headers and bodies of every request and response, in debuggable builds only.
        logInterceptor.setLevel((app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Interceptors run in the order added, so this logger sees the request before the
        // common-params interceptor changes it.
        builder.addInterceptor(logInterceptor);
        // 添加公共参数
        builder.addInterceptor(new CommonParamsIntercepter());

        return builder.build();

    }

}
