/*
 * Draws one dot per page of the attached ViewPager, centered horizontally. The current page's dot
 * uses appColor and the rest use translucent white. It redraws whenever a page is selected, and it
 * reads the page count from the adapter at measure and draw time.
 */
package com.belrivel.mdcxlift.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.belrivel.mdcxlift.R;

/**
 * ViewPager 的圆点指示器：每页一个点，当前页的点为主题色。
 */
public class IndicatorView extends View {
    private ViewPager viewPager;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        // requestLayout is needed because the width depends on the page count.
        requestLayout();
        invalidate();
    }

    private int getCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    /** 点的半径 3dp，点距 2 个直径 */
    private float radius() {
        return 3 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float r = radius();
        int count = getCount();
        // The width is count dots of 2r with gaps of 2r between them, i.e. (4·count − 2)·r. With 3
        // pages and density 2, r = 6 px, so the view is 60 px wide and 12 px high.
        setMeasuredDimension(resolveSize((int) Math.ceil(count > 0 ? (4 * count - 2) * r : 0), widthMeasureSpec),
                resolveSize((int) Math.ceil(2 * r), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float r = radius();
        // Starts at the first dot's center, so the row stays centered when the view is wider than
        // measured.
        float x = (getWidth() - (4 * count - 2) * r) / 2 + r;
        for (int i = 0; i < count; i++, x += 4 * r) {
            paint.setColor(i == viewPager.getCurrentItem() ? getResources().getColor(R.color.appColor) : 0x99FFFFFF);
            canvas.drawCircle(x, getHeight() / 2f, r, paint);
        }
    }
}
