/*
 * Keeps saved filter records in the database helper and applies them to lists of filterable items
 * such as issues, checklists, templates, selranex items and RFIs. Saved filters from fetchFilters
 * are combined with a filters-enabled flag and the item stream in filterPage or filterPagedPage,
 * then passed to applyFilters. applyFilters runs a fixed chain of filterBy steps, and each step
 * narrows the list left by the one before. Write paths first compare the requested filters with
 * the stored ones, and write and publish a list-type and filter-type pair on the subject only when
 * they differ. The RFI methods of FilterListDataManager call the same generic methods with the
 * RFIV2 list type, and several of them block on observables.
 */
package app.sync;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.base.BaseStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureStatus;
import com.evrinex.bim.docs.data.model.milelio.MileLioEntity;
import com.evrinex.bim.docs.data.model.milelio.MileLioTypeEnum;
import com.evrinex.bim.docs.data.model.filter.FilterCreatedDateType;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterDueDateType;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.selranex.SelranexEntity;
import com.evrinex.bim.docs.data.model.selranex.SelranexPriority;
import com.evrinex.bim.docs.data.model.user.Assignee;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.CompanyEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.util.AppUtils2;
import app.util.Tuple10;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

import app.issue.model.FilterState;
import app.issue.model.FilterStatus;
import app.issue.model.RfiEntity;

import app.provider.AssigneeProvider;
import app.provider.FilterListDataManager;

import app.filter.IndexedList;

import app.assignee2.PagedResultWithCount;

import interop.ObservableUtils;

import logging.Logger;


/**
 * Stores default filters and applies saved filters to issue, checklist, selranex and RFI lists.
 */
public class FilterDataProvider implements FilterListDataManager {

    /**
     * Source of saved filters and companies, and target of every filter write and delete in this
     * class.
     */
    private final DatabaseHelper filterDao;
    /**
     * Gates the CREATED_BY and OWNER steps, chooses between location and sub-location filtering,
     * and supplies the filters-enabled stream used by the paging methods.
     */
    private final app.prefs.SettingsRepository featureFlags;
    private final app.util.DateUtils dateUtils;
    private final app.data.repository.IssueSubTypeRepository issueSubTypeRepo;
    /**
     * Receives a (list type, filter type) pair after a toggle method has written a changed filter;
     * set from legacyScope in the constructor.
     */
    private final app.subjects.FilterSubject eventBus;
    private final app.assignee.AppContextProvider rfiFilterSource;
    private final app.assignee.AssigneeListManager assigneeRepo;
    private final app.data.repository.MileLioRepository templateRepo;
    /**
     * Read only by matchesCreatedDate, which takes the selected date range for SELECTDATERANGE
     * from it.
     */
    private final app.state.FilterModel userSession;

    public FilterDataProvider(
            DatabaseHelper filterDao,
            app.prefs.SettingsRepository featureFlags,
            app.util.DateUtils dateUtils,
            app.data.repository.IssueSubTypeRepository issueSubTypeRepo,
            app.di7.ComponentRegistry legacyScope,
            app.assignee.AppContextProvider rfiFilterSource,
            app.assignee.AssigneeListManager assigneeRepo,
            app.data.repository.MileLioRepository templateRepo,
            app.state.FilterModel userSession) {
        this.filterDao = filterDao;
        this.featureFlags = featureFlags;
        this.dateUtils = dateUtils;
        this.issueSubTypeRepo = issueSubTypeRepo;
        // legacyScope is used only here to obtain the event subject and is not kept as a field.
        this.eventBus = legacyScope.getIssueStore2();
        this.rfiFilterSource = rfiFilterSource;
        this.assigneeRepo = assigneeRepo;
        this.templateRepo = templateRepo;
        this.userSession = userSession;
    }

    /**
     * Builds the defaults for one list type: the default status filters, plus an ALL_TIME entry
     * for DUE_DATE and for SCHEDULE_DATE when the list type supports them. For example, a list
     * type with STATUS (two default statuses) and DUE_DATE yields three entities.
     */
    @NonNull
    private List<FilterDataEntity> defaultFilters(FilterListType filterListType, String projectId) {
        List<FilterDataEntity> list = new ArrayList<>(defaultStatusFilters(filterListType, projectId));
        if (filterListType.getFilterList().contains(FilterType.DUE_DATE)) {
            list.add(
                    FilterDataFactory.createFilter(
                            filterListType,
                            FilterType.DUE_DATE,
                            FilterDueDateType.ALL_TIME.id(),
                            projectId));
        }
        // Schedule-date defaults reuse the due-date ALL_TIME id, because filterByDueDate handles
        // both filter types.
        if (filterListType.getFilterList().contains(FilterType.SCHEDULE_DATE)) {
            list.add(
                    FilterDataFactory.createFilter(
                            filterListType,
                            FilterType.SCHEDULE_DATE,
                            FilterDueDateType.ALL_TIME.id(),
                            projectId));
        }
        return list;
    }


    /**
     * Keeps an item when its assignee text contains any of the given ids; items with a null or
     * empty assignee are dropped. The result passes through a HashSet, so each item appears once
     * even if several ids match, and the output order follows the set rather than the input.
     */
    private List<FilterState> filterByAssignee(List<FilterState> list, List<String> assignees) {
        Set<FilterState> set = new HashSet<>();
        for (FilterState filterState : list) {
            String filterAssignee = filterState.getFilterAssignee();
            if (!AppUtils2.isNullOrEmpty(filterAssignee)) {
                Iterator<String> it = assignees.iterator();

                while (it.hasNext()) {
                    if (matchesAssignee(filterAssignee, it.next())) {
                        set.add(filterState);
                    }
                }
            }
        }
        return new ArrayList(set);
    }

