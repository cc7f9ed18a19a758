/*
 * Holds the parsed top-level reply for a parts-properties request: a result string and a data
 * payload, each allowed to be null. The subclass is the only thing that calls the constructor, and
 * the accessors hand back the stored references. Equality, hashing and toString all treat a null
 * field as an ordinary value.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

abstract class $AutoValue_ModelMetadataPartsPropsResponse extends ModelMetadataPartsPropsResponse {

  @Nullable
  private final String result;

  @Nullable
  private final ModelMetadataPartsPropsResponseData data;

  $AutoValue_ModelMetadataPartsPropsResponse(
      @Nullable String result,
      @Nullable ModelMetadataPartsPropsResponseData data) {
    this.result = result;
    this.data = data;
  }

  @Nullable
  @Override
  public ModelMetadataPartsPropsResponseData data() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ModelMetadataPartsPropsResponse) {
      ModelMetadataPartsPropsResponse that = (ModelMetadataPartsPropsResponse) o;
      // Reads the other side through its accessors, so any implementation of the abstract type can
      // compare equal to this one. Two null fields count as a match.
      return ((this.result == null) ? (that.result() == null) : this.result.equals(that.result()))
          && ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and XORs in that field's hash, with
    // null counting as 0. With result and data both null this gives 1000003*1000003, which wraps
    // in int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= (result == null) ? 0 : result.hashCode();
    h *= 1000003;
    h ^= (data == null) ? 0 : data.hashCode();
    return h;
  }

  @Nullable
  @Override
  public String result() {
    return result;
  }

  @Override
  public String toString() {
    return "ModelMetadataPartsPropsResponse{"
        + "result=" + result + ", "
        + "data=" + data
        + "}";
  }


}
