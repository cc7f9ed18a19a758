/*
 * Holds the attributes of one issue record as an immutable value, with accessors, value equality,
 * hashing, a readable string form and a builder. Three properties are required (createdAt, title,
 * status) and are checked for null both when the value is constructed and when the builder builds
 * it; every other property may be null. Many accessors carry Gson SerializedName annotations that
 * pair them with snake_case JSON keys. To change a value, call toBuilder, which copies every
 * property into a Builder, adjust it through setters, then call build, which checks the required
 * properties again before creating a new instance.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;

import java.util.List;

/**
 * Abstract base that stores the values and implements every accessor, equals, hashCode, toString
 * and toBuilder for BribeRiaAttributes. Builder.build instantiates AutoValue_BribeRiaAttributes,
 * so this class itself is only reached through that subclass. All fields are final and set once in
 * the constructor, so an instance never changes after construction, apart from any mutable objects
 * it references.
 */
abstract class $$$$AutoValue_BribeRiaAttributes extends BribeRiaAttributes {

  private final String createdAt;
  private final @Nullable String syncedAt;
  private final @Nullable String updatedAt;
  private final @Nullable Integer closeVersion;
  private final @Nullable String closedAt;
  private final @Nullable String closedBy;
  private final @Nullable String createdBy;
  private final @Nullable Integer startingVersion;
  private final String title;
  private final @Nullable String description;
  private final @Nullable String locationDescription;
  private final @Nullable String targetUrn;
  private final @Nullable String dueDate;
  private final @Nullable String identifier;
  private final String status;
  private final @Nullable String assignedTo;
  private final @Nullable String assignedToType;
  private final @Nullable String answer;
  private final @Nullable String answeredAt;
  private final @Nullable String answeredBy;
  private final @Nullable PushpinAttributes pushpinAttributes;
  /**
   * The lists are kept as the references the caller passed in. If a caller later changes such a
   * list, this object's equals, hashCode and toString results change with it.
   */
  private final @Nullable List<String> permittedAttributesRaw;
  private final @Nullable List<String> permittedStatusesRaw;
  private final @Nullable SheetMetadata sheetMetadata;
  private final @Nullable String owner;
  private final @Nullable String issueTypeId;
  private final @Nullable String issueNGTypeId;
  private final @Nullable String issueSubTypeId;
  private final @Nullable String rootCauseId;
  private final @Nullable String lbsLocationId;
  private final @Nullable String snapshotUrn;
  private final @Nullable List<String> qualityUrns;
  /**
   * Named customAttributesDescriptionsRaw here, but its accessor is annotated with the JSON key
   * custom_attributes, so the Java name and the key differ.
   */
  private final @Nullable JsonElementStringWrapper customAttributesDescriptionsRaw;
  private final @Nullable Boolean isCreatedFromOfflineChecklist;
  private final @Nullable List<String> permittedActions;

  /**
   * Takes all 35 properties in a fixed order, and that order must match the argument list in
   * Builder.build. Many parameters share the type String, so swapping two of them would still
   * compile and would silently store values in the wrong properties.
   */
  $$$$AutoValue_BribeRiaAttributes(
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
      @Nullable SheetMetadata sheetMetadata,
      @Nullable String owner,
      @Nullable String issueTypeId,
      @Nullable String issueNGTypeId,
      @Nullable String issueSubTypeId,
      @Nullable String rootCauseId,
      @Nullable String lbsLocationId,
      @Nullable String snapshotUrn,
      @Nullable List<String> qualityUrns,
      @Nullable JsonElementStringWrapper customAttributesDescriptionsRaw,
      @Nullable Boolean isCreatedFromOfflineChecklist,
      @Nullable List<String> permittedActions) {
    // Each required check comes before that field's assignment. A null createdAt, title or status
    // throws NullPointerException with a message naming the property, and no instance is created.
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
    // Stored by reference with no copy and no wrapping, so an empty list and a null list stay
    // distinct and are not treated as equal by equals.
    this.permittedAttributesRaw = permittedAttributesRaw;
    this.permittedStatusesRaw = permittedStatusesRaw;
    this.sheetMetadata = sheetMetadata;
    this.owner = owner;
    this.issueTypeId = issueTypeId;
    this.issueNGTypeId = issueNGTypeId;
    this.issueSubTypeId = issueSubTypeId;
    this.rootCauseId = rootCauseId;
    this.lbsLocationId = lbsLocationId;
    this.snapshotUrn = snapshotUrn;
    this.qualityUrns = qualityUrns;
    this.customAttributesDescriptionsRaw = customAttributesDescriptionsRaw;
    this.isCreatedFromOfflineChecklist = isCreatedFromOfflineChecklist;
    this.permittedActions = permittedActions;
  }

