/*
 * Holds one non-null list of users and bases toString, equality and hashing on that list alone.
 */
package com.evrinex.bim.docs.data.model.user;

import java.util.List;

abstract class $AutoValue_UsersResponse extends UsersResponse {

  private final List<UserEntity> users;

  $AutoValue_UsersResponse(
      List<UserEntity> users) {
    // Failing fast on null here lets users(), equals and hashCode use the list without null
    // checks.
    if (users == null) {
      throw new NullPointerException("Null users");
    }
    this.users = users;
  }

  @com.gabrielittner.auto.value.cursor.ColumnName("users")
  @Override
  public List<UserEntity> users() {
    return users;
  }

  @Override
  public String toString() {
    return "UsersResponse{"
        + "users=" + users
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UsersResponse) {
      UsersResponse that = (UsersResponse) o;
      // Equality holds against any UsersResponse whose list is equal element by element and in the
      // same order.
      return (this.users.equals(that.users()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Worked example: an empty list hashes to 1, giving h = 1000003 ^ 1 = 1000002.
    h *= 1000003;
    h ^= this.users.hashCode();
    return h;
  }

}
