/*
 * Gives typed access to a list screen's floating action button, app bar, content frame,
 * empty-state text, two nested row bindings, list and toolbar, held in final fields. inflate
 * builds the view tree and hands it to bind. bind looks up each child by id in a fixed order and
 * throws on the first one that is absent. The constructor is private and only bind calls it, so a
 * built instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.evrinex.bim360.docs.R;

public final class FabListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView emptyTextView;

  /**
   * Built by wrapping the panel view that bind finds in a TextItemBinding, so the panel's own
   * children are reached through this nested object.
   */
  @NonNull
  public final TextItemBinding externalNumberViewEmptyPanel;

  @NonNull
  public final DetailTextBinding externalNumberViewEmptyRowThreeRowFour;

  @NonNull
  public final SmoothScrollRecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  private FabListBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout contentLayout,
      @NonNull TextView emptyTextView, @NonNull TextItemBinding externalNumberViewEmptyPanel,
      @NonNull DetailTextBinding externalNumberViewEmptyRowThreeRowFour,
      @NonNull SmoothScrollRecyclerView list, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.emptyTextView = emptyTextView;
    this.externalNumberViewEmptyPanel = externalNumberViewEmptyPanel;
    this.externalNumberViewEmptyRowThreeRowFour = externalNumberViewEmptyRowThreeRowFour;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters from it, while false keeps the
    // view detached so the check below decides attachment. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fab_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both ways of getting a binding end in bind, so an inflated layout that lacks a required id
    // fails the same way as a view bound directly.
    return bind(root);
  }

  @NonNull
  public static FabListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with id naming that view.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The empty-state text view is looked up under the pair_text id, not an id that matches the
      // field name, so renaming that id in the layout breaks this lookup.
      id = R.id.pair_text;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.external_number_view_empty_panel;
      View externalNumberViewEmptyPanel = ViewBindings.findChildViewById(rootView, id);
      if (externalNumberViewEmptyPanel == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises leaves this
      // method before list or toolbar are checked.
      TextItemBinding binding_externalNumberViewEmptyPanel = TextItemBinding.bind(externalNumberViewEmptyPanel);

      id = R.id.external_number_view_empty_row_three_row_four;
      View externalNumberViewEmptyRowThreeRowFour = ViewBindings.findChildViewById(rootView, id);
      if (externalNumberViewEmptyRowThreeRowFour == null) {
        break missingId;
      }
      DetailTextBinding binding_externalNumberViewEmptyRowThreeRowFour = DetailTextBinding.bind(externalNumberViewEmptyRowThreeRowFour);

      id = R.id.list;
      SmoothScrollRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup succeeds, so a missing child
      // reports its id even when the root has the wrong type.
      return new FabListBinding((FrameLayout) rootView, fab, appBar, contentLayout, emptyTextView,
          binding_externalNumberViewEmptyPanel,
          binding_externalNumberViewEmptyRowThreeRowFour, list, toolbar);
    }
    // Example: if fab is found but app_bar is not, id still holds the app_bar constant here, and
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
