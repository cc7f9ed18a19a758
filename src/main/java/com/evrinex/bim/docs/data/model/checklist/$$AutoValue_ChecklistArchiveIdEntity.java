/*
 * Immutable holder for one non-null id. The constructor rejects null, and equals, hashCode and
 * toString all derive from that single field.
 */
package com.evrinex.bim.docs.data.model.checklist;

abstract class $$AutoValue_ChecklistArchiveIdEntity extends ChecklistArchiveIdEntity {

  private final String id;

  $$AutoValue_ChecklistArchiveIdEntity(
      String id) {
    // Rejecting null here is what lets equals and hashCode dereference id with no guard.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String toString() {
    return "ChecklistArchiveIdEntity{"
        + "id=" + id
        + "}";
  }

  /**
   * Any ChecklistArchiveIdEntity can be equal to this one, not only this subclass, because the
   * other id is read through its id() accessor.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistArchiveIdEntity) {
      ChecklistArchiveIdEntity that = (ChecklistArchiveIdEntity) o;
      return (this.id.equals(that.id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 times 1000003, then XORs in id's hash, so two equal ids always give equal hash
    // codes.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    return h;
  }

}
