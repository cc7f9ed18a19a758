/*
 * Holds filter UI state: the list type, filter state and date range as BehaviorSubjects, plus a
 * query and a filter type as plain fields that notify no one. State starts at FILTER_NOT_OPENED,
 * and list type and date range at null. DailyLogWidgetPresenter listens to the state stream to
 * show or hide the filter list modal.
 */
package app.state;

import androidx.core.util.Pair;

import app.filter.FilterListStateManager;

import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;

import java.util.Date;

import rx.Observable;

public class FilterModel implements ClearableStore, FilterListStateManager {

    private final rx.subjects.BehaviorSubject<FilterListType> listTypeSubject = rx.subjects.BehaviorSubject.create((FilterListType) null);
    private final rx.subjects.BehaviorSubject<FilterState> stateSubject =
            rx.subjects.BehaviorSubject.create(FilterState.FILTER_NOT_OPENED);
    private final rx.subjects.BehaviorSubject<Pair<Date, Date>> dateRangeSubject = rx.subjects.BehaviorSubject.create((Pair<Date, Date>) null);
    private String query;
    private FilterType filterType;


    @Override
    public void clear() {
        // Resets only the state; list type, date range, query and filter type keep their values.
        stateSubject.onNext(FilterState.FILTER_NOT_OPENED);
    }

    @Override
    public void startFilterSelection() {
        // The list type is set before the state, so a state observer that reads getListType
        // already sees RFIV2.
        listTypeSubject.onNext(FilterListType.RFIV2);
        stateSubject.onNext(FilterState.FILTER_SELECTION);
    }

    public String getQuery() {
        return query;
    }

    public Observable<Pair<Date, Date>> getDateRangeObservable() {
        // Equal ranges in a row are dropped here, compared by Pair equality, while
        // getStateObservable passes every state on, repeats included.
        return dateRangeSubject.distinctUntilChanged();
    }

    public FilterState getState() {
        return stateSubject.getValue();
    }

    public Observable<FilterState> getStateObservable() {
        return stateSubject;
    }

    public Observable<FilterListType> getListTypeObservable() {
        return listTypeSubject.distinctUntilChanged();
    }

    public FilterListType getListType() {
        return listTypeSubject.getValue();
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setDateRange(Pair<Date, Date> range) {
        dateRangeSubject.onNext(range);
    }

    public void setState(FilterState state) {
        stateSubject.onNext(state);
    }

    public void setListType(FilterListType type) {
        listTypeSubject.onNext(type);
    }

    public void setFilterType(FilterType type) {
        filterType = type;
    }

    /**
     * Values are published only through setState, clear and startFilterSelection.
     */
    public enum FilterState {
        FILTER_NOT_OPENED, FILTER_SELECTION, FILTER_SELECTED, FILTER_DETAILS
    }
}
