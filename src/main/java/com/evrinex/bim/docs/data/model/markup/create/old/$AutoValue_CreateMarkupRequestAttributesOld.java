/*
 * Holds the six attributes of a markup-creation request as an immutable value. The constructor
 * rejects null in every field except markupMetadata. equals and hashCode are built from the same
 * six fields, so equal values hash alike. equals reads the other object through its accessors, so
 * it can match any CreateMarkupRequestAttributesOld, not only this class. The @ColumnName names on
 * the accessors match the JSON member names that the Gson adapter in the subclass writes.
 */
package com.evrinex.bim.docs.data.model.markup.create.old;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestAttributesTags;
import com.google.gson.JsonObject;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $AutoValue_CreateMarkupRequestAttributesOld extends CreateMarkupRequestAttributesOld {

  private final String targetUrn;
  private final Integer startingVersion;
  private final ResourceUrns resourceUrns;
  private final String description;
  private final CreateMarkupRequestAttributesTags tags;
  @Nullable
  private final JsonObject markupMetadata;

  /**
   * Fields are checked in declaration order, so the exception names the first null one. For
   * example, if both targetUrn and tags are null, the message is "Null targetUrn".
   */
  $AutoValue_CreateMarkupRequestAttributesOld(
      String targetUrn,
      Integer startingVersion,
      ResourceUrns resourceUrns,
      String description,
      CreateMarkupRequestAttributesTags tags,
      @Nullable JsonObject markupMetadata) {
    if (targetUrn == null) {
      throw new NullPointerException("Null targetUrn");
    }
    this.targetUrn = targetUrn;
    if (startingVersion == null) {
      throw new NullPointerException("Null startingVersion");
    }
    this.startingVersion = startingVersion;
    if (resourceUrns == null) {
      throw new NullPointerException("Null resourceUrns");
    }
    this.resourceUrns = resourceUrns;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (tags == null) {
      throw new NullPointerException("Null tags");
    }
    this.tags = tags;
    // markupMetadata is the only optional field; it is stored without a check and may stay null.
    this.markupMetadata = markupMetadata;
  }

  @NonNull
  @Override
  public String description() {
    return description;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateMarkupRequestAttributesOld) {
      CreateMarkupRequestAttributesOld that = (CreateMarkupRequestAttributesOld) o;
      // Only markupMetadata needs a null-aware comparison, because the constructor guarantees the
      // other five fields of this object are non-null.
      return (this.targetUrn.equals(that.targetUrn()))
           && (this.startingVersion.equals(that.startingVersion()))
           && (this.resourceUrns.equals(that.resourceUrns()))
           && (this.description.equals(that.description()))
           && (this.tags.equals(that.tags()))
           && ((this.markupMetadata == null) ? (that.markupMetadata() == null) : this.markupMetadata.equals(that.markupMetadata()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1, then for each field it multiplies by 1000003 and XORs in that field's
    // hash. Int overflow simply wraps. After the first field, h is 1000003 ^ targetUrn.hashCode().
    // A null markupMetadata contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= this.targetUrn.hashCode();
    h *= 1000003;
    h ^= this.startingVersion.hashCode();
    h *= 1000003;
    h ^= this.resourceUrns.hashCode();
    h *= 1000003;
    h ^= this.description.hashCode();
    h *= 1000003;
    h ^= this.tags.hashCode();
    h *= 1000003;
    h ^= (markupMetadata == null) ? 0 : this.markupMetadata.hashCode();
    return h;
  }

  @ColumnName("target_urn")
  @Override
  public String targetUrn() {
    return targetUrn;
  }

  @ColumnName("starting_version")
  @Override
  public Integer startingVersion() {
    return startingVersion;
  }

  @ColumnName("resource_urns")
  @Override
  public ResourceUrns resourceUrns() {
    return resourceUrns;
  }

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

  @Override
  public String toString() {
    // A null markupMetadata appears as "markupMetadata=null", because string concatenation turns
    // null into that text.
    return "CreateMarkupRequestAttributesOld{"
         + "targetUrn=" + targetUrn + ", "
         + "startingVersion=" + startingVersion + ", "
         + "resourceUrns=" + resourceUrns + ", "
         + "description=" + description + ", "
         + "tags=" + tags + ", "
         + "markupMetadata=" + markupMetadata
        + "}";
  }

}
