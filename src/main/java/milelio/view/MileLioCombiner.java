/*
 * Packs the five latest values of the template stream into one tuple for the presenter.
 */
package milelio.view;

import rx.functions.Func5;

import app.filter.IndexedList;

import app.util.Tuple10;

import com.evrinex.bim.docs.data.model.milelio.MileLioEntity;

import java.util.List;

/**
 * The class Checklist template combiner.
 */
public final class MileLioCombiner implements Func5 {
    @Override
    public final Object call(
            final Object checklistModels,
            final Object filterAttributes, final Object aBoolean,
            final Object mileLioEntities,
            final Object mileLioEntity) {
        // The casts fix the slot order that onTemplatesCombined reads: indexed list, filter list,
        // loading flag, templates, selected template.
        return new Tuple10<>((IndexedList) checklistModels, (List) filterAttributes, (Boolean) aBoolean,
                (List) mileLioEntities, (MileLioEntity) mileLioEntity);
    }
}
