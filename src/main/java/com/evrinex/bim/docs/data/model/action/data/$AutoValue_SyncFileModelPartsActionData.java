/*
 * Holds one FileEntity that must be non-null and defines value equality, hashing and a readable
 * string on that single field.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_SyncFileModelPartsActionData extends SyncFileModelPartsActionData {

  private final FileEntity file;

  $AutoValue_SyncFileModelPartsActionData(
      FileEntity file) {
    // Rejecting null at construction lets file(), equals and hashCode dereference the field
    // without further checks.
    if (file == null) {
      throw new NullPointerException("Null file");
    }
    this.file = file;
  }

  @SerializedName("file")
  @Override
  public FileEntity file() {
    return file;
  }

  @Override
  public String toString() {
    return "SyncFileModelPartsActionData{"
        + "file=" + file
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any SyncFileModelPartsActionData is compared through its file() accessor, so an instance of
    // another subclass with an equal file counts as equal.
    if (o instanceof SyncFileModelPartsActionData) {
      SyncFileModelPartsActionData that = (SyncFileModelPartsActionData) o;
      return (this.file.equals(that.file()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is 1 times 1000003, XORed with the file's hash; if file.hashCode() is 5, the result
    // is 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.file.hashCode();
    return h;
  }

}
