/*
 * Immutable wrapper around a single required MarkupEntity. Null is rejected on construction, and
 * equality, hashing and text form all defer to that entity.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $AutoValue_CreateMarkupResponse extends CreateMarkupResponse {

  private final MarkupEntity markup;

  $AutoValue_CreateMarkupResponse(
      MarkupEntity markup) {
    if (markup == null) {
      throw new NullPointerException("Null markup");
    }
    this.markup = markup;
  }

  /**
   * The accessor is named markup, but the column it maps to is named data.
   */
  @ColumnName("data")
  @Override
  public MarkupEntity markup() {
    return markup;
  }

  @Override
  public String toString() {
    return "CreateMarkupResponse{"
        + "markup=" + markup
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateMarkupResponse) {
      CreateMarkupResponse that = (CreateMarkupResponse) o;
      return (this.markup.equals(that.markup()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.markup.hashCode();
    return h;
  }

}
