/*
 * Binds a CoordinatorLayout holding an AppBarLayout, a RecyclerView and a Toolbar. inflate builds
 * the tree from LayoutIds.recycler_app_bar_layout and passes it to bind. bind finds app_bar,
 * recycler_view and toolbar in that order and throws a NullPointerException naming the first one
 * that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.google.android.material.appbar.AppBarLayout;

public final class RecyclerAppBarLayoutBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private RecyclerAppBarLayoutBinding(@NonNull CoordinatorLayout root,
            @NonNull AppBarLayout appBar,
            @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * The parent only supplies layout parameters during inflation; addView attaches the root when
     * attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static RecyclerAppBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.recycler_app_bar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerAppBarLayoutBinding bind(@NonNull View rootView) {
        int id = ResourceIds.app_bar;
        AppBarLayout appBar = (AppBarLayout)ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = ResourceIds.recycler_view;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = ResourceIds.toolbar;
                Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // The root is cast to CoordinatorLayout last, so a wrong root type shows up
                    // only once all three children exist.
                    return new RecyclerAppBarLayoutBinding((CoordinatorLayout) rootView, appBar, recyclerView, toolbar);
                }
            }
        }
        // Only reached after a null lookup; id still holds that lookup's id, for example
        // ResourceIds.recycler_view when the app bar was found but the list was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
