/*
 * Carries one required UserMe as the body of a response value. Equality, hashing and toString all
 * rest on that single object.
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

abstract class $AutoValue_UserMeResponse extends UserMeResponse {

  private final UserMe data;

  $AutoValue_UserMeResponse(
      UserMe data) {
    // Fails at construction, so every instance has a non-null data() and the later methods skip
    // null checks.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public UserMe data() {
    return data;
  }

  @Override
  public String toString() {
    return "UserMeResponse{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserMeResponse) {
      UserMeResponse that = (UserMeResponse) o;
      // Matches any UserMeResponse whose data() equals this one by UserMe.equals.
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
