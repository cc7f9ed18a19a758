/*
 * Holds one immutable set of markup attributes and gives it value semantics. The constructor
 * stores each value once in final fields and rejects a null resourceUrns; every other property may
 * be null. Accessors return the stored values, and equals, hashCode and toString derive their
 * results from all twenty-two of them. The nested Builder collects values through chained setters,
 * either from scratch or seeded by toBuilder from an existing instance. Its build method checks
 * the one required property before returning a new AutoValue_MarkupAttributes.
 */
package com.evrinex.bim.docs.data.model.markup;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

/**
 * Implements every abstract accessor of MarkupAttributes with a stored field. It is abstract and
 * its constructor is package-private, so instances only come from a subclass such as the one
 * build() creates.
 */
abstract class $$$$$AutoValue_MarkupAttributes extends MarkupAttributes {

  /**
   * Each field is final and set only in the constructor, so an instance never changes which
   * objects it refers to. Whether those objects can change is up to their own types.
   */
  private final @Nullable String createdAt;
  private final @Nullable String syncedAt;
  private final @Nullable String updatedAt;
  private final @Nullable String createdBy;
  private final @Nullable String createdByName;
  private final @Nullable String description;
  private final @Nullable String targetUrn;
  private final @Nullable String targetUrnPage;
  private final @Nullable String collectionUrn;
  private final ResourceUrns resourceUrns;
  private final @Nullable Integer startingVersion;
  private final @Nullable Integer closeVersion;
  private final @Nullable String closedAt;
  private final @Nullable String closedBy;
  private final @Nullable JsonElementStringWrapper markupMetadata;
  private final @Nullable String sheetGuid;
  private final @Nullable String sheetName;
  private final @Nullable MarkupTags tags;
  private final @Nullable Boolean closable;
  private final @Nullable String status;
  /**
   * The list is stored as passed in, not copied, so a caller that later changes the list changes
   * what this object returns and what equals and hashCode compute.
   */
  private final @Nullable List<String> permittedStatuses;
  private final @Nullable String deletionStatus;

  /**
   * Parameters follow the same fixed order as the fields and the build() call below; swapping two
   * same-typed arguments, such as two Strings, would compile but store values in the wrong
   * properties.
   */
  $$$$$AutoValue_MarkupAttributes(
      @Nullable String createdAt,
      @Nullable String syncedAt,
      @Nullable String updatedAt,
      @Nullable String createdBy,
      @Nullable String createdByName,
      @Nullable String description,
      @Nullable String targetUrn,
      @Nullable String targetUrnPage,
      @Nullable String collectionUrn,
      ResourceUrns resourceUrns,
      @Nullable Integer startingVersion,
      @Nullable Integer closeVersion,
      @Nullable String closedAt,
      @Nullable String closedBy,
      @Nullable JsonElementStringWrapper markupMetadata,
      @Nullable String sheetGuid,
      @Nullable String sheetName,
      @Nullable MarkupTags tags,
      @Nullable Boolean closable,
      @Nullable String status,
      @Nullable List<String> permittedStatuses,
      @Nullable String deletionStatus) {
    this.createdAt = createdAt;
    this.syncedAt = syncedAt;
    this.updatedAt = updatedAt;
    this.createdBy = createdBy;
    this.createdByName = createdByName;
    this.description = description;
    this.targetUrn = targetUrn;
    this.targetUrnPage = targetUrnPage;
    this.collectionUrn = collectionUrn;
    // Rejects null before the field is assigned, so no object with a missing resourceUrns can
    // exist. The message "Null resourceUrns" names the failing property.
    if (resourceUrns == null) {
      throw new NullPointerException("Null resourceUrns");
    }
    this.resourceUrns = resourceUrns;
    this.startingVersion = startingVersion;
    this.closeVersion = closeVersion;
    this.closedAt = closedAt;
    this.closedBy = closedBy;
    this.markupMetadata = markupMetadata;
    this.sheetGuid = sheetGuid;
    this.sheetName = sheetName;
    this.tags = tags;
    this.closable = closable;
    this.status = status;
    this.permittedStatuses = permittedStatuses;
    this.deletionStatus = deletionStatus;
  }

  @ColumnName("created_at")
  @Nullable
  @Override
  public String createdAt() {
    return createdAt;
  }

