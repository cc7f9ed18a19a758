/*
 * Immutable value pairing an optional edited section-item entity with an optional list of field
 * errors. equals, hashCode and toString are computed from the two values.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;
import com.evrinex.bim.docs.data.model.error.BimFieldError;

import java.util.List;

abstract class $AutoValue_EditSectionItemResponse extends EditSectionItemResponse {

  private final @Nullable ChecklistSectionItemEntity data;

  private final @Nullable List<BimFieldError> errors;

  /**
   * Neither argument is checked, so a response may carry data, errors, both or neither.
   */
  $AutoValue_EditSectionItemResponse(
      @Nullable ChecklistSectionItemEntity data,
      @Nullable List<BimFieldError> errors) {
    this.data = data;
    this.errors = errors;
  }

  @Nullable
  @Override
  public ChecklistSectionItemEntity data() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditSectionItemResponse) {
      EditSectionItemResponse that = (EditSectionItemResponse) o;
      // A null field matches only null. Otherwise the field's own equals decides, and for the
      // errors list that comparison depends on element order.
      return (this.data == null ? that.data() == null : this.data.equals(that.data()))
           && (this.errors == null ? that.errors() == null : this.errors.equals(that.errors()));
    }
    return false;
  }

  @Nullable
  @Override
  public List<BimFieldError> errors() {
    return errors;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003-then-XOR fold as equals' fields, with null adding 0. Objects that
    // equals treats as equal therefore get the same hash.
    int h = 1;
    h *= 1000003;
    h ^= (data == null) ? 0 : this.data.hashCode();
    h *= 1000003;
    h ^= (errors == null) ? 0 : this.errors.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "EditSectionItemResponse{"
         + "data=" + data + ", "
         + "errors=" + errors
        + "}";
  }

}
