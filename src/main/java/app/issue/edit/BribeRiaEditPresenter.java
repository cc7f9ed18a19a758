/*
 * Drives the BribeRia issue edit form: it reads the latest issue from editStateManager, fills the
 * view on attach, and records each change by building a new entity and publishing it back. Public
 * start methods set an EditState, and subscribeToEditStates routes that state to
 * onEditActionSelected. There a picker request is opened, its result updates the entity, and in
 * most cases the state returns to EDIT_ISSUE_STARTED. Picking an issue type loads its custom
 * attributes and, when enabled, its root cause categories, while a template fills many fields at
 * once. Required attributes loaded on attach decide which fields show markers or errors.
 */
package app.issue.edit;

import static app.util.AppUtils2.isNullOrEmpty;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import io.reactivex.schedulers.Schedulers;
import app.data.repository.BribeRiaRootCauseCache;
import app.data.repository.LbsLocationList;
import app.injection.fields.Category;
import issue.rootcause.RootCauseResultRequest;
import app.issues.format.IssueDisplayHelper;
import app.di6.ListAttributeData;
import app.di6.ListAttributeStream;
import app.di6.ListType;
import logging.AppLogger;
import assignee2.AssigneeRequest;
import app.prefs.SettingsRepository;
import app.res.IntegerResources;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import R.ActivityResultSubject;
import app.rfi.IssueStatusRequest;
import interop.ObservableUtils;
import app.scheduling.MainScheduler;
import app.list.ListItem;
import app.state.BooleanSubject;
import app.state.IssueCreationStore;
import app.state.LbsSelectionHolder;
import app.state.LbsSelectionHolderFactory;
import app.state.ViewerState;
import app.sync.CustomAttributeJson;
import app.sync.CustomAttributeRepository;
import app.sync.OfflineRecordRepository;
import app.sync.FilterDataProvider;
import app.sync.BaseIssuePresenter.EditState;
import app.sync.IssueEditState;
import app.sync.IssueEditor;
import app.sync.IssueSyncService;
import app.sync.ProjectSelector;
import app.sync.RequiredAttributesChecker;
import app.sync.SessionUserSync;
import app.ui.edit.EditRequest;
import app.ui.edit.EditTextData;
import app.ui.picker.RfiDateRequest;
import app.ui.popup.PhotoReviewPresenter;
import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.Triple;
import app.util.UserDisplay;

import androidx.annotation.IntegerRes;
import androidx.annotation.StringRes;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.model.action.enums.RequiredAttributesNames;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaRootCauseEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionAndMapping;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada.ValueIdMetadata;
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateAdditionalInfoEntity;
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateCustomAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateEntity;
import com.evrinex.bim.docs.data.model.issue.entity.requiredattributes.RequiredAttributesEntity;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryWithRootCauses;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.RootCause;
import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import rx.Observable;
import rx.Subscription;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Binds the base edit presenter to IssueStatusView and BribeRiaStatus. Every cast of the latest
 * issue to BribeRiaEntity below assumes the edit state holds that entity type.
 */
public class BribeRiaEditPresenter extends IssueEditPresenter<IssueStatusView, BribeRiaStatus> {

    /**
     * Checked wrapper that lets logOwnerError report a failure under its own message while keeping
     * the original throwable as the cause.
     */
    private static class MessageException extends Exception {
        public MessageException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /** Looks up files by their urn. */
    private final OfflineRecordRepository fileDownloadRepository;
    /** The listing of available Location-based picker options. */
    private final LbsLocationList lbsLocationList;
    /** The selection holder for Location-based picker options. */
    private LbsSelectionHolder locationStore;
    /** The factory for creating selection holders. */
    private final LbsSelectionHolderFactory selectionHolderFactory;
    /** The subscription for observing owner results. */
    private Subscription ownerSubscription;
    /** The subscription for observing Root Cause List/Nested List results. */
    private Subscription rootCauseSubscription;
    /** The currently selected User. */
    private UserEntity owner;
    /** The listing of available RootCause-based picker options. */
    private final BribeRiaRootCauseCache rootCauseCache;
    /** The subscription for observing Custom Attribute and issue type List/Nested List results. */
    private Subscription optionsSubscription;
    /** The subscription for observing Custom Attribute text, paragraph, and numeric results. */
    private Subscription attributeSubscription;
    /** The subscription for observing Templates options results. */
    private Subscription templateSubscription;
    /** The subscription for loading root cause categories of the selected issue type. */
    private Subscription rootCauseCategoriesSubscription;
    /** The subscription for loading custom attribute mappings of the selected issue type. */
    private io.reactivex.disposables.Disposable customAttributesSubscription;
    /** The status request source. */
    private final IssueStatusRequest<BribeRiaStatus> actionApi;
    /** The request to start owner selection. */
    private final rfi.assignee.AssigneeRequest assigneeRequest;
    /** The request to start root cause selection. */
    private final RootCauseResultRequest rootCauseResultRequest;
    /** The container id of the selected issue type, used to locate custom attributes. */
    private String containerId = "";
    /** The container id of the last selected {@link LbsEntity}. */
    private String locationId = "";
    /** A request used to get the Numeric/Text select result for custom attributes. */
    private final EditRequest editRequest;
    //  Custom Attributes
    private final CustomAttributeRepository customAttributeRepository;
    /** The ListAttributeStream Handles List Attributes Selection. */
    private final ListAttributeStream listAttributeStream;
    /** The ProjectSelector Handles retrieving SelectedProjectId. */
    private final ProjectSelector projectSelector;
    /** The session user sync API. */
    private final SessionUserSync sessionUserSync;
    /**
     * Source of the document ids that the linked document step reads for a location container.
     */
    private final FileFolderRepository fileFolderRepository;
    /**
     * When this subject is true, updateSubmitVisibility hides the submit control even if pinning
     * from the issue view is enabled.
     */
    private final BooleanSubject booleanSubject;
    /** Whether a linked document is required; set when the linked document edit starts. */
    private boolean galteNorRequired;

    /**
     * Keeps the collaborators this presenter uses directly and hands the shared ones to the base
     * presenter.
     */
    public BribeRiaEditPresenter(final AppContextProvider appContextProvider,
                              final AssigneeListManager assigneeListManager,
                              final FileFolderRepository fileFolderRepository,
                              final IssueSyncService issueSyncService,
                              final FilterDataProvider filterDataProvider,
                              final IssueEditState editStateManager,
                              final IssueDisplayHelper helper,
                              final IssueEditor issueEditor,
                              final DateUtils dateUtils,
                              final AssigneeRequest issueFieldRequest,
                              final RfiDateRequest rfiDateRequest,
                              final SessionUserSync sessionUserSync,
                              final SettingsRepository settingsRepository,
                              final BribeRiaRootCauseCache rootCauseCache,
                              final LbsLocationList lbsLocationList,
                              final LbsSelectionHolderFactory selectionHolderFactory,
                              final CustomAttributeRepository customAttributeRepository,
                              final PhotoReviewPresenter photoReviewPresenter,
                              final ActivityResultSubject activityResultSubject,
                              final BooleanSubject booleanSubject,
                              final IssueCreationStore creationStore,
                              final ViewerState viewerState,
                              final IssueStatusRequest<BribeRiaStatus> actionApi,
                              final rfi.assignee.AssigneeRequest assigneeRequest,
                              final RootCauseResultRequest rootCauseResultRequest,
                              final PhotoSelectedSubject photoSelectedSubject,
                              final EditRequest editRequest,
                              final ListAttributeStream listAttributeStream,
                              final ProjectSelector projectSelector,
                              final OfflineRecordRepository fileDownloadRepository,
                              final DatabaseHelper databaseHelper) {
        // Fields used below but not declared in this class come from the base class. These include
        // editStateManager, issueRepository, projectRepository, resourceProvider,
        // assigneeRepository and issueEntityUpdater.
        super(appContextProvider, settingsRepository, assigneeListManager, issueSyncService, filterDataProvider,
              editStateManager, helper, issueEditor, dateUtils, photoReviewPresenter, activityResultSubject,
              creationStore, viewerState, issueFieldRequest, rfiDateRequest, photoSelectedSubject);
        this.sessionUserSync = sessionUserSync;
        this.rootCauseCache = rootCauseCache;
        this.lbsLocationList = lbsLocationList;
        this.selectionHolderFactory = selectionHolderFactory;
        this.actionApi = actionApi;
        this.assigneeRequest = assigneeRequest;
        this.rootCauseResultRequest = rootCauseResultRequest;
        this.customAttributeRepository = customAttributeRepository;
        this.editRequest = editRequest;
        this.listAttributeStream = listAttributeStream;
        this.projectSelector = projectSelector;
        this.fileDownloadRepository = fileDownloadRepository;
        this.booleanSubject = booleanSubject;
        this.fileFolderRepository = fileFolderRepository;
    }

