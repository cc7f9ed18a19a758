/*
 * Drives the single-choice precision picker. It offers one PrecisionItem per PrecisionLevel and
 * sends the tapped level back through the request router. The request it answers is the router's
 * initial value, fetched when a view attaches and kept for later taps; a tap that arrives before
 * then waits for that value. Closing the picker moves the measurement state store to the
 * precision-closed phase.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import app.assignee.AppContextProvider;
import app.util.AppUtils2;
import com.evrinex.bim.docs.data.model.base.subject.Request;
import com.evrinex.bim.docs.data.model.viewer.calibration.MeasurementUnitType;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectionPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MeasurementPrecisionPresenter extends SingleSelectionPresenter<PrecisionItem, MeasurePrecisionRequest, PrecisionDialogView> {

    private MeasurePrecisionRequest router;
    private Request<PrecisionItem> request;
    private MeasureStateStore controller;
    private final List<PrecisionItem> precisionItems;

    public MeasurementPrecisionPresenter(MeasurePrecisionRequest router, AppContextProvider resolver,
                                         MeasureStateStore controller) {
        super(router);
        this.router = router;
        this.controller = controller;
        // The display unit is read once here, so every label uses that unit's precision type; a
        // later unit change does not relabel these items.
        MeasurementUnitType precisionType = controller.getDisplayUnit();
        precisionItems = new ArrayList<>();
        // Gives six items in enum order, LEVEL_ONE to LEVEL_SIX.
        for (PrecisionLevel level: PrecisionLevel.values()) {
            precisionItems.add(new PrecisionItem(level, resolver.getString(level.getLabelRes(precisionType.getPrecisionType()))));
        }
    }

    private Observable<Request<PrecisionItem>> resolveRequest(Request<PrecisionItem> request) {
        // A request already held is reused; otherwise the router's initial value is awaited.
        return request != null ? Observable.just(request) : router.getInitValue();
    }

    private void setRequest(Request<PrecisionItem> request) {
        this.request = request;
    }

    @Override
    public void attachView(PrecisionDialogView view) {
        super.attachView(view);
        // Starting from the stored request means a re-attach keeps the earlier request instead of
        // asking the router again.
        attachSubscription(Observable.just(request)
                .switchMap(this::resolveRequest)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::setRequest));
    }

    @Override
    public void onItemClicked(PrecisionItem item, Boolean isChecked) {
        if (shouldChangeSelectedItem(item)) {
            if (request == null) {
                // A tap before attachView's subscription delivered waits for the initial request.
                attachSubscription(resolveRequest(null)
                        .take(1)
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(r -> {
                            setRequest(r);
                            router.sendResult(r.requestCode(), item);
                        }));
                return;
            }
            // Only items that shouldChangeSelectedItem accepts reach here; the result is sent with
            // the held request's code.
            router.sendResult(request.requestCode(), item);
        }
    }

    public void closePrecisionSettings() {
        // MeasurementListPresenter treats this phase as one in which the tools stay selectable.
        controller.setState(MeasureStateStore.Phase.MEASUREMENT_SETTINGS_PRECISION_CLOSED);
    }

    @Override
    protected Observable<List<PrecisionItem>> getSortedItemsList() {
        return Observable.just(precisionItems);
    }
}
