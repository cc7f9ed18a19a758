/*
 * Drives the TYPE filter of the AVAILABLE_CHECKLIST filter list. It loads the saved type entries,
 * shows them on the view as a comma-joined label, and writes later selections back.
 * subscribeSubTypes reads the stored entries once, turns them into MileLioTypeItem objects and
 * passes them to publishSelection. publishSelection pushes them into mileLioSelectionSubject and
 * then builds the save pipeline in subscribeToSubject. From then on, each later non-null list on
 * that subject is turned back into FilterDataEntity rows, handed to
 * filterService.toggleFilterList, and followed by setting the filter store to FILTER_SELECTION.
 * subscribeFilterTypesView refreshes the label each time the stored entries emit.
 */
package checklist.filter;

import android.text.TextUtils;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.checklist.status.ChecklistStatusSubject;
import app.data.repository.MileLioRepository;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import app.di4.SelranexPriorityMultiSelectionSubject;
import app.di4.SelranexSpecMultiSelectionSubject;
import app.di6.ListAttributeStream;
import app.filter.FilterView;
import app.filter.createddate.FilterRequest;
import app.filter.duedate.FilterDueDateRequest;
import app.issues.list.FilterLocationPresenter;
import app.issues.list.SelectionSubjects;
import app.prefs.SettingsRepository;
import app.presenters.ChecklistPresenter;
import app.state.FilterModel;
import app.state.ViewerState;
import app.sync.ChecklistRepository;
import app.sync.FilterDataProvider;
import app.sync.LbsQueryService;
import app.sync.SessionUserSync;
import app.sync.SelranexRepository;
import app.util.AppUtils2;
import app.util.DateUtils;

import assignee2.AssigneeRequest;
import assignee2.CreatedBySubject;
import assignee2.OwnerSubject;

import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.data.model.milelio.MileLioTypeEnum;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;

import java.util.ArrayList;
import java.util.List;

import app.rootcause.SelectableIssueSubTypeSubject;

import app.user.UserRequest;

import rx.Subscription;

public class AvailableChecklistFilterPresenter extends FilterLocationPresenter<ChecklistStatus, ChecklistStatusSubject> {

  /**
   * Selection stream: publishSelection seeds it with the stored types, and subscribeToSubject
   * listens to it for later lists.
   */
  private final MileLioSelectionSubject mileLioSelectionSubject;

  /**
   * Holds the current save pipeline; each subscribeToSubject call cancels it and then replaces it.
   */
  private Subscription subscription;

  /**
   * Used only by clearLoading.
   */
  private final ChecklistPresenter checklistPresenter;

  public AvailableChecklistFilterPresenter(ChecklistStatusSubject checklistStatusSubject,
      FilterDataProvider filterDataService, FilterModel filterStore,
      ViewerState viewerState, SelranexRepository selranexRepository,
      SessionUserSync userSessionState, AppContextProvider appContextProvider,
      AssigneeListManager assigneeManager, FilterDueDateRequest filterDueDateRequest,
      AssigneeRequest assigneeRequest, CreatedBySubject createdBySubject,
      UserRequest userRequest, OwnerSubject ownerSubject,
      SelranexSpecMultiSelectionSubject specSubject,
      SelranexPriorityMultiSelectionSubject selranexPrioritySubject,
      SelectableIssueSubTypeSubject issueSubTypeSubject, IssueTypeRepository issueTypesRepository,
      IssueSubTypeRepository issueSubTypesRepository, SettingsRepository settingsRepository,
      MileLioSelectionSubject mileLioSelectionSubject,
      ListAttributeStream resultStore, LbsQueryService lbsRepository,
      SelectionSubjects selectionSubjects, ChecklistRepository checklistRepository,
      MileLioRepository mileLioRepository, ChecklistSignatureSubject checklistSignatureSubject,
      FilterRequest checklistFilterRequest, ChecklistPresenter checklistPresenter,
      DateUtils dateUtils) {
    // Of the 29 dependencies, mileLioSelectionSubject and checklistPresenter are not passed to the superclass.
    super(checklistStatusSubject, filterDataService, filterStore, viewerState, selranexRepository,
        userSessionState, appContextProvider, assigneeManager, filterDueDateRequest, assigneeRequest,
        createdBySubject, userRequest, ownerSubject, specSubject, selranexPrioritySubject,
        issueSubTypeSubject, issueTypesRepository,
        issueSubTypesRepository, settingsRepository, resultStore, lbsRepository, selectionSubjects,
        checklistRepository, mileLioRepository, checklistSignatureSubject, checklistFilterRequest, dateUtils);

    this.mileLioSelectionSubject = mileLioSelectionSubject;
    this.checklistPresenter = checklistPresenter;
  }

  /**
   * Runs once for each result of subscribeSubTypes. It emits the stored selection first and only
   * then builds the pipeline, whose skip(1) drops the first non-null list that pipeline receives.
   */
  private void publishSelection(List<MileLioTypeItem> list) {
    mileLioSelectionSubject.emit(list);
    subscribeToSubject();
  }

