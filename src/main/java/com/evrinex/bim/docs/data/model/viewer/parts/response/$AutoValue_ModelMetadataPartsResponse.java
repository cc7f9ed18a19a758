/*
 * Holds the top-level reply for a parts request: a nullable result string and a nullable
 * ModelMetadataPartsResponseData payload. The subclass builds instances through the constructor.
 * equals, hashCode and toString cover both fields, and a null field is treated as a value in its
 * own right.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

abstract class $AutoValue_ModelMetadataPartsResponse extends ModelMetadataPartsResponse {

  @Nullable
  private final String result;

  @Nullable
  private final ModelMetadataPartsResponseData data;

  $AutoValue_ModelMetadataPartsResponse(
      @Nullable String result,
      @Nullable ModelMetadataPartsResponseData data) {
    this.result = result;
    this.data = data;
  }

  @Nullable
  @Override
  public ModelMetadataPartsResponseData data() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ModelMetadataPartsResponse) {
      ModelMetadataPartsResponse that = (ModelMetadataPartsResponse) o;
      // Compares field by field through the other object's accessors, so a match only needs the
      // same abstract type, not this exact class.
      return ((this.result == null) ? (that.result() == null) : this.result.equals(that.result()))
          && ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the two field hashes in declaration order, so swapping the fields would change the
    // hash. A null field contributes 0 after the multiply.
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
    return "ModelMetadataPartsResponse{"
        + "result=" + result + ", "
        + "data=" + data
        + "}";
  }


}
