/*
 * Holds the data for an action that adds an attachment to a checklist item, as an immutable value
 * with six fields. containerId, itemId, path and localId are required and are checked for null
 * when the object is built. localAttachment and capturedAt may be null. Each accessor has a
 * ColumnName annotation, and equals and hashCode both cover all six fields in declaration order.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.gabrielittner.auto.value.cursor.ColumnName;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;

abstract class $AutoValue_CreateChecklistItemAttachmentActionData extends CreateChecklistItemAttachmentActionData {

  private final String containerId;

  private final String itemId;

  private final String path;

  private final String localId;

  private final ChecklistItemAttachmentEntity localAttachment;

  private final String capturedAt;

  /**
   * Throws NullPointerException naming the first null among containerId, itemId, path and localId,
   * checked in that order. localAttachment and capturedAt are stored as given, including null.
   */
  $AutoValue_CreateChecklistItemAttachmentActionData(
      String containerId,
      String itemId,
      String path,
      String localId,
      ChecklistItemAttachmentEntity localAttachment,
      String capturedAt) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (itemId == null) {
      throw new NullPointerException("Null itemId");
    }
    this.itemId = itemId;
    if (path == null) {
      throw new NullPointerException("Null path");
    }
    this.path = path;
    if (localId == null) {
      throw new NullPointerException("Null localId");
    }
    this.localId = localId;
    this.localAttachment = localAttachment;
    this.capturedAt = capturedAt;
  }

  /**
   * Column keys are camelCase for containerId, itemId and capturedAt, but snake_case for local_id,
   * local_attachment and file_path.
   */
  @ColumnName("containerId")
  @Override
  public String containerId() {
    return containerId;
  }

  @ColumnName("itemId")
  @Override
  public String itemId() {
    return itemId;
  }

  @ColumnName("file_path")
  @Override
  public String path() {
    return path;
  }

  @ColumnName("local_id")
  @Override
  public String localId() {
    return localId;
  }

  /**
   * The column holds a ChecklistItemAttachmentEntity, not a String, so how it is stored is up to
   * whoever maps this column.
   */
  @ColumnName("local_attachment")
  @Override
  public ChecklistItemAttachmentEntity localAttachment() {
    return localAttachment;
  }

  /**
   * capturedAt is a plain String, and no format is checked here.
   */
  @ColumnName("capturedAt")
  @Override
  public String capturedAt() {
    return capturedAt;
  }

  @Override
  public String toString() {
    return "CreateChecklistItemAttachmentActionData{"
        + "containerId=" + containerId + ", "
        + "itemId=" + itemId + ", "
        + "path=" + path + ", "
        + "localId=" + localId + ", "
        + "localAttachment=" + localAttachment + ", "
        + "capturedAt=" + capturedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateChecklistItemAttachmentActionData) {
      CreateChecklistItemAttachmentActionData that = (CreateChecklistItemAttachmentActionData) o;
      // The four required fields are compared directly. localAttachment and capturedAt are
      // compared null-safely, and localAttachment depends on ChecklistItemAttachmentEntity's own
      // equals.
      return (this.containerId.equals(that.containerId()))
           && (this.itemId.equals(that.itemId()))
           && (this.path.equals(that.path()))
           && (this.localId.equals(that.localId()))
           && ((this.localAttachment == null) ? (that.localAttachment() == null) : this.localAttachment.equals(that.localAttachment()))
           && ((this.capturedAt == null) ? (that.capturedAt() == null) : this.capturedAt.equals(that.capturedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in a field's hash, with a null optional field
    // adding 0. The fields are taken in the same order as equals, so equal objects always give the
    // same hash.
    int h = 1;
    h *= 1000003;
    h ^= this.containerId.hashCode();
    h *= 1000003;
    h ^= this.itemId.hashCode();
    h *= 1000003;
    h ^= this.path.hashCode();
    h *= 1000003;
    h ^= this.localId.hashCode();
    h *= 1000003;
    h ^= (localAttachment == null) ? 0 : this.localAttachment.hashCode();
    h *= 1000003;
    h ^= (capturedAt == null) ? 0 : this.capturedAt.hashCode();
    return h;
  }
}
