/*
 * Edits an issue as a state machine kept in editStateManager, with the view reacting to each
 * state. attachView pushes the current status, assignee and due date to the view, then starts
 * subscriptions; the main one feeds every edit-state change to handleEventResult, together with
 * the photo review state and the issue filters. Click handlers set a state. Status, assignee and
 * due-date pickers answer through request objects; each answer is written into the entity by
 * issueEntityUpdater, published, and the state goes back to EDIT_ISSUE_STARTED. Subclasses supply
 * the status type, its default, the status request source, the filter list type and the title
 * resource.
 */
package app.issue.edit;

import app.sync.BaseIssuePresenter.EditState;
import app.sync.IssueEditState;
import app.sync.IssueEditor;
import app.sync.IssueSyncService;
import app.sync.FilterDataProvider;
import app.sync.RequiredAttributesChecker;

import app.state.IssueCreationStore;
import app.state.ViewerState;

import app.issues.format.IssueDisplayHelper;

import R.BasePresenter;
import R.ActivityResultSubject;

import app.ui.popup.PhotoReviewPresenter;

import app.photos.PhotoSource;
import app.photos.PhotoSourceSubject;

import logging.Logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.action.enums.RequiredAttributesNames;
import com.evrinex.bim.docs.data.model.attachments.Attachment;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.entity.requiredattributes.RequiredAttributesEntity;
import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import java.util.concurrent.TimeUnit;

import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.Triple;

import app.res.ResourceIds2;

import assignee2.AssigneeRequest;

import app.rfi.IssueStatusItem;
import app.rfi.IssueStatusRequest;

import app.ui.picker.RfiDateRequest;

import rx.Observable;
import rx.Subscription;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;

import app.prefs.SettingsRepository;

import app.issue.model.PhotoFile;
import app.issue.model.FilterState;

/**
 * T is the view driven through getMvpView and S is the concrete status type; the five abstract
 * methods tie this shared flow to one issue kind.
 */
