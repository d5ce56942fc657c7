/*
 * Switches the fragments in one container according to the checked RadioButton of a RadioGroup.
 * The constructor registers this object as the group's listener and selects an initial tab. Later
 * checks arrive in onCheckedChanged, which maps the button id to a position among the RadioButton
 * children and passes it to showTab. showTab builds one transaction per switch and uses the added
 * array and currentTab as shared state, so each fragment is added once and a repeated selection is
 * skipped. The fragments list must line up with the buttons by position.
 */
package com.lib.app.core.util;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Bottom-menu tabs: the RadioButtons of a RadioGroup pick, by position, the fragment shown in a
 * container. A fragment is added the first time its tab is checked; switching shows it and hides
 * the others, then tells the listener.
 */
public class TabRgUtils implements RadioGroup.OnCheckedChangeListener {

    private final List<Fragment> fragments;
    private final FragmentManager fragmentManager;
    private final int fragmentContentId;
    private final RadioGroup radioGroup;
    private final boolean[] added;
    private int currentTab = -1;

    private OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener;

    /**
     * Shows the fragment of the button checked in the layout, or checks the first button when
     * none is.
     *
     * @param fragments         one per RadioButton, in the buttons' order
     * @param fragmentContentId container the fragments are added to
     */
    public TabRgUtils(FragmentManager fragmentManager, List<Fragment> fragments, int fragmentContentId, RadioGroup radioGroup) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.fragmentContentId = fragmentContentId;
        this.radioGroup = radioGroup;
        this.added = new boolean[fragments != null ? fragments.size() : 0];

        // The listener is registered before the initial selection so that checking the first
        // button below goes through onCheckedChanged; the extra listener can only be set after
        // construction, so it never hears of this first tab.
        radioGroup.setOnCheckedChangeListener(this);
        int checkedId = radioGroup.getCheckedRadioButtonId();
        if (checkedId != View.NO_ID) {
            // A button already checked in the layout is shown directly, because no check change
            // will fire for it.
            showTab(indexOf(checkedId));
        } else {
            RadioButton first = getRadioButton(0);
            if (first != null) {
                // Checking it calls onCheckedChanged, which shows the first fragment.
                first.setChecked(true);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int index = indexOf(checkedId);
        // Ids that match no RadioButton of the group are ignored, so the extra listener only hears
        // about real tab switches.
        if (index < 0) {
            return;
        }
        showTab(index);
        if (onRgsExtraCheckedChangedListener != null) {
            onRgsExtraCheckedChangedListener.OnRgsExtraCheckedChanged(group, checkedId, index);
        }
    }

    /**
     * Adds the fragment at idx if needed, shows it and hides every other added fragment.
     */
    private void showTab(int idx) {
        // Reselecting the current tab, or an index outside the list, does nothing and builds no
        // transaction.
        if (fragments == null || idx < 0 || idx >= fragments.size() || idx == currentTab) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment target = fragments.get(idx);
        // Tracked here rather than with isAdded, which only turns true once the commit has run.
        if (!added[idx]) {
            ft.add(fragmentContentId, target);
            added[idx] = true;
        }
        // Only added fragments are hidden; a fragment that was never added has nothing in the
        // container to hide.
        for (int i = 0; i < fragments.size(); i++) {
            if (i == idx) {
                ft.show(target);
            } else if (added[i]) {
                ft.hide(fragments.get(i));
            }
        }
        // commitAllowingStateLoss does not throw after the activity has saved its state; a switch
        // made then may be lost when the activity is restored.
        ft.commitAllowingStateLoss();
        currentTab = idx;
    }

    /**
     * Position of the RadioButton with this id among the group's RadioButtons, or -1.
     */
    private int indexOf(int checkedId) {
        // Children that are not RadioButtons, such as dividers, are skipped and not counted: with
        // children [button A, divider, button B], B's id gives 1.
        int index = 0;
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View child = radioGroup.getChildAt(i);
            if (child instanceof RadioButton) {
                if (child.getId() == checkedId) {
                    return index;
                }
                index++;
            }
        }
        return -1;
    }

    /**
     * Counts the same way as indexOf and returns the RadioButton at that position, or null when
     * the group has fewer buttons.
     */
    private RadioButton getRadioButton(int position) {
        int index = 0;
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View child = radioGroup.getChildAt(i);
            if (child instanceof RadioButton) {
                if (index == position) {
                    return (RadioButton) child;
                }
                index++;
            }
        }
        return null;
    }

    public TabRgUtils setOnRgsExtraCheckedChangedListener(OnRgsExtraCheckedChangedListener listener) {
        this.onRgsExtraCheckedChangedListener = listener;
        return this;
    }

    /**
     * Called after the tab of the checked button is shown; index is the button's position.
     */
    public interface OnRgsExtraCheckedChangedListener {
        void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index);
    }
}
