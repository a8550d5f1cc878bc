/*
 * Serializable data holder for one driver record, made of private fields with plain getter/setter
 * pairs, nearly all of them boxed types so that null can stand for an unset value. Two derived
 * properties, weixin_openid and weixin_nickname, are computed by their getters from the weixin
 * string and written back into their own fields. They therefore reflect weixin only after it has
 * been set and a getter has run. A DriverCarMap is nested through carmap.
 */
package xiang.ai.chen2.ww.http.rx_retrofit.bean;

import com.blankj.utilcode.util.EmptyUtils;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and copies serialized earlier then fail to read back with
 * InvalidClassException.
 */
public class Driver implements Serializable {

	/**
	 * Every field except cur_car_config starts as null, so auto-unboxing an unset one (e.g. int s
	 * = getDriver_status()) throws NullPointerException.
	 */
	private Long id;
	private String birthday;
	private String head;
	private Integer driver_status;
	private String driver_id;
	private String rel_name;
	private String idcard;
	private String password;
	private String phonenum;
	private String regist_time;
	private String sex;
	private Integer accept_order_status;
	private String accept_order_begin_time;
	private String accept_order_end_time;
	private Double money_remain;
	private String emerg_contatc_people;
	private String emerg_contatc_people_phone;
	private String jiashi_card;
	private String get_jiashi_card_time;
	private Integer jifen;
	private String nick_name;
	private String sign ;
	private String jiashi_card_img;

	private String idcard_zm_img,idcard_fm_img;

	private String hangye,company,zhiye;

	private String tuijian_userid;
	/**
	 * 由 weixin 字段按 "#" 拆分得出（openid#昵称）
	 */
	private String weixin_openid,weixin_nickname;

	/**
	 * Whenever weixin is non-null and non-empty, this returns the text before the first '#' and
	 * overwrites any value passed to setWeixin_openid: "id1#nick" gives "id1", "id1" gives "id1",
	 * and "#nick" gives "". The stored field is returned unchanged only when weixin is null or
	 * empty.
	 */
	public String getWeixin_openid() {
		if (EmptyUtils.isNotEmpty(weixin)) {
			// String.split drops trailing empty pieces, so a weixin made only of '#' characters
			// yields an empty array, and index 0 throws ArrayIndexOutOfBoundsException.
			weixin_openid = weixin.split("#")[0];
		}

		// The derived value stays in the field, so if weixin is later cleared this still returns
		// the last computed openid.
		return weixin_openid;
	}

	/**
	 * Takes effect only while weixin is null or empty; otherwise the next getWeixin_openid call
	 * replaces it.
	 */
	public void setWeixin_openid(String weixin_openid) {
		this.weixin_openid = weixin_openid;
	}

	/**
	 * Needs at least two pieces after splitting: "id1#nick" gives "nick", while "id1" or "id1#"
	 * (trailing empty piece dropped) leaves the field as it was, which may be null or a stale
	 * earlier nickname. With several '#' only the second piece is used, so "a#b#c" gives "b".
	 */
	public String getWeixin_nickname() {
		// The length check guards index 1, so unlike getWeixin_openid this getter cannot throw on
		// an all-'#' weixin; it just keeps the old value.
		if (EmptyUtils.isNotEmpty(weixin) && weixin.split("#").length > 1)
			weixin_nickname = weixin.split("#")[1];
		return weixin_nickname;
	}

