/*
 * Holds a part together with its properties: a required integer id, a required name and an
 * optional JsonElementStringWrapper carrying the property data. The constructor throws
 * NullPointerException for a null id or name. Equality and hashing cover all three fields and rely
 * on the wrapper's own equals and hashCode for the properties.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $AutoValue_PartPropObject extends PartPropObject {

  private final Integer objectId;

  private final String name;

  @Nullable
  private final JsonElementStringWrapper properties;

  $AutoValue_PartPropObject(
      Integer objectId,
      String name,
      @Nullable JsonElementStringWrapper properties) {
    // The id check runs first. A null objectId is reported even when name is also null.
    if (objectId == null) {
      throw new NullPointerException("Null objectId");
    }
    this.objectId = objectId;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    // properties is stored without a check, so a part with no property data is represented by
    // null.
    this.properties = properties;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PartPropObject) {
      PartPropObject that = (PartPropObject) o;
      // Properties are compared through JsonElementStringWrapper.equals. Whether two wrappers
      // match is therefore decided by that class.
      return (this.objectId.equals(that.objectId()))
           && (this.name.equals(that.name()))
           && ((this.properties == null) ? (that.properties() == null) : this.properties.equals(that.properties()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example with properties null: h becomes ((1000003 ^ idHash) * 1000003 ^ nameHash) * 1000003,
    // with int overflow wrapping at each step.
    int h = 1;
    h *= 1000003;
    h ^= objectId.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= (properties == null) ? 0 : properties.hashCode();
    return h;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  @ColumnName("objectid")
  public Integer objectId() {
    return objectId;
  }

  @Nullable
  @Override
  public JsonElementStringWrapper properties() {
    return properties;
  }

  @Override
  public String toString() {
    return "PartPropObject{"
         + "objectId=" + objectId + ", "
         + "name=" + name + ", "
         + "properties=" + properties
        + "}";
  }

}
