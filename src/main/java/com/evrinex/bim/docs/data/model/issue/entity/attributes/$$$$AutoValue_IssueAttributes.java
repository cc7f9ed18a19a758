/*
 * Holds the attributes of one issue as an immutable value with twenty-four properties: three
 * required strings (createdAt, title and status) and twenty-one optional ones, including two
 * version integers, a pushpin object, two string lists and sheet metadata. The constructor rejects
 * a null required value and stores the rest as given. The accessors return the stored values, and
 * many carry ColumnName annotations that name a database column for the property. equals, hashCode
 * and toString cover every property in the same fixed order. The nested Builder either starts
 * empty or copies an existing value through toBuilder, collects changes through chained setters,
 * and checks the required properties again in build.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;

import java.util.List;

/**
 * Abstract, so instances come from a concrete subclass; the Builder's build method creates them as
 * AutoValue_IssueAttributes. Every field is final, so an instance never changes after
 * construction, and changed copies are made through toBuilder.
 */
abstract class $$$$AutoValue_IssueAttributes extends IssueAttributes {
  /**
   * Required, together with title and status: the constructor throws if any of the three is null,
   * so equals and hashCode can call methods on them without a null check.
   */
  private final String createdAt;
  @Nullable
  private final String syncedAt;
  @Nullable
  private final String updatedAt;
  @Nullable
  private final Integer closeVersion;
  @Nullable
  private final String closedAt;
  @Nullable
  private final String closedBy;
  @Nullable
  private final String createdBy;
  @Nullable
  private final Integer startingVersion;
  private final String title;
  @Nullable
  private final String description;
  @Nullable
  private final String locationDescription;
  @Nullable
  private final String targetUrn;
  @Nullable
  private final String dueDate;
  @Nullable
  private final String identifier;
  private final String status;
  @Nullable
  private final String assignedTo;
  @Nullable
  private final String assignedToType;
  @Nullable
  private final String answer;
  @Nullable
  private final String answeredAt;
  @Nullable
  private final String answeredBy;
  @Nullable
  private final PushpinAttributes pushpinAttributes;
  /**
   * The constructor stores the list reference it receives, so a change the caller makes to that
   * list later shows through this accessor and also changes equals and hashCode results.
   */
  @Nullable
  private final List<String> permittedAttributesRaw;
  @Nullable
  private final List<String> permittedStatusesRaw;
  @Nullable
  private final SheetMetadata sheetMetadata;

  /**
   * The parameter order must match the argument order in Builder.build, since several neighbouring
   * parameters share a type and a swap would still compile. For example, exchanging closedAt and
   * closedBy would compile but store each value in the other's field.
   */
  $$$$AutoValue_IssueAttributes(
      String createdAt,
      @Nullable String syncedAt,
      @Nullable String updatedAt,
      @Nullable Integer closeVersion,
      @Nullable String closedAt,
      @Nullable String closedBy,
      @Nullable String createdBy,
      @Nullable Integer startingVersion,
      String title,
      @Nullable String description,
      @Nullable String locationDescription,
      @Nullable String targetUrn,
      @Nullable String dueDate,
      @Nullable String identifier,
      String status,
      @Nullable String assignedTo,
      @Nullable String assignedToType,
      @Nullable String answer,
      @Nullable String answeredAt,
      @Nullable String answeredBy,
      @Nullable PushpinAttributes pushpinAttributes,
      @Nullable List<String> permittedAttributesRaw,
      @Nullable List<String> permittedStatusesRaw,
      @Nullable SheetMetadata sheetMetadata) {
    // The required checks run in parameter order, so a call missing both createdAt and status
    // fails on createdAt first. The NullPointerException message names only that one property.
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    this.syncedAt = syncedAt;
    this.updatedAt = updatedAt;
    this.closeVersion = closeVersion;
    this.closedAt = closedAt;
    this.closedBy = closedBy;
    this.createdBy = createdBy;
    this.startingVersion = startingVersion;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.description = description;
    this.locationDescription = locationDescription;
    this.targetUrn = targetUrn;
    this.dueDate = dueDate;
    this.identifier = identifier;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.assignedTo = assignedTo;
    this.assignedToType = assignedToType;
    this.answer = answer;
    this.answeredAt = answeredAt;
    this.answeredBy = answeredBy;
    this.pushpinAttributes = pushpinAttributes;
    this.permittedAttributesRaw = permittedAttributesRaw;
    this.permittedStatusesRaw = permittedStatusesRaw;
    this.sheetMetadata = sheetMetadata;
  }

