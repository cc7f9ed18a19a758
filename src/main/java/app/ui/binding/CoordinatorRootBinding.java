/*
 * Wraps a layout whose root is a CoordinatorLayout and looks up no children. The same root is
 * exposed both through getRoot and as coordinatorLayout, and inflate builds the layout and passes
 * its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class CoordinatorRootBinding implements ViewBinding {
    @NonNull private final CoordinatorLayout rootLayout;
    @NonNull public final CoordinatorLayout coordinatorLayout;

    private CoordinatorRootBinding(@NonNull CoordinatorLayout rootLayout, @NonNull CoordinatorLayout coordinatorLayout) {
        this.rootLayout = rootLayout; this.coordinatorLayout = coordinatorLayout;
    }

    @NonNull public static CoordinatorRootBinding bind(@NonNull View rootView) {
        // This explicit check gives a NullPointerException that names the parameter, even though
        // the parameter is marked non-null. A root that is not a CoordinatorLayout fails at the
        // cast instead.
        if (rootView == null) throw new NullPointerException("rootView");
        CoordinatorLayout cl = (CoordinatorLayout) rootView;
        return new CoordinatorRootBinding(cl, cl);
    }

    @NonNull public static CoordinatorRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.coordinator_root_layout, parent, false);
        // The view is added here, after inflating with attach set to false, so that root stays the
        // inflated view. Parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull @Override public CoordinatorLayout getRoot() { return rootLayout; }
}
