/*
 * Drives the location and sub-location filter pickers of a filter screen and keeps their summary
 * labels in the view current. When asked for a LOCATION or SUB_LOCATION filter, showFilterForType
 * starts a flow that reads the stored filter entities for the current list type and query. That
 * flow hands the built list to resultStore under a request id taken from filterKey, saves whatever
 * result comes back as a toggled filter, and then sets the filter state to FILTER_SELECTION. The
 * location flow also publishes the chosen or cleared id to the SelectionSubjects entry for
 * filterKey, and reloads locations from the LBS repository when that entry emits again.
 * Separately, attachView starts two label observers that react to each distinct list type and look
 * up names for the stored ids, and unsubscribeRequests cancels both picker flows before either one
 * starts.
 */
package app.issues.list;

import app.data.repository.MileLioRepository;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;

import app.sync.ChecklistRepository;
import app.sync.FilterDataProvider;
import app.sync.LbsQueryService;
import app.sync.SessionUserSync;
import app.sync.SelranexRepository;

import app.state.FilterModel;
import app.state.ViewerState;

import app.filter.AbstractFilterPresenter;
import app.filter.FilterView;

import app.di4.SelranexPriorityMultiSelectionSubject;
import app.di4.SelranexSpecMultiSelectionSubject;

import checklist.filter.ChecklistSignatureSubject;

import app.filter.createddate.FilterRequest;
import app.filter.duedate.FilterDueDateRequest;

import app.rootcause.SelectableIssueSubTypeSubject;

import app.user.UserRequest;

import app.io.IoScheduler;
import app.util.AppUtils2;
import app.util.DateUtils;

import app.res.ColorIds;
import app.res.ResourceIds2;

import app.di6.ListAttributeData;
import app.di6.ListAttributeStream;
import app.di6.ListType;

import app.list.ListItem;

import app.rfi.IssueStatusItem;

import assignee2.AssigneeRequest;
import assignee2.CreatedBySubject;
import assignee2.OwnerSubject;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;

import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.local.db.DbSchemaHelper;
import com.evrinex.bim.docs.data.model.base.BaseStatus;
import com.evrinex.bim.docs.data.model.base.subject.BaseSubject;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.core.util.Pair;

import rx.Observable;
import rx.Subscription;

/**
 * The type Filter location presenter.
 *
 * @param <S> the type parameter
 * @param <T> the type parameter
 */
public class FilterLocationPresenter<S extends BaseStatus, T extends BaseSubject<List<IssueStatusItem<S>>>> extends AbstractFilterPresenter<S, T> {

    /**
     * The Filter key.
     */
    protected String filterKey = DbSchemaHelper.generateUuid();
    /**
     * The Lbs repository.
     */
    protected final LbsQueryService lbsRepository;
    /**
     * The Result store.
     */
    protected final ListAttributeStream resultStore;
    /**
     * The Selection subjects.
     */
    protected final SelectionSubjects selectionSubjects;
    /**
     * The Location subscription.
     */
    protected Subscription locationSubscription;
    /**
     * The Sub location subscription.
     */
    protected Subscription subLocationSubscription;

