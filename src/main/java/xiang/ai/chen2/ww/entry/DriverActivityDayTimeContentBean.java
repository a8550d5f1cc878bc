/*
 * Serializable description of one reward time slot inside a day of a driver activity: its start
 * and end time, a progress text, a cash reward with a type, an amount and a multiplier, a
 * credit-score reward with its type, and the order count named by the condition beside the matched
 * count of completed orders.
 */
package xiang.ai.chen2.ww.entry;

import java.io.Serializable;

public class DriverActivityDayTimeContentBean implements Serializable {

    //进度描述
    private String complete_jiangli_desc;

    /**
     * 奖励时段开始时间
     */
    private String time_start;


    /**
     * 时段结束时间
     */
    private String time_end;

    /**
     * 现金奖励类型
     */
    private Integer xianjin_jiangli_type;

    /**
     * 现金奖励
     */
    private Double xianjin_jiangli_score;

    /**
     * 现金奖励倍数
     */
    private Double xianjin_jiangli_beishu;

    /**
     * 信用分奖励
     */
    private Integer jiangli_xinyong_score;

    /**
     * 信用分奖励类型
     */
    private String jiangli_type;

    /**
     * 条件单数
     */
    private Integer tiaojian_danshu;

    /**
     * 匹配完单数
     */
    private Integer match_completed_order_num;

    /**
     * Progress text for the slot, returned exactly as it was set.
     */
    public String getComplete_jiangli_desc() {
        return complete_jiangli_desc;
    }

    public void setComplete_jiangli_desc(String complete_jiangli_desc) {
        this.complete_jiangli_desc = complete_jiangli_desc;
    }

    /**
     * Start and end times are kept as plain strings; no format is checked here.
     */
    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    /**
     * The cash reward type is an Integer, but the credit reward type returned by getJiangli_type
     * is a String.
     */
    public Integer getXianjin_jiangli_type() {
        return xianjin_jiangli_type;
    }

    public void setXianjin_jiangli_type(Integer xianjin_jiangli_type) {
        this.xianjin_jiangli_type = xianjin_jiangli_type;
    }

    /**
     * Amount and multiplier are separate boxed Doubles, each null until set; this class does not
     * relate them to the cash reward type.
     */
    public Double getXianjin_jiangli_score() {
        return xianjin_jiangli_score;
    }

    public void setXianjin_jiangli_score(Double xianjin_jiangli_score) {
        this.xianjin_jiangli_score = xianjin_jiangli_score;
    }

    public Double getXianjin_jiangli_beishu() {
        return xianjin_jiangli_beishu;
    }

    public void setXianjin_jiangli_beishu(Double xianjin_jiangli_beishu) {
        this.xianjin_jiangli_beishu = xianjin_jiangli_beishu;
    }

    public Integer getJiangli_xinyong_score() {
        return jiangli_xinyong_score;
    }

    public void setJiangli_xinyong_score(Integer jiangli_xinyong_score) {
        this.jiangli_xinyong_score = jiangli_xinyong_score;
    }

    public String getJiangli_type() {
        return jiangli_type;
    }

    public void setJiangli_type(String jiangli_type) {
        this.jiangli_type = jiangli_type;
    }

    /**
     * Order count named by the slot's condition, kept beside the matched completed-order count;
     * both are boxed Integers and null until set.
     */
    public Integer getTiaojian_danshu() {
        return tiaojian_danshu;
    }

    public void setTiaojian_danshu(Integer tiaojian_danshu) {
        this.tiaojian_danshu = tiaojian_danshu;
    }

    public Integer getMatch_completed_order_num() {
        return match_completed_order_num;
    }

    public void setMatch_completed_order_num(Integer match_completed_order_num) {
        this.match_completed_order_num = match_completed_order_num;
    }
}
