/*
 * Holds one checklist section record as an immutable value. The id and a
 * ChecklistSectionAttributes are required, while the container, sync, counter and checklist fields
 * may be null. Column-name annotations map some accessors to stored columns whose names differ
 * from the property names. Equality and hashing cover all eight fields. A nested Builder, reached
 * directly or through toBuilder, collects fields and creates the concrete
 * AutoValue_ChecklistSectionEntity once the required ones are set.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $$$AutoValue_ChecklistSectionEntity extends ChecklistSectionEntity {

  private final String id;

  @Nullable
  private final String containerId;

  @Nullable
  private final String syncStatus;

  @Nullable
  private final Integer syncCounter;

  @Nullable
  private final Integer treeSyncCounter;

  @Nullable
  private final Integer treeErrorCounter;

  @Nullable
  private final String checklistId;

  private final ChecklistSectionAttributes attrs;

  $$$AutoValue_ChecklistSectionEntity(
      String id,
      @Nullable String containerId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      @Nullable Integer treeSyncCounter,
      @Nullable Integer treeErrorCounter,
      @Nullable String checklistId,
      ChecklistSectionAttributes attrs) {
    // Required fields fail fast here, so equals and hashCode can read id and attrs without null
    // checks.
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
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
  }

  @Override
  public String id() {
    return id;
  }

  /**
   * The annotation maps this property to the stored column extra_container_id, and changing it
   * changes which column is read or written.
   */
  @ColumnName(value = "extra_container_id")
  @Nullable
  @Override
  public String containerId() {
    return containerId;
  }

  /**
   * The annotation maps sync status to the column extra_sync_status, not to a column named after
   * the property.
   */
  @ColumnName(value = "extra_sync_status")
  @Nullable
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

  @Nullable
  @Override
  public String checklistId() {
    return checklistId;
  }

  /**
   * Stored under the column attributes, which holds the whole nested attributes object.
   */
  @ColumnName(value = "attributes")
  @Override
  public ChecklistSectionAttributes attrs() {
    return attrs;
  }

  @Override
  public String toString() {
    return "ChecklistSectionEntity{"
        + "id=" + id + ", "
        + "containerId=" + containerId + ", "
        + "syncStatus=" + syncStatus + ", "
        + "syncCounter=" + syncCounter + ", "
        + "treeSyncCounter=" + treeSyncCounter + ", "
        + "treeErrorCounter=" + treeErrorCounter + ", "
        + "checklistId=" + checklistId + ", "
        + "attrs=" + attrs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ChecklistSectionEntity can match, not only this class, because the other side is read
    // through its accessors. Nullable fields match when both sides are null.
    if (o instanceof ChecklistSectionEntity) {
      ChecklistSectionEntity that = (ChecklistSectionEntity) o;
      return (this.id.equals(that.id()))
           && ((this.containerId == null) ? (that.containerId() == null) : this.containerId.equals(that.containerId()))
           && ((this.syncStatus == null) ? (that.syncStatus() == null) : this.syncStatus.equals(that.syncStatus()))
           && ((this.syncCounter == null) ? (that.syncCounter() == null) : this.syncCounter.equals(that.syncCounter()))
           && ((this.treeSyncCounter == null) ? (that.treeSyncCounter() == null) : this.treeSyncCounter.equals(that.treeSyncCounter()))
           && ((this.treeErrorCounter == null) ? (that.treeErrorCounter() == null) : this.treeErrorCounter.equals(that.treeErrorCounter()))
           && ((this.checklistId == null) ? (that.checklistId() == null) : this.checklistId.equals(that.checklistId()))
           && (this.attrs.equals(that.attrs()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, with null
    // counting as 0. For example, an id hashing to 5 gives 1 * 1000003 ^ 5 = 1000006 after the
    // first step, and later multiplications may wrap past the int range.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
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
    h ^= this.attrs.hashCode();
    return h;
  }

  @Override
  public ChecklistSectionEntity.Builder toBuilder() {
    // The returned builder starts with every field copied from this instance, so only the changed
    // properties need setting.
    return new $$$AutoValue_ChecklistSectionEntity.Builder(this);
  }

  /**
   * Fields start null. Setters reject a null id or attrs at once, and build checks them again in
   * case they were never set.
   */
  static class Builder extends ChecklistSectionEntity.Builder {
    private String id;
    private String containerId;
    private String syncStatus;
    private Integer syncCounter;
    private Integer treeSyncCounter;
    private Integer treeErrorCounter;
    private String checklistId;
    private ChecklistSectionAttributes attrs;
    Builder() {
    }
    /**
     * Reads through the source's accessors, so any ChecklistSectionEntity can be copied.
     */
    private Builder(ChecklistSectionEntity source) {
      this.id = source.id();
      this.containerId = source.containerId();
      this.syncStatus = source.syncStatus();
      this.syncCounter = source.syncCounter();
      this.treeSyncCounter = source.treeSyncCounter();
      this.treeErrorCounter = source.treeErrorCounter();
      this.checklistId = source.checklistId();
      this.attrs = source.attrs();
    }
    @Override
    public ChecklistSectionEntity.Builder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public ChecklistSectionEntity.Builder setContainerId(@Nullable String containerId) {
      this.containerId = containerId;
      return this;
    }
    @Override
    public ChecklistSectionEntity.Builder setSyncStatus(@Nullable String syncStatus) {
      this.syncStatus = syncStatus;
      return this;
    }
    @Override
    public ChecklistSectionEntity.Builder setSyncCounter(@Nullable Integer syncCounter) {
      this.syncCounter = syncCounter;
      return this;
    }
    @Override
    public ChecklistSectionEntity.Builder setTreeSyncCounter(@Nullable Integer treeSyncCounter) {
      this.treeSyncCounter = treeSyncCounter;
      return this;
    }
    @Override
    public ChecklistSectionEntity.Builder setTreeErrorCounter(@Nullable Integer treeErrorCounter) {
      this.treeErrorCounter = treeErrorCounter;
      return this;
    }
    @Override
    public ChecklistSectionEntity.Builder setChecklistId(@Nullable String checklistId) {
      this.checklistId = checklistId;
      return this;
    }
    @Override
    public ChecklistSectionEntity.Builder setAttrs(ChecklistSectionAttributes attrs) {
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }
    @Override
    public ChecklistSectionEntity build() {
      // Every missing required property is reported in one exception; with neither set, the
      // message is Missing required properties: id attrs.
      if (this.id == null
          || this.attrs == null) {
        StringBuilder missing = new StringBuilder();
        if (this.id == null) {
          missing.append(" id");
        }
        if (this.attrs == null) {
          missing.append(" attrs");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Each call creates a new instance from the builder's current values, and the builder is not
      // reset afterwards.
      return new AutoValue_ChecklistSectionEntity(
          this.id,
          this.containerId,
          this.syncStatus,
          this.syncCounter,
          this.treeSyncCounter,
          this.treeErrorCounter,
          this.checklistId,
          this.attrs);
    }
  }

}
