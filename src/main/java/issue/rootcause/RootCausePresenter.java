/*
 * Presenter for the root-cause picker. getSortedItemsList copies the entries from
 * BribeRiaRootCauseCache and sorts them by display title. attachView resolves the pending Request,
 * either the one already stored or the result channel's initial value, and stores it.
 * onItemClicked sends the tapped entry back through RootCauseResultRequest with that request's
 * code; if no request is stored yet, it first waits for the initial value.
 */
package issue.rootcause;

import app.assignee.AppContextProvider;
import app.data.repository.BribeRiaRootCauseCache;
import app.util.AppUtils2;

import com.evrinex.bim.docs.data.model.base.subject.Request;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaRootCauseEntity;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListMvpView;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectionPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

public class RootCausePresenter
        extends SingleSelectionPresenter<BribeRiaRootCauseEntity, RootCauseResultRequest, SingleSelectableListMvpView<BribeRiaRootCauseEntity>> {
    /**
     * Also passed to the superclass; this copy is used to read the initial request and to send
     * results.
     */
    private RootCauseResultRequest resultRequest;
    private BribeRiaRootCauseCache itemRepository;
    /**
     * Null until the attachView subscription or a click resolves it. It is kept on the presenter,
     * so a later attachView reuses it and does not ask for the initial value again.
     */
    private Request<BribeRiaRootCauseEntity> request;
    private AppContextProvider comparatorProvider;

    public RootCausePresenter(
            RootCauseResultRequest resultRequest,
            BribeRiaRootCauseCache itemRepository,
            AppContextProvider comparatorProvider) {
        super(resultRequest);
        this.resultRequest = resultRequest;
        this.itemRepository = itemRepository;
        this.comparatorProvider = comparatorProvider;
    }

    @Override
    public void attachView(SingleSelectableListMvpView<BribeRiaRootCauseEntity> mvpView) {
        super.attachView(mvpView);
        // Observable.just reads the request field once, at attach time; switchMap then replaces a
        // null with resultRequest.getInitValue(), and the subscriber stores whatever arrives.
        attachSubscription(Observable.just(request)
                .switchMap(request -> requestOrInitValue(request))
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(request -> setRequest(request))
        );
    }

    // Falls back to the pending request of the result channel when none is stored yet
    private Observable<Request<BribeRiaRootCauseEntity>> requestOrInitValue(Request<BribeRiaRootCauseEntity> request) {
        if (request != null) return Observable.just(request);
        return resultRequest.getInitValue();
    }

    private void setRequest(Request<BribeRiaRootCauseEntity> request) {
        this.request = request;
    }

    @Override
    public void onItemClicked(BribeRiaRootCauseEntity item, Boolean isChecked) {
        // The base class's shouldChangeSelectedItem decides whether this tap counts; if it returns
        // false, no result is sent.
        if (!shouldChangeSelectedItem(item)) return;
        if (request == null) {
            // A tap before attachView's subscription delivered waits for the initial request.
            attachSubscription(requestOrInitValue(null)
                    .take(1)
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe(r -> {
                        setRequest(r);
                        resultRequest.sendResult(r.requestCode(), item);
                    }));
            return;
        }
        // Usual path: the request is already known, so the result goes out at once, tagged with
        // its requestCode.
        resultRequest.sendResult(request.requestCode(), item);
    }


    @Override
    protected Observable<List<BribeRiaRootCauseEntity>> getSortedItemsList() {
        // ArrayList::new copies each emitted collection, so sorting reorders the copy and never
        // the collection the cache emitted.
        return itemRepository.fetchSource().map(ArrayList::new)
                .map(equipmentEntityArrayList -> sortItems(equipmentEntityArrayList));
    }

    private List sortItems(ArrayList list) {
        // Collections.sort is stable, so entries with equal display titles keep the order the
        // cache gave them. The comparator needs Resources, read from comparatorProvider on each
        // sort.
        Collections.sort(list, AppUtils2.comparatorByDisplayTitle(comparatorProvider.getResources()));
        return list;
    }
}