    /**
     * Instantiates a new Filter location presenter.
     *
     * @param subject                the subject
     * @param filterDataService      the filter data service
     * @param filterStore            the filter store
     * @param viewerState            the viewer state
     * @param selranexRepository    the selranex repository
     * @param userSessionState       the user session state
     * @param appContextProvider     the app context provider
     * @param assigneeManager        the assignee manager
     * @param filterDueDateRequest   the filter due date request
     * @param assigneeRequest        the assignee request
     * @param createdBySubject       the created by subject
     * @param userRequest            the user selection request
     * @param ownerSubject           the owner subject
     * @param specSubject            the spec subject
     * @param selranexPrioritySubject the selranex priority subject
     * @param issueSubTypeSubject    the issue sub type subject
     * @param issueTypesRepository   the issue types repository
     * @param issueSubTypesRepository the issue sub types repository
     * @param settingsRepository     the settings repository
     * @param resultStore            the result store
     * @param lbsRepository          the lbs repository
     * @param selectionSubjects      the selection subjects
     * @param checklistRepository    the checklist repository
     * @param mileLioRepository the checklist template repository
     * @param checklistSignatureSubject the checklist signature subject
     * @param checklistFilterRequest the checklist filter request
     * @param dateUtils              the date utils
     */
    public FilterLocationPresenter(T subject,
                                   FilterDataProvider filterDataService,
                                   FilterModel filterStore,
                                   ViewerState viewerState,
                                   SelranexRepository selranexRepository,
                                   SessionUserSync userSessionState,
                                   AppContextProvider appContextProvider,
                                   AssigneeListManager assigneeManager,
                                   FilterDueDateRequest filterDueDateRequest,
                                   AssigneeRequest assigneeRequest, CreatedBySubject createdBySubject,
                                   UserRequest userRequest,
                                   OwnerSubject ownerSubject,
                                   SelranexSpecMultiSelectionSubject specSubject,
                                   SelranexPriorityMultiSelectionSubject selranexPrioritySubject,
                                   SelectableIssueSubTypeSubject issueSubTypeSubject,
                                   IssueTypeRepository issueTypesRepository,
                                   IssueSubTypeRepository issueSubTypesRepository,
                                   SettingsRepository settingsRepository,
                                   ListAttributeStream resultStore,
                                   LbsQueryService lbsRepository,
                                   SelectionSubjects selectionSubjects,
                                   ChecklistRepository checklistRepository,
                                   MileLioRepository mileLioRepository,
                                   ChecklistSignatureSubject checklistSignatureSubject,
                                   FilterRequest checklistFilterRequest, DateUtils dateUtils) {
        // Everything except lbsRepository and selectionSubjects goes to the base class;
        // resultStore is passed up and is also kept here for the picker flows.
        super(subject, filterDataService, filterStore, viewerState, selranexRepository, userSessionState, appContextProvider, assigneeManager, filterDueDateRequest, assigneeRequest, createdBySubject, userRequest, ownerSubject, specSubject, selranexPrioritySubject,
              issueSubTypeSubject, resultStore, issueTypesRepository, issueSubTypesRepository, settingsRepository, checklistRepository, mileLioRepository, checklistSignatureSubject, checklistFilterRequest, dateUtils);
        this.resultStore = resultStore;
        this.lbsRepository = lbsRepository;
        this.selectionSubjects = selectionSubjects;
    }

    /**
     * Cancels both picker flows together, so starting the location picker also stops a running
     * sub-location picker and the reverse; it is the first step of each apply method.
     */
    private void unsubscribeRequests() {
        AppUtils2.unsubscribeAllVarargs(subLocationSubscription, locationSubscription);
    }

    /**
     * Reads the stored LOCATION entities, keeps the first value, checks that it still exists in
     * the LBS repository and builds the item list around it. Each stage uses switchMap, so a new
     * emission from an earlier stage drops the work still running for the previous one. A stored
     * id with no matching entity reaches buildLocationItems as null, which takes the
     * clear-selection branch.
     */
    private Observable<List<ListItem>> locationFilterQuery(final FilterListType filterListType) {
        return filterService.fetchFilterEntities(filterListType, FilterType.LOCATION, filterStore.getQuery())
                            .map(FilterLocationPresenter::firstValueOrNull)
                            .switchMap(this::lookupLocation)
                            .switchMap(parentId -> buildLocationItems((String) parentId));
    }

    /**
     * Unlike the location query, first() takes a single snapshot of the stored SUB_LOCATION
     * entities and completes, so later changes are not picked up; in RxJava 1, first() signals an
     * error if the source completes without emitting.
     */
    private Observable<List<FilterDataEntity>> subLocationFilterQuery(final FilterListType filterListType) {
        return filterService.fetchFilterEntities(filterListType, FilterType.SUB_LOCATION, filterStore.getQuery())
                            .first();
    }


    /**
     * An empty list yields null, which downstream means no location is selected; from a longer
     * list only the first entity's value is used.
     */
    private static String firstValueOrNull(final List<FilterDataEntity> filterAttributes) {
        return AppUtils2.isEmptyCollection(filterAttributes) ? null : filterAttributes.get(0).value();
    }

    /**
     * Keeps the id only when the repository found an entity; for example, stored id "X" with a
     * null lookup result becomes null.
     */
    private static String nullIfNoEntity(final String parentId, final LbsEntity lbsEntity) {
        return lbsEntity == null ? null : parentId;
    }

    private Observable lookupLocation(final String parentId) {
        return lbsRepository.getLbs(parentId)
                            .map(lbsEntity -> nullIfNoEntity(parentId, lbsEntity));
    }

    /**
     * The Boolean from clearSelection only orders the load after the subject has been cleared; its
     * value is ignored.
     */
    private Observable loadLocations(final Boolean __) {
        return lbsRepository.getAllLbs();
    }

    /**
     * Runs after selectLocation for the same id and loads through getLbsParents with that id; the
     * Boolean is only an ordering signal.
     */
    private Observable loadLocationChildren(final String parentId, final Boolean __) {
        return lbsRepository.getLbsParents(parentId);
    }

