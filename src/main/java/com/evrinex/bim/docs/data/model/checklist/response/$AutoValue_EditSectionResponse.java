/*
 * Immutable value pairing an optional edited section entity with an optional list of field errors,
 * with equals, hashCode and toString built from both.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.error.BimFieldError;

import java.util.List;

abstract class $AutoValue_EditSectionResponse extends EditSectionResponse {

  private final @Nullable ChecklistSectionEntity data;

  private final @Nullable List<BimFieldError> errors;

  /**
   * Either argument may be null; nothing is validated, so data and errors can both be present,
   * both absent, or either alone.
   */
  $AutoValue_EditSectionResponse(
      @Nullable ChecklistSectionEntity data,
      @Nullable List<BimFieldError> errors) {
    this.data = data;
    this.errors = errors;
  }

  @Nullable
  @Override
  public ChecklistSectionEntity data() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditSectionResponse) {
      EditSectionResponse that = (EditSectionResponse) o;
      // Null-safe comparison through the other object's accessors: null matches only null, and a
      // non-null field defers to its own equals.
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
    // Starts at 1 and folds in each field by multiplying by 1000003 and XOR-ing its hash, with
    // null giving 0. Any int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= (data == null) ? 0 : this.data.hashCode();
    h *= 1000003;
    h ^= (errors == null) ? 0 : this.errors.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "EditSectionResponse{"
         + "data=" + data + ", "
         + "errors=" + errors
        + "}";
  }

}
