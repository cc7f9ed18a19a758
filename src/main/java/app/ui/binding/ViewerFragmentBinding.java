/*
 * Binds the viewer screen's tree to its loading view and progress view, both held as plain View.
 * inflate creates viewer_fragment, optionally attaches it to parent, and calls bind. bind looks up
 * loading_view and then progress_view, and throws a NullPointerException naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

/**
 * View binding of the viewer screen: its loading indicator and its progress bar.
 */
public final class ViewerFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View loadingView;

  @NonNull
  public final View progressView;

  private ViewerFragmentBinding(@NonNull View rootView, @NonNull View loadingView, @NonNull View progressView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is passed as false so the returned view is the screen root that bind needs; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.viewer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewerFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any root type works once both children
      // are found.
      return new ViewerFragmentBinding(rootView, loadingView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
