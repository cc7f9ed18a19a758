/*
 * Immutable holder for one non-null EditSectionItemRequestAttributes, comparing and hashing by
 * that value alone.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

abstract class $AutoValue_EditSectionItemRequestData extends EditSectionItemRequestData {

  private final EditSectionItemRequestAttributes attributes;

  $AutoValue_EditSectionItemRequestData(EditSectionItemRequestAttributes attributes) {
    // A null attributes throws NullPointerException here, so decoded input lacking an attributes
    // object fails at construction.
    if (attributes == null) {
      throw new NullPointerException("Null attributes");
    }
    this.attributes = attributes;
  }

  @Override
  public EditSectionItemRequestAttributes attributes() {
    return attributes;
  }

  @Override
  public String toString() {
    return "EditSectionItemRequestData{"
        + "attributes=" + attributes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any EditSectionItemRequestData, comparing through its attributes() accessor.
    if (o instanceof EditSectionItemRequestData) {
      EditSectionItemRequestData that = (EditSectionItemRequestData) o;
      return (this.attributes.equals(that.attributes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= attributes.hashCode();
    return h$;
  }

}
