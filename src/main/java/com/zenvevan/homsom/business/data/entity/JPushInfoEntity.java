/*
 * Holds a push alias and tag list, defaulting to an empty string and an empty list. getTags swaps
 * a null list for a new empty one.
 */
package com.zenvevan.homsom.business.data.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JPushInfoEntity {
    private String Alias = "";
    private List<String> Tags = new ArrayList<>();

    /**
     * The HashSet drops duplicate tags and loses list order, and changes to it do not reach Tags.
     */
    public Set<String> getTagList() {
        Set<String> sets  = new HashSet<>();
        if (Tags != null && Tags.size() > 0)
            for (String str : Tags) {
                sets.add(str);
            }
        return sets;
    }

    public String getAlias() {
        return Alias;
    }

    public void setAlias(String alias) {
        Alias = alias;
    }

    public List<String> getTags() {
        if (Tags == null) Tags = new ArrayList<>();
        return Tags;
    }

    public void setTags(List<String> tags) {
        Tags = tags;
    }
}
