/*
 * Casts eight untyped values to their expected types and packs them, in argument order, into one
 * Tuple10. An argument of the wrong type throws ClassCastException.
 */
package app.checklist2;

import app.filter.IndexedList;

import Mapping.EightArgFunction;

import app.util.Tuple10;

import java.util.List;
import java.util.Set;

public final class FilterStateCombiner implements EightArgFunction {
    @Override
    public final Object apply(Object indexedList, Object flag1, Object flag2, Object flag3, Object flag4, Object list, Object text, Object set) {
        // Null arguments pass through, since casting null never fails.
        return new Tuple10<>(
                (IndexedList) indexedList,
                (Boolean) flag1,
                (Boolean) flag2,
                (Boolean) flag3,
                (Boolean) flag4,
                (List) list,
                (String) text,
                (Set) set
        );
    }
}
