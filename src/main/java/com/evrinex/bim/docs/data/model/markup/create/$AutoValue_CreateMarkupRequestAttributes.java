/*
 * Immutable value for markup request attributes, with six optional fields and a required status.
 * The constructor stores the optional fields as given and rejects only a null status. In equals
 * and hashCode, two nulls in the same field count as a match, and toString lists every field in
 * declaration order.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.google.gson.JsonObject;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $AutoValue_CreateMarkupRequestAttributes extends CreateMarkupRequestAttributes {

  private final @Nullable String targetUrn;
  private final @Nullable Integer startingVersion;
  private final @Nullable ResourceUrns resourceUrns;
  private final @Nullable String description;
  private final @Nullable CreateMarkupRequestAttributesTags tags;
  private final @Nullable JsonObject markupMetadata;
  private final String status;

  $AutoValue_CreateMarkupRequestAttributes(
      @Nullable String targetUrn,
      @Nullable Integer startingVersion,
      @Nullable ResourceUrns resourceUrns,
      @Nullable String description,
      @Nullable CreateMarkupRequestAttributesTags tags,
      @Nullable JsonObject markupMetadata,
      String status) {
    this.targetUrn = targetUrn;
    this.startingVersion = startingVersion;
    this.resourceUrns = resourceUrns;
    this.description = description;
    this.tags = tags;
    this.markupMetadata = markupMetadata;
    // Checked after the optional fields are assigned; the throw means a half-built object never
    // escapes.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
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

  @ColumnName("resource_urns")
  @Nullable
  @Override
  public ResourceUrns resourceUrns() {
    return resourceUrns;
  }

  @Nullable
  @Override
  public String description() {
    return description;
  }

  @Nullable
  @Override
  public CreateMarkupRequestAttributesTags tags() {
    return tags;
  }

  @ColumnName("markup_metadata")
  @Nullable
  @Override
  public JsonObject markupMetadata() {
    return markupMetadata;
  }

  /**
   * Status maps to a column explicitly named status, in addition to the column names inherited
   * from the base accessors.
   */
  @ColumnName("status")
  @Override
  public String status() {
    return status;
  }

  @Override
  public String toString() {
    return "CreateMarkupRequestAttributes{"
        + "targetUrn=" + targetUrn + ", "
        + "startingVersion=" + startingVersion + ", "
        + "resourceUrns=" + resourceUrns + ", "
        + "description=" + description + ", "
        + "tags=" + tags + ", "
        + "markupMetadata=" + markupMetadata + ", "
        + "status=" + status
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateMarkupRequestAttributes) {
      CreateMarkupRequestAttributes that = (CreateMarkupRequestAttributes) o;
      // Each optional field follows the same rule: if ours is null the other must be null too,
      // otherwise compare with equals. Status needs no null branch because the constructor forbids
      // null. Tags and markupMetadata defer to their own equals, so nested content decides
      // equality.
      return ((this.targetUrn == null) ? (that.targetUrn() == null) : this.targetUrn.equals(that.targetUrn()))
           && ((this.startingVersion == null) ? (that.startingVersion() == null) : this.startingVersion.equals(that.startingVersion()))
           && ((this.resourceUrns == null) ? (that.resourceUrns() == null) : this.resourceUrns.equals(that.resourceUrns()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && ((this.tags == null) ? (that.tags() == null) : this.tags.equals(that.tags()))
           && ((this.markupMetadata == null) ? (that.markupMetadata() == null) : this.markupMetadata.equals(that.markupMetadata()))
           && (this.status.equals(that.status()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each null field XORs in 0 before the next multiply. With only status set, h is 1 times
    // 1000003 seven times, wrapping in int, XOR status.hashCode(). This keeps the hash consistent
    // with equals.
    int h = 1;
    h *= 1000003;
    h ^= (targetUrn == null) ? 0 : this.targetUrn.hashCode();
    h *= 1000003;
    h ^= (startingVersion == null) ? 0 : this.startingVersion.hashCode();
    h *= 1000003;
    h ^= (resourceUrns == null) ? 0 : this.resourceUrns.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (tags == null) ? 0 : this.tags.hashCode();
    h *= 1000003;
    h ^= (markupMetadata == null) ? 0 : this.markupMetadata.hashCode();
    h *= 1000003;
    h ^= this.status.hashCode();
    return h;
  }

}
