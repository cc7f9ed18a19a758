/*
 * Immutable value pairing a required serviceType with an optional projectId. The constructor and
 * Builder.setServiceType both refuse a null serviceType, so equals and hashCode use it without
 * checks, while projectId is compared null-aware. toBuilder copies both values into a Builder, and
 * build() checks serviceType before returning a new AutoValue_EntitlementServiceEntity.
 */
package com.evrinex.bim.docs.data.model.user;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $$$AutoValue_EntitlementServiceEntity extends EntitlementServiceEntity {

  @Nullable
  private final String projectId;

  private final String serviceType;

  $$$AutoValue_EntitlementServiceEntity(
      @Nullable String projectId,
      String serviceType) {
    this.projectId = projectId;
    if (serviceType == null) {
      throw new NullPointerException("Null serviceType");
    }
    this.serviceType = serviceType;
  }

  @Nullable
  @Override
  public String projectId() {
    return projectId;
  }

  @ColumnName("service_type")
  @Override
  public String serviceType() {
    return serviceType;
  }

  @Override
  public String toString() {
    return "EntitlementServiceEntity{"
        + "projectId=" + projectId + ", "
        + "serviceType=" + serviceType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any EntitlementServiceEntity through its accessors, so another subclass holding the
    // same two values compares equal.
    if (o instanceof EntitlementServiceEntity) {
      EntitlementServiceEntity that = (EntitlementServiceEntity) o;
      return ((this.projectId == null) ? (that.projectId() == null) : this.projectId.equals(that.projectId()))
           && (this.serviceType.equals(that.serviceType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes ((1 * 1000003) ^ hash(projectId)) * 1000003 ^ hash(serviceType); a null projectId
    // contributes 0, and int overflow wraps silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (projectId == null) ? 0 : this.projectId.hashCode();
    h$ *= 1000003;
    h$ ^= this.serviceType.hashCode();
    return h$;
  }

  @Override
  public EntitlementServiceEntity.Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends EntitlementServiceEntity.Builder {

    private String projectId;

    private String serviceType;

    Builder() {
    }

    /**
     * Reads both values through the source's accessors, so any EntitlementServiceEntity can be
     * copied.
     */
    private Builder(EntitlementServiceEntity source) {
      this.projectId = source.projectId();
      this.serviceType = source.serviceType();
    }

    @Override
    public EntitlementServiceEntity.Builder setProjectId(@Nullable String projectId) {
      this.projectId = projectId;
      return this;
    }

    @Override
    public EntitlementServiceEntity.Builder setServiceType(String serviceType) {
      if (serviceType == null) {
        throw new NullPointerException("Null serviceType");
      }
      this.serviceType = serviceType;
      return this;
    }

    @Override
    public EntitlementServiceEntity build() {
      // Reached with serviceType null only when setServiceType was never called on a fresh
      // Builder; the message then reads Missing required properties: serviceType.
      if (this.serviceType == null) {
        String missing = "";
        missing += " serviceType";
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_EntitlementServiceEntity(
          this.projectId,
          this.serviceType);
    }

  }

}
