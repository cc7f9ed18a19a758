/*
 * Holds the data block of a metadata reply: a type string and a list of
 * ModelMetadataResponseMetadata entries. Unlike the parts classes, both fields are required. The
 * constructor throws NullPointerException for either one, so every other method can use the fields
 * without null checks.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import java.util.List;

abstract class $AutoValue_ModelMetadataResponseData extends ModelMetadataResponseData {

  private final String type;
  private final List<ModelMetadataResponseMetadata> metadata;

  $AutoValue_ModelMetadataResponseData(
      String type,
      List<ModelMetadataResponseMetadata> metadata) {
    // The checks run in parameter order. If both arguments are null, the exception names type and
    // metadata is never examined.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (metadata == null) {
      throw new NullPointerException("Null metadata");
    }
    this.metadata = metadata;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ModelMetadataResponseData) {
      ModelMetadataResponseData that = (ModelMetadataResponseData) o;
      // No null guard is needed here because the constructor guarantees both fields are set. An
      // empty metadata list is allowed and only equals another empty list.
      return (this.type.equals(that.type()))
           && (this.metadata.equals(that.metadata()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as h = (h * 1000003) ^ field.hashCode(). Both fields are always
    // non-null here, so neither term is ever replaced by 0.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= metadata.hashCode();
    return h;
  }

  @Override
  public List<ModelMetadataResponseMetadata> metadata() {
    return metadata;
  }

  @Override
  public String toString() {
    return "ModelMetadataResponseData{"
         + "type=" + type + ", "
         + "metadata=" + metadata
        + "}";
  }

  @Override
  public String type() {
    return type;
  }

}