    @Override
    protected BribeRiaStatus createDefaultStatus() {
        // The base presenter receives OPEN as the default status for this issue kind.
        return BribeRiaStatus.OPEN;
    }

    @Override
    protected FilterListType getAttachmentFilter() {
        // Attachment lists for this issue kind use the field issue filter.
        return FilterListType.FIELD_ISSUE;
    }

    private String currentTemplateId() {
        // Returns null when no template is set, and buildTemplateList passes that on as the
        // selected template id.
        final IssueTemplateEntity tmpl = editStateManager.getIssueTemplate();
        return tmpl != null ? tmpl.getId() : null;
    }

    // --- Issue Status and Type Methods ---

    @Override
    protected void setIssueStatus(final BribeRiaStatus status) {
        // The latest issue is cast to BribeRiaEntity here and in many methods below. Any other
        // entity type would throw ClassCastException.
        final BribeRiaEntity oldEntity = (BribeRiaEntity) editStateManager.getLatestIssue();
        // The updated entity is published first so that later reads of getLatestIssue see the new
        // status; only then does the view show it.
        final BribeRiaEntity entity = issueEntityUpdater.updateStatus(oldEntity, status);
        editStateManager.publishEntity(entity);
        getMvpView().setStatus(status);
    }

    private BribeRiaStatus parseStatus(final String status) {
        // Maps a template status string. "draft" gives DRAFT, while "open" and any other value,
        // such as "closed", give OPEN. A null string throws NullPointerException in the string
        // switch.
        switch (status) {
            case "draft":
                return BribeRiaStatus.DRAFT;
            case "open":
            default:
                return BribeRiaStatus.OPEN;
        }
    }

    // --- Required Attributes Methods ---

    private void applyRequiredAttributes(final List<RequiredAttributesEntity> list) {
        // Runs after replaceCachedList has filled the requiredAttributes field in the same chain,
        // and marks fields from that cached list. Nothing happens while no view is attached.
        if (isViewAttached()) {
            markRequiredFields(requiredAttributes);
        }
    }

    private void markRequiredFields(final List<RequiredAttributesEntity> list) {
        for (final RequiredAttributesEntity attr : list) {
            // The field name is upper-cased to match a RequiredAttributesNames constant, e.g.
            // "owner" becomes OWNER. A name with no matching constant makes valueOf throw
            // IllegalArgumentException.
            switch (RequiredAttributesNames.valueOf(attr.getFieldName().toUpperCase())) {
                case DESCRIPTION:
                    getMvpView().updatePlaceholder();
                    break;
                case ASSIGNED_TO:
                    getMvpView().showLoadingSpinner();
                    break;
                case DUE_DATE:
                    getMvpView().showLoadingOverlay();
                    break;
                case OWNER:
                    getMvpView().showEmptyState();
                    break;
                case LOCATION_DESCRIPTION:
                    getMvpView().showDetailsView();
                    break;
                case LBS_LOCATION:
                    getMvpView().showPhotoProgress();
                    break;
                case ROOT_CAUSE:
                    getMvpView().showEditButton();
                    break;
                case LINKED_DOCUMENT:
                    getMvpView().showDetailsSection();
                    break;
                // Constants without a view marker here are skipped.
                default:
                    break;
            }
        }
    }

    private void subscribeToRequiredAttributes() {
        // Required attributes load only when the project enables them; otherwise
        // requiredAttributes keeps whatever it already holds.
        if (projectRepository.isRequiredAttributesEnabled()) {
            // The loaded list is filtered to required entries, doOnNext replaces the cache, and
            // then the view is marked. Each later emission repeats all three steps.
            attachSubscription(
                    issueRepository.loadRequiredAttributes()
                    .map(RequiredAttributesChecker::filterRequired)
                    .compose(AppUtils2.getIoMainTransformer())
                    .doOnNext(this::replaceCachedList)
                    .subscribe(this::applyRequiredAttributes));
        }
    }

    private void replaceCachedList(final List<RequiredAttributesEntity> requiredAttributesEntities) {
        // Clearing before adding keeps the cache an exact copy of the latest emission, so entries
        // that are no longer required do not linger.
        requiredAttributes.clear();
        requiredAttributes.addAll(requiredAttributesEntities);
    }

    // --- Templates Methods ---

    private void loadTemplateOptions() {
        // Cancels a pending template picker before opening a new one, so only one template result
        // is applied.
        AppUtils2.unsubscribeQuietly(templateSubscription);
        // The request is keyed by the latest issue's hash code. The chosen list entry is turned
        // into a template by loadTemplateById, and switchMap drops a lookup still running when a
        // newer selection arrives. Results arrive after a 100 ms delay.
        templateSubscription =
                listAttributeStream.requestResult(editStateManager.getLatestIssue().hashCode(),
                                          issueRepository.loadTemplatesAndCategoriesForUi().map(this::buildTemplateList))
                                .delay(100L, TimeUnit.MILLISECONDS)
                        .switchMap(this::loadTemplateById)
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::applyTemplateResult);
    }

    private Observable<IssueTemplateEntity> loadTemplateById(final ListAttributeData listData) {
        // An empty selection passes a null id to loadTemplateById; otherwise the first list item's
        // id is used.
        return issueRepository.loadTemplateById(listData.getList().isEmpty() ? null : ((ListItem) listData.getList().get(0)).getId());
    }

    private void applyTemplateResult(final IssueTemplateEntity template) {
        applyTemplate(template);
    }

