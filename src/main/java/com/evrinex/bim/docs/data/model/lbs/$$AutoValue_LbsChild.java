/*
 * Immutable wrapper around one required LbsChildMetadata. Null is rejected in the constructor, and
 * equality and hashing defer to that metadata.
 */
package com.evrinex.bim.docs.data.model.lbs;

abstract class $$AutoValue_LbsChild extends LbsChild {

  private final LbsChildMetadata data;

  $$AutoValue_LbsChild(
      LbsChildMetadata data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public LbsChildMetadata data() {
    return data;
  }

  @Override
  public String toString() {
    return "LbsChild{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LbsChild) {
      LbsChild that = (LbsChild) o;
      // Any LbsChild with equal metadata counts as equal, whatever its concrete class.
      return (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // One field gives h = 1000003 ^ data.hashCode(), matching equals.
    h ^= data.hashCode();
    return h;
  }

}
