/*
 * Describes one level of a car selection hierarchy and also the finally chosen car. id, name,
 * initial and depth describe the node, while car_color, car_pinpai and car_type have setters so a
 * caller can fill in the picked values afterwards.
 */
package xiang.ai.chen2.ww.entry;

/**
 * 品牌 / 车系 / 车型 (车型数据接口), 也是最后选中的车 (EventBus)
 */
public class CarBean {
    private String id;
    private String name;
    private String initial;// 首字母
    /**
     * 当前层级: 1品牌 2车系 ... 5颜色
     */
    private int depth;

    /**
     * These three strings have setters, unlike id, name and initial, so they can be filled in
     * after construction.
     */
    private String car_color;
    private String car_pinpai;
    private String car_type;

    public CarBean() {
    }

    /**
     * Sets only the name; id and initial stay null and depth stays 0.
     */
    public CarBean(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getInitial() {
        return initial;
    }

    public int getDepth() {
        return depth;
    }

    /**
     * depth is the only node field with a setter, so the level can be assigned after the node
     * exists.
     */
    public void setDepth(int depth) {
        this.depth = depth;
    }

    public String getCar_color() {
        return car_color;
    }

    public void setCar_color(String car_color) {
        this.car_color = car_color;
    }

    public String getCar_pinpai() {
        return car_pinpai;
    }

    public void setCar_pinpai(String car_pinpai) {
        this.car_pinpai = car_pinpai;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }
}
