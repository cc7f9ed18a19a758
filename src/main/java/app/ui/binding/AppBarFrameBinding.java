/*
 * Holds typed references to the views of the app_bar_frame_layout layout, so callers avoid
 * repeated id lookups and casts. inflate builds the view tree from that layout without attaching
 * it, adds it to the parent only when asked, then hands it to bind. bind finds the app bar and the
 * toolbar by id and reuses the root itself as frame. If an id is missing, binding stops with a
 * NullPointerException naming that resource, so a constructed instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class AppBarFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final Toolbar toolbar;

  private AppBarFrameBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout frame, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frame = frame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root rather than the parent, which
    // bind needs because it casts that view to FrameLayout; attaching happens separately
    // afterwards.
    View root = inflater.inflate(LayoutIds.app_bar_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarFrameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // frame is the root itself, so it needs no lookup or null check; the cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout frame = (FrameLayout) rootView;

      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarFrameBinding((FrameLayout) rootView, appBar, frame, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
