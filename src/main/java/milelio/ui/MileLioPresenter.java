/*
 * Coordinates creating a checklist from a template, with MileLioStore as the state shared by this
 * presenter, the pickers and the view. attachView must come first: it picks the Lbs holder for the
 * view's mode and subscribes to the store's template, screen state, edit mode and title. A new
 * template id triggers a load and a sync. An edit-mode change opens the matching picker and waits
 * for its result, which is written to the store before edit mode resets. onCreateClicked sets the
 * creating screen state, which zips the current store values with the user, creates the checklist,
 * then resets state or asks the view to confirm a discard.
 */
package milelio.ui;

import app.sync.ChecklistRepository;
import app.sync.MileLioStore;
import app.sync.SessionUserSync;

import app.state.ConnectivityMonitor;
import app.state.LbsSelectionHolder;
import app.state.LbsSelectionHolderFactory;

import app.presenters.ChecklistPresenter;

import R.BackPressHandler;
import R.RefreshPresenter;

import logging.Logger;

import com.evrinex.bim.docs.data.model.milelio.MileLioEntity;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import app.checklist2.ChecklistListTabSubject;

import java.util.Date;

import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.ErrorHandler;
import app.util.Tuple6;

import app.prefs.SettingsRepository;

import app.res.StringIds;

import app.ui.picker.RfiDateRequest;

import assignee2.AssigneeRequest;

import errors.ErrorInfo;

import rx.Observable;
import rx.Subscription;

/**
 * Creates a checklist from a template.
 */
public class MileLioPresenter extends RefreshPresenter<MileLioView> implements BackPressHandler
{

    /**
     * Each of these five is unsubscribed before it is replaced and all are cancelled in
     * detachView; the longer-lived streams go through attachSubscription instead.
     */
    private Subscription templateSubscription;
    private Subscription scheduleDateSubscription;
    private Subscription assigneeSubscription;
    private Subscription lbsSubscription;
    private Subscription syncSubscription;

    private final SettingsRepository checklistConfig;
    private SessionUserSync userRepository;
    private final ChecklistRepository templateRepository;
    private final MileLioStore checklistStore;
    private final RfiDateRequest checklistRequests;
    private final AssigneeRequest templateRequests;
    private ConnectivityMonitor networkState;
    private final DateUtils formStore;
    private final LbsSelectionHolderFactory lbsFactory;
    /**
     * Set in attachView; requestLbsEdit dereferences it, so it depends on an earlier attach.
     */
    private LbsSelectionHolder lbsDataHolder;

    private ChecklistPresenter projectHolder;
    private ChecklistListTabSubject syncEvents;
    /**
     * Written by createChecklist and read by onCreationResult on the same creation chain, choosing
     * which discard dialog the view shows.
     */
    private boolean itemLimitExceeded = false;

    public MileLioPresenter(
            ChecklistRepository templateRepository,
            MileLioStore checklistStore,
            DateUtils formStore, RfiDateRequest checklistRequests,
            AssigneeRequest templateRequests, LbsSelectionHolderFactory lbsFactory,
            SessionUserSync userRepository,
            ChecklistPresenter projectHolder, ConnectivityMonitor networkState,
            SettingsRepository checklistConfig, ChecklistListTabSubject syncEvents)
    {
        this.templateRepository = templateRepository;
        this.checklistStore = checklistStore;
        this.formStore = formStore;
        this.checklistRequests = checklistRequests;
        this.templateRequests = templateRequests;
        this.lbsFactory = lbsFactory;
        this.userRepository = userRepository;
        this.projectHolder = projectHolder;
        this.networkState = networkState;
        this.checklistConfig = checklistConfig;
        this.syncEvents = syncEvents;
    }

    private void onTemplateLoaded(MileLioEntity mileLio)
    {
        // The store is updated even when no view is attached; only the view callback is skipped.
        checklistStore.selectTemplate(mileLio);
        
        if (isViewAttached())
        {
            getMvpView().onTemplateSaved(mileLio);
        }
    }

    private void onTemplateIdChanged(String templateId)
    {
        // loadTemplate and syncTemplate each cancel their own previous request, so quick template
        // switches keep only the latest pair.
        loadTemplate(templateId);
        syncTemplate(templateId);
    }

    private static void onSyncSuccess(Boolean isUpToDate)
    {
        // The up-to-date flag is ignored; a sync only leaves a log line.
        Logger.debug("template synced successfully");
    }