  /**
   * Each accessor returns the stored field directly. Accessors marked Nullable may return null,
   * while createdAt, title and status never do once the constructor has finished.
   */
  @Nullable
  @Override
  public String answer() {
    return answer;
  }

  /**
   * The ColumnName value is the column this property is read from when a value is built from a
   * database cursor. answer, description, identifier, title and status have no such annotation, so
   * renaming one of these accessors may change which column it maps to.
   */
  @Nullable
  @ColumnName("answered_at")
  @Override
  public String answeredAt() {
    return answeredAt;
  }

  @Nullable
  @ColumnName("answered_by")
  @Override
  public String answeredBy() {
    return answeredBy;
  }

  @Nullable
  @ColumnName("assigned_to")
  @Override
  public String assignedTo() {
    return assignedTo;
  }

  @Nullable
  @ColumnName("assigned_to_type")
  @Override
  public String assignedToType() {
    return assignedToType;
  }

  @Nullable
  @ColumnName("close_version")
  @Override
  public Integer closeVersion() {
    return closeVersion;
  }

  @Nullable
  @ColumnName("closed_at")
  @Override
  public String closedAt() {
    return closedAt;
  }

  @Nullable
  @ColumnName("closed_by")
  @Override
  public String closedBy() {
    return closedBy;
  }

  /**
   * Required property with no Nullable mark, because the constructor guarantees it is non-null.
   */
  @ColumnName("created_at")
  @Override
  public String createdAt() {
    return createdAt;
  }

  @Nullable
  @ColumnName("created_by")
  @Override
  public String createdBy() {
    return createdBy;
  }

  @Nullable
  @Override
  public String description() {
    return description;
  }

  @Nullable
  @ColumnName("due_date")
  @Override
  public String dueDate() {
    return dueDate;
  }