  @ColumnName("synced_at")
  @Nullable
  @Override
  public String syncedAt() {
    return syncedAt;
  }

  @ColumnName("updated_at")
  @Nullable
  @Override
  public String updatedAt() {
    return updatedAt;
  }

  @ColumnName("created_by")
  @Nullable
  @Override
  public String createdBy() {
    return createdBy;
  }

  @Nullable
  @Override
  public String createdByName() {
    return createdByName;
  }

  @ColumnName("description")
  @Nullable
  @Override
  public String description() {
    return description;
  }

  @ColumnName("target_urn")
  @Nullable
  @Override
  public String targetUrn() {
    return targetUrn;
  }

  @ColumnName("target_urn_page")
  @Nullable
  @Override
  public String targetUrnPage() {
    return targetUrnPage;
  }

  @ColumnName("collection_urn")
  @Nullable
  @Override
  public String collectionUrn() {
    return collectionUrn;
  }

  @ColumnName("resource_urns")
  @Override
  public ResourceUrns resourceUrns() {
    return resourceUrns;
  }

  @ColumnName("starting_version")
  @Nullable
  @Override
  public Integer startingVersion() {
    return startingVersion;
  }

  @ColumnName("close_version")
  @Nullable
  @Override
  public Integer closeVersion() {
    return closeVersion;
  }

  @ColumnName("closed_at")
  @Nullable
  @Override
  public String closedAt() {
    return closedAt;
  }

  @ColumnName("closed_by")
  @Nullable
  @Override
  public String closedBy() {
    return closedBy;
  }

  /**
   * Returns the stored wrapper itself; two instances compare equal here only when
   * JsonElementStringWrapper's own equals says so.
   */
  @ColumnName("markup_metadata")
  @Nullable
  @Override
  public JsonElementStringWrapper markupMetadata() {
    return markupMetadata;
  }

  @ColumnName("sheet_guid")
  @Nullable
  @Override
  public String sheetGuid() {
    return sheetGuid;
  }

  @ColumnName("sheet_name")
  @Nullable
  @Override
  public String sheetName() {
    return sheetName;
  }

  @ColumnName("tags")
  @Nullable
  @Override
  public MarkupTags tags() {
    return tags;
  }

  @ColumnName("closable")
  @Nullable
  @Override
  public Boolean closable() {
    return closable;
  }

  @ColumnName("status")
  @Nullable
  @Override
  public String status() {
    return status;
  }

  /**
   * Returns the same list reference held in the field, so code that changes the returned list also
   * changes this object's state.
   */
  @ColumnName("permitted_statuses")
  @Nullable
  @Override
  public List<String> permittedStatuses() {
    return permittedStatuses;
  }

  @Nullable
  @Override
  public String deletionStatus() {
    return deletionStatus;
  }

  @Override
  public String toString() {
    // String concatenation turns a null field into the text "null", so nullable properties print
    // without a check. For example, an instance with only resourceUrns set prints "createdAt=null"
    // for the first property.
    return "MarkupAttributes{"
        + "createdAt=" + createdAt + ", "
        + "syncedAt=" + syncedAt + ", "
        + "updatedAt=" + updatedAt + ", "
        + "createdBy=" + createdBy + ", "
        + "createdByName=" + createdByName + ", "
        + "description=" + description + ", "
        + "targetUrn=" + targetUrn + ", "
        + "targetUrnPage=" + targetUrnPage + ", "
        + "collectionUrn=" + collectionUrn + ", "
        + "resourceUrns=" + resourceUrns + ", "
        + "startingVersion=" + startingVersion + ", "
        + "closeVersion=" + closeVersion + ", "
        + "closedAt=" + closedAt + ", "
        + "closedBy=" + closedBy + ", "
        + "markupMetadata=" + markupMetadata + ", "
        + "sheetGuid=" + sheetGuid + ", "
        + "sheetName=" + sheetName + ", "
        + "tags=" + tags + ", "
        + "closable=" + closable + ", "
        + "status=" + status + ", "
        + "permittedStatuses=" + permittedStatuses + ", "
        + "deletionStatus=" + deletionStatus
        + "}";
  }