    private static void onSyncError(Throwable throwable)
    {
        // Sync failures here are only logged, unlike getSyncObservable failures, which
        // trackSyncError shows on the view.
        Logger.exception(throwable, "template sync failed");
    }

    private void requestAssigneeEdit()
    {
        AppUtils2.unsubscribeQuietly(assigneeSubscription);
        // The current assignee is read synchronously from the store to seed the picker request.
        AssigneeEntity currentAssignee = checklistStore.getAssignee().toBlocking().first();

        // Uses the same CREATE_CHECKLIST request code as the date request; the result goes to
        // onAssigneeSelected.
        assigneeSubscription = templateRequests.requestResult(RfiDateRequest.RequestCode.CREATE_CHECKLIST.ordinal(), currentAssignee)
                                               .compose(AppUtils2.getIoMainTransformer())
                                               .subscribe(this::onAssigneeSelected);
    }

    private void subscribeToEditActions()
    {
        // distinctUntilChanged keeps a repeated edit mode from reopening the same picker.
        attachSubscription(checklistStore.getEditMode()
                                         .compose(AppUtils2.getIoMainTransformer())
                                         .distinctUntilChanged()
                                         .subscribe(this::onEditAction));
    }

    private void requestLbsEdit()
    {
        AppUtils2.unsubscribeQuietly(lbsSubscription);
        // Seeds the holder with the current location so the picker opens on it.
        lbsDataHolder.setSelected(checklistStore.getLocation().toBlocking().first());

        // skip(1) ignores the first emission after subscribing, so only a later change counts as a
        // choice, and first() ends the subscription after that one choice.
        lbsSubscription = lbsDataHolder.getSelectionEmitter().getSubject().distinctUntilChanged()
                .skip(1).first().compose(AppUtils2.getIoMainTransformer()).subscribe(this::onLbsSelected);
    }

    private void subscribeToTitle()
    {
        // Each distinct title change recomputes the Done button state through onTitleChanged.
        attachSubscription(
                checklistStore.getTemplateTitle()
                          .distinctUntilChanged()
                          .compose(AppUtils2.getIoMainTransformer())
                          .subscribe(this::onTitleChanged)
        );
    }

    private void requestScheduleDateEdit()
    {
        AppUtils2.unsubscribeQuietly(scheduleDateSubscription);
        // Seeds the date picker request with the current due date read synchronously from the
        // store.
        Date currentDate = checklistStore.getDueDate().toBlocking().first();
        scheduleDateSubscription = checklistRequests.requestResult(RfiDateRequest.RequestCode.CREATE_CHECKLIST.ordinal(), currentDate)
                                                    .compose(AppUtils2.getIoMainTransformer())
                                                    .subscribe(this::onScheduleDateSelected);
    }

    private void loadTemplate(String templateId)
    {
        AppUtils2.unsubscribeQuietly(templateSubscription);
        // The loaded template goes to onTemplateLoaded, which saves it into the store.
        templateSubscription = templateRepository.getMileLio(templateId)
                                                 .compose(AppUtils2.getIoMainTransformer())
                                                 .subscribe(this::onTemplateLoaded);
    }

    private void subscribeToCreationState()
    {
        // Handle the current state first, then follow later changes
        onCreationStateChanged(checklistStore.getScreenState().toBlocking().first());
        // skip(1) drops the value just handled above, so the current state does not start creation
        // twice.
        attachSubscription(
                checklistStore.getScreenState().skip(1)
                              .compose(AppUtils2.getIoMainTransformer())
                              .subscribe(this::onCreationStateChanged)
        );
    }


