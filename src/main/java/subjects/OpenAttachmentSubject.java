package subjects;

import androidx.annotation.Nullable;

import app.issue.model.AttachableItem;

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject;

/**
 * Carries the attachment a user chose to open; subscribers open it. A null item opens nothing.
 */
public class OpenAttachmentSubject extends BaseSubject<AttachableItem> {

    public void open(@Nullable AttachableItem item) {
        emit(item);
    }
}
