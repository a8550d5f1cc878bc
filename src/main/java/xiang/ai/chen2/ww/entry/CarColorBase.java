/*
 * Like CarBase, but result is a single T rather than a list; status and msg are read the same way.
 */
package xiang.ai.chen2.ww.entry;

/**
 * 车型详情接口的返回 {status, msg, result:{...}}
 */
public class CarColorBase<T> {
    private int status;
    private String msg;
    private T result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
