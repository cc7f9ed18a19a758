/*
 * Wraps an already inflated LinearLayout root without looking up any children. The same object is
 * exposed both through getRoot and as contentLayout, and only bind is offered.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final LinearLayout contentLayout;

    private LinearRootBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootLayout; this.contentLayout = contentLayout;
    }

    @NonNull public static LinearRootBinding bind(@NonNull View rootView) {
        // A null root throws a NullPointerException that names the parameter. A root that is not a
        // LinearLayout fails at the cast on the next line.
        if (rootView == null) throw new NullPointerException("rootView");
        LinearLayout ll = (LinearLayout) rootView;
        return new LinearRootBinding(ll, ll);
    }

    @NonNull @Override public LinearLayout getRoot() { return rootLayout; }
}
