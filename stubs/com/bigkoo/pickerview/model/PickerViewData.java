// Stand-in for Android-PickerView 3.x model.PickerViewData: a row that tells the picker its label.
package com.bigkoo.pickerview.model;

public interface PickerViewData {
    String getPickerViewText();
}
