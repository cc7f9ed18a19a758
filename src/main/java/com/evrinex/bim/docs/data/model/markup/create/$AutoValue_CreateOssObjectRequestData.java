/*
 * Immutable holder of a required type and an optional target_urn. Only type is null-checked, and
 * equality and hashing handle a null target_urn.
 */
package com.evrinex.bim.docs.data.model.markup.create;

abstract class $AutoValue_CreateOssObjectRequestData extends CreateOssObjectRequestData {

  private final String type;
  private final String target_urn;

  $AutoValue_CreateOssObjectRequestData(
      String type,
      String target_urn) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    // Stored without a check, so target_urn may be null; equals and hashCode below allow for that.
    this.target_urn = target_urn;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String target_urn() {
    return target_urn;
  }

  @Override
  public String toString() {
    return "CreateOssObjectRequestData{"
        + "type=" + type + ", "
        + "target_urn=" + target_urn
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateOssObjectRequestData) {
      CreateOssObjectRequestData that = (CreateOssObjectRequestData) o;
      return (this.type.equals(that.type()))
           && ((this.target_urn == null) ? (that.target_urn() == null) : this.target_urn.equals(that.target_urn()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    // A null target_urn hashes as 0, matching any instance with the same type and no target_urn,
    // consistent with equals.
    h ^= (target_urn == null) ? 0 : this.target_urn.hashCode();
    return h;
  }

}
