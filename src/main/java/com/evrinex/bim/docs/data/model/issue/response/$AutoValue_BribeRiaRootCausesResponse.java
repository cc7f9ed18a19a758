/*
 * Wraps a required list of BribeRiaRootCauseEntity as an immutable-reference value. Null is
 * rejected at construction, but an empty list is accepted. Equality and hashing come from the list
 * itself.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaRootCauseEntity;

import java.util.List;

abstract class $AutoValue_BribeRiaRootCausesResponse extends BribeRiaRootCausesResponse {

  /**
   * Compared and hashed through List.equals and List.hashCode, so element order matters: the same
   * causes in a different order make an unequal response.
   */
  private final List<BribeRiaRootCauseEntity> data;

  $AutoValue_BribeRiaRootCausesResponse(
      List<BribeRiaRootCauseEntity> data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public List<BribeRiaRootCauseEntity> data() {
    return data;
  }

  @Override
  public String toString() {
    return "BribeRiaRootCausesResponse{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BribeRiaRootCausesResponse) {
      BribeRiaRootCausesResponse that = (BribeRiaRootCausesResponse) o;
      // Delegates to List.equals, which is true only for the same size and pairwise-equal elements
      // in the same order; two empty lists are equal.
      return (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the list's own hash into the seed 1000003, so the result changes whenever
    // List.hashCode changes.
    h ^= data.hashCode();
    return h;
  }

}
