/*
 * Commands MeasurePresenter sends to the measurement panel: the calibration child, the unit and
 * precision dialogs, the toolbar menu, the loading spinner and snackbars; MeasureFragment
 * implements them all.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import R.MvpView;

import androidx.annotation.StringRes;

public interface MeasureView extends MvpView
{
	void addCalibrationFragment();

	void showUnitDialog();

	void hideUnitDialog();

	void showPrecisionDialog();

	void hidePrecisionDialog();

	void enableToolbarMenu();

	void disableToolbarMenu();

	void showCalibrationPanel();

	void setLoadingVisible(boolean visible);

	void showInfoSnackbar(@StringRes int message);

	void showSnackbar(@StringRes int message);

	void dismissSnackbar();
}
