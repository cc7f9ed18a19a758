/*
 * Contract the note presenter uses to drive the screen: switching edit mode, setting and
 * positioning text, listing attachments and picking new ones, and short info or error messages.
 */
package dailylog.attachment.ui;

import app.photos.PhotoSource;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity;

import java.util.List;

import dailylog.ui.WidgetView;

/**
 * Interface for daily log note fragment.
 */
public interface NoteView extends WidgetView {

    void showAttachment(PhotoSource source);

    void setAttachClickEnabled(boolean isActionAllowed);

    void refresh();

    void setEditing(boolean isEditMode);

    void moveCursorToEnd();

    void openAttachmentPicker();

    void setNoteText(String text);

    void setActionEnabled(boolean enabled);

    void showError();

    void showInfo();

    void setAttachments(List<DailyLogAttachmentEntity> attachments);
}
