/*
 * Value type wrapping the callouts payload in a JsonElementStringWrapper, named dm_calloutlink for
 * Gson. The wrapper is required: the constructor throws NullPointerException on null. Equality and
 * hash depend only on the wrapper's own equals and hashCode.
 */
package com.evrinex.bim.docs.data.model.callout;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_CalloutResponse extends CalloutResponse {

  private final JsonElementStringWrapper callouts;

  $$AutoValue_CalloutResponse(
      JsonElementStringWrapper callouts) {
    if (callouts == null) {
      throw new NullPointerException("Null callouts");
    }
    this.callouts = callouts;
  }

  @SerializedName("dm_calloutlink")
  @Override
  public JsonElementStringWrapper callouts() {
    return callouts;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CalloutResponse) {
      CalloutResponse that = (CalloutResponse) o;
      return (this.callouts.equals(that.callouts()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= callouts.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "CalloutResponse{"
        + "callouts=" + callouts
        + "}";
  }

}
