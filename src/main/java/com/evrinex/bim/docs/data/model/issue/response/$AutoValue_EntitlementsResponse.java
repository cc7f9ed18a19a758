/*
 * Holds an immutable entitlements response: a required list of ProjectEntitlementEntity exposed
 * under the column name "projects", and an optional next string. The constructor rejects a null
 * list but accepts a null next, and equals and hashCode handle next null-safely.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.user.ProjectEntitlementEntity;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

abstract class $AutoValue_EntitlementsResponse extends EntitlementsResponse {

  private final List<ProjectEntitlementEntity> projectsEntitlements;
  /**
   * May be null, in which case next() returns null and the Gson adapter leaves the key out when
   * writing.
   */
  private final String next;

  $AutoValue_EntitlementsResponse(
      List<ProjectEntitlementEntity> projectsEntitlements,
      String next) {
    if (projectsEntitlements == null) {
      throw new NullPointerException("Null projectsEntitlements");
    }
    this.projectsEntitlements = projectsEntitlements;
    this.next = next;
  }

  @ColumnName("projects")
  @Override
  public List<ProjectEntitlementEntity> projectsEntitlements() {
    return projectsEntitlements;
  }

  @Override
  public String next() {
    return next;
  }

  @Override
  public String toString() {
    return "EntitlementsResponse{"
        + "projectsEntitlements=" + projectsEntitlements + ", "
        + "next=" + next
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EntitlementsResponse) {
      EntitlementsResponse that = (EntitlementsResponse) o;
      return (this.projectsEntitlements.equals(that.projectsEntitlements()))
           && ((this.next == null) ? (that.next() == null) : this.next.equals(that.next()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With next null the final XOR adds 0, so the hash is (1000003 ^
    // projectsEntitlements.hashCode()) * 1000003, wrapping on int overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= projectsEntitlements.hashCode();
    h$ *= 1000003;
    h$ ^= (next == null) ? 0 : next.hashCode();
    return h$;
  }

}