  /**
   * answer, description, identifier, isCreatedFromOfflineChecklist, status and title are the
   * accessors here that have no SerializedName annotation, unlike most of the others.
   */
  @Nullable
  @Override
  public String answer() {
    return answer;
  }

  /**
   * Each SerializedName value pairs the camelCase accessor with a snake_case JSON key. For
   * example, answeredAt is paired with answered_at.
   */
  @com.google.gson.annotations.SerializedName("answered_at")
  @Nullable
  @Override
  public String answeredAt() {
    return answeredAt;
  }

  @com.google.gson.annotations.SerializedName("answered_by")
  @Nullable
  @Override
  public String answeredBy() {
    return answeredBy;
  }

  @com.google.gson.annotations.SerializedName("assigned_to")
  @Nullable
  @Override
  public String assignedTo() {
    return assignedTo;
  }

  @com.google.gson.annotations.SerializedName("assigned_to_type")
  @Nullable
  @Override
  public String assignedToType() {
    return assignedToType;
  }

  @com.google.gson.annotations.SerializedName("close_version")
  @Nullable
  @Override
  public Integer closeVersion() {
    return closeVersion;
  }

  @com.google.gson.annotations.SerializedName("closed_at")
  @Nullable
  @Override
  public String closedAt() {
    return closedAt;
  }

  @com.google.gson.annotations.SerializedName("closed_by")
  @Nullable
  @Override
  public String closedBy() {
    return closedBy;
  }

  /**
   * Never returns null, because the constructor throws if createdAt is null.
   */
  @com.google.gson.annotations.SerializedName("created_at")
  @Override
  public String createdAt() {
    return createdAt;
  }

  @com.google.gson.annotations.SerializedName("created_by")
  @Nullable
  @Override
  public String createdBy() {
    return createdBy;
  }

  /**
   * The key custom_attributes does not follow the accessor name customAttributesDescriptionsRaw,
   * so searching for one name will not find the other.
   */
  @com.google.gson.annotations.SerializedName("custom_attributes")
  @Nullable
  @Override
  public JsonElementStringWrapper customAttributesDescriptionsRaw() {
    return customAttributesDescriptionsRaw;
  }

  @Nullable
  @Override
  public String description() {
    return description;
  }

  @com.google.gson.annotations.SerializedName("due_date")
  @Nullable
  @Override
  public String dueDate() {
    return dueDate;
  }

