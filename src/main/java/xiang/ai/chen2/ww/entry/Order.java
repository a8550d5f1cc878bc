/*
 * Holds the data of one order as a serializable bean: driver and passenger ids, fee amounts,
 * status codes, times and coordinates kept as strings, ratings, cancellation data and the attached
 * Passenger and Driver objects. Almost every method is a plain getter or setter over a boxed
 * field, so an unset value reads as null rather than zero, and callers must check it before
 * unboxing. getContactNumber is the only accessor with logic: it reads passengerBean and
 * order_other_passenger_phone and writes the result back into contactNumber. toString renders a
 * subset of the fields as text.
 */
package xiang.ai.chen2.ww.entry;

import com.blankj.utilcode.util.EmptyUtils;

import java.io.Serializable;

import xiang.ai.chen2.ww.http.rx_retrofit.bean.Driver;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Passenger;

/**
 * Because the class implements Serializable, every non-static, non-transient field is written when
 * an Order is serialized, including passengerBean and driverBean. A field whose value is not
 * serializable makes the write fail with NotSerializableException. No serialVersionUID is
 * declared, so the JVM derives one from the class shape, and adding or removing a field changes
 * it.
 */
public class Order implements Serializable {

    /**
     * These ids are Strings, unlike the numeric id field further down, so compare them with equals
     * rather than ==.
     */
    private String driver_id;// 司机id
    private String passenger_id;// 乘客id

    /*------------------金额信息---------start------*/
    private Double order_total_fee;// 订单总费用
    /**
     * Kept apart from order_total_fee. Nothing in this class links the two, so setting one never
     * changes the other.
     */
    private Double order_total_fee_final;
    private Double order_yijia_fee;// 溢价费用
    /**
     * The class never applies this rate to order_yijia_fee or reads config_yijia_rate. Both rate
     * fields hold exactly what their setters were given.
     */
    private Double order_yijia_rate;// 溢价的费率
    /*------------------金额信息---------end------*/

    /*------------------订单的状态---------start------*/
    private Integer order_status;// 订单状态
    /**
     * Like order_status, these Integer codes have no constants, range checks or defaults here. Any
     * value, including null, is accepted, and its meaning is decided by the callers.
     */
    private Integer order_type;// 订单类型
    private Integer jiedan_type; // 接单类型
    private Integer driver_is_inposition;// 司机到达位置标记
    /*------------------订单的状态---------end------*/

    /*------------------地址、时间信息---------start------*/
    private String order_xiadan_time;// 下单时间
    /**
     * Times are plain strings and are never parsed here, so their format is whatever the setter
     * received. Ordering or comparing them requires parsing them first.
     */
    private String order_begin_time;// 开始时间
    private String order_end_time;// 结束时间
    private String order_pay_time;// 支付时间
    private String order_driver_inposition_time;// 司机到达时间

    /**
     * Coordinates are strings in this class, while ReLiBean keeps the same-named begin coordinates
     * as double. Converting between the two needs something like Double.parseDouble, which throws
     * NumberFormatException on malformed text.
     */
    private String order_begin_longitude;// 开始地址经度
    private String order_begin_latitude;// 开始地址纬度
    private String order_begin_address_desc;// 开始地址描述
    private String order_end_longitude;// 结束地址经度
    private String order_end_latitude;// 结束地址纬度
    private String order_end_address_desc;// 结束地址描述
    /**
     * Independent of order_end_address_desc. Neither setter updates the other field.
     */
    private String order_address_desc;// 结束地址确认描述
    /*------------------地址、时间信息---------end------*/


    /*------------------计算费用的参数---------start------*/
    private Integer driver_evaluate; // 司机评价
    private String driver_evaluate_desc; // 司机评价描述

    private Integer passenger_evaluate; // 乘客评价
    private String passenger_evaluate_desc; // 乘客评价描述

    /**
     * Integer flags with no defaults, so an order that never set them reports null rather than 0.
     */
    private Integer passenger_is_shared;// 乘客共享位置标记
    private Integer driver_is_shared;// 司机共享位置标记


