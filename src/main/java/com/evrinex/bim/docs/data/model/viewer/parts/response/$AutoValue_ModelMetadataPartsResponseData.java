/*
 * Wraps the data block of a parts reply: one nullable list of PartObject entries, whose elements
 * may themselves hold nested PartObject lists. The wrapper's equality and hash come straight from
 * the list.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_ModelMetadataPartsResponseData extends ModelMetadataPartsResponseData {

  @Nullable
  private final List<PartObject> objects;

  $AutoValue_ModelMetadataPartsResponseData(
      @Nullable List<PartObject> objects) {
    this.objects = objects;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ModelMetadataPartsResponseData) {
      ModelMetadataPartsResponseData that = (ModelMetadataPartsResponseData) o;
      // List equality is order-sensitive and recurses into each PartObject's own equals.
      return ((this.objects == null) ? (that.objects() == null) : this.objects.equals(that.objects()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For a null list the result is 1000003, since XOR with 0 leaves the multiplied seed
    // unchanged.
    int h = 1;
    h *= 1000003;
    h ^= (objects == null) ? 0 : objects.hashCode();
    return h;
  }

  @Nullable
  @Override
  public List<PartObject> objects() {
    return objects;
  }

  @Override
  public String toString() {
    return "ModelMetadataPartsResponseData{"
        + "objects=" + objects
        + "}";
  }


}
