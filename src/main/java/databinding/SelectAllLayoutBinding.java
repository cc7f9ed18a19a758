/*
 * Binds a select-all row whose root view is the row itself, so bind only has to find the checkbox
 * below it. The binding exposes the root twice, through getRoot and as selectAllRow.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

/**
 * View binding of the "select all" row of a filter list: the row itself and its checkbox.
 */
public final class SelectAllLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox selectAllCheckbox;

  @NonNull
  public final View selectAllRow;

  private SelectAllLayoutBinding(@NonNull View rootView, @NonNull CheckBox selectAllCheckbox,
      @NonNull View selectAllRow) {
    this.rootView = rootView;
    this.selectAllCheckbox = selectAllCheckbox;
    this.selectAllRow = selectAllRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAllLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select_all_checkbox;
      CheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      // No lookup is needed here because the row is the root, so the checkbox is the only view
      // whose absence can make bind throw.
      View selectAllRow = rootView;

      return new SelectAllLayoutBinding(rootView, selectAllCheckbox, selectAllRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
