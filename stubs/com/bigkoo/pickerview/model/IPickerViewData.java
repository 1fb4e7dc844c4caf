// Working replacement for Android-PickerView: an item that names its own wheel text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