    /**
     * The region fields are numeric codes stored unchecked, and they are printed by toString
     * alongside the fee fields.
     */
    private Integer order_privence;

    private Integer order_city;

    private Integer order_qu;

    /**
     * These component fees are separate fields. Nothing here adds them into order_total_fee, so
     * any total has to be computed and set by the caller.
     */
    private Double order_qibu_fee;
    private Double order_shichang_fee;
    private Double order_licheng_fee;
    private Double order_yuantu_fee;
    private Double order_yejian_fee;

    /**
     * The matching config_gaofeng is a String rather than a Double, so it must be parsed before it
     * can be combined with this amount.
     */
    private Double order_gaofeng_fee;

    // 上面是接单后计算费用中的参数
    private Double order_passenger_jiajia_fee;// 下单时候的加价费用

    /**
     * order_licheng_xiadan and order_licheng_final are separate values, and nothing here copies
     * one into the other.
     */
    private Double order_licheng_xiadan;// 下单时候的里程

    private Double order_licheng_final;// 最终里程


    /**
     * Stored as text, unlike the Double distance fields above.
     */
    private String order_p_d_distance;

    /*------------------计算费用的参数---------end------*/


    private String config_gaofeng;


    /**
     * An Integer flag, not a boolean, so a null value and each code the caller uses have to be
     * handled explicitly.
     */
    private Integer is_open_fapiao;

    /**
     * The four status flags for passenger and driver are independent Integers. The class enforces
     * no order between cancelling and evaluating.
     */
    private Integer p_cancel_status;//乘客取消状态
    private Integer p_pinjia_status;//乘客评价完成标志
    private Integer d_cancel_status;//司机取消状态
    private Integer d_pinjia_status;//司机评价完成标志


    /**
     * Each party's cancel fee is stored separately and is not included in order_total_fee here.
     */
    private Double p_cancel_fee;//乘客取消订单费用
    private Double d_cancel_fee;//司机取消订单费用


    // 司机端追加的费用项：
    private Double d_gaosu_fee;//高速费用
    /**
     * These extra fees, together with d_tingche_fee declared further down, are printed by
     * toString. Where a field is declared in the source does not change its behaviour.
     */
    private Double d_other_fee;// 其他费用


    /**
     * Two identifiers coexist, the numeric id and the string order_id. Both start as null and are
     * set independently.
     */
    private Long id;
    private Long order_yhq_id;//优惠券
    private String order_id;//订单编号

    /**
     * These two fields are stored and returned only. toString does not print them.
     */
    private String order_notify_url;//回调地址
    private String order_out_trade_no;//第三方订单id


    /**
     * getContactNumber dereferences passengerBean, so this reference must be set before that
     * method is called.
     */
    private Passenger passengerBean;
    private Driver driverBean;
    /**
     * Serves only as a holder for the last result of getContactNumber. That method overwrites it
     * on every call.
     */
    private String contactNumber;

    // 乘客取消是否产生费用标示
    private Integer p_cancel_is_pay;

    /**
     * The config values mix types: most are Double, but config_yejian and config_gaofeng are
     * String. Code combining them has to handle both.
     */
    private Double config_qibu;
    private Double config_licheng;
    private Double config_shichang;
    private Double config_yijia_rate;
    private Double config_yuantu;
    private String config_yejian;

    /**
     * Held as String even though order_licheng_fee is a Double, so the values must be parsed
     * before any arithmetic.
     */
    private String order_licheng_fee_zhongtu;
    private String order_licheng_fee_final;

    // 实际要支付的费用（货币符号后面的金额）
    private Double p_real_pay_fee;

    /**
     * The only primitive field apart from the version default. It starts false, can never be null,
     * and is left out of toString.
     */
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Double getOrder_gaofeng_fee() {
        return order_gaofeng_fee;
    }

    public void setOrder_gaofeng_fee(Double order_gaofeng_fee) {
        this.order_gaofeng_fee = order_gaofeng_fee;
    }