  /**
   * Reference equality is tested first as a quick path for comparing an instance with itself.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The match accepts any IssueAttributes, not only this class, and reads the other side through
    // its accessors. Two values of different concrete subclasses with the same properties are
    // therefore equal.
    if (o instanceof IssueAttributes) {
      IssueAttributes that = (IssueAttributes) o;
      // Properties are compared in declaration order, and each nullable one matches only when both
      // sides are null or equal. The two lists use List.equals, so they must hold equal elements
      // in the same order: ["a","b"] does not equal ["b","a"].
      return (this.createdAt.equals(that.createdAt()))
          && ((this.syncedAt == null) ? (that.syncedAt() == null) : this.syncedAt.equals(that.syncedAt()))
          && ((this.updatedAt == null) ? (that.updatedAt() == null) : this.updatedAt.equals(that.updatedAt()))
          && ((this.closeVersion == null) ? (that.closeVersion() == null) : this.closeVersion.equals(that.closeVersion()))
          && ((this.closedAt == null) ? (that.closedAt() == null) : this.closedAt.equals(that.closedAt()))
          && ((this.closedBy == null) ? (that.closedBy() == null) : this.closedBy.equals(that.closedBy()))
          && ((this.createdBy == null) ? (that.createdBy() == null) : this.createdBy.equals(that.createdBy()))
          && ((this.startingVersion == null) ? (that.startingVersion() == null) : this.startingVersion.equals(that.startingVersion()))
          && (this.title.equals(that.title()))
          && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
          && ((this.locationDescription == null) ? (that.locationDescription() == null) : this.locationDescription.equals(that.locationDescription()))
          && ((this.targetUrn == null) ? (that.targetUrn() == null) : this.targetUrn.equals(that.targetUrn()))
          && ((this.dueDate == null) ? (that.dueDate() == null) : this.dueDate.equals(that.dueDate()))
          && ((this.identifier == null) ? (that.identifier() == null) : this.identifier.equals(that.identifier()))
          && (this.status.equals(that.status()))
          && ((this.assignedTo == null) ? (that.assignedTo() == null) : this.assignedTo.equals(that.assignedTo()))
          && ((this.assignedToType == null) ? (that.assignedToType() == null) : this.assignedToType.equals(that.assignedToType()))
          && ((this.answer == null) ? (that.answer() == null) : this.answer.equals(that.answer()))
          && ((this.answeredAt == null) ? (that.answeredAt() == null) : this.answeredAt.equals(that.answeredAt()))
          && ((this.answeredBy == null) ? (that.answeredBy() == null) : this.answeredBy.equals(that.answeredBy()))
          && ((this.pushpinAttributes == null) ? (that.pushpinAttributes() == null) : this.pushpinAttributes.equals(that.pushpinAttributes()))
          && ((this.permittedAttributesRaw == null) ? (that.permittedAttributesRaw() == null) : this.permittedAttributesRaw.equals(that.permittedAttributesRaw()))
          && ((this.permittedStatusesRaw == null) ? (that.permittedStatusesRaw() == null) : this.permittedStatusesRaw.equals(that.permittedStatusesRaw()))
          && ((this.sheetMetadata == null) ? (that.sheetMetadata() == null) : this.sheetMetadata.equals(that.sheetMetadata()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash folds each property in turn by multiplying by 1000003 and then XOR-ing in that
    // property's hash. With every property present, the first two steps give 1 × 1000003 =
    // 1000003, then 1000003 ^ createdAt.hashCode(). The int arithmetic is allowed to overflow and
    // wrap.
    int h = 1;
    h *= 1000003;
    h ^= this.createdAt.hashCode();
    h *= 1000003;
    // A null property adds 0 but still takes its multiply step, so each property keeps a fixed
    // position in the mix. Any property that equals compares must also be folded in here, or equal
    // values could hash differently.
    h ^= (syncedAt == null) ? 0 : this.syncedAt.hashCode();
    h *= 1000003;
    h ^= (updatedAt == null) ? 0 : this.updatedAt.hashCode();
    h *= 1000003;
    h ^= (closeVersion == null) ? 0 : this.closeVersion.hashCode();
    h *= 1000003;
    h ^= (closedAt == null) ? 0 : this.closedAt.hashCode();
    h *= 1000003;
    h ^= (closedBy == null) ? 0 : this.closedBy.hashCode();
    h *= 1000003;
    h ^= (createdBy == null) ? 0 : this.createdBy.hashCode();
    h *= 1000003;
    h ^= (startingVersion == null) ? 0 : this.startingVersion.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (locationDescription == null) ? 0 : this.locationDescription.hashCode();
    h *= 1000003;
    h ^= (targetUrn == null) ? 0 : this.targetUrn.hashCode();
    h *= 1000003;
    h ^= (dueDate == null) ? 0 : this.dueDate.hashCode();
    h *= 1000003;
    h ^= (identifier == null) ? 0 : this.identifier.hashCode();
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= (assignedTo == null) ? 0 : this.assignedTo.hashCode();
    h *= 1000003;
    h ^= (assignedToType == null) ? 0 : this.assignedToType.hashCode();
    h *= 1000003;
    h ^= (answer == null) ? 0 : this.answer.hashCode();
    h *= 1000003;
    h ^= (answeredAt == null) ? 0 : this.answeredAt.hashCode();
    h *= 1000003;
    h ^= (answeredBy == null) ? 0 : this.answeredBy.hashCode();
    h *= 1000003;
    h ^= (pushpinAttributes == null) ? 0 : this.pushpinAttributes.hashCode();
    h *= 1000003;
    h ^= (permittedAttributesRaw == null) ? 0 : this.permittedAttributesRaw.hashCode();
    h *= 1000003;
    h ^= (permittedStatusesRaw == null) ? 0 : this.permittedStatusesRaw.hashCode();
    h *= 1000003;
    h ^= (sheetMetadata == null) ? 0 : this.sheetMetadata.hashCode();
    return h;
  }

  @Nullable
  @Override
  public String identifier() {
    return identifier;
  }

  @Nullable
  @ColumnName("location_description")
  @Override
  public String locationDescription() {
    return locationDescription;
  }

  @Nullable
  @ColumnName("permitted_attributes")
  @Override
  public List<String> permittedAttributesRaw() {
    return permittedAttributesRaw;
  }

  @Nullable
  @ColumnName("permitted_statuses")
  @Override
  public List<String> permittedStatusesRaw() {
    return permittedStatusesRaw;
  }

  @Nullable
  @ColumnName("pushpin_attributes")
  @Override
  public PushpinAttributes pushpinAttributes() {
    return pushpinAttributes;
  }

  @Nullable
  @ColumnName("sheet_metadata")
  @Override
  public SheetMetadata sheetMetadata() {
    return sheetMetadata;
  }

  @Nullable
  @ColumnName("starting_version")
  @Override
  public Integer startingVersion() {
    return startingVersion;
  }

  @Override
  public String status() {
    return status;
  }

  @Nullable
  @ColumnName("synced_at")
  @Override
  public String syncedAt() {
    return syncedAt;
  }

  @Nullable
  @ColumnName("target_urn")
  @Override
  public String targetUrn() {
    return targetUrn;
  }

  @Override
  public String title() {
    return title;
  }

  /**
   * Lists every property in declaration order, and nulls print as the word null. The lists and
   * nested objects print through their own toString, so the output can be long.
   */
  @Override
  public String toString() {
    return "IssueAttributes{"
        + "createdAt=" + createdAt + ", "
        + "syncedAt=" + syncedAt + ", "
        + "updatedAt=" + updatedAt + ", "
        + "closeVersion=" + closeVersion + ", "
        + "closedAt=" + closedAt + ", "
        + "closedBy=" + closedBy + ", "
        + "createdBy=" + createdBy + ", "
        + "startingVersion=" + startingVersion + ", "
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "locationDescription=" + locationDescription + ", "
        + "targetUrn=" + targetUrn + ", "
        + "dueDate=" + dueDate + ", "
        + "identifier=" + identifier + ", "
        + "status=" + status + ", "
        + "assignedTo=" + assignedTo + ", "
        + "assignedToType=" + assignedToType + ", "
        + "answer=" + answer + ", "
        + "answeredAt=" + answeredAt + ", "
        + "answeredBy=" + answeredBy + ", "
        + "pushpinAttributes=" + pushpinAttributes + ", "
        + "permittedAttributesRaw=" + permittedAttributesRaw + ", "
        + "permittedStatusesRaw=" + permittedStatusesRaw + ", "
        + "sheetMetadata=" + sheetMetadata
        + "}";
  }

