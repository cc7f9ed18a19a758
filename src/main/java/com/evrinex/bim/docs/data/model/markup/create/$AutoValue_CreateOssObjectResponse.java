/*
 * Holds a single required CreateOssObjectResponseData and takes its value semantics from it. Two
 * responses compare equal and hash alike exactly when their data objects are equal, and toString
 * shows the payload's text inside the response's name.
 */
package com.evrinex.bim.docs.data.model.markup.create;

abstract class $AutoValue_CreateOssObjectResponse extends CreateOssObjectResponse {

  private final CreateOssObjectResponseData data;

  $AutoValue_CreateOssObjectResponse(
      CreateOssObjectResponseData data) {
    // Rejecting null at construction lets every later method use data without a null check.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public CreateOssObjectResponseData data() {
    return data;
  }

  @Override
  public String toString() {
    return "CreateOssObjectResponse{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateOssObjectResponse) {
      CreateOssObjectResponse that = (CreateOssObjectResponse) o;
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
