/*
 * Immutable labor line record joining a required id and LaborWidgetItemAttributes with optional
 * containerId, dailyLogId, parentWidgetId and relationships. The constructor rejects a null id or
 * attrs and stores the rest as given. equals and hashCode cover all six fields, null-safely for
 * the optional ones, so two records match only when every field, including the nested attributes,
 * matches.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_LaborWidgetItemEntity extends LaborWidgetItemEntity {

  private final String id;
  private final @Nullable String containerId;
  private final @Nullable String dailyLogId;
  private final @Nullable String parentWidgetId;
  private final LaborWidgetItemAttributes attrs;
  private final @Nullable LaborWidgetItemRelationships relationships;

  /**
   * Checks id before attrs, so with both null the message is "Null id"; a null relationships is
   * allowed and prints as relationships=null.
   */
  $$$$AutoValue_LaborWidgetItemEntity(
      String id,
      @Nullable String containerId,
      @Nullable String dailyLogId,
      @Nullable String parentWidgetId,
      LaborWidgetItemAttributes attrs,
      @Nullable LaborWidgetItemRelationships relationships) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.containerId = containerId;
    this.dailyLogId = dailyLogId;
    this.parentWidgetId = parentWidgetId;
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
    this.relationships = relationships;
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
  public String parentWidgetId() {
    return parentWidgetId;
  }

  @Override
  public LaborWidgetItemAttributes attrs() {
    return attrs;
  }

  @Nullable
  @Override
  public LaborWidgetItemRelationships relationships() {
    return relationships;
  }

  @Override
  public String toString() {
    return "LaborWidgetItemEntity{"
        + "id=" + id + ", "
        + "containerId=" + containerId + ", "
        + "dailyLogId=" + dailyLogId + ", "
        + "parentWidgetId=" + parentWidgetId + ", "
        + "attrs=" + attrs + ", "
        + "relationships=" + relationships
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LaborWidgetItemEntity) {
      LaborWidgetItemEntity that = (LaborWidgetItemEntity) o;
      // Compares id and attrs directly since the constructor guarantees them non-null; the four
      // nullable fields, parentWidgetId and relationships among them, match only when both sides
      // are null or equal.
      return (this.id.equals(that.id()))
          && ((this.containerId == null) ? (that.containerId() == null) : this.containerId.equals(that.containerId()))
          && ((this.dailyLogId == null) ? (that.dailyLogId() == null) : this.dailyLogId.equals(that.dailyLogId()))
          && ((this.parentWidgetId == null) ? (that.parentWidgetId() == null) : this.parentWidgetId.equals(that.parentWidgetId()))
          && (this.attrs.equals(that.attrs()))
          && ((this.relationships == null) ? (that.relationships() == null) : this.relationships.equals(that.relationships()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With all four optional fields null: h = 1000003 ^ id hash, then three rounds of multiplying
    // by 1000003 and XOR with 0, one round with the attrs hash, and a final multiply for the null
    // relationships.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (containerId == null) ? 0 : containerId.hashCode();
    h *= 1000003;
    h ^= (dailyLogId == null) ? 0 : dailyLogId.hashCode();
    h *= 1000003;
    h ^= (parentWidgetId == null) ? 0 : parentWidgetId.hashCode();
    h *= 1000003;
    h ^= attrs.hashCode();
    h *= 1000003;
    h ^= (relationships == null) ? 0 : relationships.hashCode();
    return h;
  }

}
