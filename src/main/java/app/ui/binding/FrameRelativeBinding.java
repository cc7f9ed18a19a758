/*
 * Holds typed references to the views of a layout rooted in a FrameLayout, so callers skip
 * repeated ID lookups. inflate builds the tree from LayoutIds.frame_relative_layout, attaches it
 * to the parent only when asked, and passes it to bind. bind finds five children in a fixed order
 * and either builds the holder or throws naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class FrameRelativeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView leadingImage;

  /**
   * Filled from the overlayImage ID.
   */
  @NonNull
  public final AppCompatImageView trailingImage;

  @NonNull
  public final TextView primaryText;

  private FrameRelativeBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView leadingImage, @NonNull AppCompatImageView trailingImage,
      @NonNull TextView primaryText) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.frameLayout = frameLayout;
    this.leadingImage = leadingImage;
    this.trailingImage = trailingImage;
    this.primaryText = primaryText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameRelativeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it at the ID that was not found. For
      // example, with imageFrame absent, id stays ResourceIds.imageFrame.
      id = ResourceIds.imageContainer;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ResourceIds.imageFrame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIds.leadingImage;
      AppCompatImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = ResourceIds.overlayImage;
      AppCompatImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed. A root that is not a FrameLayout
      // fails with ClassCastException, not with the missing-ID message.
      return new FrameRelativeBinding((FrameLayout) rootView, relativeLayout, frameLayout,
          leadingImage, trailingImage, primaryText);
    }
    // Reached only by a break, since the block otherwise returns. getResourceName gives the ID's
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FrameRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params, while the flag
    // below decides whether the view is attached.
    View root = inflater.inflate(LayoutIds.frame_relative_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
