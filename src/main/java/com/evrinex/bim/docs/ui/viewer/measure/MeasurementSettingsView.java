/*
 * View contract MeasurementSettingsPresenter uses to push the units and precision options.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import R.MvpView;

import java.util.List;

public interface MeasurementSettingsView extends MvpView {
    void showOptions(List<SettingsOption> options);
}
