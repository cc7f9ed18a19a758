/*
 * Holds a part's id, name and optional properties text as an immutable object, with null checks on
 * the two required fields and equals, hashCode and toString over all three. Its Builder collects
 * the fields. build() names every missing required field in one exception and returns the
 * Parcelable subclass AutoValue_ModelPartPropsEntity. Unlike the part entity, this type offers no
 * toBuilder, so an instance cannot be copied back into a builder.
 */
package com.evrinex.bim.docs.data.model.viewer.parts;

import androidx.annotation.Nullable;

abstract class $AutoValue_ModelPartPropsEntity extends ModelPartPropsEntity {

  private final Integer id;

  private final String partName;

  /**
   * This is the only nullable field, and equals and hashCode both treat null as its own value.
   */
  @Nullable
  private final String properties;

  $AutoValue_ModelPartPropsEntity(
      Integer id,
      String partName,
      @Nullable String properties) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (partName == null) {
      throw new NullPointerException("Null partName");
    }
    this.partName = partName;
    this.properties = properties;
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
  public String properties() {
    return properties;
  }

  @Override
  public String toString() {
    return "ModelPartPropsEntity{"
        + "id=" + id + ", "
        + "partName=" + partName + ", "
        + "properties=" + properties
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through the accessors of any ModelPartPropsEntity. A null properties value
    // equals only another null.
    if (o instanceof ModelPartPropsEntity) {
      ModelPartPropsEntity that = (ModelPartPropsEntity) o;
      return (this.id.equals(that.id()))
           && (this.partName.equals(that.partName()))
           && ((this.properties == null) ? (that.properties() == null) : this.properties.equals(that.properties()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // This is the same multiply-by-1000003-then-XOR chain, over three fields, and null properties
    // contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= partName.hashCode();
    h$ *= 1000003;
    h$ ^= (properties == null) ? 0 : properties.hashCode();
    return h$;
  }

  static class Builder extends ModelPartPropsEntity.Builder {
    private Integer id;
    private String partName;
    private String properties;
    Builder() {
    }
    @Override
    public ModelPartPropsEntity.Builder setId(Integer id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public ModelPartPropsEntity.Builder setPartName(String partName) {
      if (partName == null) {
        throw new NullPointerException("Null partName");
      }
      this.partName = partName;
      return this;
    }
    @Override
    public ModelPartPropsEntity.Builder setProperties(String properties) {
      this.properties = properties;
      return this;
    }
    @Override
    public ModelPartPropsEntity build() {
      // For example, an empty Builder throws "Missing required properties: id partName".
      // properties never blocks build().
      if (this.id == null
          || this.partName == null) {
        StringBuilder missing = new StringBuilder();
        if (this.id == null) {
          missing.append(" id");
        }
        if (this.partName == null) {
          missing.append(" partName");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ModelPartPropsEntity(
          this.id,
          this.partName,
          this.properties);
    }
  }

}
