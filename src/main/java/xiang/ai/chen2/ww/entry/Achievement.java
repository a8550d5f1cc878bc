/*
 * Holds one day's figures: a day label plus an order count and a money total, all kept as strings,
 * so callers must parse them before doing arithmetic.
 */
package xiang.ai.chen2.ww.entry;

public class Achievement {
    private String day;
    private String orderNumbigDay;
    private String totalMoneybigDay;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getOrderNumbigDay() {
        return orderNumbigDay;
    }

    public void setOrderNumbigDay(String orderNumbigDay) {
        this.orderNumbigDay = orderNumbigDay;
    }

    public String getTotalMoneybigDay() {
        return totalMoneybigDay;
    }

    public void setTotalMoneybigDay(String totalMoneybigDay) {
        this.totalMoneybigDay = totalMoneybigDay;
    }
}
