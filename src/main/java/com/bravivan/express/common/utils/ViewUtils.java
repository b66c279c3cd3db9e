/*
 * Caches findViewById results per id in a SparseArray stored as the given view's tag, so later
 * lookups skip the search; this takes over the tag, and any other object stored there makes the
 * cast fail.
 */
package com.bravivan.express.common.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * View utils to reduce cast times.
 */
public class ViewUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewCached(final View view, final int id) {
        SparseArray<View> cachedViews = (SparseArray<View>) view.getTag();

        if (cachedViews == null) {
            cachedViews = new SparseArray<>();
            view.setTag(cachedViews);
        }

        View viewToFind = cachedViews.get(id);

        if (viewToFind == null) {
            viewToFind = view.findViewById(id);
            cachedViews.put(id, viewToFind);
        }
        return (T) viewToFind;
    }
}
