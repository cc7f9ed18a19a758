package app.checklist.ui;

import La.i_2;

import app.util.Tuple10;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;

import java.util.List;

public final class ChecklistDataFactory implements i_2 {

    /**
     * Arguments are cast by position into the tuple. Passing them in another order or with another
     * type throws ClassCastException, while nulls pass through.
     */
    @Override
    public final Object a(
            Object items,
            Object filteredIssues,
            Object projectId,
            Object updatePermission,
            Object checklist) {

        return new Tuple10<>((List) items, (List) filteredIssues, (String) projectId, (Boolean) updatePermission,
                (ChecklistEntity) checklist);
    }
}
