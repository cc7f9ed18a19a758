/*
 * Binds an already inflated view tree whose root is a KeyboardSensitiveRelativeLayout holding an
 * app bar, a recycler list and a toolbar. Only bind is offered; it resolves the three children by
 * ID in order and throws on the first missing one.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

import com.evrinex.bim.docs.ui.base.twopanel.KeyboardSensitiveRelativeLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class KeyboardRecyclerToolbarBinding implements ViewBinding {
  @NonNull
  private final KeyboardSensitiveRelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  private KeyboardRecyclerToolbarBinding(@NonNull KeyboardSensitiveRelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView list, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public KeyboardSensitiveRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Callers must pass a KeyboardSensitiveRelativeLayout, or the cast at the end throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static KeyboardRecyclerToolbarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID still held in id.
    int id;
    missingId: {
      id = ResourceIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The list field is read from the item_list ID, so a missing list is reported under that
      // name.
      id = ResourceIds.item_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Order matters only for the report: with list and toolbar both gone, item_list is named.
      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new KeyboardRecyclerToolbarBinding((KeyboardSensitiveRelativeLayout) rootView, appBar,
          list, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
