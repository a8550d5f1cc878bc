/*
 * Collects app-wide constants: server URLs for shares and payment notifications, and keys and ids
 * for the WeChat, QQ, Weibo and other SDKs. It also holds key strings for stored values and dotted
 * codes for informational web pages, each described by the comment above it. ShareUtil reads the
 * WeChat, QQ and Weibo entries.
 */
package xiang.ai.chen2.ww.util;

import xiang.ai.chen2.ww.http.X;

public class Constants {

    /**
     * Each URL goes through X.url once, when the class loads. The order and invitation bases end
     * with an open query parameter, so callers append the id.
     */
    public static final String BASE_SHARE_ORDER_URL = X.url("http://203.0.113.1:8080/CarHailing/app/share/index.html?iden=P&order_id=");
    public static final String BASE_SHARE_INVITATION_URL = X.url("http://203.0.113.1:8080/CarHailing/app/share/dInvitation.html?d_id=");
    public static final String BASE_SHARE_ORDER_IMG_URL = X.url("http://203.0.113.1:8080/CarHailing/app/share/images/img_logo_small@3x.png");
    public static final String ALIPAY_NOTIC_URL = X.url("http://203.0.113.1:8080/CarHailing/app/alipay/notify_url");
    public static final String WhatPay_NOTIC_URL = X.url("http://203.0.113.1:8080/CarHailing//app/weixinpay/notify_url");

    public static final String JISU_APPKEY = "YOUR_JISU_APPKEY";
    /**
     * ShareUtil uses this key both to create the WeChat API object and to register the app.
     */
    public static final String WECHAT_APP_KEY = "YOUR_WECHAT_APP_KEY";
    public static final String APPID_WECHAT = "YOUR_WECHAT_APP_ID";

    public static final String WECHAT_MCH_ID = "YOUR_WECHAT_MCH_ID";
    public static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";
    /**
     * REDIRECT_URL and SCOPE go into the Weibo AuthInfo in ShareUtil.WeiBo; SCOPE is a single
     * comma-separated list of permission names.
     */
    public static final String REDIRECT_URL = "http://www.sina.com";
    public static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";
    public static final String APPID_QQ = "YOUR_QQ_APP_ID";

    /**
     * Key strings for stored values. The string value is the key, not the constant name, so
     * AD_LIST_SP looks up ADBEAN_SP.
     */
    public static final String SP_USER = "SP_USER";
    public static final String SP_TOKEN = "SP_TOKEN";
    public static final String SP_CALCULATE_START_POINT = "SP_CALCULATE_START_POINT";
    public static final String CURRENT_City = "CURRENT_City";
    public static final String CURRENT_CITY_CODE = "CURRENT_CITY_CODE";
    public static final String FIRST_INSTALL = "FIRST_INSTALL";
    public static final String AD_LIST_SP = "ADBEAN_SP";
    public static final String WEB_INTRODUCES = "WEB_INTRODUCES";

    public static final Integer UP_LOCATION_TIME = 20;

    public static final String HUANXIN_PASSWORD = "YOUR_HUANXIN_PASSWORD";

    public static final String RMB = "¥";

    //======== web 调用地址 ========

    //入驻协议
    public static final String REGIST_INTRODUCE = "pc.summary.driver.law.register";

    //引导Tab
    public static final String GUIDE_INTRODUCE = "pc.summary.driver.guide";

    //计价规则
    public static final String JIJIA_INTRODUCE = "pc.summary.driver.price";

    //积分规则
    public static final String JIFEN_INTRODUCE = "pc.summary.driver.point";

    //星级规则
    public static final String XINGJI_INTRODUCE = "pc.summary.driver.star";

    //推荐规则
    public static final String RECOOMEND_INTRODUCE = "pc.summary.driver.rules";

    //分成规则
    public static final String FENCHENG_INTRODUCE = "pc.summary.driver.split";

    //完成规则
    public static final String COMPLETE_INTRODUCE = "pc.summary.driver.complete";

    //取消规则
    public static final String CANCLE_INTRODUCE = "pc.summary.driver.cancel";

    //信用分扣分标准
    public static final String XINGYONG_INTRODUCE = "pc.summary.driver.honor";

    //优势介绍
    public static final String JIALING_INTRODUCE = "pc.sijijialing";

    //关于介绍
    public static final String ABOUT_INTRODUCE = "pc.summary.about";

    //法律声明
    public static final String LAW_INTRODUCE = "pc.summary.law";

}
