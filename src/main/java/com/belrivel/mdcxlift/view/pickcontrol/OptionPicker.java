/*
 * Single-column picker: keeps the option strings and a chosen index, builds a wheel preselected at
 * that index when BasePicker asks for its centre view, and on submit gives the listener the
 * wheel's value with its item. The index is read only while the view is made.
 */
package com.belrivel.mdcxlift.view.pickcontrol;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Arrays;

/**
 * 单列选项选择框
 */
public class OptionPicker extends BasePicker {
    protected String[] items;
    private int selectedIndex;
    private NumberPicker wheel;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /** 选中与 item 相同的条目，没有时选第一条 */
    public void setSelectedItem(String item) {
        // indexOf gives -1 for an absent item, which max lifts to 0.
        selectedIndex = Math.max(0, Arrays.asList(items).indexOf(item));
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        onOptionPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        wheel = makeWheel();
        setItems(wheel, items, selectedIndex);
        return wheel;
    }

    @Override
    protected void onSubmit() {
        // With no items, submit calls nothing instead of indexing an empty array.
        if (onOptionPickListener != null && items.length > 0) {
            onOptionPickListener.onOptionPicked(wheel.getValue(), items[wheel.getValue()]);
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
