/*
 * OAuth calls built by X.getWeiXinApp. get_openid trades a login code, together with the appid,
 * secret and grant_type, for token data, and userinfo then fetches the user's profile.
 */
package xiang.ai.chen2.ww.http;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import xiang.ai.chen2.ww.entry.OpenidBean;
import xiang.ai.chen2.ww.entry.WeChatInfoBean;

/**
 * 登录获取openid unionid
 */
public interface WeiXinService {
    /**
     * get_openid
     */
    @GET("sns/oauth2/access_token")
    Observable<OpenidBean> get_openid(@Query("appid") String appid,
                                      @Query("secret") String secret,
                                      @Query("code") String code,
                                      @Query("grant_type") String grant_type);


    /**
     * access_token and openid come from the get_openid reply, so this call has to follow it.
     */
    @GET("sns/userinfo")
    Observable<WeChatInfoBean> userinfo(@Query("access_token") String access_token,
                                                     @Query("openid") String openid);


}
