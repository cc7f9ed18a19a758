/*
 * Drives the viewer's measurement panel from the phase and tool kept in MeasureStateStore. On
 * attach it subscribes to both streams combined and maps each phase to MeasureView commands:
 * snackbars, the loading spinner, toolbar visibility, the calibration child and the unit and
 * precision dialogs. Unit and precision dialogs are answered through request subjects, and each
 * answer is written back to the store together with a new phase, which flows through the same
 * subscription again. Detaching cancels those requests and clears the store, and back presses in
 * the measuring, settings and calibration phases set FINISHED.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import R.BackPressHandler;
import R.BasePresenter;

import androidx.core.util.Pair;

import app.assignee.AppContextProvider;
import app.prefs.SettingsRepository;
import units.UnitItem;
import units.UnitRequests;
import app.util.AppUtils2;

import com.evrinex.bim.docs.data.model.viewer.calibration.MeasurementUnitType;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

/**
 * Controls the behaviors of the Measurement panel in the viewer.
 */
public class MeasurePresenter extends BasePresenter<MeasureView> implements BackPressHandler
{
	private final MeasureStateStore store;

	private final UnitRequests unitRequest;

	private final AppContextProvider formatter;

	private Subscription unitSubscription;

	private final MeasurePrecisionRequest precisionRequest;

	private Subscription precisionSubscription;

	private final SettingsRepository settings;

	public MeasurePresenter(MeasureStateStore store, UnitRequests unitRequest,
			AppContextProvider formatter, MeasurePrecisionRequest precisionRequest,
			SettingsRepository settings)
	{
		this.store = store;
		this.unitRequest = unitRequest;
		this.formatter = formatter;
		this.precisionRequest = precisionRequest;
		this.settings = settings;
	}

	@Override
	public void attachView(MeasureView mvpView)
	{
		super.attachView(mvpView);
		observeStateChanges();
		// After detachView clears the store to READY, the next attach starts again from
		// MEASUREMENT_INIT; any other phase is left as it is.
		if (store.getState() == MeasureStateStore.Phase.READY)
			store.setState(MeasureStateStore.Phase.MEASUREMENT_INIT);
	}

	private void observeStateChanges()
	{
		// combineLatest emits once both streams have a value and then on every change of either,
		// so a tool switch re-runs the current phase's branch; distinctUntilChanged in the store
		// drops a repeated phase or tool on its own.
		attachSubscription(Observable.combineLatest(store.observeState(), store.observeTool(), Pair::new)
				.compose(AppUtils2.getIoMainTransformer())
				.subscribe(pair -> handleStateChange(pair)));
	}

	@Override
	public void detachView()
	{
		AppUtils2.unsubscribeQuietly(unitSubscription);
		AppUtils2.unsubscribeQuietly(precisionSubscription);
		// Clearing resets the phase to READY and the tool to DISTANCE, which the READY check in
		// attachView relies on.
		resetStore();
		super.detachView();
	}

	private void handleStateChange(Pair<MeasureStateStore.Phase, MeasureType> data)
	{
		MeasureStateStore.Phase phase = data.first;
		MeasureType tool = data.second;

		// This guard drops any emission that arrives when no view is attached.
		if (!isViewAttached())
		{
			return;
		}
		switch (phase)
		{
			case MEASUREMENT_IN_PROGRESS:
				getMvpView().setLoadingVisible(true);
				boolean waitCalibration = store.isCalibrationPending();
				// Priority example: with ignoreNextChange and calibrationPending both true, only
				// the ignore flag is cleared, and the pending calibration snackbar waits for the
				// next emission in this phase, such as a tool switch.
				if (store.isIgnoreNextChange())
				{
					store.setIgnoreNextChange(false);
				}
				else if (waitCalibration)
				{
					store.setCalibrationPending(false);
					// The description resource is chosen by whether the device counts as a large
					// tablet: true picks the primary description, false the secondary one.
					getMvpView().showSnackbar(tool.getDescriptionRes(AppUtils2.isLargeTablet(formatter.getContext())));
				}
				else if (!store.isMeasurementShown())
				{
					getMvpView().showInfoSnackbar(tool.getLabelRes());
					store.setMeasurementShown(true);
				}
				else
				{
					store.setMeasurementShown(false);
				}
				break;
			case CALIBRATION_IN_PROGRESS:
				// Show the calibration panel
				getMvpView().setLoadingVisible(false);
				// The calibration prompt appears once until clear() resets calibrationPrompted,
				// and not at all once a calibration result has been saved.
				if (!store.isCalibrationPrompted() && store.getCalibrationResult() == null)
				{
					store.setCalibrationPrompted(true);
					getMvpView().showInfoSnackbar(MeasureType.CALIBRATION.getLabelRes());
				}
				getMvpView().enableToolbarMenu();
				getMvpView().showCalibrationPanel();
				break;
			case CALIBRATION_IN_PANEL:
				getMvpView().dismissSnackbar();
				getMvpView().disableToolbarMenu();
				getMvpView().addCalibrationFragment();
				break;
			case CALIBRATION_PANEL_CLOSED:
			case CALIBRATION_VALID_VALUE_SELECTED:
				getMvpView().enableToolbarMenu();
				getMvpView().showCalibrationPanel();
				break;
			case MEASUREMENT_SETTINGS_UNIT_IN_PROGRESS:
				requestUnitSelection();
				getMvpView().showUnitDialog();
				break;
			case MEASUREMENT_SETTINGS_PRECISION_IN_PROGRESS:
				requestPrecisionSelection();
				getMvpView().showPrecisionDialog();
				break;
			case MEASUREMENT_SETTINGS_UNITS_CLOSED:
				getMvpView().hideUnitDialog();
				break;
			case MEASUREMENT_SETTINGS_PRECISION_CLOSED:
				getMvpView().hidePrecisionDialog();
				break;
			case MEASUREMENT_SETTINGS_UNIT_SELECTED:
				MeasurementUnitType unit = store.getDisplayUnit();
				// The chosen display unit is written to SettingsRepository here, while a precision
				// choice only changes the store.
				settings.setViewerMeasurementUnitType(unit);
				break;
			// These phases need no UI change.
			case MEASUREMENT_INIT:
			case FINISHED:
			case READY:
			case CALIBRATION_REQUIRED:
				break;
		}
	}

