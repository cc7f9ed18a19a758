/*
 * Gives typed access to a list screen whose CoordinatorLayout root holds an app bar, a content
 * layout, a header and an empty panel wrapped as nested bindings, a progress bar, a RecyclerView,
 * a SwipeRefreshLayout and a toolbar. inflate builds the tree from its layout and defers to bind.
 * bind resolves every child in a fixed order and fails on the first absent id, so code that holds
 * an instance can use every field without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import com.evrinex.bim360.docs.R;

public final class RecyclerListLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Wraps the header_panel view in a SearchBarBinding, which gives typed access to the header's
   * own children.
   */
  @NonNull
  public final SearchBarBinding headerPanel;

  /**
   * Wraps the view found under last_name_entry_empty_panel in a TwoLineBinding.
   */
  @NonNull
  public final TwoLineBinding lastNameEntryEmptyPanel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private RecyclerListLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout contentLayout, @NonNull SearchBarBinding headerPanel,
      @NonNull TwoLineBinding lastNameEntryEmptyPanel, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.headerPanel = headerPanel;
    this.lastNameEntryEmptyPanel = lastNameEntryEmptyPanel;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent so it supplies layout parameters, but never attaches during inflation.
    // Attaching happens only through addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.recycler_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with id naming that view.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_panel;
      View headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }
      // The header binding is built before the remaining lookups, so anything it throws leaves
      // this method before last_name_entry_empty_panel and later ids are checked.
      SearchBarBinding binding_headerPanel = SearchBarBinding.bind(headerPanel);

      id = R.id.last_name_entry_empty_panel;
      View lastNameEntryEmptyPanel = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEntryEmptyPanel == null) {
        break missingId;
      }
      TwoLineBinding binding_lastNameEntryEmptyPanel = TwoLineBinding.bind(lastNameEntryEmptyPanel);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // recyclerView and refreshLayout are separate lookups, and how they nest is not checked;
      // each only has to exist and have its declared type.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes last, so a wrong root type is reported only when all
      // children are present. Example: with toolbar missing and a LinearLayout root, the message
      // names toolbar and no ClassCastException occurs.
      return new RecyclerListLayoutBinding((CoordinatorLayout) rootView, appBar, contentLayout,
          binding_headerPanel, binding_lastNameEntryEmptyPanel, progressBar, recyclerView,
          refreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
