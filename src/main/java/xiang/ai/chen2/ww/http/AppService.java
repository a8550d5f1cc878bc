/*
 * Retrofit declaration of the driver-side HTTP calls. X.getApp builds the proxy on the driver base
 * path, and each relative path here has no leading slash, so it is appended to that base. @GET
 * methods put their arguments in the query string, while @FormUrlEncoded @POST methods send their
 * @Field arguments as a form body. Retrofit skips any parameter passed as null. Each call returns
 * an RxJava Observable, so no request goes out until something subscribes, usually a
 * BaseSubscriber, which treats a Dto state of 1 as success.
 */
package xiang.ai.chen2.ww.http;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import xiang.ai.chen2.ww.entry.Achievement;
import xiang.ai.chen2.ww.entry.ActivityBean;
import xiang.ai.chen2.ww.entry.CarhailingActivityDriver;
import xiang.ai.chen2.ww.entry.CompletionRateBean;
import xiang.ai.chen2.ww.entry.JiFenBean;
import xiang.ai.chen2.ww.entry.Order;
import xiang.ai.chen2.ww.entry.ReLiBean;
import xiang.ai.chen2.ww.entry.UserMsg;
import xiang.ai.chen2.ww.entry.WalletDetailBean;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Driver;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.DriverCarMap;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.DriverSimple;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;

public interface AppService {


    /**
     * app_login 登录接口
     */
    @FormUrlEncoded
    @POST("app_login")
    Observable<Dto<DriverSimple>> app_login(@Field("phonenum") String phonenum, @Field("password") String password);


    /**
     * app_regist_first 注册一步
     */
    @GET("app_regist_first")
    Observable<Dto> app_regist_first(@Query("phonenum") String phonenum, @Query("msgcode") String msgcode);


    /**
     * app_regist_next 注册二步
     */
    @FormUrlEncoded
    @POST("app_regist_next")
    Observable<Dto<DriverSimple>> app_regist_next(@Field("phonenum") String phonenum, @Field("password") String password);


    /**
     * app_idcard 认证个人信息一步
     */
    @GET("app_idcard")
    Observable<Dto> app_idcard(@Query("idcard") String idcard, @Query("phonenum") String phonenum);


    /**
     * app_auth_aut 认证 小车
     */
    @GET("app_auth_aut")
    Observable<Dto> app_auth_aut(@Query("xingshi_card_img") String xingshi_card_img,
                                      @Query("jiaoqiang") String jiaoqiang,
                                      @Query("idcard_zm_img") String idcard_zm_img,
                                      @Query("idcard_fm_img") String idcard_fm_img,
                                      @Query("persion_img") String persion_img,
                                      @Query("jiashi_card_img") String jiashi_card_img,
                                      @Query("idcard") String idcard,
                                      @Query("rel_name") String rel_name,
                                      @Query("get_jiashi_card_time") String get_jiashi_card_time,
                                      @Query("car_pinpai") String car_pinpai,
                                      @Query("car_color") String car_color,
                                      @Query("car_type") String car_type,
                                      @Query("car_card") String car_card,
                                      @Query("car_regist_time") String car_regist_time,
                                      @Query("car_master_name") String car_master_name,
                                      @Query("regist_city") String regist_city,
                                      @Query("regist_city_desc") String regist_city_desc);


    /**
     * app_loginout_aut 退出接口
     */
    @GET("app_loginout_aut")
    Observable<Dto> app_loginout_aut();


    /**
     * app_my_info_aut 获取我的信息接口
     */
    @POST("app_my_info_aut")
    Observable<Dto<Driver>> app_my_info_aut();


    /**
     * app_mycar_list_aut 我的车辆列表
     */
    @FormUrlEncoded
    @POST("app_mycar_list_aut")
    Observable<Dto<DriverCarMap>> app_mycar_list_aut(@Field("index") int index, @Field("count") String count);



    /**
     * app/user/driver/app_del_car_aut 删除我的车辆
     */
    @GET("app_del_car_aut")
    Observable<Dto> app_del_car_aut(@Query("id") String id);



