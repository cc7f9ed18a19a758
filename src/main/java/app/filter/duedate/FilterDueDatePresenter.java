/*
 * Builds the due-date filter choices and sends the user's pick back through FilterDueDateRequest,
 * tagged with the request code of the current request. On attach, the current request is resolved
 * once: a stored one is reused, otherwise it comes from the router's initial value. Both item
 * clicks and selectDefault need that request to be resolved first. After each selection, the
 * confirm button is enabled only when the current item differs from the list type's default.
 */
package app.filter.duedate;

import com.evrinex.bim.docs.data.model.base.subject.Request;
import com.evrinex.bim.docs.data.model.filter.FilterDueDateType;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectionPresenter;

import app.assignee.AppContextProvider;
import app.state.FilterModel;
import app.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterDueDatePresenter
        extends SingleSelectionPresenter<FilterDueDateItem, FilterDueDateRequest,
        FilterDueDateListView<FilterDueDateItem>> {

    private AppContextProvider stringProvider;
    private FilterDueDateRequest router;
    private Request<FilterDueDateItem> selectedRequest;
    private FilterModel filterSource;

    /**
     * Filled once in the constructor and never rebuilt. A later change of the filter model's list
     * type is not reflected here, while selectDefault and updateCheckedState read the list type
     * again on each call.
     */
    private final List<FilterDueDateItem> items;

    public FilterDueDatePresenter(FilterDueDateRequest router,
                                  AppContextProvider provider,
                                  FilterModel source) {
        super(router);

        this.stringProvider = provider;
        this.router = router;
        this.filterSource = source;

        items = new ArrayList<>();

        FilterDueDateType filterType = filterSource.getListType().getDefaultFilterDueDateType();

        // Each FilterDueDateType value is added except the list type's default. If the enum has 5
        // values and the default is one of them, 4 items are listed. The default is reached
        // through the confirm button instead.
        for (FilterDueDateType listItem : FilterDueDateType.values()) {
            if (listItem != filterType) {
                items.add(new FilterDueDateItem(listItem, stringProvider.getString(listItem.value())));
            }
        }
    }

    @Override
    public void attachView(FilterDueDateListView<FilterDueDateItem> assigneeView) {
        super.attachView(assigneeView);
        // On the first attach selectedRequest is null, so the router's initial value supplies it.
        // Later attaches reuse the stored request without asking the router again.
        attachSubscription(
                rx.Observable
                        .just(selectedRequest)
                        .switchMap(this::resolveRequest)
                        .compose(RxUtils.schedulers())
                        .subscribe(this::setRequest)
        );

    }

    private void setRequest(Request<FilterDueDateItem> request) {
        this.selectedRequest = request;
    }

    private rx.Observable<Request<FilterDueDateItem>> resolveRequest(Request<FilterDueDateItem> request) {
        return request != null ? rx.Observable.just(request) : router.getInitValue();
    }

    /**
     * Builds a new item for the list type's default rather than taking one from items, since items
     * leaves the default out. It needs selectedRequest to have been resolved by attachView.
     */
    public void selectDefault() {
        if (isViewAttached()) {
            FilterDueDateType defaultFilterType = filterSource.getListType().getDefaultFilterDueDateType();
            FilterDueDateItem item = new FilterDueDateItem(defaultFilterType,
                    stringProvider.getString(defaultFilterType.value()));
            router.sendResult(selectedRequest.requestCode(), item);
        }
    }

    @Override
    protected rx.Observable<List<FilterDueDateItem>> getSortedItemsList() {
        return rx.Observable.just(items);
    }

    @Override
    public void onItemClicked(FilterDueDateItem nextGroupItem, Boolean isSelected) {
        // The isSelected flag is ignored. Each click sends the clicked item at once, under the
        // current request's code.
        router.sendResult(selectedRequest.requestCode(), nextGroupItem);
    }

    @Override
    public void handleSelection() {
        super.handleSelection();
        updateCheckedState();
    }

    private void updateCheckedState() {
        FilterListType type = filterSource.getListType();
        FilterDueDateItem currentlySelectedItem = getCurrentItem();
        // Maps the current item back to its enum by the entity's id string, and then compares it
        // with the list type's default.
        FilterDueDateType currentDefaultFilterDueDateType =
                FilterDueDateType.findByString(currentlySelectedItem.getEntity().id());

        boolean isItemSelected = type.getDefaultFilterDueDateType().equals(currentDefaultFilterDueDateType);

        if (isViewAttached()) {
            // The button is disabled when the current item is already the default, because
            // confirming would send the same default value.
            getMvpView().setConfirmEnabled(!isItemSelected);
        }
    }
}
