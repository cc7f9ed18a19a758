/*
 * Holds one non-null list of roles and bases toString, equality and hashing on that list alone.
 */
package com.evrinex.bim.docs.data.model.user;

import java.util.List;

abstract class $AutoValue_RolesResponse extends RolesResponse {

  private final List<RoleEntity> roles;

  $AutoValue_RolesResponse(
      List<RoleEntity> roles) {
    // Rejecting null here lets roles(), equals and hashCode use the list without null checks.
    if (roles == null) {
      throw new NullPointerException("Null roles");
    }
    this.roles = roles;
  }

  @com.gabrielittner.auto.value.cursor.ColumnName("roles")
  @Override
  public List<RoleEntity> roles() {
    return roles;
  }

  @Override
  public String toString() {
    return "RolesResponse{"
        + "roles=" + roles
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RolesResponse) {
      RolesResponse that = (RolesResponse) o;
      // Any RolesResponse can compare equal, not only this subclass. List.equals makes both
      // element order and content matter.
      return (this.roles.equals(that.roles()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Worked example: an empty list has hash 1, so h = 1 * 1000003 ^ 1 = 1000002.
    h *= 1000003;
    h ^= this.roles.hashCode();
    return h;
  }

}
