package app.util;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;

import java.util.Comparator;

/** Holder for {@link Comparator}s for {@link ChecklistItemAttachmentEntity} */
public class AttachmentComparators {

    public static Comparator<ChecklistItemAttachmentEntity> newCreatedAtComparator() {
        return (attachmentOne, attachmentTwo) -> compareCreatedAt(attachmentOne, attachmentTwo);
    }

    /** Comparison by creation date in the desc order */
    private static int compareCreatedAt(ChecklistItemAttachmentEntity attachmentOne,
            ChecklistItemAttachmentEntity attachmentTwo) {
        // Arguments are swapped so newer attachments sort first. Both attrs() and createdAt() must
        // be non-null on each side.
        return attachmentTwo.attrs().createdAt().compareTo(attachmentOne.attrs().createdAt());
    }
}
