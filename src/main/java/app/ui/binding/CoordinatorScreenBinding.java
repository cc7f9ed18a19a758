/*
 * Gives typed, non-null access to the views of a screen whose root is a CoordinatorLayout, so
 * callers use fields instead of repeated id lookups. inflate builds the view tree from its layout
 * resource and passes the root to bind, while bind alone serves a tree inflated elsewhere. bind
 * searches beneath the root by id in a fixed order and wraps the header, info and action sections
 * in their own binding types. It then builds the instance through the private constructor. If any
 * required view is absent, no instance is created and a NullPointerException names the first id
 * that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim.docs.ui.common.SubtitleToolbar;
import com.google.android.material.appbar.AppBarLayout;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * Instances are fixed holders: every field is final and assigned once in the private constructor,
 * so a binding stays tied to the one view tree it was built from.
 */
public final class CoordinatorScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same CoordinatorLayout that
   * was passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding, not a raw view: bind wraps the found header view with
   * LinearImageTwoTextBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final LinearImageTwoTextBinding headerBlock;

  /**
   * Also a nested binding, built from the view found under ResourceIds.info_block.
   */
  @NonNull
  public final TextPairRowBinding infoBlock;

  @NonNull
  public final SwipeRecyclerBinding actionBlock;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Looked up under ResourceIds.toolbar, so the field name differs from the id it is found by;
   * search for that id when changing the layout.
   */
  @NonNull
  public final SubtitleToolbar subtitleToolbar;

  @NonNull
  public final RelativeLayout rightPanel;

  /**
   * Private so instances come only from bind, after every reference has been checked against null.
   * leftPanel and rightPanel are both RelativeLayout, so swapping them in the call would still
   * compile; keep the argument order in bind matched to this list.
   */
  private CoordinatorScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearImageTwoTextBinding headerBlock,
      @NonNull TextPairRowBinding infoBlock, @NonNull SwipeRecyclerBinding actionBlock,
      @NonNull AppCompatImageView iconImage, @NonNull Button actionButton,
      @NonNull RelativeLayout leftPanel, @NonNull FrameLayout contentFrame,
      @NonNull SubtitleToolbar subtitleToolbar, @NonNull RelativeLayout rightPanel) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerBlock = headerBlock;
    this.infoBlock = infoBlock;
    this.actionBlock = actionBlock;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.leftPanel = leftPanel;
    this.contentFrame = contentFrame;
    this.subtitleToolbar = subtitleToolbar;
    this.rightPanel = rightPanel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the new root rather than the
    // parent, while parent still supplies layout parameters; attaching is then done by hand below.
    View root = inflater.inflate(LayoutIds.coordinator_screen_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true and then needs a non-null parent; the view is added
      // before bind runs, so it is already attached when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorScreenBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and falling through
    // to the throw. id is assigned before each lookup, so after a break it holds the id that was
    // not found; if app_bar is present but header_block is not, the message names header_block and
    // no later ids are checked.
    missingId: {
      id = ResourceIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.header_block;
      View headerBlock = ViewBindings.findChildViewById(rootView, id);
      if (headerBlock == null) {
        break missingId;
      }
      // The included section is bound as a whole; the raw View is not kept, only the nested
      // binding.
      LinearImageTwoTextBinding binding_headerBlock = LinearImageTwoTextBinding.bind(headerBlock);

      id = ResourceIds.info_block;
      View infoBlock = ViewBindings.findChildViewById(rootView, id);
      if (infoBlock == null) {
        break missingId;
      }
      TextPairRowBinding binding_infoBlock = TextPairRowBinding.bind(infoBlock);

      id = ResourceIds.action_block;
      View actionBlock = ViewBindings.findChildViewById(rootView, id);
      if (actionBlock == null) {
        break missingId;
      }
      SwipeRecyclerBinding binding_actionBlock = SwipeRecyclerBinding.bind(actionBlock);

      id = ResourceIds.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.left_panel;
      RelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = ResourceIds.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      SubtitleToolbar subtitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (subtitleToolbar == null) {
        break missingId;
      }

      id = ResourceIds.right_panel;
      RelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root itself is cast to
      // CoordinatorLayout, so passing a root of another type ends in ClassCastException here.
      return new CoordinatorScreenBinding((CoordinatorLayout) rootView, appBar, binding_headerBlock,
          binding_infoBlock, binding_actionBlock, iconImage, actionButton, leftPanel, contentFrame,
          subtitleToolbar, rightPanel);
    }
    // Reached only after a break, when id is the missing view's id; getResourceName turns the
    // number into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id fails here, before any instance exists, rather than later
    // on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
