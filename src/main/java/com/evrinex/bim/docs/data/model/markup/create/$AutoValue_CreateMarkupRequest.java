/*
 * Request wrapper that holds exactly one required CreateMarkupRequestData. Its value semantics
 * come from that payload: two requests are equal and hash alike exactly when their data objects
 * are equal. toString embeds the payload's own text.
 */
package com.evrinex.bim.docs.data.model.markup.create;

abstract class $AutoValue_CreateMarkupRequest extends CreateMarkupRequest {

  private final CreateMarkupRequestData data;

  $AutoValue_CreateMarkupRequest(
      CreateMarkupRequestData data) {
    // The payload is rejected here if null, which lets equals and hashCode call data without
    // guarding.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public CreateMarkupRequestData data() {
    return data;
  }

  @Override
  public String toString() {
    return "CreateMarkupRequest{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateMarkupRequest) {
      CreateMarkupRequest that = (CreateMarkupRequest) o;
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
