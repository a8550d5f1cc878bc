/*
 * Holds one pair of begin coordinates as primitive doubles with getters and setters. Unset values
 * read as 0.0, whereas Order keeps the same-named coordinates as strings.
 */
package xiang.ai.chen2.ww.entry;

public class ReLiBean {

    private double order_begin_latitude;
    private double order_begin_longitude;

    public double getOrder_begin_latitude() {
        return order_begin_latitude;
    }

    public void setOrder_begin_latitude(double order_begin_latitude) {
        this.order_begin_latitude = order_begin_latitude;
    }

    public double getOrder_begin_longitude() {
        return order_begin_longitude;
    }

    public void setOrder_begin_longitude(double order_begin_longitude) {
        this.order_begin_longitude = order_begin_longitude;
    }
}
