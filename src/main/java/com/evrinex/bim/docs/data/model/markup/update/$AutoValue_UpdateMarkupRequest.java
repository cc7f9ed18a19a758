/*
 * Request wrapper around one required UpdateMarkupRequestData. Its value semantics follow that
 * payload: two requests are equal and share a hash exactly when their data objects are equal, and
 * toString prints the data inside the request's name.
 */
package com.evrinex.bim.docs.data.model.markup.update;

abstract class $AutoValue_UpdateMarkupRequest extends UpdateMarkupRequest {

  private final UpdateMarkupRequestData data;

  $AutoValue_UpdateMarkupRequest(
      UpdateMarkupRequestData data) {
    // Rejecting null here keeps equals, hashCode and toString free of null handling.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public UpdateMarkupRequestData data() {
    return data;
  }

  @Override
  public String toString() {
    return "UpdateMarkupRequest{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateMarkupRequest) {
      UpdateMarkupRequest that = (UpdateMarkupRequest) o;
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
