package xiang.ai.chen2.ww.http.rx_retrofit.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Envelope of every server reply: {"state":1,"msg":"…","dataList":[…],"dateMap":{…},
 * "driver_info":{…},"driver_simple_info":{…}}. State 1 means success. Absent keys read as 0, "",
 * an empty list or an empty map.
 */
public class Dto<T> {
    private int state;
    private String msg;
    private List<T> dataList;
    private Map<String, Object> dateMap;
    private Driver driver_info;
    private DriverSimple driver_simple_info;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public List<T> getDataList() {
        if (dataList == null) dataList = new ArrayList<>();
        return dataList;
    }

    public Map<String, Object> getDateMap() {
        if (dateMap == null) dateMap = new HashMap<>();
        return dateMap;
    }

    public Driver getDriver_info() {
        return driver_info;
    }

    public DriverSimple getDriver_simple_info() {
        return driver_simple_info;
    }
}
