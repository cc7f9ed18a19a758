/*
 * Wraps an already inflated LinearLayout root without looking up any children. getRoot and
 * contentLayout return the same object, and the binding is built the same way as
 * LinearRootBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleLinearBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final LinearLayout contentLayout;

    private SimpleLinearBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootLayout; this.contentLayout = contentLayout;
    }

    @NonNull public static SimpleLinearBinding bind(@NonNull View rootView) {
        // A null root fails here, with the parameter name as the message. A root that is not a
        // LinearLayout fails at the cast below.
        if (rootView == null) throw new NullPointerException("rootView");
        LinearLayout ll = (LinearLayout) rootView;
        return new SimpleLinearBinding(ll, ll);
    }

    @NonNull @Override public LinearLayout getRoot() { return rootLayout; }
}
