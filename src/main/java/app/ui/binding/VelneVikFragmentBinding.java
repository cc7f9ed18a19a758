/*
 * Binds an already inflated sync status screen to eighteen typed child views plus its LinearLayout
 * root. There is no inflate here; a caller passes the screen's root to bind. bind looks up each id
 * in alphabetical order of the ids, from completed_status_icon to primary_container, and stops at
 * the first miss with a NullPointerException that names it. Only after all eighteen are found does
 * it cast the root and call the private constructor, which stores each view in its field, so a
 * returned binding never has a missing view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrinex.bim360.docs.R;

/**
 * View binding of velne_vik_fragment, the sync status screen: a status line (icon and text) for completed, downloaded,
 * in-progress, failed and not-synced files, the file count of each but the first, and the containers that hide a line.
 */
public final class VelneVikFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The completed line has only an icon and a text; unlike the downloaded, in-progress and
   * not-synced lines, it has no count text field and no container field.
   */
  @NonNull
  public final ImageView completedStatusIcon;

  @NonNull
  public final TextView completedStatusText;

  /**
   * The downloaded line has all four parts: container, count, icon and text, which bind looks up
   * in that order.
   */
  @NonNull
  public final LinearLayout downloadedContainer;

  @NonNull
  public final TextView downloadedCountText;

  @NonNull
  public final ImageView downloadedStatusIcon;

  @NonNull
  public final TextView downloadedStatusText;

  /**
   * The error line has a count, an icon and a text but no container field, so nothing in this
   * binding wraps the error line as one view.
   */
  @NonNull
  public final TextView errorCountText;

  @NonNull
  public final ImageView errorStatusIcon;

  @NonNull
  public final TextView errorStatusText;

  /**
   * The in-progress line follows the downloaded line's shape: container, count, icon and text.
   */
  @NonNull
  public final LinearLayout inProgressContainer;

  @NonNull
  public final TextView inProgressCountText;

  @NonNull
  public final ImageView inProgressStatusIcon;

  @NonNull
  public final TextView inProgressStatusText;

  /**
   * The not-synced line has the same four-part shape.
   */
  @NonNull
  public final LinearLayout notSyncedContainer;

  @NonNull
  public final TextView notSyncedCountText;

  @NonNull
  public final ImageView notSyncedStatusIcon;

  @NonNull
  public final TextView notSyncedStatusText;

  /**
   * primaryContainer is looked up last, after every status line view.
   */
  @NonNull
  public final LinearLayout primaryContainer;

  /**
   * Stores the nineteen arguments unchanged. The constructor is private, so bind is the only way
   * to obtain an instance, and every field has passed the null check there.
   */
  private VelneVikFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView completedStatusIcon, @NonNull TextView completedStatusText, @NonNull LinearLayout downloadedContainer, @NonNull TextView downloadedCountText, @NonNull ImageView downloadedStatusIcon, @NonNull TextView downloadedStatusText, @NonNull TextView errorCountText, @NonNull ImageView errorStatusIcon, @NonNull TextView errorStatusText, @NonNull LinearLayout inProgressContainer, @NonNull TextView inProgressCountText, @NonNull ImageView inProgressStatusIcon, @NonNull TextView inProgressStatusText, @NonNull LinearLayout notSyncedContainer, @NonNull TextView notSyncedCountText, @NonNull ImageView notSyncedStatusIcon, @NonNull TextView notSyncedStatusText, @NonNull LinearLayout primaryContainer) {
    this.rootView = rootView;
    this.completedStatusIcon = completedStatusIcon;
    this.completedStatusText = completedStatusText;
    this.downloadedContainer = downloadedContainer;
    this.downloadedCountText = downloadedCountText;
    this.downloadedStatusIcon = downloadedStatusIcon;
    this.downloadedStatusText = downloadedStatusText;
    this.errorCountText = errorCountText;
    this.errorStatusIcon = errorStatusIcon;
    this.errorStatusText = errorStatusText;
    this.inProgressContainer = inProgressContainer;
    this.inProgressCountText = inProgressCountText;
    this.inProgressStatusIcon = inProgressStatusIcon;
    this.inProgressStatusText = inProgressStatusText;
    this.notSyncedContainer = notSyncedContainer;
    this.notSyncedCountText = notSyncedCountText;
    this.notSyncedStatusIcon = notSyncedStatusIcon;
    this.notSyncedStatusText = notSyncedStatusText;
    this.primaryContainer = primaryContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VelneVikFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when a lookup returns null the break leaves id
    // holding exactly that view's id. For example, with both completed views missing, the message
    // names completed_status_icon.
    missingId: {
      id = R.id.completed_status_icon;
      ImageView completedStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (completedStatusIcon == null) {
        break missingId;
      }

      id = R.id.completed_status_text;
      TextView completedStatusText = ViewBindings.findChildViewById(rootView, id);
      if (completedStatusText == null) {
        break missingId;
      }

      id = R.id.downloaded_container;
      LinearLayout downloadedContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadedContainer == null) {
        break missingId;
      }

      id = R.id.downloaded_count_text;
      TextView downloadedCountText = ViewBindings.findChildViewById(rootView, id);
      if (downloadedCountText == null) {
        break missingId;
      }

      id = R.id.downloaded_status_icon;
      ImageView downloadedStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadedStatusIcon == null) {
        break missingId;
      }

      id = R.id.downloaded_status_text;
      TextView downloadedStatusText = ViewBindings.findChildViewById(rootView, id);
      if (downloadedStatusText == null) {
        break missingId;
      }

      // The error views start here with error_count_text, since the error line has no container id
      // for bind to check first.
      id = R.id.error_count_text;
      TextView errorCountText = ViewBindings.findChildViewById(rootView, id);
      if (errorCountText == null) {
        break missingId;
      }

      id = R.id.error_status_icon;
      ImageView errorStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorStatusIcon == null) {
        break missingId;
      }

      id = R.id.error_status_text;
      TextView errorStatusText = ViewBindings.findChildViewById(rootView, id);
      if (errorStatusText == null) {
        break missingId;
      }

      id = R.id.in_progress_container;
      LinearLayout inProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (inProgressContainer == null) {
        break missingId;
      }

      id = R.id.in_progress_count_text;
      TextView inProgressCountText = ViewBindings.findChildViewById(rootView, id);
      if (inProgressCountText == null) {
        break missingId;
      }

      id = R.id.in_progress_status_icon;
      ImageView inProgressStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (inProgressStatusIcon == null) {
        break missingId;
      }

      id = R.id.in_progress_status_text;
      TextView inProgressStatusText = ViewBindings.findChildViewById(rootView, id);
      if (inProgressStatusText == null) {
        break missingId;
      }

      id = R.id.not_synced_container;
      LinearLayout notSyncedContainer = ViewBindings.findChildViewById(rootView, id);
      if (notSyncedContainer == null) {
        break missingId;
      }

      id = R.id.not_synced_count_text;
      TextView notSyncedCountText = ViewBindings.findChildViewById(rootView, id);
      if (notSyncedCountText == null) {
        break missingId;
      }

      id = R.id.not_synced_status_icon;
      ImageView notSyncedStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (notSyncedStatusIcon == null) {
        break missingId;
      }

      id = R.id.not_synced_status_text;
      TextView notSyncedStatusText = ViewBindings.findChildViewById(rootView, id);
      if (notSyncedStatusText == null) {
        break missingId;
      }

      // primary_container is checked after all status views, so a layout missing both it and any
      // status view reports the status view.
      id = R.id.primary_container;
      LinearLayout primaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (primaryContainer == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all eighteen lookups, so a root of
      // another type fails with ClassCastException rather than the missing-id message.
      return new VelneVikFragmentBinding((LinearLayout) rootView, completedStatusIcon, completedStatusText, downloadedContainer, downloadedCountText, downloadedStatusIcon, downloadedStatusText, errorCountText, errorStatusIcon, errorStatusText, inProgressContainer, inProgressCountText, inProgressStatusIcon, inProgressStatusText, notSyncedContainer, notSyncedCountText, notSyncedStatusIcon, notSyncedStatusText, primaryContainer);
    }
    // getResourceName maps the id left by the break back to its package:type/name resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