    /**
     * Handles each value the selection subject delivers after the first: null or empty text
     * reloads the whole list, and anything else is used as a name query.
     */
    private Observable loadLocationsFor(final String sibling) {
        return AppUtils2.isNullOrEmpty(sibling)
                ? lbsRepository.getAllLbs()
                : lbsRepository.getLbsByName(sibling);
    }

    /**
     * Publishing null under filterKey resets any earlier selection; returning TRUE gives
     * fromCallable a value to feed the following switchMap.
     */
    private Boolean clearSelection() throws Exception {
        selectionSubjects.getSubject(filterKey).onNext(null);
        return Boolean.TRUE;
    }

    /**
     * Same as clearSelection, but publishes the chosen id under filterKey.
     */
    private Boolean selectLocation(final String id) throws Exception {
        selectionSubjects.getSubject(filterKey).onNext(id);
        return Boolean.TRUE;
    }


    /**
     * The fourth argument flags the entity whose id equals parentId: with parentId "p1", only the
     * entity with id "p1" is flagged. The third argument is 4 for leaf entities and 0 otherwise.
     * lbsEntity must be non-null because its fields are read directly.
     */
    private static ListItem toLocationItem(final String parentId, final LbsEntity lbsEntity) {
        return new ListItem(lbsEntity.attrs().name(),
                            lbsEntity.id(),
                            lbsEntity.isLeaf()
                                    ? 4
                                    : 0,
                            lbsEntity.id().equals(parentId));
    }

    /**
     * Observable.from over a finite list completes, so toList emits exactly one list for each
     * repository emission.
     */
    private static Observable toItems(final String parentId, final List<LbsEntity> lbsEntities) {
        return Observable.from(lbsEntities)
                         .map(e -> toLocationItem(parentId, e))
                         .toList();
    }

    /**
     * A blank row with empty name and id goes to the top only when there is at least one location;
     * an empty list comes back unchanged. The row is flagged when parentId is set. The list is
     * changed in place, so it must be mutable.
     */
    private static List addEmptyItem(final String parentId, final List list) {
        if (!list.isEmpty()) {
            list.add(0, new ListItem("", "", 1, !AppUtils2.isNullOrEmpty(parentId)));
        }
        return list;
    }

    /**
     * With no parent id, the selection is cleared and all locations load; with a parent id, that
     * id is published first and then its related entities load. fromCallable runs the publish step
     * on subscription, before the repository call.
     */
    private Observable buildLocationItems(final String parentId) {
        final Observable selection;
        if (AppUtils2.isNullOrEmpty(parentId)) {
            selection = Observable.fromCallable(this::clearSelection)
                                  .switchMap(this::loadLocations);
        } else {
            selection = Observable.fromCallable(() -> selectLocation(parentId))
                                  .switchMap(v -> loadLocationChildren(parentId, v));
        }
        // The merge adds the subject's later values, so each value pushed under the same filterKey
        // starts another repository query; skip(1) ignores the first value the subject delivers to
        // this subscriber. Each entity list becomes items flagged against the original parentId,
        // and the blank row is then added on top.
        return Observable.merge(selection,
                            selectionSubjects.getSubject(filterKey)
                                             .skip(1)
                                             .switchMap(this::loadLocationsFor))
                         .flatMap(v -> toItems(parentId, (List<LbsEntity>) v))
                         .map(v -> addEmptyItem(parentId, (List) v));
    }

    /**
     * Wraps the items under the location filter title with the List type; the boolean argument is
     * always false for this picker.
     */
    private ListAttributeData buildSelection(final List<ListItem> list) {
        return new ListAttributeData(resources.getString(ResourceIds2.locationFilterTitle), list, false, ListType.List);
    }

    private static Boolean toTrue(final List<FilterDataEntity> __) {
        return Boolean.TRUE;
    }

    /**
     * Only the first item of the returned list is saved, as one LOCATION entity carrying that
     * item's id. An empty result saves nothing and instead emits whatever isFilterSet reports, so
     * the subscriber still receives a value.
     */
    private Observable saveLocationSelection(final FilterListType filterListType,
                                             final ListAttributeData value) {
        FilterDataEntity entity = null;
        if (!AppUtils2.isEmptyCollection(value.getList())) {
            final ListItem item = (ListItem) value.getList().get(0);
            entity = FilterDataEntity.create(filterListType.getValue(),
                                             FilterType.LOCATION.getValue(),
                                             item.getId(),
                                             filterStore.getQuery());
        }
        return entity == null
                ? filterService.isFilterSet(filterListType, FilterType.LOCATION, filterStore.getQuery())
                : filterService.toggleFilterList(filterListType,
                                                 FilterType.LOCATION,
                                                 filterStore.getQuery(),
                                                 Collections.singletonList(entity))
                               .map(FilterLocationPresenter::toTrue);
    }

