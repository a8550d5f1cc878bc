/*
 * Picker item for a city: the held Property supplies the text shown in the picker, and qulist
 * carries that city's list of Property entries alongside it.
 */
package xiang.ai.chen2.ww.entry.city;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class City implements IPickerViewData {

    private Property property;
    private List<Property> qulist;

    public List<Property> getQulist() {
        return qulist;
    }

    public void setQulist(List<Property> qulist) {
        this.qulist = qulist;
    }

    public Property getProperty() {
        return property;
    }

    public void setProperty(Property property) {
        this.property = property;
    }

    @Override
    public String getPickerViewText() {
        // property must be set before the picker asks for text, because a null property makes this
        // throw.
        return property.getArea_name();
    }
}