    private void subscribeToTemplate()
    {
        // ofType drops anything that is not a MileLioEntity, null included, so clearing the
        // template on back press starts no load or sync.
        attachSubscription(
                checklistStore
                        .observeTemplate()
                        .ofType(MileLioEntity.class)
                        .map(MileLioEntity::id)
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::onTemplateIdChanged)
        );
    }

    private void syncTemplate(String templateId)
    {
        AppUtils2.unsubscribeQuietly(syncSubscription);
        syncSubscription = templateRepository.syncTemplate(templateId)
                                              .compose(AppUtils2.getIoMainTransformer())
                                              .subscribe(MileLioPresenter::onSyncSuccess,
                                                      MileLioPresenter::onSyncError);
    }

    private void startChecklistCreation()
    {
        // Each source takes first(), so zip emits exactly once with a snapshot of the store and
        // user; errors from any stage, creation included, reach onCreationError.
        attachSubscription(Observable.zip(
                checklistStore.observeTemplate().first(),
                checklistStore.getTemplateTitle().first(),
                checklistStore.getDueDate().first(),
                checklistStore.getAssignee().first(),
                checklistStore.getLocation().first(),
                userRepository.getCurrentUser().first(),
                new TemplateDataCombiner())
                                      .switchMap(this::createChecklist)
                                      .compose(AppUtils2.getIoMainTransformer()) // swith back to Main thread
                                      .subscribe(this::onCreationResult,
                                              this::onCreationError)
        );
    }

    private void onCreationStateChanged(MileLioStore.ScreenState screenState)
    {
        // Only CREATING_CHECKLIST_FROM_TEMPLATE does anything; every other screen state is
        // ignored.
        switch (screenState)
        {
            case CREATING_CHECKLIST_FROM_TEMPLATE:
                startChecklistCreation();
                break;
            //No default, only explicitly defined cases should trigger action
        }
    }

    private static Boolean selectFirst(Boolean first, Boolean second)
    {
        // Returns its first argument; the second is dropped.
        return first;
    }

    private Observable<Boolean> checkTemplateExists(String templateId, Boolean created)
    {
        // The result stays the creation flag; saveTemplateAdditionalInfo must still emit for map
        // to pass anything on to onCreationResult.
        return templateRepository.saveTemplateAdditionalInfo(templateId).map(found -> selectFirst(created, found));
    }

    private Observable<Boolean> createChecklist(Tuple6<MileLioEntity, String, Date, AssigneeEntity, LbsEntity, UserEntity> data)
    {
        // This is the template's id, and it is what gets passed as checklistId to the repository.
        String checklistId = data.getFirst().id();
        String mileLioTitle = data.getSecond();
        Date checklistDueDate = data.getThird();
        AssigneeEntity checklistAssignee = data.getFourth();
        LbsEntity checklistLbs = data.getFifth();


        // The limit applies only with offline creation enabled, no network, and a template whose
        // meta reports totalItems. Example: limit 50 and totalItems 50 gives 50 >= 50, so false is
        // returned without calling the repository; 49 items, or an available network, proceeds.
        if (checklistConfig.isChecklistOfflineCreationEnabled() && !networkState.isNetworkAvailable() && data.getFirst().meta()!=null&& data.getFirst().meta().totalItems()!=null&& data.getFirst().meta().totalItems()  >= checklistConfig.getChecklistCreationItemLimit()){
            //Return that checklist can't be created if there are more items than our limit allows.
            itemLimitExceeded = true;
            return Observable.just(false);
        } else {
            itemLimitExceeded = false;
            // The user contributes only its oxygenId; projectHolder is passed through as is.
            return templateRepository.createChecklistFromTemplateData(checklistId, mileLioTitle, checklistDueDate, checklistAssignee,
                    checklistLbs, data.getSixth().oxygenId(), projectHolder)
                    .switchMap(created -> checkTemplateExists(checklistId, created));
        }
    }

    private void onCreationResult(Boolean newChecklistCreated)
    {

        // Online results emit a sync event; onCreateClicked emits one before creation when
        // offline.
        if (networkState.isNetworkAvailable()){
            syncEvents.emit(0);
        }

        // true clears the store for a new checklist; false asks the view for a discard
        // confirmation using the flag set in createChecklist.
        if (newChecklistCreated) { checklistStore.resetState();
        } else if (isViewAttached())
            {
                getMvpView().showDiscardConfirmation(itemLimitExceeded);
            }
    }


    /**
     * Failure on checklist creation.
     */
    private void onCreationError(Throwable throwable)
    {
        if (isViewAttached())
        {
            // The error is shown only while a view is attached; otherwise it is dropped.
            getMvpView().showError(new ErrorInfo(
                    throwable,
                    StringIds.createChecklistError,
                    ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR));
        }
    }

    private void onAssigneeSelected(AssigneeEntity assigneeEntity)
    {
        // The value is stored before edit mode resets, so whatever reacts to the reset sees the
        // new assignee.
        checklistStore.setAssignee(assigneeEntity);
        checklistStore.resetEditMode();
    }


    private void onEditAction(MileLioStore.EditMode editAction)
    {
        if (isViewAttached())
        {
            // Each picker case subscribes for the result before showing the picker, so the result
            // subscription is in place before a choice can be made; the whole switch is skipped
            // while detached.
            switch (editAction)
            {
                case EDIT_ASSIGNED_TO:
                    requestAssigneeEdit();
                    getMvpView().showAssigneePicker();
                    break;
                case EDIT_SCHEDULE_DATE:
                    requestScheduleDateEdit();
                    getMvpView().showScheduleDatePicker();
                    break;
                case EDIT_LBS_LOCATION:
                    requestLbsEdit();
                    getMvpView().showLbsPicker();
                    break;
                case VIEW_ATTACHMENTS:
                    // Reads the current template synchronously to pass its id with the checked
                    // items and attachments.
                    MileLioEntity currentTemplate = checklistStore.observeTemplate().toBlocking().first();
                    getMvpView().showAttachments(
                            checklistStore.getCheckedItems(),
                            currentTemplate.getId(),
                            checklistStore.getAttachments()
                    );
                    break;
                case NONE:
                    getMvpView().onNoEditAction();
                    break;
                default:
                    Logger.error("Missing implementation for newly added edit action, please handle");
                    break;
            }
        }
    }

    private void onLbsSelected(LbsEntity lbsEntity)
    {
        checklistStore.setLocation(lbsEntity);
        // Same order as the assignee: store the value, then leave edit mode.
        checklistStore.resetEditMode();
    }

    private void onTitleChanged(String title)
    {
        if (isViewAttached())
        {
            // Whitespace-only titles disable Done: "  " trims to "", which counts as empty, and
            // null stays null.
            getMvpView().setDoneEnabled(!AppUtils2.isNullOrEmpty(title == null ? null : title.trim()));
        }
    }

    private void onScheduleDateSelected(Date date)
    {
        checklistStore.setDueDate(date);
        checklistStore.resetEditMode();
    }

    //
    // Public APIs
    //

    /**
     * This will kick off create operation by updating the screen state
     */
    public void onCreateClicked()
    {

        // Offline, a sync event is emitted before creation starts; online, onCreationResult emits
        // one afterwards.
        if (!networkState.isNetworkAvailable())
        {
            syncEvents.emit(0);
        }

        // Setting this state is what starts creation, through subscribeToCreationState.
        checklistStore.setScreenState(MileLioStore.ScreenState.CREATING_CHECKLIST_FROM_TEMPLATE);
    }

    //
    // Inherited
    //

    @Override
    protected Observable<?> getSyncObservable()
    {
        // switchMap drops a running template sync when a newer template id arrives.
        return checklistStore
                .observeTemplate()
                .ofType(MileLioEntity.class)
                .map(MileLioEntity::id)
                .switchMap(templateRepository::syncTemplate);
    }

    /**
     * Successful syncs are not tracked.
     */
    @Override
    protected void trackSyncSuccess(long requestId)
    {
    }

    @Override
    protected void trackSyncError(long requestId, Throwable throwable)
    {
        // Sync errors are shown through the attached view with the template-sync message.
        ErrorHandler.showErrorOnView(this, throwable, StringIds.syncTemplateError, ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
    }

    @Override
    public boolean handleBackPress(boolean isOverlay)
    {
        // Back first leaves an open edit mode; only when nothing is being edited does it clear the
        // template. It always reports the press as handled.
        if (checklistStore.isEditing())
        {
            checklistStore.resetEditMode();
        }
        else
        {
            checklistStore.setTemplate(null);
        }
        return true;
    }

    @Override
    public void detachView()
    {
        // The five request subscriptions are cancelled before the base class detaches the view.
        AppUtils2.unsubscribeAllVarargs(syncSubscription, templateSubscription, scheduleDateSubscription, assigneeSubscription, lbsSubscription);
        super.detachView();
    }

    @Override
    public void attachView(MileLioView mvpView)
    {
        //Keep reference to configured holder specific for this newly attached view
        lbsDataHolder = lbsFactory.getOrCreate(mvpView.getMode());

        // super runs before the subscriptions so the view counts as attached when
        // subscribeToCreationState handles the current state synchronously.
        super.attachView(mvpView);
        subscribeToTemplate();
        subscribeToCreationState();
        subscribeToEditActions();
        subscribeToTitle();
    }

    public void onDiscardConfirmed(){
        // Both discard dialogs end here, clearing the store just as a successful creation does.
        checklistStore.resetState();
    }

}
