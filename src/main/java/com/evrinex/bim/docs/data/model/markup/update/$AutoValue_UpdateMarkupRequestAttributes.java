/*
 * Holds the eight fields of a markup update's attributes as immutable values and gives them value
 * semantics. The constructor stores each argument once, each accessor returns its field unchanged,
 * and toString, equals and hashCode all walk the same eight fields in the same order. Only status
 * is required: the constructor rejects a null status, while the other seven may be null and are
 * compared and hashed with null-aware checks.
 */
package com.evrinex.bim.docs.data.model.markup.update;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestAttributesTags;
import com.google.gson.JsonObject;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $AutoValue_UpdateMarkupRequestAttributes extends UpdateMarkupRequestAttributes {

  /**
   * Seven optional fields, where null means the value was not supplied; the Gson writer turns a
   * null here into an omitted key.
   */
  private final @Nullable String targetUrn;
  private final @Nullable Integer startingVersion;
  private final @Nullable ResourceUrns resourceUrns;
  private final @Nullable String description;
  private final @Nullable CreateMarkupRequestAttributesTags tags;
  private final @Nullable JsonObject markupMetadata;
  private final @Nullable Integer closeVersion;
  /**
   * The only required field; the constructor keeps it non-null, so equals and hashCode call its
   * methods directly without a null check.
   */
  private final String status;

  $AutoValue_UpdateMarkupRequestAttributes(
      @Nullable String targetUrn,
      @Nullable Integer startingVersion,
      @Nullable ResourceUrns resourceUrns,
      @Nullable String description,
      @Nullable CreateMarkupRequestAttributesTags tags,
      @Nullable JsonObject markupMetadata,
      @Nullable Integer closeVersion,
      String status) {
    this.targetUrn = targetUrn;
    this.startingVersion = startingVersion;
    this.resourceUrns = resourceUrns;
    this.description = description;
    this.tags = tags;
    this.markupMetadata = markupMetadata;
    this.closeVersion = closeVersion;
    // Checked after the optional fields are assigned but before the object can be used, so a
    // missing status (for example a JSON body without a status key) fails with
    // NullPointerException "Null status" instead of producing an instance.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
  }

  /**
   * These column names match the JSON keys the Gson adapter reads and writes; description and tags
   * carry no column name here.
   */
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

  @ColumnName("close_version")
  @Nullable
  @Override
  public Integer closeVersion() {
    return closeVersion;
  }

  @ColumnName("status")
  @Override
  public String status() {
    return status;
  }

  @Override
  public String toString() {
    return "UpdateMarkupRequestAttributes{"
        + "targetUrn=" + targetUrn + ", "
        + "startingVersion=" + startingVersion + ", "
        + "resourceUrns=" + resourceUrns + ", "
        + "description=" + description + ", "
        + "tags=" + tags + ", "
        + "markupMetadata=" + markupMetadata + ", "
        + "closeVersion=" + closeVersion + ", "
        + "status=" + status
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any UpdateMarkupRequestAttributes, not just this class, and reads the other side
    // through its accessors, so two instances compare equal whenever all eight values match; a
    // null matches only a null.
    if (o instanceof UpdateMarkupRequestAttributes) {
      UpdateMarkupRequestAttributes that = (UpdateMarkupRequestAttributes) o;
      return ((this.targetUrn == null) ? (that.targetUrn() == null) : this.targetUrn.equals(that.targetUrn()))
          && ((this.startingVersion == null) ? (that.startingVersion() == null) : this.startingVersion.equals(that.startingVersion()))
          && ((this.resourceUrns == null) ? (that.resourceUrns() == null) : this.resourceUrns.equals(that.resourceUrns()))
          && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
          && ((this.tags == null) ? (that.tags() == null) : this.tags.equals(that.tags()))
          && ((this.markupMetadata == null) ? (that.markupMetadata() == null) : this.markupMetadata.equals(that.markupMetadata()))
          && ((this.closeVersion == null) ? (that.closeVersion() == null) : this.closeVersion.equals(that.closeVersion()))
          && (this.status.equals(that.status()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-xor over the same eight fields as equals, so equal objects hash alike; a null
    // field contributes 0 and int overflow simply wraps. First step traced: 1 * 1000003 = 1000003,
    // and a null targetUrn xors in 0, leaving 1000003 before the next multiply.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (targetUrn == null) ? 0 : this.targetUrn.hashCode();
    h$ *= 1000003;
    h$ ^= (startingVersion == null) ? 0 : this.startingVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (resourceUrns == null) ? 0 : this.resourceUrns.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : this.description.hashCode();
    h$ *= 1000003;
    h$ ^= (tags == null) ? 0 : this.tags.hashCode();
    h$ *= 1000003;
    h$ ^= (markupMetadata == null) ? 0 : this.markupMetadata.hashCode();
    h$ *= 1000003;
    h$ ^= (closeVersion == null) ? 0 : this.closeVersion.hashCode();
    h$ *= 1000003;
    h$ ^= this.status.hashCode();
    return h$;
  }

}