    /**
     * Each item is cast to ChecklistEntity without a type check, so every item must be one. A
     * missing template type is looked up as an empty string before the membership test.
     */
    private List<FilterState> filterByChecklistType(
            List<FilterState> list, List<MileLioTypeEnum> types) {
        ArrayList filtered = new ArrayList();
        for (FilterState filterState : list) {
            ChecklistEntity checklist = (ChecklistEntity) filterState;
            if (types.contains(
                    MileLioTypeEnum.from(
                            checklist.attrs().templateType() != null
                                    ? checklist.attrs().templateType().id()
                                    : ""))) {
                filtered.add(filterState);
            }
        }
        return filtered;
    }

    /**
     * Exact match on the creator field; applyFilters also uses this step for OWNER, so both
     * compare the same creator value.
     */
    private List<FilterState> filterByCreatedBy(List<FilterState> list, String createdBy) {
        ArrayList filtered = new ArrayList();
        for (FilterState filterState : list) {
            if (isCreatedBy(filterState.getFilterCreatedBy(), createdBy)) {
                filtered.add(filterState);
            }
        }
        return filtered;
    }

    /**
     * ALL_TIME returns the same list instance without copying. Otherwise items with no creation
     * date are dropped and the rest are parsed and tested by matchesCreatedDate.
     */
    private List<FilterState> filterByCreatedDate(
            List<FilterState> list, FilterCreatedDateType filterCreatedDateType) {
        if (filterCreatedDateType == FilterCreatedDateType.ALL_TIME) {
            return list;
        }
        ArrayList filtered = new ArrayList();
        for (FilterState filterState : list) {
            String filterCreationDate = filterState.getFilterCreationDate();
            if (filterCreationDate != null
                    && matchesCreatedDate(
                    dateUtils.parseServerDateAuto(filterCreationDate),
                    filterCreatedDateType)) {
                filtered.add(filterState);
            }
        }
        return filtered;
    }

    /**
     * Serves both DUE_DATE and SCHEDULE_DATE and always reads the item's due date. ALL_TIME
     * returns the input list itself, and items without a due date never pass any other type.
     */
    private List<FilterState> filterByDueDate(
            List<FilterState> list, FilterDueDateType dueDateType) {
        if (dueDateType == FilterDueDateType.ALL_TIME) {
            return list;
        }
        ArrayList filtered = new ArrayList();
        for (FilterState filterState : list) {
            String filterDueDate = filterState.getFilterDueDate();
            if (filterDueDate != null
                    && matchesDueDate(dateUtils.parseServerDateAuto(filterDueDate), dueDateType)) {
                filtered.add(filterState);
            }
        }
        return filtered;
    }

    /**
     * Exact set membership on the location value. An empty set removes every item, because this
     * step has no early return.
     */
    private List<FilterState> filterByLocation(List<FilterState> list, HashSet<String> set) {
        ArrayList filtered = new ArrayList();
        for (FilterState filterState : list) {
            if (set.contains(filterState.getFilterLocation())) {
                filtered.add(filterState);
            }
        }
        return filtered;
    }

    private List<FilterState> filterBySelranexPriority(
            List<FilterState> list, List<SelranexPriority> priorities) {
        // The input comes back unchanged when no priorities are selected, the list is empty, or
        // the first item is not a selranex. Only the first item's type is checked.
        if (priorities.size() <= 0 || list.size() <= 0 || !(list.get(0) instanceof SelranexEntity)) {
            return list;
        }
        // The selected priorities are reduced to their identifiers so each item can be checked
        // with a single set lookup.
        HashSet priorityIds = new HashSet();
        Iterator<SelranexPriority> it = priorities.iterator();
        while (it.hasNext()) {
            priorityIds.add(it.next().getIdentifier());
        }
        ArrayList filtered = new ArrayList();
        for (FilterState filterState : list) {
            String priority = ((SelranexEntity) filterState).getPriority();
            // A null or empty priority counts as Unspecified, so selecting Unspecified keeps items
            // that have no priority.
            if (AppUtils2.isNullOrEmpty(priority)) {
                priority = SelranexPriority.Unspecified.getIdentifier();
            }
            if (priorityIds.contains(priority)) {
                filtered.add(filterState);
            }
        }
        return filtered;
    }

    /**
     * Only the first item's type is checked. Unlike the spec-section and priority steps, an empty
     * rootCauses set does not skip this step, so it removes every issue.
     */
    private List<FilterState> filterByRootCause(List<FilterState> list, HashSet<String> rootCauses) {
        if (list.size() <= 0 || !(list.get(0) instanceof BribeRiaEntity)) {
            return list;
        }
        ArrayList filtered = new ArrayList();
        for (FilterState filterState : list) {
            if (rootCauses.contains(((BribeRiaEntity) filterState).attrs().rootCauseId())) {
                filtered.add(filterState);
            }
        }
        return filtered;
    }

