/*
 * Packs the eight latest values of the document-navigation stream, in argument order, into a
 * Tuple10 for SheetNavigationPresenter.applyNavigationState.
 */
package app.velvirio;

import app.sync.BaseIssuePresenter;
import app.sync.MarkupSaveState;

import rfi.RfiFlowState;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.ui.viewer.measure.MeasureStateStore;

import androidx.core.util.Pair;

import app.util.Tuple10;

import rx.functions.Func8;

public final class SheetStateCombiner8 implements Func8<MarkupSaveState.SaveStatus, BaseIssuePresenter.EditState, Pair<FileEntity, FileEntity>, MeasureStateStore.Phase, Boolean, RfiFlowState, Boolean, Boolean, Tuple10> {

    @Override
    public Tuple10 call(MarkupSaveState.SaveStatus saveStatus,
                        BaseIssuePresenter.EditState editState,
                        Pair<FileEntity, FileEntity> fileEntityFileEntityPair,
                        MeasureStateStore.Phase phase,
                        Boolean changing,
                        RfiFlowState flowState,
                        Boolean visible,
                        Boolean loading) {
        // applyNavigationState reads third as the next/previous file pair, fifth as loading, and
        // seventh and eighth together as the readiness gate for updating the view, so the argument
        // order must stay as listed.
        return new Tuple10<>(saveStatus,
                editState,
                fileEntityFileEntityPair,
                phase,
                changing,
                flowState,
                visible,
                loading);
    }
}
