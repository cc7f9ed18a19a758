/*
 * Wraps one required CreateMarkupRequestDataOld payload and bases equality, hash code and text
 * form entirely on it. Any two wrappers with equal payloads are therefore equal values, whichever
 * instances hold them.
 */
package com.evrinex.bim.docs.data.model.markup.create.old;

abstract class $AutoValue_CreateMarkupRequestOld extends CreateMarkupRequestOld {

  private final CreateMarkupRequestDataOld data;

  $AutoValue_CreateMarkupRequestOld(
      CreateMarkupRequestDataOld data) {
    // Construction fails with "Null data" for a missing payload, so equals and hashCode never meet
    // a null field.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public CreateMarkupRequestDataOld data() {
    return data;
  }

  @Override
  public String toString() {
    return "CreateMarkupRequestOld{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateMarkupRequestOld) {
      CreateMarkupRequestOld that = (CreateMarkupRequestOld) o;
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