    /**
     * An item is kept when its signature status equals any selected status, and the break adds
     * each item only once. The step is skipped when no statuses are given, the list is empty, or
     * the first item is not a checklist.
     */
    private List<FilterState> filterByChecklistSignature(
            List<FilterState> list, List<ChecklistSignatureStatus> statuses) {
        if (statuses.size() <= 0 || list.size() <= 0 || !(list.get(0) instanceof ChecklistEntity)) {
            return list;
        }
        ArrayList filtered = new ArrayList();
        for (FilterState filterState : list) {
            ChecklistEntity checklist = (ChecklistEntity) filterState;
            Iterator<ChecklistSignatureStatus> it = statuses.iterator();
            while (it.hasNext()) {
                if (ChecklistSignatureStatus.
                        from(checklist.attrs().signaturesStatus()) == it.next()) {
                    filtered.add(filterState);
                    break;
                }
            }
        }
        return filtered;
    }

    /**
     * Matches the selranex spec identifier exactly against the selected values, and is skipped on
     * an empty set, an empty list or a non-selranex first item.
     */
    private List<FilterState> filterBySpecSection(List<FilterState> list, HashSet<String> set) {
        if (set.size() <= 0 || list.size() <= 0 || !(list.get(0) instanceof SelranexEntity)) {
            return list;
        }
        ArrayList filtered = new ArrayList();
        for (FilterState filterState : list) {
            if (set.contains(((SelranexEntity) filterState).getSpecIdentifier())) {
                filtered.add(filterState);
            }
        }
        return filtered;
    }

    /**
     * Items with a null status are dropped; the rest are kept when the status set contains their
     * FilterStatus by equals.
     */
    private List<FilterState> filterByStatus(List<FilterState> list, Set<BaseStatus> statusSet) {
        ArrayList filtered = new ArrayList();
        for (FilterState filterState : list) {
            FilterStatus filterStatus = filterState.getFilterStatus();
            if (filterStatus != null && statusSet.contains(filterStatus)) {
                filtered.add(filterState);
            }
        }
        return filtered;
    }

    /**
     * Template ids are compared as text: String.valueOf turns a numeric template id of 42 into
     * "42" to match a template whose id() is "42". The break adds each checklist at most once.
     */
    private List<FilterState> filterByTemplate(
            List<FilterState> list, List<MileLioEntity> templates) {
        if (list.size() <= 0 || templates.size() <= 0 || !(list.get(0) instanceof ChecklistEntity)) {
            return list;
        }
        ArrayList filtered = new ArrayList();
        for (FilterState filterState : list) {
            ChecklistEntity checklist = (ChecklistEntity) filterState;
            for (MileLioEntity template : templates) {
                if (template.id().equals(String.valueOf(checklist.attrs().templateId()))) {
                    filtered.add(filterState);
                    break;
                }
            }
        }
        return filtered;
    }

    /**
     * When the list is non-empty and its first item is not a BribeRiaEntity, the input is returned
     * unchanged. Otherwise every item is cast and kept if matchesIssueSubType accepts its sub-type
     * id, and an empty list gives a new empty list.
     */
    private List<FilterState> filterByIssueSubType(List<FilterState> list, List<com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity> subTypes) {
        ArrayList filtered = new ArrayList();
        if (list != null && list.size() > 0 && !(list.get(0) instanceof BribeRiaEntity)) {
            return list;
        }
        for (FilterState filterState : list) {
            if (matchesIssueSubType(((BribeRiaEntity) filterState).attrs().issueSubTypeId(), subTypes)) {
                filtered.add(filterState);
            }
        }
        return filtered;
    }

    /**
     * Uses the same date rules as the created-date step, including matchesCreatedDate, but reads
     * the updated date; ALL_TIME returns the input list itself.
     */
    private List<FilterState> filterByUpdatedDate(List<FilterState> list, FilterCreatedDateType filterCreatedDateType) {
        if (filterCreatedDateType == FilterCreatedDateType.ALL_TIME) {
            return list;
        }
        ArrayList filtered = new ArrayList();
        for (FilterState filterState : list) {
            String filterUpdatedDate = filterState.getFilterUpdatedDate();
            if (filterUpdatedDate != null
                    && matchesCreatedDate(
                    dateUtils.parseServerDateAuto(filterUpdatedDate),
                    filterCreatedDateType)) {
                filtered.add(filterState);
            }
        }
        return filtered;

    }

    /**
     * Every item is cast to MileLioEntity. The numeric type id is turned into text
     * before the enum lookup.
     */
    private List<FilterState> filterByMileLioType(List<FilterState> list, List<MileLioTypeEnum> types) {
        ArrayList filtered = new ArrayList();
        for (FilterState filterState : list) {
            MileLioEntity template = (MileLioEntity) filterState;
            // A missing template type is looked up as null here, while filterByChecklistType looks
            // it up as an empty string.
            if (types.contains(MileLioTypeEnum.from(template.attrs().templateType() != null ? Integer.
                    toString(template.attrs().templateType().id()) : null))) {
                filtered.add(filterState);
            }
        }
        return filtered;
    }

    /**
     * Substring test, not equality: an id "12" matches an assignee value "123". Empty or null ids
     * never match.
     */
    private boolean matchesAssignee(String assignee, String assigneeId) {
        return !AppUtils2.isNullOrEmpty(assigneeId) && assignee.contains(assigneeId);
    }

