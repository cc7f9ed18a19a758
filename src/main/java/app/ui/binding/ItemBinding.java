/*
 * Gives typed access to the child views of one sync review row, either through inflate, which
 * creates the row from its layout, or through bind on an existing row. bind looks up five children
 * by id in a fixed order and throws on the first one that is absent. The sixth handle, row, is not
 * looked up but reuses the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrinex.bim360.docs.R;

/**
 * View binding of sync_review_item, one action row of the sync review list: the key and value labels, the status
 * text, the connector line to the next row and the more button of a failed action. The row is the root itself.
 */
public final class ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View connector;

  @NonNull
  public final TextView keyLabel;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView syncRetryItemMoreButton;

  @NonNull
  public final TextView valueLabel;

  private ItemBinding(@NonNull LinearLayout rootView, @NonNull View connector, @NonNull TextView keyLabel, @NonNull LinearLayout row, @NonNull TextView statusText, @NonNull ImageView syncRetryItemMoreButton, @NonNull TextView valueLabel) {
    this.rootView = rootView;
    this.connector = connector;
    this.keyLabel = keyLabel;
    this.row = row;
    this.statusText = statusText;
    this.syncRetryItemMoreButton = syncRetryItemMoreButton;
    this.valueLabel = valueLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the row itself. Attaching afterwards by
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sync_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup just tried, so after a break it names the missing view.
    // Lookups run connector, key_label, status_text, sync_retry_item_more_button, value_label, and
    // only the first absent one is reported.
    missingId: {
      id = R.id.connector;
      View connector = ViewBindings.findChildViewById(rootView, id);
      if (connector == null) {
        break missingId;
      }

      id = R.id.key_label;
      TextView keyLabel = ViewBindings.findChildViewById(rootView, id);
      if (keyLabel == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.sync_retry_item_more_button;
      ImageView syncRetryItemMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (syncRetryItemMoreButton == null) {
        break missingId;
      }

      id = R.id.value_label;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the row handle is the root cast to
      // LinearLayout. Therefore row and getRoot() return the same object, and a root of another
      // type throws ClassCastException here.
      LinearLayout row = (LinearLayout) rootView;

      return new ItemBinding((LinearLayout) rootView, connector, keyLabel, row, statusText, syncRetryItemMoreButton, valueLabel);
    }
    // getResourceName turns the numeric id back into its package:type/name resource name, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
