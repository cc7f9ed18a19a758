/*
 * Binds a layout whose root is a CoordinatorLayout by looking up its app bar, its content
 * RelativeLayout and its toolbar by id, and keeps them in final fields. Callers either use
 * inflate, which builds the layout and hands the new root to bind, or call bind on a root inflated
 * elsewhere. Every lookup must succeed or bind throws, so a returned binding never holds a null
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class AppBarToolbarBinding implements ViewBinding {
    /**
     * This is the same object as coordinatorLayout, because bind passes the cast root for both.
     */
    @NonNull private final CoordinatorLayout rootLayout;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final CoordinatorLayout coordinatorLayout;
    @NonNull public final RelativeLayout contentLayout;
    @NonNull public final Toolbar toolbar;

    private AppBarToolbarBinding(@NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout contentLayout, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout; this.appBar = appBar; this.coordinatorLayout = coordinatorLayout; this.contentLayout = contentLayout; this.toolbar = toolbar;
    }

    /**
     * The lookups run in a fixed order, app bar, content and then toolbar, and stop at the first
     * one that is missing. That missing view decides which id is reported.
     */
    @NonNull public static AppBarToolbarBinding bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.app_bar;
        AppBarLayout ab = ViewBindings.findChildViewById(rootView, id);
        if (ab != null) {
            // The cast runs only after app_bar is found. A root of another type that still has an
            // app bar child throws ClassCastException here, before it can reach the missing-view
            // error.
            CoordinatorLayout cl = (CoordinatorLayout) rootView;
            id = ResourceIds.app_bar_content;
            RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl != null) {
                id = ResourceIds.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    return new AppBarToolbarBinding(cl, ab, cl, rl, toolbar);
                }
            }
        }
        // id still holds the lookup that failed
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @NonNull public static AppBarToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return the layout root rather than
        // parent. Here parent only supplies layout params, and it must be non-null when
        // attachToParent is true because addView is called on it.
        View root = inflater.inflate(LayoutIds.app_bar_toolbar_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull @Override public CoordinatorLayout getRoot() { return rootLayout; }
}
