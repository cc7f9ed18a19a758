/*
 * Wraps a BottomNavigationView root and six views found beneath it (an image, three text views, a
 * linear layout and a button) in one holder of final, typed references. The static bind method is
 * the only way to create it, and it takes a view that has already been built. bind looks the
 * children up by id in a fixed order and takes the root itself by casting. It throws an exception
 * naming the first id that is not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.res.ResourceIds;

public final class BottomNavBinding implements ViewBinding {
    /**
     * rootNav and navView always refer to the same object: bind passes the cast root for both, and
     * the private constructor is called from nowhere else.
     */
    @NonNull private final BottomNavigationView rootNav;

    @NonNull public final AppCompatImageView iconImage;
    @NonNull public final TextView captionText;
    /**
     * Public alias of the private root, so callers can reach the navigation view directly as well
     * as through getRoot.
     */
    @NonNull public final BottomNavigationView navView;
    @NonNull public final TextView labelText;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final AppCompatButton actionButton;
    @NonNull public final TextView footerText;

    private BottomNavBinding(
            @NonNull BottomNavigationView rootNav,
            @NonNull AppCompatImageView iconImage,
            @NonNull TextView captionText,
            @NonNull BottomNavigationView navView,
            @NonNull TextView labelText,
            @NonNull LinearLayout contentLayout,
            @NonNull AppCompatButton actionButton,
            @NonNull TextView footerText) {
        this.rootNav = rootNav;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.navView = navView;
        this.labelText = labelText;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.footerText = footerText;
    }

    @NonNull
    public static BottomNavBinding bind(@NonNull View view) {
        // resourceId is overwritten before each lookup so that the throw at the end names the
        // failing one. If the icon is missing, the chain stops at the first check and the message
        // names bottom_nav_icon_image.
        int resourceId = ResourceIds.bottom_nav_icon_image;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, resourceId);
        if (iconImage != null) {
            resourceId = ResourceIds.bottom_nav_caption_text;
            TextView captionText = (TextView) ViewBindings.findChildViewById(view, resourceId);
            if (captionText != null) {
                // The root is taken by casting rather than by lookup, and the cast runs only after
                // the icon and caption are found. A missing icon or caption is therefore reported
                // before a root of the wrong type; a wrong root with both present throws
                // ClassCastException here.
                BottomNavigationView navView = (BottomNavigationView) view;
                resourceId = ResourceIds.bottom_nav_label_text;
                TextView labelText = (TextView) ViewBindings.findChildViewById(view, resourceId);
                if (labelText != null) {
                    resourceId = ResourceIds.bottom_nav_content_layout;
                    // The cast applies to whatever view carries this id. A view with this id that
                    // is not a LinearLayout throws ClassCastException instead of the missing-view
                    // exception.
                    LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, resourceId);
                    if (contentLayout != null) {
                        resourceId = ResourceIds.bottom_nav_action_button;
                        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, resourceId);
                        if (actionButton != null) {
                            // This is the last lookup. If the footer alone is missing, the five
                            // views already found are discarded and the message names
                            // bottom_nav_footer_text.
                            resourceId = ResourceIds.bottom_nav_footer_text;
                            TextView footerText = (TextView) ViewBindings.findChildViewById(view, resourceId);
                            if (footerText != null) {
                                // navView is passed twice, once as the private root and once as
                                // the public field, which is what makes the two identical.
                                return new BottomNavBinding(
                                        navView,
                                        iconImage,
                                        captionText,
                                        navView,
                                        labelText,
                                        contentLayout,
                                        actionButton,
                                        footerText
                                );
                            }
                        }
                    }
                }
            }
        }

        // Every nested if lacks an else, so any failed check drops straight to here with
        // resourceId still holding the id of the lookup that returned null.
        String missingId = view.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    @Override
    public BottomNavigationView getRoot() {
        return rootNav;
    }
}
