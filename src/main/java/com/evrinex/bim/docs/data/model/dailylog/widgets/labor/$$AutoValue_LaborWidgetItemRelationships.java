/*
 * Immutable value holding one non-null LaborRelationship called labor. It gives equals, hashCode
 * and toString based on that field, and equals compares against any LaborWidgetItemRelationships
 * through labor().
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

abstract class $$AutoValue_LaborWidgetItemRelationships extends LaborWidgetItemRelationships {

  private final LaborRelationship labor;

  $$AutoValue_LaborWidgetItemRelationships(
      LaborRelationship labor) {
    // A null labor is rejected at construction, so the methods below never need a null check.
    if (labor == null) {
      throw new NullPointerException("Null labor");
    }
    this.labor = labor;
  }

  @Override
  public LaborRelationship labor() {
    return labor;
  }

  @Override
  public String toString() {
    return "LaborWidgetItemRelationships{"
        + "labor=" + labor
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LaborWidgetItemRelationships) {
      LaborWidgetItemRelationships that = (LaborWidgetItemRelationships) o;
      return (this.labor.equals(that.labor()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is (1 * 1000003) ^ labor.hashCode(), so it follows the hash of the nested
    // relationship.
    int h = 1;
    h *= 1000003;
    h ^= labor.hashCode();
    return h;
  }

}
