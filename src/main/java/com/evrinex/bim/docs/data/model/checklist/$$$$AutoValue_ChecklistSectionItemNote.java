/*
 * Wraps one optional note text. Equality, hashing and the text form depend on that text alone, and
 * a null text equals another null text.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ConstantConditions")
abstract class $$$$AutoValue_ChecklistSectionItemNote extends ChecklistSectionItemNote {

  @Nullable
  private final String content;

  $$$$AutoValue_ChecklistSectionItemNote(
      @Nullable String content) {
    this.content = content;
  }

  @Nullable
  @SerializedName("content")
  @Override
  public String content() {
    return content;
  }

  @Override
  public String toString() {
    return "ChecklistSectionItemNote{"
        + "content=" + content
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistSectionItemNote) {
      ChecklistSectionItemNote that = (ChecklistSectionItemNote) o;
      return ((this.content == null) ? (that.content() == null) : this.content.equals(that.content()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null content gives the hash 1 × 1000003 XOR 0, which is 1000003.
    h$ ^= (content == null) ? 0 : this.content.hashCode();
    return h$;
  }

}
