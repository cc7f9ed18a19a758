/*
 * Presenter for a status filter list that keeps the reset action in step with the selection and
 * restores the default statuses on reset. refreshFilter reads the list type and query from the
 * tracker and asks the filter repository to toggle the STATUS filter. When the toggle emits, it
 * reselects the items that match the list type's default statuses and disables the action. Item
 * clicks and selection handling recompute whether the selection differs from the defaults.
 */
package app.ui.presenter;

import android.content.res.Resources;

import com.evrinex.bim.docs.data.model.base.subject.SubjectInterface;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;

import app.assignee.AppContextProvider;
import app.prefs.SettingsRepository;
import app.rfi.IssueStatusItem;
import app.state.FilterModel;
import app.sync.FilterDataProvider;
import app.sync.FilterHelper;
import app.util.AppUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import logging.Logger;

import app.issue.model.FilterStatus;

import rx.Observable;

public abstract class FilterStatusPresenter<S extends FilterStatus> extends StatusListPresenter<S, SelectableView<IssueStatusItem<S>>> {
    private final FilterDataProvider filterRepository;
    private final AppContextProvider resourceProvider;

    public FilterStatusPresenter(SubjectInterface<List<IssueStatusItem<S>>> contextSubject, AppContextProvider contextProvider, FilterModel tracker, FilterDataProvider filterRepository, SettingsRepository selectionHelper) {
        super(contextSubject, contextProvider, tracker, selectionHelper);
        this.filterRepository = filterRepository;
        this.resourceProvider = contextProvider;
    }

    private Observable<Observable> toggleFilter(FilterListType listType, String uid, List defaultStatuses, Boolean filterSet) {
        return this.filterRepository.toggleFilterList(listType, FilterType.STATUS, uid, defaultStatuses);
    }

    private Observable<Observable> checkAndToggleFilter(FilterListType listType, String uid, List defaultStatuses, Boolean filterSet) {
        // first() takes only the current flag, so one check leads to exactly one toggle rather
        // than a toggle on every later emission.
        return this.filterRepository.isFilterSet(listType, FilterType.STATUS, uid).first().flatMap((filterSetb) -> toggleFilter(listType, uid, defaultStatuses, filterSetb));
    }

    private void seedTitleFilterData(FilterListType listType, Observable disposable) {
        // Leaves the selection untouched if the view detached while the toggle was running.
        if (this.isViewAttached()) {
            List<FilterStatus> defaultStatuses = listType.getDefaultStatuses();

            List<IssueStatusItem<S>> items = this.getItems();
            List<IssueStatusItem<S>> selectedItems = new ArrayList<>();
            label30:
            for (IssueStatusItem<S> item : items) {
                for (FilterStatus status : defaultStatuses) {
                    // Matches by reference identity, not equals; the labelled continue moves to
                    // the next item after its first match, so each item is added at most once.
                    if (item.getEntity() == status) {
                        selectedItems.add(item);
                        continue label30;
                    }
                }
            }


            this.setSelectedItems(selectedItems);
            ((SelectableView) this.getMvpView()).setActionEnabled(false);
            Logger.d("Filter status reset successfully");
        }
    }


    // Resets the status filter to the list type's default statuses
    public void refreshFilter() {
        FilterListType listType = this.tracker.getListType();
        String uid = this.tracker.getQuery();
        List defaultStatuses = this.filterRepository.defaultStatusFilters(listType, uid);
        // The subscriber reseeds the selection once for each emission of the toggle observable.
        Observable.just(Boolean.TRUE).switchMap((filterSet) -> checkAndToggleFilter(listType, uid, defaultStatuses, filterSet)).compose(AppUtils2.getIoMainTransformer()).subscribe((jobRunnableHandleTransformer) -> seedTitleFilterData(listType, jobRunnableHandleTransformer));
    }

    @Override
    public void onItemClicked(IssueStatusItem<S> item, Boolean selected) {
        super.onItemClicked(item, selected);
        // Runs after the base class has updated the selection, so the button reflects the new
        // state.
        this.updateFilterButton();
    }


    @Override
    public void handleSelection() {
        super.handleSelection();
        this.updateFilterButton();
    }

    protected void updateFilterButton() {
        List<IssueStatusItem<S>> localizedItems = new ArrayList<>();

        IssueStatusItem<S> item;
        // Copies each selected item with its title localized through resourceProvider; the add
        // sits in the loop's update clause, so it runs after the body assigns item.
        for (Iterator<IssueStatusItem<S>> iterator = this.getSelectedItems().iterator(); iterator.hasNext(); localizedItems.add(new IssueStatusItem<>(item.getEntity(), this.resourceProvider.getString(item.getEntity().getTitleResId())))) {
            item = iterator.next();
        }

        // Sorting makes the joined title independent of the order in which items were selected.
        Collections.sort(localizedItems);
        Resources resources = this.resourceProvider.getResources();
        FilterListType listType = this.tracker.getListType();
        String selectedFilterTitle = FilterHelper.joinItemTitles(resources, (List) localizedItems);
        String defaultFilterTitle = FilterHelper.joinStatusTitles(resources, listType.getDefaultStatuses());
        // An empty selection counts as the default when every value is a default
        boolean showDefaults = !listType.isDefaultValuesAllPossible() || !AppUtils2.isNullOrEmpty(selectedFilterTitle);
        // Example: with defaults A,B, selecting A and B gives equal titles and disables clear,
        // while selecting only A enables it; if every value is a default, an empty title makes
        // showDefaults false and disables clear too.
        boolean clearEnabled = !Objects.equals(selectedFilterTitle, defaultFilterTitle) && showDefaults;
        if (this.isViewAttached()) {
            ((SelectableView) this.getMvpView()).setActionEnabled(clearEnabled);
        }

    }
}
