/*
 * Lists nine weather attribute kinds, each tied when it is created to either text (STRING) or
 * numeric (DOUBLE) input, and getAttributeInputType returns that fixed type. Three kinds take text
 * and six take numbers.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

public enum NorriNix {
	DESCRIPTION(AttributeInputType.STRING),
	HIGHEST_TEMPERATURE(AttributeInputType.DOUBLE),
	LOWEST_TEMPERATURE(AttributeInputType.DOUBLE),
	WIND(AttributeInputType.DOUBLE),
	PRECIPITATION(AttributeInputType.DOUBLE),
	VISIBILITY(AttributeInputType.DOUBLE),
	HUMIDITY(AttributeInputType.DOUBLE),
	LOCATION(AttributeInputType.STRING),
	NOTE(AttributeInputType.STRING);

	private final AttributeInputType mInputType;
	
	NorriNix(final AttributeInputType type) {
		this.mInputType = type;
	}

	public AttributeInputType getAttributeInputType() {
		return mInputType;
	}

	public enum AttributeInputType {
		STRING,
		DOUBLE
	}

}
