/*
 * Inflates or binds the field issue status filter layout, whose only required child is the
 * included select-all row. That row is wrapped in its own SelectAllLayoutBinding, so callers reach
 * its checkbox through selectAllLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

/**
 * View binding of the field issue status filter screen: the status list with its "select all" row
 * on top.
 */
public final class FilterIssueStatusFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SelectAllLayoutBinding selectAllLayout;

  private FilterIssueStatusFragmentBinding(@NonNull View rootView,
      @NonNull SelectAllLayoutBinding selectAllLayout) {
    this.rootView = rootView;
    this.selectAllLayout = selectAllLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterIssueStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attach set to false, and the view is
    // added afterwards when asked. When attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.filter_issue_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterIssueStatusFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select_all_view;
      View selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }
      // The nested bind throws on its own if the row lacks its checkbox, and that message names
      // the checkbox id rather than select_all_view.
      SelectAllLayoutBinding binding_selectAllLayout = SelectAllLayoutBinding.bind(selectAllLayout);

      return new FilterIssueStatusFragmentBinding(rootView, binding_selectAllLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
