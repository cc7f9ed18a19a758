/*
 * Enumerates the measuring tools: distance, angle, area and calibration. Each has an icon, a
 * title, a label and two description strings, a rank for sorting, the matching bridge
 * MeasurementType and a selectable flag. fromMeasurementType maps a bridge type back to its tool,
 * and MeasurePresenter uses the labels and descriptions for its snackbars.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.evrinex.lmv.bridge.tools.MeasureTool;

import app.res.Drawables;
import res.Strings;
import app.util.SelectableItem;

/**
 * Enum with the possible measurement types.
 */
public enum MeasureType implements SelectableItem.Rankable
{
	DISTANCE(Drawables.measure_distance, Strings.measure_tooltip_option_distance,
			Strings.measure_instruction_start_distance, Strings.measure_msg_init_distance,
			Strings.measure_msg_success_distance, 10, MeasureTool.MeasurementType.DISTANCE),
	ANGLE(Drawables.measure_angle, Strings.measure_tooltip_option_angle,
			Strings.measure_instruction_start_angle, Strings.measure_msg_init_angle,
			Strings.measure_msg_success_angle, 20, MeasureTool.MeasurementType.ANGLE),
	AREA(Drawables.measure_area, Strings.measure_tooltip_option_area,
			Strings.measure_instruction_start_area, Strings.measure_msg_init_area,
			Strings.measure_msg_success_area, 30, MeasureTool.MeasurementType.AREA),
	/**
	 * CALIBRATION has no bridge type and 0 for both descriptions, and it is the only entry that is
	 * not selectable; its rank of 40 is the highest.
	 */
	CALIBRATION(Drawables.measure_calibration, Strings.measure_tooltip_option_calibration,
			Strings.measure_instruction_start_calibration, 0, 0,
			40, null, false);

	private final int iconRes;
	@StringRes
	private final int titleRes;
	@StringRes
	private final int labelRes;
	@StringRes
	private final int primaryDescriptionRes;
	@StringRes
	private final int secondaryDescriptionRes;
	private final int sortOrder;
	private final MeasureTool.MeasurementType measurementType;
	private final boolean selectable;

	MeasureType(@DrawableRes int iconRes, @StringRes int titleRes,
			@StringRes int labelRes, @StringRes int primaryDescriptionRes,
			@StringRes int secondaryDescriptionRes, int sortOrder,
			MeasureTool.MeasurementType type)
	{
		// The seven-argument constructor makes an entry selectable by default.
		this(iconRes, titleRes, labelRes, primaryDescriptionRes, secondaryDescriptionRes, sortOrder, type, true);
	}

	MeasureType(@DrawableRes int iconRes, @StringRes int titleRes, @StringRes int labelRes, @StringRes int primaryDescriptionRes,
			@StringRes int secondaryDescriptionRes, int sortOrder, MeasureTool.MeasurementType type, boolean selectable)
	{
		this.iconRes = iconRes;
		this.titleRes = titleRes;
		this.labelRes = labelRes;
		this.primaryDescriptionRes = primaryDescriptionRes;
		this.secondaryDescriptionRes = secondaryDescriptionRes;
		this.sortOrder = sortOrder;
		this.measurementType = type;
		this.selectable = selectable;
	}

	public static MeasureType fromMeasurementType(MeasureTool.MeasurementType type)
	{
		// A linear search over values; the null check skips CALIBRATION. For example, ANGLE
		// returns ANGLE, while null or a type with no entry falls back to DISTANCE.
		for (MeasureType measureType : MeasureType.values())
		{
			MeasureTool.MeasurementType toolType = measureType.getMeasurementType();
			if (toolType != null && toolType.equals(type))
				return measureType;
		}
		return DISTANCE;
	}

	@Override
	public int rank()
	{
		// Ranks are 10, 20, 30 and 40 in declaration order.
		return sortOrder;
	}

	@StringRes
	public int getLabelRes()
	{
		return labelRes;
	}

	@StringRes
	public int getDescriptionRes(boolean primary)
	{
		// true picks the primary description; MeasurePresenter passes whether the device counts as
		// a large tablet.
		return primary ? primaryDescriptionRes : secondaryDescriptionRes;
	}

	public MeasureTool.MeasurementType getMeasurementType()
	{
		return measurementType;
	}

	public int getIconRes()
	{
		return iconRes;
	}

	public boolean isSelectable()
	{
		return selectable;
	}

	@StringRes
	public int getTitleRes()
	{
		return titleRes;
	}
}