    /**
     * Moves the filter model back to FILTER_SELECTION whatever the Boolean is.
     */
    private void onLocationSaved(final Boolean __) {
        filterStore.setState(FilterModel.FilterState.FILTER_SELECTION);
    }

    /**
     * The request id is filterKey.hashCode(), the same id the sub-location flow uses. The
     * subscription is kept in locationSubscription so the next apply call can cancel it. Saving is
     * moved to the IO scheduler, and switchMap drops an unfinished save if another result arrives.
     */
    private void applyLocationFilter(final FilterListType filterListType) {
        unsubscribeRequests();
        attachSubscription(locationSubscription = resultStore.requestResult(filterKey.hashCode(),
                                                                            locationFilterQuery(filterListType)
                                                                                    .map(this::buildSelection))
                                                             .observeOn(IoScheduler.getScheduler())
                                                             .switchMap((data) -> saveLocationSelection(filterListType,
                                                                                                 data))
                                                             .subscribe(saved -> onLocationSaved((Boolean) saved)));
    }

    /**
     * Carries the list type alongside the entities; locationLabel reads only the entity list.
     */
    private static Pair pairLocation(final FilterListType filterListType,
                                     final List<FilterDataEntity> filterDataEntities) {
        return new Pair(filterListType, filterDataEntities);
    }

    private Observable loadLocationPairs(final FilterListType listType) {
        return filterService.fetchFilterEntities(listType, FilterType.LOCATION, filterStore.getQuery())
                            .map(entities -> pairLocation(listType, entities));
    }

    private static String locationName(final LbsEntity lbsEntity) {
        return lbsEntity == null ? "" : lbsEntity.getName();
    }

    /**
     * With no stored entity the label is empty; otherwise only the first stored id is looked up,
     * and an entity that is not found also gives an empty name through locationName.
     */
    private Observable locationLabel(final Pair filter) {
        return ((List) filter.second).isEmpty() ? Observable.just("")
                                                : lbsRepository.getLbs(((FilterDataEntity) ((List) filter.second).get(0)).value())
                                                               .map(FilterLocationPresenter::locationName);
    }

    /**
     * The lookup finishes asynchronously and the view may have been detached meanwhile; in that
     * case the update is dropped.
     */
    private void showLocationLabel(final String label) {
        if (isViewAttached()) {
            getMvpView().updateFilterValue(FilterType.LOCATION, label);
        }
    }

    /**
     * distinctUntilChanged keeps a repeated list type from reloading the label, and switchMap
     * cancels a lookup still running for the previous type. One such chain is subscribed per
     * attachView call.
     */
    private void observeLocationLabel() {
        attachSubscription(filterStore.getListTypeObservable()
                                          .ofType(FilterListType.class)
                                          .distinctUntilChanged()
                                          .switchMap(this::loadLocationPairs)
                                          .switchMap(filter -> locationLabel((Pair) filter))
                                          .compose(AppUtils2.getIoMainTransformer())
                                          .subscribe(label -> showLocationLabel((String) label)));
    }

    private static Pair pairSubLocation(final FilterListType filterListType,
                                        final List<FilterDataEntity> filterDataEntities) {
        return new Pair(filterListType, filterDataEntities);
    }

    private Observable loadSubLocationPairs(final FilterListType listType) {
        return filterService.fetchFilterEntities(listType, FilterType.SUB_LOCATION, filterStore.getQuery())
                            .map(entities -> pairSubLocation(listType, entities));
    }

    private static String subLocationName(final LbsEntity lbsEntity) {
        return lbsEntity == null ? "" : lbsEntity.getName();
    }

    /**
     * The label depends on how many ids are stored. None gives "", and one gives that location's
     * name, or "" if it is not found. More ids use the plural resource, with the count as both
     * quantity and format argument, so three ids yield the quantity string for 3 with 3 inserted.
     */
    private Observable subLocationLabel(final Pair filter) {
        return ((List) filter.second).isEmpty()
                ? Observable.just("")
                : ((List) filter.second).size() == 1
                        ? lbsRepository.getLbs(((FilterDataEntity) ((List) filter.second).get(0)).value())
                                       .map(FilterLocationPresenter::subLocationName)
                        : Observable.just(resources.getResources()
                                                  .getQuantityString(ColorIds.selectedLocationsCount,
                                                                     ((List) filter.second).size(),
                                                                     ((List) filter.second).size()));
    }

