/*
 * Drives the root-cause part of an issue filter screen through two Rx pipelines that share the
 * inherited filterStore and filterService. Once a view is attached, a summary pipeline follows the
 * list type, reads the ROOT_CAUSE filter entities saved for it, matches their values against the
 * categories from dataSource and pushes a comma-joined title string to the view. When
 * showFilterForType runs while filterStore's type is ROOT_CAUSE, a second pipeline builds a
 * sorted, grouped list with saved choices ticked and requests a result for it through resultStore.
 * It then sends the returned values to filterService and leaves filterStore at FILTER_NOT_OPENED.
 */
package app.rootcause;

import app.data.repository.MileLioRepository;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;

import app.sync.ChecklistRepository;
import app.sync.FilterDataProvider;
import app.sync.IssueSyncService;
import app.sync.LbsQueryService;
import app.sync.SessionUserSync;
import app.sync.SelranexRepository;

import app.state.FilterModel;
import app.state.ViewerState;

import app.filter.FilterView;

import app.issues.list.FilterLocationPresenter;
import app.issues.list.SelectionSubjects;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryWithRootCauses;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.RootCause;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.io.IoScheduler;
import app.util.AppUtils;
import app.util.DateUtils;

import assignee2.AssigneeRequest;
import assignee2.CreatedBySubject;
import assignee2.OwnerSubject;

import app.user.UserRequest;

import rx.Observable;
import rx.Subscription;

import app.issues.status.ChecklistItemSignature;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;

import app.di4.SelranexPriorityMultiSelectionSubject;
import app.di4.SelranexSpecMultiSelectionSubject;

import app.di6.ListAttributeData;
import app.di6.ListAttributeStream;
import app.di6.ListType;

import app.res.ResourceIds;

import app.injection.fields.Category;

import app.list.ListItem;

import checklist.filter.ChecklistSignatureSubject;

import app.filter.createddate.FilterRequest;

import app.filter.duedate.FilterDueDateRequest;

import app.prefs.SettingsRepository;

/**
 * Both type arguments pass unchanged to FilterLocationPresenter; only the ROOT_CAUSE branch and
 * the summary pipeline are handled here, everything else is left to the superclass.
 */
public class RootCauseFilterPresenter extends FilterLocationPresenter<BribeRiaStatus, ChecklistItemSignature> {
    /**
     * Source of root-cause categories for both pipelines; the only constructor argument kept here
     * rather than passed to the superclass.
     */
    private final IssueSyncService dataSource;

    /**
     * Latest filter-list subscription, held so the next subscribeToFilterList can unsubscribe it
     * before storing its replacement.
     */
    private Subscription subscription;

    public RootCauseFilterPresenter(ChecklistItemSignature status, FilterDataProvider filterDataProvider, FilterModel
            filterModel, ViewerState settings, SelranexRepository userRepository, SessionUserSync sessionUserSync,
                                    AppContextProvider appContextProvider, AssigneeListManager assigneeListManager,
                                    FilterDueDateRequest filterDueDateRequest, AssigneeRequest assigneeRequest,
                                    CreatedBySubject createdBySubject, UserRequest userRequest,
                                    OwnerSubject ownerSubject,
                                    SelranexSpecMultiSelectionSubject selranexSpecMultiSelectionSubject,
                                    SelranexPriorityMultiSelectionSubject selranexPriorityMultiSelectionSubject,
                                    SelectableIssueSubTypeSubject selectableIssueSubTypes,
                                    IssueTypeRepository issueTypeRepository, IssueSubTypeRepository
                                            issueSubTypeRepository, SettingsRepository settingsRepository,
                                    IssueSyncService dataSource, ListAttributeStream listAttributeStream,
                                    LbsQueryService lbsQueryService, SelectionSubjects rootCauseSubjects,
                                    ChecklistRepository checklistRepository, MileLioRepository actionApi,
                                    ChecklistSignatureSubject checklistSignatureSubject,
                                    FilterRequest filterRequest, DateUtils dateUtils) {
        super(status, filterDataProvider, filterModel, settings, userRepository, sessionUserSync,
                appContextProvider, assigneeListManager, filterDueDateRequest,
                assigneeRequest, createdBySubject, userRequest, ownerSubject, selranexSpecMultiSelectionSubject,
                selranexPriorityMultiSelectionSubject, selectableIssueSubTypes, issueTypeRepository,
                issueSubTypeRepository, settingsRepository, listAttributeStream, lbsQueryService,
                rootCauseSubjects, checklistRepository, actionApi, checklistSignatureSubject, filterRequest, dateUtils);
        this.dataSource = dataSource;
    }

    /**
     * Ignores the toggled list, so a non-empty selection always maps to true whatever
     * toggleFilterList emits.
     */
    private static Boolean filterResult(List list) {
        return true;
    }

