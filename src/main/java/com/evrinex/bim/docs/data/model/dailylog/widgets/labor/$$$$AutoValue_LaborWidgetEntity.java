/*
 * Immutable labor widget record with a required id and attrs and four optional fields:
 * containerId, dailyLogId, syncStatus and syncCounter. The nested Builder makes instances, either
 * starting empty or seeded from an existing value by toBuilder, then changed with setters and
 * finished by build, which checks the required fields. id and attrs are guarded twice: their
 * setters reject null at once, and build reports any still unset. equals and hashCode cover all
 * six fields, with null-safe handling for the optional ones.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_LaborWidgetEntity extends LaborWidgetEntity {

  private final String id;
  private final @Nullable String containerId;
  private final @Nullable String dailyLogId;
  private final @Nullable String syncStatus;
  private final @Nullable Integer syncCounter;
  private final LaborWidgetAttributes attrs;

  /**
   * The constructor itself throws NullPointerException on a null id or attrs, checked in that
   * order, while the optional fields are stored as given.
   */
  $$$$AutoValue_LaborWidgetEntity(
      String id,
      @Nullable String containerId,
      @Nullable String dailyLogId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      LaborWidgetAttributes attrs) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.containerId = containerId;
    this.dailyLogId = dailyLogId;
    this.syncStatus = syncStatus;
    this.syncCounter = syncCounter;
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
  public String dailyLogId() {
    return dailyLogId;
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

  @Override
  public LaborWidgetAttributes attrs() {
    return attrs;
  }

  @Override
  public String toString() {
    return "LaborWidgetEntity{"
        + "id=" + id + ", "
        + "containerId=" + containerId + ", "
        + "dailyLogId=" + dailyLogId + ", "
        + "syncStatus=" + syncStatus + ", "
        + "syncCounter=" + syncCounter + ", "
        + "attrs=" + attrs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LaborWidgetEntity) {
      LaborWidgetEntity that = (LaborWidgetEntity) o;
      // id and attrs are compared directly since they are never null; the four optional fields use
      // a null-safe check where null matches only null.
      return (this.id.equals(that.id()))
          && ((this.containerId == null) ? (that.containerId() == null) : this.containerId.equals(that.containerId()))
          && ((this.dailyLogId == null) ? (that.dailyLogId() == null) : this.dailyLogId.equals(that.dailyLogId()))
          && ((this.syncStatus == null) ? (that.syncStatus() == null) : this.syncStatus.equals(that.syncStatus()))
          && ((this.syncCounter == null) ? (that.syncCounter() == null) : this.syncCounter.equals(that.syncCounter()))
          && (this.attrs.equals(that.attrs()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (containerId == null) ? 0 : containerId.hashCode();
    h *= 1000003;
    h ^= (dailyLogId == null) ? 0 : dailyLogId.hashCode();
    h *= 1000003;
    h ^= (syncStatus == null) ? 0 : syncStatus.hashCode();
    h *= 1000003;
    h ^= (syncCounter == null) ? 0 : syncCounter.hashCode();
    h *= 1000003;
    h ^= attrs.hashCode();
    return h;
  }

  /**
   * Returns a new mutable Builder holding this value's six fields; changing it leaves this
   * instance untouched, since build creates a new object.
   */
  @Override
  public LaborWidgetEntity.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Fields start as null and are filled by the setters or the copy constructor; nothing here is
   * synchronized.
   */
  static class Builder extends LaborWidgetEntity.Builder {
    private String id;
    private String containerId;
    private String dailyLogId;
    private String syncStatus;
    private Integer syncCounter;
    private LaborWidgetAttributes attrs;

    Builder() {
    }

    /**
     * Copies each field reference from source, so an untouched builder rebuilds a value equal to
     * source.
     */
    private Builder(LaborWidgetEntity source) {
      this.id = source.id();
      this.containerId = source.containerId();
      this.dailyLogId = source.dailyLogId();
      this.syncStatus = source.syncStatus();
      this.syncCounter = source.syncCounter();
      this.attrs = source.attrs();
    }

    @Override
    public LaborWidgetEntity.Builder setAttrs(LaborWidgetAttributes attrs) {
      // Rejects null at set time, so setAttrs(null) fails at this call rather than at build.
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }

    @Override
    public LaborWidgetEntity.Builder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    /**
     * Optional fields accept null, which clears a value copied in by toBuilder.
     */
    @Override
    public LaborWidgetEntity.Builder setContainerId(@Nullable String containerId) {
      this.containerId = containerId;
      return this;
    }

    @Override
    public LaborWidgetEntity.Builder setDailyLogId(@Nullable String dailyLogId) {
      this.dailyLogId = dailyLogId;
      return this;
    }

    @Override
    public LaborWidgetEntity.Builder setSyncStatus(@Nullable String syncStatus) {
      this.syncStatus = syncStatus;
      return this;
    }

    @Override
    public LaborWidgetEntity.Builder setSyncCounter(@Nullable Integer syncCounter) {
      this.syncCounter = syncCounter;
      return this;
    }

    @Override
    public LaborWidgetEntity build() {
      // Collects every missing required name before throwing, e.g. with neither set the message is
      // "Missing required properties: id attrs".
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
      return new AutoValue_LaborWidgetEntity(
          this.id,
          this.containerId,
          this.dailyLogId,
          this.syncStatus,
          this.syncCounter,
          this.attrs);
    }
  }

}
