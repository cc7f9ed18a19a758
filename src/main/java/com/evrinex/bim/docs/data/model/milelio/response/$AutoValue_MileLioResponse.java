/*
 * Immutable holder for a single-entity response whose one field is required; equals and hashCode
 * depend only on that entity.
 */
package com.evrinex.bim.docs.data.model.milelio.response;

import com.evrinex.bim.docs.data.model.milelio.MileLioEntity;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $AutoValue_MileLioResponse extends MileLioResponse {

  private final MileLioEntity template;

  /**
   * A null template throws NullPointerException, so template() never returns null.
   */
  $AutoValue_MileLioResponse(
      MileLioEntity template) {
    if (template == null) {
      throw new NullPointerException("Null template");
    }
    this.template = template;
  }

  @ColumnName("data")
  
  @Override
  public MileLioEntity template() {
    return template;
  }

  @Override
  public String toString() {
    return "MileLioResponse{"
        + "template=" + template
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MileLioResponse) {
      MileLioResponse that = (MileLioResponse) o;
      // Any MileLioResponse subclass with an equal template counts as equal.
      return (this.template.equals(that.template()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.template.hashCode();
    return h$;
  }

}
