/*
 * Immutable holder for an edit-section request's single data value, with value-based equality. The
 * constructor rejects null data, so equals and hashCode can use the field without null checks.
 * equals accepts any EditSectionRequest and compares through its data() accessor.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

abstract class $$AutoValue_EditSectionRequest extends EditSectionRequest {

  private final EditSectionRequestData data;

  $$AutoValue_EditSectionRequest(
      EditSectionRequestData data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public EditSectionRequestData data() {
    return data;
  }

  @Override
  public String toString() {
    return "EditSectionRequest{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditSectionRequest) {
      EditSectionRequest that = (EditSectionRequest) o;
      return (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the hash is 1000003 XOR data.hashCode(), so requests with equal data get
    // equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }

}
