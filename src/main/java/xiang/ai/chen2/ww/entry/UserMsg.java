/*
 * Describes one stored user message: a type code, title, summary, JSON content text, time added
 * and read flag, plus passenger and driver identifiers and two numeric ids. UserMsgDao maps the
 * eleven persisted fields to columns of USER_MSG, using _id as the primary key. The content text
 * can be turned into an Order on demand through getContentObj.
 */
package xiang.ai.chen2.ww.entry;

import com.blankj.utilcode.util.TimeUtils;

import xiang.ai.chen2.ww.util.JsonUtil;

/**
 * Entity mapped to table "USER_MSG".
 */
public class UserMsg {

    /**
     * Starts as the current time in milliseconds, so a message built with the no-argument
     * constructor already has a non-null key before insert; the eleven-argument constructor
     * replaces it with its argument, which may be null.
     */
    private Long _id = TimeUtils.getNowMills();
    private Integer msg_type;
    private String iden;

    /**
     * A separate stored value in column ID, distinct from the _id primary key above.
     */
    private Long id;
    /**
     * Not among the columns UserMsgDao binds or reads; it holds only what setContentObj or
     * getContentObj last put there.
     */
    private Order contentObj;

    public UserMsg() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    private String passenger_id;
    private String driver_id;

    private String msg_title;
    private String msg_zhaiyao;
    private String msg_content;
    private String msg_addtime;
    private Integer is_read;

    /**
     * UserMsgDao.readEntity calls this with arguments in the same order as cursor columns offset+0
     * to offset+10.
     */
    public UserMsg(Long _id, Integer msg_type, String iden, Long id, String passenger_id, String driver_id, String msg_title, String msg_zhaiyao, String msg_content, String msg_addtime, Integer is_read) {
        this._id= _id;
        this.msg_type = msg_type;
        this.iden = iden;
        this.id = id;
        this.passenger_id = passenger_id;
        this.driver_id = driver_id;
        this.msg_title = msg_title;
        this.msg_zhaiyao = msg_zhaiyao;
        this.msg_content = msg_content;
        this.msg_addtime = msg_addtime;
        this.is_read = is_read;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Order getContentObj() {
        // Re-parses msg_content through JsonUtil on every call and overwrites the field, so an
        // object given to setContentObj is replaced the next time this getter runs.
        this.contentObj= JsonUtil.StringToObj(this.msg_content,Order.class);
        return contentObj;
    }

    /**
     * Changes only the in-memory object; msg_content, and so the stored row, stays as it was.
     */
    public void setContentObj(Order contentObj) {
        this.contentObj = contentObj;
    }

    public Integer getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(Integer msg_type) {
        this.msg_type = msg_type;
    }

    public String getMsg_addtime() {
        return msg_addtime;
    }

    public void setMsg_addtime(String msg_addtime) {
        this.msg_addtime = msg_addtime;
    }

    public Integer getIs_read() {
        return is_read;
    }

    public void setIs_read(Integer is_read) {
        this.is_read = is_read;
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

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public String getMsg_zhaiyao() {
        return msg_zhaiyao;
    }

    public void setMsg_zhaiyao(String msg_zhaiyao) {
        this.msg_zhaiyao = msg_zhaiyao;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }
}
