/*
 * Holds a model part's id, name, optional parent id, child id text and level as an immutable
 * object, and rejects null for every field except parentId. It supplies equals, hashCode and
 * toString built from all five values. The nested Builder collects the same fields through setters
 * that reject null. Its build() reports every missing required field in one exception, then
 * constructs the Parcelable subclass AutoValue_ModelPartEntity. toBuilder() copies an existing
 * instance into a new Builder, so a caller can change one field and build a fresh object.
 */
package com.evrinex.bim.docs.data.model.viewer.parts;

import androidx.annotation.Nullable;

abstract class $AutoValue_ModelPartEntity extends ModelPartEntity {

  private final Integer id;

  private final String partName;

  /**
   * This is the only field allowed to be null, and equals, hashCode and the parcel format each
   * handle that null case on their own.
   */
  @Nullable
  private final Integer parentId;

  private final String childIds;

  private final Integer level;

  $AutoValue_ModelPartEntity(
      Integer id,
      String partName,
      @Nullable Integer parentId,
      String childIds,
      Integer level) {
    // The checks run in declaration order, so when several arguments are null only the first one
    // is named in the exception; Builder.build() lists all of them instead.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (partName == null) {
      throw new NullPointerException("Null partName");
    }
    this.partName = partName;
    this.parentId = parentId;
    if (childIds == null) {
      throw new NullPointerException("Null childIds");
    }
    this.childIds = childIds;
    if (level == null) {
      throw new NullPointerException("Null level");
    }
    this.level = level;
  }

  @Override
  public Integer id() {
    return id;
  }

  @Override
  public String partName() {
    return partName;
  }

  @Nullable
  @Override
  public Integer parentId() {
    return parentId;
  }

  @Override
  public String childIds() {
    return childIds;
  }

  @Override
  public Integer level() {
    return level;
  }

  @Override
  public String toString() {
    return "ModelPartEntity{"
        + "id=" + id + ", "
        + "partName=" + partName + ", "
        + "parentId=" + parentId + ", "
        + "childIds=" + childIds + ", "
        + "level=" + level
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ModelPartEntity is accepted and compared through its accessors, so an instance of
    // another subclass holding the same five values counts as equal.
    if (o instanceof ModelPartEntity) {
      ModelPartEntity that = (ModelPartEntity) o;
      return (this.id.equals(that.id()))
           && (this.partName.equals(that.partName()))
           && ((this.parentId == null) ? (that.parentId() == null) : this.parentId.equals(that.parentId()))
           && (this.childIds.equals(that.childIds()))
           && (this.level.equals(that.level()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field's hash, so field order
    // affects the result. A null parentId contributes 0, which keeps two equal objects with null
    // parents on the same hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= partName.hashCode();
    h$ *= 1000003;
    h$ ^= (parentId == null) ? 0 : parentId.hashCode();
    h$ *= 1000003;
    h$ ^= childIds.hashCode();
    h$ *= 1000003;
    h$ ^= level.hashCode();
    return h$;
  }

  @Override
  public ModelPartEntity.Builder toBuilder() {
    return new $AutoValue_ModelPartEntity.Builder(this);
  }

  static class Builder extends ModelPartEntity.Builder {
    private Integer id;
    private String partName;
    private Integer parentId;
    private String childIds;
    private Integer level;
    Builder() {
    }
    /**
     * All five values are copied, including a null parentId, so calling build() on an unchanged
     * copy yields an object equal to the source.
     */
    private Builder(ModelPartEntity source) {
      this.id = source.id();
      this.partName = source.partName();
      this.parentId = source.parentId();
      this.childIds = source.childIds();
      this.level = source.level();
    }
    @Override
    public ModelPartEntity.Builder setId(Integer id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public ModelPartEntity.Builder setPartName(String partName) {
      if (partName == null) {
        throw new NullPointerException("Null partName");
      }
      this.partName = partName;
      return this;
    }
    @Override
    public ModelPartEntity.Builder setParentId(Integer parentId) {
      this.parentId = parentId;
      return this;
    }
    @Override
    public ModelPartEntity.Builder setChildIds(String childIds) {
      if (childIds == null) {
        throw new NullPointerException("Null childIds");
      }
      this.childIds = childIds;
      return this;
    }
    @Override
    public ModelPartEntity.Builder setLevel(Integer level) {
      if (level == null) {
        throw new NullPointerException("Null level");
      }
      this.level = level;
      return this;
    }
    @Override
    public ModelPartEntity build() {
      // For example, a Builder with only id and level set throws "Missing required properties:
      // partName childIds". parentId is not part of this check, so it may be left unset.
      if (this.id == null
          || this.partName == null
          || this.childIds == null
          || this.level == null) {
        StringBuilder missing = new StringBuilder();
        if (this.id == null) {
          missing.append(" id");
        }
        if (this.partName == null) {
          missing.append(" partName");
        }
        if (this.childIds == null) {
          missing.append(" childIds");
        }
        if (this.level == null) {
          missing.append(" level");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The concrete subclass is returned so that every built object also carries Parcel support.
      return new AutoValue_ModelPartEntity(
          this.id,
          this.partName,
          this.parentId,
          this.childIds,
          this.level);
    }
  }

}
