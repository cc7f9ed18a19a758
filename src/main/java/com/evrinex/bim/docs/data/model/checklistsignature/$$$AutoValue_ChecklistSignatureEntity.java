/*
 * Value type for a stored checklist signature: a required id and attrs, plus an optional container
 * id, sync status and three counters. The constructor and Builder both reject a null id or attrs.
 * equals and hashCode cover every field and treat a null as equal only to null. Builder collects
 * properties in any order, and toBuilder seeds it from an existing instance so a copy can be
 * changed field by field. build checks that both required properties were supplied before it
 * creates AutoValue_ChecklistSignatureEntity.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import androidx.annotation.Nullable;

abstract class $$$AutoValue_ChecklistSignatureEntity extends ChecklistSignatureEntity {

  private final String id;
  private final @Nullable String containerId;
  private final @Nullable String syncStatus;
  private final @Nullable Integer syncCounter;
  private final @Nullable Integer treeSyncCounter;
  private final @Nullable Integer treeErrorCounter;
  private final ChecklistSignatureAttributes attrs;

  $$$AutoValue_ChecklistSignatureEntity(
      String id,
      @Nullable String containerId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      @Nullable Integer treeSyncCounter,
      @Nullable Integer treeErrorCounter,
      ChecklistSignatureAttributes attrs) {
    // id is checked before attrs, so when both are null the exception names id.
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
  }

  @Override
  public String id() {
    return id;
  }

  @Nullable
  @Override
  public String containerId() {
    return containerId;
  }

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

  @Override
  public ChecklistSignatureAttributes attrs() {
    return attrs;
  }

  @Override
  public String toString() {
    return "ChecklistSignatureEntity{"
        + "id=" + id + ", "
        + "containerId=" + containerId + ", "
        + "syncStatus=" + syncStatus + ", "
        + "syncCounter=" + syncCounter + ", "
        + "treeSyncCounter=" + treeSyncCounter + ", "
        + "treeErrorCounter=" + treeErrorCounter + ", "
        + "attrs=" + attrs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistSignatureEntity) {
      ChecklistSignatureEntity that = (ChecklistSignatureEntity) o;
      // id and attrs must be equal outright. Each nullable field matches when both sides are null
      // or when equals agrees. The other side is read through its accessors, so any
      // ChecklistSignatureEntity compares by value.
      return (this.id.equals(that.id()))
          && ((this.containerId == null) ? (that.containerId() == null) : this.containerId.equals(that.containerId()))
          && ((this.syncStatus == null) ? (that.syncStatus() == null) : this.syncStatus.equals(that.syncStatus()))
          && ((this.syncCounter == null) ? (that.syncCounter() == null) : this.syncCounter.equals(that.syncCounter()))
          && ((this.treeSyncCounter == null) ? (that.treeSyncCounter() == null) : this.treeSyncCounter.equals(that.treeSyncCounter()))
          && ((this.treeErrorCounter == null) ? (that.treeErrorCounter() == null) : this.treeErrorCounter.equals(that.treeErrorCounter()))
          && (this.attrs.equals(that.attrs()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seven rounds of multiply-by-1000003 then XOR, one per field in declaration order. A null
    // field XORs in 0, so with only id and attrs set, rounds two to six are plain multiplications.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (containerId == null) ? 0 : containerId.hashCode();
    h *= 1000003;
    h ^= (syncStatus == null) ? 0 : syncStatus.hashCode();
    h *= 1000003;
    h ^= (syncCounter == null) ? 0 : syncCounter.hashCode();
    h *= 1000003;
    h ^= (treeSyncCounter == null) ? 0 : treeSyncCounter.hashCode();
    h *= 1000003;
    h ^= (treeErrorCounter == null) ? 0 : treeErrorCounter.hashCode();
    h *= 1000003;
    h ^= attrs.hashCode();
    return h;
  }

  /**
   * Returns a new Builder holding this instance's values. Changing the builder leaves this object
   * untouched, because its fields are final.
   */
  @Override
  public ChecklistSignatureEntity.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * All fields start null, so a builder made with the no-argument constructor needs setId and
   * setAttrs before build succeeds.
   */
  static class Builder extends ChecklistSignatureEntity.Builder {
    private String id;
    private String containerId;
    private String syncStatus;
    private Integer syncCounter;
    private Integer treeSyncCounter;
    private Integer treeErrorCounter;
    private ChecklistSignatureAttributes attrs;

    Builder() {
    }

    /**
     * Copies every property, nullable ones included, so build on an unchanged copy yields an
     * object equal to source.
     */
    private Builder(ChecklistSignatureEntity source) {
      this.id = source.id();
      this.containerId = source.containerId();
      this.syncStatus = source.syncStatus();
      this.syncCounter = source.syncCounter();
      this.treeSyncCounter = source.treeSyncCounter();
      this.treeErrorCounter = source.treeErrorCounter();
      this.attrs = source.attrs();
    }

    @Override
    public ChecklistSignatureEntity.Builder setAttrs(ChecklistSignatureAttributes attrs) {
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }

    @Override
    public ChecklistSignatureEntity.Builder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public ChecklistSignatureEntity.Builder setContainerId(@Nullable String containerId) {
      this.containerId = containerId;
      return this;
    }

    @Override
    public ChecklistSignatureEntity.Builder setSyncCounter(@Nullable Integer syncCounter) {
      this.syncCounter = syncCounter;
      return this;
    }

    @Override
    public ChecklistSignatureEntity.Builder setTreeErrorCounter(@Nullable Integer treeErrorCounter) {
      this.treeErrorCounter = treeErrorCounter;
      return this;
    }

    @Override
    public ChecklistSignatureEntity.Builder setTreeSyncCounter(@Nullable Integer treeSyncCounter) {
      this.treeSyncCounter = treeSyncCounter;
      return this;
    }

    @Override
    public ChecklistSignatureEntity.Builder setSyncStatus(@Nullable String syncStatus) {
      this.syncStatus = syncStatus;
      return this;
    }

    /**
     * Gathers the names of all unset required properties before failing, so one exception reports
     * every gap. With neither set, the message is "Missing required properties: id attrs".
     */
    @Override
    public ChecklistSignatureEntity build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.attrs == null) {
        missing += " attrs";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Both required values are non-null at this point, so the constructor's own null checks
      // cannot fire.
      return new AutoValue_ChecklistSignatureEntity(
          this.id,
          this.containerId,
          this.syncStatus,
          this.syncCounter,
          this.treeSyncCounter,
          this.treeErrorCounter,
          this.attrs);
    }
  }

}
