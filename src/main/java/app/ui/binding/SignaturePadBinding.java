/*
 * Binds a signature screen layout rooted at a RelativeLayout, holding the app bar, toolbar, a
 * CoordinatorLayout, the SignaturePad, a title and a content LinearLayout. bind is the only
 * factory. It resolves the six children in a fixed order and returns an instance only when all of
 * them are present, so callers may use every field without null checks. The caller inflates the
 * layout before calling bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.AppResourceIds;

import com.evrinex.views.signaturepad.views.SignaturePad;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the root element of a layout file with ViewBinding.
 */
public final class SignaturePadBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appBar;
  
  @NonNull
  public final Toolbar toolbar;
  
  @NonNull
  public final CoordinatorLayout coordinator;
  
  @NonNull
  public final SignaturePad signaturePad;
  
  @NonNull
  public final TextView title;
  
  @NonNull
  public final LinearLayout content;
  
  @NonNull
  private final RelativeLayout root;
  
  /**
   * Only bind calls this, once all six children have been found.
   */
  private SignaturePadBinding(@NonNull final RelativeLayout root, @NonNull final AppBarLayout appBar,
      @NonNull final Toolbar toolbar, @NonNull final CoordinatorLayout coordinator,
      @NonNull final SignaturePad signaturePad, @NonNull final TextView title,
      @NonNull final LinearLayout content) {
    this.root = root;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.coordinator = coordinator;
    this.signaturePad = signaturePad;
    this.title = title;
    this.content = content;
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.root;
  }
  
  @NonNull
  public static SignaturePadBinding bind(@NonNull final View rootView) {
    // Holds the ID of the current lookup so the throw can name the one that failed.
    int id;
    
    missingId: {
      // app_bar is the same ID that SwipeRefreshBinding looks up. Each lookup searches only below
      // the view passed in, so the two layouts never see each other's app bar.
      id = AppResourceIds.ResourceIds.app_bar;
      final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      
      id = AppResourceIds.ResourceIds.signature_toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      
      id = AppResourceIds.ResourceIds.signature_coordinator;
      final CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }
      
      // The generic lookup casts to SignaturePad, so a different view class under this ID throws
      // ClassCastException instead of the missing-view exception.
      id = AppResourceIds.ResourceIds.signature_pad;
      final SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }
      
      id = AppResourceIds.ResourceIds.signature_title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      
      id = AppResourceIds.ResourceIds.signature_content;
      final LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      
      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new SignaturePadBinding((RelativeLayout) rootView, appBar, toolbar, coordinator, signaturePad, title, content);
    }
    // Reached only after a break, with id naming the first of the six views that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
