/*
 * Binds an inflated storage search layout to its header, result list and subtitle text. bind looks
 * each one up in that order and fails on the first one missing, reporting its resource name. Like
 * the checklist attachments binding it has no inflate method, so the caller inflates the layout
 * first.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

/**
 * View binding of the storage search result list: the result list and the header shown instead of
 * it when there is nothing to list.
 */
public final class StorageSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  private StorageSearchFragmentBinding(@NonNull View rootView, @NonNull View headerLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageSearchFragmentBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before testing the result, so the name read in the exception below
    // is that of the view that was missing, not of one found earlier.
    int id;
    missingId: {
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new StorageSearchFragmentBinding(rootView, headerLayout, recyclerView, subtitleText);
    }
    // getResourceName turns the numeric id into its package:type/name form, which is what the
    // exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
