/*
 * Binds an editor layout rooted at a RelativeLayout that holds three images, two inner layouts, a
 * PlainTextPasteEditText, a divider and two image buttons. inflate creates the view tree from its
 * layout resource and forwards it to bind. bind resolves the nine children one by one. It either
 * returns a binding with every field set or throws naming the first absent ID, so the order of
 * lookups decides which ID is reported when several are absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.AppResourceIds;

import com.evrinex.bim.docs.ui.common.PlainTextPasteEditText;

/**
 * Binds the root element of a layout file with ViewBinding.
 */
public final class PlainTextEditorBinding implements ViewBinding {
  @NonNull
  public final ImageView firstImage;
  
  /**
   * Declared as AppCompatImageView rather than ImageView, so the view under this ID must be that
   * class or a subclass. A plain ImageView here would make the generic lookup in bind throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView secondImage;
  
  @NonNull
  public final ImageView thirdImage;
  
  @NonNull
  public final RelativeLayout container;
  
  @NonNull
  public final LinearLayout innerLayout;
  
  @NonNull
  public final PlainTextPasteEditText editor;
  
  @NonNull
  public final View divider;
  
  /**
   * Also typed as AppCompatImageView, with the same class requirement as secondImage.
   */
  @NonNull
  public final AppCompatImageView closeButton;
  
  @NonNull
  public final ImageView actionButton;
  
  @NonNull
  private final RelativeLayout root;
  
  /**
   * Only bind calls this, with all nine children already found and checked non-null.
   */
  private PlainTextEditorBinding(@NonNull final RelativeLayout root,
      @NonNull final ImageView firstImage, @NonNull final AppCompatImageView secondImage,
      @NonNull final ImageView thirdImage, @NonNull final RelativeLayout container,
      @NonNull final LinearLayout innerLayout, @NonNull final PlainTextPasteEditText editor,
      @NonNull final View divider, @NonNull final AppCompatImageView closeButton,
      @NonNull final ImageView actionButton) {
    this.root = root;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.container = container;
    this.innerLayout = innerLayout;
    this.editor = editor;
    this.divider = divider;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.root;
  }
  
  /**
   * Inflates without attaching so the parent only supplies layout parameters, then attaches
   * manually when attachToParent is true. That branch calls addView on parent, so it needs a
   * non-null parent.
   */
  @NonNull
  public static PlainTextEditorBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(AppResourceIds.LayoutIds.plain_text_editor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PlainTextEditorBinding.bind(root);
  }
  
  @NonNull
  public static PlainTextEditorBinding bind(@NonNull final View rootView) {
    // Updated before every lookup so a break leaves it at the ID that returned null.
    int id;
    
    missingId: {
      id = AppResourceIds.ResourceIds.editor_first_image;
      final ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }
      
      id = AppResourceIds.ResourceIds.editor_second_image;
      final AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }
      
      id = AppResourceIds.ResourceIds.editor_third_image;
      final ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }
      
      id = AppResourceIds.ResourceIds.editor_container;
      final RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      
      id = AppResourceIds.ResourceIds.editor_inner_layout;
      final LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }
      
      id = AppResourceIds.ResourceIds.editor_text;
      // The generic lookup casts the found view to PlainTextPasteEditText. A different widget
      // under editor_text throws ClassCastException here rather than reaching the missing-view
      // exception.
      final PlainTextPasteEditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }
      
      id = AppResourceIds.ResourceIds.editor_divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      
      id = AppResourceIds.ResourceIds.editor_close_button;
      final AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      
      id = AppResourceIds.ResourceIds.editor_action_button;
      final ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      
      // The root cast throws ClassCastException when the inflated root is not a RelativeLayout.
      return new PlainTextEditorBinding((RelativeLayout) rootView, firstImage, secondImage, thirdImage, container, innerLayout, editor, divider, closeButton, actionButton);
    }
    // The message carries the resource name of the ID held in id, which is the first of the nine
    // lookups that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
