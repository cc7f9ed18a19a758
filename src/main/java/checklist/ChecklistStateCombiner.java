package checklist;

import rx.functions.Func5;

import app.util.Tuple10;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;

import java.util.List;

/**
 * Combines the state of one checklist: its issues, its item attachments, the location id, the section
 * assignee flag and the checklist entity itself.
 */
public final class ChecklistStateCombiner implements Func5 {
    /**
     * Takes the five sources by position and stores them in a Tuple10. combineChecklistData reads
     * them back as first through fifth.
     */
    @Override
    public final Object call(
            final Object issues,
            final Object attachments,
            final Object locationId,
            final Object allowSectionAssignee,
            final Object checklistEntity) {
        // These casts fix the expected position of each source; a source in the wrong position
        // fails with ClassCastException.
        return new Tuple10<>((List) issues, (List) attachments, (String) locationId,
                (Boolean) allowSectionAssignee, (ChecklistEntity) checklistEntity);
    }
}
