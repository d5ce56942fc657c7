/*
 * Stand-in for Android-PickerView, which no registry here serves: the list-backed wheel
 * adapter, written from the calls this app makes.
 */
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * A {@link WheelAdapter} over a list; the wheel shows each item's toString().
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        // Out of range gives null here; the library's ArrayWheelAdapter returns an empty string
        // instead.
        return null;
    }
}