    /**
     * TODAY and the LAST types pass when the date falls within getDays() days back.
     * SELECTDATERANGE blocks on the session's date range each time it runs; with no range set,
     * every item passes. The range pair's second element is passed before its first to
     * isWithinRange. Any other type passes every item.
     */
    private boolean matchesCreatedDate(Date date, FilterCreatedDateType filterCreatedDateType) {
        switch (filterCreatedDateType) {
            case LAST30:
            case LAST14:
            case LAST7:
            case TODAY:
                return date != null && dateUtils.isWithinDaysAgo(date, filterCreatedDateType.getDays());
            case SELECTDATERANGE:
                // This can block up to three times per item, because the range observable is read
                // once for the null check and twice for the bounds.
                if (userSession.getDateRangeObservable().toBlocking().first() != null) {
                    return date != null && dateUtils.
                            isWithinRange(date, (Date) ((Pair) userSession.getDateRangeObservable().toBlocking().first()).second, (Date) ((Pair) userSession.getDateRangeObservable().toBlocking().first()).first);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * True only for a non-empty creator equal to the selected value; a null selected value
     * therefore never matches.
     */
    private boolean isCreatedBy(String itemCreatedBy, String createdBy) {
        return !AppUtils2.isNullOrEmpty(itemCreatedBy) && itemCreatedBy.equals(createdBy);
    }

    /**
     * The NEXT types pass dates within getDays() days ahead, and OVERDUE passes dates in the past.
     * Both reject a null date, and any other type, such as ALL_TIME, passes everything.
     */
    private boolean matchesDueDate(Date date, FilterDueDateType filterDueDateType) {
        switch (filterDueDateType) {
            case NEXT30:
            case NEXT14:
            case NEXT7:
                return date != null && dateUtils.isWithinDaysAhead(date, filterDueDateType.getDays());
            case OVERDUE:
                return date != null && dateUtils.isPast(date);

            default:
                return true;
        }
    }

    /**
     * Passes when the item has no sub-type id (logging an error), when the selected list has no
     * non-null entries, or when the id is among the selected ids. Null entries in subTypes are
     * skipped.
     */
    private boolean matchesIssueSubType(@Nullable String subTypeId, List<IssueSubTypeEntity> subTypes) {
        if (subTypeId != null) { ArrayList subTypeIds = new ArrayList();
                for (IssueSubTypeEntity issueSubTypeEntity : subTypes) {
                    if (issueSubTypeEntity != null) {
                        subTypeIds.add(issueSubTypeEntity.id());
                    }
                }
                if (AppUtils2.isEmptyCollection(subTypeIds) || subTypeIds.contains(subTypeId)) {
                    return true;
                }
                return false;
            }
        Logger.e("Issue type id is null");
        return true;
    }

    /**
     * Seeds defaults only when the stored list is empty, and then writes the defaults for every
     * FilterListType under the given project, not just ISSUE. It returns TRUE in both cases.
     */
    private Boolean saveDefaultIssueFilters(String projectId, List storedFilters) {
        if (storedFilters.size() == 0) {
            ArrayList defaults = new ArrayList();
            for (FilterListType filterListType : FilterListType.values()) {
                defaults.addAll(defaultFilters(filterListType,projectId));
            }
            filterDao.insertFilters(defaults);
        }
        return Boolean.TRUE;
    }

    /**
     * The tuple comes from combineLatest in filterPage: first the stored filters, second the
     * enabled flag, third the items. For example, 10 items with 3 passing become an IndexedList of
     * 3 items with a count of 10.
     */
    private IndexedList mapFilterResult(Tuple10 result) {
        List filters = (List) result.first;
        boolean filtersEnabled = (Boolean) result.second;
        List items = (List) result.third;
        List filtered = items;
        if (filtersEnabled && !AppUtils2.isEmptyCollection(filters)) {
            filtered = applyFilters(items, filters);
        }
        // The count is the size of the unfiltered list.
        return new IndexedList(filtered, items.size());
    }

    /**
     * Logs, then emits the same throwable again so subscribers of filterPage still receive
     * onError.
     */
    private static Observable filterError(Throwable error) {
        Logger.e("Filter error. Unknown filter problem");
        return Observable.error(error);
    }

    /**
     * Same tuple layout and rules as mapFilterResult, but wraps the result in a
     * PagedResultWithCount for filterPagedPage.
     */
    private PagedResultWithCount mapPagedResult(Tuple10 result) {
        List filters = (List) result.first;
        boolean filtersEnabled = (Boolean) result.second;
        List items = (List) result.third;
        List filtered = items;
        if (filtersEnabled && !AppUtils2.isEmptyCollection(filters)) {
            filtered = applyFilters(items, filters);
        }
        // The count is the size of the unfiltered list.
        return new PagedResultWithCount(filtered, items.size());
    }

    /**
     * Logs, then re-emits the error so subscribers of filterPagedPage still receive onError.
     */
    private static Observable pagedError(Throwable error) {
        Logger.e("Filter error. Unknown filter problem");
        return Observable.error(error);
    }

    /**
     * Counts as unchanged only when exactly one filter is stored and it equals the new one. For
     * example, stored [A] with new A gives FALSE, and stored [A, B] gives TRUE.
     */
    private static Boolean isFilterChanged(FilterDataEntity filterDataEntity, List list) {
        return list.size() != 1 || !filterDataEntity.equals(list.get(0));
    }

    /**
     * Turns the insert result into TRUE so the next stage knows a write happened.
     */
    private static Boolean toTrue(FilterDataEntity ignored) { return Boolean.TRUE; }

    /**
     * When changed, inserts the entity for the list type, filter type and project and emits TRUE.
     * Otherwise it emits FALSE without touching the database.
     */
    private Observable removeFilterEntity(FilterListType filterListType, FilterType filterType, String projectId, FilterDataEntity filterDataEntity, Boolean changed) {
        return changed ? filterDao.insertFilter(filterListType.getValue(), filterType.getValue(), projectId, filterDataEntity).map(FilterDataProvider::toTrue) : Observable.just(Boolean.FALSE);
    }

    /**
     * Publishes the pair only after a write and always returns the requested entity.
     */
    private FilterDataEntity emitFilterChanged(FilterListType filterListType, FilterType filterType, FilterDataEntity filterDataEntity, Boolean changed) {
        if (changed) { eventBus.emit(new kotlin.Pair<>(filterListType, filterType)); }
        return filterDataEntity;
    }

    /**
     * Order does not matter: new [A, B] against stored [B, A] gives FALSE. A size difference, or a
     * stored entry absent from the new list, gives TRUE.
     */
    private static Boolean isListChanged(List newFilters, List storedFilters) {
        if (storedFilters.size() != newFilters.size()) {
            return Boolean.TRUE;
        }
        Iterator it = storedFilters.iterator();
        while (it.hasNext()) {
            if (!newFilters.contains((FilterDataEntity) it.next())) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Turns the replace result into TRUE so the next stage knows a write happened.
     */
    private static Boolean toTrueList(List ignored) {
        return Boolean.TRUE;
    }

    /**
     * When changed, replaces the stored list for the list type, filter type and project and emits
     * TRUE; otherwise it emits FALSE without a database call.
     */
    private Observable removeFilterList(FilterListType filterListType, FilterType filterType, String projectId, List list, Boolean changed) {
        return changed ? filterDao.replaceFilterList(filterListType.getValue(), filterType.getValue(), projectId, (List<FilterDataEntity>) list).map(FilterDataProvider::toTrueList) : Observable.just(Boolean.FALSE);
    }

    /**
     * Publishes the pair only after a write and always returns the requested list.
     */
    private List emitFilterListChanged(FilterListType filterListType, FilterType filterType, List list, Boolean changed) {
        if (changed) { eventBus.emit(new kotlin.Pair<>(filterListType, filterType)); }
        return list;
    }

    /**
     * Fetch all stored filters for a given filter list type.
     *
     * @param filterListType the type of filter list to fetch
     * @param projectId      the project ID to scope the query
     * @return an observable with the list of filter data entities
     */
    public Observable<List<FilterDataEntity>> fetchFilters(@Nullable FilterListType filterListType, String projectId) {
        // A null list type skips the query and emits a single null as the filter list.
        if (filterListType != null) {
            return this.filterDao.getFiltersForList(filterListType.getValue(), projectId);
        }
        return Observable.just(null);
    }

    /**
     * Looks up filters by urn rather than by list type and project.
     */
    public Observable<List<FilterDataEntity>> fetchAllFilters(String urn) {
        return filterDao.getFiltersByUrn(urn);
    }

    /**
     * Fetch a company entity for the given project.
     *
     * @param companyName the company to look up
     * @param projectId   the project ID to scope the query
     * @return an observable that emits the company entity
     */
    public Observable<CompanyEntity> fetchCompany(String companyName, String projectId) {
        // first() ends the stream after the first company emitted.
        return filterDao.getCompanyByName(companyName, projectId).first();
    }

    /**
     * Fetch filter entities of a specific filter type within a filter list type and project.
     *
     * @param filterListType the filter list type to fetch from
     * @param filterType     the specific filter type to fetch
     * @param projectId      the project ID to scope the query
     * @return an observable with the list of filter data entities
     */
    public Observable<List<FilterDataEntity>> fetchFilterEntities(FilterListType filterListType, FilterType filterType, String projectId) {
        return filterDao.getFilters(filterListType.getValue(), filterType.getValue(), projectId);
    }


    /**
     * Emits one STATUS filter for each default status of the list type, and an empty list when
     * that type does not support STATUS.
     */
    @NonNull
    public List<FilterDataEntity> defaultStatusFilters(FilterListType filterListType, String projectId) {
        ArrayList filters = new ArrayList();
        if (filterListType.getFilterList().contains(FilterType.STATUS)) {
            for (FilterStatus filterStatus : filterListType.getDefaultStatuses()) {
                filters.add(FilterDataFactory.createFilter(filterListType, FilterType.STATUS, filterStatus.getFilterValue(), projectId));
            }
        }
        return filters;
    }


    /**
     * Runs the steps in a fixed order, and each step works on the output of the one before, so an
     * item must pass every active step. Steps whose check names a list type run only when a stored
     * filter has that list type and filter type. For example, 10 items with STATUS keeping 6 and
     * DUE_DATE NEXT7 keeping 2 of those return 2.
     */
    public List<FilterState> applyFilters(List<FilterState> items, List<FilterDataEntity> filters) {
        List<FilterState> currentItems = new ArrayList(items);
        ArrayList filterList = new ArrayList(filters);
        List<FilterState> filteredOutput = new ArrayList(items);
        // With no filters, a copy of the items is returned, not the caller's list.
        if (AppUtils2.isEmptyCollection(filterList)) {
            return currentItems;
        }
        // Status runs first and reads filteredOutput, which still holds every input item.
        if (FilterHelper.containsFilterType(filterList, FilterType.STATUS)) {
            currentItems = filterByStatus(filteredOutput, FilterHelper.findStatuses(filterList));
        }
        // Skipped when none of the selected sub-type ids resolve to entities in the sub-type
        // repository.
        if (FilterHelper.hasFilter(filterList, FilterListType.FIELD_ISSUE, FilterType.SUB_TYPE)) {
            List<IssueSubTypeEntity> entity = FilterHelper.findSubTypeEntities(this.issueSubTypeRepo, filterList);
            if (!AppUtils2.isEmptyCollection(entity)) {
                currentItems = filterByIssueSubType(currentItems, entity);
            }
        }
        List<MileLioTypeEnum> types;
        if (FilterHelper.hasFilter(filterList, FilterListType.CHECKLIST, FilterType.TYPE)) {
            types = FilterHelper.parseTemplateTypes(filterList);
            // Selecting every template type means no restriction, so the step runs only when the
            // parsed count is smaller than the number of MileLioTypeEnum values.
            if (!AppUtils2.isEmptyCollection(types) && types.size() != MileLioTypeEnum.values().length) {
                currentItems = filterByChecklistType(currentItems, types);
            }
        }
        if (FilterHelper.hasFilter(filterList, FilterListType.DOWNLOADED_CHECKLIST, FilterType.TYPE)) {
            types = FilterHelper.parseTemplateTypes(filterList);
            if (!AppUtils2.isEmptyCollection(types) && types.size() != MileLioTypeEnum.values().length) {
                currentItems = filterByChecklistType(currentItems, types);
            }
        }
        if (FilterHelper.hasFilter(filterList, FilterListType.AVAILABLE_CHECKLIST, FilterType.TYPE)) {
            types = FilterHelper.parseTemplateTypes(filterList);
            if (!AppUtils2.isEmptyCollection(types) && types.size() != MileLioTypeEnum.values().length) {
                currentItems = filterByChecklistType(currentItems, types);
            }
        }
        // Template lists hold MileLioEntity items, so this list type uses filterByMileLioType
        // rather than the checklist cast.
        if (FilterHelper.hasFilter(filterList, FilterListType.CHECKLIST_TEMPLATES, FilterType.TYPE)) {
            types = FilterHelper.parseTemplateTypes(filterList);
            if (!AppUtils2.isEmptyCollection(types) && types.size() != MileLioTypeEnum.values().length) {
                currentItems = filterByMileLioType(currentItems, types);
            }
        }
        // Due date and schedule date both take the type from findDueDateType and both test the
        // item's due date.
        if (FilterHelper.containsFilterType(filterList, FilterType.DUE_DATE)) {
            currentItems = filterByDueDate(currentItems, FilterHelper.findDueDateType(filterList));
        }
        if (FilterHelper.containsFilterType(filterList, FilterType.SCHEDULE_DATE)) {
            currentItems = filterByDueDate(currentItems, FilterHelper.findDueDateType(filterList));
        }
        // Both created-date filter types share findCreatedDateType and the same created-date step.
        if (FilterHelper.containsFilterType(filterList, FilterType.CREATED_ON_DATE)) {
            currentItems = filterByCreatedDate(currentItems, FilterHelper.findCreatedDateType(filterList));
        }
        if (FilterHelper.containsFilterType(filterList, FilterType.CREATED_ON_DATE_WITH_CALENDAR)) {
            currentItems = filterByCreatedDate(currentItems, FilterHelper.findCreatedDateType(filterList));
        }
        if (FilterHelper.containsFilterType(filterList, FilterType.UPDATED_ON_DATE)) {
            currentItems = filterByUpdatedDate(currentItems, FilterHelper.findUpdatedDateType(filterList));
        }
        // When the selected id is a company, the ids of its users are added by blocking on
        // searchUsers, so items assigned to any member also pass.
        if (FilterHelper.containsFilterType(filterList, FilterType.ASSIGNEE)) {
            String id = FilterHelper.findFilterValue(filterList, FilterType.ASSIGNEE);
            AssigneeEntity user = this.assigneeRepo.findById(id);
            ArrayList<String> assigneeIds = new ArrayList();
            assigneeIds.add(id);
            if (user != null && user.getUserType() == Assignee.UserType.COMPANY) {
                assigneeIds.addAll(this.assigneeRepo.searchUsers(Collections.singletonList(id)).toBlocking().first().getUserIds());
            }
            currentItems = filterByAssignee(currentItems, assigneeIds);
        }
        // Each creator-based step runs only when its feature flag is on; OWNER is checked against
        // the creator field too.
        if (FilterHelper.containsFilterType(filterList, FilterType.CREATED_BY) && this.featureFlags.isIssuesCreatedByFilterEnabled()) {
            String createdBy = FilterHelper.findFilterValue(filterList, FilterType.CREATED_BY);
            currentItems = filterByCreatedBy(currentItems, createdBy);
        }
        if (FilterHelper.containsFilterType(filterList, FilterType.OWNER) && this.featureFlags.isIssuesOwnerFilterEnabled()) {
            String owner = FilterHelper.findFilterValue(filterList, FilterType.OWNER);
            currentItems = filterByCreatedBy(currentItems, owner);
        }
        if (FilterHelper.containsFilterType(filterList, FilterType.ROOT_CAUSE)) {
            currentItems = filterByRootCause(currentItems, new HashSet(FilterHelper.findFilterValues(filterList, FilterType.ROOT_CAUSE)));
        }
        // The sub-location flag makes these two steps exclusive: LOCATION values apply only when
        // it is off, and SUB_LOCATION values only when it is on.
        if (!this.featureFlags.isFilterBySubLocationEnabled() && FilterHelper.containsFilterType(filterList, FilterType.LOCATION)) {
            currentItems = filterByLocation(currentItems, new HashSet(FilterHelper.findFilterValues(filterList, FilterType.LOCATION)));
        }
        if (this.featureFlags.isFilterBySubLocationEnabled() && FilterHelper.containsFilterType(filterList, FilterType.SUB_LOCATION)) {
            currentItems = filterByLocation(currentItems, new HashSet(FilterHelper.findFilterValues(filterList, FilterType.SUB_LOCATION)));
        }
        if (FilterHelper.containsFilterType(filterList, FilterType.SELRANEX_SPEC_SECTION)) {
            currentItems = filterBySpecSection(currentItems, new HashSet(FilterHelper.findFilterValues(filterList, FilterType.SELRANEX_SPEC_SECTION)));
        }
        if (FilterHelper.containsFilterType(filterList, FilterType.SELRANEX_PRIORITY)) {
            currentItems = filterBySelranexPriority(currentItems, FilterHelper.findSelranexPriorities(filterList));
        }
        // Template names are resolved through the template repository; if none resolve, the step
        // is skipped and nothing is removed.
        if (FilterHelper.containsFilterType(filterList, FilterType.TEMPLATE_NAME)) {
            List<MileLioEntity> checklistTemplates = FilterHelper.findTemplateEntities(this.templateRepo, filters);
            if (!AppUtils2.isEmptyCollection(checklistTemplates)) {
                currentItems = filterByTemplate(currentItems, checklistTemplates);
            }
        }
        List signatures;
        // Signature filtering may run once for each checklist list type, but repeating it with the
        // same statuses gives the same result as a single pass.
        if (FilterHelper.hasFilter(filterList, FilterListType.CHECKLIST, FilterType.SIGNATURES)) {
            signatures = FilterHelper.parseSignatureStatuses(filters);
            if (!AppUtils2.isEmptyCollection(signatures)) {
                currentItems = filterByChecklistSignature(currentItems, signatures);
            }
        }
        if (FilterHelper.hasFilter(filterList, FilterListType.AVAILABLE_CHECKLIST, FilterType.SIGNATURES)) {
            signatures = FilterHelper.parseSignatureStatuses(filters);
            if (!AppUtils2.isEmptyCollection(signatures)) {
                currentItems = filterByChecklistSignature(currentItems, signatures);
            }
        }
        if (FilterHelper.hasFilter(filterList, FilterListType.DOWNLOADED_CHECKLIST, FilterType.SIGNATURES)) {
            signatures = FilterHelper.parseSignatureStatuses(filters);
            if (!AppUtils2.isEmptyCollection(signatures)) {
                currentItems = filterByChecklistSignature(currentItems, signatures);
            }
        }
        return currentItems;
    }

    /**
     * combineLatest emits after all three sources have emitted and again whenever any one changes.
     * A new filter save, a flag change or a new item list therefore filters the current items
     * again.
     */
    public <T extends FilterState> Observable<IndexedList<T>> filterPage(FilterListType filterListType, Observable<List<T>> observable, String projectId) {
        return Observable.combineLatest(fetchFilters(filterListType, projectId), this.featureFlags.observeFiltersEnabled(), observable, Tuple10::new).map(result -> mapFilterResult(result)).onErrorResumeNext(error -> filterError(error));
    }

    /**
     * Same combination as filterPage, but it maps to a PagedResultWithCount and uses pagedError.
     */
    public <T extends FilterState> Observable<PagedResultWithCount<T>> filterPagedPage(
            FilterListType filterListType, Observable<List<T>> observable, String projectId) {
        return Observable.combineLatest(fetchFilters(filterListType, projectId), this.featureFlags.observeFiltersEnabled(), observable, Tuple10::new).map(result -> mapPagedResult(result)).onErrorResumeNext(error -> pagedError(error));
    }


    /**
     * Counts active RFI filters through FilterHelper, using the RFI resources and the same flags
     * and sub-type repository as filtering.
     */
    @Override
    public int countRfiItems(@NotNull List<Object> userFilters) {
        return FilterHelper.countActiveFilters(this.rfiFilterSource.getResources(), FilterListType.RFIV2, (List) userFilters, this.featureFlags, this.issueSubTypeRepo);
    }

    @Override
    @NotNull
    public List<Object> fetchRfiItems(String projectId) {
        // Blocks the calling thread until the first RFIV2 filter list for the project is emitted.
        return (List) this.filterDao.getFiltersUntyped(FilterListType.RFIV2.getValue(), projectId).toBlocking().first();
    }

    @Override
    @NotNull
    public io.reactivex.Observable<List<Object>> observeRfiItems(@Nullable String projectId) {
        // Converts the RxJava 1 query into an RxJava 2 observable for callers of the interface.
        return ObservableUtils.toV2Observable(this.filterDao.getFiltersUntyped(FilterListType.RFIV2.getValue(), projectId));
    }

    @Override
    public boolean isRfiFilterEnabled(String projectId) {
        // Blocks until isFilterEnabled emits its first value for RFIV2.
        return isFilterEnabled(FilterListType.RFIV2, projectId).toBlocking().first();
    }

    @Override
    @NotNull
    public Observable<List<Object>> observeRfiList(@Nullable String projectId) {
        // Returns the untyped RFIV2 query as an RxJava 1 observable, unlike observeRfiItems.
        return this.filterDao.getFiltersUntyped(FilterListType.RFIV2.getValue(), projectId);
    }

    @Override
    public void resetRfiFilters(String projectId) { saveDefaultFilters(FilterListType.RFIV2, projectId); }

    @Override
    @NotNull
    public List<FilterState> applyRfiFilters(@NotNull List<? extends FilterState> items, @NotNull List<Object> userFilters) { return applyFilters((List<FilterState>) items, (List<FilterDataEntity>) (List) userFilters); }

    @Override
    @NotNull
    public io.reactivex.Observable<PagedResultWithCount<RfiEntity>> observeRfiPage(@org.jetbrains.annotations.Nullable String projectId, @org.jetbrains.annotations.Nullable Observable<List<RfiEntity>> items) { return ObservableUtils.toV2Observable(filterPagedPage(FilterListType.RFIV2, items, projectId)); }

    /**
     * Deletes the stored document filters, then seeds the default issue filters
     * if none are stored.
     *
     * @return an observable that emits true
     */
    public Observable<Boolean> resetIssueFilters() {
        // The delete runs as soon as this method is called, but the seeding in observeIssueFilters
        // waits until the returned observable is subscribed.
        this.filterDao.deleteDocumentFilters();
        return observeIssueFilters();
    }

    /**
     * Stores the given filter entity unless it already is the only stored filter
     * for the given filter list and type.
     * Emits a {@link kotlin.Pair} event on the event bus when the filter is stored.
     *
     * @param filterListType    the filter list type
     * @param filterType        the filter type
     * @param projectId         the project ID
     * @param filterDataEntity  the filter entity to store
     * @return an observable that emits the given filter entity
     */
    public Observable<FilterDataEntity> toggleFilterEntity(FilterListType filterListType, FilterType filterType, String projectId, FilterDataEntity filterDataEntity) {
        // first() takes one snapshot of the stored filters, so the method's own insert does not
        // trigger it again. switchMap then writes or emits FALSE, and the last map publishes on
        // the subject after a write.
        return fetchFilterEntities(filterListType, filterType, projectId).first().map(storedFilters -> isFilterChanged(filterDataEntity, (List) storedFilters)).switchMap(changed -> this.removeFilterEntity(filterListType, filterType, projectId, filterDataEntity, changed)).map(changed -> this.emitFilterChanged(filterListType, filterType, filterDataEntity, (Boolean) changed));
    }

    /**
     * Stores the given filter entities unless the stored filters for the given
     * filter list and type already match them.
     * Emits a {@link kotlin.Pair} event on the event bus when the filters are stored.
     *
     * @param filterListType  the filter list type
     * @param filterType      the filter type
     * @param projectId       the project ID
     * @param list            the list of filter entities to store
     * @return an observable that emits the given filter list
     */
    public Observable<List<FilterDataEntity>> toggleFilterList(FilterListType filterListType, FilterType filterType, String projectId, List<FilterDataEntity> list) {
        // Same flow as toggleFilterEntity, but compares whole lists with isListChanged and
        // replaces the stored list when they differ.
        return fetchFilterEntities(filterListType, filterType, projectId).first().map(storedFilters -> isListChanged(list, (List) storedFilters)).switchMap(changed -> this.removeFilterList(filterListType, filterType, projectId, list, changed)).map(changed -> this.emitFilterListChanged(filterListType, filterType, list, (Boolean) changed));
    }

    /**
     * Seeds the default issue filters, with no project ID, if none are stored.
     *
     * @return an observable that emits true
     */
    public Observable<Boolean> observeIssueFilters() {
        return observeIssueFiltersFor(null);
    }

    public Observable<Boolean> observeIssueFiltersFor(String projectId) {
        // Reads one snapshot of ISSUE filters for the project, and seeds defaults for every list
        // type only when that snapshot is empty.
        return this.filterDao.getFiltersForList(FilterListType.ISSUE.getValue(), projectId).first().map(filters -> saveDefaultIssueFilters(projectId, (List) filters));
    }

    /**
     * Save the default set of filters generated by {@link #defaultFilters(FilterListType, String)}
     * for the given filter list type and project.
     *
     * @param filterListType the filter list type
     * @param projectId      the project ID to scope the operation
     */
    public void saveDefaultFilters(FilterListType filterListType, String projectId) {
        List<FilterDataEntity> newFilters = defaultFilters(filterListType, projectId);
        // The insert is called directly, and nothing here observes its result.
        this.filterDao.insertFilters(newFilters);
    }
    /**
     * Returns whatever filterDao.deleteFilter emits for this list type and project;
     * isRfiFilterEnabled reads its first value.
     */
    public Observable<Boolean> isFilterEnabled(FilterListType filterListType, String projectId) {
        return this.filterDao.deleteFilter(filterListType.getValue(), projectId);
    }

    public Observable<Boolean> isFilterSet(FilterListType filterListType, FilterType filterType, String projectId) {
        // Maps each emitted list of stored filters for this list type and filter type to whether
        // it is non-empty.
        return this.filterDao.getFilters(filterListType.getValue(), filterType.getValue(), projectId).map(filters -> !filters.isEmpty());
    }

}