  @Override
  public boolean equals(Object o) {
    // Same-reference shortcut. It returns true without comparing any of the 35 properties.
    if (o == this) {
      return true;
    }
    // Any BribeRiaAttributes can match, not just this class. The other side is read through its
    // accessors, so another implementation with the same accessor values compares equal.
    if (o instanceof BribeRiaAttributes) {
      BribeRiaAttributes that = (BribeRiaAttributes) o;
      // Required properties are compared with equals directly, because the constructor guarantees
      // they are non-null on this side. Each nullable property uses the ternary form, so null
      // matches only null and a non-null value is compared with equals. Lists therefore match only
      // when they have equal elements in the same order. The first mismatch stops the chain.
      return this.createdAt.equals(that.createdAt())
          && (this.syncedAt == null ? that.syncedAt() == null : this.syncedAt.equals(that.syncedAt()))
          && (this.updatedAt == null ? that.updatedAt() == null : this.updatedAt.equals(that.updatedAt()))
          && (this.closeVersion == null ? that.closeVersion() == null : this.closeVersion.equals(that.closeVersion()))
          && (this.closedAt == null ? that.closedAt() == null : this.closedAt.equals(that.closedAt()))
          && (this.closedBy == null ? that.closedBy() == null : this.closedBy.equals(that.closedBy()))
          && (this.createdBy == null ? that.createdBy() == null : this.createdBy.equals(that.createdBy()))
          && (this.startingVersion == null ? that.startingVersion() == null : this.startingVersion.equals(that.startingVersion()))
          && this.title.equals(that.title())
          && (this.description == null ? that.description() == null : this.description.equals(that.description()))
          && (this.locationDescription == null ? that.locationDescription() == null : this.locationDescription.equals(that.locationDescription()))
          && (this.targetUrn == null ? that.targetUrn() == null : this.targetUrn.equals(that.targetUrn()))
          && (this.dueDate == null ? that.dueDate() == null : this.dueDate.equals(that.dueDate()))
          && (this.identifier == null ? that.identifier() == null : this.identifier.equals(that.identifier()))
          && this.status.equals(that.status())
          && (this.assignedTo == null ? that.assignedTo() == null : this.assignedTo.equals(that.assignedTo()))
          && (this.assignedToType == null ? that.assignedToType() == null : this.assignedToType.equals(that.assignedToType()))
          && (this.answer == null ? that.answer() == null : this.answer.equals(that.answer()))
          && (this.answeredAt == null ? that.answeredAt() == null : this.answeredAt.equals(that.answeredAt()))
          && (this.answeredBy == null ? that.answeredBy() == null : this.answeredBy.equals(that.answeredBy()))
          && (this.pushpinAttributes == null ? that.pushpinAttributes() == null : this.pushpinAttributes.equals(that.pushpinAttributes()))
          && (this.permittedAttributesRaw == null ? that.permittedAttributesRaw() == null : this.permittedAttributesRaw.equals(that.permittedAttributesRaw()))
          && (this.permittedStatusesRaw == null ? that.permittedStatusesRaw() == null : this.permittedStatusesRaw.equals(that.permittedStatusesRaw()))
          && (this.sheetMetadata == null ? that.sheetMetadata() == null : this.sheetMetadata.equals(that.sheetMetadata()))
          && (this.owner == null ? that.owner() == null : this.owner.equals(that.owner()))
          && (this.issueTypeId == null ? that.issueTypeId() == null : this.issueTypeId.equals(that.issueTypeId()))
          && (this.issueNGTypeId == null ? that.issueNGTypeId() == null : this.issueNGTypeId.equals(that.issueNGTypeId()))
          && (this.issueSubTypeId == null ? that.issueSubTypeId() == null : this.issueSubTypeId.equals(that.issueSubTypeId()))
          && (this.rootCauseId == null ? that.rootCauseId() == null : this.rootCauseId.equals(that.rootCauseId()))
          && (this.lbsLocationId == null ? that.lbsLocationId() == null : this.lbsLocationId.equals(that.lbsLocationId()))
          && (this.snapshotUrn == null ? that.snapshotUrn() == null : this.snapshotUrn.equals(that.snapshotUrn()))
          && (this.qualityUrns == null ? that.qualityUrns() == null : this.qualityUrns.equals(that.qualityUrns()))
          && (this.customAttributesDescriptionsRaw == null ? that.customAttributesDescriptionsRaw() == null : this.customAttributesDescriptionsRaw.equals(that.customAttributesDescriptionsRaw()))
          && (this.isCreatedFromOfflineChecklist == null ? that.isCreatedFromOfflineChecklist() == null : this.isCreatedFromOfflineChecklist.equals(that.isCreatedFromOfflineChecklist()))
          && (this.permittedActions == null ? that.permittedActions() == null : this.permittedActions.equals(that.permittedActions()));
    }
    // Reached for null and for any object that is not a BribeRiaAttributes, including instances of
    // unrelated types that happen to have the same values.
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each property multiplies by 1000003 and XORs in that property's hash,
    // with null contributing 0. The properties are visited in the same order as the constructor
    // parameters. Every property compared in equals is mixed in, so equal values always produce
    // equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    // Worked example: if createdAt.hashCode() were 5, h$ would go from 1 to 1000003 and then to
    // 1000003 ^ 5 = 1000006. The next multiplication overflows int and wraps around without error,
    // which is expected.
    h$ ^= this.createdAt.hashCode();
    h$ *= 1000003;
    // A null nullable property contributes 0 but still goes through the multiply step. For that
    // reason, moving a value from one property to another usually changes the hash.
    h$ ^= (syncedAt == null) ? 0 : this.syncedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAt == null) ? 0 : this.updatedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (closeVersion == null) ? 0 : this.closeVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (closedAt == null) ? 0 : this.closedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (closedBy == null) ? 0 : this.closedBy.hashCode();
    h$ *= 1000003;
    h$ ^= (createdBy == null) ? 0 : this.createdBy.hashCode();
    h$ *= 1000003;
    h$ ^= (startingVersion == null) ? 0 : this.startingVersion.hashCode();
    h$ *= 1000003;
    h$ ^= this.title.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : this.description.hashCode();
    h$ *= 1000003;
    h$ ^= (locationDescription == null) ? 0 : this.locationDescription.hashCode();
    h$ *= 1000003;
    h$ ^= (targetUrn == null) ? 0 : this.targetUrn.hashCode();
    h$ *= 1000003;
    h$ ^= (dueDate == null) ? 0 : this.dueDate.hashCode();
    h$ *= 1000003;
    h$ ^= (identifier == null) ? 0 : this.identifier.hashCode();
    h$ *= 1000003;
    h$ ^= this.status.hashCode();
    h$ *= 1000003;
    h$ ^= (assignedTo == null) ? 0 : this.assignedTo.hashCode();
    h$ *= 1000003;
    h$ ^= (assignedToType == null) ? 0 : this.assignedToType.hashCode();
    h$ *= 1000003;
    h$ ^= (answer == null) ? 0 : this.answer.hashCode();
    h$ *= 1000003;
    h$ ^= (answeredAt == null) ? 0 : this.answeredAt.hashCode();
    h$ *= 1000003;
    h$ ^= (answeredBy == null) ? 0 : this.answeredBy.hashCode();
    h$ *= 1000003;
    h$ ^= (pushpinAttributes == null) ? 0 : this.pushpinAttributes.hashCode();
    h$ *= 1000003;
    h$ ^= (permittedAttributesRaw == null) ? 0 : this.permittedAttributesRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (permittedStatusesRaw == null) ? 0 : this.permittedStatusesRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (sheetMetadata == null) ? 0 : this.sheetMetadata.hashCode();
    h$ *= 1000003;
    h$ ^= (owner == null) ? 0 : this.owner.hashCode();
    h$ *= 1000003;
    h$ ^= (issueTypeId == null) ? 0 : this.issueTypeId.hashCode();
    h$ *= 1000003;
    h$ ^= (issueNGTypeId == null) ? 0 : this.issueNGTypeId.hashCode();
    h$ *= 1000003;
    h$ ^= (issueSubTypeId == null) ? 0 : this.issueSubTypeId.hashCode();
    h$ *= 1000003;
    h$ ^= (rootCauseId == null) ? 0 : this.rootCauseId.hashCode();
    h$ *= 1000003;
    h$ ^= (lbsLocationId == null) ? 0 : this.lbsLocationId.hashCode();
    h$ *= 1000003;
    h$ ^= (snapshotUrn == null) ? 0 : this.snapshotUrn.hashCode();
    h$ *= 1000003;
    h$ ^= (qualityUrns == null) ? 0 : this.qualityUrns.hashCode();
    h$ *= 1000003;
    h$ ^= (customAttributesDescriptionsRaw == null) ? 0 : this.customAttributesDescriptionsRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (isCreatedFromOfflineChecklist == null) ? 0 : this.isCreatedFromOfflineChecklist.hashCode();
    h$ *= 1000003;
    h$ ^= (permittedActions == null) ? 0 : this.permittedActions.hashCode();
    // The result can be any int, including negative values, because of the wrapping
    // multiplications.
    return h$;
  }

  @Nullable
  @Override
  public String identifier() {
    return identifier;
  }

  @Nullable
  @Override
  public Boolean isCreatedFromOfflineChecklist() {
    return isCreatedFromOfflineChecklist;
  }

  /**
   * issueNGTypeId is paired with ng_issue_type_id, and issueSubTypeId below is paired with
   * ng_issue_subtype_id. The key prefix differs from the Java name.
   */
  @com.google.gson.annotations.SerializedName("ng_issue_type_id")
  @Nullable
  @Override
  public String issueNGTypeId() {
    return issueNGTypeId;
  }

  @com.google.gson.annotations.SerializedName("ng_issue_subtype_id")
  @Nullable
  @Override
  public String issueSubTypeId() {
    return issueSubTypeId;
  }

  @com.google.gson.annotations.SerializedName("issue_type_id")
  @Nullable
  @Override
  public String issueTypeId() {
    return issueTypeId;
  }

  /**
   * The accessor ends in Id, but its JSON key is lbs_location, without any _id suffix.
   */
  @com.google.gson.annotations.SerializedName("lbs_location")
  @Nullable
  @Override
  public String lbsLocationId() {
    return lbsLocationId;
  }

  @com.google.gson.annotations.SerializedName("location_description")
  @Nullable
  @Override
  public String locationDescription() {
    return locationDescription;
  }

  @com.google.gson.annotations.SerializedName("owner")
  @Nullable
  @Override
  public String owner() {
    return owner;
  }

  /**
   * Like the other List accessors, this returns the stored reference itself, so changes made
   * through the returned list are visible in this object.
   */
  @com.google.gson.annotations.SerializedName("permitted_actions")
  @Nullable
  @Override
  public List<String> permittedActions() {
    return permittedActions;
  }

  @com.google.gson.annotations.SerializedName("permitted_attributes")
  @Nullable
  @Override
  public List<String> permittedAttributesRaw() {
    return permittedAttributesRaw;
  }

  @com.google.gson.annotations.SerializedName("permitted_statuses")
  @Nullable
  @Override
  public List<String> permittedStatusesRaw() {
    return permittedStatusesRaw;
  }

  @com.google.gson.annotations.SerializedName("pushpin_attributes")
  @Nullable
  @Override
  public PushpinAttributes pushpinAttributes() {
    return pushpinAttributes;
  }

  @com.google.gson.annotations.SerializedName("quality_urns")
  @Nullable
  @Override
  public List<String> qualityUrns() {
    return qualityUrns;
  }

  @com.google.gson.annotations.SerializedName("root_cause_id")
  @Nullable
  @Override
  public String rootCauseId() {
    return rootCauseId;
  }

  @com.google.gson.annotations.SerializedName("sheet_metadata")
  @Nullable
  @Override
  public SheetMetadata sheetMetadata() {
    return sheetMetadata;
  }

  @com.google.gson.annotations.SerializedName("snapshot_urn")
  @Nullable
  @Override
  public String snapshotUrn() {
    return snapshotUrn;
  }

  @com.google.gson.annotations.SerializedName("starting_version")
  @Nullable
  @Override
  public Integer startingVersion() {
    return startingVersion;
  }

  /**
   * Never returns null, because the constructor and Builder.setStatus both reject null.
   */
  @Override
  public String status() {
    return status;
  }

  @com.google.gson.annotations.SerializedName("synced_at")
  @Nullable
  @Override
  public String syncedAt() {
    return syncedAt;
  }

  @com.google.gson.annotations.SerializedName("target_urn")
  @Nullable
  @Override
  public String targetUrn() {
    return targetUrn;
  }

  /**
   * Never returns null, for the same reason as status.
   */
  @Override
  public String title() {
    return title;
  }

  @Override
  public String toString() {
    // Lists every property in constructor order as name=value pairs separated by commas. Null
    // values print as the text null, and lists and nested objects print through their own
    // toString. Because it includes every property, the output also includes every text value such
    // as descriptions and answers.
    return "BribeRiaAttributes{"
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
        + "sheetMetadata=" + sheetMetadata + ", "
        + "owner=" + owner + ", "
        + "issueTypeId=" + issueTypeId + ", "
        + "issueNGTypeId=" + issueNGTypeId + ", "
        + "issueSubTypeId=" + issueSubTypeId + ", "
        + "rootCauseId=" + rootCauseId + ", "
        + "lbsLocationId=" + lbsLocationId + ", "
        + "snapshotUrn=" + snapshotUrn + ", "
        + "qualityUrns=" + qualityUrns + ", "
        + "customAttributesDescriptionsRaw=" + customAttributesDescriptionsRaw + ", "
        + "isCreatedFromOfflineChecklist=" + isCreatedFromOfflineChecklist + ", "
        + "permittedActions=" + permittedActions
        + "}";
  }

  @com.google.gson.annotations.SerializedName("updated_at")
  @Nullable
  @Override
  public String updatedAt() {
    return updatedAt;
  }

  @Override
  public BribeRiaAttributes.Builder toBuilder() {
    // Returns a new Builder seeded with every current property, so a caller can change a few
    // setters and build a modified copy while this instance stays unchanged.
    return new $$$$AutoValue_BribeRiaAttributes.Builder(this);
  }

  /**
   * Mutable counterpart of the value class. Its fields start as null and are filled through
   * setters or the copying constructor. Nothing is validated as a whole until build is called.
   */
  static class Builder extends BribeRiaAttributes.Builder {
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
    private String owner;
    private String issueTypeId;
    private String issueNGTypeId;
    private String issueSubTypeId;
    private String rootCauseId;
    private String lbsLocationId;
    private String snapshotUrn;
    private List<String> qualityUrns;
    private JsonElementStringWrapper customAttributesDescriptionsRaw;
    private Boolean isCreatedFromOfflineChecklist;
    private List<String> permittedActions;
    /**
     * Leaves every property null. Before build succeeds, setCreatedAt, setTitle and setStatus must
     * each have been called with non-null values.
     */
    Builder() {
    }
    /**
     * The source is read through its accessors, so it can be any BribeRiaAttributes
     * implementation. List and other object properties are shared with the source, not copied.
     */
    private Builder(BribeRiaAttributes source) {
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
      this.owner = source.owner();
      this.issueTypeId = source.issueTypeId();
      this.issueNGTypeId = source.issueNGTypeId();
      this.issueSubTypeId = source.issueSubTypeId();
      this.rootCauseId = source.rootCauseId();
      this.lbsLocationId = source.lbsLocationId();
      this.snapshotUrn = source.snapshotUrn();
      this.qualityUrns = source.qualityUrns();
      this.customAttributesDescriptionsRaw = source.customAttributesDescriptionsRaw();
      this.isCreatedFromOfflineChecklist = source.isCreatedFromOfflineChecklist();
      this.permittedActions = source.permittedActions();
    }
    /**
     * Every setter for a nullable property stores its argument as given, including null, and
     * returns this for chaining. Calling the same setter twice keeps only the last value.
     */
    @Override
    public BribeRiaAttributes.Builder setCustomAttributesDescriptionsRaw(@Nullable JsonElementStringWrapper customAttributesDescriptionsRaw) {
      this.customAttributesDescriptionsRaw = customAttributesDescriptionsRaw;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setIsCreatedFromOfflineChecklist(@Nullable Boolean isCreatedFromOfflineChecklist) {
      this.isCreatedFromOfflineChecklist = isCreatedFromOfflineChecklist;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setIssueNGTypeId(@Nullable String issueNGTypeId) {
      this.issueNGTypeId = issueNGTypeId;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setIssueSubTypeId(@Nullable String issueSubTypeId) {
      this.issueSubTypeId = issueSubTypeId;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setIssueTypeId(@Nullable String issueTypeId) {
      this.issueTypeId = issueTypeId;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setLbsLocationId(@Nullable String lbsLocationId) {
      this.lbsLocationId = lbsLocationId;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setOwner(@Nullable String owner) {
      this.owner = owner;
      return this;
    }
    /**
     * The list reference is kept as passed and later handed to the built instance, so the caller
     * should not keep changing it after building.
     */
    @Override
    public BribeRiaAttributes.Builder setPermittedActions(@Nullable List<String> permittedActions) {
      this.permittedActions = permittedActions;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setQualityUrns(@Nullable List<String> qualityUrns) {
      this.qualityUrns = qualityUrns;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setRootCauseId(@Nullable String rootCauseId) {
      this.rootCauseId = rootCauseId;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setSnapshotUrn(@Nullable String snapshotUrn) {
      this.snapshotUrn = snapshotUrn;
      return this;
    }
    /**
     * Does not reset or clear the builder. Calling build again, or after more setter calls,
     * creates a further instance, and instances built from the same state share the same list and
     * object references.
     */
    @Override
    public BribeRiaAttributes build() {
      // The three required setters already reject null, so this check only fails when one of them
      // was never called on a fresh Builder. A builder from toBuilder passes, because the source's
      // required values are non-null.
      if (this.createdAt == null
          || this.title == null
          || this.status == null) {
        // Collects every missing name before throwing, rather than stopping at the first one, so a
        // single exception reports all the gaps.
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
        // Example: a fresh Builder with only setTitle called fails here with the message "Missing
        // required properties: createdAt status". Each name is appended with its own leading
        // space.
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments are positional and follow the constructor's parameter order. Keep this list and
      // the constructor parameters in the same order whenever a property is added or moved.
      return new AutoValue_BribeRiaAttributes(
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
          this.sheetMetadata,
          this.owner,
          this.issueTypeId,
          this.issueNGTypeId,
          this.issueSubTypeId,
          this.rootCauseId,
          this.lbsLocationId,
          this.snapshotUrn,
          this.qualityUrns,
          this.customAttributesDescriptionsRaw,
          this.isCreatedFromOfflineChecklist,
          this.permittedActions);
    }
    @Override
    public BribeRiaAttributes.Builder setAnswer(@Nullable String answer) {
      this.answer = answer;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setAnsweredAt(@Nullable String answeredAt) {
      this.answeredAt = answeredAt;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setAnsweredBy(@Nullable String answeredBy) {
      this.answeredBy = answeredBy;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setAssignedTo(@Nullable String assignedTo) {
      this.assignedTo = assignedTo;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setAssignedToType(@Nullable String assignedToType) {
      this.assignedToType = assignedToType;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setCloseVersion(@Nullable Integer closeVersion) {
      this.closeVersion = closeVersion;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setClosedAt(@Nullable String closedAt) {
      this.closedAt = closedAt;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setClosedBy(@Nullable String closedBy) {
      this.closedBy = closedBy;
      return this;
    }
    /**
     * Rejects null immediately with NullPointerException, rather than waiting for build. A
     * required property therefore cannot be set back to null once it has a value.
     */
    @Override
    public BribeRiaAttributes.Builder setCreatedAt(String createdAt) {
      if (createdAt == null) {
        throw new NullPointerException("Null createdAt");
      }
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setCreatedBy(@Nullable String createdBy) {
      this.createdBy = createdBy;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setDueDate(@Nullable String dueDate) {
      this.dueDate = dueDate;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setIdentifier(@Nullable String identifier) {
      this.identifier = identifier;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setLocationDescription(@Nullable String locationDescription) {
      this.locationDescription = locationDescription;
      return this;
    }
    /**
     * Stores the reference as passed, which can be null. Like the other list setters, it makes no
     * copy.
     */
    @Override
    public BribeRiaAttributes.Builder setPermittedAttributesRaw(@Nullable List<String> permittedAttributesRaw) {
      this.permittedAttributesRaw = permittedAttributesRaw;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setPermittedStatusesRaw(@Nullable List<String> permittedStatusesRaw) {
      this.permittedStatusesRaw = permittedStatusesRaw;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setPushpinAttributes(@Nullable PushpinAttributes pushpinAttributes) {
      this.pushpinAttributes = pushpinAttributes;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setSheetMetadata(@Nullable SheetMetadata sheetMetadata) {
      this.sheetMetadata = sheetMetadata;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setStartingVersion(@Nullable Integer startingVersion) {
      this.startingVersion = startingVersion;
      return this;
    }
    /**
     * Same eager null rejection as setCreatedAt. Note that it throws NullPointerException, whereas
     * an unset status is reported by build as IllegalStateException.
     */
    @Override
    public BribeRiaAttributes.Builder setStatus(String status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setSyncedAt(@Nullable String syncedAt) {
      this.syncedAt = syncedAt;
      return this;
    }
    @Override
    public BribeRiaAttributes.Builder setTargetUrn(@Nullable String targetUrn) {
      this.targetUrn = targetUrn;
      return this;
    }
    /**
     * Same eager null rejection as the other required setters. An empty string is accepted,
     * because only null is checked.
     */
    @Override
    public BribeRiaAttributes.Builder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    /**
     * Accepts null, which clears any updatedAt copied in through toBuilder, so the next build
     * produces a value whose updatedAt is null.
     */
    @Override
    public BribeRiaAttributes.Builder setUpdatedAt(@Nullable String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }
  }

}
