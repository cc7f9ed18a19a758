/*
 * Base value type for a location node: a required id and attrs, plus an optional containerId and
 * relationships. The constructor and the Builder setters reject null for the two required fields
 * straight away. build reports every required field left unset in a single IllegalStateException.
 * toBuilder copies an instance into a Builder for modified copies.
 */
package com.evrinex.bim.docs.data.model.lbs;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_LbsEntity extends LbsEntity {

  private final String id;
  private final @Nullable String containerId;
  private final LbsAttributes attrs;
  private final @Nullable LbsRelationships relationships;

  /**
   * Null checks are interleaved with assignments; a null id throws before attrs is even examined.
   */
  $$$$AutoValue_LbsEntity(
      String id,
      @Nullable String containerId,
      LbsAttributes attrs,
      @Nullable LbsRelationships relationships) {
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

  @Override
  public LbsAttributes attrs() {
    return attrs;
  }

  @Nullable
  @Override
  public LbsRelationships relationships() {
    return relationships;
  }

  @Override
  public String toString() {
    return "LbsEntity{"
        + "id=" + id + ", "
        + "containerId=" + containerId + ", "
        + "attrs=" + attrs + ", "
        + "relationships=" + relationships
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LbsEntity) {
      LbsEntity that = (LbsEntity) o;
      // id and attrs are compared directly because they are never null here. The two optional
      // fields use a null-safe comparison where null matches only null.
      return (this.id.equals(that.id()))
          && ((this.containerId == null) ? (that.containerId() == null) : this.containerId.equals(that.containerId()))
          && (this.attrs.equals(that.attrs()))
          && ((this.relationships == null) ? (that.relationships() == null) : this.relationships.equals(that.relationships()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // There are four multiply-by-1000003-then-XOR rounds. A null containerId or relationships
    // contributes 0, while id and attrs always contribute their own hashes.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (containerId == null) ? 0 : containerId.hashCode();
    h *= 1000003;
    h ^= attrs.hashCode();
    h *= 1000003;
    h ^= (relationships == null) ? 0 : relationships.hashCode();
    return h;
  }

  @Override
  public LbsEntity.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * The required fields begin null in a fresh Builder, so build fails until both setId and
   * setAttrs have been called.
   */
  static class Builder extends LbsEntity.Builder {
    private String id;
    private String containerId;
    private LbsAttributes attrs;
    private LbsRelationships relationships;

    Builder() {
    }

    private Builder(LbsEntity source) {
      this.id = source.id();
      this.containerId = source.containerId();
      this.attrs = source.attrs();
      this.relationships = source.relationships();
    }

    @Override
    public LbsEntity.Builder setId(String id) {
      // Rejects null immediately instead of waiting for build, so the failure points at the
      // offending call.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public LbsEntity.Builder setContainerId(@Nullable String containerId) {
      this.containerId = containerId;
      return this;
    }

    @Override
    public LbsEntity.Builder setAttrs(LbsAttributes attrs) {
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }

    @Override
    public LbsEntity.Builder setRelationships(@Nullable LbsRelationships relationships) {
      this.relationships = relationships;
      return this;
    }

    @Override
    public LbsEntity build() {
      // Collects every missing name before throwing. With neither field set the message reads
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
      // Reached only when id and attrs are non-null, so the constructor's own null checks cannot
      // fire from here.
      return new AutoValue_LbsEntity(
          this.id,
          this.containerId,
          this.attrs,
          this.relationships);
    }
  }

}
