/*
 * Holds the data for a markup update action as an immutable value with twelve final fields. Three
 * fields (containerId, id, status) are required and are checked for null when the object is built;
 * the other nine may be null. Each accessor has a ColumnName annotation that ties it to a
 * snake_case column name. equals and hashCode both cover all twelve fields in the same order,
 * treat two nulls as equal, and read the other object only through its accessors.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;
import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $$AutoValue_UpdateMarkupActionData extends UpdateMarkupActionData {

  private final String containerId;

  private final String id;

  private final String status;

  @Nullable
  private final String svgContent;

  @Nullable
  private final String screenContent;

  @Nullable
  private final String targetUrn;

  @Nullable
  private final Integer startingVersion;

  @Nullable
  private final String revisionNumber;

  @Nullable
  private final String markupMetadata;

  @Nullable
  private final Integer closeVersion;

  @Nullable
  private final String description;

  @Nullable
  private final String requestId;

  /**
   * Throws NullPointerException, with the field named in the message, when containerId, id or
   * status is null. The checks run in field order, so if both containerId and id are null the
   * message is "Null containerId". The nine nullable arguments are stored as given, with no checks
   * or defaults.
   */
  $$AutoValue_UpdateMarkupActionData(
      String containerId,
      String id,
      String status,
      @Nullable String svgContent,
      @Nullable String screenContent,
      @Nullable String targetUrn,
      @Nullable Integer startingVersion,
      @Nullable String revisionNumber,
      @Nullable String markupMetadata,
      @Nullable Integer closeVersion,
      @Nullable String description,
      @Nullable String requestId) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.svgContent = svgContent;
    this.screenContent = screenContent;
    this.targetUrn = targetUrn;
    this.startingVersion = startingVersion;
    this.revisionNumber = revisionNumber;
    this.markupMetadata = markupMetadata;
    this.closeVersion = closeVersion;
    this.description = description;
    this.requestId = requestId;
  }

  /**
   * The annotation value, not the method name, is the column key: this accessor maps to
   * container_id. The later accessors follow the same snake_case pattern, for example
   * startingVersion maps to starting_version.
   */
  @ColumnName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @ColumnName("id")
  @Override
  public String id() {
    return id;
  }

  @ColumnName("status")
  @Override
  public String status() {
    return status;
  }

  @ColumnName("svg_content")
  @Nullable
  @Override
  public String svgContent() {
    return svgContent;
  }

  @ColumnName("screen_content")
  @Nullable
  @Override
  public String screenContent() {
    return screenContent;
  }

  @ColumnName("target_urn")
  @Nullable
  @Override
  public String targetUrn() {
    return targetUrn;
  }

  @ColumnName("starting_version")
  @Nullable
  @Override
  public Integer startingVersion() {
    return startingVersion;
  }

  @ColumnName("revision_number")
  @Nullable
  @Override
  public String revisionNumber() {
    return revisionNumber;
  }

  @ColumnName("markup_metadata")
  @Nullable
  @Override
  public String markupMetadata() {
    return markupMetadata;
  }

  @ColumnName("close_version")
  @Nullable
  @Override
  public Integer closeVersion() {
    return closeVersion;
  }

  @ColumnName("description")
  @Nullable
  @Override
  public String description() {
    return description;
  }

  @ColumnName("request_id")
  @Nullable
  @Override
  public String requestId() {
    return requestId;
  }

  /**
   * Every field is printed, and a null shows as the text "null". svgContent, screenContent and
   * markupMetadata are printed in full, so the result can get very long.
   */
  @Override
  public String toString() {
    return "UpdateMarkupActionData{"
        + "containerId=" + containerId + ", "
        + "id=" + id + ", "
        + "status=" + status + ", "
        + "svgContent=" + svgContent + ", "
        + "screenContent=" + screenContent + ", "
        + "targetUrn=" + targetUrn + ", "
        + "startingVersion=" + startingVersion + ", "
        + "revisionNumber=" + revisionNumber + ", "
        + "markupMetadata=" + markupMetadata + ", "
        + "closeVersion=" + closeVersion + ", "
        + "description=" + description + ", "
        + "requestId=" + requestId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against the abstract type, so another UpdateMarkupActionData subclass with the
    // same accessor values counts as equal. The other object's values are always read through its
    // accessors, never its fields.
    if (o instanceof UpdateMarkupActionData) {
      UpdateMarkupActionData that = (UpdateMarkupActionData) o;
      // The three required fields are compared directly because the constructor keeps them
      // non-null. Each nullable field uses a ternary, so null matches only null. The Integer
      // fields use equals, so a boxed 3 matches any other boxed 3, whether or not they are the
      // same object.
      return (this.containerId.equals(that.containerId()))
           && (this.id.equals(that.id()))
           && (this.status.equals(that.status()))
           && ((this.svgContent == null) ? (that.svgContent() == null) : this.svgContent.equals(that.svgContent()))
           && ((this.screenContent == null) ? (that.screenContent() == null) : this.screenContent.equals(that.screenContent()))
           && ((this.targetUrn == null) ? (that.targetUrn() == null) : this.targetUrn.equals(that.targetUrn()))
           && ((this.startingVersion == null) ? (that.startingVersion() == null) : this.startingVersion.equals(that.startingVersion()))
           && ((this.revisionNumber == null) ? (that.revisionNumber() == null) : this.revisionNumber.equals(that.revisionNumber()))
           && ((this.markupMetadata == null) ? (that.markupMetadata() == null) : this.markupMetadata.equals(that.markupMetadata()))
           && ((this.closeVersion == null) ? (that.closeVersion() == null) : this.closeVersion.equals(that.closeVersion()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && ((this.requestId == null) ? (that.requestId() == null) : this.requestId.equals(that.requestId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with a
    // null adding 0. After the first field h is 1000003 ^ containerId.hashCode(). int overflow
    // wraps silently. The field order must stay fixed, because swapping two fields changes the
    // result.
    int h = 1;
    h *= 1000003;
    h ^= this.containerId.hashCode();
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= (svgContent == null) ? 0 : this.svgContent.hashCode();
    h *= 1000003;
    h ^= (screenContent == null) ? 0 : this.screenContent.hashCode();
    h *= 1000003;
    h ^= (targetUrn == null) ? 0 : this.targetUrn.hashCode();
    h *= 1000003;
    h ^= (startingVersion == null) ? 0 : this.startingVersion.hashCode();
    h *= 1000003;
    h ^= (revisionNumber == null) ? 0 : this.revisionNumber.hashCode();
    h *= 1000003;
    h ^= (markupMetadata == null) ? 0 : this.markupMetadata.hashCode();
    h *= 1000003;
    h ^= (closeVersion == null) ? 0 : this.closeVersion.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (requestId == null) ? 0 : this.requestId.hashCode();
    return h;
  }

}
