/*
 * Holds the seven properties of an ActionEntity and gives it value semantics: the constructor
 * rejects a null id, actionType, data, priority or status, and equals, hashCode and toString cover
 * all seven properties. The Builder collects properties one at a time, or copies them from an
 * entity through toBuilder. Its build method names every required property that is still unset and
 * then creates an AutoValue_ActionEntity, whose construction runs these null checks once more.
 */
package com.evrinex.bim.docs.data.model.action;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.annotations.SerializedName;

/**
 * Immutable value class; every property but projectId is required.
 */
abstract class $$$AutoValue_ActionEntity extends ActionEntity {

  private final String id;

  private final String actionType;

  private final JsonElementStringWrapper data;

  /**
   * A primitive, so every entity has a timestamp; 0 is an accepted value.
   */
  private final long timestamp;

  private final String priority;

  private final String status;

  /**
   * The only property without a null check, so it is the only one compared null-safely in equals
   * and hashCode.
   */
  @Nullable
  private final String projectId;

  /**
   * Checks the required properties in declaration order and throws on the first null, so if both
   * id and status are null the message names only id.
   */
  $$$AutoValue_ActionEntity(
      String id,
      String actionType,
      JsonElementStringWrapper data,
      long timestamp,
      String priority,
      String status,
      @Nullable String projectId) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (actionType == null) {
      throw new NullPointerException("Null actionType");
    }
    this.actionType = actionType;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
    this.timestamp = timestamp;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.projectId = projectId;
  }

  /**
   * These JSON keys are spelled like the table columns that createFromCursor and toContentValues
   * use.
   */
  @SerializedName("id")
  @Override
  public String id() {
    return id;
  }

  @SerializedName("action_type")
  @Override
  public String actionType() {
    return actionType;
  }

  @SerializedName("data")
  @Override
  public JsonElementStringWrapper data() {
    return data;
  }

  @SerializedName("timestamp")
  @Override
  public long timestamp() {
    return timestamp;
  }

  @SerializedName("priority")
  @Override
  public String priority() {
    return priority;
  }

  @SerializedName("status")
  @Override
  public String status() {
    return status;
  }

  @Nullable
  @SerializedName("project_id")
  @Override
  public String projectId() {
    return projectId;
  }

  @Override
  public String toString() {
    return "ActionEntity{"
        + "id=" + id + ", "
        + "actionType=" + actionType + ", "
        + "data=" + data + ", "
        + "timestamp=" + timestamp + ", "
        + "priority=" + priority + ", "
        + "status=" + status + ", "
        + "projectId=" + projectId
        + "}";
  }

  /**
   * Accepts any ActionEntity and reads the other side through its accessors, so an instance of
   * another subclass with the same seven values counts as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ActionEntity) {
      ActionEntity that = (ActionEntity) o;
      return (this.id.equals(that.id()))
           && (this.actionType.equals(that.actionType()))
           && (this.data.equals(that.data()))
           && (this.timestamp == that.timestamp())
           && (this.priority.equals(that.priority()))
           && (this.status.equals(that.status()))
           && ((this.projectId == null) ? (that.projectId() == null) : this.projectId.equals(that.projectId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XORs in each property, so the same values in other properties
    // still give different hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= actionType.hashCode();
    h$ *= 1000003;
    h$ ^= data.hashCode();
    h$ *= 1000003;
    // Folds the long into an int by XORing its high half into its low half; for a timestamp of
    // 2^32 + 5 this gives 1 ^ 5 = 4.
    h$ ^= (int) ((timestamp >>> 32) ^ timestamp);
    h$ *= 1000003;
    h$ ^= priority.hashCode();
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    h$ ^= (projectId == null) ? 0 : projectId.hashCode();
    return h$;
  }

  /**
   * Entities are immutable, so a change means copying into a builder, setting the new values and
   * building a new entity.
   */
  @Override
  public ActionEntity.Builder toBuilder() {
    return new $$$AutoValue_ActionEntity.Builder(this);
  }

  static class Builder extends ActionEntity.Builder {
    private String id;
    private String actionType;
    private JsonElementStringWrapper data;
    /**
     * Boxed so that build can tell a timestamp that was never set (null) from a timestamp set to
     * 0.
     */
    private Long timestamp;
    private String priority;
    private String status;
    private String projectId;
    Builder() {
    }
    /**
     * Copies every property, so building without further changes always succeeds, since the source
     * already passed the null checks.
     */
    private Builder(ActionEntity source) {
      this.id = source.id();
      this.actionType = source.actionType();
      this.data = source.data();
      this.timestamp = source.timestamp();
      this.priority = source.priority();
      this.status = source.status();
      this.projectId = source.projectId();
    }
    /**
     * Setters reject null right away, so the check in build can only find properties that were
     * never set.
     */
    @Override
    public ActionEntity.Builder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public ActionEntity.Builder setActionType(String actionType) {
      if (actionType == null) {
        throw new NullPointerException("Null actionType");
      }
      this.actionType = actionType;
      return this;
    }
    @Override
    public ActionEntity.Builder setData(JsonElementStringWrapper data) {
      if (data == null) {
        throw new NullPointerException("Null data");
      }
      this.data = data;
      return this;
    }
    @Override
    public ActionEntity.Builder setTimestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }
    @Override
    public ActionEntity.Builder setPriority(String priority) {
      if (priority == null) {
        throw new NullPointerException("Null priority");
      }
      this.priority = priority;
      return this;
    }
    @Override
    public ActionEntity.Builder setStatus(String status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    /**
     * Null is accepted and clears a project id copied from a source entity.
     */
    @Override
    public ActionEntity.Builder setProjectId(@Nullable String projectId) {
      this.projectId = projectId;
      return this;
    }
    @Override
    public ActionEntity build() {
      // For a builder that had only id and data set, this check fails and the message reads
      // "Missing required properties: actionType timestamp priority status".
      if (this.id == null
          || this.actionType == null
          || this.data == null
          || this.timestamp == null
          || this.priority == null
          || this.status == null) {
        StringBuilder missing = new StringBuilder();
        if (this.id == null) {
          missing.append(" id");
        }
        if (this.actionType == null) {
          missing.append(" actionType");
        }
        if (this.data == null) {
          missing.append(" data");
        }
        if (this.timestamp == null) {
          missing.append(" timestamp");
        }
        if (this.priority == null) {
          missing.append(" priority");
        }
        if (this.status == null) {
          missing.append(" status");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ActionEntity(
          this.id,
          this.actionType,
          this.data,
          this.timestamp,
          this.priority,
          this.status,
          this.projectId);
    }
  }

}
