/*
 * Builds the measurement tool list from the measurement state store and applies a user's tool
 * choice back to it. Once a view is attached, it combines the store's phase and tool streams, and
 * each new pair becomes a list of MeasurementItem pushed to the view. Which items appear, which
 * look selected and which are enabled depends on the phase, the chosen tool, whether a measurement
 * is active and whether the current sheet is 3D. A tap comes back through onTypeSelected and turns
 * into store updates, which flow back as a new list.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import app.state.ViewerState;
import app.util.AppUtils2;

import R.BasePresenter;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.ui.viewer.measure.MeasureStateStore.Phase;

import java.util.ArrayList;
import java.util.Collections;

import rx.Observable;
import rx.Subscription;

public class MeasurementListPresenter extends BasePresenter<MeasurementListView> {

    private final MeasureStateStore controller;
    private final ViewerState config;
    private Subscription subscription;

    public MeasurementListPresenter(MeasureStateStore controller, ViewerState config) {
        this.controller = controller;
        this.config = config;
    }

    private void subscribeToState() {
        // Drops any earlier subscription first, so repeated attachView calls keep a single stream.
        AppUtils2.unsubscribeQuietly(subscription);
        // combineLatest emits only after both streams have emitted once, then on each change of
        // either, pairing the newest phase with the newest tool.
        attachSubscription(subscription = Observable.combineLatest(
                controller.observeState(), controller.observeTool(), Pair::new)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::publishItems));
    }

    private void publishItems(Pair<Phase, MeasureType> statePair) {
        Phase state = statePair.first;
        MeasureType tool = statePair.second;
        // Emissions that arrive while no view is attached are dropped, not queued.
        if(isViewAttached()) {
            ArrayList<MeasurementItem> items = new ArrayList<>();
            // Used below as the calibration item's selected flag, so calibration shows as selected
            // in these three phases.
            boolean calibrationEnabled = state == Phase.CALIBRATION_REQUIRED ||
                    state == Phase.CALIBRATION_IN_PROGRESS ||
                    state == Phase.CALIBRATION_PANEL_CLOSED;
            // A tool shows as selected only in these phases. For example, DISTANCE during
            // CALIBRATION_IN_PROGRESS is unselected.
            boolean toolsEnabled = state == Phase.MEASUREMENT_INIT ||
                    state == Phase.MEASUREMENT_IN_PROGRESS ||
                    state == Phase.MEASUREMENT_SETTINGS_PRECISION_IN_PROGRESS ||
                    state == Phase.MEASUREMENT_SETTINGS_UNIT_IN_PROGRESS ||
                    state == Phase.MEASUREMENT_SETTINGS_UNIT_SELECTED ||
                    state == Phase.MEASUREMENT_SETTINGS_PRECISION_SELECTED ||
                    state == Phase.MEASUREMENT_SETTINGS_PRECISION_CLOSED ||
                    state == Phase.MEASUREMENT_SETTINGS_UNITS_CLOSED;
            boolean distanceSelected = toolsEnabled && tool == MeasureType.DISTANCE;
            boolean angleSelected = toolsEnabled && tool == MeasureType.ANGLE;
            boolean areaSelected = toolsEnabled && tool == MeasureType.AREA;
            // Read from the store at each emission rather than from the stream; it sets the
            // enabled flag of the three measuring tools.
            boolean measurementActive = controller.isMeasurementActive();
            switch (state) {
                // READY adds nothing, so the view receives an empty list and the tools disappear.
                case READY:
                    break;
                case CALIBRATION_REQUIRED:
                case CALIBRATION_IN_PROGRESS:
                case CALIBRATION_PANEL_CLOSED:
                case MEASUREMENT_INIT:
                case MEASUREMENT_IN_PROGRESS:
                case MEASUREMENT_SETTINGS_PRECISION_IN_PROGRESS:
                case MEASUREMENT_SETTINGS_UNIT_IN_PROGRESS:
                case MEASUREMENT_SETTINGS_PRECISION_CLOSED:
                case MEASUREMENT_SETTINGS_UNIT_SELECTED:
                case MEASUREMENT_SETTINGS_PRECISION_SELECTED:
                case MEASUREMENT_SETTINGS_UNITS_CLOSED:
                    // Example: MEASUREMENT_IN_PROGRESS with ANGLE on a 2D sheet gives DISTANCE
                    // unselected, ANGLE selected, AREA unselected and CALIBRATION unselected but
                    // enabled; on a 3D sheet AREA is left out, giving three items.
                    items.add(new MeasurementItem(MeasureType.DISTANCE, distanceSelected, measurementActive));
                    items.add(new MeasurementItem(MeasureType.ANGLE, angleSelected, measurementActive));
                    if(!config.isCurrentSheet3D()) {
                        items.add(new MeasurementItem(MeasureType.AREA, areaSelected, measurementActive));
                    }
                    // Calibration stays enabled whatever the measurement activity.
                    items.add(new MeasurementItem(MeasureType.CALIBRATION, calibrationEnabled, true));
                    break;
                // Any other phase logs a warning, and the view still receives the empty list.
                default:
                    timber.log.Timber.w("Unimplemented flow state actions  for state %s! ", state);
                    break;
            }
            // Sorts by MeasurementItem's natural ordering, so the insertion order above does not
            // decide the displayed order.
            Collections.sort(items);
            getMvpView().showItems(items);
        }
    }

    @Override
    public void attachView(MeasurementListView view) {
        super.attachView(view);
        // Subscribing after super.attachView lets the isViewAttached check in publishItems pass.
        subscribeToState();
    }

    public void onTypeSelected(MeasureType item) {
        switch (item) {
            case DISTANCE:
            case ANGLE:
            case AREA:
                startMeasurement(item);
                break;
            case CALIBRATION:
                // Calibration only changes the phase; the selected tool is left as it is.
                controller.setState(Phase.CALIBRATION_IN_PROGRESS);
                break;
            default:
                break;
        }
    }

    private void startMeasurement(MeasureType item) {
        // Flags are reset and the tool is set before the phase, so the store already holds the new
        // tool when MEASUREMENT_IN_PROGRESS is set.
        controller.setCalibrationPrompted(false);
        controller.setMeasurementShown(false);
        controller.setTool(item);
        controller.setState(Phase.MEASUREMENT_IN_PROGRESS);
    }
}
