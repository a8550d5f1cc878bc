/*
 * Plain holder for one points record of a passenger: its ids, the time the points were gained, how
 * many were gained, the gain type and a description.
 */
package xiang.ai.chen2.ww.entry;

public class JiFenBean {
    /**
     * Every field, including the id and the points count, is a String, so callers parse numbers
     * themselves, and any field is null until set.
     */
    private String id;
    private String iden;
    /**
     * 乘客id
     */
    private String passenger_id;

    /**
     * 获取积分时间
     */
    private String get_time;

    /**
     * 获得积分数
     */
    private String get_jifen_num;

    /**
     * 积分获取类型
     */
    private String get_jifen_type;

    /**
     * 积分描述
     */
    private String get_jifen_desc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIden() {
        return iden;
    }

    public void setIden(String iden) {
        this.iden = iden;
    }

    public String getPassenger_id() {
        return passenger_id;
    }

    public void setPassenger_id(String passenger_id) {
        this.passenger_id = passenger_id;
    }

    public String getGet_time() {
        return get_time;
    }

    public void setGet_time(String get_time) {
        this.get_time = get_time;
    }

    /**
     * Returns the count as text, for example "10", so it must be converted before counts are added
     * together.
     */
    public String getGet_jifen_num() {
        return get_jifen_num;
    }

    public void setGet_jifen_num(String get_jifen_num) {
        this.get_jifen_num = get_jifen_num;
    }

    /**
     * The gain type is a string code that this class does not interpret.
     */
    public String getGet_jifen_type() {
        return get_jifen_type;
    }

    public void setGet_jifen_type(String get_jifen_type) {
        this.get_jifen_type = get_jifen_type;
    }

    public String getGet_jifen_desc() {
        return get_jifen_desc;
    }

    public void setGet_jifen_desc(String get_jifen_desc) {
        this.get_jifen_desc = get_jifen_desc;
    }
}
