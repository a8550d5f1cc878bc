/*
 * Event payload for a chosen address: a type string, a display name and the map search PoiItem,
 * all set once in the constructor.
 */
package xiang.ai.chen2.ww.entry;

import com.amap.api.services.core.PoiItem;

/**
 * 选择的顺路目的地 (EventBus)
 */
public class AddressResult {
    private String type;
    private String name;
    private PoiItem poiItem;

    public AddressResult(String type, String name, PoiItem poiItem) {
        this.type = type;
        this.name = name;
        this.poiItem = poiItem;
    }

    public String getName() {
        return name;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }
}
