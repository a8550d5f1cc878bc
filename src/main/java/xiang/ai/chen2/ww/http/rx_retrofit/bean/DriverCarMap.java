/*
 * Serializable holder for one vehicle record, nested in Driver through its carmap field, with a
 * getter/setter pair per field and no other logic. Every field is an object type that starts as
 * null, so unboxing id or deal_status before they are set throws NullPointerException.
 */
package xiang.ai.chen2.ww.http.rx_retrofit.bean;

import java.io.Serializable;

/**
 * Like Driver, this declares no serialVersionUID, so changing its fields changes the derived UID
 * and stops older serialized Driver objects that contain it from reading back.
 */
public class DriverCarMap implements Serializable {
    private Long id;
    /**
     * A String, as in Driver, unlike the Long type of the id fields.
     */
    private String driver_id;
    private String car_card;// 车牌
    private String car_pinpai;
    private String car_color;
    private String car_type;
    /**
     * Times in this class are plain Strings with no format enforced here; any parsing or ordering
     * is left to callers.
     */
    private String car_regist_time;
    private String car_master_name;//车主
    private String add_time;
    /**
     * Boxed Integer, null when never set, so compare it with equals or check for null rather than
     * unboxing it.
     */
    private Integer deal_status;// 审核状态
    private String deal_time;// 审核时间
    private String deal_admin_id;
    private String fail_reason;// 失败原因
    private String xingshi_card_img;//行驶证图片
    private String jiaoqiang;//交强险

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getCar_card() {
        return car_card;
    }

    public void setCar_card(String car_card) {
        this.car_card = car_card;
    }

    public String getCar_pinpai() {
        return car_pinpai;
    }

    public void setCar_pinpai(String car_pinpai) {
        this.car_pinpai = car_pinpai;
    }

    public String getCar_color() {
        return car_color;
    }

    public void setCar_color(String car_color) {
        this.car_color = car_color;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getCar_regist_time() {
        return car_regist_time;
    }

    public void setCar_regist_time(String car_regist_time) {
        this.car_regist_time = car_regist_time;
    }

    public String getCar_master_name() {
        return car_master_name;
    }

    public void setCar_master_name(String car_master_name) {
        this.car_master_name = car_master_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public Integer getDeal_status() {
        return deal_status;
    }

    public void setDeal_status(Integer deal_status) {
        this.deal_status = deal_status;
    }

    public String getDeal_time() {
        return deal_time;
    }

    public void setDeal_time(String deal_time) {
        this.deal_time = deal_time;
    }

    public String getDeal_admin_id() {
        return deal_admin_id;
    }

    public void setDeal_admin_id(String deal_admin_id) {
        this.deal_admin_id = deal_admin_id;
    }

    public String getFail_reason() {
        return fail_reason;
    }

    public void setFail_reason(String fail_reason) {
        this.fail_reason = fail_reason;
    }

    public String getXingshi_card_img() {
        return xingshi_card_img;
    }

    public void setXingshi_card_img(String xingshi_card_img) {
        this.xingshi_card_img = xingshi_card_img;
    }

    public String getJiaoqiang() {
        return jiaoqiang;
    }

    public void setJiaoqiang(String jiaoqiang) {
        this.jiaoqiang = jiaoqiang;
    }
}
