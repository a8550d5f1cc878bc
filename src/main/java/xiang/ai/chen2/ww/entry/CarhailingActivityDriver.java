/*
 * Serializable record of one driver activity: its name, start and end time, type, description,
 * city code and city name, config type, and a day configuration kept as JSON text in day_time.
 * getDay_time_list turns that text into DriverActivityDayTimeBean objects each time it is called,
 * so day_time is the source the list is always rebuilt from.
 */
package xiang.ai.chen2.ww.entry;

import java.io.Serializable;
import java.util.List;

import xiang.ai.chen2.ww.util.JsonUtil;

public class CarhailingActivityDriver implements Serializable {

    private Long id;
    private List<DriverActivityDayTimeBean> day_time_list;//天配置

    public List<DriverActivityDayTimeBean> getDay_time_list() {
        try {
            // Parses day_time afresh on every call and overwrites the stored field, so a list
            // passed to setDay_time_list, or edits made to an earlier result, are replaced. If
            // parsing throws, the stack trace is printed and whatever list the field already held
            // is returned instead.
            day_time_list= JsonUtil.Object2List(day_time,DriverActivityDayTimeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return day_time_list;
    }

    /**
     * The list set here lasts only until the next getDay_time_list call, which rebuilds it from
     * day_time.
     */
    public void setDay_time_list(List<DriverActivityDayTimeBean> day_time_list) {
        this.day_time_list = day_time_list;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    //活动名称
    private String activity_name;

    //活动开始时间
    private String activity_start_time;

    //活动结束时间
    private String activity_end_time;

    /**活动类型
     */
    private Integer activity_type;

    /**
     * 天配置
     */
    private String day_time;

    //活动描述
    private String activity_desc;

    /**
     * 地区码
     */
    private Integer city_code;

    /**
     * 地区码名称
     */
    private String city_code_desc;

    /**
     * 配置类型
     */
    private Integer config_type;


    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getActivity_start_time() {
        return activity_start_time;
    }

    public void setActivity_start_time(String activity_start_time) {
        this.activity_start_time = activity_start_time;
    }

    public String getActivity_end_time() {
        return activity_end_time;
    }

    public void setActivity_end_time(String activity_end_time) {
        this.activity_end_time = activity_end_time;
    }

    public Integer getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(Integer activity_type) {
        this.activity_type = activity_type;
    }

    public String getDay_time() {
        return day_time;
    }

    /**
     * Changing this string changes what the next getDay_time_list call returns.
     */
    public void setDay_time(String day_time) {
        this.day_time = day_time;
    }

    public String getActivity_desc() {
        return activity_desc;
    }

    public void setActivity_desc(String activity_desc) {
        this.activity_desc = activity_desc;
    }

    public Integer getCity_code() {
        return city_code;
    }

    public void setCity_code(Integer city_code) {
        this.city_code = city_code;
    }

    public String getCity_code_desc() {
        return city_code_desc;
    }

    public void setCity_code_desc(String city_code_desc) {
        this.city_code_desc = city_code_desc;
    }

    public Integer getConfig_type() {
        return config_type;
    }

    public void setConfig_type(Integer config_type) {
        this.config_type = config_type;
    }
}
