/*
 * Receives note callbacks. DailyLogWidgetsAdapter calls onAddAttachmentClick and
 * onNoteAttachmentSelected, and passes this listener to DailyLogAttachmentAdapter with the
 * attachments.
 */
package app.dailylog.presenter;

import app.photos.PhotoSource;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;

public interface NoteWidgetListener {
  void onAddAttachmentClick();

  void onAttachmentRemoved(DailyLogAttachmentEntity attachment);

  void onNoteAttachmentSelected(PhotoSource selectionsource, NoteWidgetEntity notewidgetentity);
}
