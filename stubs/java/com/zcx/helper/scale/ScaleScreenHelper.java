// Stand-in for com.zcx.helper.scale.ScaleScreenHelper (zcx helper library, not served): scales a layout drawn in px for
// the design width to the screen's width (sizes, margins, paddings, text sizes); a view is scaled once only.
package com.zcx.helper.scale;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ScaleScreenHelper {
    private final float scale;
    private final Set<View> scaled = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    public ScaleScreenHelper(Context context, int designWidth) {
        scale = context.getResources().getDisplayMetrics().widthPixels / (float) designWidth;
    }

    public View loadView(ViewGroup view) {
        scale(view);
        return view;
    }

    private void scale(View v) {
        if (scaled.add(v)) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            if (lp != null) {
                if (lp.width > 0) lp.width = s(lp.width);
                if (lp.height > 0) lp.height = s(lp.height);
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                    m.setMargins(s(m.leftMargin), s(m.topMargin), s(m.rightMargin), s(m.bottomMargin));
                    if (m.isMarginRelative()) {
                        m.setMarginStart(s(m.getMarginStart()));
                        m.setMarginEnd(s(m.getMarginEnd()));
                    }
                }
                v.setLayoutParams(lp);
            }
            v.setPadding(s(v.getPaddingLeft()), s(v.getPaddingTop()), s(v.getPaddingRight()), s(v.getPaddingBottom()));
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.getTextSize() * scale);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) scale(g.getChildAt(i));
        }
    }

    private int s(int px) {
        int r = Math.round(px * scale);
        return r == 0 && px > 0 ? 1 : r;
    }
}
