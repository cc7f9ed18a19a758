/*
 * Immutable value naming a file by URN, an optional Base64 form of that URN, and a SheetEntity.
 * fileUrn and sheetEntity are required and checked at construction. fileUrnBase64 may be null, so
 * equals and hashCode give it explicit null branches while dereferencing the other two directly.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.viewer.SheetEntity;

abstract class $AutoValue_SyncSheetModelPartsActionData extends SyncSheetModelPartsActionData {

  private final String fileUrn;

  @Nullable
  private final String fileUrnBase64;

  private final SheetEntity sheetEntity;

  $AutoValue_SyncSheetModelPartsActionData(
      String fileUrn,
      @Nullable String fileUrnBase64,
      SheetEntity sheetEntity) {
    if (fileUrn == null) {
      throw new NullPointerException("Null fileUrn");
    }
    this.fileUrn = fileUrn;
    // No null check here, because fileUrnBase64 is the one optional field.
    this.fileUrnBase64 = fileUrnBase64;
    if (sheetEntity == null) {
      throw new NullPointerException("Null sheetEntity");
    }
    this.sheetEntity = sheetEntity;
  }

  @com.gabrielittner.auto.value.cursor.ColumnName("fileUrn")
  @Override
  public String fileUrn() {
    return fileUrn;
  }

  @Nullable
  @com.gabrielittner.auto.value.cursor.ColumnName("fileUrnBase64")
  @Override
  public String fileUrnBase64() {
    return fileUrnBase64;
  }

  @com.gabrielittner.auto.value.cursor.ColumnName("sheetEntity")
  @Override
  public SheetEntity sheetEntity() {
    return sheetEntity;
  }

  @Override
  public String toString() {
    return "SyncSheetModelPartsActionData{"
         + "fileUrn=" + fileUrn + ", "
         + "fileUrnBase64=" + fileUrnBase64 + ", "
         + "sheetEntity=" + sheetEntity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncSheetModelPartsActionData) {
      SyncSheetModelPartsActionData that = (SyncSheetModelPartsActionData) o;
      // Two nulls for fileUrnBase64 count as equal, and a null on only one side makes the objects
      // unequal. The sheetEntity comparison relies on SheetEntity's own equals.
      return (this.fileUrn.equals(that.fileUrn()))
           && ((this.fileUrnBase64 == null) ? (that.fileUrnBase64() == null) : this.fileUrnBase64.equals(that.fileUrnBase64()))
           && (this.sheetEntity.equals(that.sheetEntity()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.fileUrn.hashCode();
    h$ *= 1000003;
    // A null fileUrnBase64 contributes 0, so it hashes the same as a string whose hashCode is 0.
    // Equal objects still get equal hashes.
    h$ ^= (fileUrnBase64 == null) ? 0 : this.fileUrnBase64.hashCode();
    h$ *= 1000003;
    h$ ^= this.sheetEntity.hashCode();
    return h$;
  }
}
