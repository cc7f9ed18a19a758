/*
 * Holds one checklist item attachment record as an immutable value. Its thirteen properties are
 * fixed in the constructor, read through accessor overrides, and compared, hashed and printed
 * field by field. Six properties (id, attrs, checklistId, itemId, isRemoved, deletionStatus) must
 * be non-null, and the other seven may be null. The nested Builder collects values one setter at a
 * time, either empty or seeded from an existing entity by toBuilder. Its build method checks the
 * six required values before passing all thirteen to AutoValue_ChecklistItemAttachmentEntity.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;
import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Package-private and abstract, so code outside this package reaches these values only through the
 * ChecklistItemAttachmentEntity type.
 */
abstract class $$$$AutoValue_ChecklistItemAttachmentEntity extends ChecklistItemAttachmentEntity {

  /**
   * Required: the constructor rejects null, so an instance never holds a null id.
   */
  private final String id;

  @Nullable
  private final String containerId;

  @Nullable
  private final String syncStatus;

  /**
   * The three counters are boxed Integer so that null stays distinct from 0 in equals and
   * hashCode.
   */
  @Nullable
  private final Integer syncCounter;

  @Nullable
  private final Integer treeSyncCounter;

  @Nullable
  private final Integer treeErrorCounter;

  private final ChecklistItemAttachmentAttributes attrs;

  private final String checklistId;

  private final String itemId;

  /**
   * Boxed but required, unlike isDocument, so callers can unbox it without a null check.
   */
  private final Boolean isRemoved;

  private final String deletionStatus;

  @Nullable
  private final String tmpLocalId;

  @Nullable
  private final Boolean isDocument;

