/*
 * Holds the four values of a callout wrapper as immutable fields and gives them value semantics.
 * The constructor rejects a null calloutType, the accessors return the stored fields, and
 * toString, equals and hashCode treat the three payload fields as nullable. The Parcelable
 * subclass AutoValue_CalloutWrapperEntity passes its values through this constructor.
 */
package com.evrinex.bim.docs.data.model.callout;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;

abstract class $AutoValue_CalloutWrapperEntity extends CalloutWrapperEntity {

  private final CalloutType calloutType;

  @Nullable
  private final FileEntity calloutEntity;

  @Nullable
  private final SheetEntity calloutSheetEntity;

  @Nullable
  private final String calloutUrl;

  $AutoValue_CalloutWrapperEntity(
      CalloutType calloutType,
      @Nullable FileEntity calloutEntity,
      @Nullable SheetEntity calloutSheetEntity,
      @Nullable String calloutUrl) {
    // calloutType is the only required field, and checking it here lets equals and hashCode call
    // methods on it without a null check.
    if (calloutType == null) {
      throw new NullPointerException("Null calloutType");
    }
    this.calloutType = calloutType;
    this.calloutEntity = calloutEntity;
    this.calloutSheetEntity = calloutSheetEntity;
    this.calloutUrl = calloutUrl;
  }

  @Override
  @Nullable
  public FileEntity calloutEntity() {
    return calloutEntity;
  }

  @Override
  @Nullable
  public SheetEntity calloutSheetEntity() {
    return calloutSheetEntity;
  }

  @Override
  public CalloutType calloutType() {
    return calloutType;
  }

  @Override
  @Nullable
  public String calloutUrl() {
    return calloutUrl;
  }

  @Override
  public String toString() {
    return "CalloutWrapperEntity{"
        + "calloutType=" + calloutType + ", "
        + "calloutEntity=" + calloutEntity + ", "
        + "calloutSheetEntity=" + calloutSheetEntity + ", "
        + "calloutUrl=" + calloutUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CalloutWrapperEntity, not just this class, and reads the other side through its
    // accessors. Each nullable field matches only when both sides are null or the two values are
    // equal.
    if (o instanceof CalloutWrapperEntity) {
      CalloutWrapperEntity that = (CalloutWrapperEntity) o;
      return (this.calloutType.equals(that.calloutType()))
           && (this.calloutEntity == null ? that.calloutEntity() == null : this.calloutEntity.equals(that.calloutEntity()))
           && (this.calloutSheetEntity == null ? that.calloutSheetEntity() == null : this.calloutSheetEntity.equals(that.calloutSheetEntity()))
           && (this.calloutUrl == null ? that.calloutUrl() == null : this.calloutUrl.equals(that.calloutUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // that field's hash, with a null field adding 0, so objects that are equal by equals get equal
    // hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.calloutType.hashCode();
    h$ *= 1000003;
    h$ ^= (calloutEntity == null) ? 0 : this.calloutEntity.hashCode();
    h$ *= 1000003;
    h$ ^= (calloutSheetEntity == null) ? 0 : this.calloutSheetEntity.hashCode();
    h$ *= 1000003;
    h$ ^= (calloutUrl == null) ? 0 : this.calloutUrl.hashCode();
    return h$;
  }

}
