/*
 * Describes a navigation request inside a checklist: each target wraps one ChecklistNavMode, and
 * modes that need data carry it as named parameters. Plain targets are shared static constants,
 * while the for... factories build a fresh instance on each call and attach the entity, ids or
 * attachment lists that the receiving screen needs.
 */
package app.checklist.nav;

import app.state.ParameterizedMode;

import com.evrinex.bim.docs.data.model.attachments.Attachment;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;

import java.util.List;
import java.util.Map;

/**
 * Each NavTarget has {@link ChecklistNavMode}
 */
public class ChecklistNavTarget extends ParameterizedMode<ChecklistNavMode> {

    /**
     * Shared instances: setParam changes the target it is called on, so parameters must never be
     * set on these constants, or every holder of the constant would see them.
     */
    public static final ChecklistNavTarget NONE = new ChecklistNavTarget(ChecklistNavMode.NONE);
    public static final ChecklistNavTarget TITLE = new ChecklistNavTarget(ChecklistNavMode.TITLE);
    public static final ChecklistNavTarget SCHEDULE_DATE = new ChecklistNavTarget(ChecklistNavMode
            .SCHEDULE_DATE);
    public static final ChecklistNavTarget ASSIGN_TO = new ChecklistNavTarget(ChecklistNavMode.ASSIGN_TO);
    public static final ChecklistNavTarget LOCATION = new ChecklistNavTarget(ChecklistNavMode.LOCATION);
    public static final ChecklistNavTarget ISSUES = new ChecklistNavTarget(ChecklistNavMode.ISSUES);
    public static final ChecklistNavTarget SECTION_ITEM_NOTE = new ChecklistNavTarget(ChecklistNavMode
            .SECTION_ITEM_NOTE);
    public static final ChecklistNavTarget SIGNATURE = new ChecklistNavTarget(ChecklistNavMode.SIGNATURE);
    public static final ChecklistNavTarget REVIEW_PHOTO = new ChecklistNavTarget(ChecklistNavMode.REVIEW_PHOTO);
    public static final ChecklistNavTarget ADD_ATTACHMENTS = new ChecklistNavTarget(ChecklistNavMode
            .ADD_ATTACHMENTS);
    public static final ChecklistNavTarget ADD_ITEM_ATTACHMENTS = new ChecklistNavTarget(ChecklistNavMode
            .ADD_ITEM_ATTACHMENTS);
    public static final ChecklistNavTarget SIGNATURE_ITEM = new ChecklistNavTarget(ChecklistNavMode
            .SIGNATURE_ITEM);

    /**
     * Private, so targets come only from the constants and factories in this class.
     */
    private ChecklistNavTarget(ChecklistNavMode mode) {
        super(mode);
    }

    /**
     * The item is stored under EXTRA_SECTION_ITEM, the same key that forSectionItemNote and
     * forReviewPhoto use; only the mode tells these targets apart.
     */
    public static ChecklistNavTarget forAddItemAttachments(ChecklistSectionItemEntity item) {
        ChecklistNavTarget target = new ChecklistNavTarget(ChecklistNavMode.ADD_ITEM_ATTACHMENTS);
        target.setParam("EXTRA_SECTION_ITEM", item);
        return target;
    }

    public static ChecklistNavTarget forSectionItemNote(ChecklistSectionItemEntity item) {
        ChecklistNavTarget target = new ChecklistNavTarget(ChecklistNavMode.SECTION_ITEM_NOTE);
        target.setParam("EXTRA_SECTION_ITEM", item);
        return target;
    }

    public static ChecklistNavTarget forReviewPhoto(ChecklistSectionItemEntity item) {
        ChecklistNavTarget target = new ChecklistNavTarget(ChecklistNavMode.REVIEW_PHOTO);
        target.setParam("EXTRA_SECTION_ITEM", item);
        return target;
    }

    /**
     * SECTION_ASSIGN_TO has no constant, so this factory is the only way to get a target for it;
     * the section is stored under EXTRA_SECTION.
     */
    public static ChecklistNavTarget forSectionAssignTo(ChecklistSectionEntity entity) {
        ChecklistNavTarget target = new ChecklistNavTarget(ChecklistNavMode.SECTION_ASSIGN_TO);
        target.setParam("EXTRA_SECTION", entity);
        return target;
    }

    /**
     * VIEW_ATTACHMENTS has no constant either. Four parameters go into one target, and the keys
     * are plain strings, so a reader must use exactly the spellings written here.
     */
    public static ChecklistNavTarget forViewAttachments(Map<String, Boolean> urns,
                                                        Attachment.Source source,
                                                        String itemId,
                                                        List<ChecklistItemAttachmentEntity> localAttachments) {

        ChecklistNavTarget target = new ChecklistNavTarget(ChecklistNavMode.VIEW_ATTACHMENTS);
        target.setParam("EXTRA_ATTACHMENT_SOURCE", source);
        target.setParam("EXTRA_ATECHMENTS_URNS", urns);
        target.setParam("EXTRA_LOCAL_ATECHMENTS", localAttachments);
        target.setParam("EXTRA_ITEM_ID", itemId);

        return target;
    }
}
