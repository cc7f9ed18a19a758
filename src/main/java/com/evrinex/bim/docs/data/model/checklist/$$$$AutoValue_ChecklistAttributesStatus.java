/*
 * Immutable wrapper around one required Integer id. Equality and hashing depend on that id only.
 */
package com.evrinex.bim.docs.data.model.checklist;

abstract class $$$$AutoValue_ChecklistAttributesStatus extends ChecklistAttributesStatus {

  private final Integer id;

  $$$$AutoValue_ChecklistAttributesStatus(
      Integer id) {
    // A null id throws NullPointerException, so every instance has an id and equals needs no null
    // guard.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
  }

  @Override
  public Integer id() {
    return id;
  }

  @Override
  public String toString() {
    return "ChecklistAttributesStatus{"
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistAttributesStatus) {
      ChecklistAttributesStatus that = (ChecklistAttributesStatus) o;
      // Compares numeric value through Integer.equals, so separate boxes holding the same number
      // are equal.
      return (this.id.equals(that.id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    return h;
  }

}
