/*
 * Holds a single metadata entry made of a name and a guid, both required. The constructor rejects
 * a null in either with a NullPointerException, which lets equals and hashCode call methods on the
 * fields directly.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

abstract class $AutoValue_ModelMetadataResponseMetadata extends ModelMetadataResponseMetadata {

  private final String name;
  private final String guid;

  $AutoValue_ModelMetadataResponseMetadata(
      String name,
      String guid) {
    // Name is checked and assigned before guid is checked. Construction therefore fails on the
    // first null found and never yields a half-filled object.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (guid == null) {
      throw new NullPointerException("Null guid");
    }
    this.guid = guid;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ModelMetadataResponseMetadata) {
      ModelMetadataResponseMetadata that = (ModelMetadataResponseMetadata) o;
      // Both name and guid must match exactly. Case and whitespace count, because this is plain
      // String.equals.
      return (this.name.equals(that.name()))
           && (this.guid.equals(that.guid()));
    }
    return false;
  }

  @Override
  public String guid() {
    return guid;
  }

  @Override
  public int hashCode() {
    // Combines name first and then guid, so two entries with their values swapped will normally
    // hash differently.
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= guid.hashCode();
    return h;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "ModelMetadataResponseMetadata{"
         + "name=" + name + ", "
         + "guid=" + guid
        + "}";
  }

}
