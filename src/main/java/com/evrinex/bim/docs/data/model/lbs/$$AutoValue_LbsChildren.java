/*
 * Wraps a required list of child metadata and gives the type value semantics from that list.
 * Equality and hash code follow List equality, so the same children in a different order make a
 * different value.
 */
package com.evrinex.bim.docs.data.model.lbs;

import java.util.List;

abstract class $$AutoValue_LbsChildren extends LbsChildren {

  private final List<LbsChildMetadata> data;

  $$AutoValue_LbsChildren(
      List<LbsChildMetadata> data) {
    // Null is rejected at construction so that equals, hashCode and toString can use the list
    // without null checks.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public List<LbsChildMetadata> data() {
    return data;
  }

  @Override
  public String toString() {
    return "LbsChildren{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LbsChildren) {
      LbsChildren that = (LbsChildren) o;
      return (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }

}