  /**
   * Filter predicate for subscribeToSubject: null lists are removed before skip(1), so they
   * neither use up the skipped slot nor get saved.
   */
  private static Boolean isListPresent(List<?> list) {
    return list != null;
  }

  /**
   * Converts the chosen items to rows and hands them to toggleFilterList under AVAILABLE_CHECKLIST
   * and TYPE, with a null third argument. switchMap follows the observable this returns.
   */
  private rx.Observable<? extends List> saveSelectedFilters(List<MileLioTypeItem> list) {
    return filterService.toggleFilterList(FilterListType.AVAILABLE_CHECKLIST, FilterType.TYPE, null,
        toFilterDataEntities(list));
  }

  /**
   * The list argument is ignored: any emission of the save observable, whatever it holds, sets the
   * store state to FILTER_SELECTION.
   */
  private void notifySelectionChanged(List list) {
    filterStore.setState(FilterModel.FilterState.FILTER_SELECTION);
  }

  private void showFilterSummary(List<FilterDataEntity> list) {
    // A null list or a detached view ends the call, so getMvpView is only reached while a view is
    // attached.
    if (list == null || !isViewAttached()) {
      return;
    }

    // No summary when nothing or every type is selected
    String label = !list.isEmpty()
        && list.size() != MileLioTypeEnum.values().length
        ? formatSelectedNames(list) : null;
    // Example: two stored entries that both map to types, with more than two enum constants, give
    // their two localized names joined as "A, B". If no entry maps to a type, the label is an
    // empty string rather than null.
    getMvpView().updateFilterValue(FilterType.TYPE, label);
  }

  @Override
  protected void subscribeFilterTypesView() {
    // Has no first(), unlike subscribeSubTypes, so every emission of the stored entries refreshes
    // the label. It uses getIoMainTransformer, the variant this class picks where the result
    // updates the view.
    attachSubscription(
        filterService.fetchFilterEntities(FilterListType.AVAILABLE_CHECKLIST, FilterType.TYPE,
            null)
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe(this::showFilterSummary)
    );
  }

  @Override
  public void attachView(FilterView view) {
    super.attachView(view);
  }

  private void subscribeToSubject() {
    // Cancelling the previous pipeline first means repeated calls leave one listener, and so one
    // save per change.
    AppUtils2.unsubscribeQuietly(subscription);

    // switchMap drops a save that is still running when a newer list arrives. Only the latest
    // selection's save reaches notifySelectionChanged.
    subscription = mileLioSelectionSubject.getSubject()
        .filter(AvailableChecklistFilterPresenter::isListPresent)
        .skip(1)
        .compose(AppUtils2.getIoTransformer())
        .switchMap(this::saveSelectedFilters)
        .subscribe(this::notifySelectionChanged);

    attachSubscription(subscription);
  }

  @Override
  protected void subscribeSubTypes() {
    // first() keeps a single snapshot, so publishSelection, and with it subscribeToSubject, runs
    // once per call and not once per change to the stored data.
    attachSubscription(
        filterService.fetchFilterEntities(FilterListType.AVAILABLE_CHECKLIST, FilterType.TYPE,
            null)
            .first()
            .map(this::toSelectableItems)
            .compose(AppUtils2.getIoTransformer())
            .subscribe(this::publishSelection)
    );
  }

  /**
   * Each item becomes one row with list type AVAILABLE_CHECKLIST, filter type TYPE and the entity
   * id in its String form through id() + "". An empty list gives an empty list of rows.
   */
  private List<FilterDataEntity> toFilterDataEntities(
      List<MileLioTypeItem> list) {
    List<FilterDataEntity> result = new ArrayList<>(list.size());
    for (MileLioTypeItem item : list) {
      result.add(FilterDataEntity.create(FilterListType.AVAILABLE_CHECKLIST.getValue(),
          FilterType.TYPE.getValue(), item.getEntity().id() + "", null));
    }
    return result;
  }

  /**
   * Values that MileLioTypeEnum.from maps to null are dropped, so the result can be
   * shorter than the input. An empty input gives an empty list.
   */
  private List<MileLioTypeItem> toSelectableItems(
      List<FilterDataEntity> list) {
    List<MileLioTypeItem> result = new ArrayList<>(list.size());
    for (FilterDataEntity item : list) {
      MileLioTypeEnum type = MileLioTypeEnum.from(
          item.value());
      if (type != null) {
        result.add(new MileLioTypeItem(type));
      }
    }
    return result;
  }

  /**
   * Names are looked up in string resources through each type's nameResId, so the label is
   * localized. Entries with no matching type add no name, and the remaining names are joined with
   * ", ".
   */
  private String formatSelectedNames(List<FilterDataEntity> list) {
    List<String> result = new ArrayList<>(list.size());
    for (FilterDataEntity item : list) {
      MileLioTypeEnum type = MileLioTypeEnum.from(
          item.value());
      if (type != null) {
        result.add(resources.getString(type.nameResId()));
      }
    }

    return TextUtils.join(", ", result);
  }

  /**
   * Pushes Boolean.FALSE through checklistPresenter.emitSubmitted; no state of this presenter is
   * touched.
   */
  public void clearLoading() {
    checklistPresenter.emitSubmitted(Boolean.FALSE);
  }
}
