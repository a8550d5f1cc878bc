/*
 * Holds one reward activity's settings as a mutable bean: name, start and end times, a type code,
 * a description, a city code, and an optional day_time block with time windows, reward amounts and
 * threshold values. Every field is a String or a boxed number, so anything never set reads back as
 * null and callers must check before unboxing. No method here parses, validates or compares
 * values; getters and setters only copy references in and out, and the outer fields and the inner
 * block are set independently.
 */
package xiang.ai.chen2.ww.entry;

public class Reward {

    private String activity_name;           /**活动名称**/
    /**
     * Start and end times are kept as raw strings; nothing here parses them or checks that the
     * start comes before the end.
     */
    private String activity_start_time;     /**活动开始时间**/
    private String activity_end_time;       /**活动结束时间**/
    /**
     * No set of allowed codes is defined in this class, so any Integer, including null, is stored
     * as given.
     */
    private Integer activity_type;           /**活动类型**/

    private String activity_desc;           /**活动描述**/

    /**
     * Independent of day_time's tiaojian_city_code; setting one never updates the other.
     */
    private Integer city_code;               /**城市编码**/
    /**
     * Stays null until setDay_time is called, so getDay_time can return null and callers must
     * check before reading its fields.
     */
    private day_time day_time;              /**天天奖励-时间段活动**/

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

    /**
     * Unboxing the result of getActivity_type when nothing was set throws NullPointerException.
     */
    public void setActivity_type(Integer activity_type) {
        this.activity_type = activity_type;
    }

    /**
     * The fully qualified return type names the same inner class declared below as day_time,
     * matching the field's type.
     */
    public xiang.ai.chen2.ww.entry.Reward.day_time getDay_time() {
        return day_time;
    }

    public void setDay_time(xiang.ai.chen2.ww.entry.Reward.day_time day_time) {
        this.day_time = day_time;
    }

    public Integer getCity_code() {
        return city_code;
    }

    public void setCity_code(Integer city_code) {
        this.city_code = city_code;
    }

    public String getActivity_desc() {
        return activity_desc;
    }

    public void setActivity_desc(String activity_desc) {
        this.activity_desc = activity_desc;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing Reward and ordinary code
     * must create one as reward.new day_time(); its fields have no access modifier, so other
     * classes in this package can read and write them directly without the accessors.
     */
    public class day_time{
        /**
         * Like the outer activity times, these are plain strings with no format enforced here.
         */
        String time_start;                  /**活动开始时间**/
        String time_end;                    /**活动结束时间**/
        String jiangli_type;                /**天天奖励奖励类型**/
        /**
         * A boxed Integer, so an unset value stays null rather than 0.
         */
        Integer xianjin_jiangli_type;       /**天天奖励补贴奖励类型**/
        Double xianjin_jiangli_score;      /**现金奖励星级分数**/
        Double xianjin_jiangli_beishu;          /**现金奖励倍数**/
        Integer jiangli_xinyong_score;      /**天天奖励信用分条件。**/
        /**
         * Stores the amount only; no code in this class computes it from the score or the
         * multiplier above.
         */
        Double jiangli_xianjin;             /**天天奖励符合条件情况下的资金奖励。**/
        /**
         * The tiaojian_ minimums below are stored values only; nothing in this class compares them
         * against any actual score, rating or rate.
         */
        Integer tiaojian_xinyong_score_min; /**天天奖励信用分最小的值。**/
        Double tiaojian_xingji_min;         /**天天奖励星级最小值。**/
        /**
         * Kept as a Double with no range check, so any value, including null, is accepted.
         */
        Double tiaojian_day_comp_rate;      /**天天奖励日完成率。**/
        Integer tiaojian_city_code;         /**天天奖励条件城市编码。**/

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

        public String getJiangli_type() {
            return jiangli_type;
        }

        public void setJiangli_type(String jiangli_type) {
            this.jiangli_type = jiangli_type;
        }

        public Integer getXianjin_jiangli_type() {
            return xianjin_jiangli_type;
        }

        public void setXianjin_jiangli_type(Integer xianjin_jiangli_type) {
            this.xianjin_jiangli_type = xianjin_jiangli_type;
        }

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

        public Double getJiangli_xianjin() {
            return jiangli_xianjin;
        }

        public void setJiangli_xianjin(Double jiangli_xianjin) {
            this.jiangli_xianjin = jiangli_xianjin;
        }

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

        public Integer getTiaojian_city_code() {
            return tiaojian_city_code;
        }

        public void setTiaojian_city_code(Integer tiaojian_city_code) {
            this.tiaojian_city_code = tiaojian_city_code;
        }
    }
}
