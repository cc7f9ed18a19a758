/*
 * Immutable value describing an edit to one item within a checklist section. It holds six required
 * values (container, checklist and section ids, the section's index, the item id and an
 * EditSectionItemRequest) plus two optional strings, issueTmpId and lineageUrn. The constructor
 * throws NullPointerException on the first required null it meets, in parameter order, and stores
 * the optional values as given. So equals and hashCode dereference the six required fields
 * directly and need null branches only for the two optional ones.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequest;

abstract class $AutoValue_UpdateChecklistSectionItemActionData extends UpdateChecklistSectionItemActionData {

  private final String containerId;

  private final String checklistId;

  private final String sectionId;

  /**
   * A boxed Integer, but required: null is rejected, and equality compares boxed values with
   * equals rather than by reference.
   */
  private final Integer sectionIndex;

  private final String id;

  private final EditSectionItemRequest request;

  @Nullable
  private final String issueTmpId;

  @Nullable
  private final String lineageUrn;

  $AutoValue_UpdateChecklistSectionItemActionData(
      String containerId,
      String checklistId,
      String sectionId,
      Integer sectionIndex,
      String id,
      EditSectionItemRequest request,
      @Nullable String issueTmpId,
      @Nullable String lineageUrn) {
    // Checks run in parameter order, so when several values are null the message names the
    // earliest one. For example, nulls for both sectionId and id report Null sectionId.
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (checklistId == null) {
      throw new NullPointerException("Null checklistId");
    }
    this.checklistId = checklistId;
    if (sectionId == null) {
      throw new NullPointerException("Null sectionId");
    }
    this.sectionId = sectionId;
    if (sectionIndex == null) {
      throw new NullPointerException("Null sectionIndex");
    }
    this.sectionIndex = sectionIndex;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (request == null) {
      throw new NullPointerException("Null request");
    }
    this.request = request;
    // The two optional values are stored without checks and may stay null.
    this.issueTmpId = issueTmpId;
    this.lineageUrn = lineageUrn;
  }

  @com.gabrielittner.auto.value.cursor.ColumnName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @com.gabrielittner.auto.value.cursor.ColumnName("checklist_id")
  @Override
  public String checklistId() {
    return checklistId;
  }

  @com.gabrielittner.auto.value.cursor.ColumnName("section_id")
  @Override
  public String sectionId() {
    return sectionId;
  }

  @com.gabrielittner.auto.value.cursor.ColumnName("section_index")
  @Override
  public Integer sectionIndex() {
    return sectionIndex;
  }

  @com.gabrielittner.auto.value.cursor.ColumnName("id")
  @Override
  public String id() {
    return id;
  }

  @com.gabrielittner.auto.value.cursor.ColumnName("request")
  @Override
  public EditSectionItemRequest request() {
    return request;
  }

  @Nullable
  @com.gabrielittner.auto.value.cursor.ColumnName("issue_tmp_id")
  @Override
  public String issueTmpId() {
    return issueTmpId;
  }

  /**
   * The column name is the camel-case lineageUrn, unlike the snake_case names on the other
   * accessors.
   */
  @Nullable
  @com.gabrielittner.auto.value.cursor.ColumnName("lineageUrn")
  @Override
  public String lineageUrn() {
    return lineageUrn;
  }

  @Override
  public String toString() {
    return "UpdateChecklistSectionItemActionData{"
         + "containerId=" + containerId + ", "
         + "checklistId=" + checklistId + ", "
         + "sectionId=" + sectionId + ", "
         + "sectionIndex=" + sectionIndex + ", "
         + "id=" + id + ", "
         + "request=" + request + ", "
         + "issueTmpId=" + issueTmpId + ", "
         + "lineageUrn=" + lineageUrn
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateChecklistSectionItemActionData) {
      UpdateChecklistSectionItemActionData that = (UpdateChecklistSectionItemActionData) o;
      // Required fields are compared directly. The two optional fields count as equal when both
      // are null and unequal when only one is.
      return (this.containerId.equals(that.containerId()))
           && (this.checklistId.equals(that.checklistId()))
           && (this.sectionId.equals(that.sectionId()))
           && (this.sectionIndex.equals(that.sectionIndex()))
           && (this.id.equals(that.id()))
           && (this.request.equals(that.request()))
           && ((this.issueTmpId == null) ? (that.issueTmpId() == null) : this.issueTmpId.equals(that.issueTmpId()))
           && ((this.lineageUrn == null) ? (that.lineageUrn() == null) : this.lineageUrn.equals(that.lineageUrn()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Eight rounds of multiply-by-1000003 then XOR, in field order. Integer's hashCode is its int
    // value, so a sectionIndex of 3 mixes in 3, and a null optional field mixes in 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.containerId.hashCode();
    h$ *= 1000003;
    h$ ^= this.checklistId.hashCode();
    h$ *= 1000003;
    h$ ^= this.sectionId.hashCode();
    h$ *= 1000003;
    h$ ^= this.sectionIndex.hashCode();
    h$ *= 1000003;
    h$ ^= this.id.hashCode();
    h$ *= 1000003;
    h$ ^= this.request.hashCode();
    h$ *= 1000003;
    h$ ^= (issueTmpId == null) ? 0 : this.issueTmpId.hashCode();
    h$ *= 1000003;
    h$ ^= (lineageUrn == null) ? 0 : this.lineageUrn.hashCode();
    return h$;
  }
}
