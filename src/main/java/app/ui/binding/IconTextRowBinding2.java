/*
 * Binds a row whose root is a RelativeLayout holding three image icons and a label, found by id in
 * the order first, second and third icon, then label. Each lookup is checked before the next, so
 * only the first missing child is reported. The root is cast to RelativeLayout only when the
 * constructor is called. CardSectionBinding uses this binding for its footer.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a row with three icons and a text view.
 */
public final class IconTextRowBinding2 implements ViewBinding {
    /**
     * The view passed to bind; the four children below are found beneath it, not created here.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final TextView label;

    private IconTextRowBinding2(@NonNull RelativeLayout root,
            @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatImageView secondIcon,
            @NonNull AppCompatImageView thirdIcon,
            @NonNull TextView label) {
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.label = label;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconTextRowBinding2 bind(@NonNull View view) {
        int id;
        id = app.res.AppResourceIds.ResourceIds.firstIcon;
        // A non-null result of another type fails this cast with ClassCastException before the
        // null check can report it.
        AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (firstIcon == null) {
            // Builds the message from the resource entry name of the missing id, so a missing
            // third icon reports the thirdIcon resource name.
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = app.res.AppResourceIds.ResourceIds.secondIcon;
        AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (secondIcon == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = app.res.AppResourceIds.ResourceIds.thirdIcon;
        AppCompatImageView thirdIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (thirdIcon == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = app.res.AppResourceIds.ResourceIds.rowLabel;
        TextView label = (TextView) ViewBindings.findChildViewById(view, id);
        if (label == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The RelativeLayout cast runs only now, so a root of another type still completes all
        // four lookups before failing.
        return new IconTextRowBinding2((RelativeLayout) view, firstIcon, secondIcon, thirdIcon,
                label);
    }
}
