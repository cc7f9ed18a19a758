/*
 * Packs five untyped values into one Tuple10, casting them to a container-user tuple, Boolean,
 * edit state, Boolean and Boolean; a value of any other type throws ClassCastException.
 */
package app.issues;

import app.sync.BaseIssuePresenter;

import tuples.ContainerUserTuple;

import app.util.Tuple10;

public final class IdentifiableSource implements rx.functions.Func5 {
    
    @Override
    public final Object call(Object container, Object admin, Object editState,
            Object unspecifiedAll, Object anyEditable) {

        return new Tuple10<>(
                (ContainerUserTuple) container,
                (Boolean) admin,
                (BaseIssuePresenter.EditState) editState,
                (Boolean) unspecifiedAll,
                (Boolean) anyEditable);
    }

}
