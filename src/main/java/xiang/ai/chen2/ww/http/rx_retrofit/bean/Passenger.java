package xiang.ai.chen2.ww.http.rx_retrofit.bean;

import java.io.Serializable;

/**
 * The passenger of an order (Order.passengerBean). Serializable because orders travel in extras.
 */
public class Passenger implements Serializable {
    private String head;
    private String phonenum;
    private String xingji_score;

    public String getHead() {
        return head;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public String getXingji_score() {
        return xingji_score;
    }
}
