/*
 * Binds an existing RelativeLayout tree that holds an AppBarLayout and a Toolbar; there is no
 * inflate method, so callers pass a view inflated elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

import com.google.android.material.appbar.AppBarLayout;

public final class RelativeAppBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Toolbar toolbar;

    private RelativeAppBarBinding(@NonNull RelativeLayout root,
            @NonNull AppBarLayout appBar,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Finds app_bar, then toolbar; on the first null the id variable still holds that id and the
     * method throws NullPointerException with its resource name, so a root missing both reports
     * app_bar.
     */
    @NonNull
    public static RelativeAppBarBinding bind(@NonNull View rootView) {
        int id = ResourceIds.app_bar;
        AppBarLayout appBar = (AppBarLayout)ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = ResourceIds.toolbar;
            Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // The root is cast to RelativeLayout only after both children were found.
                return new RelativeAppBarBinding((RelativeLayout) rootView, appBar, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
