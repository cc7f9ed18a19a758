/*
 * Holds one checklist section item as an immutable value of seventeen properties, of which only id
 * and attrs must be non-null; the constructor and the builder both reject a null for either.
 * Instances come from the package-level constructor or from Builder. Builder's build checks the
 * two required properties and then passes every builder field, in declaration order, to the
 * AutoValue_ChecklistSectionItemEntity constructor. toBuilder goes the other way, loading a
 * Builder from an existing value so a caller can change some properties and build a new instance.
 * equals and hashCode cover all seventeen properties, so two items match only when every property
 * matches.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Abstract, so build creates instances through the AutoValue_ChecklistSectionItemEntity subclass;
 * the fields below are final and set once in the constructor.
 */
abstract class $$$AutoValue_ChecklistSectionItemEntity extends ChecklistSectionItemEntity {

  /**
   * Required and never null once an instance exists, which lets equals and hashCode call methods
   * on it without a null check.
   */
  private final String id;

  private final @Nullable String containerId;

  private final @Nullable String syncStatus;

  private final @Nullable Integer syncCounter;

  private final @Nullable Integer treeSyncCounter;

  private final @Nullable Integer treeErrorCounter;

  private final @Nullable String checklistId;

  private final @Nullable String sectionId;

  private final @Nullable Integer sectionIndex;

  /**
   * Second required property, with the same non-null guarantee as id.
   */
  private final ChecklistSectionItemAttributes attrs;

  /**
   * Stored as the reference passed in; equals and hashCode rely on List.equals and List.hashCode,
   * so element order counts.
   */
  private final @Nullable List<String> attachmentsUrnList;

  private final @Nullable Boolean autoGenerateIssue;

  private final @Nullable String templateItemId;

  private final @Nullable Boolean photoSyncStatus;

  private final @Nullable String inputErrorCode;

  private final @Nullable String noteErrorCode;

  private final @Nullable List<String> errorMessages;

  /**
   * Argument order must match the field list exactly, because callers pass all seventeen values by
   * position; several neighbours share a type, such as the three Integer counters, so a swap would
   * compile and silently mix values.
   */
  $$$AutoValue_ChecklistSectionItemEntity(
      String id,
      @Nullable String containerId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      @Nullable Integer treeSyncCounter,
      @Nullable Integer treeErrorCounter,
      @Nullable String checklistId,
      @Nullable String sectionId,
      @Nullable Integer sectionIndex,
      ChecklistSectionItemAttributes attrs,
      @Nullable List<String> attachmentsUrnList,
      @Nullable Boolean autoGenerateIssue,
      @Nullable String templateItemId,
      @Nullable Boolean photoSyncStatus,
      @Nullable String inputErrorCode,
      @Nullable String noteErrorCode,
      @Nullable List<String> errorMessages) {
    // Rejects a missing id at construction so no instance can exist without one; the nullable
    // properties are stored as given, null included.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.containerId = containerId;
    this.syncStatus = syncStatus;
    this.syncCounter = syncCounter;
    this.treeSyncCounter = treeSyncCounter;
    this.treeErrorCounter = treeErrorCounter;
    this.checklistId = checklistId;
    this.sectionId = sectionId;
    this.sectionIndex = sectionIndex;
    // Same rule as id: a null attrs fails here with NullPointerException rather than later inside
    // equals or hashCode.
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
    this.attachmentsUrnList = attachmentsUrnList;
    this.autoGenerateIssue = autoGenerateIssue;
    this.templateItemId = templateItemId;
    this.photoSyncStatus = photoSyncStatus;
    this.inputErrorCode = inputErrorCode;
    this.noteErrorCode = noteErrorCode;
    this.errorMessages = errorMessages;
  }

  @Override
  public String id() {
    return id;
  }

  /**
   * This accessor, syncStatus and attrs declare JSON names that differ from their property names;
   * the other accessors declare none.
   */
  @com.google.gson.annotations.SerializedName("extra_container_id")
  @Override
  public @Nullable String containerId() {
    return containerId;
  }

  @com.google.gson.annotations.SerializedName("extra_sync_status")
  @Override
  public @Nullable String syncStatus() {
    return syncStatus;
  }

  @Override
  public @Nullable Integer syncCounter() {
    return syncCounter;
  }

  @Override
  public @Nullable Integer treeSyncCounter() {
    return treeSyncCounter;
  }

  @Override
  public @Nullable Integer treeErrorCounter() {
    return treeErrorCounter;
  }

  @Override
  public @Nullable String checklistId() {
    return checklistId;
  }

  @Override
  public @Nullable String sectionId() {
    return sectionId;
  }

