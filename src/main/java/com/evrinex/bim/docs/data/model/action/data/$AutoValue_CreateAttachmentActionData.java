/*
 * Holds the data for an attachment-creation action as an immutable value with seven String fields.
 * Six fields are required and are checked for null when the object is built; path is the only one
 * allowed to be null. The ColumnName annotations mix naming styles: containerId maps to
 * "containerId" while projectId maps to "project_id", path maps to "file_path" and stateRaw maps
 * to "state". equals and hashCode cover all seven fields in declaration order.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $AutoValue_CreateAttachmentActionData extends CreateAttachmentActionData {

  private final String attachment;

  private final String containerId;

  private final String projectId;

  private final String localId;

  private final String path;

  private final String stateRaw;

  private final String issueType;

  /**
   * Checks each argument for null in parameter order and throws NullPointerException naming the
   * first one that is null. path is stored without a check, so it is the only field that can be
   * null.
   */
  $AutoValue_CreateAttachmentActionData(
      String attachment,
      String containerId,
      String projectId,
      String localId,
      String path,
      String stateRaw,
      String issueType) {
    if (attachment == null) {
      throw new NullPointerException("Null attachment");
    }
    this.attachment = attachment;
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (projectId == null) {
      throw new NullPointerException("Null projectId");
    }
    this.projectId = projectId;
    if (localId == null) {
      throw new NullPointerException("Null localId");
    }
    this.localId = localId;
    this.path = path;
    if (stateRaw == null) {
      throw new NullPointerException("Null stateRaw");
    }
    this.stateRaw = stateRaw;
    if (issueType == null) {
      throw new NullPointerException("Null issueType");
    }
    this.issueType = issueType;
  }

  @ColumnName("attachment")
  @Override
  public String attachment() {
    return attachment;
  }

  /**
   * This column key is camelCase, unlike project_id and local_id. Code that reads or writes
   * columns by name must use "containerId" exactly.
   */
  @ColumnName("containerId")
  @Override
  public String containerId() {
    return containerId;
  }

  @ColumnName("project_id")
  @Override
  public String projectId() {
    return projectId;
  }

  @ColumnName("local_id")
  @Override
  public String localId() {
    return localId;
  }

  /**
   * The column name differs from the accessor name: path is read from file_path.
   */
  @ColumnName("file_path")
  @Override
  public String path() {
    return path;
  }

  /**
   * stateRaw is read from the column named state.
   */
  @ColumnName("state")
  @Override
  public String stateRaw() {
    return stateRaw;
  }

  @ColumnName("issue_type")
  @Override
  public String issueType() {
    return issueType;
  }

  @Override
  public String toString() {
    return "CreateAttachmentActionData{"
        + "attachment=" + attachment + ", "
        + "containerId=" + containerId + ", "
        + "projectId=" + projectId + ", "
        + "localId=" + localId + ", "
        + "path=" + path + ", "
        + "stateRaw=" + stateRaw + ", "
        + "issueType=" + issueType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateAttachmentActionData) {
      CreateAttachmentActionData that = (CreateAttachmentActionData) o;
      // Only path uses a null-safe comparison. The other six are compared directly, which relies
      // on the constructor having rejected nulls.
      return (this.attachment.equals(that.attachment()))
           && (this.containerId.equals(that.containerId()))
           && (this.projectId.equals(that.projectId()))
           && (this.localId.equals(that.localId()))
           && ((this.path == null) ? (that.path() == null) : this.path.equals(that.path()))
           && (this.stateRaw.equals(that.stateRaw()))
           && (this.issueType.equals(that.issueType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme as equals' field order, with a null path
    // adding 0. Reordering the fields here would change every hash.
    int h = 1;
    h *= 1000003;
    h ^= this.attachment.hashCode();
    h *= 1000003;
    h ^= this.containerId.hashCode();
    h *= 1000003;
    h ^= this.projectId.hashCode();
    h *= 1000003;
    h ^= this.localId.hashCode();
    h *= 1000003;
    h ^= (path == null) ? 0 : this.path.hashCode();
    h *= 1000003;
    h ^= this.stateRaw.hashCode();
    h *= 1000003;
    h ^= this.issueType.hashCode();
    return h;
  }
}
