/*
 * One fee line pairing a title with its amount; money is kept as display text rather than as a
 * number.
 */
package xiang.ai.chen2.ww.entry;

/**
 * 费用明细的一行
 */
public class PaymentDetail {
    private String title;
    private String money;

    public PaymentDetail(String title, String money) {
        this.title = title;
        this.money = money;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }
}