  /**
   * Equality covers all twenty-two properties, matching the set used by hashCode, so equal objects
   * always produce equal hash codes.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any MarkupAttributes, not just this class, and reads the other side through its
    // accessors. Any subclass with the same property values therefore compares equal.
    if (o instanceof MarkupAttributes) {
      MarkupAttributes that = (MarkupAttributes) o;
      // Each nullable property counts as equal when both sides are null or when equals holds; a
      // null on one side only makes the whole result false. resourceUrns skips the null test
      // because the constructor guarantees it is set.
      return ((this.createdAt == null) ? (that.createdAt() == null) : this.createdAt.equals(that.createdAt()))
          && ((this.syncedAt == null) ? (that.syncedAt() == null) : this.syncedAt.equals(that.syncedAt()))
          && ((this.updatedAt == null) ? (that.updatedAt() == null) : this.updatedAt.equals(that.updatedAt()))
          && ((this.createdBy == null) ? (that.createdBy() == null) : this.createdBy.equals(that.createdBy()))
          && ((this.createdByName == null) ? (that.createdByName() == null) : this.createdByName.equals(that.createdByName()))
          && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
          && ((this.targetUrn == null) ? (that.targetUrn() == null) : this.targetUrn.equals(that.targetUrn()))
          && ((this.targetUrnPage == null) ? (that.targetUrnPage() == null) : this.targetUrnPage.equals(that.targetUrnPage()))
          && ((this.collectionUrn == null) ? (that.collectionUrn() == null) : this.collectionUrn.equals(that.collectionUrn()))
          && (this.resourceUrns.equals(that.resourceUrns()))
          && ((this.startingVersion == null) ? (that.startingVersion() == null) : this.startingVersion.equals(that.startingVersion()))
          && ((this.closeVersion == null) ? (that.closeVersion() == null) : this.closeVersion.equals(that.closeVersion()))
          && ((this.closedAt == null) ? (that.closedAt() == null) : this.closedAt.equals(that.closedAt()))
          && ((this.closedBy == null) ? (that.closedBy() == null) : this.closedBy.equals(that.closedBy()))
          && ((this.markupMetadata == null) ? (that.markupMetadata() == null) : this.markupMetadata.equals(that.markupMetadata()))
          && ((this.sheetGuid == null) ? (that.sheetGuid() == null) : this.sheetGuid.equals(that.sheetGuid()))
          && ((this.sheetName == null) ? (that.sheetName() == null) : this.sheetName.equals(that.sheetName()))
          && ((this.tags == null) ? (that.tags() == null) : this.tags.equals(that.tags()))
          && ((this.closable == null) ? (that.closable() == null) : this.closable.equals(that.closable()))
          && ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()))
          && ((this.permittedStatuses == null) ? (that.permittedStatuses() == null) : this.permittedStatuses.equals(that.permittedStatuses()))
          && ((this.deletionStatus == null) ? (that.deletionStatus() == null) : this.deletionStatus.equals(that.deletionStatus()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each property multiplies by 1000003 and XORs in that property's hash,
    // with null counting as 0. Multiplying before each XOR makes the result depend on which field
    // holds a value, not just on the set of values.
    int h$ = 1;
    h$ *= 1000003;
    // Worked start: with createdAt null, h$ is 1 * 1000003 = 1000003, and XOR with 0 leaves it at
    // 1000003. Later multiplications overflow int and wrap around, which Java defines and is
    // harmless for hashing.
    h$ ^= (createdAt == null) ? 0 : this.createdAt.hashCode();
    h$ *= 1000003;
    h$ ^= (syncedAt == null) ? 0 : this.syncedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAt == null) ? 0 : this.updatedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (createdBy == null) ? 0 : this.createdBy.hashCode();
    h$ *= 1000003;
    h$ ^= (createdByName == null) ? 0 : this.createdByName.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : this.description.hashCode();
    h$ *= 1000003;
    h$ ^= (targetUrn == null) ? 0 : this.targetUrn.hashCode();
    h$ *= 1000003;
    h$ ^= (targetUrnPage == null) ? 0 : this.targetUrnPage.hashCode();
    h$ *= 1000003;
    h$ ^= (collectionUrn == null) ? 0 : this.collectionUrn.hashCode();
    h$ *= 1000003;
    // No null test here, since resourceUrns can never be null in a constructed instance.
    h$ ^= this.resourceUrns.hashCode();
    h$ *= 1000003;
    h$ ^= (startingVersion == null) ? 0 : this.startingVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (closeVersion == null) ? 0 : this.closeVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (closedAt == null) ? 0 : this.closedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (closedBy == null) ? 0 : this.closedBy.hashCode();
    h$ *= 1000003;
    h$ ^= (markupMetadata == null) ? 0 : this.markupMetadata.hashCode();
    h$ *= 1000003;
    h$ ^= (sheetGuid == null) ? 0 : this.sheetGuid.hashCode();
    h$ *= 1000003;
    h$ ^= (sheetName == null) ? 0 : this.sheetName.hashCode();
    h$ *= 1000003;
    h$ ^= (tags == null) ? 0 : this.tags.hashCode();
    h$ *= 1000003;
    h$ ^= (closable == null) ? 0 : this.closable.hashCode();
    h$ *= 1000003;
    h$ ^= (status == null) ? 0 : this.status.hashCode();
    h$ *= 1000003;
    h$ ^= (permittedStatuses == null) ? 0 : this.permittedStatuses.hashCode();
    h$ *= 1000003;
    h$ ^= (deletionStatus == null) ? 0 : this.deletionStatus.hashCode();
    // Changing the order of the steps above or adding a property changes every hash value. Keep
    // equals in step whenever the property set changes.
    return h$;
  }

  /**
   * Returns a Builder seeded with this instance's values, so callers can change a few properties
   * and build a new object while this one stays as it is.
   */
  @Override
  public MarkupAttributes.Builder toBuilder() {
    return new $$$$$AutoValue_MarkupAttributes.Builder(this);
  }

