/*
 * One wallet transaction row with its time, description and signed fee as text. dataType and
 * dealType are codes that callers interpret: dataType is a string and dealType is an int.
 */
package xiang.ai.chen2.ww.entry;

/**
 * 钱包流水 (app_get_liushui_aut)
 */
public class WalletDetailBean {
    private String data_time;
    private String data_desc;
    private String data_fee;// 带符号, 如 "+12.5"
    private String dataType;// "1" 提现
    private int dealType;// -1 失败, 0 处理中, 其他 已处理

    public String getData_time() {
        return data_time;
    }

    public String getData_desc() {
        return data_desc;
    }

    public String getData_fee() {
        return data_fee;
    }

    public String getDataType() {
        return dataType;
    }

    public int getDealType() {
        return dealType;
    }
}
