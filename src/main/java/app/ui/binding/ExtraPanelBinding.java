/*
 * Builds typed handles for a six-child layout under a LinearLayout root, either by inflating
 * R.layout.extra_panel or by wrapping a view already inflated. Inflation goes through bind, which
 * looks up cancel_button, message_view, online_only_row, sync_error_help, sync_error_row and
 * sync_error_view in that order and throws on the first one absent. Four of the fields are typed
 * as plain View, so callers get only the View API for them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

/**
 * Binds the extra panel layout (the rows below a card: the sync error row and its help text, the
 * online-only row, a message and a cancel button) with ViewBinding.
 */
public final class ExtraPanelBinding implements ViewBinding {
  @NonNull
  public final View cancelButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final View onlineOnlyRow;

  @NonNull
  public final TextView syncErrorHelp;

  @NonNull
  public final View syncErrorRow;

  @NonNull
  public final View syncErrorView;

  /**
   * Held privately and exposed through getRoot; bind supplies it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ExtraPanelBinding(@NonNull final LinearLayout root, @NonNull final View cancelButton, @NonNull final TextView messageView, @NonNull final View onlineOnlyRow, @NonNull final TextView syncErrorHelp, @NonNull final View syncErrorRow, @NonNull final View syncErrorView) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.messageView = messageView;
    this.onlineOnlyRow = onlineOnlyRow;
    this.syncErrorHelp = syncErrorHelp;
    this.syncErrorRow = syncErrorRow;
    this.syncErrorView = syncErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static ExtraPanelBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraPanelBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false here and attaching is done separately, so bind receives the
    // inflated root rather than the parent. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    final View root = inflater.inflate(R.layout.extra_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ExtraPanelBinding.bind(root);
  }

  @NonNull
  public static ExtraPanelBinding bind(@NonNull final View rootView) {
    int id;

    missingId: {
      id = R.id.cancel_button;
      final View cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.message_view;
      final TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.online_only_row;
      final View onlineOnlyRow = ViewBindings.findChildViewById(rootView, id);
      if (onlineOnlyRow == null) {
        break missingId;
      }

      id = R.id.sync_error_help;
      final TextView syncErrorHelp = ViewBindings.findChildViewById(rootView, id);
      if (syncErrorHelp == null) {
        break missingId;
      }

      id = R.id.sync_error_row;
      final View syncErrorRow = ViewBindings.findChildViewById(rootView, id);
      if (syncErrorRow == null) {
        break missingId;
      }

      id = R.id.sync_error_view;
      final View syncErrorView = ViewBindings.findChildViewById(rootView, id);
      if (syncErrorView == null) {
        break missingId;
      }

      // The LinearLayout cast can fail only here, after all six children are found.
      return new ExtraPanelBinding((LinearLayout) rootView, cancelButton, messageView, onlineOnlyRow, syncErrorHelp, syncErrorRow, syncErrorView);
    }
    // id still holds the lookup that failed, for example R.id.sync_error_help when the first three
    // children were found and that one was not.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
