/*
 * Holds typed references to an app bar, a title text, a progress bar and a toolbar found beneath a
 * CoordinatorLayout root, so callers reach them without repeated lookups. bind looks the four
 * children up by id in a fixed order and builds the holder only when all are present; otherwise it
 * throws an exception naming the first id it could not find. inflate creates
 * LayoutIds.app_bar_toolbar_layout, adds it to the parent only on request, and then hands the new
 * root to bind. Each reference is final and is set once by the private constructor, which only
 * bind calls.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.res.AppResourceIds.LayoutIds;
import app.res.ResourceIds;

public final class AppBarToolbarBinding2 implements ViewBinding {
    /**
     * Holds the same view object that bind received, cast to CoordinatorLayout; getRoot returns
     * it.
     */
    @NonNull private final CoordinatorLayout rootLayout;

    @NonNull public final AppBarLayout appBar;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final Toolbar toolbar;

    private AppBarToolbarBinding2(
            @NonNull CoordinatorLayout rootLayout,
            @NonNull AppBarLayout appBar,
            @NonNull AppCompatTextView titleText,
            @NonNull ProgressBar progressBar,
            @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @NonNull
    public static AppBarToolbarBinding2 bind(@NonNull View view) {
        // resourceId is reassigned before each lookup, so when the chain stops it holds the id of
        // the first view that was not found, and the message below names it. For example, if the
        // app bar is found but the title is missing, resourceId is left at app_bar_title_text.
        int resourceId = ResourceIds.app_bar_layout;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, resourceId);
        if (appBar != null) {
            resourceId = ResourceIds.app_bar_title_text;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, resourceId);
            if (titleText != null) {
                resourceId = ResourceIds.app_bar_progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, resourceId);
                if (progressBar != null) {
                    resourceId = ResourceIds.app_bar_toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, resourceId);
                    if (toolbar != null) {
                        // The root is cast only here, after all four children are found. A missing
                        // child therefore raises the NullPointerException even when the root is
                        // not a CoordinatorLayout, and a root of the wrong type with every child
                        // present raises ClassCastException.
                        return new AppBarToolbarBinding2(
                                (CoordinatorLayout) view,
                                appBar,
                                titleText,
                                progressBar,
                                toolbar
                        );
                    }
                }
            }
        }

        // Reached from any failed check, because no if in the chain has an else. getResourceName
        // turns the numeric id into its full package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static AppBarToolbarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given parent with attachToRoot set to false. This lets it build layout
        // params for that parent without adding the view, and it returns the inflated layout
        // itself rather than the parent, which is what bind needs.
        View root = inflater.inflate(LayoutIds.app_bar_toolbar_layout, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }
}
