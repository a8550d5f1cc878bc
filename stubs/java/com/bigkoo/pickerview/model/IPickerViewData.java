// Stand-in for Android-PickerView's IPickerViewData: an item's text in a picker.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
