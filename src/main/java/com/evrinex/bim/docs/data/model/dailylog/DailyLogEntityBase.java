/*
 * Holds an immutable daily log record: a required id and a required DailyLogAttributes, plus an
 * optional container id, relationships and three sync-related fields. It has the same value
 * behaviour as the attributes class. equals compares field by field against any DailyLogEntity,
 * hashCode matches it, and toString is readable. toBuilder lets a caller copy the record with
 * changes. The nested Builder collects values through setters, and build requires id and attrs,
 * reporting every missing one in a single exception.
 */
package com.evrinex.bim.docs.data.model.dailylog;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogRelationships;

/**
 * Abstract and package-private, so outside code sees instances only as DailyLogEntity.
 */
abstract class DailyLogEntityBase extends DailyLogEntity {
  DailyLogEntityBase(
      String id,
      @Nullable String containerId,
      DailyLogAttributes attrs,
      @Nullable CreateDailyLogRelationships relationships,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      @Nullable Boolean widgetsDownloaded) {
    // id is checked before attrs, and each throws NullPointerException naming its own field before
    // the object can be used.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.containerId = containerId;
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
    this.relationships = relationships;
    this.syncStatus = syncStatus;
    this.syncCounter = syncCounter;
    this.widgetsDownloaded = widgetsDownloaded;
  }

  private final String id;
  @Nullable private final String containerId;
  /**
   * Required. The entity's equality and hash delegate to this nested value's own equals and
   * hashCode, so entities with the same id but different attributes are not equal.
   */
  private final DailyLogAttributes attrs;
  @Nullable private final CreateDailyLogRelationships relationships;
  /**
   * The sync fields use boxed or nullable types, so an absent value stays null and distinct from
   * an empty string, 0 or false.
   */
  @Nullable private final String syncStatus;
  @Nullable private final Integer syncCounter;
  @Nullable private final Boolean widgetsDownloaded;

  @Override
  public String id() {
    return id;
  }

  /**
   * containerId is written under the key extra_container_id and attrs under attributes; the other
   * accessors carry no key annotation.
   */
  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("extra_container_id")
  public String containerId() {
    return containerId;
  }

  @Override
  @com.google.gson.annotations.SerializedName("attributes")
  public DailyLogAttributes attrs() {
    return attrs;
  }

  @Nullable
  @Override
  public CreateDailyLogRelationships relationships() {
    return relationships;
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
  public Boolean widgetsDownloaded() {
    return widgetsDownloaded;
  }

  @Override
  public String toString() {
    return "DailyLogEntity{"
        + "id=" + id + ", "
        + "containerId=" + containerId + ", "
        + "attrs=" + attrs + ", "
        + "relationships=" + relationships + ", "
        + "syncStatus=" + syncStatus + ", "
        + "syncCounter=" + syncCounter + ", "
        + "widgetsDownloaded=" + widgetsDownloaded
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DailyLogEntity) {
      DailyLogEntity that = (DailyLogEntity) o;
      // Boxed fields compare with equals, so a syncCounter of 5 matches another boxed 5 even when
      // they are different Integer objects.
      return (this.id.equals(that.id()))
          && (this.containerId == null ? that.containerId() == null : this.containerId.equals(that.containerId()))
          && (this.attrs.equals(that.attrs()))
          && (this.relationships == null ? that.relationships() == null : this.relationships.equals(that.relationships()))
          && (this.syncStatus == null ? that.syncStatus() == null : this.syncStatus.equals(that.syncStatus()))
          && (this.syncCounter == null ? that.syncCounter() == null : this.syncCounter.equals(that.syncCounter()))
          && (this.widgetsDownloaded == null ? that.widgetsDownloaded() == null : this.widgetsDownloaded.equals(that.widgetsDownloaded()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-and-XOR fold as the attributes class over these seven fields, with 0
    // for each null. Because attrs contributes its own hashCode, entities with equal attribute
    // values get equal hashes, matching equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= (containerId == null) ? 0 : containerId.hashCode();
    h$ *= 1000003;
    h$ ^= attrs.hashCode();
    h$ *= 1000003;
    h$ ^= (relationships == null) ? 0 : relationships.hashCode();
    h$ *= 1000003;
    h$ ^= (syncStatus == null) ? 0 : syncStatus.hashCode();
    h$ *= 1000003;
    h$ ^= (syncCounter == null) ? 0 : syncCounter.hashCode();
    h$ *= 1000003;
    h$ ^= (widgetsDownloaded == null) ? 0 : widgetsDownloaded.hashCode();
    return h$;
  }

  @Override
  public DailyLogEntity.Builder toBuilder() {
    return new DailyLogEntityBase.Builder(this);
  }

  /**
   * Mutable counterpart of the entity; all fields start null, so a Builder made with new Builder()
   * needs setId and setAttrs before build succeeds.
   */
  static class Builder extends DailyLogEntity.Builder {
    private String id;
    private String containerId;
    private DailyLogAttributes attrs;
    private CreateDailyLogRelationships relationships;
    private String syncStatus;
    private Integer syncCounter;
    private Boolean widgetsDownloaded;
    Builder() {
    }
    /**
     * Private and used only by toBuilder; it copies each field through the source's accessors.
     */
    private Builder(DailyLogEntity source) {
      this.id = source.id();
      this.containerId = source.containerId();
      this.attrs = source.attrs();
      this.relationships = source.relationships();
      this.syncStatus = source.syncStatus();
      this.syncCounter = source.syncCounter();
      this.widgetsDownloaded = source.widgetsDownloaded();
    }
    @Override
    public DailyLogEntity.Builder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public DailyLogEntity.Builder setContainerId(@Nullable String containerId) {
      this.containerId = containerId;
      return this;
    }
    @Override
    public DailyLogEntity.Builder setAttrs(DailyLogAttributes attrs) {
      // attrs is rejected here as well as in build, so a null is reported at the setter that
      // received it.
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }
    @Override
    public DailyLogEntity.Builder setRelationships(@Nullable CreateDailyLogRelationships relationships) {
      this.relationships = relationships;
      return this;
    }
    @Override
    public DailyLogEntity.Builder setSyncStatus(@Nullable String syncStatus) {
      this.syncStatus = syncStatus;
      return this;
    }
    @Override
    public DailyLogEntity.Builder setSyncCounter(@Nullable Integer syncCounter) {
      this.syncCounter = syncCounter;
      return this;
    }
    @Override
    public DailyLogEntity.Builder setWidgetsDownloaded(@Nullable Boolean widgetsDownloaded) {
      this.widgetsDownloaded = widgetsDownloaded;
      return this;
    }
    @Override
    public DailyLogEntity build() {
      // Both required fields are checked before throwing, so one exception names every missing
      // field. With neither set, the message is Missing required properties: id attrs; with only
      // attrs missing, it is Missing required properties: attrs.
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
      // Each call builds a fresh instance, so the Builder can keep being changed and reused
      // afterwards.
      return new AutoValue_DailyLogEntity(
          this.id,
          this.containerId,
          this.attrs,
          this.relationships,
          this.syncStatus,
          this.syncCounter,
          this.widgetsDownloaded);
    }
  }

}
