/*
 * Describes one filter group: a name, an int type and a list of selectable items whose checked
 * flags mark the current choice.
 */
package com.zenvevan.homsom.business.data.entity.train;

import java.util.ArrayList;
import java.util.List;

public class TrainFilterEntity {

    private String Name;
    private List<TrainFilterItemEntity> Items;
    private int TrainFilterType;

    /**
     * Returns true at the first checked item, and false for a null or empty list. It reads the
     * field directly rather than through getItems, so asking never creates an empty list.
     */
    public boolean haveSelect() {
        if (Items != null && Items.size() > 0) {
            for (TrainFilterItemEntity entity : Items) {
                if(entity.isChecked())
                    return true;
            }
        }

        return false;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public List<TrainFilterItemEntity> getItems() {
        if (Items == null) {
            Items = new ArrayList<>();
        }
        return Items;
    }

    public void setItems(List<TrainFilterItemEntity> items) {
        Items = items;
    }

    public int getTrainFilterType() {
        return TrainFilterType;
    }

    public void setTrainFilterType(int trainFilterType) {
        TrainFilterType = trainFilterType;
    }
}
