/*
 * Immutable holder of one required NoteWidgetEntity under data(); two instances are equal exactly
 * when their entities are equal by the entity's own equals.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;

abstract class $AutoValue_DailyLogNoteResponse extends DailyLogNoteResponse {

  private final NoteWidgetEntity data;

  /**
   * A null data throws NullPointerException immediately.
   */
  $AutoValue_DailyLogNoteResponse(
      NoteWidgetEntity data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public NoteWidgetEntity data() {
    return data;
  }

  @Override
  public String toString() {
    return "DailyLogNoteResponse{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DailyLogNoteResponse) {
      DailyLogNoteResponse that = (DailyLogNoteResponse) o;
      return (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a single field, the hash is 1000003 XOR the entity's hash.
    int h = 1;
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }

}
