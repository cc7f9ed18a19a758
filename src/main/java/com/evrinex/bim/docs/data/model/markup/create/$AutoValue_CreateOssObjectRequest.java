/*
 * Wraps a single required CreateOssObjectRequestData and delegates identity to it. Equality, hash
 * code and text form are all derived from that one payload, so requests with equal data are
 * interchangeable as map keys or set members.
 */
package com.evrinex.bim.docs.data.model.markup.create;

abstract class $AutoValue_CreateOssObjectRequest extends CreateOssObjectRequest {

  private final CreateOssObjectRequestData data;

  $AutoValue_CreateOssObjectRequest(
      CreateOssObjectRequestData data) {
    // Null fails fast here instead of surfacing later as a NullPointerException inside equals or
    // hashCode.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public CreateOssObjectRequestData data() {
    return data;
  }

  @Override
  public String toString() {
    return "CreateOssObjectRequest{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateOssObjectRequest) {
      CreateOssObjectRequest that = (CreateOssObjectRequest) o;
      return (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }

}
