// Stand-in for Android-PickerView's OnItemSelectedListener: told when the user moves a WheelView to an item.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