    public String getConfig_gaofeng() {
        return config_gaofeng;
    }

    public void setConfig_gaofeng(String config_gaofeng) {
        this.config_gaofeng = config_gaofeng;
    }

    /**
     * Reads a field declared just below. A non-empty value here replaces the passenger's own phone
     * in getContactNumber.
     */
    public String getOrder_other_passenger_phone() {
        return order_other_passenger_phone;
    }

    public void setOrder_other_passenger_phone(String order_other_passenger_phone) {
        this.order_other_passenger_phone = order_other_passenger_phone;
    }

    // 实际联系的乘客手机号
    private String order_other_passenger_phone;





    /**
     * Has no lasting effect on what getContactNumber returns, because that method recomputes
     * contactNumber and overwrites it each time.
     */
    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }


    public Double getConfig_qibu() {
        return config_qibu;
    }

    public void setConfig_qibu(Double config_qibu) {
        this.config_qibu = config_qibu;
    }

    public Double getConfig_licheng() {
        return config_licheng;
    }

    public void setConfig_licheng(Double config_licheng) {
        this.config_licheng = config_licheng;
    }

    public Double getConfig_shichang() {
        return config_shichang;
    }

    public void setConfig_shichang(Double config_shichang) {
        this.config_shichang = config_shichang;
    }

    public Double getConfig_yijia_rate() {
        return config_yijia_rate;
    }

    public void setConfig_yijia_rate(Double config_yijia_rate) {
        this.config_yijia_rate = config_yijia_rate;
    }

    public Double getConfig_yuantu() {
        return config_yuantu;
    }

    public void setConfig_yuantu(Double config_yuantu) {
        this.config_yuantu = config_yuantu;
    }


    /**
     * Returns a String, unlike the other config getters, which return Double.
     */
    public String getConfig_yejian() {
        return config_yejian;
    }

    public void setConfig_yejian(String config_yejian) {
        this.config_yejian = config_yejian;
    }

    public String getOrder_licheng_fee_zhongtu() {
        return order_licheng_fee_zhongtu;
    }

    public void setOrder_licheng_fee_zhongtu(String order_licheng_fee_zhongtu) {
        this.order_licheng_fee_zhongtu = order_licheng_fee_zhongtu;
    }

    public String getOrder_licheng_fee_final() {
        return order_licheng_fee_final;
    }

    public void setOrder_licheng_fee_final(String order_licheng_fee_final) {
        this.order_licheng_fee_final = order_licheng_fee_final;
    }


    /**
     * Returns null until setId is called, because id has no default.
     */
    public Long getId() {
        return id;
    }

    /**
     * Recomputes the contact number on every call and stores it back into contactNumber. The other
     * passenger phone wins when it is non-null and non-empty; otherwise the passenger's own phone
     * is used.
     */
    public String getContactNumber() {
        // Runs before the override check, so passengerBean must be non-null even when
        // order_other_passenger_phone is set, or a NullPointerException is thrown.
        contactNumber = passengerBean.getPhonenum();
        // Example: with passenger phone "111" and order_other_passenger_phone "", the method
        // returns "111". With "222" as the other phone, it returns "222". If both the other phone
        // and getPhonenum() are empty or null, the passenger's value, possibly null, is returned.
        if (EmptyUtils.isNotEmpty(order_other_passenger_phone)) {
            contactNumber = order_other_passenger_phone;
        }
        return contactNumber;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getPassenger_id() {
        return passenger_id;
    }

    public void setPassenger_id(String passenger_id) {
        this.passenger_id = passenger_id;
    }

    /**
     * Returns the boxed code. Comparing it with an int literal unboxes it and throws
     * NullPointerException when the status is unset.
     */
    public Integer getOrder_status() {
        return order_status;
    }

    public void setOrder_status(Integer order_status) {
        this.order_status = order_status;
    }

    public Integer getOrder_type() {
        return order_type;
    }

    public void setOrder_type(Integer order_type) {
        this.order_type = order_type;
    }

    /**
     * Returns the stored total as set. It is not recomputed from the component fees or from
     * order_total_fee_final.
     */
    public Double getOrder_total_fee() {
        return order_total_fee;
    }

    public void setOrder_total_fee(Double order_total_fee) {
        this.order_total_fee = order_total_fee;
    }

    public Double getOrder_yijia_fee() {
        return order_yijia_fee;
    }

    public void setOrder_yijia_fee(Double order_yijia_fee) {
        this.order_yijia_fee = order_yijia_fee;
    }

    public String getOrder_xiadan_time() {
        return order_xiadan_time;
    }

    public void setOrder_xiadan_time(String order_xiadan_time) {
        this.order_xiadan_time = order_xiadan_time;
    }

    public String getOrder_begin_time() {
        return order_begin_time;
    }

    public void setOrder_begin_time(String order_begin_time) {
        this.order_begin_time = order_begin_time;
    }

    public String getOrder_end_time() {
        return order_end_time;
    }

    public void setOrder_end_time(String order_end_time) {
        this.order_end_time = order_end_time;
    }


    public String getOrder_pay_time() {
        return order_pay_time;
    }

    public void setOrder_pay_time(String order_pay_time) {
        this.order_pay_time = order_pay_time;
    }

    public String getOrder_begin_longitude() {
        return order_begin_longitude;
    }

    public void setOrder_begin_longitude(String order_begin_longitude) {
        this.order_begin_longitude = order_begin_longitude;
    }

    public String getOrder_begin_latitude() {
        return order_begin_latitude;
    }

    public void setOrder_begin_latitude(String order_begin_latitude) {
        this.order_begin_latitude = order_begin_latitude;
    }

    public String getOrder_end_longitude() {
        return order_end_longitude;
    }

    public void setOrder_end_longitude(String order_end_longitude) {
        this.order_end_longitude = order_end_longitude;
    }

    public String getOrder_end_latitude() {
        return order_end_latitude;
    }

    public void setOrder_end_latitude(String order_end_latitude) {
        this.order_end_latitude = order_end_latitude;
    }

    public Integer getDriver_evaluate() {
        return driver_evaluate;
    }

    public void setDriver_evaluate(Integer driver_evaluate) {
        this.driver_evaluate = driver_evaluate;
    }

    public String getDriver_evaluate_desc() {
        return driver_evaluate_desc;
    }

    public void setDriver_evaluate_desc(String driver_evaluate_desc) {
        this.driver_evaluate_desc = driver_evaluate_desc;
    }

    public Integer getPassenger_evaluate() {
        return passenger_evaluate;
    }

    public void setPassenger_evaluate(Integer passenger_evaluate) {
        this.passenger_evaluate = passenger_evaluate;
    }

    public String getPassenger_evaluate_desc() {
        return passenger_evaluate_desc;
    }

    public void setPassenger_evaluate_desc(String passenger_evaluate_desc) {
        this.passenger_evaluate_desc = passenger_evaluate_desc;
    }

    public Integer getPassenger_is_shared() {
        return passenger_is_shared;
    }

    public void setPassenger_is_shared(Integer passenger_is_shared) {
        this.passenger_is_shared = passenger_is_shared;
    }


    public Integer getOrder_privence() {
        return order_privence;
    }

    public void setOrder_privence(Integer order_privence) {
        this.order_privence = order_privence;
    }

    public Integer getOrder_city() {
        return order_city;
    }

    public void setOrder_city(Integer order_city) {
        this.order_city = order_city;
    }

    public Integer getOrder_qu() {
        return order_qu;
    }

    public void setOrder_qu(Integer order_qu) {
        this.order_qu = order_qu;
    }

    public Double getOrder_qibu_fee() {
        return order_qibu_fee;
    }

    public void setOrder_qibu_fee(Double order_qibu_fee) {
        this.order_qibu_fee = order_qibu_fee;
    }

    public Double getOrder_shichang_fee() {
        return order_shichang_fee;
    }

    public void setOrder_shichang_fee(Double order_shichang_fee) {
        this.order_shichang_fee = order_shichang_fee;
    }

    public Double getOrder_licheng_fee() {
        return order_licheng_fee;
    }

    public void setOrder_licheng_fee(Double order_licheng_fee) {
        this.order_licheng_fee = order_licheng_fee;
    }

    public Double getOrder_yuantu_fee() {
        return order_yuantu_fee;
    }

    public void setOrder_yuantu_fee(Double order_yuantu_fee) {
        this.order_yuantu_fee = order_yuantu_fee;
    }

    public Double getOrder_yejian_fee() {
        return order_yejian_fee;
    }

    public void setOrder_yejian_fee(Double order_yejian_fee) {
        this.order_yejian_fee = order_yejian_fee;
    }

    public Double getOrder_passenger_jiajia_fee() {
        return order_passenger_jiajia_fee;
    }

    public void setOrder_passenger_jiajia_fee(Double order_passenger_jiajia_fee) {
        this.order_passenger_jiajia_fee = order_passenger_jiajia_fee;
    }


    public String getOrder_begin_address_desc() {
        return order_begin_address_desc;
    }

    public void setOrder_begin_address_desc(String order_begin_address_desc) {
        this.order_begin_address_desc = order_begin_address_desc;
    }

    public String getOrder_end_address_desc() {
        return order_end_address_desc;
    }

    public void setOrder_end_address_desc(String order_end_address_desc) {
        this.order_end_address_desc = order_end_address_desc;
    }

    /**
     * Returns the same reference that was set, so changes made through it are seen by
     * getContactNumber.
     */
    public Passenger getPassengerBean() {
        return passengerBean;
    }

    public void setPassengerBean(Passenger passengerBean) {
        this.passengerBean = passengerBean;
    }

    public Driver getDriverBean() {
        return driverBean;
    }

    public void setDriverBean(Driver driverBean) {
        this.driverBean = driverBean;
    }

    public Double getOrder_licheng_xiadan() {
        return order_licheng_xiadan;
    }

    public void setOrder_licheng_xiadan(Double order_licheng_xiadan) {
        this.order_licheng_xiadan = order_licheng_xiadan;
    }

    public Double getOrder_licheng_final() {
        return order_licheng_final;
    }

    public void setOrder_licheng_final(Double order_licheng_final) {
        this.order_licheng_final = order_licheng_final;
    }

    public Integer getIs_open_fapiao() {
        return is_open_fapiao;
    }

    public void setIs_open_fapiao(Integer is_open_fapiao) {
        this.is_open_fapiao = is_open_fapiao;
    }

    public Integer getP_cancel_status() {
        return p_cancel_status;
    }

    public void setP_cancel_status(Integer p_cancel_status) {
        this.p_cancel_status = p_cancel_status;
    }

    public Integer getP_pinjia_status() {
        return p_pinjia_status;
    }

    public void setP_pinjia_status(Integer p_pinjia_status) {
        this.p_pinjia_status = p_pinjia_status;
    }

    public Integer getD_cancel_status() {
        return d_cancel_status;
    }

    public void setD_cancel_status(Integer d_cancel_status) {
        this.d_cancel_status = d_cancel_status;
    }

    public Integer getD_pinjia_status() {
        return d_pinjia_status;
    }

    public void setD_pinjia_status(Integer d_pinjia_status) {
        this.d_pinjia_status = d_pinjia_status;
    }


    public Double getP_cancel_fee() {
        return p_cancel_fee;
    }

    public void setP_cancel_fee(Double p_cancel_fee) {
        this.p_cancel_fee = p_cancel_fee;
    }


    public Double getD_cancel_fee() {
        return d_cancel_fee;
    }

    public void setD_cancel_fee(Double d_cancel_fee) {
        this.d_cancel_fee = d_cancel_fee;
    }


    public Double getD_gaosu_fee() {
        return d_gaosu_fee;
    }

    public void setD_gaosu_fee(Double d_gaosu_fee) {
        this.d_gaosu_fee = d_gaosu_fee;
    }

    public Integer getDriver_is_shared() {
        return driver_is_shared;
    }

    public void setDriver_is_shared(Integer driver_is_shared) {
        this.driver_is_shared = driver_is_shared;
    }

    public Integer getJiedan_type() {
        return jiedan_type;
    }

    public void setJiedan_type(Integer jiedan_type) {
        this.jiedan_type = jiedan_type;
    }


    public Integer getDriver_is_inposition() {
        return driver_is_inposition;
    }

    public void setDriver_is_inposition(Integer driver_is_inposition) {
        this.driver_is_inposition = driver_is_inposition;
    }

    /**
     * Output begins with the label CarhailingOrder, and only some fields appear. Left out are the
     * config values, order_total_fee_final, order_yijia_rate, order_gaofeng_fee, the notify URL,
     * the trade number, contact data, p_real_pay_fee, checked and a few others. passengerBean and
     * driverBean are printed through their own toString, or as "null" when unset.
     */
    @Override
    public String toString() {
        return "CarhailingOrder [id=" + id + ", order_id=" + order_id
                + ", driver_id=" + driver_id + ", passenger_id=" + passenger_id
                + ", order_status=" + order_status + ", driver_is_inposition="
                + driver_is_inposition + ", order_type=" + order_type
                + ", jiedan_type=" + jiedan_type + ", order_total_fee="
                + order_total_fee + ", order_passenger_jiajia_fee="
                + order_passenger_jiajia_fee + ", order_yijia_fee="
                + order_yijia_fee + ", order_xiadan_time=" + order_xiadan_time
                + ", order_begin_time=" + order_begin_time + ", order_end_time="
                + order_end_time + ", order_pay_time=" + order_pay_time
                + ", order_begin_longitude=" + order_begin_longitude
                + ", order_begin_latitude=" + order_begin_latitude
                + ", order_begin_address_desc=" + order_begin_address_desc
                + ", order_end_longitude=" + order_end_longitude
                + ", order_end_latitude=" + order_end_latitude
                + ", order_end_address_desc=" + order_end_address_desc
                + ", driver_evaluate=" + driver_evaluate
                + ", driver_evaluate_desc=" + driver_evaluate_desc
                + ", passenger_evaluate=" + passenger_evaluate
                + ", passenger_evaluate_desc=" + passenger_evaluate_desc
                + ", passenger_is_shared=" + passenger_is_shared
                + ", order_privence=" + order_privence + ", order_city="
                + order_city + ", order_qu=" + order_qu + ", order_qibu_fee="
                + order_qibu_fee + ", order_shichang_fee="
                + order_shichang_fee + ", order_licheng_fee="
                + order_licheng_fee + ", order_yuantu_fee=" + order_yuantu_fee
                + ", order_yejian_fee=" + order_yejian_fee
                + ", order_licheng_xiadan=" + order_licheng_xiadan
                + ", order_licheng_final=" + order_licheng_final
                + ", is_open_fapiao=" + is_open_fapiao
                + ", p_cancel_status=" + p_cancel_status
                + ", p_pinjia_status=" + p_pinjia_status + ", p_cancel_fee="
                + p_cancel_fee + ", d_cancel_status=" + d_cancel_status
                + ", d_pinjia_status=" + d_pinjia_status + ", d_cancel_fee="
                + d_cancel_fee + ", d_gaosu_fee=" + d_gaosu_fee
                + ", d_tingche_fee=" + d_tingche_fee + ", d_other_fee="
                + d_other_fee + ", driver_is_shared=" + driver_is_shared
                + ", version=" + version + ", order_line_record="
                + order_line_record + ", order_yhq_id=" + order_yhq_id
                + ", passengerBean=" + passengerBean + ", driverBean="
                + driverBean + "]";
    }

    /**
     * Unlike the other boxed fields, version starts at 0L, so a new Order returns 0 here unless
     * setVersion(null) was called.
     */
    public Long getVersion() {
        return version;
    }


    public void setVersion(Long version) {
        this.version = version;
    }

    /**
     * Instance initializers run in declaration order during construction, so this default applies
     * no matter where the field sits among the methods.
     */
    private Long version = 0L;// 版本号

    /**
     * A plain String that this class never parses or validates.
     */
    private String order_line_record;//行车轨迹值路径

    public String getOrder_line_record() {
        return order_line_record;
    }

    public void setOrder_line_record(String order_line_record) {
        this.order_line_record = order_line_record;
    }

    /**
     * Reads a field declared further down. It returns null until set.
     */
    public Double getD_tingche_fee() {
        return d_tingche_fee;
    }


    public void setD_tingche_fee(Double d_tingche_fee) {
        this.d_tingche_fee = d_tingche_fee;
    }


    public Double getD_other_fee() {
        return d_other_fee;
    }


    public void setD_other_fee(Double d_other_fee) {
        this.d_other_fee = d_other_fee;
    }


    /**
     * This field is printed by toString next to d_gaosu_fee and d_other_fee, although it is
     * declared here.
     */
    private Double d_tingche_fee;//停车费用
    // 优惠券
    public Long getOrder_yhq_id() {
        return order_yhq_id;
    }

    /**
     * Accepts null, which leaves the order with no coupon id set.
     */
    public void setOrder_yhq_id(Long order_yhq_id) {
        this.order_yhq_id = order_yhq_id;
    }

    /**
     * Independent of getOrder_end_address_desc. Each getter returns its own field.
     */
    public String getOrder_address_desc() {
        return order_address_desc;
    }

    public void setOrder_address_desc(String order_address_desc) {
        this.order_address_desc = order_address_desc;
    }

    public String getOrder_notify_url() {
        return order_notify_url;
    }

    public void setOrder_notify_url(String order_notify_url) {
        this.order_notify_url = order_notify_url;
    }

    /**
     * Returned as stored. toString does not include this value.
     */
    public String getOrder_out_trade_no() {
        return order_out_trade_no;
    }

    public void setOrder_out_trade_no(String order_out_trade_no) {
        this.order_out_trade_no = order_out_trade_no;
    }

    /**
     * Returns only what setOrder_total_fee_final stored. It is not derived from order_total_fee or
     * the fee components.
     */
    public Double getOrder_total_fee_final() {
        return order_total_fee_final;
    }

    public void setOrder_total_fee_final(Double order_total_fee_final) {
        this.order_total_fee_final = order_total_fee_final;
    }

    /**
     * An Integer flag that is null until set, so a caller must check it before unboxing.
     */
    public Integer getP_cancel_is_pay() {
        return p_cancel_is_pay;
    }

    public void setP_cancel_is_pay(Integer p_cancel_is_pay) {
        this.p_cancel_is_pay = p_cancel_is_pay;
    }

    public Double getOrder_yijia_rate() {
        return order_yijia_rate;
    }

    public void setOrder_yijia_rate(Double order_yijia_rate) {
        this.order_yijia_rate = order_yijia_rate;
    }

    /**
     * Stored as set. It is not derived from order_total_fee or the other fees in this class.
     */
    public Double getP_real_pay_fee() {
        return p_real_pay_fee;
    }

    public void setP_real_pay_fee(Double p_real_pay_fee) {
        this.p_real_pay_fee = p_real_pay_fee;
    }


    /**
     * Returns text, so numeric use needs parsing first.
     */
    public String getOrder_p_d_distance() {
        return order_p_d_distance;
    }

    public void setOrder_p_d_distance(String order_p_d_distance) {
        this.order_p_d_distance = order_p_d_distance;
    }

    /**
     * Not tied to the driver_is_inposition flag. Setting one leaves the other unchanged.
     */
    public String getOrder_driver_inposition_time() {
        return order_driver_inposition_time;
    }

    public void setOrder_driver_inposition_time(String order_driver_inposition_time) {
        this.order_driver_inposition_time = order_driver_inposition_time;
    }

}
