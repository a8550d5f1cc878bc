package xiang.ai.chen2.ww.http.rx_retrofit;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import xiang.ai.chen2.act.App;

/**
 * Adds the saved login token to every request as the query parameter "token".
 */
public class CommonParamsIntercepter implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url().newBuilder().addQueryParameter("token", App.getInstance().getToken()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