    /**
     * Same detached-view guard as showLocationLabel, for the SUB_LOCATION row.
     */
    private void showSubLocationLabel(final String label) {
        if (isViewAttached()) {
            getMvpView().updateFilterValue(FilterType.SUB_LOCATION, label);
        }
    }

    /**
     * Mirrors observeLocationLabel for SUB_LOCATION entities; both observers read the same
     * list-type stream but run independently.
     */
    private void observeSubLocationLabel() {
        attachSubscription(filterStore.getListTypeObservable()
                                          .ofType(FilterListType.class)
                                          .distinctUntilChanged()
                                          .switchMap(this::loadSubLocationPairs)
                                          .switchMap(filter -> subLocationLabel((Pair) filter))
                                          .compose(AppUtils2.getIoMainTransformer())
                                          .subscribe(label -> showSubLocationLabel((String) label)));
    }

    /**
     * Accepts a wildcard list because the sub-location snapshot holds FilterDataEntity objects
     * rather than ListItem rows.
     */
    private ListAttributeData buildSubSelection(final List<?> list) {
        return new ListAttributeData(resources.getString(ResourceIds2.locationFilterTitle), list, false, ListType.List);
    }

    private static Boolean toTrueSub(final List<FilterDataEntity> __) {
        return Boolean.TRUE;
    }

    /**
     * Unlike the location save, every element of the returned list is stored, one SUB_LOCATION
     * entity per id: a result of ["a", "b"] toggles two entities in one call. The double cast is
     * unchecked, so each element has to be a String or the loop throws ClassCastException. With no
     * ids, the method falls back to isFilterSet.
     */
    private Observable saveSubLocationSelection(final FilterListType filterListType,
                                                final ListAttributeData value) {
        final List<FilterDataEntity> entity = new ArrayList<>();
        if (!AppUtils2.isEmptyCollection(value.getList())) {
            for (final String id : (List<String>) (List) value.getList()) {
                entity.add(FilterDataEntity.create(filterListType.getValue(),
                                                   FilterType.SUB_LOCATION.getValue(),
                                                   id,
                                                   filterStore.getQuery()));
            }
        }
        return entity.size() == 0
                ? filterService.isFilterSet(filterListType,
                                            FilterType.SUB_LOCATION,
                                            filterStore.getQuery())
                : filterService.toggleFilterList(filterListType,
                                                 FilterType.SUB_LOCATION,
                                                 filterStore.getQuery(),
                                                 entity)
                               .map(FilterLocationPresenter::toTrueSub);
    }

    private void onSubLocationSaved(final Boolean __) {
        filterStore.setState(FilterModel.FilterState.FILTER_SELECTION);
    }

    /**
     * Same wiring as applyLocationFilter, but the source is the one-shot sub-location snapshot and
     * the handle goes to subLocationSubscription.
     */
    private void applySubLocationFilter(final FilterListType filterListType) {
        unsubscribeRequests();
        attachSubscription(subLocationSubscription =
                                   resultStore.requestResult(filterKey.hashCode(),
                                                             subLocationFilterQuery(filterListType)
                                                                     .map(this::buildSubSelection))
                                              .observeOn(IoScheduler.getScheduler())
                                              .switchMap((data) -> saveSubLocationSelection(filterListType,
                                                                                     data))
                                              .subscribe(saved -> onSubLocationSaved((Boolean) saved)));
    }

    @Override
    public void attachView(final FilterView mvpView) {
        // Both label observers start after the base attach, and each attach starts a new pair.
        super.attachView(mvpView);
        observeLocationLabel();
        observeSubLocationLabel();
    }

    @Override
    protected void showFilterForType(final FilterListType listType) {
        // The filter type comes from filterStore, not from listType, which is only passed on to
        // the chosen flow. Each location case starts its flow before asking the view to show its
        // picker for filterKey, and every other type is handled by the base class.
        final FilterType filterType = filterStore.getFilterType();
        switch (filterType) {
            case SUB_LOCATION: {
                applySubLocationFilter(listType);
                getMvpView().showTextFilter(filterKey);
                break;
            }
            case LOCATION: {
                applyLocationFilter(listType);
                getMvpView().showNameFilter(filterKey);
                break;
            }
            default: {
                super.showFilterForType(listType);
                break;
            }
        }
    }

}
