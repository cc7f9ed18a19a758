/*
 * Passes list-type events from the filter model to the attached view. attachView subscribes after
 * the base attach. Events of type FilterListType go through AppUtils2's io-main transformer and
 * are handled in onFilterSelected.
 */
package app.filter.ui;

import R.BasePresenter;

import app.state.FilterModel;
import app.util.AppUtils2;

import com.evrinex.bim.docs.data.model.filter.FilterListType;

public class FilterListPresenter extends BasePresenter<FilterListView> {

    private final FilterModel eventBus;

    public FilterListPresenter(final FilterModel eventBus){
        this.eventBus = eventBus;
    }

    @Override
    public void attachView(final FilterListView view){
        super.attachView(view);
        subscribeListType();
    }

    private void subscribeListType() {
        attachSubscription(eventBus.getListTypeObservable()
                .ofType(FilterListType.class)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(type -> FilterListPresenter.this.onFilterSelected(type))
        );
    }

    private void onFilterSelected(FilterListType type) {
        // If no view is attached, or the type has no fragment, nothing is shown and the model
        // state is reset to FILTER_NOT_OPENED.
        if(isViewAttached() && type.getFilterListFragment()!=null){
            getMvpView().showFilterList(type);
        }else{
            eventBus.setState(FilterModel.FilterState.FILTER_NOT_OPENED);
        }
    }
}
