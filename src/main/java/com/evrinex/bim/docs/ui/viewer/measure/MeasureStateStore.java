package com.evrinex.bim.docs.ui.viewer.measure;

import androidx.core.util.Pair;

import app.prefs.SettingsRepository;
import app.state.ClearableStore;

import com.evrinex.bim.docs.data.model.viewer.calibration.MeasurementUnitType;

import rx.Observable;

/**
 * Store to keep the measure related state in the viewer.
 */
public class MeasureStateStore implements ClearableStore
{
	/**
	 * Defines the possible states of the measure panel.
	 */
	public enum Phase
	{
		/**
		 * READY and FINISHED are the only phases for which isMeasuring() returns false; both the
		 * constructor and clear() start from READY.
		 */
		READY,
		MEASUREMENT_INIT,
		MEASUREMENT_IN_PROGRESS,
		CALIBRATION_REQUIRED,
		CALIBRATION_IN_PROGRESS,
		CALIBRATION_IN_PANEL,
		CALIBRATION_PANEL_CLOSED,
		CALIBRATION_IN_UNIT_TYPE_SELECTION,
		CALIBRATION_VALID_VALUE_SELECTED,
		MEASUREMENT_SETTINGS_UNIT_IN_PROGRESS,
		MEASUREMENT_SETTINGS_PRECISION_IN_PROGRESS,
		MEASUREMENT_SETTINGS_UNIT_SELECTED,
		MEASUREMENT_SETTINGS_PRECISION_SELECTED,
		MEASUREMENT_SETTINGS_UNITS_CLOSED,
		MEASUREMENT_SETTINGS_PRECISION_CLOSED,
		MEASUREMENT_GLOBAL_SETTINGS_UNIT_SELECTED,
		MEASUREMENT_GLOBAL_SETTINGS_UNITS_CLOSED,
		FINISHED
	}

	/**
	 * The current state of the measure panel.
	 */
	private rx.subjects.BehaviorSubject<Phase> state;

	/**
	 * The current selected tool.
	 */
	private rx.subjects.BehaviorSubject<MeasureType> tool;

	/**
	 * The current calibration value.
	 */
	private rx.subjects.BehaviorSubject<String> calibrationValue;

	/**
	 * The measurement unit type required in the viewer.
	 */
	private rx.subjects.BehaviorSubject<MeasurementUnitType> displayUnit;

	/**
	 * Current precision level value. It starts at 3, and the presenter reads it back through
	 * PrecisionLevel.fromValue.
	 */
	private rx.subjects.BehaviorSubject<Integer> precision;

	/**
	 * Whether the measure panel is visible.
	 */
	private rx.subjects.BehaviorSubject<Boolean> panelVisible;

	/**
	 * Unit of the calibration value. It starts as feet and fractional inches, but clear() sets it
	 * to null, so getCalibrationUnit() can return null after a clear.
	 */
	private rx.subjects.BehaviorSubject<MeasurementUnitType> calibrationUnit;

	/**
	 * Unit and value captured by saveCalibrationResult(). It is null until then and after
	 * clearCalibrationResult(); the presenter shows the calibration prompt only while it is null.
	 */
	private Pair<MeasurementUnitType, String> calibrationResult;

	/**
	 * Whether a measurement is active.
	 */
	private boolean measurementActive;

	/**
	 * Whether a calibration measurement is pending.
	 */
	private boolean calibrationPending;

	/**
	 * Whether the measurement message has been shown or not.
	 */
	private boolean measurementShown;

	/**
	 * Whether the calibration message has already been shown, so that we don't display
	 * it every time the user changes the tool.
	 */
	private boolean calibrationPrompted;

	/**
	 * Whether we should ignore the next tool switch.
	 */
	private boolean ignoreNextChange;

	/**
	 * Settings repository.
	 */
	private final SettingsRepository settings;

	/**
	 * Creates the store with the given settings.
	 */
	public MeasureStateStore(SettingsRepository settings)
	{
		this.settings = settings;

		// Initialize values
		state = rx.subjects.BehaviorSubject.create(Phase.READY);
		tool = rx.subjects.BehaviorSubject.create(MeasureType.DISTANCE);
		measurementActive = false;
		calibrationPending = false;
		calibrationUnit = rx.subjects.BehaviorSubject.create(MeasurementUnitType.FEET_AND_FRACTIONAL_INCHES);
		calibrationValue = rx.subjects.BehaviorSubject.create("");
		panelVisible = rx.subjects.BehaviorSubject.create(false);
		// The display unit starts from the stored setting, while precision always starts at 3
		// whatever the settings hold.
		displayUnit = rx.subjects.BehaviorSubject.create(settings.getMeasurementUnitType());
		precision = rx.subjects.BehaviorSubject.create(3);
		measurementShown = false;
		calibrationPrompted = false;
		ignoreNextChange = false;
		calibrationResult = null;
	}

