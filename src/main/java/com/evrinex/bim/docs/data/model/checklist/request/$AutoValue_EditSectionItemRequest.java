/*
 * Immutable holder for an edit-section-item request's data, which is checked for null when the
 * object is built. equals matches any EditSectionItemRequest whose data() is equal. hashCode folds
 * the data's hash in once, giving 1000003 XOR data.hashCode().
 */
package com.evrinex.bim.docs.data.model.checklist.request;

abstract class $AutoValue_EditSectionItemRequest extends EditSectionItemRequest {

  private final EditSectionItemRequestData data;

  $AutoValue_EditSectionItemRequest(
      EditSectionItemRequestData data) {
    // Throwing here, before the field is set, means no instance can exist with null data, so later
    // uses need no null checks.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public EditSectionItemRequestData data() {
    return data;
  }

  @Override
  public String toString() {
    return "EditSectionItemRequest{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditSectionItemRequest) {
      EditSectionItemRequest that = (EditSectionItemRequest) o;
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
