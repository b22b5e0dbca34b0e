// Stand-in for com.zcx.helper.scale.ScaleScreenHelperFactory (zcx helper library, not served).
package com.zcx.helper.scale;

import android.content.Context;

public class ScaleScreenHelperFactory {
    /** A helper scaling layouts drawn for designWidth px to this screen's width. */
    public static ScaleScreenHelper create(Context context, int designWidth) {
        return new ScaleScreenHelper(context, designWidth);
    }
}
