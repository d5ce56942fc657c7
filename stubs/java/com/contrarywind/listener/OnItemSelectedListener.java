/*
 * Stand-in for the wheelview part of Android-PickerView, which no registry here serves: the
 * selection callback of a WheelView, written from the calls this app makes.
 */
package com.contrarywind.listener;

/**
 * Told the index of the item a WheelView came to rest on after the user moved it.
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