    /**
     * app/user/driver/app_update_car_aut 更新我的车辆
     */
    @GET("app_update_car_aut")
    Observable<Dto> app_update_car_aut(@Query("id") String id,
                                       @Query("car_pinpai") String car_pinpai,
                                       @Query("car_color") String car_color,
                                       @Query("car_type") String car_type,
                                       @Query("car_card") String car_card,
                                       @Query("car_regist_time") String car_regist_time,
                                       @Query("car_master_name") String car_master_name,
                                       @Query("xingshi_card_img") String xingshi_card_img,
                                       @Query("jiaoqiang") String jiaoqiang);


    /**
     * app/user/driver/app_add_mycar_aut 添加
     */
    @GET("app_add_mycar_aut")
    Observable<Dto> app_add_mycar_aut(@Query("car_pinpai") String car_pinpai,
                                              @Query("car_color") String car_color,
                                              @Query("car_type") String car_type,
                                              @Query("car_card") String car_card,
                                              @Query("car_regist_time") String car_regist_time,
                                              @Query("car_master_name") String car_master_name,
                                              @Query("xingshi_card_img") String xingshi_card_img,
                                              @Query("jiaoqiang") String jiaoqiang);



    /**
     * app/user/driver/app_set_curcity_aut 设置接单城市
     */
    @GET("app_set_curcity_aut")
    Observable<Dto> app_set_curcity_aut(@Query("regist_city") String regist_city);


    /**
     * app/user/driver/app_set_curcar_aut 切换小车
     */
    @GET("app_set_curcar_aut")
    Observable<Dto> app_set_curcar_aut(@Query("cur_car_config") String cur_car_config);


    /**
     * app/user/driver/app_set_autoshare_aut 设置自动共享
     */
    @GET("app_set_autoshare_aut")
    Observable<Dto> app_set_autoshare_aut(@Query("is_enable_share") String is_enable_share,
                                          @Query("share_begin_time") String share_begin_time,
                                          @Query("share_end_time") String share_end_time);


    /**
     * app_msg_msgs 我的消息列表
     */
    @GET("app_msg_msgs")
    Observable<Dto<UserMsg>> app_msg_msgs(@Query("city_code") String city_code);


    /**
     * app_reset_pass_aut 修改密码
     */
    @FormUrlEncoded
    @POST("app_reset_pass_aut")
    Observable<Dto> app_reset_pass_aut(@Field("password") String password);


    /**
     * reset_find_pass_next 找回密码 下一步
     */
    @FormUrlEncoded
    @POST("app_reset_find_pass_next")
    Observable<Dto> app_reset_find_pass_next(@Field("phonenum") String phonenum,
                                             @Field("password") String password,
                                             @Field("msgcode") String msgcode);


    /**
     * app_change_phone_aut 更换手机号
     */
    @GET("app_change_phone_aut")
    Observable<Dto> app_change_phone_aut(@Query("newphone") String newphone);


    /**
     * app_idcard_aut 认证司机信息 2
     */
    @GET("app_idcard_aut")
    Observable<Dto> app_idcard_aut(@Query("idcard") String idcard);


    /**
     * app_history_order_list_aut
     * 历史订单
     */
    @GET("app_history_order_list_aut")
    Observable<Dto<Order>> app_history_order_list_aut(@Query("index") String index, @Query("count") String count);



    /**
     * app_evaluate_aut
     * 评价
     */
    @GET("app_evaluate_aut")
    Observable<Dto> app_evaluate_aut(@Query("driver_evaluate") String driver_evaluate,
                                     @Query("order_id") String order_id,
                                     @Query("driver_evaluate_desc") String driver_evaluate_desc);




    /**
     * app_tousu_aut
     * 投诉
     */
    @GET("app_tousu_aut")
    Observable<Dto> app_tousu_aut(@Query("jubao_type") String jubao_type,
                                     @Query("jubao_reason") String jubao_reason,
                                     @Query("order_id") String order_id);