	/**
	 * Same rule as setWeixin_openid: replaced on the next getter call whenever weixin has a second
	 * '#'-separated piece.
	 */
	public void setWeixin_nickname(String weixin_nickname) {
		this.weixin_nickname = weixin_nickname;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public Integer getDriver_status() {
		return driver_status;
	}

	public void setDriver_status(Integer driver_status) {
		this.driver_status = driver_status;
	}

	public String getDriver_id() {
		return driver_id;
	}

	public void setDriver_id(String driver_id) {
		this.driver_id = driver_id;
	}

	public String getRel_name() {
		return rel_name;
	}

	public void setRel_name(String rel_name) {
		this.rel_name = rel_name;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPhonenum() {
		return phonenum;
	}

	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}

	public String getRegist_time() {
		return regist_time;
	}

	public void setRegist_time(String regist_time) {
		this.regist_time = regist_time;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public Integer getAccept_order_status() {
		return accept_order_status;
	}

	public void setAccept_order_status(Integer accept_order_status) {
		this.accept_order_status = accept_order_status;
	}

	public String getAccept_order_begin_time() {
		return accept_order_begin_time;
	}

	public void setAccept_order_begin_time(String accept_order_begin_time) {
		this.accept_order_begin_time = accept_order_begin_time;
	}

	public String getAccept_order_end_time() {
		return accept_order_end_time;
	}

	public void setAccept_order_end_time(String accept_order_end_time) {
		this.accept_order_end_time = accept_order_end_time;
	}

	public Double getMoney_remain() {
		return money_remain;
	}

	public void setMoney_remain(Double money_remain) {
		this.money_remain = money_remain;
	}

	public String getEmerg_contatc_people() {
		return emerg_contatc_people;
	}

	public void setEmerg_contatc_people(String emerg_contatc_people) {
		this.emerg_contatc_people = emerg_contatc_people;
	}

	public String getEmerg_contatc_people_phone() {
		return emerg_contatc_people_phone;
	}

	public void setEmerg_contatc_people_phone(String emerg_contatc_people_phone) {
		this.emerg_contatc_people_phone = emerg_contatc_people_phone;
	}

	public String getJiashi_card() {
		return jiashi_card;
	}

	public void setJiashi_card(String jiashi_card) {
		this.jiashi_card = jiashi_card;
	}

	public String getGet_jiashi_card_time() {
		return get_jiashi_card_time;
	}

	public void setGet_jiashi_card_time(String get_jiashi_card_time) {
		this.get_jiashi_card_time = get_jiashi_card_time;
	}

	public Integer getJifen() {
		return jifen;
	}

	public void setJifen(Integer jifen) {
		this.jifen = jifen;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getJiashi_card_img() {
		return jiashi_card_img;
	}

	public void setJiashi_card_img(String jiashi_card_img) {
		this.jiashi_card_img = jiashi_card_img;
	}

	public String getHangye() {
		return hangye;
	}

	public void setHangye(String hangye) {
		this.hangye = hangye;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getZhiye() {
		return zhiye;
	}

	public void setZhiye(String zhiye) {
		this.zhiye = zhiye;
	}

	public String getIdcard_zm_img() {
		return idcard_zm_img;
	}

	public void setIdcard_zm_img(String idcard_zm_img) {
		this.idcard_zm_img = idcard_zm_img;
	}

	public String getIdcard_fm_img() {
		return idcard_fm_img;
	}

	public void setIdcard_fm_img(String idcard_fm_img) {
		this.idcard_fm_img = idcard_fm_img;
	}

	public String getTuijian_userid() {
		return tuijian_userid;
	}

	public void setTuijian_userid(String tuijian_userid) {
		this.tuijian_userid = tuijian_userid;
	}

	public Integer getXinyong_score() {
		return xinyong_score;
	}

	public void setXinyong_score(Integer xinyong_score) {
		this.xinyong_score = xinyong_score;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getFail_reason() {
		return fail_reason;
	}

	public void setFail_reason(String fail_reason) {
		this.fail_reason = fail_reason;
	}

	public String getZhifubao() {
		return zhifubao;
	}

	public void setZhifubao(String zhifubao) {
		this.zhifubao = zhifubao;
	}

	public String getWeixin() {
		return weixin;
	}

	/**
	 * Setting weixin does not update weixin_openid or weixin_nickname; they are refreshed only
	 * when their getters are called.
	 */
	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public Integer getRegist_city() {
		return regist_city;
	}

	public void setRegist_city(Integer regist_city) {
		this.regist_city = regist_city;
	}

	public Long getCur_car_config() {
		return cur_car_config;
	}

	public void setCur_car_config(Long cur_car_config) {
		this.cur_car_config = cur_car_config;
	}

	public Integer getProvince() {
		return province;
	}

	public void setProvince(Integer province) {
		this.province = province;
	}

	public Integer getCity() {
		return city;
	}

	public void setCity(Integer city) {
		this.city = city;
	}

	public Integer getQu() {
		return qu;
	}

	public void setQu(Integer qu) {
		this.qu = qu;
	}

	/**
	 * Returns the nested object itself, so changes made through it show up in this Driver.
	 */
	public DriverCarMap getCarmap() {
		return carmap;
	}

	public void setCarmap(DriverCarMap carmap) {
		this.carmap = carmap;
	}

	public Integer getIs_enable_share() {
		return is_enable_share;
	}

	public void setIs_enable_share(Integer is_enable_share) {
		this.is_enable_share = is_enable_share;
	}

	public String getShare_begin_time() {
		return share_begin_time;
	}

	public void setShare_begin_time(String share_begin_time) {
		this.share_begin_time = share_begin_time;
	}

	public String getShare_end_time() {
		return share_end_time;
	}

	public void setShare_end_time(String share_end_time) {
		this.share_end_time = share_end_time;
	}

	public String getPersion_img() {
		return persion_img;
	}

	public void setPersion_img(String persion_img) {
		this.persion_img = persion_img;
	}

	public String getRegist_city_desc() {
		return regist_city_desc;
	}

	public void setRegist_city_desc(String regist_city_desc) {
		this.regist_city_desc = regist_city_desc;
	}

	public String getComplete_rate() {
		return complete_rate;
	}

	public void setComplete_rate(String complete_rate) {
		this.complete_rate = complete_rate;
	}

	public String getXingji_score() {
		return xingji_score;
	}

	public void setXingji_score(String xingji_score) {
		this.xingji_score = xingji_score;
	}

	public Integer getDriver_comp_count() {
		return driver_comp_count;
	}

	public void setDriver_comp_count(Integer driver_comp_count) {
		this.driver_comp_count = driver_comp_count;
	}

	public Integer getJiedan_model() {
		return jiedan_model;
	}

	public void setJiedan_model(Integer jiedan_model) {
		this.jiedan_model = jiedan_model;
	}

	public String getShunlu_longitude() {
		return shunlu_longitude;
	}

	public void setShunlu_longitude(String shunlu_longitude) {
		this.shunlu_longitude = shunlu_longitude;
	}

	public String getShunlu_latitude() {
		return shunlu_latitude;
	}

	public void setShunlu_latitude(String shunlu_latitude) {
		this.shunlu_latitude = shunlu_latitude;
	}

	public String getShunlu_address_desc() {
		return shunlu_address_desc;
	}

	public void setShunlu_address_desc(String shunlu_address_desc) {
		this.shunlu_address_desc = shunlu_address_desc;
	}

	private Integer xinyong_score;
	/**
	 * Coordinates here and in the shunlu_ fields are held as Strings, so callers must parse them
	 * before numeric use.
	 */
	private String longitude;
	private String latitude;
	private String fail_reason;
	private String zhifubao;
	private String weixin;
	private Integer regist_city;
	/**
	 * The only field with an initializer: a fresh instance reports 0L rather than null until
	 * setCur_car_config changes it, including to null.
	 */
	private Long cur_car_config = 0L;
	private Integer province,city,qu;//省市区
	/**
	 * Java serialization of a Driver writes this object as well, so its type must stay
	 * Serializable or writing a Driver throws NotSerializableException.
	 */
	private DriverCarMap carmap;
	private Integer is_enable_share;
	private String share_begin_time,share_end_time;//分享开始结束
	private String persion_img;//头像
	private String regist_city_desc;//注册城市

	/**
	 * Both rate and star score are kept as text, not numbers, so any comparison or arithmetic
	 * needs parsing first.
	 */
	private String complete_rate;// 完单率
	private String xingji_score;//星级

	private Integer driver_comp_count;//接单次数（完单）
	private Integer jiedan_model;//接单模式
	private String shunlu_longitude,shunlu_latitude,shunlu_address_desc;//顺路经纬度及描述
}
