/*
 * Binds a RelativeLayout-rooted layout from LayoutIds.frame_text_image_layout to three typed child
 * views. inflate creates the tree unattached, adds it to the parent when asked, and calls bind.
 * bind looks up contentFrame, titleText and trailingImage in that order and throws naming the
 * first one absent.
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

public final class FrameTextImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView primaryText;

  /**
   * Despite its name, this field is set from the trailingImage ID.
   */
  @NonNull
  public final AppCompatImageView leadingImage;

  private FrameTextImageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView primaryText,
      @NonNull AppCompatImageView leadingImage) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.primaryText = primaryText;
    this.leadingImage = leadingImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTextImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // If contentFrame is present but titleText is absent, id is ResourceIds.titleText at the
      // break, so that name is reported.
      id = ResourceIds.contentFrame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ResourceIds.trailingImage;
      // A view with this ID that is of another type fails the implicit cast with
      // ClassCastException instead of being treated as missing.
      AppCompatImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after the lookups, so a wrong root type throws
      // ClassCastException only once all three children exist.
      return new FrameTextImageBinding((RelativeLayout) rootView, frameLayout, primaryText,
          leadingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FrameTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.frame_text_image_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
