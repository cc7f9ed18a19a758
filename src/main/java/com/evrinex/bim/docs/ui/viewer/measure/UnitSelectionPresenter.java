/*
 * Drives the single-choice unit picker. It offers one UnitItem per MeasurementUnitType and sends
 * the tapped unit back through the unit request router. The request being answered is the router's
 * initial value, fetched on attach and reused afterwards, with early taps waiting for it. Closing
 * the picker picks the next measurement phase from the request's code.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import app.assignee.AppContextProvider;
import units.UnitItem;
import units.UnitRequests;
import app.util.AppUtils2;
import com.evrinex.bim.docs.data.model.base.subject.Request;
import com.evrinex.bim.docs.data.model.viewer.calibration.MeasurementUnitType;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectionPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class UnitSelectionPresenter extends SingleSelectionPresenter<UnitItem, UnitRequests, UnitSelectionView> {

    private UnitRequests router;
    private Request<UnitItem> request;
    private MeasureStateStore controller;
    private final List<UnitItem> items;

    public UnitSelectionPresenter(UnitRequests router, AppContextProvider resolver, MeasureStateStore controller) {
        super(router);
        this.router = router;
        this.controller = controller;
        items = new ArrayList<>();
        // Builds one item per unit type in enum order, each label resolved once at construction.
        for (MeasurementUnitType type: MeasurementUnitType.values()) {
            items.add(new UnitItem(type, resolver.getString(type.value())));
        }
    }

    private Observable<Request<UnitItem>> resolveRequest(Request<UnitItem> request) {
        // Reuses a held request; otherwise waits for the router's initial value.
        return request != null ? Observable.just(request) : router.getInitValue();
    }

    private void setRequest(Request<UnitItem> request) {
        this.request = request;
    }

    @Override
    public void attachView(UnitSelectionView view) {
        super.attachView(view);
        // Starting from the held request lets a re-attach skip asking the router again.
        attachSubscription(Observable.just(request)
                .switchMap(this::resolveRequest)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::setRequest));
    }

    @Override
    public void onItemClicked(UnitItem item, Boolean isChecked) {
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
            // Only reached when shouldChangeSelectedItem accepts the tap; the result is sent with
            // the held request's code.
            router.sendResult(request.requestCode(), item);
        }
    }

    public void closeUnitSettings() {
        if (request == null) {
            // A cancel before attachView's subscription delivered takes the router's request, which
            // getInitValue gives at once.
            setRequest(resolveRequest(null).toBlocking().first());
        }
        // The request's code identifies which caller opened the picker, and so which phase to go
        // to next.
        UnitRequests.UnitRequestType type = UnitRequests.UnitRequestType.fromCode(request.requestCode());
        switch (type) {
            case MEASUREMENT_VIEWER_SETTINGS_UNIT_TYPE_REQUEST:
                // A viewer-settings unit request returns to READY, where MeasurementListPresenter
                // shows no tools.
                controller.setState(MeasureStateStore.Phase.READY);
                break;
            default:
                // Any other request code goes to the units-closed phase, in which the tool list is
                // shown again.
                controller.setState(MeasureStateStore.Phase.MEASUREMENT_SETTINGS_UNITS_CLOSED);
                break;
        }
    }

    @Override
    protected Observable<List<UnitItem>> getSortedItemsList() {
        return Observable.just(items);
    }
}
