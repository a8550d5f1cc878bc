/*
 * Serializable settings for one day of a driver activity: the day string, a list of time-slot
 * entries, and the thresholds and matched values for that day. CarhailingActivityDriver parses its
 * JSON day_time text into instances of this class.
 */
package xiang.ai.chen2.ww.entry;

import java.io.Serializable;
import java.util.List;

public class DriverActivityDayTimeBean implements Serializable {
    private String daytime;
    //时段配置
    private List<DriverActivityDayTimeContentBean> content;

    /**
     * 信用分下限
     */
    private Integer tiaojian_xinyong_score_min;

    /**
     * 星级下限
     */
    private Double tiaojian_xingji_min;

    /**
     *
     * 每日完单率
     */
    private Double tiaojian_day_comp_rate;

    /**
     * 匹配到的星级
     */
    private String match_xingji;

    /**
     * 匹配到的指派分
     */
    private String match_zhipai_rate;

    public String getDaytime() {
        return daytime;
    }

    public void setDaytime(String daytime) {
        this.daytime = daytime;
    }

    /**
     * Each entry describes one time slot with its own start, end and reward; the list is null
     * until set.
     */
    public List<DriverActivityDayTimeContentBean> getContent() {
        return content;
    }

    public void setContent(List<DriverActivityDayTimeContentBean> content) {
        this.content = content;
    }

    /**
     * The three thresholds are boxed types, so each one is null until set and must be checked
     * before it is unboxed.
     */
    public Integer getTiaojian_xinyong_score_min() {
        return tiaojian_xinyong_score_min;
    }

    public void setTiaojian_xinyong_score_min(Integer tiaojian_xinyong_score_min) {
        this.tiaojian_xinyong_score_min = tiaojian_xinyong_score_min;
    }

    public Double getTiaojian_xingji_min() {
        return tiaojian_xingji_min;
    }

    public void setTiaojian_xingji_min(Double tiaojian_xingji_min) {
        this.tiaojian_xingji_min = tiaojian_xingji_min;
    }

    public Double getTiaojian_day_comp_rate() {
        return tiaojian_day_comp_rate;
    }

    public void setTiaojian_day_comp_rate(Double tiaojian_day_comp_rate) {
        this.tiaojian_day_comp_rate = tiaojian_day_comp_rate;
    }

    /**
     * The matched star rating and assignment score are stored as strings, unlike the numeric
     * thresholds above.
     */
    public String getMatch_xingji() {
        return match_xingji;
    }

    public void setMatch_xingji(String match_xingji) {
        this.match_xingji = match_xingji;
    }

    public String getMatch_zhipai_rate() {
        return match_zhipai_rate;
    }

    public void setMatch_zhipai_rate(String match_zhipai_rate) {
        this.match_zhipai_rate = match_zhipai_rate;
    }
}