    private void applyTemplate(final IssueTemplateEntity template) {
        // Without an attached view the template is only logged and nothing is changed.
        if (isViewAttached()) {
            AppLogger.debug("Template Selected: %s", template);

            // Type and subtype are loaded together and applied when both arrive. Because this is
            // asynchronous, the fields below are set before the type selection lands.
            Observable.zip(
                    issueRepository.loadIssueType(template.getIssueAttributes().getIssueTypeId()),
                    issueRepository.loadSubTypeById(template.getIssueAttributes().getIssueSubtypeId()),
                    Pair::new)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::applyTypeSelectionAndStatus);

            // Each template field goes through the same helper a picker would use. Each helper
            // publishes its own updated entity in turn, so later steps build on earlier ones.
            setIssueStatus(parseStatus(template.getIssueAttributes().getStatus()));
            onAssigneeSelected(resolveAssignee(template.getIssueAttributes().getAssigneeId()));
            updateOwner(resolveOwner(template.getIssueAttributes().getOwnerId()));
            // updateRootCauseId stores the id on the entity and returns the text to show for it.
            showRootCauseText(updateRootCauseId(template.getIssueAttributes().getRootCauseId()));
            // A template location id with no matching location gives null, which updateLocation
            // handles as a cleared location.
            updateLocation(lbsLocationList.findItemById(template.getIssueAttributes().getLocationId()));
            applyTemplateDetails(template);
            // A null or negative day count yields a null due date.
            onDueDateSelected(calculateDueDate(template.getIssueAttributes().getDaysTilDueDate()));
            attachTemplateAttributes(template);

            // Empty template texts are replaced by the generic placeholder before being shown.
            getMvpView().setHeaderTexts(defaultIfEmpty(template.getIssueAttributes().getTitle()),
                                         defaultIfEmpty(template.getIssueAttributes().getLocationDetails()),
                                         defaultIfEmpty(template.getIssueAttributes().getDescription()));
            // The template is stored before the state change so that currentTemplateId sees it.
            // The state change moves the form from the template picker back to the started state.
            editStateManager.setIssueTemplate(template);
            editStateManager.setState(EditState.EDIT_ISSUE_STARTED);

            // Records the use of this template for the selected project without waiting for the
            // result.
            saveTemplateDraft(template);
        } else {
            AppLogger.debug("View not attached");
        }
    }

    private String updateRootCauseId(final String rootCauseId) {
        final BribeRiaEntity oldEntity = (BribeRiaEntity) editStateManager.getLatestIssue();
        // An empty id is stored as null, so the entity never carries an empty root cause id.
        editStateManager.publishEntity(oldEntity.toBuilder()
            .setAttrs(oldEntity.attrs()
                .toBuilder()
                .setRootCauseId(isNullOrEmpty(rootCauseId) ? null : rootCauseId)
                .build())
            .build());

        // Returns the title of the given root cause when it is cached, otherwise the root cause
        // title that editStateManager holds (its description).
        final BribeRiaRootCauseEntity rootCause = findRootCause(rootCauseId);
        return rootCause != null ? rootCause.attrs().title() : editStateManager.getDescription();
    }

    private AssigneeEntity resolveAssignee(final String assigneeId) {
        // Null or empty ids give null without a repository lookup.
        return isNullOrEmpty(assigneeId) ? null : assigneeRepository.findById(assigneeId);
    }

    private UserEntity resolveOwner(final String ownerId) {
        // With no owner id, the current session user is taken by blocking until its first
        // emission, so this waits on the calling thread. Both branches are cast to UserEntity.
        return (UserEntity) (isNullOrEmpty(ownerId)
                ? (AssigneeEntity) sessionUserSync.getCurrentUser().toBlocking().first()
                : assigneeRepository.findById(ownerId));
    }

    private Date calculateDueDate(final Integer daysTilDueDate) {
        // Adds the day count to the current date and time. For example, 3 on the 28th of a 30-day
        // month rolls to the 1st of the next month, and 0 gives the current moment.
        if (daysTilDueDate != null && daysTilDueDate >= 0) {
            final Date now = new Date();
            final Calendar cal = Calendar.getInstance();
            cal.setTime(now);
            cal.add(Calendar.DAY_OF_MONTH, daysTilDueDate);

            return cal.getTime();
        }
        // A missing or negative count shows the loading indicator and returns null as the due
        // date.
        getMvpView().showLoading();
        return null;
    }

    private void saveTemplateDraft(final IssueTemplateEntity template) {
        // Takes only the first selected project id, runs the save through the io transformer and
        // ignores the emitted value.
        projectSelector.selectedProjectId()
            .first()
            .map(projectId -> saveTemplateInfo(template, projectId))
            .compose(AppUtils2.getIoTransformer())
            .subscribe();
    }

    private Boolean saveTemplateInfo(final IssueTemplateEntity
                                                                      template,
                                                              final String projectId) {
        // The current time in milliseconds is saved with the template id and the project id.
        final IssueTemplateAdditionalInfoEntity additionalInfo =
                new IssueTemplateAdditionalInfoEntity(template.getId(), System.currentTimeMillis(), projectId);
        issueRepository.saveAdditionalInfo(additionalInfo);
        // The returned TRUE only lets the save run inside map.
        return Boolean.TRUE;
    }

    private void subscribeToTemplateAvailability() {
        // Runs once on attach and only while a view is attached.
        if (isViewAttached()) {
            // Each emission of the template data re-evaluates whether the templates control is
            // visible.
            attachSubscription(issueRepository.loadTemplatesAndCategoriesForUi()
                    .map(BribeRiaEditPresenter::extractTemplates)
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe(this::showTemplatesAvailability));
        }
    }

    private static List extractTemplates(final Triple triple) {
        // Only the second element of the triple is used here as the template list.
        return (List) triple.second;
    }

    private void showTemplatesAvailability(final List templates) {
        // Visible only when at least one template exists and the project enables templates. An
        // empty list hides it whatever the setting.
        getMvpView().setPhotoVisible(!templates.isEmpty() && projectRepository.isIssueTemplatesEnabled());
    }

    public void startTemplateEdit() {
        // onEditActionSelected responds to this state by opening the template picker.
        editStateManager.setState(EditState.EDIT_ISSUE_TEMPLATE);
    }

    // --- Editing State Methods ---

    public boolean isFeatureEnabled() {
        // Gates custom attribute loading here and in restoreSelectedType, updateTypeOnEntity and
        // attachTemplateAttributes.
        return projectRepository.isIssueCustomAttributeEnabled();
    }

    @Override
    public void onCancelPhoto() {
        // Rewrites the entity's custom attributes from the edit state before the base class
        // handles the cancel.
        refreshIssueType();
        super.onCancelPhoto();
    }

    private void refreshIssueType() {
        final BaseIssueEntity oldEntity = editStateManager.getLatestIssue();
        // Keeps the entity's issue type and converts the cached custom attribute definitions to
        // descriptions for it.
        final BaseIssueEntity entity = issueEntityUpdater.updateCustomAttributes(oldEntity, oldEntity.getIssueType(),
                CustomAttributeJson.toDescriptions(editStateManager.getCustomAttributes()));
        editStateManager.publishEntity(entity);
    }

    /** Leaves an open picker by going back to the started state. */
    private boolean isEditingState() {
        // Reads the current state at call time. Each listed picker state is reset to
        // EDIT_ISSUE_STARTED, which consumes the back press. The LMV location states are not
        // listed and go to the base class.
        final EditState state = editStateManager.observeState().toBlocking().first();
        switch (state) {
            case EDIT_ISSUE_ISSUE_TYPE:
            case EDIT_ISSUE_LBS_LOCATION:
            case EDIT_ISSUE_OWNER:
            case EDIT_ISSUE_ROOT_CAUSE:
            case EDIT_ISSUE_CUSTOM_ATTRIBUTE:
            case EDIT_ISSUE_TEMPLATE:
            case EDIT_LINKED_DOCUMENT:
                editStateManager.setState(EditState.EDIT_ISSUE_STARTED);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onBackPressed() {
        // The base back handling runs only when no picker state was closed.
        return isEditingState() || super.onBackPressed();
    }

    @Override
    public void attachView(final IssueStatusView view) {
        // Obtained first because setLocation and subscribeToLocationChanges below read
        // locationStore. One holder is obtained per view mode.
        locationStore = selectionHolderFactory.getOrCreate(view.getViewMode());
        super.attachView(view);
        final BribeRiaEntity latest = (BribeRiaEntity) editStateManager.getLatestIssue();

        // With custom root causes off, the cached root cause is shown directly. With them on, the
        // text comes from the category load started by the type selection.
        if (!projectRepository.isCustomRootCauseEnabled()) {
            showRootCause(findRootCause(latest.attrs().rootCauseId()));
        }

        // Emits the stored location to the holder and shows it before the change subscription
        // starts.
        setLocation(lbsLocationList.findItemById(latest.attrs().lbsLocationId()));
        subscribeToLocationChanges();
        updateIssueVisibility();
        subscribeToOwnerChanges();

        final String title = latest.attrs().title();
        if (title != null) {
            // The default title is not shown
            if (!resourceProvider.getString(ResourceIds2.issue_default_title).equals(title)) {
                getMvpView().setDueDate(title);
            }
        }

        // Without both a type id and a subtype id on the entity, the type is restored from the
        // edit state or taken from the first available subtype. Otherwise the stored subtype and
        // its type are loaded.
        if (isNullOrEmpty(latest.attrs().issueNGTypeId()) || isNullOrEmpty(latest.attrs().issueSubTypeId())) {
            restoreSelectedType();
        } else {
            loadSubtypeEntities(latest.attrs().issueSubTypeId());
        }

        final String desc = latest.attrs().description();
        if (desc != null) {
            // A null text leaves the view's current placeholder, and likewise for the subtitle
            // below.
            getMvpView().setPlaceholderText(desc);
        }

        final String locDesc = latest.attrs().locationDescription();
        if (locDesc != null) {
            getMvpView().setSubtitle(locDesc);
        }

        // The remaining subscriptions and visibility updates start after the fields above are
        // filled.
        subscribeToTargetChanges();
        subscribeToEditStates();
        subscribeToTemplateAvailability();
        updateSubmitVisibility();
        subscribeToRequiredAttributes();
    }

    private void updateIssueVisibility() {
        if (isViewAttached()) {
            getMvpView().setRemoveVisible(projectRepository.isLbsEnabled());
        }
    }

    private void updateSubmitVisibility() {
        if (isViewAttached()) {
            // Submit shows only when pinning from the issue view is enabled and the subject is
            // false. For example, enabled with the subject true hides it.
            final boolean shouldHidePushpin = booleanSubject.isTrue();
            getMvpView().setSubmitVisible(projectRepository.isPinFromIssueViewEnabled() && !shouldHidePushpin);
        }
    }

    private void subscribeToIssueSubtypes() {
        // Null subtypes are skipped, and the first non-null one is paired with its type. first()
        // ends the stream after one pair, so a default type is picked only once.
        issueRepository.loadIssueSubTypes()
            .filter(BribeRiaEditPresenter::isNonNull)
            .switchMap(this::toPairForSubtype)
            .first()
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe(this::applyTypeSelection);
    }

    private static Boolean isNonNull(final IssueSubTypeEntity obj) {
        return obj != null;
    }

    private Observable<Pair<IssueTypeEntity, IssueSubTypeEntity>> toPairForSubtype(
            final IssueSubTypeEntity issueSubType) {
        // The pair is built as (type, subtype), the order updateTypeOnEntity reads.
        return issueRepository.loadIssueType(issueSubType.issueTypeId())
                   .map(it -> pairForSubtype(issueSubType, it));
    }

    private static Pair<IssueTypeEntity, IssueSubTypeEntity> pairForSubtype(
            final IssueSubTypeEntity subType, final  IssueTypeEntity type) {
        return new Pair<>(type, subType);
    }

    private void subscribeToLocationChanges() {
        // skip(1) drops the first value the subject delivers to this subscription. Each later
        // selection is handled after a 100 ms delay.
        attachSubscription(locationStore.getSelectionEmitter()
                               .getSubject()
                               .skip(1)
                               .delay(100L, TimeUnit.MILLISECONDS)
                               .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onLocationChanged));
    }

    private void onLocationChanged(final LbsEntity lbsEntity) {
        // locationId holds the location's container id, or an empty string for no location, for
        // the document id lookup.
        locationId = lbsEntity == null ? "" : lbsEntity.containerId();
        if (isViewAttached()) {
            updateLocation(lbsEntity);
        }
        // The state returns to started even when no view is attached, which closes the location
        // picker.
        editStateManager.setState(EditState.EDIT_ISSUE_STARTED);
    }

    private void setLocation(final LbsEntity lbsEntity) {
        // Emitting to the holder keeps the picker selection in step with the shown location.
        locationStore.emitSecond(lbsEntity);
        updateLocation(lbsEntity);
    }

    private void subscribeToOwnerChanges() {
        // Resolves the owner once: the owner id of an entity is turned into a user, and first()
        // keeps only the first result. Errors are reported instead of being thrown.
        attachSubscription(
            editStateManager.observeEntity()
                .map(BribeRiaEditPresenter::extractOwnerOf)
                .switchMap(this::fetchAssignee)
                .first()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::updateOwner, BribeRiaEditPresenter::logOwnerError));
    }

    private static String extractOwnerOf(final BaseIssueEntity entity) {
        // The entity attrs must be BribeRiaAttributes, or the cast throws.
        return ((BribeRiaAttributes) entity.attrs()).owner();
    }

    private void subscribeToTargetChanges() {
        // Each published entity re-resolves its target file, and switchMap drops a lookup for an
        // older urn. Results are skipped while no view is attached.
        attachSubscription(editStateManager.observeEntity()
                               .ofType(BaseIssueEntity.class)
                               .map(BribeRiaEditPresenter::extractTargetUrn)
                               .switchMap(this::loadTargetFile)
                               .filter(this::isViewAttachedForFile)
                               .compose(AppUtils2.getIoMainTransformer())
                               .subscribe(this::showFileEntity));
    }

    private static String extractTargetUrn(final BaseIssueEntity entity) {
        return entity.attrs().targetUrn();
    }

    private Observable<FileEntity> loadTargetFile(final String targetUrn) {
        if (isNullOrEmpty(targetUrn)) {
            // An empty urn emits a single null, so the view clears the file title instead of
            // waiting.
            return Observable.just(null);
        }
        return fileDownloadRepository.getFileByUrn(targetUrn);
    }

    private Boolean isViewAttachedForFile(final FileEntity fileEntity) {
        return isViewAttached();
    }

    private void showFileEntity(final FileEntity fileEntity) {
        getMvpView().setFileTitle(fileEntity);
        // The attachments marker shows only when there is no file and linked documents were
        // required when the linked document edit started. A present file always hides it.
        getMvpView().setAttachmentsVisible(fileEntity == null && galteNorRequired);
    }

    /**
     * Without an owner id the current user is used.
     */
    private Observable<UserEntity> fetchAssignee(final String ownerId) {
        if (isNullOrEmpty(ownerId)) {
            // first() completes after one current user.
            return sessionUserSync.getCurrentUser().first();
        } else {
            // The repository result is cast to UserEntity and wrapped without any asynchronous
            // lookup.
            return Observable.just((UserEntity) assigneeRepository.findById(ownerId));
        }
    }

    private static void logOwnerError(final Throwable t) {
        // Reports the failure with context so the owner subscription ends without an unhandled
        // error.
        AppLogger.report(new MessageException("Error occurred while setting initial Owner for issue", t));
    }

    @Override
    public void detachView() {
        // Picker subscriptions held in fields are released so that no result is applied after the
        // view is gone.
        AppUtils2.unsubscribeAllVarargs(
                ownerSubscription,
                rootCauseSubscription,
                attributeSubscription,
                optionsSubscription,
                templateSubscription);

        // Reset the current template
        editStateManager.setIssueTemplate(null);
        // Base cleanup runs after the template is cleared.
        super.detachView();
    }

    // -- Issue Type Methods ---

    public void startIssueTypeEdit() {
        // onEditActionSelected opens the issue type picker for this state.
        editStateManager.setState(EditState.EDIT_ISSUE_ISSUE_TYPE);
    }

    private void restoreSelectedType(){
        final IssueTypeEntity latestIssueType = editStateManager.getIssueTypeEntity();
        final IssueSubTypeEntity latestSubType = editStateManager.getIssueSubTypeEntity();
        // Restoring needs both the type and the subtype cached. Otherwise a default comes from the
        // first loaded subtype.
        final boolean hasLatestSubType = latestIssueType != null && latestSubType != null;
        if (hasLatestSubType) {
            // Restore the type title and the cached custom attributes.
            updateTypeTitle(latestIssueType, latestSubType);
            // Cached attributes are shown only when the feature is on and the cache is not empty.
            if(isFeatureEnabled() && !AppUtils2.isEmptyCollection(editStateManager.getCustomAttributes())) {
                setCustomAttributes(editStateManager.getCustomAttributes());
            }

            // The description held by editStateManager is the cached root cause title.
            showRootCauseText(editStateManager.getDescription());
        } else {
            subscribeToIssueSubtypes();
        }
    }

    private void onTypeAndSubtypeChanged(final Pair<IssueTypeEntity, IssueSubTypeEntity> typeSubtypePair) {
        updateTypeOnEntity(typeSubtypePair.first, typeSubtypePair.second);
    }

    private void applyTypeSelectionAndStatus(final Pair<IssueTypeEntity, IssueSubTypeEntity> typeSubtypePair) {
        updateTypeOnEntity(typeSubtypePair.first, typeSubtypePair.second);
    }

    private void applyTypeSelection(final Pair<IssueTypeEntity, IssueSubTypeEntity> typeSubtypePair) {
        updateTypeOnEntity(typeSubtypePair.first, typeSubtypePair.second);
    }

    private void onIssueTypeResult(final Pair<IssueTypeEntity, IssueSubTypeEntity> typeSubtypePair) {
        updateTypeOnEntity(typeSubtypePair.first, typeSubtypePair.second);
        // Closes the issue type picker after the type is applied.
        editStateManager.setState(EditState.EDIT_ISSUE_STARTED);
    }

    private void updateRootCauseState(final Boolean hasRoot) {
        if (isViewAttached()) {
            // A non-empty description means the selected root cause was found in a shown category,
            // so its title is displayed.
            if (!isNullOrEmpty(editStateManager.getDescription())) {
                getMvpView().setAssignee(editStateManager.getDescription());
            } else {
                // Otherwise the root cause id is removed from the entity and the field is cleared,
                // so the entity keeps no cause that the categories do not show.
                final BribeRiaEntity oldEntity = (BribeRiaEntity) editStateManager.getLatestIssue();

                    editStateManager.publishEntity(oldEntity.toBuilder()
                    .setAttrs(oldEntity.attrs()
                    .toBuilder()
                    .setRootCauseId(null)
                            .build())
                            .build());
                getMvpView().clearAssignee();
            }
        }
    }

    private void updateDocumentState(final String locationContainerId, final List<String> list) {
        if (isViewAttached()) {
            // An empty id list shows the attachments screen; otherwise the edit description screen
            // opens for the location container.
            if (list.size() == 0) {
                getMvpView().showAttachmentsScreen();
            } else {
                getMvpView().openEditDescriptionScreen(locationContainerId);
            }
        }
    }

    private void updateLocation(final LbsEntity lbsEntity) {
        // The path is the joined node names of the location and may be null.
        final String path = AppUtils2.joinNodeNames(lbsLocationList.pathOf(lbsEntity));
        // Keeps locationId in step with the shown location, also when called from a template or on
        // attach.
        locationId = lbsEntity == null ? "" : lbsEntity.containerId();

        // Clears only when both the location and its path are null, and only when the view reports
        // unsaved changes.
        if (path == null && lbsEntity == null) {
            if (getMvpView().hasUnsavedChanges()) {
                updateLocationId(null);

                getMvpView().resetDescription();

                // After clearing, the error shows when the location is a required attribute.
                final boolean required =
                    RequiredAttributesChecker.hasAttribute(RequiredAttributesNames.LBS_LOCATION, getRequiredAttributes());
                getMvpView().setErrorVisible(required);
            }
        } else {
            AppLogger.debug("Lbs Location Selected: %s", lbsEntity.getName());

            // A null path falls back to the location's own name.
            getMvpView().setDescription(path == null ? lbsEntity.getName() : path);
            updateLocationId(lbsEntity.id());
            getMvpView().setErrorVisible(false);
        }
    }

    private void updateTypeTitle(final IssueTypeEntity type, final IssueSubTypeEntity subType) {
        if (isViewAttached()) {
            // Without a subtype the title is reset.
            if (subType != null) {
                getMvpView().setBreadcrumb(type.title(), subType.title());
            } else {
                getMvpView().resetTitle();
            }
        }
    }

    private void setIssueType(final IssueTypeEntity type, final IssueSubTypeEntity subType) {
        final BaseIssueEntity oldEntity = editStateManager.getLatestIssue();
        // The entity update uses the current issue type as its base and applies the new type and
        // subtype. The edit state also caches both for restoreSelectedType.
        final BaseIssueEntity entity = issueEntityUpdater.updateIssueTypes(oldEntity, oldEntity.getIssueType(), type, subType);
        editStateManager.publishEntity(entity);
        editStateManager.setIssueTypes(type, subType);
    }

    private void updateTypeOnEntity(final IssueTypeEntity type, final IssueSubTypeEntity subType) {
        setIssueType(type, subType);
        if (isViewAttached()) {
            // The breadcrumb needs both titles; otherwise the title is reset.
            if (subType != null && type != null) {
                getMvpView().setBreadcrumb(type.title(), subType.title());
            } else {
                getMvpView().resetTitle();
            }
        }
        // Nothing more is loaded without a type.
        if (type == null) {
            return;
        }
        if (projectRepository.isCustomRootCauseEnabled()) {
            // Root cause categories depend on the type, so they are reloaded for each type change.
            loadRootCauseCategories(type.id());
        }
        if (isFeatureEnabled()) {
            // containerId must be set before loadCustomAttributes, which reads it. The subtype
            // must be non-null here, or subType.issueTypeId() throws NullPointerException.
            containerId = type.containerId();
            loadCustomAttributes(subType.issueTypeId(), subType.id());
        }
    }

    private void loadSubtypeEntities(final String id) {
        // Loads the stored subtype, pairs it with its type and applies only the first pair.
        issueRepository.loadSubTypeById(id)
            .switchMap(this::toTypePair)
            .first()
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe(this::onTypeAndSubtypeChanged);
    }

    private Observable<Pair<IssueTypeEntity, IssueSubTypeEntity>> toTypePair(final IssueSubTypeEntity subType) {
        return issueRepository.loadIssueType(subType.issueTypeId()).map(it -> typePair(subType, it));
    }

    private static Pair<IssueTypeEntity, IssueSubTypeEntity> typePair(final IssueSubTypeEntity subtype, final IssueTypeEntity type) {
        return new Pair<>(type, subtype);
    }

    private void requestIssueType() {
        // optionsSubscription is shared with the LIST attribute picker, so opening either picker
        // cancels the other's pending result.
        AppUtils2.unsubscribeQuietly(optionsSubscription);
        // The type hierarchy becomes a nested list with the current subtype selected. The chosen
        // subtype is then loaded and paired with its type, and each switchMap drops older lookups.
        optionsSubscription = listAttributeStream.requestResult(editStateManager.getLatestIssue().hashCode(),
                issueRepository.loadIssueTypeHierarchy().map(this::buildNestedList))
            .delay(100L, TimeUnit.MILLISECONDS)
            .switchMap(this::loadSelectedSubtype)
            .switchMap(this::loadTypePairFor)
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe(this::onIssueTypeResult);
    }

    private Observable<IssueSubTypeEntity> loadSelectedSubtype(final ListAttributeData listData) {
        // Assumes the result has at least one item; an empty list would throw
        // IndexOutOfBoundsException.
        return issueRepository.loadSubTypeById(((ListItem) listData.getList().get(0)).getId());
    }

    private Observable<Pair<IssueTypeEntity, IssueSubTypeEntity>> loadTypePairFor(final IssueSubTypeEntity subType) {
        return issueRepository.loadIssueType(subType.issueTypeId()).map(type -> toPair(subType, type));
    }

    private static Pair<IssueTypeEntity, IssueSubTypeEntity> toPair(final IssueSubTypeEntity subType, final IssueTypeEntity type) {
        return new Pair<>(type, subType);
    }

    /**
     * Builds the template list with the current template selected.
     * @param triple the loaded template lists
     */
    private ListAttributeData buildTemplateList(final Triple triple) {
        // Sections are built from the three lists of the triple, with the current template id
        // passed as the selected one.
        return new ListAttributeData(
                resourceProvider.getString(ResourceIds2.template_pick),
                IssueDisplayHelper.buildTemplateSections((List) triple.first, (List) triple.second,
                        (List) triple.third, currentTemplateId()),
                true,
                ListType.NestedList);
    }

    private void buildRootCauseCategories(final List<CategoryWithRootCauses> categories) {
        final BribeRiaEntity latest = (BribeRiaEntity) editStateManager.getLatestIssue();
        // A null id is replaced by an empty string so that the equals call below cannot fail on
        // it.
        String id = latest.attrs().rootCauseId();
        if (id == null) {
            id = "";
        }

        // categoryList holds the categories to show, and rootCauses maps the id of each shown
        // cause to its title.
        final List<Category> categoryList = new ArrayList<>(categories.size());
        final Map<String, String> rootCauses = new HashMap<>();
        String desc = null;
        // Example with selected id "x": active category A with active causes x and y adds both,
        // sorted by title, and sets desc to the title of x. An inactive category B that also held
        // x would leave desc unchanged.
        for (final CategoryWithRootCauses category : categories) {
            final List<ListItem> options = new ArrayList<>();
            // The selected title only counts if its category is shown
            String categoryDesc = desc;
            for (final RootCause cause : category.getRootCauses()) {
                final boolean active = id.equals(cause.getId());
                if (active) {
                    categoryDesc = cause.getTitle();
                }

                // Inactive causes are not offered, but an inactive cause matching the selected id
                // still sets categoryDesc.
                if (cause.isActive()) {
                    options.add(new ListItem(
                        cause.getTitle(),
                        cause.getId(),
                        0,
                        active));
                    rootCauses.put(cause.getId(), cause.getTitle());
                }
            }

            // A category is shown only when it is active and has at least one active cause. Only
            // then does its selected title become desc.
            if (category.getCategory().isActive() && !options.isEmpty()) {
                Collections.sort(options, BribeRiaEditPresenter::compareOptionsByTitle);
                categoryList.add(new Category(category.getCategory().getTitle(), options));
                desc = categoryDesc;
            }
        }

        // Categories, like the options inside each, are sorted with String.compareTo, which is
        // case-sensitive, so "Zeta" sorts before "alpha".
        Collections.sort(categoryList, BribeRiaEditPresenter::compareCategoriesByTitle);
        // desc stays null when the selected cause is in no shown category. updateRootCauseState
        // reads that and clears the root cause.
        editStateManager.setDescription(desc);
        // The sorted categories and the id-to-title map are cached in the edit state for the root
        // cause picker.
        editStateManager.setLinkedDocuments(categoryList, rootCauses);
    }

    private static int compareOptionsByTitle(final ListItem o1, final ListItem o2) {
        return o1.getTitle().compareTo(o2.getTitle());
    }

    private static int compareCategoriesByTitle(final Category dd1, final Category dd2) {
        return dd1.getLabel().compareTo(dd2.getLabel());
    }

    /**
     * Initialize Custom Attributes
     */
    private void loadCustomAttributes(final String typeId, final String subTypeId) {
        if (isFeatureEnabled()) {
            // Any earlier mapping load is disposed, so only the latest type's attributes arrive.
            if (customAttributesSubscription != null) {
                customAttributesSubscription.dispose();
            }
            // Mappings are loaded for containerId and the type, merged with saved values on the io
            // scheduler, and shown on the main thread.
            attachSubscription(customAttributesSubscription = customAttributeRepository.observeMappings(containerId, typeId, subTypeId)
                .map(this::mergeCustomAttributeValues)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                    .subscribe(this::setCustomAttributes));
        }
    }

    private List<CustomAttributeDefinitionAndMapping> mergeCustomAttributeValues(final
                                                                                 List<CustomAttributeDefinitionAndMapping>
                                                                                 definitions)
            throws Exception {
        for (final CustomAttributeDefinitionAndMapping definition : definitions) {
            // A value already saved in the edit state wins; otherwise an empty actual value takes
            // the default. For example, saved "5" with default "1" gives "5", and nothing saved
            // with an empty actual value and default "1" gives "1".
            final String savedValue = editStateManager.getAttributeValue(definition.getId());
            if (savedValue != null) {
                definition.setActualValue(savedValue);
            } else if (isNullOrEmpty(definition.getActualValue()) && !isNullOrEmpty(definition.getDefaultValue())) {
                definition.setActualValue(definition.getDefaultValue());
            }
        }

        // The merged definitions are cached here, and setCustomAttributes caches them again before
        // showing them.
        editStateManager.setCustomAttributes(definitions);

        return definitions;
    }

    private void attachTemplateAttributes(final IssueTemplateEntity template) {
        // Templates without custom attributes, or without both a type id and a subtype id, are
        // ignored.
        if (template == null || template.getIssueAttributes() == null
            || template.getIssueAttributes().getCustomAttributes() == null
            || isNullOrEmpty(template.getIssueAttributes().getIssueTypeId())
            || isNullOrEmpty(template.getIssueAttributes().getIssueSubtypeId())) {
            return;
        }

        final List<IssueTemplateCustomAttributes> templateAttributes = template.getIssueAttributes().getCustomAttributes();

        if (isFeatureEnabled()) {
            // Uses containerId from the last type selection, while the template's type ids choose
            // the mappings.
            attachSubscription(customAttributeRepository.observeMappings(containerId,
                                                                         template.getIssueAttributes()
                                                                             .getIssueTypeId(),
                                                                         template.getIssueAttributes()
                                                                             .getIssueSubtypeId())
                                   .map(definitions -> mergeTemplateAttributes(templateAttributes,
                                                                               definitions))
                                   .subscribeOn(Schedulers.io())
                                   .observeOn(MainScheduler.mainThread())
                                   .subscribe(this::setCustomAttributes));
        }
    }

    private List<CustomAttributeDefinitionAndMapping> mergeTemplateAttributes(final
                                                                              List<IssueTemplateCustomAttributes>
                                                                              templateAttributes,
                                                                              final
                                                                              List<CustomAttributeDefinitionAndMapping>
                                                                              definitions) throws Exception {
        for (final CustomAttributeDefinitionAndMapping definition : definitions) {
            // Each definition's saved value is set to null first, so attributes the template does
            // not mention end up without a saved value.
            editStateManager.setAttributeValue(null, definition.getId());
            for (final IssueTemplateCustomAttributes attr : templateAttributes) {
                // Ids are compared ignoring case. If several template entries match one
                // definition, the last one wins.
                if (definition.getId().equalsIgnoreCase(attr.getAttributeDefinitionId())) {
                    definition.setActualValue(attr.getValue());

                    editStateManager.setAttributeValue(definition.getActualValue(), definition.getId());
                }
            }
        }

        return definitions;
    }

    // --- Custom Attribute Methods ---

    /**
     * Responsible for showing each possible
     * Custom Attribute Type Text/Paragraph, Numeric, and List.
     *
     * @param definition the custom attribute model for displaying
     */
    private void showCustomAttribute(final CustomAttributeDefinitionAndMapping definition) {
        if (isViewAttached()) {
            // TEXT and PARAGRAPH open the attribute screen, NUMERIC opens the detail screen, and
            // LIST opens the selection fragment. Each case first arms the request that will
            // receive the result.
            switch (definition.getDataType()) {
                case TEXT:
                    createTextRequest(definition, IntegerResources.text_input_type);
                    getMvpView().openAttributeScreen(definition);
                    break;
                case PARAGRAPH:
                    createTextRequest(definition, IntegerResources.paragraph_input_type);
                    getMvpView().openAttributeScreen(definition);
                    break;
                case NUMERIC:
                    createTextRequest(definition, IntegerResources.text_input_type);
                    getMvpView().openAttributeDetail(definition);
                    break;
                case LIST:
                    loadListOptions(definition);
                    getMvpView().showSelectAttributeFragment(definition);
                    break;
                default:
                    // Unknown types are logged and nothing opens.
                    AppLogger.warn("Unknown Custom attribute of type: %s", definition.getDataType());
                    break;
            }
        }
    }

    private void setCustomAttributes(final List<CustomAttributeDefinitionAndMapping> definitions) {
        // A null list leaves both the cache and the view unchanged.
        if (definitions == null) {
            return;
        }

        editStateManager.setCustomAttributes(definitions);

        if (isViewAttached()) {
            // The second argument tells the view whether all required fields are filled.
            getMvpView().showAttributes(definitions, editStateManager.allRequiredFilled());
        }
    }

    // Custom Attributes - Number / Text

    /**
     * Marks the edit as started.
     */
    private EditTextData markEditStartedForText(final EditTextData text) {
        // Returning the text unchanged lets the picker close inside the chain before the value is
        // saved.
        editStateManager.setState(EditState.EDIT_ISSUE_STARTED);
        return text;
    }

    /**
     * Requests the text input for TEXT, PARAGRAPH and NUMERIC attributes.
     *
     * @param inputType integer resource holding the input type
     */
    private void createTextRequest(final CustomAttributeDefinitionAndMapping definition, @IntegerRes final int inputType) {
        // Cancels an earlier text request so that only one result is saved.
        AppUtils2.unsubscribeQuietly(attributeSubscription);

        // The input type is read from the integer resource passed in, and the current value
        // pre-fills the input.
        final EditTextData textData =
                new EditTextData(definition.getTitle(),
                                 definition.getActualValue(),
                                 resourceProvider.getString(ResourceIds2.generic_issue_text_attribute_message_prompt),
                                 resourceProvider.getResources().getInteger(inputType),
                        definition.isRequired());

        // Keyed by the definition's hash code. The result is saved to the attribute the request
        // was opened for.
        attributeSubscription = editRequest.requestResult(definition.hashCode(), textData)
                .map(this::markEditStartedForText)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(text -> onTextAttributeSaved(definition, text));
    }

    private void onTextAttributeSaved(final CustomAttributeDefinitionAndMapping definition, final EditTextData text) {
        // Saves the entered content, then redraws the attribute list with the updated required
        // state.
        setCustomAttributeValue(text.getContent(), definition.getId());

        if (isViewAttached()) {
            getMvpView().showAttributes(editStateManager.getCustomAttributes(), editStateManager.allRequiredFilled());
        }
        AppLogger.info("Updated paragraph");
    }

    // Custom Attributes - LIST
    /**
     * Requests the selection for a LIST attribute.
     *
     * @param definition the LIST attribute
     */
    private void loadListOptions(final CustomAttributeDefinitionAndMapping definition) {
        // Shares optionsSubscription with the issue type picker, so each cancels the other.
        AppUtils2.unsubscribeQuietly(optionsSubscription);

        // Each metadata option becomes a list item, and the collected list is sent as one single
        // list request.
        optionsSubscription = Observable.from(definition.getMetadata().getList().getOptions())
                .map(option -> toOption(definition, option))
                .toList()
                .switchMap(listData ->createListResult(definition, listData))
                .map(this::markEditStarted)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(listData -> onListOptionsSelected(definition, listData));
    }

    private static ListItem toOption(final CustomAttributeDefinitionAndMapping attribute,
                                     final ValueIdMetadata value) {
        // An option is marked selected when its id equals the attribute's actual value, so LIST
        // values are stored as option ids.
        return new ListItem(
                value.getValue(),
                value.getId(),
                    0,
                value.getId().equals(attribute.getActualValue()));
    }

    private Observable<ListAttributeData> createListResult(final CustomAttributeDefinitionAndMapping definition,
                                                           final List<ListItem> items) {
        // Keyed by the definition's hash code, like the text request.
        return listAttributeStream.requestResult(definition.hashCode(),
                                                       Observable.just(new ListAttributeData(definition.getTitle(),
                                                                                             items,
                                                                                       definition.isRequired(),
                                                                                             ListType.List)));
    }

    /**
     * Marks the edit as started.
     */
    private ListAttributeData markEditStarted(final ListAttributeData data) {
        editStateManager.setState(EditState.EDIT_ISSUE_STARTED);
        return data;
    }

    private void onListOptionsSelected(final CustomAttributeDefinitionAndMapping definition, final ListAttributeData listData) {
        // An empty selection stores null; otherwise the first item's id is stored.
        setCustomAttributeValue(listData.getList().isEmpty() ? null : ((ListItem) listData.getList().get(0)).getId(), definition.getId());

        if (isViewAttached()) {
            getMvpView().showAttributes(editStateManager.getCustomAttributes(), editStateManager.allRequiredFilled());
        }
        AppLogger.info("Updated paragraph");
    }

    /**
     * Request edit to open for a custom attribute.
     * @param definition the attribute to edit
     */
    public void updateCustomAttribute(final CustomAttributeDefinitionAndMapping definition) {
        // The attribute is stored before the state change because onEditActionSelected reads it
        // back for EDIT_ISSUE_CUSTOM_ATTRIBUTE.
        editStateManager.setCustomAttribute(definition);
        editStateManager.setState(EditState.EDIT_ISSUE_CUSTOM_ATTRIBUTE);
    }

    public void setCustomAttributeValue(final String value, final String attributeId) {
        // Stores the value in the edit state under the attribute id.
        editStateManager.setAttributeValue(value, attributeId);
    }

    // --- Owner Methods ---

    public void startOwnerEdit() {
        editStateManager.setState(EditState.EDIT_ISSUE_OWNER);
    }

    private void updateOwner(final UserEntity owner) {
        if (isViewAttached()) {
            AppLogger.debug("Owner Selected: %s", owner);
            // A null owner keeps the previous owner and text, but null is still written to the
            // entity.
            if (owner != null) {
                this.owner = owner;
                getMvpView().setDueDateText(UserDisplay.getNameWithCompany(resourceProvider.getResources(), owner));
            }
            updateAssigneeOnEntity(owner);
        }
    }

    private void updateAssigneeOnEntity(final AssigneeEntity assignee) {
        final BaseIssueEntity oldEntity = editStateManager.getLatestIssue();
        final BaseIssueEntity entity = issueEntityUpdater.updateOwner(oldEntity, oldEntity.getIssueType(), assignee);
        editStateManager.publishEntity(entity);
    }

    private void createOwnerRequest() {
        AppUtils2.unsubscribeQuietly(ownerSubscription);
        // The current owner is passed with the request, and the result is handled after a 100 ms
        // delay.
        ownerSubscription =
            assigneeRequest.requestResult(RfiDateRequest.RequestCode.CREATE_ISSUE.ordinal(), owner)
                .delay(100L, TimeUnit.MILLISECONDS)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onOwnerResult);
    }

    private void onOwnerResult(final UserEntity user) {
        updateOwner(user);
        // Closes the owner picker after applying the result.
        editStateManager.setState(EditState.EDIT_ISSUE_STARTED);
    }

    // --- Issue Root Cause Methods ---

    /**
     * Request edit to open for RootCause.
     */
    public void startRootCauseEdit() {
        editStateManager.setState(EditState.EDIT_ISSUE_ROOT_CAUSE);
        // After the state is set, the required marker shows if root cause is required and the
        // field still shows the placeholder.
        checkRootCauseRequired();
    }

    private void onRootCauseSelected(final BribeRiaRootCauseEntity rootCause) {
        // Without a view the selection is dropped entirely, including the entity update.
        if (isViewAttached()) {
            AppLogger.debug("Issue Root Cause Selected: %s", rootCause);
            showRootCause(rootCause);
            updateRootCauseOnEntity(rootCause);
        }
    }

    private void onRootCauseResult(final BribeRiaRootCauseEntity rootCause) {
        onRootCauseSelected(rootCause);
        editStateManager.setState(EditState.EDIT_ISSUE_STARTED);
    }

    /**
     * Requests the root cause either from the root cause picker or as a nested list of categories.
     */
    private void loadRootCauses() {
        AppUtils2.unsubscribeQuietly(rootCauseSubscription);

        // Without custom root causes, the picker starts from the cached or default root cause.
        // With them on, the cached categories are shown as a nested list with the current cause
        // marked.
        if (!projectRepository.isCustomRootCauseEnabled()) {
            // The result is applied after a 100 ms delay and closes the picker.
            rootCauseSubscription =
                loadRootCauseOrDefault()
                    .switchMap(this::createRootCause)
                    .delay(100L, TimeUnit.MILLISECONDS)
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe(this::onRootCauseResult);

        } else {
            // The issue is captured now, and the selection is applied to this entity rather than
            // to any later one.
            final BribeRiaEntity rootCause = (BribeRiaEntity) editStateManager.getLatestIssue();
            final List categories = IssueDisplayHelper.markSelected(
                    editStateManager.getLinkedDocuments(),
                    ((BribeRiaEntity) editStateManager.getLatestIssue()).attrs().rootCauseId());

            // The request is keyed by the categories' hash code.
            rootCauseSubscription = listAttributeStream.requestResult(categories.hashCode(), Observable.just(
                    new ListAttributeData(
                            resourceProvider.getString(ResourceIds2.generic_issue_root_cause_pick),
                        categories,
                        false,
                        ListType.NestedList)))
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(c -> onRootCauseSaved(rootCause, c));

        }
    }

    /**
     * Uses the cached root cause of the issue, otherwise falls back to the loaded one.
     */
    private Observable<BribeRiaRootCauseEntity> loadRootCauseOrDefault() {
        final BribeRiaEntity oldEntity = (BribeRiaEntity) editStateManager.getLatestIssue();
        final String rootCauseId = oldEntity.attrs().rootCauseId();
        // Uses the cached entry for the issue's root cause id; otherwise waits for the cache
        // fallback.
        final BribeRiaRootCauseEntity rootCause = rootCauseCache.findById(rootCauseId);
        return rootCause != null ? Observable.just(rootCause) : loadRootCauseFallback();
    }

    private Observable<BribeRiaRootCauseEntity> loadRootCauseFallback() {
        // Waits until the loaded flag is true, then takes the paired value once.
        return Observable.combineLatest(
                rootCauseCache.observeLoaded(),
                rootCauseCache.observeNoRootCause(),
                Pair::new)
                .filter(BribeRiaEditPresenter::firstAsBoolean)
                .first()
                .map(BribeRiaEditPresenter::secondAsRootCause);
    }

    private static Boolean firstAsBoolean(final Pair
                                                     <Boolean, BribeRiaRootCauseEntity> pair) {
        return pair.first;
    }

    private static BribeRiaRootCauseEntity secondAsRootCause(final Pair
                                                           <Boolean, BribeRiaRootCauseEntity> pair) {
        return pair.second;
    }

    private Observable<BribeRiaRootCauseEntity> createRootCause(final BribeRiaRootCauseEntity rootCause) {
        // Hands the current root cause to the picker request, keyed by the CREATE_ISSUE ordinal.
        return rootCauseResultRequest.requestResult(RootCauseResultRequest.RootCauseAction.CREATE_ISSUE.ordinal(), rootCause);
    }

    private BribeRiaRootCauseEntity findRootCause(final String id) {
        // Null or empty ids skip the cache lookup.
        return isNullOrEmpty(id) ? null : rootCauseCache.findById(id);
    }

    private void onRootCauseSaved(final BribeRiaEntity issueEntity, final ListAttributeData list) {
        // The first selected item's id becomes the root cause id, or null for an empty selection.
        // Its title becomes the description, or an empty string when nothing is selected.
        editStateManager.publishEntity(issueEntity.toBuilder().setAttrs(issueEntity.attrs()
            .toBuilder()
            .setRootCauseId(list.getList().isEmpty() ? null : ((ListItem) list.getList().get(0)).getId()).build()).build());
        editStateManager.setDescription(list.getList().isEmpty() ? "" : ((ListItem) list.getList().get(0)).getTitle());
        // Shows the saved title, then closes the picker.
        showRootCauseText(editStateManager.getDescription());
        editStateManager.setState(EditState.EDIT_ISSUE_STARTED);
    }

    private void updateRootCauseOnEntity(final BribeRiaRootCauseEntity rootCause) {
        final BaseIssueEntity oldEntity = editStateManager.getLatestIssue();
        final BaseIssueEntity entity = issueEntityUpdater.updateRootCause(oldEntity, oldEntity.getIssueType(), rootCause);
        editStateManager.publishEntity(entity);
    }

    private void showRootCause(final BribeRiaRootCauseEntity rootCause) {
        // A missing root cause clears the text and shows the required marker only if root cause is
        // required.
        if (rootCause != null) {
            getMvpView().setAssignee(rootCause.attrs().title());
            getMvpView().setSecondaryVisible(false);
        } else {
            getMvpView().clearAssignee();
            getMvpView().setSecondaryVisible(RequiredAttributesChecker.hasAttribute(
                    RequiredAttributesNames.ROOT_CAUSE,
                    getRequiredAttributes()));
        }
    }

    private void showRootCauseText(final String id) {
        if (isViewAttached()) {
            // Same display rule as showRootCause, but it takes a title string and runs only with
            // an attached view.
            if (!isNullOrEmpty(id)) {
                getMvpView().setAssignee(id);
                getMvpView().setSecondaryVisible(false);
            } else {
                getMvpView().clearAssignee();
                getMvpView().setSecondaryVisible(
                        RequiredAttributesChecker.hasAttribute(RequiredAttributesNames.ROOT_CAUSE, getRequiredAttributes())
                );
            }
        }
    }

    private void loadRootCauseCategories(final String typeId) {
        // Only custom root causes use categories.
        if (projectRepository.isCustomRootCauseEnabled()) {
            AppUtils2.unsubscribeQuietly(rootCauseCategoriesSubscription);
            // The previous load is cancelled, and the categories are built and cached in map. The
            // root cause text is then updated from the cached description.
            attachSubscription(rootCauseCategoriesSubscription = issueRepository.loadCategoriesForProject(typeId)
                    .map(this::buildCategories)
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe(this::updateRootCauseState));
        }
    }

    /**
     * Returns TRUE only so that updateRootCauseState runs after the cache is built.
     */
    private Boolean buildCategories(final List<CategoryWithRootCauses> categories) {
        buildRootCauseCategories(categories);
        return Boolean.TRUE;
    }

    private ListAttributeData buildNestedList(final Pair<List<IssueTypeEntity>, List<IssueSubTypeEntity>> types) {
        // The current subtype id marks the selected entry in the type sections.
        return new ListAttributeData(
                resourceProvider.getString(ResourceIds2.generic_issue_type_pick),
                IssueDisplayHelper.buildIssueTypeSections(
                        types.first,
                            types.second,
                        ((BribeRiaEntity) editStateManager.getLatestIssue()).attrs().issueSubTypeId()),
                true,
                ListType.NestedList);
    }

    // --- Location Methods ---

    /**
     * Request edit to open for LBS location.
     */
    public void startLocationEdit() {
        editStateManager.setState(EditState.EDIT_ISSUE_LBS_LOCATION);
        // After the state is set, the location error shows if location is required and still at
        // the placeholder.
        checkLocationRequired();
    }

    public void startGalteNorEdit() {
        editStateManager.setState(EditState.EDIT_LINKED_DOCUMENT);
        // Captured when the edit starts and read later by showFileEntity.
        galteNorRequired = RequiredAttributesChecker.hasAttribute(RequiredAttributesNames.LINKED_DOCUMENT,
                requiredAttributes);
        checkGalteNorRequired();
    }

    private void subscribeToEditStates() {
        // Every state change is routed to onEditActionSelected, and states without a case do
        // nothing.
        attachSubscription(editStateManager.observeState()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onEditActionSelected));
    }

    private void onEditActionSelected(final EditState action) {
        if (isViewAttached()) {
            // Where a picker has a request, it is armed before its screen opens.
            switch (action) {
                case EDIT_ISSUE_ISSUE_TYPE:
                    requestIssueType();
                    getMvpView().hideEmptyView();
                    getMvpView().showDescriptionScreen(ResourceIds2.issue_type_message);
                    break;

                //Root Cause selection as a List or Nested List
                case EDIT_ISSUE_ROOT_CAUSE:
                    loadRootCauses();
                    getMvpView().hideEmptyView();
                    if (!projectRepository.isCustomRootCauseEnabled()) {
                        getMvpView().openTypeSelection();
                    } else {
                        getMvpView().showDescriptionScreen(ResourceIds2.root_cause_message);
                    }
                    break;

                case EDIT_ISSUE_OWNER:
                    createOwnerRequest();
                    getMvpView().hideEmptyView();
                    getMvpView().showDefaultPicker();
                    break;

                // Location results arrive through subscribeToLocationChanges, so only the screen
                // opens here.
                case EDIT_ISSUE_LBS_LOCATION:
                    getMvpView().hideEmptyView();
                    getMvpView().openEmptyAttachments();
                    break;

                case EDIT_ISSUE_CUSTOM_ATTRIBUTE:
                    // Uses the attribute stored by updateCustomAttribute.
                    showCustomAttribute(editStateManager.getCustomAttribute());
                    break;

                case EDIT_ISSUE_LMV_LBS_LOCATION_START:
                    // Fetch the existing location details and update the fragment
                    final String id = editStateManager.getDraftTitle();
                    locationStore.emitSecond(lbsLocationList.findItemById(id));
                    // The state moves to the end state right after the location is emitted to the
                    // holder.
                    editStateManager.setState(EditState.EDIT_ISSUE_LMV_LBS_LOCATION_END);
                    if (id != null) {
                        // Shows the joined path, or the location name when there is no path.
                        final String location = AppUtils2.joinNodeNames(lbsLocationList.pathOf(lbsLocationList.findItemById(id)));
                        getMvpView().setDescription(location==null?lbsLocationList.findItemById(id).getName():location);
                    } else {
                        getMvpView().resetDescription();
                    }
                    break;

                case EDIT_LINKED_DOCUMENT:
                    // This local containerId, taken from the entity's location id, shadows the
                    // field of the same name. Without it the attachments screen opens directly.
                    final String containerId = ((BribeRiaEntity) getIssue()).attrs().lbsLocationId();
                    if (containerId == null) {
                        getMvpView().showAttachmentsScreen();
                        break;
                    }
                    loadDocumentIds(containerId);
                    break;

                case EDIT_ISSUE_TEMPLATE:
                    loadTemplateOptions();
                    getMvpView().hideEmptyView();
                    getMvpView().showDescriptionScreen(ResourceIds2.template_message);
                    break;
                default:
                    // NoOp
            }
        }
    }

    private void loadDocumentIds(final String containerId) {
        // Errors are logged, and the screen stays as it is.
        attachSubscription(loadDocumentIdList(containerId)
           .compose(AppUtils2.getIoMainTransformer())
           .subscribe(list -> updateDocumentState(containerId, list), BribeRiaEditPresenter::logDocumentLoadError));
    }

    private Observable<List<String>> loadDocumentIdList(final String containerId) {
        // Looks up documents by the last location container id together with the given id.
        return ObservableUtils.toResult(
                fileFolderRepository.getDocumentIdsForLocation(locationId, containerId));
    }

    private static void logDocumentLoadError(final Throwable t) {
        AppLogger.error(t, "Failed to get documentIds by location.");
    }

    private void updateLocationId(final String id) {
        final BaseIssueEntity oldEntity = editStateManager.getLatestIssue();
        final BaseIssueEntity entity =
            issueEntityUpdater.updateLbsLocation(oldEntity, oldEntity.getIssueType(), id);
        editStateManager.publishEntity(entity);
    }

    @Override
    protected IssueStatusRequest<BribeRiaStatus> getStatusRequestSource() {
        return actionApi;
    }

    // --- General Methods ---

    protected String defaultIfEmpty(final String value) {
        // For example, null or "" become the generic placeholder, while "Leak" stays as is.
        return isNullOrEmpty(value) ? resourceProvider.getString(ResourceIds2.issue_placeholder_generic) : value;
    }

    @Override
    @StringRes
    public int getTitleResource() {
        return ResourceIds.bribeRiaCreate;
    }

    private void applyTemplateDetails(final IssueTemplateEntity template) {
        final BaseIssueEntity oldEntity = editStateManager.getLatestIssue();
        // With no latest issue there is nothing to update.
        if (oldEntity == null) {
            return;
        }
        // Empty template texts are stored as the generic placeholder.
        final BaseIssueEntity entity = issueEntityUpdater.updateTitleAndDescription(oldEntity,
                oldEntity.getIssueType(),
                defaultIfEmpty(template.getIssueAttributes().getTitle()),
                defaultIfEmpty(template.getIssueAttributes().getDescription()),
                defaultIfEmpty(template.getIssueAttributes().getLocationDetails()));
        editStateManager.publishEntity(entity);
    }

    private void checkLocationRequired() {
        // The location error shows only when the location is required and the shown text, trimmed,
        // still equals the generic placeholder.
        if (RequiredAttributesChecker.hasAttribute(RequiredAttributesNames.LBS_LOCATION, requiredAttributes)
            && getMvpView().getDescriptionText().trim().equals(resourceProvider.getString(ResourceIds2.issue_placeholder_generic))) {
            getMvpView().setErrorVisible(true);
        }
    }

    private void checkGalteNorRequired() {
        // Same rule for linked documents, but the file title is compared with the linked document
        // placeholder without trimming.
        if (RequiredAttributesChecker.hasAttribute(RequiredAttributesNames.LINKED_DOCUMENT, requiredAttributes) &&
            getMvpView().getFileTitle().equals(resourceProvider.getString(ResourceIds2.linked_document_placeholder))) {
            getMvpView().setAttachmentsVisible(true);
        }
    }

    private void checkRootCauseRequired() {
        // Same rule for root cause, with the text compared untrimmed against the generic
        // placeholder.
        if (RequiredAttributesChecker.hasAttribute(RequiredAttributesNames.ROOT_CAUSE, requiredAttributes) &&
            getMvpView().getAssigneeText().equals(resourceProvider.getString(ResourceIds2.issue_placeholder_generic))) {
            getMvpView().setSecondaryVisible(true);
        }
    }
}