	public void setMeasurementShown(boolean shown)
	{
		this.measurementShown = shown;
	}

	/**
	 * @return true if the calibration required message has already been shown to the user.
	 */
	public boolean isCalibrationPrompted()
	{
		return calibrationPrompted;
	}

	/**
	 * @param ignore true if the next tool change should be ignored.
	 */
	public void setIgnoreNextChange(boolean ignore)
	{
		this.ignoreNextChange = ignore;
	}

	public void clearMeasurementActive()
	{
		this.measurementActive = false;
	}

	/**
	 * @param shown true if the calibration required message has already been shown to the user.
	 */
	public void setCalibrationPrompted(boolean shown)
	{
		this.calibrationPrompted = shown;
	}

	/**
	 * Sets the calibration flag.
	 *
	 * @param pending true if there's a calibration measurement pending, false otherwise.
	 */
	public void setCalibrationPending(boolean pending)
	{
		this.calibrationPending = pending;
	}

	/**
	 * Snapshots the current calibration unit and value into one pair; a later
	 * setCalibrationValue() does not change the saved pair. The value may be empty, and after
	 * clear() the unit may be null.
	 */
	public void saveCalibrationResult()
	{
		MeasurementUnitType unitType = getCalibrationUnit();
		String value = getCalibrationValue();
		calibrationResult = new Pair<>(unitType, value);
	}

	/**
	 * Dropping the calibration result always clears the measurement-active flag as well.
	 */
	public void clearCalibrationResult()
	{
		clearMeasurementActive();
		calibrationResult = null;
	}

	public void setMeasurementActive()
	{
		this.measurementActive = true;
	}

	public void setPanelVisible(boolean visible)
	{
		this.panelVisible.onNext(visible);
	}

	public void setState(Phase phase)
	{
		this.state.onNext(phase);
	}

	public void setCalibrationValue(String text)
	{
		this.calibrationValue.onNext(text);
	}

	public void setCalibrationUnit(MeasurementUnitType unitType)
	{
		calibrationUnit.onNext(unitType);
	}

	public void setTool(MeasureType measureTool)
	{
		this.tool.onNext(measureTool);
	}

	public void setPrecision(int precision)
	{
		this.precision.onNext(precision);
	}

	public void setDisplayUnit(MeasurementUnitType unitType)
	{
		this.displayUnit.onNext(unitType);
	}

	/**
	 * Puts the phase, tool, calibration value and unit, panel visibility and both message flags
	 * back to start values. Display unit, precision, calibration result and the active, pending
	 * and ignore flags keep their values.
	 */
	@Override
	public void clear()
	{
		setState(Phase.READY);
		setTool(MeasureType.DISTANCE);
		setCalibrationValue("");
		setCalibrationUnit(null);
		setPanelVisible(false);
		setCalibrationPrompted(false);
		setMeasurementShown(false);
	}

	/**
	 * True in every other phase, including the calibration and settings phases.
	 */
	public boolean isMeasuring()
	{
		Phase phase = getState();
		return phase != Phase.READY && phase != Phase.FINISHED;
	}

	public boolean isIgnoreNextChange()
	{
		return ignoreNextChange;
	}

	public boolean isMeasurementShown()
	{
		return measurementShown;
	}

	public Pair<MeasurementUnitType, String> getCalibrationResult()
	{
		return calibrationResult;
	}

	public boolean isMeasurementActive()
	{
		return measurementActive;
	}

	public Observable<Boolean> observePanelVisible()
	{
		return panelVisible;
	}

	public Observable<Phase> observeState()
	{
		return state.distinctUntilChanged();
	}

	public Phase getState()
	{
		return state.getValue();
	}

	public boolean isCalibrationPending()
	{
		return calibrationPending;
	}

	public Observable<MeasureType> observeTool()
	{
		return tool.distinctUntilChanged();
	}

	public Observable<String> observeCalibrationValue()
	{
		return calibrationValue;
	}

	public String getCalibrationValue()
	{
		return calibrationValue.getValue();
	}

	public Observable<MeasurementUnitType> observeCalibrationUnit()
	{
		return calibrationUnit;
	}

	public MeasurementUnitType getCalibrationUnit()
	{
		return calibrationUnit.getValue();
	}

	public Observable<Integer> observePrecision()
	{
		return precision;
	}

	public Integer getPrecision()
	{
		return precision.getValue();
	}

	public Observable<MeasurementUnitType> observeDisplayUnit()
	{
		return displayUnit;
	}

	public MeasurementUnitType getDisplayUnit()
	{
		return displayUnit.getValue();
	}
}
