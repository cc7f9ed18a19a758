/*
 * Binds the folder list screen's view tree to typed fields: the content area, the list, the
 * empty-state view with its two texts, an optional swipe refresh layout and a progress view.
 * inflate creates storage_fragment, optionally attaches it, and calls bind. bind checks six
 * required ids in order and throws at the first missing one, while the swipe refresh lookup may
 * return null without stopping it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

/**
 * Typed handles for storage_fragment, the folder list screen, rooted at a LinearLayout. Every
 * field but swipeRefreshLayout is non-null once bind returns; a layout without a swipe refresh
 * layout leaves that one null.
 */
public final class StorageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView emptyMessageText;

  @NonNull
  public final TextView titleText;

  @Nullable
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View progressView;

  private StorageListBinding(@NonNull LinearLayout rootView, @NonNull View contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull View emptyView,
      @NonNull TextView emptyMessageText, @NonNull TextView titleText,
      @Nullable SwipeRefreshLayout swipeRefreshLayout, @NonNull View progressView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.emptyMessageText = emptyMessageText;
    this.titleText = titleText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the fragment's own LinearLayout root for bind.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.storage_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageListBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing required view, whose id the
    // exception reports. The swipe refresh layout is optional and never stops the lookups.
    int id;
    missingId: {
      // contentLayout is bound from main_container, so code reaching the content area through this
      // field touches the view with that id.
      id = R.id.main_container;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_state_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // showEmptyState writes its message here.
      id = R.id.empty_state_text;
      TextView emptyMessageText = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageText == null) {
        break missingId;
      }

      // The field named titleText receives the view with id empty_state_message, and
      // emptyMessageText above receives empty_state_text. When changing the layout, go by the id,
      // not the field name.
      id = R.id.empty_state_message;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // No id is assigned here, so if progress_bar is then missing the message still names
      // progress_bar rather than the swipe refresh layout. Callers must null-check
      // swipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout =
          ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_layout);

      id = R.id.progress_bar;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The LinearLayout cast runs after every required lookup, so a root of another type fails
      // with ClassCastException instead of the missing-id message.
      return new StorageListBinding((LinearLayout) rootView, contentLayout, recyclerView,
          emptyView, emptyMessageText, titleText, swipeRefreshLayout, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
