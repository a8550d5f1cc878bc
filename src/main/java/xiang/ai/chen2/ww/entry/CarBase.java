/*
 * Generic reply shape for car data: a numeric status, a message and a list of T in result,
 * readable only through getters.
 */
package xiang.ai.chen2.ww.entry;

import java.util.List;

/**
 * 车型数据接口的返回 {status, msg, result:[...]}
 */
public class CarBase<T> {
    private int status;
    private String msg;
    private List<T> result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getResult() {
        return result;
    }
}
