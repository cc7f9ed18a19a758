/*
 * Binds the single message text view beneath a FrameLayout root and keeps both as final
 * references. inflate builds LayoutIds.frame_message_layout, adds it to the parent only on
 * request, and passes the new root to bind. bind checks for the text view before casting the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.AppResourceIds.LayoutIds;
import app.res.ResourceIds;

public final class FrameMessageBinding implements ViewBinding {
    @NonNull private final FrameLayout rootFrame;

    @NonNull public final TextView messageText;

    private FrameMessageBinding(@NonNull FrameLayout rootFrame, @NonNull TextView messageText) {
        this.rootFrame = rootFrame;
        this.messageText = messageText;
    }

    @NonNull
    public static FrameMessageBinding bind(@NonNull View view) {
        int resourceId = ResourceIds.frame_message_text;
        TextView messageText = (TextView) ViewBindings.findChildViewById(view, resourceId);
        // With only one lookup the check is flat rather than nested; on a miss the message names
        // frame_message_text.
        if (messageText == null) {
            String missingId = view.getResources().getResourceName(resourceId);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // The cast runs after the child check, so a missing text view is reported before a root of
        // the wrong type is detected.
        return new FrameMessageBinding((FrameLayout) view, messageText);
    }

    @NonNull
    public static FrameMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets layout params be resolved for that parent
        // while still returning the inflated root, not the parent.
        View root = inflater.inflate(LayoutIds.frame_message_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since addView is called on it whenever attachToParent
            // is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootFrame;
    }
}