  @Nullable
  @ColumnName("updated_at")
  @Override
  public String updatedAt() {
    return updatedAt;
  }

  /**
   * The Builder starts as a copy of this instance. Changing it and calling build yields a new
   * value, while this one stays unchanged.
   */
  @Override
  public IssueAttributes.Builder toBuilder() {
    return new $$$$AutoValue_IssueAttributes.Builder(this);
  }

  /**
   * Mutable counterpart of the value class. None of its fields are final and none are checked
   * until build, apart from the three required setters, which reject null straight away.
   */
  static class Builder extends IssueAttributes.Builder {
    /**
     * Unlike the value fields, these may all be null while building. A Builder made with the
     * no-argument constructor has every field null, so build fails until createdAt, title and
     * status have been set.
     */
    private String createdAt;
    private String syncedAt;
    private String updatedAt;
    private Integer closeVersion;
    private String closedAt;
    private String closedBy;
    private String createdBy;
    private Integer startingVersion;
    private String title;
    private String description;
    private String locationDescription;
    private String targetUrn;
    private String dueDate;
    private String identifier;
    private String status;
    private String assignedTo;
    private String assignedToType;
    private String answer;
    private String answeredAt;
    private String answeredBy;
    private PushpinAttributes pushpinAttributes;
    private List<String> permittedAttributesRaw;
    private List<String> permittedStatusesRaw;
    private SheetMetadata sheetMetadata;
    Builder() {
    }
    /**
     * Copies all twenty-four properties through the source's accessors, so any IssueAttributes can
     * be copied, not only this class. The two lists are shared with the source rather than
     * duplicated.
     */
    private Builder(IssueAttributes source) {
      this.createdAt = source.createdAt();
      this.syncedAt = source.syncedAt();
      this.updatedAt = source.updatedAt();
      this.closeVersion = source.closeVersion();
      this.closedAt = source.closedAt();
      this.closedBy = source.closedBy();
      this.createdBy = source.createdBy();
      this.startingVersion = source.startingVersion();
      this.title = source.title();
      this.description = source.description();
      this.locationDescription = source.locationDescription();
      this.targetUrn = source.targetUrn();
      this.dueDate = source.dueDate();
      this.identifier = source.identifier();
      this.status = source.status();
      this.assignedTo = source.assignedTo();
      this.assignedToType = source.assignedToType();
      this.answer = source.answer();
      this.answeredAt = source.answeredAt();
      this.answeredBy = source.answeredBy();
      this.pushpinAttributes = source.pushpinAttributes();
      this.permittedAttributesRaw = source.permittedAttributesRaw();
      this.permittedStatusesRaw = source.permittedStatusesRaw();
      this.sheetMetadata = source.sheetMetadata();
    }
    /**
     * Validates the required properties before constructing, so an incomplete builder fails with
     * one message naming every missing property. The constructor, by contrast, reports only the
     * first.
     */
    @Override
    public IssueAttributes build() {
      if (this.createdAt == null
          || this.title == null
          || this.status == null) {
        // Names are appended with a leading space in declaration order. If title and status are
        // both unset, the message reads "Missing required properties: title status".
        StringBuilder missing = new StringBuilder();
        if (this.createdAt == null) {
          missing.append(" createdAt");
        }
        if (this.title == null) {
          missing.append(" title");
        }
        if (this.status == null) {
          missing.append(" status");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The arguments go in the same order as the constructor parameters. build does not reset the
      // builder, so calling it again returns another value with the same properties.
      return new AutoValue_IssueAttributes(
          this.createdAt,
          this.syncedAt,
          this.updatedAt,
          this.closeVersion,
          this.closedAt,
          this.closedBy,
          this.createdBy,
          this.startingVersion,
          this.title,
          this.description,
          this.locationDescription,
          this.targetUrn,
          this.dueDate,
          this.identifier,
          this.status,
          this.assignedTo,
          this.assignedToType,
          this.answer,
          this.answeredAt,
          this.answeredBy,
          this.pushpinAttributes,
          this.permittedAttributesRaw,
          this.permittedStatusesRaw,
          this.sheetMetadata);
    }
    /**
     * Setters for optional properties accept null, which clears a value copied in by toBuilder.
     * Each setter returns this so calls can be chained.
     */
    @Override
    public IssueAttributes.Builder setAnswer(String answer) {
      this.answer = answer;
      return this;
    }
    @Override
    public IssueAttributes.Builder setAnsweredAt(String answeredAt) {
      this.answeredAt = answeredAt;
      return this;
    }
    @Override
    public IssueAttributes.Builder setAnsweredBy(String answeredBy) {
      this.answeredBy = answeredBy;
      return this;
    }
    @Override
    public IssueAttributes.Builder setAssignedTo(String assignedTo) {
      this.assignedTo = assignedTo;
      return this;
    }
    @Override
    public IssueAttributes.Builder setAssignedToType(String assignedToType) {
      this.assignedToType = assignedToType;
      return this;
    }
    /**
     * The version properties are boxed Integer, so null means no version, which is different from
     * version 0.
     */
    @Override
    public IssueAttributes.Builder setCloseVersion(Integer closeVersion) {
      this.closeVersion = closeVersion;
      return this;
    }
    @Override
    public IssueAttributes.Builder setClosedAt(String closedAt) {
      this.closedAt = closedAt;
      return this;
    }
    @Override
    public IssueAttributes.Builder setClosedBy(String closedBy) {
      this.closedBy = closedBy;
      return this;
    }
    /**
     * Rejects null straight away, so a failure points at the call that passed it and not at a
     * later build. The field can be null only if the setter was never called.
     */
    @Override
    public IssueAttributes.Builder setCreatedAt(String createdAt) {
      if (createdAt == null) {
        throw new NullPointerException("Null createdAt");
      }
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public IssueAttributes.Builder setCreatedBy(String createdBy) {
      this.createdBy = createdBy;
      return this;
    }
    @Override
    public IssueAttributes.Builder setDescription(String description) {
      this.description = description;
      return this;
    }
    @Override
    public IssueAttributes.Builder setDueDate(String dueDate) {
      this.dueDate = dueDate;
      return this;
    }
    @Override
    public IssueAttributes.Builder setIdentifier(String identifier) {
      this.identifier = identifier;
      return this;
    }
    @Override
    public IssueAttributes.Builder setLocationDescription(String locationDescription) {
      this.locationDescription = locationDescription;
      return this;
    }
    /**
     * Stores the caller's list reference without copying it. The same list instance then ends up
     * in every value built from this builder, including later builds.
     */
    @Override
    public IssueAttributes.Builder setPermittedAttributesRaw(List<String> permittedAttributesRaw) {
      this.permittedAttributesRaw = permittedAttributesRaw;
      return this;
    }
    @Override
    public IssueAttributes.Builder setPermittedStatusesRaw(List<String> permittedStatusesRaw) {
      this.permittedStatusesRaw = permittedStatusesRaw;
      return this;
    }
    @Override
    public IssueAttributes.Builder setPushpinAttributes(PushpinAttributes pushpinAttributes) {
      this.pushpinAttributes = pushpinAttributes;
      return this;
    }
    @Override
    public IssueAttributes.Builder setSheetMetadata(SheetMetadata sheetMetadata) {
      this.sheetMetadata = sheetMetadata;
      return this;
    }
    @Override
    public IssueAttributes.Builder setStartingVersion(Integer startingVersion) {
      this.startingVersion = startingVersion;
      return this;
    }
    /**
     * Same immediate null check as setCreatedAt. Status is required, so it cannot be cleared on a
     * builder, only replaced with another non-null string.
     */
    @Override
    public IssueAttributes.Builder setStatus(String status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public IssueAttributes.Builder setSyncedAt(String syncedAt) {
      this.syncedAt = syncedAt;
      return this;
    }
    @Override
    public IssueAttributes.Builder setTargetUrn(String targetUrn) {
      this.targetUrn = targetUrn;
      return this;
    }
    /**
     * Title is required and handled like createdAt and status: null throws here, and an empty
     * string is accepted because only null is checked.
     */
    @Override
    public IssueAttributes.Builder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    /**
     * Last of the optional setters. A builder can set updatedAt or leave it null before build, and
     * build passes it on like the other optional fields.
     */
    @Override
    public IssueAttributes.Builder setUpdatedAt(String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }
  }
}
