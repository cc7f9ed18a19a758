/*
 * Holds a deletion-sync status string and maps stored strings to a fixed set of Status constants,
 * with factories building it from a raw status or from a database Cursor.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.database.Cursor;

public abstract class DeletedItemSync {

  /**
   * The string is stored as given and not checked against Status; unmatched values are only
   * defaulted in findByValue.
   */
  public static DeletedItemSync create(String pStatus) {
    return new AutoValue_DeletedItemSync(pStatus);
  }

  public static DeletedItemSync create(Cursor pCursor) {
    return AutoValue_DeletedItemSync.createFromCursor(pCursor);
  }

  public abstract String status();

  public enum Status {
    EXISTS_LOCALLY("exists_locally"), EXISTING("existing"),
    DELETED_LOCALLY("deleted_locally"),
    DELETION_ON_SERVER_FAILED("deletion_on_server_failed");

    private String mValue;

    Status(String pValue) {
      mValue = pValue;
    }

    /**
     * Linear search comparing each constant's string exactly. An unknown or null input, such as
     * "Deleted" or null, matches nothing, is logged, and resolves to EXISTING rather than
     * throwing.
     */
    public static Status findByValue(String pValue) {
      for (Status status : values()) {
        if (status.mValue.equals(pValue)) {
          return status;
        }
      }

      logging.Logger.e("Didn't find the status %s, returning default value EXISTING", pValue);
      return EXISTING;
    }

    public String value() {
      return mValue;
    }

  }

  public enum DeletableItemType {
    ISSUE_ATTACHMENT("issue_attachment");
    private String mValue;

    DeletableItemType(String pValue) {
      mValue = pValue;
    }

    public String value() {
      return mValue;
    }

  }

}