  /**
   * Mutable counterpart of the immutable class: fields start as null and are filled by setters in
   * any order. Each setter returns this for chaining. A Builder is not synchronised, so one
   * instance should stay on one thread while it is filled.
   */
  static class Builder extends MarkupAttributes.Builder {
    private String createdAt;
    private String syncedAt;
    private String updatedAt;
    private String createdBy;
    private String createdByName;
    private String description;
    private String targetUrn;
    private String targetUrnPage;
    private String collectionUrn;
    private ResourceUrns resourceUrns;
    private Integer startingVersion;
    private Integer closeVersion;
    private String closedAt;
    private String closedBy;
    private JsonElementStringWrapper markupMetadata;
    private String sheetGuid;
    private String sheetName;
    private MarkupTags tags;
    private Boolean closable;
    private String status;
    private List<String> permittedStatuses;
    private String deletionStatus;
    /**
     * Leaves every property null, so resourceUrns must be set before build() or build() throws.
     */
    Builder() {
    }
    /**
     * Copies each property through the source's accessors. The values are held as returned,
     * without copying them here, so a list taken from the source is shared with it.
     */
    private Builder(MarkupAttributes source) {
      this.createdAt = source.createdAt();
      this.syncedAt = source.syncedAt();
      this.updatedAt = source.updatedAt();
      this.createdBy = source.createdBy();
      this.createdByName = source.createdByName();
      this.description = source.description();
      this.targetUrn = source.targetUrn();
      this.targetUrnPage = source.targetUrnPage();
      this.collectionUrn = source.collectionUrn();
      // A source always has a non-null resourceUrns, so a builder made by toBuilder can be built
      // at once without further setters.
      this.resourceUrns = source.resourceUrns();
      this.startingVersion = source.startingVersion();
      this.closeVersion = source.closeVersion();
      this.closedAt = source.closedAt();
      this.closedBy = source.closedBy();
      this.markupMetadata = source.markupMetadata();
      this.sheetGuid = source.sheetGuid();
      this.sheetName = source.sheetName();
      this.tags = source.tags();
      this.closable = source.closable();
      this.status = source.status();
      this.permittedStatuses = source.permittedStatuses();
      this.deletionStatus = source.deletionStatus();
    }
    @Override
    public MarkupAttributes.Builder setCreatedAt(@Nullable String createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public MarkupAttributes.Builder setSyncedAt(@Nullable String syncedAt) {
      this.syncedAt = syncedAt;
      return this;
    }
    @Override
    public MarkupAttributes.Builder setUpdatedAt(@Nullable String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }
    @Override
    public MarkupAttributes.Builder setCreatedBy(@Nullable String createdBy) {
      this.createdBy = createdBy;
      return this;
    }
    @Override
    public MarkupAttributes.Builder setCreatedByName(@Nullable String createdByName) {
      this.createdByName = createdByName;
      return this;
    }
    @Override
    public MarkupAttributes.Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }
    @Override
    public MarkupAttributes.Builder setTargetUrn(@Nullable String targetUrn) {
      this.targetUrn = targetUrn;
      return this;
    }
    @Override
    public MarkupAttributes.Builder setTargetUrnPage(@Nullable String targetUrnPage) {
      this.targetUrnPage = targetUrnPage;
      return this;
    }
    @Override
    public MarkupAttributes.Builder setCollectionUrn(@Nullable String collectionUrn) {
      this.collectionUrn = collectionUrn;
      return this;
    }
    /**
     * Fails immediately with a NullPointerException on null instead of waiting for build(), so the
     * bad call shows up in the stack trace. All other setters accept null.
     */
    @Override
    public MarkupAttributes.Builder setResourceUrns(ResourceUrns resourceUrns) {
      if (resourceUrns == null) {
        throw new NullPointerException("Null resourceUrns");
      }
      this.resourceUrns = resourceUrns;
      return this;
    }
    @Override
    public MarkupAttributes.Builder setStartingVersion(@Nullable Integer startingVersion) {
      this.startingVersion = startingVersion;
      return this;
    }
    @Override
    public MarkupAttributes.Builder setCloseVersion(@Nullable Integer closeVersion) {
      this.closeVersion = closeVersion;
      return this;
    }
    @Override
    public MarkupAttributes.Builder setClosedAt(@Nullable String closedAt) {
      this.closedAt = closedAt;
      return this;
    }
    @Override
    public MarkupAttributes.Builder setClosedBy(@Nullable String closedBy) {
      this.closedBy = closedBy;
      return this;
    }
    @Override
    public MarkupAttributes.Builder setMarkupMetadata(@Nullable JsonElementStringWrapper markupMetadata) {
      this.markupMetadata = markupMetadata;
      return this;
    }
    @Override
    public MarkupAttributes.Builder setSheetGuid(@Nullable String sheetGuid) {
      this.sheetGuid = sheetGuid;
      return this;
    }
    @Override
    public MarkupAttributes.Builder setSheetName(@Nullable String sheetName) {
      this.sheetName = sheetName;
      return this;
    }
    @Override
    public MarkupAttributes.Builder setTags(@Nullable MarkupTags tags) {
      this.tags = tags;
      return this;
    }
    @Override
    public MarkupAttributes.Builder setClosable(@Nullable Boolean closable) {
      this.closable = closable;
      return this;
    }
    @Override
    public MarkupAttributes.Builder setStatus(@Nullable String status) {
      this.status = status;
      return this;
    }
    @Override
    public MarkupAttributes.Builder setPermittedStatuses(@Nullable List<String> permittedStatuses) {
      this.permittedStatuses = permittedStatuses;
      return this;
    }
    @Override
    public MarkupAttributes.Builder setDeletionStatus(@Nullable String deletionStatus) {
      this.deletionStatus = deletionStatus;
      return this;
    }
    /**
     * build() can be called more than once; each call returns a new object from the builder's
     * current values. Later setter calls do not affect objects already built.
     */
    @Override
    public MarkupAttributes build() {
      // The only property that can be missing is resourceUrns, left unset by the no-argument
      // constructor. The message then reads "Missing required properties: resourceUrns", with the
      // leading space coming from the appended text.
      if (this.resourceUrns == null) {
        StringBuilder missing = new StringBuilder();
        missing.append(" resourceUrns");
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments are passed in the constructor's declared order. The constructor repeats the
      // resourceUrns null check, but the check just above means it cannot fail from this path.
      return new AutoValue_MarkupAttributes(
          this.createdAt,
          this.syncedAt,
          this.updatedAt,
          this.createdBy,
          this.createdByName,
          this.description,
          this.targetUrn,
          this.targetUrnPage,
          this.collectionUrn,
          this.resourceUrns,
          this.startingVersion,
          this.closeVersion,
          this.closedAt,
          this.closedBy,
          this.markupMetadata,
          this.sheetGuid,
          this.sheetName,
          this.tags,
          this.closable,
          this.status,
          this.permittedStatuses,
          this.deletionStatus);
    }
  }

}