  /**
   * Checks the required arguments in parameter order and throws NullPointerException at the first
   * null one. For example, with both id and attrs null, the message is "Null id". Nullable
   * arguments are stored exactly as passed.
   */
  $$$$AutoValue_ChecklistItemAttachmentEntity(
      String id,
      @Nullable String containerId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      @Nullable Integer treeSyncCounter,
      @Nullable Integer treeErrorCounter,
      ChecklistItemAttachmentAttributes attrs,
      String checklistId,
      String itemId,
      Boolean isRemoved,
      String deletionStatus,
      @Nullable String tmpLocalId,
      @Nullable Boolean isDocument) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.containerId = containerId;
    this.syncStatus = syncStatus;
    this.syncCounter = syncCounter;
    this.treeSyncCounter = treeSyncCounter;
    this.treeErrorCounter = treeErrorCounter;
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
    if (checklistId == null) {
      throw new NullPointerException("Null checklistId");
    }
    this.checklistId = checklistId;
    if (itemId == null) {
      throw new NullPointerException("Null itemId");
    }
    this.itemId = itemId;
    if (isRemoved == null) {
      throw new NullPointerException("Null isRemoved");
    }
    this.isRemoved = isRemoved;
    if (deletionStatus == null) {
      throw new NullPointerException("Null deletionStatus");
    }
    this.deletionStatus = deletionStatus;
    this.tmpLocalId = tmpLocalId;
    this.isDocument = isDocument;
  }

  @Override
  public String id() {
    return id;
  }

  @Nullable
  @ColumnName("extra_container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @Nullable
  @ColumnName("extra_sync_status")
  @Override
  public String syncStatus() {
    return syncStatus;
  }

  @Nullable
  @Override
  public Integer syncCounter() {
    return syncCounter;
  }

  @Nullable
  @Override
  public Integer treeSyncCounter() {
    return treeSyncCounter;
  }

  @Nullable
  @Override
  public Integer treeErrorCounter() {
    return treeErrorCounter;
  }

  @ColumnName("attributes")
  @Override
  public ChecklistItemAttachmentAttributes attrs() {
    return attrs;
  }

  @Override
  public String checklistId() {
    return checklistId;
  }

  @Override
  public String itemId() {
    return itemId;
  }

  @Override
  public Boolean isRemoved() {
    return isRemoved;
  }

  @Override
  public String deletionStatus() {
    return deletionStatus;
  }

  @Nullable
  @Override
  public String tmpLocalId() {
    return tmpLocalId;
  }

  @Nullable
  @Override
  public Boolean isDocument() {
    return isDocument;
  }

  /**
   * Prints every field, with nulls as the text null, under the name ChecklistItemAttachmentEntity
   * rather than the runtime class name.
   */
  @Override
  public String toString() {
    return "ChecklistItemAttachmentEntity{"
        + "id=" + id + ", "
        + "containerId=" + containerId + ", "
        + "syncStatus=" + syncStatus + ", "
        + "syncCounter=" + syncCounter + ", "
        + "treeSyncCounter=" + treeSyncCounter + ", "
        + "treeErrorCounter=" + treeErrorCounter + ", "
        + "attrs=" + attrs + ", "
        + "checklistId=" + checklistId + ", "
        + "itemId=" + itemId + ", "
        + "isRemoved=" + isRemoved + ", "
        + "deletionStatus=" + deletionStatus + ", "
        + "tmpLocalId=" + tmpLocalId + ", "
        + "isDocument=" + isDocument
        + "}";
  }

  /**
   * Accepts any ChecklistItemAttachmentEntity and reads the other side through its accessors, so
   * another implementation holding the same thirteen values also compares equal. Required fields
   * are compared directly. Nullable fields match only when both are null or both are equal, so a
   * null syncCounter never equals a syncCounter of 0.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistItemAttachmentEntity) {
      ChecklistItemAttachmentEntity that = (ChecklistItemAttachmentEntity) o;
      return (this.id.equals(that.id()))
           && (this.containerId == null ? that.containerId() == null
                : this.containerId.equals(that.containerId()))
           && (this.syncStatus == null ? that.syncStatus() == null
                : this.syncStatus.equals(that.syncStatus()))
           && (this.syncCounter == null ? that.syncCounter() == null
                : this.syncCounter.equals(that.syncCounter()))
           && (this.treeSyncCounter == null ? that.treeSyncCounter() == null
                : this.treeSyncCounter.equals(that.treeSyncCounter()))
           && (this.treeErrorCounter == null ? that.treeErrorCounter() == null
                : this.treeErrorCounter.equals(that.treeErrorCounter()))
           && (this.attrs.equals(that.attrs()))
           && (this.checklistId.equals(that.checklistId()))
           && (this.itemId.equals(that.itemId()))
           && (this.isRemoved.equals(that.isRemoved()))
           && (this.deletionStatus.equals(that.deletionStatus()))
           && (this.tmpLocalId == null ? that.tmpLocalId() == null
                : this.tmpLocalId.equals(that.tmpLocalId()))
           && (this.isDocument == null ? that.isDocument() == null
                : this.isDocument.equals(that.isDocument()));
    }
    return false;
  }

  /**
   * Folds the fields in declaration order: multiply the running value by 1000003 (int overflow
   * wraps), then XOR in the field's hash, using 0 for a null field. Starting from 1, the first
   * step gives 1000003 XOR id.hashCode(). Two equal instances of this class use the same fields in
   * the same order, so they hash alike.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= (containerId == null) ? 0 : containerId.hashCode();
    h$ *= 1000003;
    h$ ^= (syncStatus == null) ? 0 : syncStatus.hashCode();
    h$ *= 1000003;
    h$ ^= (syncCounter == null) ? 0 : syncCounter.hashCode();
    h$ *= 1000003;
    h$ ^= (treeSyncCounter == null) ? 0 : treeSyncCounter.hashCode();
    h$ *= 1000003;
    h$ ^= (treeErrorCounter == null) ? 0 : treeErrorCounter.hashCode();
    h$ *= 1000003;
    h$ ^= attrs.hashCode();
    h$ *= 1000003;
    h$ ^= checklistId.hashCode();
    h$ *= 1000003;
    h$ ^= itemId.hashCode();
    h$ *= 1000003;
    h$ ^= isRemoved.hashCode();
    h$ *= 1000003;
    h$ ^= deletionStatus.hashCode();
    h$ *= 1000003;
    h$ ^= (tmpLocalId == null) ? 0 : tmpLocalId.hashCode();
    h$ *= 1000003;
    h$ ^= (isDocument == null) ? 0 : isDocument.hashCode();
    return h$;
  }

  /**
   * The returned builder is pre-filled with this entity's values; changing it leaves this instance
   * untouched, and its build call makes a new entity.
   */
  @Override
  public ChecklistItemAttachmentEntity.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Mutable counterpart of the entity: it keeps all thirteen values in plain fields until a setter
   * or build checks them.
   */
  static class Builder extends ChecklistItemAttachmentEntity.Builder {
    private String id;
    private String containerId;
    private String syncStatus;
    private Integer syncCounter;
    private Integer treeSyncCounter;
    private Integer treeErrorCounter;
    private ChecklistItemAttachmentAttributes attrs;
    private String checklistId;
    private String itemId;
    private Boolean isRemoved;
    private String deletionStatus;
    private String tmpLocalId;
    private Boolean isDocument;
    /**
     * Starts with every property null, so all six required setters must be called before build
     * succeeds.
     */
    Builder() {
    }
    /**
     * Reads each value through source's accessors, so any ChecklistItemAttachmentEntity
     * implementation can seed it; attrs refers to the same object that source holds.
     */
    private Builder(ChecklistItemAttachmentEntity source) {
      this.id = source.id();
      this.containerId = source.containerId();
      this.syncStatus = source.syncStatus();
      this.syncCounter = source.syncCounter();
      this.treeSyncCounter = source.treeSyncCounter();
      this.treeErrorCounter = source.treeErrorCounter();
      this.attrs = source.attrs();
      this.checklistId = source.checklistId();
      this.itemId = source.itemId();
      this.isRemoved = source.isRemoved();
      this.deletionStatus = source.deletionStatus();
      this.tmpLocalId = source.tmpLocalId();
      this.isDocument = source.isDocument();
    }
    @Override
    public ChecklistItemAttachmentEntity.Builder setId(String id) {
      // Required setters fail at once with NullPointerException instead of waiting for build;
      // optional setters such as setContainerId accept null to clear a value.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public ChecklistItemAttachmentEntity.Builder setContainerId(@Nullable String containerId) {
      this.containerId = containerId;
      return this;
    }
    @Override
    public ChecklistItemAttachmentEntity.Builder setSyncStatus(@Nullable String syncStatus) {
      this.syncStatus = syncStatus;
      return this;
    }
    @Override
    public ChecklistItemAttachmentEntity.Builder setSyncCounter(@Nullable Integer syncCounter) {
      this.syncCounter = syncCounter;
      return this;
    }
    @Override
    public ChecklistItemAttachmentEntity.Builder setTreeSyncCounter(@Nullable Integer treeSyncCounter) {
      this.treeSyncCounter = treeSyncCounter;
      return this;
    }
    @Override
    public ChecklistItemAttachmentEntity.Builder setTreeErrorCounter(@Nullable Integer treeErrorCounter) {
      this.treeErrorCounter = treeErrorCounter;
      return this;
    }
    @Override
    public ChecklistItemAttachmentEntity.Builder setAttrs(ChecklistItemAttachmentAttributes attrs) {
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }
    @Override
    public ChecklistItemAttachmentEntity.Builder setChecklistId(String checklistId) {
      if (checklistId == null) {
        throw new NullPointerException("Null checklistId");
      }
      this.checklistId = checklistId;
      return this;
    }
    @Override
    public ChecklistItemAttachmentEntity.Builder setItemId(String itemId) {
      if (itemId == null) {
        throw new NullPointerException("Null itemId");
      }
      this.itemId = itemId;
      return this;
    }
    @Override
    public ChecklistItemAttachmentEntity.Builder setIsRemoved(Boolean isRemoved) {
      if (isRemoved == null) {
        throw new NullPointerException("Null isRemoved");
      }
      this.isRemoved = isRemoved;
      return this;
    }
    @Override
    public ChecklistItemAttachmentEntity.Builder setDeletionStatus(String deletionStatus) {
      if (deletionStatus == null) {
        throw new NullPointerException("Null deletionStatus");
      }
      this.deletionStatus = deletionStatus;
      return this;
    }
    @Override
    public ChecklistItemAttachmentEntity.Builder setTmpLocalId(@Nullable String tmpLocalId) {
      this.tmpLocalId = tmpLocalId;
      return this;
    }
    @Override
    public ChecklistItemAttachmentEntity.Builder setIsDocument(@Nullable Boolean isDocument) {
      this.isDocument = isDocument;
      return this;
    }
    /**
     * Reports every missing required property at once, not just the first. Names are appended in
     * declaration order, each with a leading space. For example, a fresh builder given only setId
     * and setAttrs fails with "Missing required properties: checklistId itemId isRemoved
     * deletionStatus".
     */
    @Override
    public ChecklistItemAttachmentEntity build() {
      if (this.id == null
          || this.attrs == null
          || this.checklistId == null
          || this.itemId == null
          || this.isRemoved == null
          || this.deletionStatus == null) {
        StringBuilder missing = new StringBuilder();
        if (this.id == null) {
          missing.append(" id");
        }
        if (this.attrs == null) {
          missing.append(" attrs");
        }
        if (this.checklistId == null) {
          missing.append(" checklistId");
        }
        if (this.itemId == null) {
          missing.append(" itemId");
        }
        if (this.isRemoved == null) {
          missing.append(" isRemoved");
        }
        if (this.deletionStatus == null) {
          missing.append(" deletionStatus");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // All six required values are non-null here, so the constructor's checks pass; optional
      // values go through unchanged, including null.
      return new AutoValue_ChecklistItemAttachmentEntity(
          this.id,
          this.containerId,
          this.syncStatus,
          this.syncCounter,
          this.treeSyncCounter,
          this.treeErrorCounter,
          this.attrs,
          this.checklistId,
          this.itemId,
          this.isRemoved,
          this.deletionStatus,
          this.tmpLocalId,
          this.isDocument);
    }
  }

}
