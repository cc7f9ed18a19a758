/*
 * Packs the seven latest values of the folder-state stream, in argument order, into a Tuple10 for
 * SheetNavigationPresenter's sheet-list enabling.
 */
package app.velvirio;

import app.sync.BaseIssuePresenter;
import app.sync.MarkupSaveState;

import rfi.RfiFlowState;

import rx.functions.Func7;

import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.ui.viewer.measure.MeasureStateStore;

import app.util.Tuple10;

import java.util.List;

public final class SheetStateCombiner7 implements Func7<MarkupSaveState.SaveStatus, BaseIssuePresenter.EditState, MeasureStateStore.Phase, Boolean, Boolean, List<SheetEntity>, RfiFlowState, Tuple10> {

    @Override
    public Tuple10 call(MarkupSaveState.SaveStatus saveStatus,
                        BaseIssuePresenter.EditState editState,
                        MeasureStateStore.Phase phase,
                        Boolean enabled,
                        Boolean visible,
                        List<SheetEntity> sheetEntities,
                        RfiFlowState flowState) {
        // Positions matter: applyNextPrevEnabled reads first as save status through seventh as RFI
        // flow, with the sheet list sixth, so changing the argument order requires the same change
        // there.
        return new Tuple10<>(saveStatus,
                editState,
                phase,
                enabled,
                visible,
                sheetEntities,
                flowState);
    }
}
