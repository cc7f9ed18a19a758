/*
 * Adds an LbsSubject that mirrors every value passed through emitSecond, including the null sent
 * by clearSelection and by emitPair; emitBoth bypasses it.
 */
package app.state;

import com.evrinex.bim.docs.data.model.lbs.LbsEntity;

import app.lbs.picker.LbsSubject;

public class LbsSelectionHolder extends EntitySelectionHolder<LbsEntity> {

    private LbsSubject selectionEmitter = new LbsSubject();

    public LbsSubject getSelectionEmitter() {
        return selectionEmitter;
    }

    @Override
    public void emitSecond(LbsEntity entity) {
        super.emitSecond(entity);
        selectionEmitter.emit(entity);
    }
}