public abstract class IssueEditPresenter<T extends IssueBaseView, S extends BaseIssueStatus> extends
                                                                                             BasePresenter<T>
{
    // helpers
    @NonNull
    protected final AppContextProvider resourceProvider;
    @NonNull
    protected final SettingsRepository projectRepository;
    @NonNull
    protected final AssigneeListManager assigneeRepository;
    @NonNull
    public final IssueSyncService issueRepository;
    @NonNull
    private final FilterDataProvider attachmentRepository;
    @NonNull
    protected final IssueEditState editStateManager;
    @NonNull
    private final IssueDisplayHelper dateFormatter;
    @NonNull
    protected final IssueEditor issueEntityUpdater;
    @NonNull
    private final DateUtils dateHelper;
    @NonNull
    protected final PhotoReviewPresenter photoFileHelper;
    @NonNull
    private final ActivityResultSubject photoRepository;
    @NonNull
    protected final IssueCreationStore pinRepository;
    @NonNull
    private final ViewerState documentRepository;
    @NonNull
    private final AssigneeRequest issueCreateRequests;
    @NonNull
    private final RfiDateRequest dueDateRequests;

    // subjects
    @NonNull
    private final PhotoSelectedSubject photoSelection;
    /**
     * Created here rather than injected; outside code reaches it through getPhotoSubject, and
     * subscribePhotoAttachments forwards what it emits to the view.
     */
    @NonNull
    private PhotoSourceSubject photoSubject = new PhotoSourceSubject();

    // subscriptions
    private Subscription assigneeSubscription;
    /**
     * Each picker subscription is replaced on every new request after unsubscribing the old one,
     * so at most one answer per picker is pending; detachView cancels all three.
     */
    private Subscription dueDateSubscription;
    private Subscription statusSubscription;
    /**
     * Starts empty and is mutable by subclasses; getRequiredAttributes hands out this same list,
     * and every required-field check in this class reads it.
     */
    @NonNull
    protected List<RequiredAttributesEntity> requiredAttributes = new ArrayList<>();

    public IssueEditPresenter(@NonNull AppContextProvider resourceProvider,
                              @NonNull SettingsRepository projectRepository,
                              @NonNull AssigneeListManager assigneeRepository,
                              @NonNull IssueSyncService issueRepository,
                              @NonNull FilterDataProvider attachmentRepository,
                              @NonNull IssueEditState editIssueRepository,
                              @NonNull IssueDisplayHelper dateFormatter,
                              @NonNull IssueEditor issueEntityUpdater,
                              @NonNull DateUtils dateHelper,
                              @NonNull PhotoReviewPresenter photoFileHelper,
                              @NonNull ActivityResultSubject photoRepository,
                              @NonNull IssueCreationStore pinRepository,
                              @NonNull ViewerState documentRepository,
                              @NonNull AssigneeRequest issueCreateRequests,
                              @NonNull RfiDateRequest dueDateRequests,
                              @NonNull PhotoSelectedSubject photoSelection)
    {
        this.resourceProvider = resourceProvider;
        this.projectRepository = projectRepository;
        this.assigneeRepository = assigneeRepository;
        this.issueRepository = issueRepository;
        this.attachmentRepository = attachmentRepository;
        this.editStateManager = editIssueRepository;
        this.dateFormatter = dateFormatter;
        this.issueEntityUpdater = issueEntityUpdater;
        this.dateHelper = dateHelper;
        this.photoFileHelper = photoFileHelper;
        this.photoRepository = photoRepository;
        this.pinRepository = pinRepository;
        this.documentRepository = documentRepository;
        this.issueCreateRequests = issueCreateRequests;
        this.dueDateRequests = dueDateRequests;
        this.photoSelection = photoSelection;
    }

    /**
     * The attachment argument is ignored; the method only returns the form to EDIT_ISSUE_STARTED
     * when subscribePhotoSelection lets a null selection through.
     */
    private void setEditIssueStarted(PhotoAttachment v)
    {
        editStateManager.setState(EditState.EDIT_ISSUE_STARTED);
    }

    /**
     * The entity's status is cast unchecked to S. When it is null, the subclass default is created
     * and stored through setIssueStatus, so later reads find a status. The entity itself must be
     * non-null.
     */
    @NonNull
    private S getIssueStatus()
    {
        S status = (S) editStateManager.getEntity().getStatus();
        if (status == null)
        {
            status = createDefaultStatus();
            setIssueStatus(status);
        }
        return status;
    }

    /**
     * combineLatest emits only after all three sources have emitted once; after that, a new value
     * from any source re-runs handleEventResult with the latest of all three, so a photo review
     * change re-delivers the current edit state too.
     */
    private void subscribeAttachmentData()
    {
        // The filters are fetched for the issue's target URN at attach time, so the latest issue
        // must be non-null before the view is attached.
        attachSubscription(Observable.combineLatest(editStateManager.observeState(),
                                        photoFileHelper.stateObservable(),
                                        attachmentRepository.fetchFilters(getAttachmentFilter(),
                                                                          editStateManager.getLatestIssue()
                                                                                  .attrs()
                                                                                  .targetUrn()),
                                        Triple::new)
                                   .compose(AppUtils2.getIoMainTransformer())
                                   .subscribe(this::handleEventResult));
    }

    /**
     * Dispatches on the edit state. Picker states start a request and adjust the view. Saving
     * states drive the save round trip. The pin state opens the issue's file for pinning. The
     * review state and the filter list are used only by IN_PHOTO_REVIEW and EDIT_ISSUE_SAVED.
     */
    private void handleEventResult(Triple<EditState, PhotoReviewPresenter.ReviewState, List<FilterDataEntity>> results)
    {
        EditState latestState = results.first;
        PhotoReviewPresenter.ReviewState reviewState = results.second;
        List<FilterDataEntity> filterStates = results.third;

        // Every branch below calls getMvpView, so a combined event arriving after detach is
        // dropped.
        if (!isViewAttached())
        {
            return;
        }

        switch (latestState)
        {
            case EDIT_ISSUE_STARTED:
                getMvpView().dismissDialog();
                getMvpView().refreshData();
                break;
            case EDIT_ISSUE_STATUS:
                // Opens the status picker; the chosen value comes back later in onStatusSelected.
                requestStatusUpdate();
                getMvpView().hideEmptyView();
                getMvpView().showRetry();
                break;
            case EDIT_ISSUE_ASSIGNED_TO:
                requestAssigneeUpdate();
                getMvpView().hideEmptyView();
                getMvpView().onBackPressed();
                break;
            case EDIT_ISSUE_DUE_DATE:
                requestDueDateUpdate();
                getMvpView().hideEmptyView();
                getMvpView().refreshView();
                break;
            case IN_GALLERY:
                getMvpView().hideEmptyView();
                getMvpView().notifyDataChanged();
                break;
            case IN_PHOTO_REVIEW:
                // Only the three review states accepted by isPhotoReviewDone are acted on; any
                // other review state while IN_PHOTO_REVIEW does nothing.
                if (isPhotoReviewDone(reviewState))
                {
                    handlePhotoReviewState(reviewState);
                }
                break;
            case EDIT_ISSUE_SAVING_STARTED:
                getMvpView().hideEmptyView();
                getMvpView().finishScreen();
                getMvpView().showSaveProgress();
                // saveIssue starts the save and returns, and the state becomes
                // EDIT_ISSUE_SAVING_IN_PROGRESS right after; onIssueSaved and onIssueSaveFailed
                // act only in that state.
                saveIssue();
                editStateManager.setState(EditState.EDIT_ISSUE_SAVING_IN_PROGRESS);
                break;
            case EDIT_ISSUE_SAVED:
            {
                getMvpView().hideKeyboard();
                // The saved issue is wrapped in a one-element list and run through the filters
                // loaded at attach time. If the filtered result is empty, the saved issue no
                // longer matches those filters and the filtered-out message is shown. For example,
                // a one-element result gives issueSaved.
                List<BaseIssueEntity> filterData = Collections.singletonList(editStateManager.getLatestIssue());
                List<FilterState> appliedFilters =
                        attachmentRepository.applyFilters((List<FilterState>) (List) filterData, filterStates);
                int messageResId = AppUtils2.isEmptyCollection(appliedFilters)
                                   ? ResourceIds2.issueSavedFilteredOut
                                   : ResourceIds2.issueSaved;
                getMvpView().showTitle(messageResId);
                editStateManager.setState(EditState.FINISHED);
                break;
            }
            case EDIT_ISSUE_SAVE_FAILURE:
                getMvpView().hideKeyboard();
                getMvpView().finishScreen();
                getMvpView().showUnsavedChanges();
                break;
            // Only copies the view's text fields into the entity and publishes it; the returned
            // entity is not needed here.
            case EDIT_LINKED_DOCUMENT:
                //noinspection ResultOfMethodCallIgnored
                updateIssueFromView();
                break;
            case OPEN_DOCUMENT_FOR_PIN_ISSUE:
                // The issue must be captured before getIssue is read. The pin target is
                // enabled before the file is selected and shown.
                editStateManager.captureIssue();
                BaseIssueEntity pinIssue = editStateManager.getIssue();
                FileEntity file = editStateManager.getFile();
                pinRepository.enable(file, pinIssue.getIssueType(), pinIssue.id());
                documentRepository.selectFile(file);
                getMvpView().showFile(file, pinIssue.getIssueType());
                break;
            default:
                break;
        }
    }

    /**
     * Returns true for exactly REVIEW, CANCELED and FINISHED_SUCCESSFULLY.
     */
    private boolean isPhotoReviewDone(PhotoReviewPresenter.ReviewState state)
    {
        switch (state)
        {
            case REVIEW:
            case CANCELED:
            case FINISHED_SUCCESSFULLY:
                return true;
            default:
                return false;
        }
    }

    /**
     * Canceling returns to the form without uploading. Finishing uploads the photo at the review
     * presenter's current path first, then returns to the form.
     */
    private void handlePhotoReviewState(PhotoReviewPresenter.ReviewState reviewState)
    {
        switch (reviewState)
        {
            case REVIEW:
                getMvpView().showEmptyView();
                break;
            case CANCELED:
                editStateManager.setState(EditState.EDIT_ISSUE_STARTED);
                break;
            case FINISHED_SUCCESSFULLY:
                uploadPhoto();
                editStateManager.setState(EditState.EDIT_ISSUE_STARTED);
                break;
            default:
                // Only reached for a review state that isPhotoReviewDone accepts but this switch
                // has no case for.
                Logger.warn("Got to IN_PHOTO_REVIEW action with image markup state %s that was filtered out, please handle, doing nothing",
                            reviewState);
        }
    }

    /**
     * Cancels any pending due-date answer, then parses the stored server date string and opens the
     * picker with it as the starting value. The answer is delayed by 100 ms, moved to the main
     * thread by the transformer, and handled in onDueDateSelected.
     */
    private void requestDueDateUpdate()
    {
        AppUtils2.unsubscribeQuietly(dueDateSubscription);
        //noinspection unchecked
        Date dueDate = dateHelper.parseServerDateAuto(editStateManager.getEntity().attrs().dueDate());
        dueDateSubscription = dueDateRequests.requestResult(RfiDateRequest.RequestCode.CREATE_ISSUE.ordinal(), dueDate)
                .delay(100, TimeUnit.MILLISECONDS)
                                             .compose(AppUtils2.getIoMainTransformer())
                                             .subscribe(this::onDueDateSelected);
    }

    /**
     * Same pattern as the due date. The current assignee, or null when none is set, is the
     * starting value, and the answer goes to onAssigneeSelected.
     */
    private void requestAssigneeUpdate()
    {
        AppUtils2.unsubscribeQuietly(assigneeSubscription);
        assigneeSubscription = issueCreateRequests.requestResult(RfiDateRequest.RequestCode.CREATE_ISSUE.ordinal(),
                                                                 getAssignee())
                                                  .delay(100, TimeUnit.MILLISECONDS)
                                                  .compose(AppUtils2.getIoMainTransformer())
                                                  .subscribe(this::onAssigneeSelected);
    }

    /**
     * Loads the photo attachments of the latest issue. distinctUntilChanged drops a list equal to
     * the one just shown, so the view is not refreshed for an unchanged list.
     */
    private void subscribeIssueAttachments()
    {
        //noinspection unchecked
        attachSubscription(issueRepository.loadPhotoAttachmentsForIssue(editStateManager.getLatestIssue())
                                          .compose(AppUtils2.getIoMainTransformer())
                                          .distinctUntilChanged()
                                          .subscribe(this::showAttachments));
    }

    /**
     * The first emission of the selection subject is skipped, and only null selections pass the
     * filter. A non-null selection, such as the one onAttachmentAdded emits, therefore never
     * resets the state.
     */
    private void subscribePhotoSelection()
    {
        attachSubscription(photoSelection.getSubject()
                                         .skip(1)
                                         .filter(IssueEditPresenter::isNullAttachment)
                                         .compose(AppUtils2.getIoMainTransformer())
                                         .subscribe(this::setEditIssueStarted));
    }

    /**
     * Used as a map step. A non-null photo is handed to the review presenter, tagged with this
     * class's name, and moves the state to IN_PHOTO_REVIEW. It returns TRUE; null returns FALSE,
     * which logPhotoAttachmentResult reports as canceled.
     */
    private Boolean handlePhotoReview(PhotoFile bitmapData)
    {
        if (bitmapData != null)
        {
            // send image data to photo review presenter
            photoFileHelper.onPhotoReady(bitmapData, getClass().getName());
            editStateManager.setState(EditState.IN_PHOTO_REVIEW);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Null-safe: a null or FALSE result is logged as canceled, and only TRUE as created.
     */
    private static void logPhotoAttachmentResult(Boolean photoAttachment)
    {
        Logger.info("Photo Attachment %s",
                    photoAttachment != null && photoAttachment
                    ? "created"
                    : "canceled");
    }

    private static void logPhotoAttachmentError(Throwable t)
    {
        Logger.error(t, "Creating photo attachment failed");
    }

    /**
     * The result value is ignored; any success of uploadPhoto is logged as created.
     */
    private static void logPhotoAttachmentCreated(Boolean photoAttachment)
    {
        Logger.info("Photo Attachment created");
    }

    private static void logPhotoAttachmentFailure(Throwable t)
    {
        Logger.error(t, "Creating photo attachment failed");
    }

    /**
     * Every photo source emitted by photoSubject is passed to the view's showStatusPicker, while
     * the view is attached.
     */
    private void subscribePhotoAttachments()
    {
        attachSubscription(photoSubject.getSubject()
                                       .compose(AppUtils2.getIoMainTransformer())
                                       .subscribe(this::showPhotoAttachment));
    }

    private void showPhotoAttachment(PhotoSource photoSource)
    {
        if (photoSource != null && isViewAttached())
        {
            getMvpView().showStatusPicker(photoSource);
        }
    }

    /**
     * The current status, or a newly created default, is wrapped with its localized title as the
     * picker's starting item. The answer arrives after the same 100 ms delay in onStatusSelected.
     */
    private void requestStatusUpdate()
    {
        AppUtils2.unsubscribeQuietly(statusSubscription);
        S value = getIssueStatus();
        statusSubscription = getStatusRequestSource().requestResult(IssueStatusRequest.RequestKind.CREATE_ISSUE.ordinal(),
                                                                    new IssueStatusItem<>(value,
                                                                                          resourceProvider.getString(value.getTitleResId())))
                                                     .delay(100, TimeUnit.MILLISECONDS)
                                                     .compose(AppUtils2.getIoMainTransformer())
                                                     .subscribe(this::onStatusSelected);
    }

    /**
     * The view's text is copied into the entity and published first, so the issue sent to the
     * server holds the latest typed values. Success and failure both go to handlers that check the
     * saving state.
     */
    private void saveIssue()
    {
        BaseIssueEntity updatedIssue = updateIssueFromView();
        issueRepository.saveIssueToServer(updatedIssue)
                       .compose(AppUtils2.getIoMainTransformer())
                       .subscribe(this::onIssueSaved,
                           this::onIssueSaveFailed);
    }

    /**
     * The photo file is built from the review presenter's current path; the upload outcome is only
     * logged.
     */
    private void uploadPhoto()
    {
        issueRepository.addPhotoAttachment(editStateManager.getLatestIssue(),
                                        new File(photoFileHelper.getCurrentPath()))
                       .compose(AppUtils2.getIoMainTransformer())
                       .subscribe(IssueEditPresenter::logPhotoAttachmentCreated,
                           IssueEditPresenter::logPhotoAttachmentFailure);
    }

    /**
     * The current state is read synchronously with toBlocking().first(), which waits until
     * observeState emits, so it must emit on subscription for a back press to return at once.
     */
    private boolean handleBackNavigation()
    {
        // Always reports the back press as handled. Picker and gallery states return to
        // EDIT_ISSUE_STARTED; on the form itself the user is asked whether to discard the issue;
        // every other state only hides the loading indicator.
        switch (editStateManager.observeState().toBlocking().first())
        {
            case EDIT_ISSUE_STARTED:
                if (isViewAttached())
                {
                    getMvpView().showDiscardDialog();
                }
                break;
            case EDIT_ISSUE_STATUS:
            case EDIT_ISSUE_ASSIGNED_TO:
            case EDIT_ISSUE_DUE_DATE:
            case IN_GALLERY:
                editStateManager.setState(EditState.EDIT_ISSUE_STARTED);
                break;
            default:
                if (isViewAttached())
                {
                    getMvpView().hideLoading();
                }
                break;
        }
        return true;
    }

    /**
     * When the view is detached, the selection is dropped and the state is not reset. Otherwise
     * the view is updated, the state returns to the form, and the status is stored through the
     * subclass.
     */
    private void onStatusSelected(@NonNull IssueStatusItem<S> statusSelected)
    {
        S status = statusSelected.getEntity();
        if (isViewAttached())
        {
            Logger.debug("Status Selected: %s", statusSelected);
            getMvpView().setStatus(status);
            editStateManager.setState(EditState.EDIT_ISSUE_STARTED);
            setIssueStatus(status);
        }
    }

    protected abstract S createDefaultStatus();

    protected abstract void setIssueStatus(S status);

    protected abstract IssueStatusRequest<S> getStatusRequestSource();

    /**
     * A null assignee is accepted and clears the assignment. Like the status handler, it does
     * nothing while the view is detached.
     */
    protected void onAssigneeSelected(@Nullable AssigneeEntity selectedAssignee)
    {
        if (isViewAttached())
        {
            Logger.debug("Assignee Selected: %s", selectedAssignee);
            showAssignee(selectedAssignee);
            editStateManager.setState(EditState.EDIT_ISSUE_STARTED);
            updateAssignee(selectedAssignee);
        }
    }

    /**
     * The Boolean result is not inspected, so any emission counts as saved. A result arriving in
     * any state other than EDIT_ISSUE_SAVING_IN_PROGRESS leaves the state unchanged.
     */
    private void onIssueSaved(Boolean issueSaveResult)
    {
        Logger.debug("Issue saved.");
        if (editStateManager.getState() == EditState.EDIT_ISSUE_SAVING_IN_PROGRESS)
        {
            editStateManager.setState(EditState.EDIT_ISSUE_SAVED);
        }
    }

    private void onIssueSaveFailed(Throwable t)
    {
        Logger.error(t, "Issue save failed");
        if (editStateManager.getState() == EditState.EDIT_ISSUE_SAVING_IN_PROGRESS)
        {
            editStateManager.setState(EditState.EDIT_ISSUE_SAVE_FAILURE);
        }
    }

    /**
     * The state is set to FINISHED before the entity is cleared. A null deletionResult would fail
     * when unboxed for the log message.
     */
    private void onAttachmentsDiscarded(Boolean deletionResult)
    {
        Logger.info("discard attachments %s", deletionResult ? "successful" : "failed");
        editStateManager.setState(EditState.FINISHED);
        editStateManager.clearEntity();
    }

    private void showAttachments(List<IssueAttachment> photoAttachments)
    {
        if (isViewAttached())
        {
            getMvpView().showAttachments(photoAttachments);
        }
    }

    /**
     * Filter predicate for subscribePhotoSelection: passes only null selections.
     */
    private static Boolean isNullAttachment(PhotoAttachment photoAttachment)
    {
        return photoAttachment == null;
    }

    /**
     * The new state makes handleEventResult open the assignee picker. validateAssignee then shows
     * the required-field marker if an assignee is required and none is shown.
     */
    public void onAssigneeClick()
    {
        editStateManager.setState(EditState.EDIT_ISSUE_ASSIGNED_TO);
        validateAssignee();
    }

    public boolean onBackPressed()
    {
        return handleBackNavigation();
    }

    /**
     * Validation runs only when the field loses focus, not on every keystroke.
     */
    public void onDescriptionFocusChanged(String description, boolean hasFocus)
    {
        if (isViewAttached() && !hasFocus)
        {
            validateDescription(description);
        }
    }

    /**
     * description must be non-null because it is trimmed. The flag is true only when a description
     * is required and the text is blank; for example, "  " trims to "" and counts as empty. The
     * entity is then synced from the view and the save button re-evaluated.
     */
    public void validateDescription(String description)
    {
        if (isViewAttached())
        {
            boolean isEmpty = AppUtils2.isNullOrEmpty(description.trim());
            getMvpView().setDeleteEnabled(RequiredAttributesChecker.hasAttribute(RequiredAttributesNames.DESCRIPTION, requiredAttributes) && isEmpty);
            updateIssueFromView();
            updateSaveButton();
        }
    }

    /**
     * Enters the due-date picker state, then checks whether the missing-date marker must show.
     */
    public void onDueDateClick()
    {
        editStateManager.setState(EditState.EDIT_ISSUE_DUE_DATE);
        validateDueDate();
    }

    public void onGalleryClick()
    {
        editStateManager.setState(EditState.IN_GALLERY);
    }

    public void onLocationFocusChanged(String location, boolean hasFocus)
    {
        if (isViewAttached() && !hasFocus)
        {
            validateLocation(location);
        }
    }

    /**
     * The location error shows only when a location is required and the trimmed text is blank. The
     * view's fields are then synced into the entity and the save button is re-evaluated.
     */
    public void validateLocation(String location)
    {
        if (isViewAttached())
        {
            boolean isEmpty = AppUtils2.isNullOrEmpty(location.trim());
            getMvpView().setLocationErrorVisible(RequiredAttributesChecker.hasAttribute(
                    RequiredAttributesNames.LOCATION_DESCRIPTION,
                    requiredAttributes) && isEmpty);
            updateIssueFromView();
            updateSaveButton();
        }
    }

    protected abstract FilterListType getAttachmentFilter();

    /**
     * Each photo from the observable goes through handlePhotoReview. The resulting TRUE or FALSE,
     * or an error, is only logged.
     */
    public void subscribePhotoReview(Observable<PhotoFile> photoObservable)
    {
        //noinspection unchecked
        photoObservable.map(this::handlePhotoReview)
                       .compose(AppUtils2.getIoMainTransformer())
                       .subscribe(IssueEditPresenter::logPhotoAttachmentResult,
                           IssueEditPresenter::logPhotoAttachmentError);
    }

    /**
     * Emits a non-null selection built from the activity id; subscribePhotoSelection filters it
     * out. IN_PHOTO has no case in handleEventResult, so it changes no view there.
     */
    public void onAttachmentAdded(IssueAttachment activity)
    {
        photoSelection.emit(PhotoAttachment.create(activity.id(),
                                                   PhotoAttachment.Type.Issue,
                                                   Attachment.Source.None));
        editStateManager.setState(EditState.IN_PHOTO);
    }

    /**
     * The issue is re-emitted before the save request, so the request follows the re-emitted
     * issue.
     */
    public void onCancelEdit()
    {
        editStateManager.reemitIssue();
        editStateManager.requestSave();
    }

    public void onCancelPhoto()
    {
        editStateManager.requestSave();
    }

    public void onStatusClick()
    {
        editStateManager.setState(EditState.EDIT_ISSUE_STATUS);
    }

    @StringRes
    public abstract int getTitleResource();

    /**
     * super.attachView must run first so getMvpView returns the view. The current values are shown
     * before the subscriptions start, and subscribeAttachmentData needs a non-null latest issue at
     * this point.
     */
    @Override
    public void attachView(T mvpView)
    {
        super.attachView(mvpView);
        getMvpView().setStatus(getIssueStatus());
        showAssignee(getAssignee());
        showDueDate(formatDueDate());
        subscribeAttachmentData();
        subscribePhotoAttachments();
        subscribeIssueAttachments();
        subscribePhotoSelection();
    }

    public void onTitleFocusChanged(String title, boolean hasFocus)
    {
        if (isViewAttached() && !hasFocus)
        {
            validateTitle(title);
        }
    }

    /**
     * Swipe is enabled exactly when the trimmed title is blank. The raw, untrimmed title is then
     * stored and the save button updated.
     */
    public void validateTitle(@NonNull String title)
    {
        if (isViewAttached())
        {
            boolean isEmpty = AppUtils2.isNullOrEmpty(title.trim());
            getMvpView().setSwipeEnabled(isEmpty);
            setIssueTitle(title);
        }
    }

    /**
     * The three picker subscriptions are canceled while the view is still attached, and the empty
     * view is hidden before the base class detaches it.
     */
    @Override
    public void detachView()
    {
        AppUtils2.unsubscribeAllVarargs(dueDateSubscription, assigneeSubscription, statusSubscription);
        if (isViewAttached())
        {
            getMvpView().hideEmptyView();
        }
        super.detachView();
    }

    /**
     * Removes the latest issue locally and takes only the first result. onAttachmentsDiscarded
     * then finishes the edit and clears the entity.
     */
    public void discardAttachments()
    {
        BaseIssueEntity deletedIssue = editStateManager.getLatestIssue();
        issueRepository.removeIssueLocally(deletedIssue)
                       .first()
                       .compose(AppUtils2.getIoMainTransformer())
                       .subscribe(this::onAttachmentsDiscarded);
    }

    public void updateSaveButton()
    {
        // All three checks must pass. The latest issue is cast to BribeRiaEntity, so it must be
        // of that type. The view must also be attached when this is called.
        boolean shouldEnable = editStateManager.hasSearchText()
                               && editStateManager.allRequiredFilled()
                               && RequiredAttributesChecker.areRequiredAttributesFilled((BribeRiaEntity) editStateManager.getLatestIssue(),
                                                                                        requiredAttributes);
        // Requires an attached view; calling this after detach would fail at getMvpView.
        getMvpView().setSaveEnabled(shouldEnable);
    }

    /**
     * Returns the latest published issue, which is the same object the save and filter steps use.
     */
    public BaseIssueEntity getIssue()
    {
        return editStateManager.getLatestIssue();
    }

    @NonNull
    public List<RequiredAttributesEntity> getRequiredAttributes()
    {
        return requiredAttributes;
    }

    @NonNull
    public PhotoSourceSubject getPhotoSubject()
    {
        return photoSubject;
    }

    /**
     * The stored server string is parsed as a date only, then formatted for display. showDueDate
     * takes the branch for a missing date when the formatted value is null.
     */
    private String formatDueDate()
    {
        String updateDueDateStr = editStateManager.getEntity().attrs().dueDate();
        Date parsed = dateHelper.parseDateOnly(updateDueDateStr, true);
        return dateFormatter.formatEmdDate(parsed);
    }

    /**
     * A null or empty assignee id yields null without a lookup; otherwise the assignee is looked
     * up by id.
     */
    private AssigneeEntity getAssignee()
    {
        String updateAssignedId = editStateManager.getEntity().attrs().assignedTo();
        return AppUtils2.isNullOrEmpty(updateAssignedId)
               ? null
               : assigneeRepository.findById(updateAssignedId);
    }

    /**
     * When the view is detached or there is no issue, the latest issue is returned unchanged and
     * nothing is published. Otherwise the status text, description and title are read from the
     * view, a new entity is built, and it is published as the latest issue.
     */
    private BaseIssueEntity updateIssueFromView()
    {
        BaseIssueEntity issue = editStateManager.getLatestIssue();

        // check if the view is attached
        if (isViewAttached() && issue != null)
        {
            String newStatus = getMvpView().getStatusText();
            String description = getMvpView().getDescription();
            String title = getMvpView().getTitle();
            issue = issueEntityUpdater.updateTitleAndDescription(issue,
                                                                 issue.getIssueType(),
                                                                 newStatus,
                                                                 description,
                                                                 title);
            editStateManager.publishEntity(issue);
        }

        return issue;
    }

    /**
     * Builds an updated entity from the latest issue, which must be non-null, and publishes it so
     * later reads and the save see the new assignee.
     */
    private void updateAssignee(AssigneeEntity assignee)
    {
        BaseIssueEntity issue = editStateManager.getLatestIssue();
        //noinspection unchecked
        issue = issueEntityUpdater.updateAssignee(issue,
                                                  issue.getIssueType(),
                                                  assignee);
        editStateManager.publishEntity(issue);
    }

    /**
     * Same pattern as updateAssignee. A null dueDate is passed through when the date is cleared.
     */
    private void updateDueDate(String dueDate)
    {
        BaseIssueEntity issue = editStateManager.getLatestIssue();
        //noinspection unchecked
        issue = issueEntityUpdater.updateDueDate(issue, issue.getIssueType(), dueDate);
        editStateManager.publishEntity(issue);
    }

    /**
     * The display text is computed first. The server-format string is made only when the display
     * text is non-null, so a date that formats to null stores a null due date. The state returns
     * to the form before the entity is updated.
     */
    protected void onDueDateSelected(Date dueDate)
    {
        if (isViewAttached())
        {
            Logger.debug("Due DateSelected : %s", dueDate);
            String dueDateText = dateFormatter.formatEmdDate(dueDate);
            showDueDate(dueDateText);
            final String dueDateServer;
            if (dueDateText != null)
            {
                //noinspection ConstantConditions
                dueDateServer = dateHelper.formatServerDate(dueDate);
            }
            else
            {
                dueDateServer = null;
            }
            editStateManager.setState(EditState.EDIT_ISSUE_STARTED);
            updateDueDate(dueDateServer);
        }
    }

    /**
     * A non-null assignee shows its name and hides the progress indicator. With no assignee,
     * closeScreen is called, and the indicator shows only when an assignee is a required
     * attribute.
     */
    private void showAssignee(AssigneeEntity assignee)
    {
        if (assignee != null)
        {
            getMvpView().showMessage(assignee.name(resourceProvider.getResources()));
            getMvpView().setProgressVisible(false);
        }
        else
        {
            getMvpView().closeScreen();
            boolean isRequired = RequiredAttributesChecker.hasAttribute(RequiredAttributesNames.ASSIGNED_TO,
                                                                                getRequiredAttributes());
            getMvpView().setProgressVisible(isRequired);
        }
    }

    /**
     * The indicator is turned on only when an assignee is required and the view's subtitle still
     * equals the placeholder text; the subtitle must be non-null.
     */
    private void validateAssignee()
    {
        if (RequiredAttributesChecker.hasAttribute(RequiredAttributesNames.ASSIGNED_TO,
                                                           requiredAttributes)
            && getMvpView().getSubtitle()
                           .equals(resourceProvider.getString(ResourceIds2.assigneePlaceholder)))
        {
            getMvpView().setProgressVisible(true);
        }
    }

    /**
     * A non-null date is shown and refreshing turned off. For null, showLoading is called, and
     * refreshing is on only when the due date is a required attribute.
     */
    private void showDueDate(String dueDate)
    {
        if (dueDate != null)
        {
            getMvpView().showTitleText(dueDate);
            getMvpView().setRefreshing(false);
        }
        else
        {
            getMvpView().showLoading();
            boolean isRequired = RequiredAttributesChecker.hasAttribute(RequiredAttributesNames.DUE_DATE, getRequiredAttributes());
            getMvpView().setRefreshing(isRequired);
        }
    }

    /**
     * Mirrors validateAssignee: refreshing is turned on when a due date is required and the view
     * still shows the due-date placeholder.
     */
    private void validateDueDate()
    {
        if (RequiredAttributesChecker.hasAttribute(RequiredAttributesNames.DUE_DATE,
                                                           requiredAttributes)
            && getMvpView().getIssueType()
                           .equals(resourceProvider.getString(ResourceIds2.dueDatePlaceholder)))
        {
            getMvpView().setRefreshing(true);
        }
    }

    public void setIssueTitle(@Nullable String title)
    {
        // The title is stored as the text the save button needs, then the save button is
        // re-evaluated. The view must be attached.
        editStateManager.setSearchText(title);
        updateSaveButton();
    }

}
