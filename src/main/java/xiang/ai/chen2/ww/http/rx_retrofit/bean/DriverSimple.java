package xiang.ai.chen2.ww.http.rx_retrofit.bean;

/**
 * The short driver record that login and registration return (Dto.driver_simple_info).
 */
public class DriverSimple {
    private String phonenum;

    public String getPhonenum() {
        return phonenum;
    }
}
