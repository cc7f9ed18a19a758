/*
 * Immutable wrapper around one required NoteWidgetEntity, exposed as data(); equality, hash and
 * string form come only from that entity.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;

abstract class $$AutoValue_UpdateDailyLogNoteRequestBody extends UpdateDailyLogNoteRequestBody {

  private final NoteWidgetEntity data;

  /**
   * Rejects null with NullPointerException; equals and hashCode below call data.equals and
   * data.hashCode with no null guard and rely on this.
   */
  $$AutoValue_UpdateDailyLogNoteRequestBody(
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
    return "UpdateDailyLogNoteRequestBody{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateDailyLogNoteRequestBody) {
      UpdateDailyLogNoteRequestBody that = (UpdateDailyLogNoteRequestBody) o;
      return (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }

}
