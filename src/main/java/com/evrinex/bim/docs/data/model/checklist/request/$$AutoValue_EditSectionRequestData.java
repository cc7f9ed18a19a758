/*
 * Immutable wrapper that holds the required attributes of an edit-section request, between the
 * request and its attributes. Null attributes throw at construction, which lets equals and
 * hashCode call the field directly.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

abstract class $$AutoValue_EditSectionRequestData extends EditSectionRequestData {

  private final EditSectionRequestAttributes attributes;

  $$AutoValue_EditSectionRequestData(
      EditSectionRequestAttributes attributes) {
    if (attributes == null) {
      throw new NullPointerException("Null attributes");
    }
    this.attributes = attributes;
  }

  @Override
  public EditSectionRequestAttributes attributes() {
    return attributes;
  }

  @Override
  public String toString() {
    return "EditSectionRequestData{"
        + "attributes=" + attributes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditSectionRequestData) {
      EditSectionRequestData that = (EditSectionRequestData) o;
      // Equality is passed down to the attributes' own equals, compared through the other object's
      // attributes() accessor.
      return (this.attributes.equals(that.attributes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With one field the result is 1000003 XOR attributes.hashCode().
    h ^= attributes.hashCode();
    return h;
  }

}
