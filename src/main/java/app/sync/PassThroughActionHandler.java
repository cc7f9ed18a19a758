/*
 * Supplies ActionQueue with hooks that do nothing: actions pass through transform unchanged, and
 * removal triggers no work.
 */
package app.sync;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.ActionEntity;

public class PassThroughActionHandler extends ActionQueue {
    @Override // app.sync.ActionQueue
    protected ActionEntity transform(ActionEntity actionEntity) {
        // Returns the same object, not a copy.
        return actionEntity;
    }

    @Override // app.sync.ActionQueue
    protected void onRemoving(@Nullable ActionEntity actionEntity) {
    }
}
