/*
 * Combiner that receives five untyped values, casts them to List, List, String, Boolean and
 * ChecklistEntity, and packs them in that order into a Tuple10.
 */
package app.checklist.ui;

import rx.functions.Func5;

import app.util.Tuple10;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;

import java.util.List;

public final class ChecklistDataFactory implements Func5 {

    @Override
    public final Object call(
            Object items,
            Object filteredIssues,
            Object projectId,
            Object updatePermission,
            Object checklist) {

        // A value of the wrong type throws ClassCastException here, while null passes every cast.
        return new Tuple10<>((List) items, (List) filteredIssues, (String) projectId, (Boolean) updatePermission,
                (ChecklistEntity) checklist);
    }
}
