/*
 * Binds a coordinator-layout screen holding an app bar and toolbar, a color list, a container, a
 * primary button, undo and redo buttons, a status spinner and three style views for fill, line and
 * text. inflate builds the tree and passes it to bind. bind looks up each of the eleven ID-based
 * children in a fixed order and throws NullPointerException naming the first missing one. The root
 * is exposed twice, through getRoot and the root field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.evrinex.bim.docs.ui.viewer.markup.status.CreateMarkupStatusSpinner;
import com.evrinex.bim.docs.ui.viewer.markup.styles.fill.MarkupFillStyleView;
import com.evrinex.bim.docs.ui.viewer.markup.styles.line.MarkupLineStyleView;
import com.evrinex.bim.docs.ui.viewer.markup.styles.text.MarkupTextStyleView;
import com.google.android.material.appbar.AppBarLayout;

public final class MarkupStylesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatImageButton undo;

  @NonNull
  public final AppCompatImageButton redo;

  /**
   * Same object as rootView, taken from a cast in bind rather than an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final MarkupFillStyleView fillStyle;

  @NonNull
  public final MarkupLineStyleView lineStyle;

  @NonNull
  public final MarkupTextStyleView textStyle;

  @NonNull
  public final CreateMarkupStatusSpinner statusSpinner;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind with each looked-up view already checked non-null.
   */
  private MarkupStylesBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView colorList, @NonNull FrameLayout container,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatImageButton undo,
      @NonNull AppCompatImageButton redo, @NonNull CoordinatorLayout root,
      @NonNull MarkupFillStyleView fillStyle, @NonNull MarkupLineStyleView lineStyle,
      @NonNull MarkupTextStyleView textStyle, @NonNull CreateMarkupStatusSpinner statusSpinner,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.colorList = colorList;
    this.container = container;
    this.primaryButton = primaryButton;
    this.undo = undo;
    this.redo = redo;
    this.root = root;
    this.fillStyle = fillStyle;
    this.lineStyle = lineStyle;
    this.textStyle = textStyle;
    this.statusSpinner = statusSpinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkupStylesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added to parent afterwards only when
    // attachToParent is true; in that case parent must be non-null.
    View root = inflater.inflate(LayoutIds.markup_styles_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkupStylesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID still held in id.
    int id;
    // Lookups run from app_bar to toolbar; if undo and redo are both missing, the undo check
    // breaks first and only undo appears in the message.
    missingId: {
      id = ResourceIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.color_list;
      RecyclerView colorList = ViewBindings.findChildViewById(rootView, id);
      if (colorList == null) {
        break missingId;
      }

      id = ResourceIds.container;
      // The generic lookup casts at this assignment, so a container ID on a view that is not a
      // FrameLayout throws ClassCastException rather than being reported as missing.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.undo;
      AppCompatImageButton undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      id = ResourceIds.redo;
      AppCompatImageButton redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      // Casting midway through the lookups means a root that is not a CoordinatorLayout throws
      // ClassCastException before fill_style and later IDs are checked; id is left unchanged by
      // this step.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = ResourceIds.fill_style;
      MarkupFillStyleView fillStyle = ViewBindings.findChildViewById(rootView, id);
      if (fillStyle == null) {
        break missingId;
      }

      id = ResourceIds.line_style;
      MarkupLineStyleView lineStyle = ViewBindings.findChildViewById(rootView, id);
      if (lineStyle == null) {
        break missingId;
      }

      id = ResourceIds.text_style;
      MarkupTextStyleView textStyle = ViewBindings.findChildViewById(rootView, id);
      if (textStyle == null) {
        break missingId;
      }

      id = ResourceIds.status_spinner;
      // The spinner's declared type must match the view in the layout, otherwise this assignment
      // fails with ClassCastException.
      CreateMarkupStatusSpinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and root refer to the same
      // view.
      return new MarkupStylesBinding((CoordinatorLayout) rootView, appBar, colorList, container,
          primaryButton, undo, redo, root, fillStyle, lineStyle, textStyle, statusSpinner,
          toolbar);
    }
    // Only a break reaches this line, so id names the missing child; getResourceName throws
    // Resources.NotFoundException if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
