/*
 * Value type with no fields: every LmvMarkupAttachment equals every other one, hashes to 1 and
 * prints as LmvMarkupAttachment{}.
 */
package com.evrinex.bim.docs.data.model.markup.create;

abstract class $AutoValue_LmvMarkupAttachment extends LmvMarkupAttachment {

  $AutoValue_LmvMarkupAttachment() {
  }

  @Override
  public String toString() {
    return "LmvMarkupAttachment{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LmvMarkupAttachment) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    return h;
  }

}
