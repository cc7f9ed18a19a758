/*
 * Decides which modal the checklist screen shows. On attachView it subscribes to many state
 * streams and turns each state into showModal, hideModal, replaceModal or setModalSilently calls,
 * mostly guarded by isViewAttached. The streams are selection content, new-checklist creation,
 * issue editing, both signature flows, filters, activity results, checklist actions and entity
 * actions. Those subscriptions go through the inherited attachSubscription. createSubscription is
 * kept apart and released in detachView. The checklistSelectMode flag links the checklist-action
 * handler to the filter handler, and settings-backed methods serve the fragment's onboarding
 * dialog and default child choice.
 */
package app.checklist3;

import app.sync.ActionEventBus;
import app.sync.ActionEventBus.ActionEvent;
import app.sync.BaseIssuePresenter;
import app.sync.ChecklistRepository;
import app.sync.MileLioStore;
import app.sync.FilterDataProvider;
import app.sync.IssueEditState;
import app.sync.IssueSyncService;
import app.sync.ProjectSelector;

import app.state.ConnectivityMonitor;
import app.state.FilterModel;
import app.state.ViewerState;
import app.state.ChecklistViewMode;

import app.presenters.FieldIssuesPresenter;

import app.issues.format.IssueDisplayHelper;

import app.modal.ModalPresenter;
import app.modal.ModalType;
import app.modal.ModalView;

import app.checklist.ChecklistAction;
import app.checklist.ChecklistActionSubject;
import app.checklist.ActionSubject;
import app.checklist.nav.ChecklistNavTarget;
import app.checklist.signature.ChecklistSignatureFlowStateManager;
import app.checklist.ui.SignatureState;

import R.ActivityResultSubject;

import app.prefs.SettingsRepository;

import app.assignee.AppContextProvider;

import app.util.AppUtils2;
import app.util.Triple;

import app.res.BoolResources;

import logging.AppLogger;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.mainpage.DrawerLockedSubject;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscription;

public class ChecklistPresenter extends ModalPresenter<ChecklistEntity, ChecklistViewMode, ChecklistNavTarget> {

    private final ActionEventBus actionEventBus;
    private final ConnectivityMonitor connectivityMonitor;
    private final IssueSyncService issueSyncService;
    private final ChecklistRepository checklistRepository;
    private final SettingsRepository settingsRepository;
    private final FilterModel filterModel;
    private final FilterDataProvider filterDataProvider;
    private final ActivityResultSubject activityResultSubject;
    private final ViewerState viewerState;
    private final ChecklistSignatureFlowStateManager checklistSignatureFlowStateManager;
    private final SignatureState signatureState;
    private final ChecklistActionSubject checklistActionSubject;
    private final ActionSubject actionSubject;
    private final IssueEditState issueEditState;
    private final MileLioStore mileLioStore;
    private final FieldIssuesPresenter fieldIssuesPresenter;
    private final ProjectSelector projectSelector;
    private final AppContextProvider appContextProvider;
    /**
     * Replaced each time creation enters CREATING_CHECKLIST_FROM_TEMPLATE; the old one is
     * unsubscribed first, so one listener at most delivers created-checklist events.
     */
    private Subscription createSubscription;
    /**
     * Set by SELECT_CHECKLIST and cleared by CANCEL; onFilterStateChanged reads it to reopen the
     * select screen when filters close.
     */
    private boolean checklistSelectMode = false;

    public ChecklistPresenter(app.presenters.ChecklistPresenter selectionPresenter,
                              IssueSyncService issueSyncService,
                              ConnectivityMonitor connectivityMonitor,
                              AppContextProvider appContextProvider,
                              SettingsRepository settingsRepository,
                              ProjectSelector projectSelector,
                              MileLioStore mileLioStore,
                              IssueEditState issueEditState,
                              ActionEventBus actionEventBus,
                              FilterModel filterModel,
                              FilterDataProvider filterDataProvider,
                              ChecklistRepository checklistRepository,
                              DrawerLockedSubject drawerLockedSubject,
                              ActivityResultSubject activityResultSubject,
                              ViewerState viewerState,
                              FieldIssuesPresenter fieldIssuesPresenter,
                              ChecklistSignatureFlowStateManager checklistSignatureFlowStateManager,
                              SignatureState signatureState,
                              ChecklistActionSubject checklistActionSubject,
                              ActionSubject actionSubject) {
        // The selection presenter is kept by the superclass and used here through the inherited
        // selectionPresenter field.
        super(selectionPresenter, drawerLockedSubject);
        this.issueSyncService = issueSyncService;
        this.connectivityMonitor = connectivityMonitor;
        this.settingsRepository = settingsRepository;
        this.projectSelector = projectSelector;
        this.mileLioStore = mileLioStore;
        this.appContextProvider = appContextProvider;
        this.issueEditState = issueEditState;
        this.actionEventBus = actionEventBus;
        this.filterModel = filterModel;
        this.filterDataProvider = filterDataProvider;
        this.checklistRepository = checklistRepository;
        this.fieldIssuesPresenter = fieldIssuesPresenter;
        this.checklistSignatureFlowStateManager = checklistSignatureFlowStateManager;
        this.activityResultSubject = activityResultSubject;
        this.viewerState = viewerState;
        this.signatureState = signatureState;
        this.checklistActionSubject = checklistActionSubject;
        this.actionSubject = actionSubject;
    }

