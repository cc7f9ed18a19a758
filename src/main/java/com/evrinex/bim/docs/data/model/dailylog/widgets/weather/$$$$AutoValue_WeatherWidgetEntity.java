/*
 * Holds a weather widget entity as an immutable object with a required id and attribute set and
 * four optional fields. The constructor and the Builder both reject a null id or attrs, which lets
 * equals and hashCode use those two fields without null guards. The Builder is filled by setters
 * or copied through toBuilder(); its build() checks both required values and passes everything to
 * AutoValue_WeatherWidgetEntity.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_WeatherWidgetEntity extends WeatherWidgetEntity {

  private final String id;

  @Nullable
  private final String containerId;

  @Nullable
  private final String dailyLogId;

  /**
   * Stored as a String; nothing here restricts which values it holds.
   */
  @Nullable
  private final String syncStatus;

  @Nullable
  private final Integer syncCounter;

  private final WeatherWidgetAttributes attrs;

  $$$$AutoValue_WeatherWidgetEntity(String id,
      @Nullable String containerId,
      @Nullable String dailyLogId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter, WeatherWidgetAttributes attrs) {
    // Rejects a missing id at construction with NullPointerException "Null id", so no instance can
    // hold a null id; attrs gets the same check below.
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

  /**
   * Gson uses the JSON key "extra_container_id" for this property instead of its accessor name.
   */
  @Nullable
  @com.google.gson.annotations.SerializedName("extra_container_id")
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

  /**
   * Serialized under the JSON key "attributes", the same key the note entity uses for its attrs.
   */
  @com.google.gson.annotations.SerializedName("attributes")
  @Override
  public WeatherWidgetAttributes attrs() {
    return attrs;
  }

  @Override
  public String toString() {
    return "WeatherWidgetEntity{"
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
    if (o instanceof WeatherWidgetEntity) {
      WeatherWidgetEntity that = (WeatherWidgetEntity) o;
      // id and attrs are dereferenced without null checks because the constructor guarantees both;
      // the nullable fields match when both are null or equal. As in the attributes class, any
      // WeatherWidgetEntity implementation is accepted.
      return this.id.equals(that.id())
          && ((this.containerId == null) ? (that.containerId() == null) : this.containerId.equals(that.containerId()))
          && ((this.dailyLogId == null) ? (that.dailyLogId() == null) : this.dailyLogId.equals(that.dailyLogId()))
          && ((this.syncStatus == null) ? (that.syncStatus() == null) : this.syncStatus.equals(that.syncStatus()))
          && ((this.syncCounter == null) ? (that.syncCounter() == null) : this.syncCounter.equals(that.syncCounter()))
          && this.attrs.equals(that.attrs());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in equals order with the 1000003 multiply-and-XOR scheme; attrs contributes
    // its own field-by-field hash, so equal attribute values give equal entity hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.id.hashCode();
    h$ *= 1000003;
    h$ ^= (this.containerId == null) ? 0 : this.containerId.hashCode();
    h$ *= 1000003;
    h$ ^= (this.dailyLogId == null) ? 0 : this.dailyLogId.hashCode();
    h$ *= 1000003;
    h$ ^= (this.syncStatus == null) ? 0 : this.syncStatus.hashCode();
    h$ *= 1000003;
    h$ ^= (this.syncCounter == null) ? 0 : this.syncCounter.hashCode();
    h$ *= 1000003;
    h$ ^= this.attrs.hashCode();
    return h$;
  }

  @Override
  public WeatherWidgetEntity.Builder toBuilder() {
    return new $$$$AutoValue_WeatherWidgetEntity.Builder(this);
  }

  static class Builder extends WeatherWidgetEntity.Builder {
    private String id;
    private String containerId;
    private String dailyLogId;
    private String syncStatus;
    private Integer syncCounter;
    private WeatherWidgetAttributes attrs;
    Builder() {
    }
    /**
     * Copies all six values, so a Builder from toBuilder() can build at once without setting
     * anything.
     */
    private Builder(WeatherWidgetEntity source) {
      this.id = source.id();
      this.containerId = source.containerId();
      this.dailyLogId = source.dailyLogId();
      this.syncStatus = source.syncStatus();
      this.syncCounter = source.syncCounter();
      this.attrs = source.attrs();
    }
    /**
     * Rejects null immediately, before build(), so the error surfaces at the call that passed it.
     */
    @Override
    public WeatherWidgetEntity.Builder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    /**
     * The optional setters accept null, which clears a value copied from an existing entity.
     */
    @Override
    public WeatherWidgetEntity.Builder setContainerId(@Nullable String containerId) {
      this.containerId = containerId;
      return this;
    }
    @Override
    public WeatherWidgetEntity.Builder setDailyLogId(@Nullable String dailyLogId) {
      this.dailyLogId = dailyLogId;
      return this;
    }
    @Override
    public WeatherWidgetEntity.Builder setSyncStatus(@Nullable String syncStatus) {
      this.syncStatus = syncStatus;
      return this;
    }
    @Override
    public WeatherWidgetEntity.Builder setSyncCounter(@Nullable Integer syncCounter) {
      this.syncCounter = syncCounter;
      return this;
    }
    @Override
    public WeatherWidgetEntity.Builder setAttrs(WeatherWidgetAttributes attrs) {
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }
    /**
     * A null reference means the required field was never set, so no separate flag is needed; a
     * Builder given only setId("w1") throws IllegalStateException with "Missing required
     * properties: attrs", and an empty one lists both as " id attrs".
     */
    @Override
    public WeatherWidgetEntity build() {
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
      return new AutoValue_WeatherWidgetEntity(
          this.id,
          this.containerId,
          this.dailyLogId,
          this.syncStatus,
          this.syncCounter,
          this.attrs);
    }
  }

}
