/*
 * Presents the checklist-template filter screen, adding template-type filtering on top of
 * FilterLocationPresenter. Stored TYPE filter entities for CHECKLIST_TEMPLATES are used in two
 * ways: subscribeFilterTypesView turns them into a comma-joined summary for the view, and
 * subscribeSubTypes reads them once, converts them to MileLioTypeItem selections and emits them on
 * checklistTypeSelectionSubject. Only after that emit does subscribeSelectionChanges start
 * listening, so later selections on the subject are written back through
 * filterService.toggleFilterList and set the filter state to FILTER_SELECTION. Stored values
 * become items through MileLioTypeEnum.from, and items become entities through their id.
 */
package checklist.filter

import android.text.TextUtils

import app.assignee.AppContextProvider
import app.assignee.AssigneeListManager
import app.checklist.status.ChecklistStatusSubject
import app.data.repository.MileLioRepository
import app.data.repository.IssueSubTypeRepository
import app.data.repository.IssueTypeRepository
import app.di4.SelranexPriorityMultiSelectionSubject
import app.di4.SelranexSpecMultiSelectionSubject
import app.di6.ListAttributeStream
import app.filter.createddate.FilterRequest
import app.filter.duedate.FilterDueDateRequest
import app.issues.list.FilterLocationPresenter
import app.issues.list.SelectionSubjects
import app.prefs.SettingsRepository
import app.state.FilterModel
import app.state.ViewerState
import app.sync.ChecklistRepository
import app.sync.FilterDataProvider
import app.sync.LbsQueryService
import app.sync.SessionUserSync
import app.sync.SelranexRepository
import app.util.AppUtils2
import app.util.DateUtils
import assignee2.AssigneeRequest
import assignee2.CreatedBySubject
import assignee2.OwnerSubject
import app.rootcause.SelectableIssueSubTypeSubject
import app.user.UserRequest

import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus
import com.evrinex.bim.docs.data.model.milelio.MileLioTypeEnum
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity
import com.evrinex.bim.docs.data.model.filter.FilterListType
import com.evrinex.bim.docs.data.model.filter.FilterType

import rx.Subscription

/**
 * Presenter for the checklist template filters view
 */
