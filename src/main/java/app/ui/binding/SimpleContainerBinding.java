/*
 * Wraps a layout that is just one LinearLayout: bind casts the given view and stores it as both
 * root and container, with no child lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding for a layout consisting of a single container view. */
public final class SimpleContainerBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout root;

    @NonNull
    public final android.widget.LinearLayout container;

    private SimpleContainerBinding(@NonNull android.widget.LinearLayout root,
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
    public static SimpleContainerBinding bind(@NonNull View view) {
        // The annotation does not stop null at runtime, so null is reported here as rootView
        // before the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        android.widget.LinearLayout layout = (android.widget.LinearLayout) view;
        return new SimpleContainerBinding(layout, layout);
    }
}
