/*
 * Converts one FilterEntity into a request entry made of its filter type and the values of its
 * checked items, kept in item order.
 */
package com.zenvevan.homsom.business.data.params.flight;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.flight.FilterEntity;
import com.zenvevan.homsom.business.data.entity.flight.FilterItemEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectedFilterParams {
    private int FilterType;
    private List<String> SelectedValues;

    /**
     * A null entity leaves FilterType 0 and SelectedValues null. Otherwise the list is never null,
     * but it may be empty. Example: checked items A, 全部 and B give [A, 全部]. B is skipped because
     * the loop stops once the checked 全部 value has been added.
     */
    public SelectedFilterParams(FilterEntity entity) {
        if (entity != null) {
            FilterType = entity.getFilterType();
            SelectedValues = new ArrayList<>();
            if (entity.getItems() != null && entity.getItems().size() > 0) {
                for (FilterItemEntity itemEntity : entity.getItems()) {
                    if (itemEntity.isChecked()) {
                        SelectedValues.add(itemEntity.getItemValue());
                        //选中全部即可
                        if(StrUtil.equals(itemEntity.getItemValue(),"全部")){
                            // The break comes after the add, so 全部 and any checked values before
                            // it stay in the list.
                            break;
                        }
                    }
                }
            }
        }
    }

    public int getFilterType() {
        return FilterType;
    }

    public void setFilterType(int filterType) {
        FilterType = filterType;
    }

    public List<String> getSelectedValues() {
        return SelectedValues;
    }

    public void setSelectedValues(List<String> selectedValues) {
        SelectedValues = selectedValues;
    }
}
