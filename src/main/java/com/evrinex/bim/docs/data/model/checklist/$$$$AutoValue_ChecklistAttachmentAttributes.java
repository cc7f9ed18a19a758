/*
 * Immutable value holding four optional attachment properties: lineageUrn, version, instanceId and
 * id. Each may be null. Equality requires all four to match, with null matching only null, and the
 * hash combines them in declaration order.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_ChecklistAttachmentAttributes extends ChecklistAttachmentAttributes {

  private final @Nullable String lineageUrn;
  /**
   * Boxed so that a missing version (null) stays distinct from version 0.
   */
  private final @Nullable Integer version;
  private final @Nullable String instanceId;
  private final @Nullable String id;

  $$$$AutoValue_ChecklistAttachmentAttributes(
      @Nullable String lineageUrn,
      @Nullable Integer version,
      @Nullable String instanceId,
      @Nullable String id) {
    // All fields are assigned without checks, so an instance with every property null is valid.
    this.lineageUrn = lineageUrn;
    this.version = version;
    this.instanceId = instanceId;
    this.id = id;
  }

  @Nullable
  @Override
  public String lineageUrn() {
    return lineageUrn;
  }

  @Nullable
  @Override
  public Integer version() {
    return version;
  }

  @Nullable
  @Override
  public String instanceId() {
    return instanceId;
  }

  @Nullable
  @Override
  public String id() {
    return id;
  }

  @Override
  public String toString() {
    return "ChecklistAttachmentAttributes{"
        + "lineageUrn=" + lineageUrn + ", "
        + "version=" + version + ", "
        + "instanceId=" + instanceId + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistAttachmentAttributes) {
      ChecklistAttachmentAttributes that = (ChecklistAttachmentAttributes) o;
      // All four comparisons must hold; a value whose version is 2 differs from one whose version
      // is null, even if the three strings match.
      return ((this.lineageUrn == null) ? (that.lineageUrn() == null) : this.lineageUrn.equals(that.lineageUrn()))
          && ((this.version == null) ? (that.version() == null) : this.version.equals(that.version()))
          && ((this.instanceId == null) ? (that.instanceId() == null) : this.instanceId.equals(that.instanceId()))
          && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Null fields contribute 0 after each multiply by 1000003, consistent with the null-safe
    // equals.
    int h = 1;
    h *= 1000003;
    h ^= (lineageUrn == null) ? 0 : lineageUrn.hashCode();
    h *= 1000003;
    h ^= (version == null) ? 0 : version.hashCode();
    h *= 1000003;
    h ^= (instanceId == null) ? 0 : instanceId.hashCode();
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    return h;
  }

}
