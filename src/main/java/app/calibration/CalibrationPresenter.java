/*
 * Drives calibration from the phases held in MeasureStateStore. attachView subscribes to the
 * store's state. The in-panel phase shows the panel. The unit-type-selection phase hides the
 * keyboard and, 200 ms later, opens a UnitRequests request seeded with the current unit and shows
 * the unit dialog. The answer is written back as the new calibration unit and the phase is set to
 * in-panel, a phase onCalibrationAction answers with showCalibrationPanel. A back press sets the
 * panel-closed phase.
 */
package app.calibration;

import R.BackPressHandler;
import R.BasePresenter;

import units.UnitItem;
import units.UnitRequests;
import com.evrinex.bim.docs.data.model.viewer.calibration.MeasurementUnitType;
import com.evrinex.bim.docs.ui.viewer.measure.MeasureStateStore;

import java.util.concurrent.TimeUnit;

import app.assignee.AppContextProvider;
import app.util.AppUtils2;
import rx.Observable;
import rx.Subscription;

public class CalibrationPresenter extends BasePresenter<CalibrationView> implements BackPressHandler {
    private final MeasureStateStore measureController;
    private UnitRequests calibrationRequester;
    private final AppContextProvider unitConverter;
    /**
     * Pending unit request; replaced on each requestUnitType and cancelled in detachView.
     */
    private Subscription subscription;

    public CalibrationPresenter(final MeasureStateStore measureController,
                                final UnitRequests calibrationRequester,
                                final AppContextProvider unitConverter) {
        this.measureController = measureController;
        this.calibrationRequester = calibrationRequester;
        this.unitConverter = unitConverter;
    }

    private void onCalibrationUnitSelected(final UnitItem result) {
        // Receives the UnitItem the request emits; its entity is the chosen MeasurementUnitType.
        MeasurementUnitType unitType = result.getEntity();

        // Set new calibration unit!
        measureController.setCalibrationUnit(unitType);

        // Return to panel
        measureController.setState(MeasureStateStore.Phase.CALIBRATION_IN_PANEL);
    }

    /**
     * The Boolean only carries the timer's signal and is not read.
     */
    private void onUnitSelectionDone(Boolean done) {
        // Request new unit selection
        requestUnitType();
        // Show calibration unit type dialog
        if (isViewAttached()) {
            getMvpView().showUnitTypeDialog();
        }
    }

    private void onCalibrationAction(final MeasureStateStore.Phase calibrationAction) {
        if (isViewAttached()) {
            // Any other phase, such as panel-closed, does nothing here.
            switch (calibrationAction) {
                case CALIBRATION_IN_PANEL:
                    getMvpView().showCalibrationPanel();
                    break;
                case CALIBRATION_IN_UNIT_TYPE_SELECTION:
                    getMvpView().showUnitTypeSelection();

                    Observable.just(Boolean.TRUE)
                            .delay(200, TimeUnit.MILLISECONDS)
                            .compose(AppUtils2.getIoMainTransformer())
                            .subscribe(this::onUnitSelectionDone);
                    break;
            }
        }
    }

    private void requestUnitType() {
        AppUtils2.unsubscribeQuietly(subscription);
        // Must be non-null, since its value() is read for the label below.
        MeasurementUnitType calibrationUnit = measureController.getCalibrationUnit();
        // The request id is the enum constant's ordinal. Unlike observeActions, this chain uses
        // getIoTransformer rather than getIoMainTransformer.
        subscription = calibrationRequester.requestResult(UnitRequests.UnitRequestType.CALIBRATION_UNIT_TYPE_REQUEST.ordinal(),
                new UnitItem(calibrationUnit,
                        unitConverter.getString(calibrationUnit.value())))
                .delay(100, TimeUnit.MILLISECONDS)
                .compose(AppUtils2.getIoTransformer())
                .subscribe(this::onCalibrationUnitSelected);
    }

    private void observeActions() {
        attachSubscription(measureController.observeState()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onCalibrationAction));
    }

    @Override
    public void attachView(CalibrationView view) {
        super.attachView(view);
        // State
        observeActions();
    }

    @Override
    public boolean handleBackPress(boolean fromOnBackPressed) {
        // Returns true whatever fromOnBackPressed is, so every back press is consumed.
        measureController.setState(MeasureStateStore.Phase.CALIBRATION_PANEL_CLOSED);
        return true;
    }

    @Override
    public void detachView() {
        AppUtils2.unsubscribeQuietly(subscription);
        super.detachView();
    }
}
