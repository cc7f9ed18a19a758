/*
 * Binds a LinearLayout strip made of an icon, a FrameLayout, a PhotoStripLayout and a caption,
 * through bind only. DetailPanelBinding calls bind on its detail_photos view, so the lookups here
 * search inside that view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

import com.evrinex.bim.docs.ui.photos.PhotoStripLayout;

public final class PhotoStripBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final FrameLayout frame;

    /**
     * Typed as the custom PhotoStripLayout; bind casts the found view to it, so a different view
     * class under photo_strip throws ClassCastException.
     */
    @NonNull
    public final PhotoStripLayout photoStrip;

    @NonNull
    public final TextView caption;

    private PhotoStripBinding(@NonNull LinearLayout root,
            @NonNull AppCompatImageView icon,
            @NonNull FrameLayout frame,
            @NonNull PhotoStripLayout photoStrip,
            @NonNull TextView caption) {
        this.root = root;
        this.icon = icon;
        this.frame = frame;
        this.photoStrip = photoStrip;
        this.caption = caption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Looks up the icon, frame, strip and caption in that order; the first null result stops the
     * walk and the error below names it. For example, a missing caption yields the name of
     * ResourceIds.photo_strip_caption.
     */
    @NonNull
    public static PhotoStripBinding bind(@NonNull View rootView) {
        int id = ResourceIds.photo_strip_icon;
        AppCompatImageView icon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = ResourceIds.photo_strip_frame;
            FrameLayout frame = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
            if (frame != null) {
                id = ResourceIds.photo_strip;
                PhotoStripLayout photoStrip = (PhotoStripLayout)ViewBindings.findChildViewById(rootView, id);
                if (photoStrip != null) {
                    id = ResourceIds.photo_strip_caption;
                    TextView caption = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (caption != null) {
                        // The cast of the root to LinearLayout happens only after all four
                        // children were found.
                        return new PhotoStripBinding((LinearLayout) rootView, icon, frame, photoStrip, caption);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
