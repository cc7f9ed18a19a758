/*
 * Wraps a required list of BribeRiaTypeEntity as a value object. A null list fails fast in the
 * constructor; an empty one is kept.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaTypeEntity;

import java.util.List;

abstract class $AutoValue_BribeRiaTypesResponse extends BribeRiaTypesResponse {

  private final List<BribeRiaTypeEntity> data;

  $AutoValue_BribeRiaTypesResponse(
      List<BribeRiaTypeEntity> data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public List<BribeRiaTypeEntity> data() {
    return data;
  }

  @Override
  public String toString() {
    return "BribeRiaTypesResponse{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BribeRiaTypesResponse) {
      BribeRiaTypesResponse that = (BribeRiaTypesResponse) o;
      // List equality is order-sensitive and element-wise, so [a, b] and [b, a] make unequal
      // responses.
      return (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // One field gives h = 1000003 ^ data.hashCode(), consistent with equals because equal lists
    // have equal List.hashCode.
    h ^= data.hashCode();
    return h;
  }

}