    /**
     * app_liuyan_aut
     * 留言反馈
     */
    @GET("app_liuyan_aut")
    Observable<Dto> app_liuyan_aut(@Query("feedback_content") String feedback_content,
                                    @Query("feedback_type") String feedback_type,
                                    @Query("order_id") String order_id);


    /**
     * app/user/driver/app_qiangdan_aut
     * 抢单
     */
    @GET("app_qiangdan_aut")
    Observable<Dto> app_qiangdan_aut(@Query("order_id") String order_id);




    /**
     * app/user/driver/get_maintain_liushui_aut
     * 获取提现记录以及充值记录
     */
    @GET("get_maintain_liushui_aut")
    Observable<Dto> get_maintain_liushui_aut();





    /**
     * app_qianbao_aut
     * 我的钱包
     */
    @GET("app_qianbao_aut")
    Observable<Dto> app_qianbao_aut();


    /**
     * app_apply_tixian_aut
     * 钱包提现
     * tixian_fee 提现额度
     * pay_type 提现方式1: 微信 2: 支付宝
     */
    @GET("app_apply_tixian_aut")
    Observable<Dto> app_apply_tixian_aut(@Query("tixian_fee") String tixian_fee,
                                         @Query("pay_type") String pay_type);



    /**
     * app_jiedan_model_aut
     * 接单模式
     * 参数：jiedan_model： 1: 公里源模式 2: 按单进入模式
     * shunlu_longitude：顺路模式设置的目的地经度
     * shunlu_latitude：顺路模式设置的目的地纬度
     * shunlu_address_desc：顺路模式设置的目的地地址描述
     */
    @GET("app_jiedan_model_aut")
    Observable<Dto> app_jiedan_model_aut(@Query("jiedan_model") String jiedan_model,
                                         @Query("shunlu_longitude") String shunlu_longitude,
                                         @Query("shunlu_latitude") String shunlu_latitude,
                                         @Query("shunlu_address_desc") String shunlu_address_desc);




    /**
     * app_cancel_order_cancelfee
     * 司机端取消订单费用预览
     */
    @GET("app_cancel_order_cancelfee")
    Observable<Dto> app_cancel_order_cancelfee();

    /**
     * 骑手取消接单
     */
    @GET("app_cancel_order_aut")
    Observable<Dto> app_cancel_order_aut();




    /**
     * app_shouchuche_aut
     * 设置接单状态
     */
    @GET("app_shouchuche_aut")
    Observable<Dto> app_shouchuche_aut(@Query("accept_order_status") String accept_order_status);


    /**
     * app_update_aut
     * 更新骑手配置信息
     */
    @GET("app_update_aut")
    Observable<Dto> app_update_aut(@Query("sex") String sex,
                                   @Query("sign") String sign,
                                   @Query("birthday") String birthday,
                                   @Query("head") String head,
                                   @Query("accept_order_status") String accept_order_status,
                                   @Query("accept_order_begin_time") String accept_order_begin_time,
                                   @Query("accept_order_end_time") String accept_order_end_time,
                                   @Query("emerg_contatc_people") String emerg_contatc_people,
                                   @Query("emerg_contatc_people_phone") String emerg_contatc_people_phone,
                                   @Query("zhifubao") String zhifubao,
                                   @Query("weixin") String weixin,
                                   @Query("registrationId") String registrationId);




    /**
     * app_get_liushui_aut
     * 获取额度转出记录
     */
    @GET("app_get_liushui_aut")
    Observable<Dto<WalletDetailBean>> app_get_liushui_aut(@Query("c_time") String c_time);



    /**
     * app_orders_detail_aut
     * 获取订单详情
     */
    @GET("app_orders_detail_aut")
    Observable<Dto<Order>> app_orders_detail_aut(@Query("order_id") String order_id);



    /**
     * app_orders_nocomp_list_aut
     * 获取未完成的订单
     */
    @GET("app_orders_nocomp_list_aut")
    Observable<Dto<Order>> app_orders_nocomp_list_aut();





