/*
 * Wraps the data block of a parts-properties reply, which is one nullable list of PartPropObject
 * entries. Equality and hashing delegate to the list itself, so two wrappers match when their
 * lists hold equal elements in the same order.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_ModelMetadataPartsPropsResponseData extends ModelMetadataPartsPropsResponseData {

  @Nullable
  private final List<PartPropObject> collection;

  $AutoValue_ModelMetadataPartsPropsResponseData(
      @Nullable List<PartPropObject> collection) {
    this.collection = collection;
  }

  @Nullable
  @Override
  public List<PartPropObject> collection() {
    return collection;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ModelMetadataPartsPropsResponseData) {
      ModelMetadataPartsPropsResponseData that = (ModelMetadataPartsPropsResponseData) o;
      // A null list only equals another null list. An empty list is not null, so it does not match
      // a null one.
      return ((this.collection == null) ? (that.collection() == null) : this.collection.equals(that.collection()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: with a null collection, h = 1 * 1000003 ^ 0 = 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (collection == null) ? 0 : collection.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ModelMetadataPartsPropsResponseData{"
        + "collection=" + collection
        + "}";
  }


}
