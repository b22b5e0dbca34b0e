/*
 * Base for wheel pickers that pop up at the bottom of the screen. show() inflates layout_picker,
 * styles the title bar from the colors and sizes set earlier, asks the subclass for its center
 * view, and shows everything in a full-width dialog pinned to the bottom. Inside makeCenterView a
 * subclass builds its wheels with makeWheel and fills them with setItems; in onSubmit it reads
 * them after 确定 closes the dialog. Every setter must be called before show() to take effect,
 * because the view is built inside show().
 */
package com.belrivel.mdcxlift.view.pickcontrol;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belrivel.mdcxlift.MyApplication;
import com.belrivel.mdcxlift.R;

/**
 * 底部弹出的滚轮选择框：标题栏（取消、标题、确定）加中间的滚轮（android.widget.NumberPicker）。
 * 字号单位为 sp。
 */
public abstract class BasePicker {
    protected Activity activity;
    private CharSequence titleText = "";
    /**
     * A size of 0 keeps the default size.
     */
    private int titleTextColor = Color.BLACK, titleTextSize, textColor = Color.BLACK, textSize;
    private int topBackgroundColor = Color.WHITE, cancelTextColor = Color.BLACK, submitTextColor = Color.BLACK;
    private int lineColor = 0xFFE5E5E5;

    public BasePicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * 选中项上下各显示的条数。android.widget.NumberPicker 固定上下各显示一条，即调用方用的 1。
     */
    public void setOffset(int offset) {
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    /** 滚轮文字颜色 */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** 滚轮文字大小 */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTopBackgroundColor(int topBackgroundColor) {
        this.topBackgroundColor = topBackgroundColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    /** 标题栏下分割线的颜色 */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    /** 中间的滚轮视图 */
    protected abstract View makeCenterView();

    /** 点击确定 */
    protected abstract void onSubmit();

    protected NumberPicker makeWheel() {
        NumberPicker wheel = new NumberPicker(activity);
        // Blocking descendant focus keeps the NumberPicker's inner text field from taking focus
        // and raising the keyboard, so values change only by scrolling.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Width 0 with weight 1 splits the row equally: thirds for three visible wheels, halves
        // when one is GONE.
        wheel.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // NumberPicker's setTextColor and setTextSize exist only from API 29, so older devices
        // keep the default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(textColor);
            if (textSize > 0) {
                // textSize is in sp and is converted to pixels here, because
                // NumberPicker.setTextSize takes pixels.
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                        activity.getResources().getDisplayMetrics()));
            }
        }
        return wheel;
    }

    /** 设置滚轮的条目（为空时放一个空条目）并选中 index */
    protected static void setItems(NumberPicker wheel, String[] items, int index) {
        if (items.length == 0) {
            items = new String[]{""};
        }
        // Displayed values are cleared first, so the old array is never checked against the new
        // min and max while they change.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.length - 1);
        wheel.setDisplayedValues(items);
        // The index is clamped: -1 becomes 0, and 5 with three items becomes 2.
        wheel.setValue(Math.min(Math.max(index, 0), items.length - 1));
        wheel.setWrapSelectorWheel(false);
    }

    public void show() {
        View view = activity.getLayoutInflater().inflate(R.layout.layout_picker, null);
        MyApplication.ScaleScreenHelper.loadView((ViewGroup) view);
        final Dialog dialog = new Dialog(activity);
        view.findViewById(R.id.picker_top).setBackgroundColor(topBackgroundColor);
        view.findViewById(R.id.picker_line).setBackgroundColor(lineColor);
        TextView title = (TextView) view.findViewById(R.id.picker_title);
        title.setText(titleText);
        title.setTextColor(titleTextColor);
        if (titleTextSize > 0) {
            // TextView.setTextSize(float) treats the number as sp.
            title.setTextSize(titleTextSize);
        }
        TextView cancel = (TextView) view.findViewById(R.id.picker_cancel);
        cancel.setTextColor(cancelTextColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView submit = (TextView) view.findViewById(R.id.picker_submit);
        submit.setTextColor(submitTextColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before onSubmit runs, but the wheels keep their values, so the
                // subclass can still read them.
                dialog.dismiss();
                onSubmit();
            }
        });
        ((ViewGroup) view.findViewById(R.id.picker_center)).addView(makeCenterView());
        // The no-title feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