    @Override
    public void attachView(FilterView view) {
        super.attachView(view);
        // Each attach starts a new summary subscription, registered through attachSubscription.
        subscribeToSelections();
    }

    @Override
    protected void showFilterForType(FilterListType filterListType) {
        final FilterType objectFilterType = filterStore.getFilterType();
        switch (objectFilterType) {
            case ROOT_CAUSE:
                // The filter type comes from filterStore, not from the argument; the list pipeline
                // starts before the label is shown.
                subscribeToFilterList(filterListType, objectFilterType);
                getMvpView().showStringResourceFilter(ResourceIds.rootCauseFilterLabel);
                break;
            default:
                super.showFilterForType(filterListType);
                break;
        }
    }

    private static Pair<FilterListType, List<FilterDataEntity>> pairWithEntities(FilterListType filterListType,
                                                                              List<FilterDataEntity> list) {
      return new Pair<>(filterListType, list);
    }

    /**
     * Each root cause becomes a ListItem with its title and id, ticked when its id is a key of
     * map; items are sorted by title within each category, then categories by label.
     */
    private List<Category> buildItems(final List<CategoryWithRootCauses>
                                                                     categoryWithRootCauses, Map<String, FilterDataEntity> map) {
        final List<Category> categories = new ArrayList<>();
        // convert items to category
        for (CategoryWithRootCauses category : categoryWithRootCauses) {
            // Categories that AppUtils.isEmptyCollection flags are dropped, keeping headers
            // without items out of the result.
            if (!AppUtils.isEmptyCollection(category.getRootCauses())) {
                final List<ListItem> items = new ArrayList<>();
                for (RootCause rc : category.getRootCauses()) {
                    // The last argument is true only for saved ids: with map keys {r2}, only r2's
                    // item is ticked.
                    items.add(new ListItem(rc.getTitle(), rc.getId(), 0, map.containsKey(rc.getId())));
                }
                Collections.sort(items, (p1, p2) -> compareRootCauseItems(p1, p2));
                categories.add(new Category(category.getCategory().getTitle(), items));
            }
        }
        Collections.sort(categories, (p1, p2) -> compareCategories(p1, p2));
        return categories;
    }

