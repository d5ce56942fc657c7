/*
 * Stand-in for the wheelview part of Android-PickerView, which no registry here serves: the
 * data source of a WheelView, written from the calls this app makes.
 */
package com.contrarywind.adapter;

/**
 * The items a {@link com.contrarywind.view.WheelView} shows, in wheel order.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    /**
     * The library interface also declares indexOf, which this stub leaves out.
     */
    T getItem(int index);
}