class ChecklistTemplatesFilterPresenter(
    filterStatusSubject: ChecklistStatusSubject, filterListDataManager: FilterDataProvider?,
    filterListStateManager: FilterModel?,
    viewerStateManager: ViewerState?, selranexDataManager: SelranexRepository?, userDataProvider: SessionUserSync?,
    appContextProvider: AppContextProvider?,
    assigneeProvider: AssigneeListManager?,
    filterDueDateSubject: FilterDueDateRequest?,
    filterAssigneeSubject: AssigneeRequest?,
    filterCreatedBySubject: CreatedBySubject?, filterCreatorSubject: UserRequest?,
    filterOwnerSubject: OwnerSubject?,
    specSectionMultiSelectionSubject: SelranexSpecMultiSelectionSubject?,
    priorityMultiSelectionSubject: SelranexPriorityMultiSelectionSubject?,
    issueTypeMultiSelectionSubject: SelectableIssueSubTypeSubject?,
    issueTypeProvider: IssueTypeRepository?, issueSubTypeProvider: IssueSubTypeRepository?,
    appPreferencesProvider: SettingsRepository?, mChecklistTypeMultiSelectionSubject: MileLioSelectionSubject,
    listAttributeSubject: ListAttributeStream?, lbsDataManager: LbsQueryService?,
    locationSelectionSubject: SelectionSubjects?,
    checklistDataManager: ChecklistRepository?, mileLioProvider: MileLioRepository?,
    checklistSignaturesMultiSelectionSubject: ChecklistSignatureSubject?,
    filterCreatedOnDateSubject: FilterRequest?, dateUtil: DateUtils
) : FilterLocationPresenter<ChecklistStatus, ChecklistStatusSubject>(
    filterStatusSubject,
    filterListDataManager,
    filterListStateManager,
    viewerStateManager,
    selranexDataManager,
    userDataProvider,
    appContextProvider,
    assigneeProvider,
    filterDueDateSubject,
    filterAssigneeSubject,
    filterCreatedBySubject,
    filterCreatorSubject,
    filterOwnerSubject,
    specSectionMultiSelectionSubject,
    priorityMultiSelectionSubject,
    issueTypeMultiSelectionSubject,
    issueTypeProvider,
    issueSubTypeProvider,
    appPreferencesProvider,
    listAttributeSubject,
    lbsDataManager,
    locationSelectionSubject,
    checklistDataManager,
    mileLioProvider,
    checklistSignaturesMultiSelectionSubject,
    filterCreatedOnDateSubject,
    dateUtil
) {

    // Receives the seed list from subscribeSubTypes; subscribeSelectionChanges then listens for
    // the emissions that follow it.
    private val checklistTypeSelectionSubject: MileLioSelectionSubject =
        mChecklistTypeMultiSelectionSubject
    // Holds the current selection-change subscription so a repeat call to
    // subscribeSelectionChanges drops the old one first and only one subscription writes
    // selections to the filter list.
    private var selectionSubscription: Subscription? = null


    /**
     * Joins the display strings of provided FilterData
     * @param filterDataEntities list of provided FilterData
     * @return all the display strings joined by a comma
     */
    private fun joinTemplateNames(filterDataEntities: List<FilterDataEntity>): String {

        val displayNames = mutableListOf<String>()

        // Values that MileLioTypeEnum.from cannot map are skipped, so the output can
        // hold fewer names than there are entities.
        filterDataEntities.forEach {
            // Get the corresponding template type
            MileLioTypeEnum.from(it.value())?.let { templateType ->
                // Get the corresponding display name
                displayNames.add(resources.getString(templateType.nameResId()))
            }
        }

        // TextUtils.join returns an empty string for an empty list, which happens when no entity
        // value maps to a template type.
        return TextUtils.join(", ", displayNames)
    }

    // Updates the TYPE row of the view for each list fetchFilterEntities emits; lists that arrive
    // while no view is attached are dropped.
    override fun subscribeFilterTypesView() {
        attachSubscription(
            filterService.fetchFilterEntities(
                FilterListType.CHECKLIST_TEMPLATES, FilterType.TYPE, null
            )
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe { fd ->
                    if (fd != null && isViewAttached) {
                        // Stays null when no entity or one entity per template type is stored, so
                        // no joined names are built in those cases.
                        var values: String? = null
                        // Example: with 3 template types, 0 or 3 stored entities leave values
                        // null, while 2 entities give their joined names; the check compares the
                        // entity count only.
                        if (!fd.isEmpty() && fd.size != MileLioTypeEnum.values().size) {
                            values = joinTemplateNames(fd)
                        }
                        mvpView.updateFilterValue(FilterType.TYPE, values)
                    }
                })
    }

    // Seeds the selection subject from the stored TYPE filters; first() takes only the current
    // list, so later changes to the stored filters do not seed it again.
    override fun subscribeSubTypes() {
        // subscribeSelectionChanges is called inside subscribe, after the seed emit, so the
        // listener is set up only once the subject has received the stored selection.
        val selectionListSubscription: Subscription =
            filterService.fetchFilterEntities(
                FilterListType.CHECKLIST_TEMPLATES, FilterType.TYPE, null
            ).first()
                .map { filters ->
                    // Convert to selectable objects
                    toSelectableItems(filters!!)
                }
                .compose(AppUtils2.getIoTransformer())
                .subscribe { selections ->
                    // Emit the newly created list to subscribers
                    checklistTypeSelectionSubject.emit(selections)
                    // Subscribe to selection changes
                    subscribeSelectionChanges()
                }

        attachSubscription(selectionListSubscription)
    }

    /**
     * Subscribes to changes on the checklistTypeSelectionSubject emits
     */
    private fun subscribeSelectionChanges() {
        // Unsubscribe the selection subscription
        AppUtils2.unsubscribeQuietly(selectionSubscription)

        // Ignores null lists and drops the first non-null list a new subscriber receives; each
        // later selection is turned into entities and passed to toggleFilterList, and switchMap
        // unsubscribes from a pending write when a newer selection arrives.
        val subscription : Subscription? = checklistTypeSelectionSubject.subject
            .filter { item -> item != null }
            .skip(1)
            .compose<List<MileLioTypeItem>>(
                AppUtils2.getIoTransformer()
            )
            .switchMap { selection ->
                // Creates FilterData entities from the provided list of template types
                filterService.toggleFilterList(
                    FilterListType.CHECKLIST_TEMPLATES,
                    FilterType.TYPE, null,
                    toFilterDataEntities(selection!!)
                )
            }
            .subscribe { monoFilter -> filterStore.state = FilterModel.FilterState.FILTER_SELECTION }

        // Kept here so the next call can cancel it, in addition to being registered through
        // attachSubscription.
        selectionSubscription = subscription

        attachSubscription(subscription)
    }

    /**
     * Converts the provided list of TemplateTypeEnums in [FilterDataEntity] objects
     *
     * @param checklistTypes the list of checklist template types that should be converted
     *
     * @return A list of [FilterDataEntity] objects which represent the current filter selection
     */
    private fun toFilterDataEntities(checklistTypes: List<MileLioTypeItem>): List<FilterDataEntity> {

        // Each item becomes one CHECKLIST_TEMPLATES/TYPE entity whose value is the item's id as a
        // string; for example, two selected items give two entities, and an empty selection gives
        // an empty list.
        val checklistFilterDataList = mutableListOf<FilterDataEntity>()

        // Create the filters
        checklistTypes.forEach { typeItem ->
            val filterData = FilterDataEntity.create(
                FilterListType.CHECKLIST_TEMPLATES.value,
                FilterType.TYPE.value,
                typeItem.entity.id().toString(),
                null
            )
            // Add filter data on filter list
            checklistFilterDataList.add(filterData)
        }

        return checklistFilterDataList
    }

    /**
     * Converts the provided list of [FilterDataEntity] objects to [MileLioTypeItem] items
     */
    private fun toSelectableItems(filters: List<FilterDataEntity>): List<MileLioTypeItem> {
        // Values for which MileLioTypeEnum.from returns null are dropped, so the result can be
        // shorter than filters, and an empty input gives an empty list.
        val selections = mutableListOf<MileLioTypeItem>()

        filters.forEach {
            // Convert associated model object to Selectable
            MileLioTypeEnum.from(it.value())?.let { type ->
                selections.add(MileLioTypeItem(type))
            }
        }

        return selections
    }
}
