/*
 * Returns the first view with the id found in the subtrees of the root's direct children, searched
 * in child order, or null.
 */
package app.dispatch;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks a view up among the direct children of a row's root, as a view binding does.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        // findViewById also tests the child itself, but the root is never tested.
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
