/*
 * Drives the calibration panel through MeasureStateStore. It pushes the store's calibration unit
 * and panel-visibility state to the view, and it turns view events into store updates. On attach,
 * both subscriptions start first, then the stored calibration value is put in the input and a
 * calibration unit is written back to the store. Closing the panel, picking a unit type and
 * confirming a valid value each end by setting a phase in the store.
 */
package app.viewer.calibration;

import androidx.core.util.Pair;

import app.di7.ViewerAnalyticsTracker;
import app.assignee.GeoRegionProvider;
import R.BasePresenter;
import app.prefs.SettingsRepository;
import app.util.RxUtils;

import com.evrinex.bim.docs.data.model.viewer.calibration.MeasurementUnitType;
import com.evrinex.bim.docs.ui.viewer.measure.MeasureStateStore;

public class CalibrationPresenter extends BasePresenter<CalibrationView> {
    private final MeasureStateStore measureStore;
    private final ViewerAnalyticsTracker unitRepository;
    private final SettingsRepository unitSettings;
    private final GeoRegionProvider regionProvider;


    public CalibrationPresenter(final MeasureStateStore measureStore,
                                final ViewerAnalyticsTracker unitRepository,
                                final SettingsRepository settingsRepository,
                                final GeoRegionProvider regionProvider) {
        this.measureStore = measureStore;
        this.unitRepository = unitRepository;
        this.unitSettings = settingsRepository;
        this.regionProvider = regionProvider;
    }

    /**
     * The unit updates pass through RxUtils.schedulers before they reach the view.
     */
    private void subscribeUnitType() {
        attachSubscription(
                measureStore.observeCalibrationUnit()
                        .compose(RxUtils.schedulers())
                        .subscribe(this::showUnitType)
        );
    }

    private void showUnitType(MeasurementUnitType type) {
        // A null unit is skipped. View calls are also skipped after detach, because updates can
        // arrive later through the schedulers.
        if (type != null && isViewAttached()) {
            final boolean isTextualKeyboard = type.isTextualKeyboard();
            getMvpView().setTextualKeyboard(isTextualKeyboard);
            getMvpView().setCalibrationUnitType(type);
        }
    }

    private void subscribeValidState() {
        attachSubscription(
                measureStore.observePanelVisible()
                        .compose(RxUtils.schedulers())
                        .subscribe(this::showValidState)
        );
    }

    /**
     * The panel-visibility value from the store is passed straight to the view as the validity
     * flag.
     */
    private void showValidState(Boolean validState) {
        if (isViewAttached()) {
            getMvpView().setCalibrationValid(validState);
        }
    }

    @Override
    public void attachView(CalibrationView calibrationView) {
        super.attachView(calibrationView);

        // The subscriptions start before restoreCalibrationUnit writes a unit into the store. Any
        // update the store emits for that unit then reaches showUnitType.
        subscribeUnitType();
        subscribeValidState();
        restoreCalibrationUnit();
    }

    public void onCloseClicked() {
        measureStore.setState(MeasureStateStore.Phase.CALIBRATION_PANEL_CLOSED);
    }

    public void onValidValueSelected() {
        // Whether a measurement is active is read before anything changes, and it is handed to
        // trackTrialBanner.
        final boolean measurementInProgress = measureStore.isMeasurementActive();

        unitRepository.trackTrialBanner(measurementInProgress);
        // The result is saved and marked pending before the phase changes. Anything reacting to
        // CALIBRATION_VALID_VALUE_SELECTED then finds both already set.
        measureStore.saveCalibrationResult();
        measureStore.setCalibrationPending(true);
        measureStore.setState(MeasureStateStore.Phase.CALIBRATION_VALID_VALUE_SELECTED);
    }

    public void onUnitTypeSelectionClicked() {
        measureStore.setState(MeasureStateStore.Phase.CALIBRATION_IN_UNIT_TYPE_SELECTION);
    }

    public void onInputChanged(String value) {
        // The raw text is stored on each change. No parsing or validation happens here.
        measureStore.setCalibrationValue(value);
    }

    /*
        Shows the stored calibration value, if there is one. The calibration unit is the settings unit
        when it can be used in calibration, otherwise the default unit for the region.
 */
    private void restoreCalibrationUnit() {
        MeasurementUnitType calibrationUnitType;
        // This runs right after attachView, so getMvpView is used without an attachment check.
        final Pair<MeasurementUnitType, String> calibrationResult = measureStore.getCalibrationResult();

        if (calibrationResult != null) {
            final String unitValue = calibrationResult.second;
            getMvpView().setCalibrationUnitTypeInput(unitValue);
        } else {
            // With no stored result, the input is set to an empty string, which clears text from
            // an earlier attach.
            getMvpView().setCalibrationUnitTypeInput("");
        }

        final MeasurementUnitType settingsUnitType = unitSettings.getMeasurementUnitType();

        // If the settings unit cannot be used in calibration, the region's calibration unit
        // replaces it. Otherwise the settings unit is kept. The settings unit is dereferenced
        // here, so it must not be null.
        if (!settingsUnitType.isShouldUseInCalibration()) {
            calibrationUnitType = MeasurementUnitType.getCalibrationUnitByRegion(regionProvider.getRegion());
        } else {
            calibrationUnitType = settingsUnitType;
        }

        // Writing the unit to the store is what feeds observeCalibrationUnit and, through it,
        // showUnitType.
        measureStore.setCalibrationUnit(calibrationUnitType);
    }
}
