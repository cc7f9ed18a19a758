/*
 * Supplies the measurement settings dropdown with two options, units and precision, each labelled
 * with its current value. It turns an option tap into a state change. While a view is attached, it
 * combines the store's display unit and precision streams and rebuilds both options on each
 * change. Tapping units or precision moves the measurement state store into the matching settings
 * phase. Opening the dropdown is reported to the analytics tracker.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import R.BasePresenter;

import androidx.core.util.Pair;

import app.assignee.AppContextProvider;
import app.util.AppUtils2;
import com.evrinex.bim.docs.data.model.viewer.calibration.MeasurementUnitType;

import java.util.ArrayList;
import java.util.List;

import app.di7.ViewerAnalyticsTracker;

import rx.Observable;
import rx.Subscription;

public class MeasurementSettingsPresenter extends BasePresenter<MeasurementSettingsView> {

    private final MeasureStateStore controller;
    private final AppContextProvider resolver;
    /**
     * Held here rather than attached to the base presenter, so detachView must unsubscribe it
     * explicitly.
     */
    private Subscription subscription;
    private final ViewerAnalyticsTracker navigator;

    MeasurementSettingsPresenter(MeasureStateStore controller,
                                 AppContextProvider resourceResolver,
                                 ViewerAnalyticsTracker navigator) {
        this.controller = controller;
        this.resolver = resourceResolver;
        this.navigator = navigator;
    }

    private void publishOptions(Pair<MeasurementUnitType, Integer> sessionValues) {
        // Skips a pair until both the unit and the precision are known.
        if(sessionValues.first != null && sessionValues.second != null) {
            List<SettingsOption> options = new ArrayList<>();
            MeasurementUnitType unitType = sessionValues.first;
            int precisionValue = sessionValues.second;
            SettingsOption units = new SettingsOption(MeasureSettingsTab.UNITS, resolver.getString(unitType.getValue()));
            // Example: a stored precision of 2 maps to LEVEL_THREE, whose label is its fractional
            // or decimal string depending on the unit's precision type; an unknown value also
            // falls back to LEVEL_THREE.
            int precisionResId = PrecisionLevel.fromValue(precisionValue).getLabelRes(unitType.getPrecisionType());
            SettingsOption precision = new SettingsOption(MeasureSettingsTab.PRECISION, resolver.getString(precisionResId));
            // Units is added first, then precision, and the list keeps that order.
            options.add(units);
            options.add(precision);
            if(isViewAttached()) {
                getMvpView().showOptions(options);
            }
        }
    }

    private void subscribeToOptions() {
        // Cancels the previous stream, so a repeated attach does not leave two streams publishing.
        AppUtils2.unsubscribeQuietly(subscription);
        subscription = Observable.combineLatest(controller.observeDisplayUnit(),
                controller.observePrecision(), Pair::new)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::publishOptions);
    }

    @Override
    public void attachView(MeasurementSettingsView view) {
        super.attachView(view);
        subscribeToOptions();
    }

    public void onOptionClicked(MeasureSettingsTab option) {
        switch (option) {
            case UNITS:
                controller.setState(MeasureStateStore.Phase.MEASUREMENT_SETTINGS_UNIT_IN_PROGRESS);
                break;
            case PRECISION:
                controller.setState(MeasureStateStore.Phase.MEASUREMENT_SETTINGS_PRECISION_IN_PROGRESS);
                break;
            default:
                break;
        }
    }

    public void onDropdownToggled(boolean isOpen) {
        if (isOpen) {
            // Only openings are reported; a closing call does nothing.
            navigator.trackDismissSecondary();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // publishOptions also checks isViewAttached, so an emission that slips in before this
        // unsubscribe does not reach the detached view.
        AppUtils2.unsubscribeQuietly(subscription);
    }
}
