/*
 * Binds an existing view tree to the six views of the target file and pushpin rows and exposes
 * them as non-null fields. Only bind is offered, so the tree must already be inflated. bind tries
 * the six ids from target_file_row to pushpin_edit_icon in order and throws a NullPointerException
 * naming the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

/**
 * Binding for the target file and pushpin rows of the issue detail page, bound on the
 * refresh_layout root next to RefreshLayoutBinding. The root is kept as a plain View.
 */
public final class ToolbarBinding implements ViewBinding {
  /**
   * Typed as View because bind never casts the root, so any root type is accepted and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout targetFileRow;

  @NonNull
  public final TextView fileTitle;

  @NonNull
  public final TextView fileVersion;

  @NonNull
  public final LinearLayout pushpinRow;

  @NonNull
  public final TextView pushpinEmpty;

  @NonNull
  public final AppCompatImageView pushpinEditIcon;

  private ToolbarBinding(@NonNull View rootView, @NonNull LinearLayout targetFileRow,
      @NonNull TextView fileTitle, @NonNull TextView fileVersion, @NonNull LinearLayout pushpinRow,
      @NonNull TextView pushpinEmpty, @NonNull AppCompatImageView pushpinEditIcon) {
    this.rootView = rootView;
    this.targetFileRow = targetFileRow;
    this.fileTitle = fileTitle;
    this.fileVersion = fileVersion;
    this.pushpinRow = pushpinRow;
    this.pushpinEmpty = pushpinEmpty;
    this.pushpinEditIcon = pushpinEditIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child, with id naming that view.
    int id;
    missingId: {
      // Each lookup searches the whole subtree under rootView, so the pushpin views need not sit
      // inside pushpinRow for the binding to succeed.
      id = R.id.target_file_row;
      LinearLayout targetFileRow = ViewBindings.findChildViewById(rootView, id);
      if (targetFileRow == null) {
        break missingId;
      }

      id = R.id.file_title;
      TextView fileTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileTitle == null) {
        break missingId;
      }

      id = R.id.file_version;
      TextView fileVersion = ViewBindings.findChildViewById(rootView, id);
      if (fileVersion == null) {
        break missingId;
      }

      id = R.id.pushpin_row;
      LinearLayout pushpinRow = ViewBindings.findChildViewById(rootView, id);
      if (pushpinRow == null) {
        break missingId;
      }

      id = R.id.pushpin_empty;
      TextView pushpinEmpty = ViewBindings.findChildViewById(rootView, id);
      if (pushpinEmpty == null) {
        break missingId;
      }

      id = R.id.pushpin_edit_icon;
      AppCompatImageView pushpinEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushpinEditIcon == null) {
        break missingId;
      }

      // No cast happens here, so a binding is returned whenever all six children exist, whatever
      // the root's class.
      return new ToolbarBinding(rootView, targetFileRow, fileTitle, fileVersion, pushpinRow,
          pushpinEmpty, pushpinEditIcon);
    }
    // At this point id names the view whose lookup failed, and getResourceName converts it to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
