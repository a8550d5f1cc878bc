/*
 * Retrofit declaration of common calls: sending and checking SMS codes, the open-city list, file
 * upload, a pay-signing call and the system config. Its paths carry their own app/... prefix, so
 * X.getBaseApp builds it on the shorter base path instead of the driver one.
 */
package xiang.ai.chen2.ww.http;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import xiang.ai.chen2.ww.entry.FileBean;
import xiang.ai.chen2.ww.entry.SystemConfig;
import xiang.ai.chen2.ww.entry.WhatPayBean;
import xiang.ai.chen2.ww.entry.city.Property;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;

/**
 * total_fee in weixinpay_sign is a double, so Retrofit writes it with String.valueOf: 0.5 becomes
 * "0.5" and 1 becomes "1.0". app_sys_getconfig sits under the passenger path but is still reached
 * through this same base.
 */
public interface BaseService {
    /**
     * app_msg_send 注册发送短信接口
     * 参数：注册以及找回都是这个 iden [regist] [find_pwd]
     */
    @GET("app/common/app_msg_send")
    Observable<Dto> app_msg_send(@Query("phonenum") String phonenum, @Query("iden") String iden);


    /**
     * app_msg_validate 验证短信验证码
     * 参数：iden [regist] [find_pwd]
     */
    @GET("app/common/app_msg_validate")
    Observable<Dto> app_msg_validate(@Query("phonenum") String phonenum,
                                            @Query("msgcode") String msgcode,
                                            @Query("iden") String iden);

    /**
     * app_open_city_list 获取城市列表
     */
    @GET("app/common/app_open_city_list")
    Observable<Dto<Property>> app_open_city_list();


    /**
     * In a multipart upload each map key becomes a part name, and its RequestBody supplies that
     * part's content and media type. The reply is parsed as Dto<FileBean>.
     */
    @Multipart
    @POST("app/AppFileUpload")
    Observable<Dto<FileBean>> AppFileUpload(
            @PartMap Map<String, RequestBody> body);




    /**
     * 获取零钱支付签名的接口
     */
    @GET("app/weixinpay/sign")
    Observable<Dto<WhatPayBean>> weixinpay_sign(@Query("body") String body,
                                         @Query("out_trade_no") String out_trade_no,
                                         @Query("total_fee") double total_fee,
                                         @Query("attach") String attach);
    /**
     * 查询本地的系统配置
     */
    @GET("app/user/passenger/app_sys_getconfig")
    Observable<Dto<SystemConfig>> app_sys_getconfig(@Query("city_code") String city_code);

}
