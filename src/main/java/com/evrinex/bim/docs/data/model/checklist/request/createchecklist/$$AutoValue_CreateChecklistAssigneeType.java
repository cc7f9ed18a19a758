/*
 * Immutable wrapper for an assignee type's required Integer id, which throws at construction when
 * null. Equality uses Integer.equals, so two types with id 2 are equal even if they were built
 * from different Integer objects.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

abstract class $$AutoValue_CreateChecklistAssigneeType extends CreateChecklistAssigneeType {

  private final Integer id;

  $$AutoValue_CreateChecklistAssigneeType(
      Integer id) {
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
    return "CreateChecklistAssigneeType{"
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateChecklistAssigneeType) {
      CreateChecklistAssigneeType that = (CreateChecklistAssigneeType) o;
      return (this.id.equals(that.id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Integer.hashCode is the int value itself, so an id of 2 gives 1000003 ^ 2, which is 1000001.
    h ^= id.hashCode();
    return h;
  }

}
