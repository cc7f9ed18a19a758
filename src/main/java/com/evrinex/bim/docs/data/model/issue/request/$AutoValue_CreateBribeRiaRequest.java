/*
 * Holds one required BribeRiaEntity as an immutable value. The constructor rejects a null payload,
 * so equals, hashCode and toString can use the field without null checks.
 */
package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;

abstract class $AutoValue_CreateBribeRiaRequest extends CreateBribeRiaRequest {

  private final BribeRiaEntity data;

  $AutoValue_CreateBribeRiaRequest(
      BribeRiaEntity data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public BribeRiaEntity data() {
    return data;
  }

  @Override
  public String toString() {
    return "CreateBribeRiaRequest{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateBribeRiaRequest) {
      CreateBribeRiaRequest that = (CreateBribeRiaRequest) o;
      // Accepts any CreateBribeRiaRequest and reads the other side through data(), so two requests
      // are equal exactly when their payloads are equal by BribeRiaEntity.equals.
      return (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a single field the result is (1 * 1000003) ^ data.hashCode(), so equal payloads give
    // equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }

}
