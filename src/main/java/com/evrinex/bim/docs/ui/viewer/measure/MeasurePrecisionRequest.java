package com.evrinex.bim.docs.ui.viewer.measure;

import com.evrinex.bim.docs.data.model.base.subject.ResultRequest;

/**
 * Subject to coordinate the requests to choose the measurement precision.
 */
public class MeasurePrecisionRequest extends ResultRequest<PrecisionItem>
{
	/**
	 * The type of requests this subject handles.
	 */
	public enum RequestType
	{
		/**
		 * Its ordinal, 0, is the request code MeasurePresenter passes to requestResult.
		 */
		MEASUREMENT_SETTINGS_PRECISION_REQUEST
	}
}
