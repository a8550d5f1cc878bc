/*
 * Event payload wrapping one opened-city Property; the Property is stored by reference, not
 * copied.
 */
package xiang.ai.chen2.ww.entry;

import xiang.ai.chen2.ww.entry.city.Property;

/**
 * 选择城市 (EventBus)
 */
public class ChangeCityBean {
    private Property property;

    public ChangeCityBean(Property property) {
        this.property = property;
    }

    public Property getProperty() {
        return property;
    }
}