    private void subscribeToSelections() {
        // distinctUntilChanged skips a reload when the same list type repeats, and each switchMap
        // drops the previous inner stream, so a new list type abandons any unfinished fetch or
        // summary for the old one.
        attachSubscription(filterStore.getListTypeObservable()
                .ofType(FilterListType.class)
                .distinctUntilChanged()
                .switchMap(this::loadRootCauses)
                .switchMap(this::loadSelectionSummary)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::showRootCauseSelection));
    }

  private Observable<Pair<FilterListType, List<FilterDataEntity>>> loadRootCauses(FilterListType filterListType) {
        return filterService.fetchFilterEntities(filterListType, FilterType.ROOT_CAUSE, filterStore.getQuery()).map(list -> pairWithEntities(filterListType, list));
    }

    /**
     * Example: categories A{r1,r2} and B{r3} with saved values {r1,r3} give "title of r1, title of
     * r3".
     */
    private Observable<String> loadSelectionSummary(final Pair<FilterListType, List<FilterDataEntity>> pair){

        // Keys and values of the map are both the saved values, so lookups only test membership;
        // every new category emission from dataSource recomputes the string.
        return Observable.from(pair.second)
                .toMap(FilterDataEntity::value, FilterDataEntity::value)
                .switchMap(map -> dataSource.loadRootCauseCategories()
                        .map(list -> filterCategories(pair, list))
                        .switchMap(categoryWithRootCauses -> flattenRootCauses(map, categoryWithRootCauses))
                        .map(titles -> joinTitles(titles)));
    }

    // every root cause selected: no summary is shown
    private static List<CategoryWithRootCauses> filterCategories(Pair<FilterListType, List<FilterDataEntity>> pair,
                                                                 List<CategoryWithRootCauses> list) {
        // Counts are compared, not ids: A{r1,r2} plus B{r3} make 3, so 3 saved entities return the
        // empty list and the summary is "", while 2 keep the full list.
        int rootCausesCount = 0;
        for (CategoryWithRootCauses category : list) {
            rootCausesCount += category.getRootCauses().size();
        }
        return rootCausesCount == pair.second.size() ? new ArrayList<>() : list;
    }
    private static Observable<List<String>> flattenRootCauses(Map map, List<CategoryWithRootCauses> categoryWithRootCauses) {
        // toList gathers the titles from every category into one list, emitted when the category
        // stream completes; no categories give an empty list.
        return Observable.from(categoryWithRootCauses)
                .flatMap(category -> rootCauseTitles(map, category))
                .toList();
        }
    private static Observable<String> rootCauseTitles(Map map, CategoryWithRootCauses category) {
        return Observable.from(category.getRootCauses())
                .filter(rc -> containsRootCause(map, rc))
                .map(RootCause::getTitle);
        }

  private static Boolean containsRootCause(Map map, RootCause entity) {
        return map.get(entity.getId()) != null;
    }

    private static <T> String joinTitles(List<T> list) {
        // An empty list, as when every root cause is saved, yields the empty string.
        return list.isEmpty() ? "" : TextUtils.join(", ", list);
    }

    private void showRootCauseSelection(String value) {
        // The summary can arrive after the view is detached; it is then dropped.
        if (isViewAttached()) {
            getMvpView().updateFilterValue(FilterType.ROOT_CAUSE, value);
        }
    }

  private void subscribeToFilterList(final FilterListType filterListType, final FilterType filterType) {
        AppUtils.unsubscribeQuietly(subscription);
        // The request is keyed by filterListType.hashCode() and carries the nested category list;
        // downstream work starts on IoScheduler's scheduler, and the earlier pipeline was
        // cancelled just above.
        attachSubscription(subscription = resultStore.requestResult(filterListType.hashCode()
                , buildRootCauseList(filterListType, filterType)
                        .map(this::wrapAsNestedList))
                .observeOn(IoScheduler.getScheduler())
                .switchMap(listAttributeData -> loadSelectedRootCauses(filterListType, filterType, listAttributeData))
                .subscribe(this::onFilterNotOpened));
    }

    private Observable<List<Category>> buildRootCauseList(FilterListType filterListType, FilterType filterType) {
        // combineLatest re-emits when either the saved entities or the categories emit, and emits
        // nothing until both have emitted once.
        return Observable.combineLatest(
                filterService.fetchFilterEntities(filterListType, filterType, filterStore.getQuery())
                        .switchMap(entityList -> toFilterDataStream(entityList)),
                dataSource.loadRootCauseCategories(),
                (map, categoryWithRootCauses) -> groupRootCauses(map, categoryWithRootCauses)
        );
    }

    private static Observable<Map<String, FilterDataEntity>> toFilterDataStream(List<FilterDataEntity> filterDataEntities) {
        // Emits one map after the list is consumed; an empty list gives an empty map so nothing is
        // ticked, and if two entities share a value the later one replaces the earlier.
        return Observable.from(filterDataEntities)
                .toMap(
                        FilterDataEntity::value,
                        filterDataEntity -> filterDataEntity
                );
    }

    private List<Category> groupRootCauses(Map<String, FilterDataEntity> map,
                                           List<CategoryWithRootCauses> categoryWithRootCauses) {
        return buildItems(categoryWithRootCauses, map);
    }

  private ListAttributeData wrapAsNestedList(List<Category> entityList) {
        return new ListAttributeData(resources.getString(ResourceIds.rootCauseListTitle), entityList, false, ListType.NestedList);
    }

    /**
     * Each returned element is cast to String and wrapped as a FilterDataEntity for this list
     * type, filter type and query, so a non-String element throws ClassCastException. With no
     * elements saved filters are left alone and only isFilterSet is queried; otherwise the
     * entities go to toggleFilterList.
     */
    private Observable<Boolean> loadSelectedRootCauses(FilterListType filterListType, FilterType filterType, ListAttributeData list) {
        List<FilterDataEntity> selectedEntities = new ArrayList<>();
        for (Object category : list.getList()) {
            selectedEntities.add(
                    FilterDataEntity.create(filterListType.getValue(), filterType.getValue(), (String) category, filterStore.getQuery()));
        }
        Observable<Boolean> filterSet;
        if (selectedEntities.size() == 0) {
            filterSet = filterService.isFilterSet(filterListType, filterType, filterStore.getQuery());
        } else {
            filterSet = filterService
                    .toggleFilterList(filterListType, filterType, filterStore.getQuery(), selectedEntities)
                    .map(RootCauseFilterPresenter::filterResult);
        }
        return filterSet.map(this::onSelectionSaved);
    }

    /**
     * Runs before the subscriber for the same emission, so filterStore passes through
     * FILTER_SELECTION and ends at FILTER_NOT_OPENED via onFilterNotOpened.
     */
    private Boolean onSelectionSaved(Boolean result) {
        filterStore.setState(FilterModel.FilterState.FILTER_SELECTION);
        return true;
    }

    /**
     * Ignores its argument; it only resets filterStore's state at the end of each result.
     */
    private void onFilterNotOpened(Boolean triggerUpdate) {
        filterStore.setState(FilterModel.FilterState.FILTER_NOT_OPENED);
    }

    private static int compareRootCauseItems(ListItem first, ListItem second) {
        return first.getTitle().compareTo(second.getTitle());
    }

    private static int compareCategories(Category first, Category second) {
        return first.getLabel().compareTo(second.getLabel());
    }
}