    /**
     * Only logs; the emitted value is ignored.
     */
    private static void onBribeRiaTypesSynced(Boolean ignore) {
        AppLogger.d("Field issue types and root causes synced successfully");
    }

    /**
     * The Triple's first element is read as an Integer code; code 3 routes the event to
     * onCreateEventCleared.
     */
    private static Boolean isCreateEvent(Triple checklistNavTargetPair) {
        return ((Integer) checklistNavTargetPair.first).intValue() == 3;
    }

    /**
     * Code 4 routes the event to onEditEventStarted.
     */
    private static Boolean isEditEvent(Triple checklistNavTargetPair) {
        return ((Integer) checklistNavTargetPair.first).intValue() == 4;
    }

    /**
     * Must come before isCreateEvent and isEditEvent, because this class emits null on activityResultSubject
     * in its own handlers.
     */
    private static Boolean hasEvent(Triple checklistNavTargetPair) {
        return checklistNavTargetPair != null;
    }

    /**
     * Drops null actions before they reach checklistRepository.processAction.
     */
    private static Boolean hasEntity(ActionEntity entity) {
        return entity != null;
    }

    /**
     * Any mode other than the three named ones hides only CHECKLIST_ITEM_ISSUE. The signature
     * modals are closed by their own FINISHED states instead.
     */
    private void showChecklistScreen(ChecklistNavTarget target) {
        if (isViewAttached()) {
            switch (target.getMode()) {
                case SIGNATURE:
                    showModal(ModalType.CHECKLIST_SIGNATURE);
                    break;

                case SIGNATURE_ITEM:
                    showModal(ModalType.CHECKLIST_SIGNATURE_ITEM);
                    break;

                case ISSUES:
                    showModal(ModalType.CHECKLIST_ITEM_ISSUE);
                    break;

                default:
                    hideModal(ModalType.CHECKLIST_ITEM_ISSUE);
                    break;
            }
        }
    }

