/*
 * Binds a LinearLayout root that holds one required image icon, looked up by the singleIcon id;
 * container is the root itself, not a separate child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for a layout with a single icon. */
public final class SingleIconBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout root;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;

    /**
     * Same object as root, taken from the view passed to bind.
     */
    @NonNull
    public final android.widget.LinearLayout container;

    private SingleIconBinding(@NonNull android.widget.LinearLayout root,
            @NonNull androidx.appcompat.widget.AppCompatImageView icon,
            @NonNull android.widget.LinearLayout container) {
        this.root = root;
        this.icon = icon;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SingleIconBinding bind(@NonNull View view) {
        int id;
        id = app.res.AppResourceIds.ResourceIds.singleIcon;
        // A missing icon throws a NullPointerException naming the singleIcon resource; a view of
        // another type under that id throws ClassCastException at this cast.
        androidx.appcompat.widget.AppCompatImageView icon =
                (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (icon == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast runs only after the icon is found, so a root of the wrong type fails after the
        // lookup.
        android.widget.LinearLayout container = (android.widget.LinearLayout) view;
        return new SingleIconBinding((android.widget.LinearLayout) view, icon, container);
    }
}
