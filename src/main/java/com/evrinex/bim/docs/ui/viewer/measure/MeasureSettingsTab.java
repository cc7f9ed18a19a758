/*
 * Two settings tabs, units and precision, each tied to the string resource that getTitleRes
 * returns as its title.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import androidx.annotation.StringRes;

import res.Strings;

public enum MeasureSettingsTab
{
	UNITS(Strings.measurement_unit_name_plural),
	PRECISION(Strings.measurement_precision);

	@StringRes
	private final int titleRes;

	MeasureSettingsTab(@StringRes int titleRes)
	{
		this.titleRes = titleRes;
	}

	@StringRes
	public int getTitleRes()
	{
		return titleRes;
	}
}
