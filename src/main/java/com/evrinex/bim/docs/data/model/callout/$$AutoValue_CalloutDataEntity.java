/*
 * Value type pairing a required document URN with an optional parent folder URN. The constructor
 * throws NullPointerException on a null document URN but accepts a null folder URN. equals,
 * hashCode and toString cover both fields.
 */
package com.evrinex.bim.docs.data.model.callout;

import androidx.annotation.Nullable;

abstract class $$AutoValue_CalloutDataEntity extends CalloutDataEntity {

  private final String documentUrn;

  @Nullable
  private final String parentFolderUrn;

  $$AutoValue_CalloutDataEntity(
      String documentUrn,
      @Nullable String parentFolderUrn) {
    if (documentUrn == null) {
      throw new NullPointerException("Null documentUrn");
    }
    this.documentUrn = documentUrn;
    this.parentFolderUrn = parentFolderUrn;
  }

  @Override
  public String documentUrn() {
    return documentUrn;
  }

  @Nullable
  @Override
  public String parentFolderUrn() {
    return parentFolderUrn;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CalloutDataEntity) {
      CalloutDataEntity that = (CalloutDataEntity) o;
      return (this.documentUrn.equals(that.documentUrn()))
           && ((this.parentFolderUrn == null) ? (that.parentFolderUrn() == null) : this.parentFolderUrn.equals(that.parentFolderUrn()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= documentUrn.hashCode();
    h$ *= 1000003;
    // A null folder URN adds 0, so two entities that differ only in holding null hash alike.
    h$ ^= (parentFolderUrn == null) ? 0 : parentFolderUrn.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "CalloutDataEntity{"
        + "documentUrn=" + documentUrn + ", "
        + "parentFolderUrn=" + parentFolderUrn
        + "}";
  }

}
