// Stand-in for com.zcx.helper.bound.BoundViewHelper (zcx helper library, not served): fills @BoundView fields.
package com.zcx.helper.bound;

import android.view.View;

import java.lang.reflect.Field;

public class BoundViewHelper {
    /** Sets every @BoundView(id) field of the target (its class and superclasses) to root.findViewById(id). */
    public static View boundView(Object target, View root) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                BoundView b = f.getAnnotation(BoundView.class);
                if (b == null) continue;
                f.setAccessible(true);
                try {
                    f.set(target, root.findViewById(b.value()));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return root;
    }
}
