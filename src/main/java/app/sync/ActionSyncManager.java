/*
 * Handler contract used by ActionDispatcher: sync maps one action to an Observable.
 */
package app.sync;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

public interface ActionSyncManager {
    rx.Observable<ActionEntity> sync(ActionEntity action);
}
