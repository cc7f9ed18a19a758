/*
 * Holds one immutable issue type: its id, container id, title, active flag, order index and list
 * of subtypes, with each accessor tagged by its column name. The constructor checks id,
 * containerId, title and issueSubTypesList for null in that order and throws NullPointerException
 * naming the first missing one. Because of this, equals and hashCode can call methods on those
 * fields without guards. The two primitive fields need no check and are compared with ==.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

abstract class $AutoValue_IssueTypeAndSubTypesResponse extends IssueTypeAndSubTypesResponse {

  private final String id;
  private final String containerId;
  private final String title;
  private final boolean isActive;
  private final int orderIndex;
  private final List<IssueSubTypeEntity> issueSubTypesList;

  $AutoValue_IssueTypeAndSubTypesResponse(
      String id,
      String containerId,
      String title,
      boolean isActive,
      int orderIndex,
      List<IssueSubTypeEntity> issueSubTypesList) {
    // Checks run in parameter order, so if both id and title are null the message is "Null id".
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.isActive = isActive;
    // Stores orderIndex as given, including zero or negative values; nothing here checks its
    // range.
    this.orderIndex = orderIndex;
    if (issueSubTypesList == null) {
      throw new NullPointerException("Null issueSubTypesList");
    }
    this.issueSubTypesList = issueSubTypesList;
  }

  /**
   * Issue type id
   */
  @ColumnName("id")
  @Override
  public String id() {
    return id;
  }

  /**
   * Container id of the issue type
   */
  @ColumnName("containerId")
  @Override
  public String containerId() {
    return containerId;
  }

  /**
   * Issue type title
   */
  @ColumnName("title")
  @Override
  public String title() {
    return title;
  }

  /**
   * True if current issue type is active.
   */
  @ColumnName("isActive")
  @Override
  public boolean isActive() {
    return isActive;
  }

  /**
   * Order index of current issue type
   */
  @ColumnName("orderIndex")
  @Override
  public int orderIndex() {
    return orderIndex;
  }

  /**
   * List of issue subTypes
   */
  @ColumnName("subtypes")
  @Override
  public List<IssueSubTypeEntity> issueSubTypesList() {
    return issueSubTypesList;
  }

  @Override
  public String toString() {
    return "IssueTypeAndSubTypesResponse{"
        + "id=" + id + ", "
        + "containerId=" + containerId + ", "
        + "title=" + title + ", "
        + "isActive=" + isActive + ", "
        + "orderIndex=" + orderIndex + ", "
        + "issueSubTypesList=" + issueSubTypesList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares any IssueTypeAndSubTypesResponse through its accessors, field by field, and stops
    // at the first mismatch.
    if (o instanceof IssueTypeAndSubTypesResponse) {
      IssueTypeAndSubTypesResponse that = (IssueTypeAndSubTypesResponse) o;
      return (this.id.equals(that.id()))
           && (this.containerId.equals(that.containerId()))
           && (this.title.equals(that.title()))
           && (this.isActive == that.isActive())
           && (this.orderIndex == that.orderIndex())
           && (this.issueSubTypesList.equals(that.issueSubTypesList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode returns, so the flag
    // changes the hash either way.
    h$ ^= isActive ? 1231 : 1237;
    h$ *= 1000003;
    // XORs the int in directly; for example, an orderIndex of 0 leaves the running hash unchanged
    // at this step.
    h$ ^= orderIndex;
    h$ *= 1000003;
    h$ ^= issueSubTypesList.hashCode();
    return h$;
  }

}
