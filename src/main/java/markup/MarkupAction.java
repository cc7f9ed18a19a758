/*
 * Pairs each markup action with an API name, a title string resource and, for PUBLISH and ARCHIVE
 * only, the status that action produces.
 */
package markup;

import androidx.annotation.StringRes;

import app.res.AppResourceIds;

import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus;
import logging.AppLogger;

public enum MarkupAction {
  PUBLISH("publish", AppResourceIds.PUBLISH_TITLE, MarkupStatus.PUBLISHED),
  ARCHIVE("archive", AppResourceIds.ARCHIVE_TITLE, MarkupStatus.ARCHIVED),
  DELETE("delete", AppResourceIds.DELETE_TITLE, null),
  DUPLICATE("duplicate", AppResourceIds.DUPLICATE_TITLE, null),
  EDIT("edit", AppResourceIds.EDIT_TITLE, null);

  final MarkupStatus status;
  @StringRes
  final int titleResId;
  final String apiName;

  MarkupAction(String apiName, int titleResId, MarkupStatus status) {
    this.apiName = apiName;
    this.titleResId = titleResId;
    this.status = status;
  }

  /**
   * Scans values() in declaration order and returns the first action whose status equals the
   * argument, e.g. PUBLISHED gives PUBLISH. Actions with a null status are never matched. The
   * argument must be non-null because equals is called on it. A status with no action is logged as
   * a warning and yields null.
   */
  public static MarkupAction fromStatus(MarkupStatus status) {
    for (MarkupAction action : MarkupAction.values()) {
      if (status.equals(action.getStatus())) {
        return action;
      }
    }
    AppLogger.Logger.warn("Couldn't find markup status: %s.", status);
    return null;
  }

  @StringRes
  public int getTitleResId() {
    return titleResId;
  }

  public MarkupStatus getStatus() {
    return status;
  }
}