	/**
	 * Resets the measure state.
	 */
	private void resetStore()
	{
		store.clear();
	}

	@Override
	public boolean handleBackPress(boolean isHostingFragment)
	{
		// The method returns true in every phase, so the back press is always consumed here; READY
		// and the phases not listed are consumed without changing state.
		MeasureStateStore.Phase phase = store.getState();
		switch (phase)
		{
			case MEASUREMENT_IN_PROGRESS:
			case MEASUREMENT_SETTINGS_PRECISION_IN_PROGRESS:
			case MEASUREMENT_SETTINGS_UNIT_IN_PROGRESS:
			case MEASUREMENT_SETTINGS_UNITS_CLOSED:
			case MEASUREMENT_SETTINGS_PRECISION_CLOSED:
			case CALIBRATION_IN_PROGRESS:
			case CALIBRATION_IN_PANEL:
			case CALIBRATION_PANEL_CLOSED:
			case MEASUREMENT_SETTINGS_UNIT_SELECTED:
			case MEASUREMENT_SETTINGS_PRECISION_SELECTED:
				finishMeasurement();
				break;
			case READY:
				break;
		}
		return true;
	}

	private void finishMeasurement()
	{
		// FINISHED is not READY, so a later attach does not restart from it; only clear() brings
		// the phase back to READY.
		store.setState(MeasureStateStore.Phase.FINISHED);
	}

	private void requestUnitSelection()
	{
		// Cancels any earlier unit request so that only one result handler is live.
		AppUtils2.unsubscribeQuietly(unitSubscription);

		MeasurementUnitType selectedItem = store.getDisplayUnit();

		// The request id is the enum ordinal, and the seed item carries the current display unit
		// with its localized name; the chosen item is handled 100 ms after it is emitted.
		unitSubscription = unitRequest.requestResult(UnitRequests.UnitRequestType.MEASUREMENT_SETTINGS_UNIT_TYPE_REQUEST.ordinal(),
				new UnitItem(selectedItem, formatter.getString(selectedItem.value())))
				.delay(100, TimeUnit.MILLISECONDS)
				.compose(AppUtils2.getIoTransformer())
				.subscribe(unitItem -> onUnitSelected(unitItem));
	}

	private void requestPrecisionSelection()
	{
		AppUtils2.unsubscribeQuietly(precisionSubscription);

		int currentPrecision = store.getPrecision();
		MeasurementUnitType unit = store.getDisplayUnit();
		// The label depends on both the level and the display unit's precision type; for example,
		// a fresh store gives precision 3, which goes through PrecisionLevel.fromValue(3).
		int text = PrecisionLevel.fromValue(currentPrecision).getLabelRes(unit.getPrecisionType());

		precisionSubscription = precisionRequest.requestResult(MeasurePrecisionRequest.RequestType.MEASUREMENT_SETTINGS_PRECISION_REQUEST.ordinal(),
				new PrecisionItem(PrecisionLevel.fromValue(currentPrecision), formatter.getString(text)))
				.delay(100, TimeUnit.MILLISECONDS)
				.compose(AppUtils2.getIoTransformer())
				.subscribe(unitItem -> onPrecisionSelected(unitItem));
	}

	/**
	 * Stores the selected unit and marks it as selected.
	 *
	 * @param unitItem The selected unit item.
	 */
	private void onUnitSelected(UnitItem unitItem)
	{
		MeasurementUnitType unitType = unitItem.getEntity();
		store.setDisplayUnit(unitType);
		// The unit must be stored before the phase changes, because the UNIT_SELECTED branch reads
		// getDisplayUnit to save it to settings.
		store.setState(MeasureStateStore.Phase.MEASUREMENT_SETTINGS_UNIT_SELECTED);
	}

	private void onPrecisionSelected(PrecisionItem precisionItem)
	{
		PrecisionLevel precisionLevel = precisionItem.getEntity();
		// Precision is kept as the level's int value, the same form that getPrecision hands back
		// to requestPrecisionSelection.
		store.setPrecision(precisionLevel.getValue());
		store.setState(MeasureStateStore.Phase.MEASUREMENT_SETTINGS_PRECISION_SELECTED);
	}
}
