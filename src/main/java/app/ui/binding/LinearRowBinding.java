/*
 * Holds a row built on a LinearLayout root, with title and value texts, an icon, an arrow image
 * and a divider found beneath it. bind finds the five children by id in a fixed order, casts the
 * root itself partway through, and throws naming the first id not found. inflate builds
 * LayoutIds.linear_row_layout, attaches it only on request, and then calls bind. rootLayout and
 * rowLayout always end up as the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.AppResourceIds.LayoutIds;
import app.res.ResourceIds;

public final class LinearRowBinding implements ViewBinding {
    /**
     * Always the same object as rowLayout, since bind passes the cast root for both and the
     * constructor is private.
     */
    @NonNull private final LinearLayout rootLayout;

    @NonNull public final TextView titleText;
    /**
     * Typed only as View, so any widget carrying row_divider is accepted.
     */
    @NonNull public final View divider;
    @NonNull public final AppCompatImageView iconImage;
    @NonNull public final LinearLayout rowLayout;
    @NonNull public final AppCompatImageView arrowImage;
    @NonNull public final TextView valueText;

    private LinearRowBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull View divider,
            @NonNull AppCompatImageView iconImage,
            @NonNull LinearLayout rowLayout,
            @NonNull AppCompatImageView arrowImage,
            @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.divider = divider;
        this.iconImage = iconImage;
        this.rowLayout = rowLayout;
        this.arrowImage = arrowImage;
        this.valueText = valueText;
    }

    @NonNull
    public static LinearRowBinding bind(@NonNull View view) {
        // resourceId tracks the current lookup so the throw below can name the first missing view.
        // For example, if the title and divider are found but the icon is not, the message names
        // row_icon_image.
        int resourceId = ResourceIds.row_title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, resourceId);
        if (titleText != null) {
            resourceId = ResourceIds.row_divider;
            // There is no cast here, so unlike the other lookups this one can fail only by
            // absence, never with ClassCastException.
            View divider = ViewBindings.findChildViewById(view, resourceId);
            if (divider != null) {
                resourceId = ResourceIds.row_icon_image;
                AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, resourceId);
                if (iconImage != null) {
                    // The root cast runs only after the title, divider and icon are found. If any
                    // of those is missing, that is reported before a non-LinearLayout root raises
                    // ClassCastException here.
                    LinearLayout rowLayout = (LinearLayout) view;
                    resourceId = ResourceIds.row_arrow_image;
                    AppCompatImageView arrowImage = (AppCompatImageView) ViewBindings.findChildViewById(view, resourceId);
                    if (arrowImage != null) {
                        resourceId = ResourceIds.row_value_text;
                        TextView valueText = (TextView) ViewBindings.findChildViewById(view, resourceId);
                        if (valueText != null) {
                            // rowLayout fills both the root and the public row field, so callers
                            // get the same view from getRoot and from rowLayout.
                            return new LinearRowBinding(
                                    rowLayout,
                                    titleText,
                                    divider,
                                    iconImage,
                                    rowLayout,
                                    arrowImage,
                                    valueText
                            );
                        }
                    }
                }
            }
        }

        // Reached from any failed check, because the nested ifs have no else branches; resourceId
        // still holds the id of the lookup that returned null.
        String missingId = view.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static LinearRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets layout params be built for it while keeping
        // the returned view as the inflated root that bind expects.
        View root = inflater.inflate(LayoutIds.linear_row_layout, parent, false);
        // attachToParent set to true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
