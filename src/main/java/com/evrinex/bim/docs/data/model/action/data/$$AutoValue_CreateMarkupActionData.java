/*
 * Represents a markup to create, as an immutable value. Container id, id and status are required,
 * and six fields are optional: SVG content, screen content, target URN, starting version, revision
 * number and metadata. Every accessor maps to a snake_case cursor column through @ColumnName.
 * equals treats two nulls as a match, and hashCode lets a null contribute 0, so optional fields
 * can be left unset without breaking equality or hashing.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $$AutoValue_CreateMarkupActionData extends CreateMarkupActionData {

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

  $$AutoValue_CreateMarkupActionData(
      String containerId,
      String id,
      String status,
      @Nullable String svgContent,
      @Nullable String screenContent,
      @Nullable String targetUrn,
      @Nullable Integer startingVersion,
      @Nullable String revisionNumber,
      @Nullable String markupMetadata) {
    // Only the first three arguments are null-checked; a null in any of them throws before any
    // later field is assigned.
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
    // The optional values are stored as given with no check, so null here means unset.
    this.svgContent = svgContent;
    this.screenContent = screenContent;
    this.targetUrn = targetUrn;
    this.startingVersion = startingVersion;
    this.revisionNumber = revisionNumber;
    this.markupMetadata = markupMetadata;
  }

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

  /**
   * startingVersion is boxed so that an absent version (null) stays distinct from a version of 0.
   */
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

  /**
   * Unset optional fields appear as the text null in the output.
   */
  @Override
  public String toString() {
    return "CreateMarkupActionData{"
         + "containerId=" + containerId + ", "
         + "id=" + id + ", "
         + "status=" + status + ", "
         + "svgContent=" + svgContent + ", "
         + "screenContent=" + screenContent + ", "
         + "targetUrn=" + targetUrn + ", "
         + "startingVersion=" + startingVersion + ", "
         + "revisionNumber=" + revisionNumber + ", "
         + "markupMetadata=" + markupMetadata
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateMarkupActionData) {
      CreateMarkupActionData that = (CreateMarkupActionData) o;
      // Each optional field matches when both sides are null or when the non-null value equals the
      // other, so a null never matches a present value.
      return (this.containerId.equals(that.containerId()))
           && (this.id.equals(that.id()))
           && (this.status.equals(that.status()))
           && ((this.svgContent == null) ? (that.svgContent() == null) : this.svgContent.equals(that.svgContent()))
           && ((this.screenContent == null) ? (that.screenContent() == null) : this.screenContent.equals(that.screenContent()))
           && ((this.targetUrn == null) ? (that.targetUrn() == null) : this.targetUrn.equals(that.targetUrn()))
           && ((this.startingVersion == null) ? (that.startingVersion() == null) : this.startingVersion.equals(that.startingVersion()))
           && ((this.revisionNumber == null) ? (that.revisionNumber() == null) : this.revisionNumber.equals(that.revisionNumber()))
           && ((this.markupMetadata == null) ? (that.markupMetadata() == null) : this.markupMetadata.equals(that.markupMetadata()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null optional field XORs in 0. A startingVersion of 0 also contributes 0, since
    // Integer.hashCode returns the value, so null and 0 hash alike but remain unequal under
    // equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    h$ ^= (svgContent == null) ? 0 : svgContent.hashCode();
    h$ *= 1000003;
    h$ ^= (screenContent == null) ? 0 : screenContent.hashCode();
    h$ *= 1000003;
    h$ ^= (targetUrn == null) ? 0 : targetUrn.hashCode();
    h$ *= 1000003;
    h$ ^= (startingVersion == null) ? 0 : startingVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (revisionNumber == null) ? 0 : revisionNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (markupMetadata == null) ? 0 : markupMetadata.hashCode();
    return h$;
  }

}
