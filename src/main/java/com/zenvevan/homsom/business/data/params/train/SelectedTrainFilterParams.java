/*
 * Collects the keys a user has checked in one train filter group into a flat list, together with
 * that group's filter type. The constructor walks the group's items once, in item order. It keeps
 * the key of each checked item whose key is not empty. TrainQueryParams builds one of these for
 * each filter group it sends.
 */
package com.zenvevan.homsom.business.data.params.train;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.train.TrainFilterEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainFilterItemEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectedTrainFilterParams {

    private int TrainFilterType;

    private List<String> SelectedValues;

    /**
     * A null group leaves the type at 0 and SelectedValues null, not an empty list. A group with
     * no items gives an empty list.
     */
    public SelectedTrainFilterParams(TrainFilterEntity filterEntity) {
        if (filterEntity != null) {
            TrainFilterType = filterEntity.getTrainFilterType();
            SelectedValues = new ArrayList<>();

            if (filterEntity.getItems() != null && filterEntity.getItems().size() > 0) {
                for (TrainFilterItemEntity entity : filterEntity.getItems()) {
                    if (entity.isChecked()) {
                        if (StrUtil.isNotEmpty(entity.getKey()))
                            SelectedValues.add(entity.getKey());
                    }
                }
            }
        }
    }

    public int getTrainFilterType() {
        return TrainFilterType;
    }

    public void setTrainFilterType(int trainFilterType) {
        TrainFilterType = trainFilterType;
    }

    public List<String> getSelectedValues() {
        return SelectedValues;
    }

    public void setSelectedValues(List<String> selectedValues) {
        SelectedValues = selectedValues;
    }
}
