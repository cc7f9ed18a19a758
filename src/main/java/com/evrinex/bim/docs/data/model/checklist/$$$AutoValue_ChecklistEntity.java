/*
 * Holds one checklist record as an immutable value with eleven properties, of which only id and
 * attrs are required; both constructor and Builder reject a null for either. Gson field names come
 * from the SerializedName annotations on the accessors, which map containerId, syncStatus and
 * attrs to different JSON keys. equals and hashCode cover the same eleven fields in the same
 * order, so equal instances always hash alike. toBuilder seeds a Builder with every current value,
 * so a caller can change one field and build a new instance while the original stays unchanged.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.response.ChecklistRelationships;

import java.util.Map;
import java.util.Set;

/**
 * Abstract: build() returns AutoValue_ChecklistEntity, a subclass of this class, not this type
 * itself.
 */
abstract class $$$AutoValue_ChecklistEntity extends ChecklistEntity {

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

  private final ChecklistAttributes attrs;

  @Nullable
  private final ChecklistMeta meta;

  @Nullable
  private final ChecklistRelationships relationships;

  /**
   * Stored by reference, not copied, and used in equals and hashCode, so mutating the map after
   * construction changes the instance's hash and can strand it in a HashSet or HashMap.
   */
  @Nullable
  private final Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees;

  @Nullable
  private final Integer errorType;

  $$$AutoValue_ChecklistEntity(
      String id,
      @Nullable String containerId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      @Nullable Integer treeSyncCounter,
      @Nullable Integer treeErrorCounter,
      ChecklistAttributes attrs,
      @Nullable ChecklistMeta meta,
      @Nullable ChecklistRelationships relationships,
      @Nullable Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees,
      @Nullable Integer errorType) {
    // Required fields are checked in the constructor as well as in the Builder; a null id or attrs
    // throws before the object can be used.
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
    this.meta = meta;
    this.relationships = relationships;
    this.delimiterSeparatedChecklistAndSectionAssignees = delimiterSeparatedChecklistAndSectionAssignees;
    this.errorType = errorType;
  }

  @Override
  public String id() {
    return id;
  }

  /**
   * Serialized by Gson under the key extra_container_id rather than containerId.
   */
  @com.google.gson.annotations.SerializedName("extra_container_id")
  @Nullable
  @Override
  public String containerId() {
    return containerId;
  }

  @com.google.gson.annotations.SerializedName("extra_sync_status")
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

  /**
   * The JSON key is attributes, while the Java property is attrs.
   */
  @com.google.gson.annotations.SerializedName("attributes")
  @Override
  public ChecklistAttributes attrs() {
    return attrs;
  }

  @Nullable
  @Override
  public ChecklistMeta meta() {
    return meta;
  }

  @Nullable
  @Override
  public ChecklistRelationships relationships() {
    return relationships;
  }

  @Nullable
  @Override
  public Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees() {
    return delimiterSeparatedChecklistAndSectionAssignees;
  }

  @Nullable
  @Override
  public Integer errorType() {
    return errorType;
  }

