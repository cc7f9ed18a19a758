/*
 * Holds a metadata response as an immutable value made of one data object and a list of included
 * entities. Construction rejects a null for either field. Equality and hashing compare both fields
 * against any LbsMetadataResponse, so an instance of another subclass with equal fields compares
 * equal.
 */
package com.evrinex.bim.docs.data.model.lbs;

import java.util.List;

abstract class $AutoValue_LbsMetadataResponse extends LbsMetadataResponse {

  private final LbsMetadataResponseData data;
  private final List<LbsEntity> included;

  $AutoValue_LbsMetadataResponse(
      LbsMetadataResponseData data,
      List<LbsEntity> included) {
    // A null here fails at once with a message naming the field, so neither accessor below can
    // return null; an empty included list is still accepted.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
    if (included == null) {
      throw new NullPointerException("Null included");
    }
    this.included = included;
  }

  @Override
  public LbsMetadataResponseData data() {
    return data;
  }

  @Override
  public List<LbsEntity> included() {
    return included;
  }

  @Override
  public String toString() {
    return "LbsMetadataResponse{"
        + "data=" + data + ", "
        + "included=" + included
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LbsMetadataResponse) {
      LbsMetadataResponse that = (LbsMetadataResponse) o;
      return (this.data.equals(that.data()))
           && (this.included.equals(that.included()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, so
    // data and included both shape the result and their order matters.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= data.hashCode();
    h$ *= 1000003;
    h$ ^= included.hashCode();
    return h$;
  }

}
