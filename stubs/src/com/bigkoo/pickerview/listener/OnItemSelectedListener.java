// Stand-in for Android-PickerView 3.x OnItemSelectedListener: a wheel's selection changed.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
