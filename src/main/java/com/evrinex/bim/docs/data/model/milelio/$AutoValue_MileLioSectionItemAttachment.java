/*
 * Immutable value holding one required urn string; its equality, hash and string form all depend
 * on that urn alone.
 */
package com.evrinex.bim.docs.data.model.milelio;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_MileLioSectionItemAttachment extends MileLioSectionItemAttachment {

  private final String urn;

  $AutoValue_MileLioSectionItemAttachment(
      String urn) {
    // Rejecting null lets equals and hashCode call methods on urn without a check.
    if (urn == null) {
      throw new NullPointerException("Null urn");
    }
    this.urn = urn;
  }

  @Override
  @SerializedName("lineageUrn")
  public String urn() {
    return urn;
  }

  @Override
  public String toString() {
    return "MileLioSectionItemAttachment{"
         + "urn=" + urn
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MileLioSectionItemAttachment) {
      MileLioSectionItemAttachment that = (MileLioSectionItemAttachment) o;
      return (this.urn.equals(that.urn()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.urn.hashCode();
    return h$;
  }

}
