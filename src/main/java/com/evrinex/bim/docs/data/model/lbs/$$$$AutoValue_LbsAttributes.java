/*
 * Base value type for a node's attributes: six nullable fields, null-safe equals and hashCode, and
 * a mutable Builder. toBuilder seeds a Builder with an existing instance's values, so callers can
 * change some fields and call build. That call produces a new AutoValue_LbsAttributes and leaves
 * the source unchanged. No field is required, so every combination, including all null, is valid.
 */
package com.evrinex.bim.docs.data.model.lbs;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_LbsAttributes extends LbsAttributes {

  private final @Nullable String name;
  private final @Nullable String nodeType;
  private final @Nullable String parentId;
  private final @Nullable Integer ordering;
  private final @Nullable Integer level;
  /**
   * Stored as a boxed Boolean, so there are three states: true, false and unknown (null).
   */
  private final @Nullable Boolean isLeaf;

  /**
   * Stores each argument as given with no checks, because every property may be null.
   */
  $$$$AutoValue_LbsAttributes(
      @Nullable String name,
      @Nullable String nodeType,
      @Nullable String parentId,
      @Nullable Integer ordering,
      @Nullable Integer level,
      @Nullable Boolean isLeaf) {
    this.name = name;
    this.nodeType = nodeType;
    this.parentId = parentId;
    this.ordering = ordering;
    this.level = level;
    this.isLeaf = isLeaf;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public String nodeType() {
    return nodeType;
  }

  @Nullable
  @Override
  public String parentId() {
    return parentId;
  }

  @Nullable
  @Override
  public Integer ordering() {
    return ordering;
  }

  @Nullable
  @Override
  public Integer level() {
    return level;
  }

  @Nullable
  @Override
  public Boolean isLeaf() {
    return isLeaf;
  }

  @Override
  public String toString() {
    return "LbsAttributes{"
        + "name=" + name + ", "
        + "nodeType=" + nodeType + ", "
        + "parentId=" + parentId + ", "
        + "ordering=" + ordering + ", "
        + "level=" + level + ", "
        + "isLeaf=" + isLeaf
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LbsAttributes) {
      LbsAttributes that = (LbsAttributes) o;
      // Each property pair is equal when both are null or when equals holds. A null on one side
      // and a value on the other is unequal, so Integer null and 0 differ.
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
          && ((this.nodeType == null) ? (that.nodeType() == null) : this.nodeType.equals(that.nodeType()))
          && ((this.parentId == null) ? (that.parentId() == null) : this.parentId.equals(that.parentId()))
          && ((this.ordering == null) ? (that.ordering() == null) : this.ordering.equals(that.ordering()))
          && ((this.level == null) ? (that.level() == null) : this.level.equals(that.level()))
          && ((this.isLeaf == null) ? (that.isLeaf() == null) : this.isLeaf.equals(that.isLeaf()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each of the six steps multiplies by 1000003 and XORs a field hash, with 0 for null. Field
    // order therefore changes the result, and int overflow simply wraps. Two all-null instances
    // always hash alike.
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (nodeType == null) ? 0 : nodeType.hashCode();
    h *= 1000003;
    h ^= (parentId == null) ? 0 : parentId.hashCode();
    h *= 1000003;
    h ^= (ordering == null) ? 0 : ordering.hashCode();
    h *= 1000003;
    h ^= (level == null) ? 0 : level.hashCode();
    h *= 1000003;
    h ^= (isLeaf == null) ? 0 : isLeaf.hashCode();
    return h;
  }

  @Override
  public LbsAttributes.Builder toBuilder() {
    // Copies this instance's six values into a fresh Builder; changes made to that builder never
    // touch this object.
    return new Builder(this);
  }

  /**
   * Mutable and not thread-safe. Each setter returns the same builder for chaining, and calling a
   * setter again overwrites the earlier value.
   */
  static class Builder extends LbsAttributes.Builder {
    private String name;
    private String nodeType;
    private String parentId;
    private Integer ordering;
    private Integer level;
    private Boolean isLeaf;

    /**
     * Starts with all six fields null, which build accepts.
     */
    Builder() {
    }

    /**
     * Private, so copying an instance is done only through toBuilder.
     */
    private Builder(LbsAttributes source) {
      this.name = source.name();
      this.nodeType = source.nodeType();
      this.parentId = source.parentId();
      this.ordering = source.ordering();
      this.level = source.level();
      this.isLeaf = source.isLeaf();
    }

    @Override
    public LbsAttributes.Builder setName(@Nullable String name) {
      this.name = name;
      return this;
    }

    @Override
    public LbsAttributes.Builder setNodeType(@Nullable String nodeType) {
      this.nodeType = nodeType;
      return this;
    }

    @Override
    public LbsAttributes.Builder setParentId(@Nullable String parentId) {
      this.parentId = parentId;
      return this;
    }

    @Override
    public LbsAttributes.Builder setLevel(@Nullable Integer level) {
      this.level = level;
      return this;
    }

    @Override
    public LbsAttributes.Builder setOrdering(@Nullable Integer ordering) {
      this.ordering = ordering;
      return this;
    }

    @Override
    public LbsAttributes.Builder setIsLeaf(@Nullable Boolean isLeaf) {
      this.isLeaf = isLeaf;
      return this;
    }

    @Override
    public LbsAttributes build() {
      // Performs no validation, since no property is required. The current field values are passed
      // to the concrete subclass in constructor order.
      return new AutoValue_LbsAttributes(
          this.name,
          this.nodeType,
          this.parentId,
          this.ordering,
          this.level,
          this.isLeaf);
    }
  }

}
