/*
 * Wraps a bare LinearLayout that has no required children, exposing it both as the root and as
 * rowOneRowTwo.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowOneRowTwo;

  private LinearRootBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout rowOneRowTwo) {
    this.rootView = rootView;
    this.rowOneRowTwo = rowOneRowTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearRootBinding2 bind(@NonNull View rootView) {
    // bind has no child lookup that would fail first, so null is checked explicitly here. The
    // exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout rowOneRowTwo = (LinearLayout) rootView;

    return new LinearRootBinding2(rowOneRowTwo, rowOneRowTwo);
  }
}
