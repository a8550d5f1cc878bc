/*
 * Snapshot of the located position: latitude, longitude and a city name, set once in the
 * constructor and never changed afterwards, since there are no setters.
 */
package xiang.ai.chen2.ww.entry;

/**
 * 当前定位的城市
 */
public class CurrentCity {
    private double latitude;
    private double longitude;
    private String city;

    public CurrentCity(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }
}
