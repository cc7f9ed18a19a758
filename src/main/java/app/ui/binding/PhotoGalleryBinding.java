package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;
import com.evrinex.bim.docs.ui.photos.PhotoGalleryView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binds a layout with a FrameLayout root that holds fourteen descendants, including an app bar, a
 * collapsing toolbar, a CoordinatorLayout, a gallery view, a check box and a toolbar. inflate
 * creates the tree and passes its root to bind. bind looks up each view in turn and builds the
 * object only when all of them are found. Otherwise it throws a NullPointerException naming the
 * first absent resource ID.
 */
public final class PhotoGalleryBinding implements ViewBinding {
  /**
   * The layout root, as distinct from coordinatorLayout, which bind finds as a descendant.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Found under R.id.recycler_view but typed as PhotoGalleryView. A view with that ID of another
   * type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final PhotoGalleryView galleryView;

  @NonNull
  public final FrameLayout galleryFrame;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final Toolbar toolbar;

  private PhotoGalleryBinding(@NonNull FrameLayout root, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout contentLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView imageView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull PhotoGalleryView galleryView,
      @NonNull FrameLayout galleryFrame, @NonNull CheckBox checkBox, @NonNull TextView thirdText,
      @NonNull TextView secondaryText, @NonNull Toolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.galleryView = galleryView;
    this.galleryFrame = galleryFrame;
    this.checkBox = checkBox;
    this.thirdText = thirdText;
    this.secondaryText = secondaryText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * The tree is inflated without attaching, so inflate returns the layout root for bind. It is
   * added to parent only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static PhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoGalleryBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so a break leaves it holding the failing ID. For example, if
    // every view up to check_box is found but check_box is not, the message names check_box.
    int id;
    // Every null result leaves this labeled block early, and the return at its end is reached only
    // when all fourteen lookups succeed.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Unlike the layouts whose root is the CoordinatorLayout, this one is searched for below the
      // FrameLayout root.
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.gallery_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.gallery_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      PhotoGalleryView galleryView = ViewBindings.findChildViewById(rootView, id);
      if (galleryView == null) {
        break missingId;
      }

      id = R.id.gallery_frame;
      FrameLayout galleryFrame = ViewBindings.findChildViewById(rootView, id);
      if (galleryFrame == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.gallery_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout. Any other root type throws ClassCastException instead
      // of the missing-view exception.
      return new PhotoGalleryBinding((FrameLayout) rootView, appBar, collapsingToolbar, contentLayout, coordinatorLayout, frameLayout, imageView, firstText, secondText, galleryView, galleryFrame, checkBox, thirdText, secondaryText, toolbar);
    }
    // The resource name of the failing ID goes into the message, so the exception identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