    /**
     * Shows the modal that matches the selected checklist content
     */
    private void subscribeChecklistChanges() {
        // Every content change from the selection presenter re-runs showChecklistScreen for the
        // new target.
        attachSubscription(selectionPresenter.contentStream()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::showChecklistScreen));
    }

    /**
     * The null emitted here comes back through subscribeEditEvents and is dropped by hasEvent, so
     * it never triggers either handler.
     */
    private void onCreateEventCleared(Triple checklistNavTargetPair) {
        viewerState.selectFile(null);
        activityResultSubject.emit(null);
        fieldIssuesPresenter.clear();
    }


    /**
     * Does the same clearing as a create event, then sets EDIT_NEW_ISSUE_STARTED. onIssueEditState
     * answers that state by showing the CREATE_FIELD_ISSUE modal.
     */
    private void onEditEventStarted(Triple checklistNavTargetPair) {
        viewerState.selectFile(null);
        activityResultSubject.emit(null);
        fieldIssuesPresenter.clear();
        issueEditState.reemitIssue();
        issueEditState.setState(BaseIssuePresenter.EditState.EDIT_NEW_ISSUE_STARTED);
    }


    protected void subscribeEditEvents() {
        // Two independent subscriptions read the same subject; in each, hasEvent must run first so
        // the null check comes before the Integer unboxing.
        attachSubscription(activityResultSubject.getSubject()
                .compose(AppUtils2.getIoTransformer())
                .filter(ChecklistPresenter::hasEvent)
                .filter(ChecklistPresenter::isCreateEvent)
                .subscribe(this::onCreateEventCleared));

        attachSubscription(activityResultSubject.getSubject()
                .compose(AppUtils2.getIoTransformer())
                .filter(ChecklistPresenter::hasEvent)
                .filter(ChecklistPresenter::isEditEvent)
                .subscribe(this::onEditEventStarted));
    }

    /**
     * Any other action is ignored. The flag is set before showing and cleared after hiding, so it
     * is true whenever the select screen is requested.
     */
    private void onChecklistAction(ChecklistAction checklistAction) {
        if (ChecklistAction.SELECT_CHECKLIST.equals(checklistAction)) {
            checklistSelectMode = true;
            showSelectScreen();
        } else if (ChecklistAction.CANCEL.equals(checklistAction)) {
            hideSelectScreen();
            checklistSelectMode = false;
        }
    }

    private void subscribeChecklistActions() {
        // distinctUntilChanged means a repeated action is skipped: two SELECT_CHECKLIST in a row
        // are handled once, until a CANCEL comes in between.
        attachSubscription(checklistActionSubject.getSubject()
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onChecklistAction));
    }

    /**
     * CREATING_CHECKLIST_FROM_TEMPLATE shows the list and also restarts the template-creation
     * listener; an unlisted state only logs an error.
     */
    private void onNewChecklistState(MileLioStore.ScreenState screenState) {
        switch (screenState) {
            case REVIEW_TEMPLATE:
                showTemplateList();
                break;

            case CREATING_CHECKLIST_FROM_TEMPLATE:
                showTemplateList();
                subscribeTemplateCreation();
                break;

            case READY:
                hideTemplateList();
                break;

            default:
                AppLogger.e("Missing implementation for new checklist creation state");
                break;
        }
    }

    /**
     * Follows the state of new checklist creation
     */
    private void subscribeNewChecklistState() {
        // Only changes of screen state pass distinctUntilChanged, so the listener in
        // subscribeTemplateCreation restarts once each time creation starts.
        attachSubscription(mileLioStore.getScreenState()
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onNewChecklistState));
    }

    /**
     * The editing sub-states all keep CREATE_FIELD_ISSUE shown, FINISHED hides it, and any state
     * not listed does nothing.
     */
    private void onIssueEditState(BaseIssuePresenter.EditState editState) {
        switch (editState) {
            case EDIT_NEW_ISSUE_STARTED:
            case EDIT_ISSUE_ASSIGNED_TO:
            case EDIT_ISSUE_DUE_DATE:
            case EDIT_ISSUE_STATUS:
            case IN_GALLERY:
            case IN_PHOTO_REVIEW:
            case EDIT_ISSUE_SAVING_STARTED:
            case EDIT_ISSUE_SAVING_IN_PROGRESS:
            case EDIT_ISSUE_ISSUE_TYPE:
            case EDIT_ISSUE_LBS_LOCATION:
            case EDIT_ISSUE_OWNER:
            case EDIT_ISSUE_ROOT_CAUSE:
            case EDIT_ISSUE_CUSTOM_ATTRIBUTE:
            case EDIT_LINKED_DOCUMENT_CHECKLIST:
                if (isViewAttached()) {
                    showModal(ModalType.CREATE_FIELD_ISSUE);
                }
                break;

            case EDIT_ISSUE_SAVING_CLICKED:
                // The new state is fed back into the same stream. It differs from SAVING_CLICKED,
                // so it passes distinctUntilChanged and lands in the first group, which keeps the
                // modal shown.
                issueEditState.setState(BaseIssuePresenter.EditState.EDIT_ISSUE_SAVING_STARTED);
                break;

            case FINISHED:
                if (isViewAttached()) {
                    hideModal(ModalType.CREATE_FIELD_ISSUE);
                }
                break;
        }
    }

    private void subscribeIssueEditState() {
        attachSubscription(issueEditState.observeState()
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onIssueEditState));
    }

    /**
     * Only FINISHED has an effect here: it closes the checklist signature modal.
     */
    private void onSignatureState(ChecklistSignatureFlowStateManager.FlowState state) {
        switch (state) {
            case FINISHED:
                if (isViewAttached()) {
                    hideModal(ModalType.CHECKLIST_SIGNATURE);
                }
                break;
        }

    }

    private void subscribeSignatureState() {
        attachSubscription(checklistSignatureFlowStateManager.getStateObservable()
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onSignatureState));
    }

    /**
     * Only FINISHED has an effect here: it closes the signature item modal.
     */
    private void onSignatureItemState(SignatureState.SignatureStatus state) {
        switch (state) {
            case FINISHED:
                if (isViewAttached()) {
                    hideModal(ModalType.CHECKLIST_SIGNATURE_ITEM);
                }
                break;
        }
    }

    private void subscribeSignatureItemState() {
        attachSubscription(signatureState.getState()
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onSignatureItemState));
    }

    /**
     * The raw Pair holds the list type first and the filter state second; a null state is ignored
     * entirely.
     */
    private void onFilterStateChanged(Pair stateData) {
        FilterModel.FilterState state = (FilterModel.FilterState) stateData.second;
        FilterListType listType = (FilterListType) stateData.first;

        if (state != null) {
            switch (state) {
                case FILTER_SELECTED:
                case FILTER_SELECTION:
                    // For the template list, replaceModal swaps the filter list and template list
                    // modals instead of stacking a new one.
                    if (listType == FilterListType.CHECKLIST_TEMPLATES) {
                        replaceModal(ModalType.FILTER_SELECTION_LIST, ModalType.CHECKLIST_TEMPLATE_LIST);
                    } else {
                        showModal(ModalType.FILTER_SELECTION_LIST);
                    }
                    break;

                case FILTER_NOT_OPENED:
                    if (listType == FilterListType.CHECKLIST_TEMPLATES) {
                        boolean isTablet = AppUtils2.isLargeTablet(appContextProvider.getContext());
                        if (isTablet && getModal() == ModalType.FILTER_SELECTION_LIST) {
                            // On large tablets with the filter list open, show the checklist templates without hiding the filter view
                            showModal(ModalType.CHECKLIST_TEMPLATE_LIST);
                        } else if (isTablet) {
                            // On large tablets otherwise, only mark the template list as the current modal
                            setModalSilently(ModalType.CHECKLIST_TEMPLATE_LIST);
                        }else {
                            // On smaller screens the filter list is hidden and the template list
                            // becomes the current modal without a show call.
                            hideModal(ModalType.FILTER_SELECTION_LIST);
                            setModalSilently(ModalType.CHECKLIST_TEMPLATE_LIST);
                        }
                    } else if (checklistSelectMode) {
                        // Ensure if we are in select mode that we always show the select screen
                        showSelectScreen();
                    } else {
                        // Otherwise the filters are closing as normal
                        hideModal(ModalType.FILTER_SELECTION_LIST);
                    }
                    break;
            }
        }
    }

    private void subscribeFilterState() {
        // combineLatest emits only after both the list type and the state have emitted once, then
        // again whenever either changes.
        attachSubscription(Observable.combineLatest(filterModel.getListTypeObservable(), filterModel.getStateObservable(), Pair::new)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onFilterStateChanged));
    }

    /**
     * Sets createdWithFilter to true when the current filters, applied to a one-element list
     * holding the new checklist, return an empty result. If a status filter excludes the
     * checklist, the result is empty, the flag is true, and the fragment shows
     * checklist_created_with_filter. A null checklist returns the event without the extra.
     */
    private ActionEvent attachChecklistFilter(ActionEvent event, Pair checklistWithSelectedFilters) {
        ChecklistEntity checklist = (ChecklistEntity) checklistWithSelectedFilters.first;
        if (checklist != null) {
            List filters = (List) checklistWithSelectedFilters.second;
            event.withExtra("createdWithFilter", AppUtils2.isEmptyCollection(filterDataProvider.applyFilters(Collections.singletonList(checklist), filters)));
        }

        return event;
    }

    /**
     * first() takes only the first combined pair, so later checklist or filter updates do not emit
     * the event again.
     */
    private Observable<ActionEvent> createChecklistFromTemplate(ActionEvent event) {
        String checklistId = (String) event.getExtra("id");

        // Combine the created checklist with the current checklist filters
        return Observable.combineLatest(checklistRepository.getChecklistById(checklistId),
                filterDataProvider.fetchFilters(FilterListType.CHECKLIST, null),
                Pair::new)
                .first()
                .map(data -> attachChecklistFilter(event, (Pair) data));
    }

    /**
     * Notify the view when a checklist has been created from a template.
     */
    private void showCreatedChecklist(ActionEvent event) {
        if (isViewAttached()) {
            getMvpView().onActionResult(event);
        }
    }

    /**
     * Listen for checklists created from a template and pass them to the view
     */
    private void subscribeTemplateCreation() {
        // Releasing the old subscription before assigning prevents two listeners, and two toasts,
        // for one created checklist.
        AppUtils2.unsubscribeQuietly(createSubscription);
        // switchMap drops the lookup for an earlier event when a newer create event arrives before
        // that lookup finishes.
        createSubscription = actionEventBus.observeType(ActionType.CREATE_CHECKLIST_FROM_TEMPLATE)
                .switchMap(this::createChecklistFromTemplate)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::showCreatedChecklist);
    }

    private void showSelectScreen() {
        if (isViewAttached()) {
            showModal(ModalType.CHECKLIST_SELECT_SCREEN);
        }
    }

    private void showTemplateList() {
        if (isViewAttached()) {
            showModal(ModalType.CHECKLIST_TEMPLATE_LIST);
        }
    }

    private void hideTemplateList() {
        if (isViewAttached()) {
            hideModal(ModalType.CHECKLIST_TEMPLATE_LIST);
        }
    }

    private void hideSelectScreen() {
        if (isViewAttached()) {
            hideModal(ModalType.CHECKLIST_SELECT_SCREEN);
        }
    }

    private void subscribeEntityChanges() {
        // switchMap cancels the processing of an earlier action once a different, non-null action
        // arrives.
        attachSubscription(actionSubject.getSubject().distinctUntilChanged().filter(ChecklistPresenter::hasEntity)
                .switchMap(checklistRepository::processAction)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe());
    }

    private void syncFlagWithPreferences() {
          // toBlocking().first() blocks the calling thread until the stored flag emits a value.
          Boolean changed = settingsRepository.observeChecklistSelectiveSyncTurnedOnLocally().toBlocking().first();
           boolean enabled = settingsRepository.isChecklistSelectiveSyncEnabled();
          // Syncs the locally recorded flag to the current setting. If the record is false and the
          // setting is enabled, it records true and also pushes pending checklist actions. If the
          // record is true and the setting is off, it only records false.
          if (changed != enabled) {
              settingsRepository.setChecklistSelectiveSyncTurnedOnLocally(enabled);
              if (!changed) {
                  checklistRepository.syncPendingChecklistActions()
                          .compose(AppUtils2.getIoMainTransformer())
                          .subscribe();
              }
          }

    }

    @Override
    public void attachView(ModalView view) {
        super.attachView(view);

        // When IssueDisplayHelper reports the action should show, the field-issue sync is skipped
        // by using an immediate TRUE; first() keeps a single result either way.
        attachSubscription((IssueDisplayHelper.shouldShowAction(issueEditState, fieldIssuesPresenter)
                ? Observable.just(Boolean.TRUE) :
                IssueSyncService.syncFieldIssuesOnStart(settingsRepository, connectivityMonitor, issueSyncService)).first()
                .compose(AppUtils2.getIoTransformer())
                .subscribe(ChecklistPresenter::onBribeRiaTypesSynced));

        subscribeNewChecklistState();

        subscribeIssueEditState();

        subscribeSignatureState();

        subscribeChecklistChanges();

        subscribeSignatureItemState();

        subscribeFilterState();

        subscribeEditEvents();

        subscribeChecklistActions();

        subscribeEntityChanges();

        // Runs last and synchronously within attachView, blocking on the settings stream as
        // described above.
        syncFlagWithPreferences();
    }

    @Override
    protected void onModalHidden() {
        // Returns new-checklist creation to the review-template state whenever a modal is hidden.
        mileLioStore.showReviewTemplate();
    }

    @Override
    public boolean handleBackPress(boolean isTablet) {
        // Back press is handled in priority order: first leave the template review, then leave the
        // ISSUES content, and only then use the superclass.
        if (mileLioStore.isReviewTemplate()) {
            mileLioStore.resetState();
            return true;
        }

        // Blocks until the content stream yields a value, so this relies on the stream having a
        // current target.
        if (selectionPresenter.contentStream().toBlocking().first() == ChecklistNavTarget.ISSUES) {
            selectionPresenter.showDefaultContent();
            return true;
        }

        return super.handleBackPress(isTablet);
    }

    public void setDialogPending(boolean val) {
        // Writes into the notification-shown setting that shouldShowDialog reads, so passing false
        // stops the dialog from showing again.
        settingsRepository.setSelectiveSyncNotificationShown(val);
    }

    public boolean isChecklistEnabled() {
        return settingsRepository.isChecklistSelectiveSyncEnabled();
    }

    @Override
    public void detachView() {
        // createSubscription is not registered with attachSubscription, so it must be released
        // here before the superclass detaches the rest.
        AppUtils2.unsubscribeQuietly(createSubscription);
        super.detachView();
    }

    public boolean shouldShowDialog() {
        // True only when checklist selective sync is enabled and the notification-shown setting is
        // true.
        return isChecklistEnabled() && settingsRepository.isSelectiveSyncNotificationShown();
    }

    @Override
    protected boolean isBlocked() {
        // The lock state comes from a boolean app resource, so it is fixed for a given
        // configuration.
        return appContextProvider.getResources().getBoolean(BoolResources.SHOW_CHECKLIST_LOCK);
    }

    @Override
    protected Observable<Boolean> drawerLockChanges() {
        // Drawer lock follows the project selector's checklist-enabled stream.
        return projectSelector.checklistEnabled();
    }
}
