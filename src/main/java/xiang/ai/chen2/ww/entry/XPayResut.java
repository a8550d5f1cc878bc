/*
 * Event payload reporting whether a payment succeeded, fixed when constructed.
 */
package xiang.ai.chen2.ww.entry;

/**
 * 支付结果 (EventBus)
 */
public class XPayResut {
    private boolean success;

    public XPayResut(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
