/*
 * View binding for a screen whose FrameLayout root contains an app bar, a coordinator layout, a
 * recycler view and a toolbar. bind() looks up the four children by id in a fixed order and either
 * returns a binding holding all of them or throws, so the public fields are never null. Instances
 * come only from bind(), since the constructor is private.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

import com.google.android.material.appbar.AppBarLayout;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private ListScreenBinding(@NonNull FrameLayout root,
                                          @NonNull AppBarLayout appBar,
                                          @NonNull CoordinatorLayout coordinator,
                                          @NonNull RecyclerView recyclerView,
                                          @NonNull Toolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * ViewBindings.findChildViewById searches the views under rootView, not rootView itself.
     */
    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Example: if the app bar is found but the coordinator is not, id still holds
        // ResourceIds.coordinator when the block is left, and the message names that id.
        missingId: {
            id = ResourceIds.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ResourceIds.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = ResourceIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView must itself be a FrameLayout; any other type fails here with
            // ClassCastException.
            return new ListScreenBinding((FrameLayout) rootView, appBar, coordinator,
                    recyclerView, toolbar);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