  @Override
  public @Nullable Integer sectionIndex() {
    return sectionIndex;
  }

  @com.google.gson.annotations.SerializedName("attributes")
  @Override
  public ChecklistSectionItemAttributes attrs() {
    return attrs;
  }

  @Override
  public @Nullable List<String> attachmentsUrnList() {
    return attachmentsUrnList;
  }

  @Override
  public @Nullable Boolean autoGenerateIssue() {
    return autoGenerateIssue;
  }

  @Override
  public @Nullable String templateItemId() {
    return templateItemId;
  }

  @Override
  public @Nullable Boolean photoSyncStatus() {
    return photoSyncStatus;
  }

  @Override
  public @Nullable String inputErrorCode() {
    return inputErrorCode;
  }

  @Override
  public @Nullable String noteErrorCode() {
    return noteErrorCode;
  }

  @Override
  public @Nullable List<String> errorMessages() {
    return errorMessages;
  }

  /**
   * Prints every property in declaration order and shows null for unset ones; with id "a" and all
   * nullable properties unset, the text starts ChecklistSectionItemEntity{id=a, containerId=null,
   * and attrs is printed through its own toString.
   */
  @Override
  public String toString() {
    return "ChecklistSectionItemEntity{"
        + "id=" + id + ", "
        + "containerId=" + containerId + ", "
        + "syncStatus=" + syncStatus + ", "
        + "syncCounter=" + syncCounter + ", "
        + "treeSyncCounter=" + treeSyncCounter + ", "
        + "treeErrorCounter=" + treeErrorCounter + ", "
        + "checklistId=" + checklistId + ", "
        + "sectionId=" + sectionId + ", "
        + "sectionIndex=" + sectionIndex + ", "
        + "attrs=" + attrs + ", "
        + "attachmentsUrnList=" + attachmentsUrnList + ", "
        + "autoGenerateIssue=" + autoGenerateIssue + ", "
        + "templateItemId=" + templateItemId + ", "
        + "photoSyncStatus=" + photoSyncStatus + ", "
        + "inputErrorCode=" + inputErrorCode + ", "
        + "noteErrorCode=" + noteErrorCode + ", "
        + "errorMessages=" + errorMessages
        + "}";
  }

