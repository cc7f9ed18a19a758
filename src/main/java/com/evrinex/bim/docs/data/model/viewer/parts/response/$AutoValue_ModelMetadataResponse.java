/*
 * Holds the data part of a model metadata response. The constructor refuses null, and toString,
 * equals and hashCode depend on data alone.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

abstract class $AutoValue_ModelMetadataResponse extends ModelMetadataResponse {

  private final ModelMetadataResponseData data;

  $AutoValue_ModelMetadataResponse(
      ModelMetadataResponseData data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public ModelMetadataResponseData data() {
    return data;
  }

  @Override
  public String toString() {
    return "ModelMetadataResponse{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality holds with any ModelMetadataResponse whose data() is equal, not only with this
    // class.
    if (o instanceof ModelMetadataResponse) {
      ModelMetadataResponse that = (ModelMetadataResponse) o;
      return (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // The hash is data's hash XORed into 1 * 1000003, which agrees with equals comparing data
    // alone.
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }

}
