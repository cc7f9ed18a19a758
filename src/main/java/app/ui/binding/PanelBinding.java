/*
 * Binds an already inflated panel tree, since this class has no inflate of its own, and exposes
 * its single empty-state TextView. bind either returns the binding or throws a
 * NullPointerException naming the id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

/**
 * Typed handles for panel, rooted at a FrameLayout. Once bind returns, every field is non-null.
 */
public final class PanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyStateView;

  private PanelBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyStateView) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyStateView;
      TextView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a root of another type that still holds
      // the text view fails here with a ClassCastException.
      return new PanelBinding((FrameLayout) rootView, emptyStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
