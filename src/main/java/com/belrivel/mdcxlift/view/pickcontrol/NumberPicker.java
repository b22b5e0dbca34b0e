package com.belrivel.mdcxlift.view.pickcontrol;

import android.app.Activity;

/**
 * 年代选择框：条目为 "50后"、"60后" …，每 10 年一条。
 */
public class NumberPicker extends OptionPicker {

    public NumberPicker(Activity activity) {
        super(activity, new String[0]);
    }

    /** 从 startNumber 到 endNumber（含），如 setRange(50, 90) 得到 50后 … 90后 */
    public void setRange(int startNumber, int endNumber) {
        items = new String[(endNumber - startNumber) / 10 + 1];
        for (int i = 0; i < items.length; i++) {
            items[i] = (startNumber + i * 10) + "后";
        }
    }
}