    /**
     * app_upload_lanlon_aut
     * 上传经纬度
     */
    @GET("app_upload_lanlon_aut")
    Observable<Dto> app_upload_lanlon_aut(@Query("latitude") String latitude,
                                          @Query("longitude") String longitude,
                                          @Query("order_id") String order_id);


    /**
     * app_inposition_aut
     * 骑手到达指定上车地点
     */
    @GET("app_inposition_aut")
    Observable<Dto> app_inposition_aut(@Query("order_id") String order_id);






    /**
     * app_in_car_aut
     * 乘客上车
     */
    @GET("app_in_car_aut")
    Observable<Dto> app_in_car_aut(@Query("order_id") String order_id);



    /**
     * app_get_suggest_price
     * 获取预估价格
     * @param distance 路程距离
     */
    @GET("app_get_suggest_price")
    Observable<Dto> app_get_suggest_price(@Query("distance") String distance,
                                          @Query("city_code") String city_code,
                                          @Query("order_id") String order_id);






    /**
     * app_prepare_end_order_aut
     * 获取本次订单主要信息 里程 ，行驶时间， 轨迹 等
     */
    @GET("app_prepare_end_order_aut")
    Observable<Dto<Order>> app_prepare_end_order_aut(@Query("order_id") String order_id);


    /**
     * app_end_order_aut
     * 骑手到达目的地 费用
     */
    @GET("app_end_order_aut")
    Observable<Dto> app_end_order_aut(@Query("order_id") String order_id,
                                   @Query("gaosu_fee") String gaosu_fee,
                                   @Query("tingche_fee") String tingche_fee,
                                   @Query("other_fee") String other_fee);



    /**
     * app_get_order_line_aut
     * 获取订单轨迹
     */
    @GET("app_get_order_line_aut")
    Observable<Dto> app_get_order_line_aut(@Query("order_id") String order_id);




    /**
     * app_activity_list_aut
     * 活动列表
     */
    @GET("app_activity_list_aut")
    Observable<Dto<CarhailingActivityDriver>> app_activity_list_aut(@Query("index") String index,
                                                           @Query("count") String count,
                                                           @Query("city_code") String city_code);



    /**
     * app_activity_history_list_aut
     * 活动完成情况列表
     */
    @GET("app_activity_history_list_aut")
    Observable<Dto<CarhailingActivityDriver>> app_activity_history_list_aut(@Query("index") String index,
                                                                    @Query("count") String count,
                                                                    @Query("city_code") String city_code);


    /**
     * app_activity_tanchuang
     * 弹窗
     */
    @GET("app_activity_tanchuang")
    Observable<Dto<UserMsg>> app_activity_tanchuang();


    /**
     * app_drivers_reli_aut
     * 当前司机排名
     */
    @GET("app_drivers_reli_aut")
    Observable<Dto<ReLiBean>> app_drivers_reli_aut(@Query("city_code") String city_code);




    /**
     * 积分列表
     */
    @GET("app_jifen_list_aut")
    Observable<Dto<JiFenBean>> app_jifen_list_aut(@Query("index") String index,
                                                 @Query("count") String count);


    /**
     * 获取活动推荐列表
     */
    @GET("app_activity_tuijian_list")
    Observable<Dto<ActivityBean>> app_activity_tuijian_list(@Query("city_code") String city_code);


    /**
     * 获取业绩情况
     */
    @GET("app_get_chengji_aut")
    Observable<Dto<Achievement>> app_get_chengji_aut(@Query("c_time") String c_time);

    /**
     * 获取完成率列表
     */
    @GET("app_rate_range_aut")
    Observable<Dto<CompletionRateBean>> app_rate_range_aut(@Query("index") String index,
                                              @Query("count") String count);



    /**
     * 司机注销账号
     */
    @GET("app_zhuxiao_aut")
    Observable<Dto> app_zhuxiao_aut(@Query("phonenum") String phonenum,
                                              @Query("msgcode") String msgcode);

}
