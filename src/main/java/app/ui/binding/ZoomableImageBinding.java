/*
 * Exposes the views of an image-viewing layout under a FrameLayout root: a ZoomageView from the
 * zoomage library, three TextViews, a FrameLayout container and a LinearLayout. inflate creates
 * LayoutIds.zoomableImage and passes it to bind. bind finds the six children in turn and builds
 * the binding only when all of them exist; otherwise it throws NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.jsibbold.zoomage.ZoomageView;

public final class ZoomableImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ZoomageView zoomImageView;

  @NonNull
  public final TextView captionView;

  /**
   * Bound from ResourceIds.imageTitleView, so the field name and the id name differ.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView counterView;

  /**
   * Found by id among the root's descendants, so it is a separate FrameLayout from the one
   * returned by getRoot.
   */
  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final LinearLayout infoLayout;

  private ZoomableImageBinding(@NonNull FrameLayout rootLayout, @NonNull ZoomageView zoomImageView,
      @NonNull TextView captionView, @NonNull TextView titleView, @NonNull TextView counterView,
      @NonNull FrameLayout imageContainer, @NonNull LinearLayout infoLayout) {
    this.rootLayout = rootLayout;
    this.zoomImageView = zoomImageView;
    this.captionView = captionView;
    this.titleView = titleView;
    this.counterView = counterView;
    this.imageContainer = imageContainer;
    this.infoLayout = infoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ZoomableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.zoomableImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomableImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = ResourceIds.zoomImageView;
      // The generic result is cast to ZoomageView on assignment. A view of another class under
      // this id therefore throws ClassCastException instead of reaching the null check.
      ZoomageView zoomImageView = ViewBindings.findChildViewById(rootView, id);
      if (zoomImageView == null) {
        break missingId;
      }

      id = ResourceIds.captionView;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = ResourceIds.imageTitleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.counterView;
      TextView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = ResourceIds.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = ResourceIds.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // Every child has been found by this point, and the root is cast to FrameLayout last.
      return new ZoomableImageBinding((FrameLayout) rootView, zoomImageView, captionView, titleView, counterView, imageContainer, infoLayout);
    }
    // For example, if captionView is missing, id still equals ResourceIds.captionView, because the
    // later assignments never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
