/*
 * Binds a LinearLayout row holding an icon and a label: bind finds the two children by id, then
 * exposes the root twice, as root and as container. MainContentBinding builds its header field
 * through this bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ImageTextRowBinding4 implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final LinearLayout container;

    private ImageTextRowBinding4(@NonNull LinearLayout root,
            @NonNull AppCompatImageView icon,
            @NonNull TextView label,
            @NonNull LinearLayout container) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Looks up row_icon, then row_label; the first one missing stops the walk and becomes the
     * NullPointerException below, named through the id variable.
     */
    @NonNull
    public static ImageTextRowBinding4 bind(@NonNull View rootView) {
        int id = ResourceIds.row_icon;
        AppCompatImageView icon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = ResourceIds.row_label;
            TextView label = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                // The root itself is also exposed as the container.
                LinearLayout resultView = (LinearLayout) rootView;

                // root and container receive the same cast object, so either field gives the one
                // view; a root that is not a LinearLayout throws ClassCastException at the cast.
                return new ImageTextRowBinding4((LinearLayout) rootView, icon, label, resultView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