  /**
   * Compares against any ChecklistSectionItemEntity through its accessors, not only this class, so
   * another subclass with the same property values counts as equal.
   */
  @Override
  public boolean equals(Object o) {
    // Identity shortcut that skips the seventeen property comparisons.
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistSectionItemEntity) {
      ChecklistSectionItemEntity that = (ChecklistSectionItemEntity) o;
      // id and attrs are compared with equals directly because the constructor guarantees both are
      // non-null. Every other property matches when both sides are null or when equals holds.
      // Integer and Boolean use boxed equals, so a null counter differs from a counter of 0.
      return (this.id.equals(that.id()))
           && ((this.containerId == null) ? (that.containerId() == null) : this.containerId.equals(that.containerId()))
           && ((this.syncStatus == null) ? (that.syncStatus() == null) : this.syncStatus.equals(that.syncStatus()))
           && ((this.syncCounter == null) ? (that.syncCounter() == null) : this.syncCounter.equals(that.syncCounter()))
           && ((this.treeSyncCounter == null) ? (that.treeSyncCounter() == null) : this.treeSyncCounter.equals(that.treeSyncCounter()))
           && ((this.treeErrorCounter == null) ? (that.treeErrorCounter() == null) : this.treeErrorCounter.equals(that.treeErrorCounter()))
           && ((this.checklistId == null) ? (that.checklistId() == null) : this.checklistId.equals(that.checklistId()))
           && ((this.sectionId == null) ? (that.sectionId() == null) : this.sectionId.equals(that.sectionId()))
           && ((this.sectionIndex == null) ? (that.sectionIndex() == null) : this.sectionIndex.equals(that.sectionIndex()))
           && (this.attrs.equals(that.attrs()))
           && ((this.attachmentsUrnList == null) ? (that.attachmentsUrnList() == null) : this.attachmentsUrnList.equals(that.attachmentsUrnList()))
           && ((this.autoGenerateIssue == null) ? (that.autoGenerateIssue() == null) : this.autoGenerateIssue.equals(that.autoGenerateIssue()))
           && ((this.templateItemId == null) ? (that.templateItemId() == null) : this.templateItemId.equals(that.templateItemId()))
           && ((this.photoSyncStatus == null) ? (that.photoSyncStatus() == null) : this.photoSyncStatus.equals(that.photoSyncStatus()))
           && ((this.inputErrorCode == null) ? (that.inputErrorCode() == null) : this.inputErrorCode.equals(that.inputErrorCode()))
           && ((this.noteErrorCode == null) ? (that.noteErrorCode() == null) : this.noteErrorCode.equals(that.noteErrorCode()))
           && ((this.errorMessages == null) ? (that.errorMessages() == null) : this.errorMessages.equals(that.errorMessages()));
    }
    // Reached for null as well as for unrelated types, because instanceof is false for null.
    return false;
  }

  /**
   * Folds the properties in the same order equals checks them: multiply the running value by
   * 1000003, then XOR in the next hash. Starting from h = 1, the first step gives 1000003, and XOR
   * with 97, the hash of an id "a", gives 999970. Later multiplications overflow int and wrap,
   * which Java defines, so the result stays deterministic.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    // A null property contributes 0 but still takes part in the multiply step, so each property's
    // position keeps shaping the result.
    h ^= (containerId == null) ? 0 : this.containerId.hashCode();
    h *= 1000003;
    h ^= (syncStatus == null) ? 0 : this.syncStatus.hashCode();
    h *= 1000003;
    h ^= (syncCounter == null) ? 0 : this.syncCounter.hashCode();
    h *= 1000003;
    h ^= (treeSyncCounter == null) ? 0 : this.treeSyncCounter.hashCode();
    h *= 1000003;
    h ^= (treeErrorCounter == null) ? 0 : this.treeErrorCounter.hashCode();
    h *= 1000003;
    h ^= (checklistId == null) ? 0 : this.checklistId.hashCode();
    h *= 1000003;
    h ^= (sectionId == null) ? 0 : this.sectionId.hashCode();
    h *= 1000003;
    h ^= (sectionIndex == null) ? 0 : this.sectionIndex.hashCode();
    h *= 1000003;
    h ^= attrs.hashCode();
    h *= 1000003;
    h ^= (attachmentsUrnList == null) ? 0 : this.attachmentsUrnList.hashCode();
    h *= 1000003;
    h ^= (autoGenerateIssue == null) ? 0 : this.autoGenerateIssue.hashCode();
    h *= 1000003;
    h ^= (templateItemId == null) ? 0 : this.templateItemId.hashCode();
    h *= 1000003;
    h ^= (photoSyncStatus == null) ? 0 : this.photoSyncStatus.hashCode();
    h *= 1000003;
    h ^= (inputErrorCode == null) ? 0 : this.inputErrorCode.hashCode();
    h *= 1000003;
    h ^= (noteErrorCode == null) ? 0 : this.noteErrorCode.hashCode();
    h *= 1000003;
    h ^= (errorMessages == null) ? 0 : this.errorMessages.hashCode();
    return h;
  }

  /**
   * Hands this instance to the copying Builder constructor, so the returned builder starts with
   * every current value and its build makes a separate instance.
   */
  @Override
  public ChecklistSectionItemEntity.Builder toBuilder() {
    return new $$$AutoValue_ChecklistSectionItemEntity.Builder(this);
  }

  /**
   * Its fields start null; only setId and setAttrs reject null, and build checks that both were
   * set, so a builder may stay partly filled until then.
   */
  static class Builder extends ChecklistSectionItemEntity.Builder {
    private String id;
    private String containerId;
    private String syncStatus;
    private Integer syncCounter;
    private Integer treeSyncCounter;
    private Integer treeErrorCounter;
    private String checklistId;
    private String sectionId;
    private Integer sectionIndex;
    private ChecklistSectionItemAttributes attrs;
    private List<String> attachmentsUrnList;
    private Boolean autoGenerateIssue;
    private String templateItemId;
    private Boolean photoSyncStatus;
    private String inputErrorCode;
    private String noteErrorCode;
    private List<String> errorMessages;
    Builder() {
    }
    /**
     * Reads each property through the accessors of source, so it can load from any
     * ChecklistSectionItemEntity; the two lists are taken by reference.
     */
    private Builder(ChecklistSectionItemEntity source) {
      this.id = source.id();
      this.containerId = source.containerId();
      this.syncStatus = source.syncStatus();
      this.syncCounter = source.syncCounter();
      this.treeSyncCounter = source.treeSyncCounter();
      this.treeErrorCounter = source.treeErrorCounter();
      this.checklistId = source.checklistId();
      this.sectionId = source.sectionId();
      this.sectionIndex = source.sectionIndex();
      this.attrs = source.attrs();
      this.attachmentsUrnList = source.attachmentsUrnList();
      this.autoGenerateIssue = source.autoGenerateIssue();
      this.templateItemId = source.templateItemId();
      this.photoSyncStatus = source.photoSyncStatus();
      this.inputErrorCode = source.inputErrorCode();
      this.noteErrorCode = source.noteErrorCode();
      this.errorMessages = source.errorMessages();
    }
    /**
     * Fails fast on null, so the missing-id check in build triggers only when setId was never
     * called on a builder made with the empty constructor.
     */
    @Override
    public ChecklistSectionItemEntity.Builder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    /**
     * The nullable setters accept null, which clears a value that toBuilder copied in.
     */
    @Override
    public ChecklistSectionItemEntity.Builder setContainerId(@Nullable String containerId) {
      this.containerId = containerId;
      return this;
    }
    @Override
    public ChecklistSectionItemEntity.Builder setSyncStatus(@Nullable String syncStatus) {
      this.syncStatus = syncStatus;
      return this;
    }
    @Override
    public ChecklistSectionItemEntity.Builder setSyncCounter(@Nullable Integer syncCounter) {
      this.syncCounter = syncCounter;
      return this;
    }
    @Override
    public ChecklistSectionItemEntity.Builder setTreeSyncCounter(@Nullable Integer treeSyncCounter) {
      this.treeSyncCounter = treeSyncCounter;
      return this;
    }
    @Override
    public ChecklistSectionItemEntity.Builder setTreeErrorCounter(@Nullable Integer treeErrorCounter) {
      this.treeErrorCounter = treeErrorCounter;
      return this;
    }
    @Override
    public ChecklistSectionItemEntity.Builder setChecklistId(@Nullable String checklistId) {
      this.checklistId = checklistId;
      return this;
    }
    @Override
    public ChecklistSectionItemEntity.Builder setSectionId(@Nullable String sectionId) {
      this.sectionId = sectionId;
      return this;
    }
    @Override
    public ChecklistSectionItemEntity.Builder setSectionIndex(@Nullable Integer sectionIndex) {
      this.sectionIndex = sectionIndex;
      return this;
    }
    /**
     * Same fail-fast rule as setId.
     */
    @Override
    public ChecklistSectionItemEntity.Builder setAttrs(ChecklistSectionItemAttributes attrs) {
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }
    @Override
    public ChecklistSectionItemEntity.Builder setAttachmentsUrnList(@Nullable List<String> attachmentsUrnList) {
      this.attachmentsUrnList = attachmentsUrnList;
      return this;
    }
    @Override
    public ChecklistSectionItemEntity.Builder setAutoGenerateIssue(@Nullable Boolean autoGenerateIssue) {
      this.autoGenerateIssue = autoGenerateIssue;
      return this;
    }
    @Override
    public ChecklistSectionItemEntity.Builder setTemplateItemId(@Nullable String templateItemId) {
      this.templateItemId = templateItemId;
      return this;
    }
    @Override
    public ChecklistSectionItemEntity.Builder setPhotoSyncStatus(@Nullable Boolean photoSyncStatus) {
      this.photoSyncStatus = photoSyncStatus;
      return this;
    }
    @Override
    public ChecklistSectionItemEntity.Builder setInputErrorCode(@Nullable String inputErrorCode) {
      this.inputErrorCode = inputErrorCode;
      return this;
    }
    @Override
    public ChecklistSectionItemEntity.Builder setNoteErrorCode(@Nullable String noteErrorCode) {
      this.noteErrorCode = noteErrorCode;
      return this;
    }
    @Override
    public ChecklistSectionItemEntity.Builder setErrorMessages(@Nullable List<String> errorMessages) {
      this.errorMessages = errorMessages;
      return this;
    }
    /**
     * Checks both required properties before constructing, so the constructor's
     * NullPointerException never fires from this path.
     */
    @Override
    public ChecklistSectionItemEntity build() {
      if (this.id == null
          || this.attrs == null) {
        // Collects every missing name, each with a leading space; a fresh Builder with neither
        // property set throws "Missing required properties: id attrs".
        StringBuilder missing = new StringBuilder();
        if (this.id == null) {
          missing.append(" id");
        }
        if (this.attrs == null) {
          missing.append(" attrs");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passes the builder fields in the constructor's positional order; the builder stays usable,
      // so calling build again without changes yields another, equal instance.
      return new AutoValue_ChecklistSectionItemEntity(
          this.id,
          this.containerId,
          this.syncStatus,
          this.syncCounter,
          this.treeSyncCounter,
          this.treeErrorCounter,
          this.checklistId,
          this.sectionId,
          this.sectionIndex,
          this.attrs,
          this.attachmentsUrnList,
          this.autoGenerateIssue,
          this.templateItemId,
          this.photoSyncStatus,
          this.inputErrorCode,
          this.noteErrorCode,
          this.errorMessages);
    }
  }

}
