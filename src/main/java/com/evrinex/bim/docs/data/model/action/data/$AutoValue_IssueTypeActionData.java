/*
 * Immutable value that carries a single non-null issue type string; equality and hashing depend on
 * that string alone.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_IssueTypeActionData extends IssueTypeActionData {

  private final String issueType;

  $AutoValue_IssueTypeActionData(
      String issueType) {
    // Rejecting null here lets equals and hashCode call methods on issueType directly.
    if (issueType == null) {
      throw new NullPointerException("Null issueType");
    }
    this.issueType = issueType;
  }

  @SerializedName("issue_type")
  @Override
  public String issueType() {
    return issueType;
  }

  @Override
  public String toString() {
    return "IssueTypeActionData{"
        + "issueType=" + issueType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IssueTypeActionData) {
      IssueTypeActionData that = (IssueTypeActionData) o;
      return (this.issueType.equals(that.issueType()));
    }
    return false;
  }

  /**
   * For issueType "a", whose hashCode is 97, h$ becomes 1000003 and then 1000003 ^ 97 = 999970.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.issueType.hashCode();
    return h$;
  }
}