  @Override
  public String toString() {
    // Nested objects and the map print through their own toString, and unset nullable fields print
    // as null.
    return "ChecklistEntity{"
        + "id=" + id + ", "
        + "containerId=" + containerId + ", "
        + "syncStatus=" + syncStatus + ", "
        + "syncCounter=" + syncCounter + ", "
        + "treeSyncCounter=" + treeSyncCounter + ", "
        + "treeErrorCounter=" + treeErrorCounter + ", "
        + "attrs=" + attrs + ", "
        + "meta=" + meta + ", "
        + "relationships=" + relationships + ", "
        + "delimiterSeparatedChecklistAndSectionAssignees=" + delimiterSeparatedChecklistAndSectionAssignees + ", "
        + "errorType=" + errorType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ChecklistEntity, not only this class, and reads the other side through its
    // accessors, so subclasses with the same values compare equal.
    if (o instanceof ChecklistEntity) {
      ChecklistEntity that = (ChecklistEntity) o;
      // Nullable fields match when both are null; id and attrs are compared directly because
      // neither can be null here.
      return (this.id.equals(that.id()))
           && ((this.containerId == null) ? (that.containerId() == null) : this.containerId.equals(that.containerId()))
           && ((this.syncStatus == null) ? (that.syncStatus() == null) : this.syncStatus.equals(that.syncStatus()))
           && ((this.syncCounter == null) ? (that.syncCounter() == null) : this.syncCounter.equals(that.syncCounter()))
           && ((this.treeSyncCounter == null) ? (that.treeSyncCounter() == null) : this.treeSyncCounter.equals(that.treeSyncCounter()))
           && ((this.treeErrorCounter == null) ? (that.treeErrorCounter() == null) : this.treeErrorCounter.equals(that.treeErrorCounter()))
           && (this.attrs.equals(that.attrs()))
           && ((this.meta == null) ? (that.meta() == null) : this.meta.equals(that.meta()))
           && ((this.relationships == null) ? (that.relationships() == null) : this.relationships.equals(that.relationships()))
           && ((this.delimiterSeparatedChecklistAndSectionAssignees == null) ? (that.delimiterSeparatedChecklistAndSectionAssignees() == null) : this.delimiterSeparatedChecklistAndSectionAssignees.equals(that.delimiterSeparatedChecklistAndSectionAssignees()))
           && ((this.errorType == null) ? (that.errorType() == null) : this.errorType.equals(that.errorType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash, with 0
    // for null; for example, an id hashing to 7 turns 1000003 into 1000003 ^ 7 = 1000004. Overflow
    // wraps silently in int arithmetic.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id.hashCode());
    h$ *= 1000003;
    h$ ^= ((containerId == null) ? 0 : this.containerId.hashCode());
    h$ *= 1000003;
    h$ ^= ((syncStatus == null) ? 0 : this.syncStatus.hashCode());
    h$ *= 1000003;
    h$ ^= ((syncCounter == null) ? 0 : this.syncCounter.hashCode());
    h$ *= 1000003;
    h$ ^= ((treeSyncCounter == null) ? 0 : this.treeSyncCounter.hashCode());
    h$ *= 1000003;
    h$ ^= ((treeErrorCounter == null) ? 0 : this.treeErrorCounter.hashCode());
    h$ *= 1000003;
    h$ ^= (attrs.hashCode());
    h$ *= 1000003;
    h$ ^= ((meta == null) ? 0 : this.meta.hashCode());
    h$ *= 1000003;
    h$ ^= ((relationships == null) ? 0 : this.relationships.hashCode());
    h$ *= 1000003;
    h$ ^= ((delimiterSeparatedChecklistAndSectionAssignees == null) ? 0 : this.delimiterSeparatedChecklistAndSectionAssignees.hashCode());
    h$ *= 1000003;
    h$ ^= ((errorType == null) ? 0 : this.errorType.hashCode());
    return h$;
  }

  @Override
  public ChecklistEntity.Builder toBuilder() {
    // Returns a fresh Builder each time, so edits to it never affect this instance.
    return new $$$AutoValue_ChecklistEntity.Builder(this);
  }

  /**
   * Mutable staging area whose fields start as null; every setter returns this so calls can be
   * chained before build().
   */
  static class Builder extends ChecklistEntity.Builder {
    private String id;
    private String containerId;
    private String syncStatus;
    private Integer syncCounter;
    private Integer treeSyncCounter;
    private Integer treeErrorCounter;
    private ChecklistAttributes attrs;
    private ChecklistMeta meta;
    private ChecklistRelationships relationships;
    private Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees;
    private Integer errorType;
    Builder() {
    }
    /**
     * Reads the source through its accessors, so it can copy any ChecklistEntity implementation.
     */
    private Builder(ChecklistEntity source) {
      this.id = source.id();
      this.containerId = source.containerId();
      this.syncStatus = source.syncStatus();
      this.syncCounter = source.syncCounter();
      this.treeSyncCounter = source.treeSyncCounter();
      this.treeErrorCounter = source.treeErrorCounter();
      this.attrs = source.attrs();
      this.meta = source.meta();
      this.relationships = source.relationships();
      this.delimiterSeparatedChecklistAndSectionAssignees = source.delimiterSeparatedChecklistAndSectionAssignees();
      this.errorType = source.errorType();
    }
    @Override
    public ChecklistEntity.Builder setId(String id) {
      // Rejects null at once, as setAttrs does; every other setter accepts null.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public ChecklistEntity.Builder setContainerId(@Nullable String containerId) {
      this.containerId = containerId;
      return this;
    }
    @Override
    public ChecklistEntity.Builder setSyncStatus(@Nullable String syncStatus) {
      this.syncStatus = syncStatus;
      return this;
    }
    @Override
    public ChecklistEntity.Builder setSyncCounter(@Nullable Integer syncCounter) {
      this.syncCounter = syncCounter;
      return this;
    }
    @Override
    public ChecklistEntity.Builder setTreeSyncCounter(@Nullable Integer treeSyncCounter) {
      this.treeSyncCounter = treeSyncCounter;
      return this;
    }
    @Override
    public ChecklistEntity.Builder setTreeErrorCounter(@Nullable Integer treeErrorCounter) {
      this.treeErrorCounter = treeErrorCounter;
      return this;
    }
    @Override
    public ChecklistEntity.Builder setAttrs(ChecklistAttributes attrs) {
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }
    @Override
    public ChecklistEntity.Builder setMeta(ChecklistMeta meta) {
      this.meta = meta;
      return this;
    }
    @Override
    public ChecklistEntity.Builder setRelationships(ChecklistRelationships relationships) {
      this.relationships = relationships;
      return this;
    }
    @Override
    public ChecklistEntity.Builder setDelimiterSeparatedChecklistAndSectionAssignees(Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees) {
      this.delimiterSeparatedChecklistAndSectionAssignees = delimiterSeparatedChecklistAndSectionAssignees;
      return this;
    }
    @Override
    public ChecklistEntity.Builder setErrorType(Integer errorType) {
      this.errorType = errorType;
      return this;
    }
    @Override
    public ChecklistEntity build() {
      // Collects every missing required property before throwing; with neither set, the message is
      // "Missing required properties: id attrs".
      if (id == null || attrs == null) {
        StringBuilder missing = new StringBuilder();
        if (id == null) {
          missing.append(" id");
        }
        if (attrs == null) {
          missing.append(" attrs");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Builder keeps its values after building, so calling build() again yields an equal
      // instance that shares the same map reference.
      return new AutoValue_ChecklistEntity(
          this.id,
          this.containerId,
          this.syncStatus,
          this.syncCounter,
          this.treeSyncCounter,
          this.treeErrorCounter,
          this.attrs,
          this.meta,
          this.relationships,
          this.delimiterSeparatedChecklistAndSectionAssignees,
          this.errorType);
    }
  }

}
