/*
 * Holds an immutable set of pushpin properties in which only location is required: the constructor
 * and Builder.setLocation both reject a null location, while the other four values may be null.
 * Builder collects settings and checks for a location in build before creating
 * AutoValue_PushpinAttributes, and toBuilder copies a value back into a fresh builder for editing.
 * equals and hashCode read the same five properties, so equal values always hash alike.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.common.Location;

abstract class $$$$AutoValue_PushpinAttributes extends PushpinAttributes {
  @Nullable
  private final String pushpinType;

  private final Location location;

  @Nullable
  private final String pushpinExternalId;

  @Nullable
  private final Integer pushpinAttributesVersion;

  @Nullable
  private final JsonElementStringWrapper pushpinViewerState;

  $$$$AutoValue_PushpinAttributes(
      @Nullable String pushpinType,
      Location location,
      @Nullable String pushpinExternalId,
      @Nullable Integer pushpinAttributesVersion,
      @Nullable JsonElementStringWrapper pushpinViewerState) {
    this.pushpinType = pushpinType;
    // Fails fast so no instance ever holds a null location; Builder.build checks the same thing
    // first and throws IllegalStateException instead.
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
    this.pushpinExternalId = pushpinExternalId;
    this.pushpinAttributesVersion = pushpinAttributesVersion;
    this.pushpinViewerState = pushpinViewerState;
  }

  /**
   * The annotation gives the serialized key type, which differs from the accessor name; the other
   * accessors map to location, external_id, attributes_version and viewer_state in the same way.
   */
  @Nullable
  @com.google.gson.annotations.SerializedName("type")
  @Override
  public String pushpinType() {
    return pushpinType;
  }

  @com.google.gson.annotations.SerializedName("location")
  @Override
  public Location location() {
    return location;
  }

  @Nullable
  @com.google.gson.annotations.SerializedName("external_id")
  @Override
  public String pushpinExternalId() {
    return pushpinExternalId;
  }

  @Nullable
  @com.google.gson.annotations.SerializedName("attributes_version")
  @Override
  public Integer pushpinAttributesVersion() {
    return pushpinAttributesVersion;
  }

  @Nullable
  @com.google.gson.annotations.SerializedName("viewer_state")
  @Override
  public JsonElementStringWrapper pushpinViewerState() {
    return pushpinViewerState;
  }

  @Override
  public String toString() {
    return "PushpinAttributes{"
        + "pushpinType=" + pushpinType + ", "
        + "location=" + location + ", "
        + "pushpinExternalId=" + pushpinExternalId + ", "
        + "pushpinAttributesVersion=" + pushpinAttributesVersion + ", "
        + "pushpinViewerState=" + pushpinViewerState
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PushpinAttributes and reads the other side through its accessors; a nullable
    // property matches only when both sides are null or both are equal, and location is compared
    // directly because it is never null here.
    if (o instanceof PushpinAttributes) {
      PushpinAttributes that = (PushpinAttributes) o;
      return ((this.pushpinType == null) ? (that.pushpinType() == null) : this.pushpinType.equals(that.pushpinType()))
           && this.location.equals(that.location())
           && ((this.pushpinExternalId == null) ? (that.pushpinExternalId() == null) : this.pushpinExternalId.equals(that.pushpinExternalId()))
           && ((this.pushpinAttributesVersion == null) ? (that.pushpinAttributesVersion() == null) : this.pushpinAttributesVersion.equals(that.pushpinAttributesVersion()))
           && ((this.pushpinViewerState == null) ? (that.pushpinViewerState() == null) : this.pushpinViewerState.equals(that.pushpinViewerState()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each property is folded in constructor order by multiplying by 1000003 and then XOR-ing in
    // its hash, or 0 for null. With all nullable values null, h goes from 1 to 1000003, stays
    // 1000003 after the XOR with 0, then is multiplied again before location's hash is mixed in;
    // int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (pushpinType == null) ? 0 : this.pushpinType.hashCode();
    h$ *= 1000003;
    h$ ^= this.location.hashCode();
    h$ *= 1000003;
    h$ ^= (pushpinExternalId == null) ? 0 : this.pushpinExternalId.hashCode();
    h$ *= 1000003;
    h$ ^= (pushpinAttributesVersion == null) ? 0 : this.pushpinAttributesVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (pushpinViewerState == null) ? 0 : this.pushpinViewerState.hashCode();
    return h$;
  }

  @Override
  public PushpinAttributes.Builder toBuilder() {
    // The builder starts from this value's properties, so changing one setter and calling build
    // gives a modified copy while this instance stays unchanged.
    return new $$$$AutoValue_PushpinAttributes.Builder(this);
  }

  static class Builder extends PushpinAttributes.Builder {
    private String pushpinType;
    private Location location;
    private String pushpinExternalId;
    private Integer pushpinAttributesVersion;
    private JsonElementStringWrapper pushpinViewerState;
    Builder() {
    }
    /**
     * Copies through accessors rather than fields, so any PushpinAttributes can be the source;
     * object properties such as location are shared by reference.
     */
    private Builder(PushpinAttributes source) {
      this.pushpinType = source.pushpinType();
      this.location = source.location();
      this.pushpinExternalId = source.pushpinExternalId();
      this.pushpinAttributesVersion = source.pushpinAttributesVersion();
      this.pushpinViewerState = source.pushpinViewerState();
    }
    @Override
    public PushpinAttributes.Builder setPushpinType(String pushpinType) {
      this.pushpinType = pushpinType;
      return this;
    }
    /**
     * Because null is refused here, only the no-argument constructor can leave location unset for
     * build to catch.
     */
    @Override
    public PushpinAttributes.Builder setLocation(Location location) {
      if (location == null) {
        throw new NullPointerException("Null location");
      }
      this.location = location;
      return this;
    }
    @Override
    public PushpinAttributes.Builder setPushpinExternalId(String pushpinExternalId) {
      this.pushpinExternalId = pushpinExternalId;
      return this;
    }
    @Override
    public PushpinAttributes.Builder setPushpinAttributesVersion(Integer pushpinAttributesVersion) {
      this.pushpinAttributesVersion = pushpinAttributesVersion;
      return this;
    }
    @Override
    public PushpinAttributes.Builder setPushpinViewerState(JsonElementStringWrapper pushpinViewerState) {
      this.pushpinViewerState = pushpinViewerState;
      return this;
    }
    /**
     * Location is the only required property, so the message can only read Missing required
     * properties: location.
     */
    @Override
    public PushpinAttributes build() {
      if (this.location == null) {
        StringBuilder missing = new StringBuilder();
        missing.append(" location");
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PushpinAttributes(
          this.pushpinType,
          this.location,
          this.pushpinExternalId,
          this.pushpinAttributesVersion,
          this.pushpinViewerState);
    }
  }

}
