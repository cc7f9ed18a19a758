/*
 * Bundles an issue type, a container id and a BribeRiaEntity into one immutable action payload,
 * and the constructor refuses null for each of them. The accessors carry @ColumnName values for
 * cursor mapping. equals, hashCode and toString each cover all three fields in the same order.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $$AutoValue_CreateBribeRiaActionData extends CreateBribeRiaActionData {

  private final String issueType;

  private final String containerId;

  private final BribeRiaEntity issue;

  $$AutoValue_CreateBribeRiaActionData(
      String issueType,
      String containerId,
      BribeRiaEntity issue) {
    // The checks run in parameter order, so when several arguments are null the exception names
    // the first one, issueType.
    if (issueType == null) {
      throw new NullPointerException("Null issueType");
    }
    this.issueType = issueType;
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (issue == null) {
      throw new NullPointerException("Null issue");
    }
    this.issue = issue;
  }

  @ColumnName("issue_type")
  @Override
  public String issueType() {
    return issueType;
  }

  /**
   * This column name keeps the accessor's camel-case spelling, so a cursor must expose containerId
   * rather than container_id for this type.
   */
  @ColumnName("containerId")
  @Override
  public String containerId() {
    return containerId;
  }

  @ColumnName("issue")
  @Override
  public BribeRiaEntity issue() {
    return issue;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateBribeRiaActionData) {
      CreateBribeRiaActionData that = (CreateBribeRiaActionData) o;
      // issue is compared with BribeRiaEntity.equals, so equality of two actions follows that
      // entity's definition.
      return (this.issueType.equals(that.issueType()))
           && (this.containerId.equals(that.containerId()))
           && (this.issue.equals(that.issue()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The multiply between each XOR makes the result depend on field order, so swapping issueType
    // and containerId values yields a different hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= issueType.hashCode();
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= issue.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "CreateBribeRiaActionData{"
         + "issueType=" + issueType + ", "
         + "containerId=" + containerId + ", "
         + "issue=" + issue
        + "}";
  }

}
