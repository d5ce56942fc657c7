/*
 * Callback for a picker choice that passes the chosen index and the selected entity.
 */
package com.zenvevan.homsom.module.picker.listeners;

import com.zenvevan.homsom.module.picker.entity.SelectEntity;

public interface SelectListener<T> {

    void onSelect(int index, SelectEntity<T> result);

}
