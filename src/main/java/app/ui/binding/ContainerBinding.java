/*
 * Wraps a layout whose root is itself the LinearLayout container, so bind does no child lookups
 * and both fields point to the one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding for a generic container layout. */
public final class ContainerBinding implements ViewBinding {
    @NonNull private final android.widget.LinearLayout root;
    @NonNull public final android.widget.LinearLayout container;

    private ContainerBinding(@NonNull android.widget.LinearLayout root,
                             @NonNull android.widget.LinearLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ContainerBinding bind(@NonNull View view) {
        // @NonNull is not enforced at runtime, so a null view is rejected here with the message
        // rootView instead of failing at the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        android.widget.LinearLayout container = (android.widget.LinearLayout) view;
        return new ContainerBinding((android.widget.LinearLayout) view, container);
    }
}
