/*
 * Immutable wrapper around a single Gson JsonObject, with equality and hashing delegated to that
 * object's own equals and hashCode.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.google.gson.JsonObject;

abstract class $AutoValue_EditSectionItemRequestAttributes extends EditSectionItemRequestAttributes {

  private final JsonObject json;

  $AutoValue_EditSectionItemRequestAttributes(JsonObject json) {
    // Rejects a null json at construction, so json() never returns null and equals and hashCode
    // need no null checks.
    if (json == null) {
      throw new NullPointerException("Null json");
    }
    this.json = json;
  }

  @Override
  public JsonObject json() {
    return json;
  }

  @Override
  public String toString() {
    return "EditSectionItemRequestAttributes{"
        + "json=" + json
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditSectionItemRequestAttributes) {
      EditSectionItemRequestAttributes that = (EditSectionItemRequestAttributes) o;
      return (this.json.equals(that.json()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1, multiplies by 1000003 and XORs in the json hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= json.hashCode();
    return h$;
  }

}
