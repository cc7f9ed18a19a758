/*
 * Binds a CoordinatorLayout holding a RelativeLayout content area and a Toolbar. Either inflate
 * overload builds the tree from LayoutIds.toolbar_layout and hands it to bind. bind finds
 * toolbar_content, then toolbar, and throws NullPointerException naming the first one that is
 * absent.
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

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final Toolbar toolbar;

    private ToolbarLayoutBinding(@NonNull CoordinatorLayout root,
            @NonNull RelativeLayout content,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.content = content;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no parent-generated layout
     * parameters and is returned detached.
     */
    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent only supplies layout parameters, and
        // addView below does the attaching, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View rootView) {
        int id = ResourceIds.toolbar_content;
        RelativeLayout content = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = ResourceIds.toolbar;
            Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new ToolbarLayoutBinding((CoordinatorLayout) rootView, content, toolbar);
            }
        }
        // id holds the failed lookup, for example ResourceIds.toolbar when the content area is
        // found but the toolbar is not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
