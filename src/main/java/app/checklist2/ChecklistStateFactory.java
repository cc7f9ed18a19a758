/*
 * Packs nine loosely typed arguments into one typed Tuple10 by casting each to its expected type
 * in the same order. A wrong type throws ClassCastException at its cast, and null values pass
 * through unchanged.
 */
package app.checklist2;

import app.filter.IndexedList;

import app.function.NineArgFunction;

import java.util.List;
import java.util.Set;

import app.util.Tuple10;

public final class ChecklistStateFactory implements NineArgFunction {

    @Override
    public final Object apply(Object indexedList,
                              Object isReadOnly,
                              Object isSelectAll,
                              Object isSyncing,
                              Object isSyncingChecklist,
                              Object arr, Object query,
                              Object selection,
                              Object count) {
        // The argument order must match the caller's, since several Boolean slots would accept
        // each other's values without error.
        return new Tuple10<>((IndexedList) indexedList,
                (Boolean) isReadOnly,
                (Boolean) isSelectAll,
                (Boolean) isSyncing,
                (Boolean) isSyncingChecklist,
                (List) arr, (String) query,
                (Set) selection, (Integer) count);
    }
}
