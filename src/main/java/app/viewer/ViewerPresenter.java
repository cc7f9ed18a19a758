/*
 * Drives a document viewer screen. It loads the current file's sheet manifest, built from stored
 * sheets when offline, otherwise from cached sheets or a fetched manifest. It also keeps manifests
 * for the next and previous documents so a swipe or a sheet target can switch document in place.
 * Streams from ViewerState, the markup, issue, RFI and measure state holders and the action event
 * bus are turned into view calls and navigation targets. setCurrentFile must run before
 * attachView, which reads currentFile at once and then opens every subscription; detachView ends
 * the ones kept only in fields. Public tool methods set a ViewerMode as viewerState's navigation
 * target, and the panel, photo-pin, pushpin and markup-save handlers react to it and set it back
 * to none when a flow ends, while flags filled by subscriptions feed the canShow methods after
 * invalidateOptions.
 */
package app.viewer;

import app.di7.ViewerAnalyticsTracker;
import app.assignee.GeoRegionProvider;
import rx.Emitter.BackpressureMode;
import app.capabilities.ViewerCapabilities;
import app.data.repository.MainPageItemsProvider;
import app.data.repository.ModelPartTreeRepository;
import errors.ErrorCode;
import errors.ErrorInfo;
import app.features.RfiAvailability;
import app.fileopen.FileOpener;
import app.issue.model.FilterState;
import interop.ObservableUtils;
import logging.Logger;
import app.modal.ModalType;
import R.LocaleProvider;
import R.BasePresenter;
import R.ListMode;
import app.prefs.SettingsRepository;
import app.presenters.FieldIssuesPresenter;
import app.presenters.RfiPresenter;
import rx.subjects.BehaviorSubject;
import app.res.ResourceIds2;
import app.sheets.SheetLoader;
import app.state.BooleanSubject;
import app.state.ConnectivityMonitor;
import app.state.DocumentSource;
import app.state.DocumentSourceStore;
import app.state.FilterModel;
import app.state.IssueCreationStore;
import app.state.NorviVo;
import app.state.ViewerMode;
import app.state.ViewerState;
import app.storage.StorageType;
import app.sync.ActionEventBus;
import app.sync.ActionRequestHandler;
import app.sync.CalibrationDataRepository;
import app.sync.DocumentNavigationPresenter;
import app.sync.OfflineRecordRepository;
import app.sync.FileSyncManager;
import app.sync.FilterDataProvider;
import app.sync.MetadataRepository;
import app.sync.IssueEditor;
import app.sync.BaseIssuePresenter;
import app.sync.IssueSyncService;
import app.sync.IssueEditState;
import app.sync.MarkupEditState;
import app.sync.MarkupPermissionChecker;
import app.sync.MarkupSyncManager;
import app.sync.MarkupSaveState;
import app.sync.ProjectSelector;
import app.sync.RfiDataRepository;
import app.sync.RfiFormViewModel;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.ErrorHandler;
import app.util.BribeRiaSupport;
import app.util.FileUtils;
import app.util.SheetUtils;
import app.util.Triple;
import app.util.UrlUtils;

import markup.MarkupAction;
import rfi.RfiFlowState;
import rx.Observable;
import rx.Subscription;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.attachments.Attachment;
import com.evrinex.bim.docs.data.model.attachments.BaseDocumentAttachment;
import com.evrinex.bim.docs.data.model.attachments.OssAttachment;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.callout.CalloutWrapperEntity;
import com.evrinex.bim.docs.data.model.filter.FilterItem;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;
import com.evrinex.bim.docs.data.model.markup.MarkupAttributes;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.storage.FileAdditionalInfoEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderType;
import com.evrinex.bim.docs.data.model.version.FileVersionEntity;
import com.evrinex.bim.docs.data.model.viewer.Manifest;
import com.evrinex.bim.docs.data.model.viewer.ManifestSyncResult;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.data.model.viewer.markup.MarkupEditActionData;
import com.evrinex.bim.docs.data.model.viewer.markup.MarkupRequestData;
import com.evrinex.bim.docs.ui.viewer.measure.MeasureStateStore;
import com.evrinex.rfi.model.entity.RfiV2Entity;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

public class ViewerPresenter extends BasePresenter<ViewerView> {

    /**
     * The document on screen. attachView reads it without a null check, so setCurrentFile must
     * have run first; during a document switch it is null until setCurrentFile sets it again from
     * viewerState.
     */
    private FileEntity currentFile;
    /**
     * Set only in onManifestLoaded's current-document branch. handleSheetSelected and
     * openMarkupInSheet look sheets up in it, so a manifest must have loaded before they run.
     */
    private Manifest currentManifest;
    /**
     * Neighbour manifests, stored by onManifestLoaded when a loaded file equals previousFile or
     * nextFile. handleDocumentChange and handleNavigation read them to switch documents without
     * another lookup.
     */
    private Manifest previousManifest;
    private Manifest nextManifest;
    /**
     * Subscriptions kept in fields so their subscribe method can end the earlier one before
     * subscribing again. detachView ends the eight of them that are never passed to
     * attachSubscription.
     */
    private Subscription norviVoSub;
    private Subscription sheetSub;
    private Subscription navigationSub;
    private Subscription markupPairSub;
    private Subscription flowSub;
    private Subscription rfiToolsSub;
    private Subscription autoFitSub;
    private Subscription filterSub;
    private Subscription attachmentSub;
    private Subscription fileSheetSub;
    private Subscription adjacentFilesSub;
    private Subscription documentSub;
    private Subscription documentLoadSub;
    private Subscription issuePermissionsSub;
    private Subscription rfiPermissionsSub;
    /**
     * Neighbours from the latest adjacent-documents result: the pair's first is next, its second
     * is previous, and null means there is no document in that direction.
     */
    private FileEntity previousFile;
    private FileEntity nextFile;
    /**
     * One subscription per selection ViewerMode key, so subscribeSelectionItem replaces the
     * subscription for a mode rather than stacking a second one when attachView runs again.
     */
    private Map<ViewerMode, Subscription> pageSubscriptions = new HashMap<>();
    /**
     * The last markup id seen by handleNorviVo. The next selection is compared with it to decide
     * whether a pending markup change must end the current mode.
     */
    private String selectedMarkupId = null;
    /**
     * Set once the loading state reaches RENDERING_FINISHED. It is reset on every attachView and
     * is required by canShowPhotoTools.
     */
    private boolean renderFinished = false;
    /**
     * Set from outside through setHasPendingMarkupChange. While it is true, selecting another
     * markup or moving to another sheet sets the navigation target to none.
     */
    private boolean hasPendingMarkupChange = false;
    /**
     * True when the current file's parent folder is Normal, read at attachView. It turns sheet
     * tools on and photo tools off.
     */
    private boolean isNormalFolder = false;
    /**
     * Follows the model part tree's loaded flag once subscribeSettings runs; canShowRfiTools reads
     * it.
     */
    private boolean rfiToolsEnabled = false;
    /**
     * Follows projectSelector.bribeRiaEnabled through subscribeAutoFit; canShowIssueTools reads
     * it.
     */
    private boolean issueToolsEnabled = false;
    /**
     * True when the recent-files result is non-empty and the device is online; hasGalteNorUpdate
     * returns it.
     */
    private boolean galteNorUpdated = false;
    /**
     * Set by onSheetChangeRequested and cleared at each subscribeFileVersions call. While it is
     * set, updateVersionState keeps the older-version bar hidden.
     */
    private boolean sheetChangeRequested = false;
    /**
     * Guid of the last sheet accepted by handleSheetSelected. It stays null until the first sheet,
     * so the first sheet never ends a pending markup change.
     */
    private String selectedSheetGuid = null;
    /**
     * False when the issue creation store was in its enabled state at attachView. Every canShow
     * method and isViewerOpen then return false; before the first attach it is true.
     */
    private boolean viewerEnabled = true;
    private final MetadataRepository folderSyncManager;
    private final OfflineRecordRepository offlineRecordRepository;
    private final FileSyncManager fileSyncManager;
    private final IssueSyncService issueSyncService;
    private final MarkupSyncManager markupRepository;
    private final ViewerState viewerState;
    private final RfiPresenter rfiPresenter;
    private final FieldIssuesPresenter fieldIssuesPresenter;
    private final MarkupSaveState markupSaveState;
    private final MarkupEditState markupEditState;
    private final ConnectivityMonitor connectivityMonitor;
    private final IssueEditState itemRepository;
    private final MeasureStateStore measureStateStore;
    private final FilterModel filterModel;
    private final FilterDataProvider filterDataProvider;
    private final ViewerAnalyticsTracker viewerAnalyticsTracker;
    private final ActionEventBus actionEventBus;
    private final SettingsRepository settingsRepository;
    private final MainPageItemsProvider mainPageItemsProvider;
    private final GeoRegionProvider geoRegionProvider;
    private final ModelPartTreeRepository modelPartTreeRepository;
    private final DocumentNavigationPresenter documentNavigationPresenter;
    private final ActionRequestHandler actionRequestHandler;
    private final MarkupPermissionChecker markupPermissionChecker;
    private final ProjectSelector projectSelector;
    private final SheetLoader sheetLoader;
    private final PhotoSelectedSubject photoSelectedSubject;
    private final BooleanSubject attachedSubject;
    private final LocaleProvider attachmentSubject;
    private RfiDataRepository rfiDataRepository;
    private final IssueCreationStore issueCreationStore;
    private final RfiFormViewModel rfiFormViewModel;
    private final CalibrationDataRepository calibrationDataRepository;
    private final DocumentSourceStore documentSourceStore;
    private final IssueEditor issueEditor;
    private final FileOpener fileOpener;

    /**
     * Only stores its collaborators; no subscription starts until attachView.
     */
    public ViewerPresenter(MetadataRepository folderSyncManager,
                           OfflineRecordRepository offlineRecordRepository,
                           FileSyncManager fileSyncManager,
                           IssueSyncService issueSyncService,
                           MarkupSyncManager markupRepository,
                           ViewerState viewerState,
                           RfiPresenter rfiPresenter,
                           FieldIssuesPresenter fieldIssuesPresenter,
                           MarkupSaveState markupSaveState,
                           MarkupEditState markupEditState,
                           SettingsRepository settingsRepository,
                           MainPageItemsProvider mainPageItemsProvider,
                           ViewerAnalyticsTracker viewerAnalyticsTracker,
                           ActionEventBus actionEventBus,
                           ConnectivityMonitor connectivityMonitor,
                           IssueEditState itemRepository,
                           MeasureStateStore measureStateStore,
                           FilterModel filterModel,
                           FilterDataProvider filterDataProvider,
                           GeoRegionProvider geoRegionProvider,
                           ModelPartTreeRepository modelPartTreeRepository,
                           DocumentNavigationPresenter documentNavigationPresenter,
                           MarkupPermissionChecker markupPermissionChecker,
                           ActionRequestHandler actionRequestHandler,
                           ProjectSelector projectSelector,
                           SheetLoader sheetLoader,
                           PhotoSelectedSubject photoSelectedSubject,
                           BooleanSubject attachedSubject,
                           LocaleProvider attachmentSubject,
                           RfiDataRepository rfiDataRepository,
                           IssueCreationStore issueCreationStore,
                           RfiFormViewModel rfiFormViewModel,
                           CalibrationDataRepository calibrationDataRepository,
                           DocumentSourceStore documentSourceStore,
                           IssueEditor issueEditor,
                           FileOpener fileOpener
    ) {
        this.folderSyncManager = folderSyncManager;
        this.offlineRecordRepository = offlineRecordRepository;
        this.fileSyncManager = fileSyncManager;
        this.issueSyncService = issueSyncService;
        this.markupRepository = markupRepository;
        this.viewerState = viewerState;
        this.rfiPresenter = rfiPresenter;
        this.fieldIssuesPresenter = fieldIssuesPresenter;
        this.markupSaveState = markupSaveState;
        this.markupEditState = markupEditState;
        this.connectivityMonitor = connectivityMonitor;
        this.itemRepository = itemRepository;
        this.measureStateStore = measureStateStore;
        this.filterModel = filterModel;
        this.filterDataProvider = filterDataProvider;
        this.viewerAnalyticsTracker = viewerAnalyticsTracker;
        this.actionEventBus = actionEventBus;
        this.settingsRepository = settingsRepository;
        this.mainPageItemsProvider = mainPageItemsProvider;
        this.geoRegionProvider = geoRegionProvider;
        this.modelPartTreeRepository = modelPartTreeRepository;
        this.documentNavigationPresenter = documentNavigationPresenter;
        this.markupPermissionChecker = markupPermissionChecker;
        this.actionRequestHandler = actionRequestHandler;
        this.projectSelector = projectSelector;
        this.sheetLoader = sheetLoader;
        this.photoSelectedSubject = photoSelectedSubject;
        this.attachedSubject = attachedSubject;
        this.attachmentSubject = attachmentSubject;
        this.rfiDataRepository = rfiDataRepository;
        this.issueCreationStore = issueCreationStore;
        this.rfiFormViewModel = rfiFormViewModel;
        this.calibrationDataRepository = calibrationDataRepository;
        this.documentSourceStore = documentSourceStore;
        this.issueEditor = issueEditor;
        this.fileOpener = fileOpener;
    }

    /**
     * Reached only from subscribeTransitioning, whose last filter already requires an attached
     * view, so the view is not checked again here.
     */
    private void updateMarkupEditable(Boolean visible) {
        getMvpView().setInfoPanelVisible(visible);
    }

    /**
     * Failures building the manifest from stored sheets get the same handling as online sync
     * failures.
     */
    private void onLocalManifestError(FileEntity file, Throwable error) {
        handleManifestSyncError(file, error);
    }

    /**
     * The triple comes from subscribeFileVersions: the version list, whether an issue edit is in
     * progress, and the offline flag. The list's first entry is taken as the latest. Example:
     * current revision 2 and first entry revision 3 show the bar, unless a sheet change was
     * requested or an issue edit is in progress. An empty list leaves the bar as it is.
     */
    private void updateVersionState(Triple versionState) {
        List versions = (List) versionState.first;
        boolean issueFlowActive = (Boolean) versionState.second;
        boolean offline = (Boolean) versionState.third;
        if (!AppUtils2.isEmptyCollection(versions)) {
            FileVersionEntity latestVersion = (FileVersionEntity) versions.get(0);
            boolean sameVersions = Objects.equals(currentFile.currentVersion().revisionNumber(),
                    latestVersion.revisionNumber());
            if (isViewAttached()) {
                getMvpView().setOlderVersionBarVisible(!sameVersions && !sheetChangeRequested && !issueFlowActive,
                        offline);
            }
        }
    }

    /**
     * Creates the issue close action for the project's issue container. syncIssuePermissions calls
     * it once per distinct project.
     */
    private Observable<Boolean> closeActionForProject(ProjectEntity projectEntity) {
        return actionRequestHandler.createCloseAction(projectEntity.issueContainerId(), projectEntity.id());
    }

    /**
     * Fetches every filter stored for the file's urn, as a raw List, for the empty check in
     * addDefaultFiltersIfEmpty.
     */
    private Observable<List> loadFilterItems(FileEntity file) {
        return filterDataProvider.fetchAllFilters(file.urn()).map(filters -> (List) filters);
    }

    private static void logIssuePermissionsSync(Boolean success) {
        Logger.debug("Project issue permissions sync actions %s",
                success ? " created successfully" : " creation failed");
    }

    /**
     * Adds filters only when none exist. An empty list subscribes to observeIssueFiltersFor the
     * viewer's file urn. Otherwise it emits false, isFiltersAdded drops it, and nothing is logged.
     */
    private Observable<Boolean> addDefaultFiltersIfEmpty(List filters) {
        return AppUtils2.isEmptyCollection(filters)
                ? filterDataProvider.observeIssueFiltersFor(viewerState.getFileUrn())
                : Observable.just(Boolean.FALSE);
    }

    private static void logIssuePermissionsError(Throwable error) {
        Logger.exception(error, "Error syncing issue permissions for current project");
    }

    /**
     * Hides the loading indicator first, then splits by cause. An UnknownHostException gets the
     * offline try-again result; any other error is logged as an exception and shown as a manifest
     * sync error.
     */
    private void handleManifestSyncError(FileEntity file, Throwable throwable) {
        Logger.debug("Viewer syncFileManifest - error: %s", throwable.getMessage());
        if (isViewAttached()) {
            getMvpView().setLoadingVisible(false);
        }
        if (throwable instanceof UnknownHostException) {
            Logger.info(throwable, "Unable to sync manifest, file: %s ", file);
            if (isViewAttached()) {
                getMvpView().handleResult(ErrorCode.ERROR_OFFLINE_TRY_AGAIN);
            }
        } else {
            Logger.exception(throwable, "Unable to sync manifest, file: %s ", file);
            ErrorHandler.showErrorOnView(this, throwable, ResourceIds2.errorManifestSync,
                    ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
        }
    }

    /**
     * Switches the screen to another document. Because clearCurrentDocuments also nulls the
     * neighbours, the manifest fetched for this file reaches onManifestLoaded's current-document
     * branch. loadManifest gets reload true, so it fetches again rather than reuse the given
     * manifest, which viewerState receives at once.
     */
    private void openDocumentInSheet(FileEntity file, SheetEntity sheetEntity, Manifest manifest) {
        clearCurrentDocuments();
        loadManifest(manifest, file, true);
        viewerState.setManifest(manifest);
        setCurrentFile(file, documentNavigationPresenter.getStorageType(), false);
        documentNavigationPresenter.publishState(
                DocumentNavigationPresenter.NavigationState.CHANGE_DOCUMENT_IN_PROGRESS,
                new DocumentNavigationPresenter.SheetTarget(SheetUtils.getDefaultSheet(file, manifest)));
        // The earlier document's load watcher is dropped so only the latest switch can hand a file
        // to the view. The new watcher waits for both the sheet load and the render-done signal.
        AppUtils2.unsubscribeQuietly(documentLoadSub);
        attachSubscription(documentLoadSub = Observable
                .combineLatest(sheetLoader.createLoadObservable(sheetEntity),
                        viewerState.observeRenderDone(),
                        Pair::new)
                .compose(AppUtils2.getIoMainTransformer())
                .filter(this::isViewAttachedForPair)
                .subscribe(sheetPair -> handleDocumentLoaded(file, sheetPair)));
    }

    /**
     * Identity predicate: passes only emissions where filters were added.
     */
    private static Boolean isFiltersAdded(Boolean added) {
        return added;
    }

    private Observable<Boolean> rfiCloseActionForProject(ProjectEntity projectEntity) {
        return actionRequestHandler.createRfiCloseAction(projectEntity.getRfiContainerId(), projectEntity.id());
    }

    /**
     * Routes a loaded manifest by equality: a file equal to nextFile or previousFile (also an
     * earlier copy of it, read again for a later neighbours request) counts as that neighbour;
     * any other file is taken as the current document.
     */
    private void onManifestLoaded(FileEntity fileEntity, Manifest manifest) {
        Logger.debug("Viewer syncFileManifest - onNext");
        // Neighbour checks come first, so a file equal to a neighbour is stored as that neighbour
        // and never reaches the current-document branch.
        FileEntity next = nextFile;
        if (fileEntity.equals(next)) {
            nextManifest = manifest;
            documentNavigationPresenter.publishState(
                    DocumentNavigationPresenter.NavigationState.NEXT_DOCUMENT_AVAILABLE,
                    new DocumentNavigationPresenter.SheetTarget(SheetUtils.getDefaultSheet(next, manifest)));
        } else {
            FileEntity previous = previousFile;
            if (fileEntity.equals(previous)) {
                previousManifest = manifest;
                documentNavigationPresenter.publishState(
                        DocumentNavigationPresenter.NavigationState.PREV_DOCUMENT_AVAILABLE,
                        new DocumentNavigationPresenter.SheetTarget(SheetUtils.getDefaultSheet(previous, manifest)));
            } else {
                // Current document: keeps the manifest, restarts the sheet watcher and asks the
                // sheet loader to refresh the default sheet before viewerState gets the manifest.
                currentManifest = manifest;
                subscribeSheets();
                SheetEntity sheet = SheetUtils.getDefaultSheet(currentFile, currentManifest);
                sheetLoader.refresh(sheet);
                viewerState.setManifest(manifest);
            }
        }
        // These two calls also run for neighbour manifests, and both read currentFile and
        // currentManifest, not the loaded file.
        resubscribeFileSheet();
        saveRecentFileInfo();
    }

    /**
     * Runs at attach and acts only while markupSaveState reports busy, in which case it hides the
     * markup fragment.
     */
    private void showFileViewerIfSupported() {
        if (isViewAttached() && markupSaveState.isBusy()) {
            getMvpView().hideMarkupFragment();
        }
    }

    private void logDefaultFiltersAdded(Boolean success) {
        Logger.debug("Default filter values added for urn %s ", viewerState.getFileUrn());
    }

    private static void logRfiPermissionsSync(Boolean success) {
        Logger.debug("Project rfi permissions sync actions %s",
                success ? " created successfully" : " creation failed");
    }

    /**
     * Stores the markup for editing, then checks whether it lies on a sheet other than the current
     * one. That check applies only to files in Normal folders with a file name. An other-sheet
     * markup loads its sheet first; any other markup starts edit mode at once.
     */
    private void openMarkupInSheet(MarkupEntity markup) {
        markupEditState.setMarkupEntity(markup);
        FileEntity file = viewerState.getFile();
        String fileName = file.fileName();
        MarkupAttributes attributes = markup.attrs();
        if ((file.getParentFolderType() == FolderType.Normal) &&
                (fileName != null) &&
                (SheetUtils.isOnOtherSheet(attributes, viewerState.getCurrentSheet(), fileName))) {
            // Falls back to the manifest's first sheet when the markup's sheet is not found, which
            // needs at least one sheet in currentManifest. openMarkupSheetResult still gets the
            // lookup result, so its failure log shows null in the fallback case.
            SheetEntity markupSheet = SheetUtils.findMarkupSheet(currentManifest.sheets, attributes, fileName);
            SheetEntity targetSheet = markupSheet != null ? markupSheet : currentManifest.sheets.get(0);
            sheetLoader.createLoadObservable(targetSheet)
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe(changed -> openMarkupSheetResult(markupSheet, markup, changed),
                            this::handleMarkupSheetError);
        } else {
            // Only this branch sets the editMarkup target. The other-sheet branch loads the sheet
            // and records the sheet change through markupEditState.
            markupEditState.setEditMarkupEnabled(true);
            viewerState.setNavigationTarget(ViewerMode.editMarkup);
        }
    }

    /**
     * Called for every list emitted by a filter section from subscribeFilterSection.
     */
    private void syncFilterSelection(BehaviorSubject<Boolean> filterSelected, FilterItem.Type type, List items) {
        Boolean isFilterSelected = filterSelected.getValue();
        // Keeps the selected flag equal to items.isEmpty(). Flag true with 2 items is set to
        // false; flag false with 0 items is set to true; in every other case nothing is written.
        // The subject value must not be null.
        if (isFilterSelected != items.isEmpty()) {
            viewerState.setFilterOn(type, !isFilterSelected);
        }
    }

    private static void logRfiPermissionsError(Throwable error) {
        Logger.exception(error, "Error syncing rfi permissions for current project");
    }

    /**
     * Maps filter model states to the filter selection bottom panel. Null, and any state not
     * listed, leave the panel as it is.
     */
    private void handleFilterState(FilterModel.FilterState filterState) {
        if (filterState != null) {
            switch (filterState) {
                case FILTER_SELECTED:
                case FILTER_SELECTION:
                    getMvpView().showBottomPanel(ModalType.FILTER_SELECTION_LIST);
                    break;
                case FILTER_NOT_OPENED:
                    getMvpView().hideBottomPanel(ModalType.FILTER_SELECTION_LIST);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Restarts the AEC model data banner watcher. The synced file record is read once; if it is
     * null the filter drops it, combineLatest never emits, and the banner is not updated.
     * Otherwise each change of the offline flag re-sends the same needsSync value with the new
     * flag.
     */
    private void resubscribeFileSheet() {
        AppUtils2.unsubscribeQuietly(fileSheetSub);
        fileSheetSub = Observable.combineLatest(offlineRecordRepository.getSyncedFile(currentFile)
                        .first()
                        .filter(ViewerPresenter::isEntityPresent)
                        .map(this::needsAecModelSync),
                connectivityMonitor.offlineStream(),
                Pair::new)
                .compose(AppUtils2.getIoMainTransformer())
                .filter(this::isViewAttachedForAec)
                .subscribe(this::applyAecVisibility);
    }

    /**
     * Writes the current sheet's guid and name into the issue being edited, both null when no
     * sheet is selected, together with the 3D flag. It publishes the issue and asks for a save,
     * then ends the pin flow with a NONE target carrying the issue id. It does nothing when no
     * issue is being edited.
     */
    private void savePinFromIssueView() {
        if (itemRepository.getEntity() != null) {
            SheetEntity sheet = viewerState.getCurrentSheet();
            String sheetName = null;
            String sheetGuid;
            if (sheet != null) {
                sheetGuid = sheet.guid();
            } else {
                sheetGuid = null;
            }
            if (sheet != null) {
                sheetName = sheet.name();
            }
            BaseIssueEntity issueEntity = itemRepository.getEntity();
            SheetMetadata metadata = SheetMetadata.create(sheetGuid, sheetName, viewerState.isCurrentSheet3D());
            BaseIssueEntity updatedIssue = issueEditor.updateSheetMetadata(issueEntity, metadata);
            itemRepository.publishEntity(updatedIssue);
            itemRepository.requestSave();
            issueCreationStore.setReady();
            viewerState.setNavigationTarget(new ViewerMode(ViewerMode.Mode.NONE, updatedIssue.id()));
            // linkIssueDocument reads itemRepository's entity again rather than using
            // updatedIssue.
            linkIssueDocument(sheetGuid, sheetName);
        }
    }

    /**
     * The isViewAttachedFor... predicates ignore their argument and pass emissions only while a
     * view is attached.
     */
    private Boolean isViewAttachedForAdjacent(Pair adjacentFiles) {
        return isViewAttached();
    }

    /**
     * Callout events arrive as (selection source, callout wrapper) pairs and go to
     * handleCalloutPair.
     */
    private void subscribeCalloutSelection() {
        attachSubscription(viewerState
                .getCalloutSelection()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::handleCalloutPair));
    }

    /**
     * Selects the file in viewerState and asks the view to open it. With no view attached, the
     * selection is not changed either.
     */
    private void showLmvViewer(FileEntity fileEntity) {
        if (isViewAttached()) {
            viewerState.selectFile(fileEntity);
            getMvpView().openFile(fileEntity);
        }
    }

    /**
     * When the first value of offlineStream, read blocking, is true and the file's viewables are
     * not synced, nothing opens. The load error shows only the first time, remembered by a
     * settings flag, and later attempts do nothing. Otherwise the viewer type chooses LMV viewing,
     * the image opener, or a local download passed to canShareFile.
     */
    private void openFileCallout(FileEntity fileEntity) {
        if (isViewAttached()) {
            if (connectivityMonitor.offlineStream().toBlocking().first() &&
                    !AppUtils2.isTrue(fileEntity.isViewablesSynced())) {
                if (!settingsRepository.getShowedFirstOfflineFileViewMessage()) {
                    getMvpView().showLoadError();
                    settingsRepository.setShowedFirstOfflineFileViewMessage(true);
                }
            } else {
                OfflineRecordRepository.ViewerType viewerType = offlineRecordRepository.getViewerType(fileEntity);
                viewerAnalyticsTracker.trackCalloutFileOpened(viewerType.getLabel());
                switch (viewerType) {
                    case LMV:
                        showLmvViewer(fileEntity);
                        break;
                    case PHOTO:
                        fileOpener.showImage(fileEntity);
                        break;
                    default:
                        openFileInPhotoViewer(fileEntity);
                        break;
                }
            }
        }
    }

    /**
     * Each present neighbour gets a fresh manifest fetch with reload true. Its result comes back
     * through onManifestLoaded, which matches it to the neighbour by equality. A missing neighbour
     * is published as available with a null sheet target.
     */
    private void updateAdjacentFiles(Pair adjacentFiles) {
        if (adjacentFiles != null) {
            FileEntity next = (FileEntity) adjacentFiles.first;
            nextFile = next;
            previousFile = (FileEntity) adjacentFiles.second;
            if (next != null) {
                loadManifest(nextManifest, next, true);
            } else {
                documentNavigationPresenter.publishState(
                        DocumentNavigationPresenter.NavigationState.NEXT_DOCUMENT_AVAILABLE,
                        new DocumentNavigationPresenter.SheetTarget(null));
            }
            FileEntity previous = previousFile;
            if (previous != null) {
                loadManifest(previousManifest, previous, true);
            } else {
                documentNavigationPresenter.publishState(
                        DocumentNavigationPresenter.NavigationState.PREV_DOCUMENT_AVAILABLE,
                        new DocumentNavigationPresenter.SheetTarget(null));
            }
        }
    }

    /**
     * Navigation state pairs go to handleDocumentChange: PREV_NEXT_DOCUMENTS_REQUEST starts the
     * neighbour lookup and CHANGE_DOCUMENT_REQUIRED switches document. The earlier subscription is
     * ended first.
     */
    private void subscribeDocumentNavigation() {
        AppUtils2.unsubscribeQuietly(documentSub);
        attachSubscription(documentSub = documentNavigationPresenter.stateObservable()
                .filter(this::isViewAttachedForDocument)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::handleDocumentChange));
    }

    /**
     * Shows progress, then fetches the stored copy once. onFileDownloaded or handleFileNameError
     * hides the progress again.
     */
    private void openFileInPhotoViewer(FileEntity file) {
        if (isViewAttached()) {
            getMvpView().setProgressVisible(true);
        }
        offlineRecordRepository.getLocalFile(file)
                .first()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onFileDownloaded, throwable -> handleFileNameError(file, throwable));
    }

    /**
     * A sheet callout loads that sheet. A false result or an error shows the offline try-again
     * result.
     */
    private void openSheetCallout(SheetEntity sheetEntity) {
        sheetLoader
                .createLoadObservable(sheetEntity)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onCalloutSheetLoaded, this::onCalloutSheetError);
    }

    /**
     * Turns an active selection from the RFI or BribeRia presenters into switching on the matching
     * filter; other modes change nothing.
     */
    private void applySelectionFilter(ViewerMode selection) {
        switch (selection.getMode2()) {
            case RFIS:
                viewerState.updateFilter(new FilterItem(FilterItem.Type.Rfi, true));
                break;
            case FIELD_ISSUES:
                viewerState.updateFilter(new FilterItem(FilterItem.Type.BribeRia, true));
                break;
            default:
                break;
        }
    }

    /**
     * Edit states come from itemRepository, and equal consecutive states are dropped before
     * handleIssuePushpinAction.
     */
    private void subscribeIssuePushpinEvents() {
        attachSubscription(itemRepository.observeEditState()
                .compose(AppUtils2.getIoMainTransformer())
                .distinctUntilChanged()
                .subscribe(this::handleIssuePushpinAction));
    }

    /**
     * Drops the current file and neighbour references, and stops the old document's neighbour
     * lookup, before a document switch, so setCurrentFile takes its initialising branch.
     */
    private void clearCurrentDocuments() {
        AppUtils2.unsubscribeQuietly(adjacentFilesSub);
        currentFile = null;
        nextFile = null;
        nextManifest = null;
        previousManifest = null;
        previousFile = null;
    }

    /**
     * PUSHPIN_SELECTION_DONE_CLICKED reads the issue entity without a null check, so an issue must
     * be in itemRepository by then. With the issue creation store enabled the pin is dragged from
     * the issue view; otherwise issue creation starts for the entity's id.
     */
    private void handleIssuePushpinAction(BaseIssuePresenter.EditState issueFlow) {
        if (isViewAttached()) {
            switch (issueFlow) {
                case PUSHPIN_SELECTION_DONE_CLICKED: {
                    BaseIssueEntity entity = itemRepository.getEntity();
                    if (issueCreationStore.isEnabledState()) {
                        viewerState.setNavigationTarget(new ViewerMode(
                                ViewerMode.Mode.DRAG_PIN_FROM_ISSUE_VIEW, entity.id()));
                        break;
                    }
                    getMvpView().invalidateOptions();
                    viewerState.setNavigationTarget(new ViewerMode(ViewerMode.Mode.CREATE_ISSUE, entity.id()));
                    break;
                }
                // Back from the edit screen returns to pin placement for the same issue id.
                case EDIT_ISSUE_BACK_PRESSED: {
                    BaseIssueEntity issueEntity = itemRepository.getEntity();
                    viewerState.setNavigationTarget(new ViewerMode(
                            ViewerMode.Mode.SELECT_PUSHPIN_LOCATION, issueEntity.id()));
                    break;
                }
                // As on the issue list's create screen, a save click starts the save, which the
                // create screen's presenter runs.
                case EDIT_ISSUE_SAVING_CLICKED:
                    itemRepository.setEditState(BaseIssuePresenter.EditState.EDIT_ISSUE_SAVING_STARTED);
                    break;
                case FINISHED:
                    getMvpView().invalidateOptions();
                    viewerState.setNavigationTarget(ViewerMode.none);
                    // Resetting to PENDING lets a later FINISHED pass the distinctUntilChanged in
                    // subscribeIssuePushpinEvents again.
                    itemRepository.setEditState(BaseIssuePresenter.EditState.PENDING);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sets the target to the key mode the subscription was made for; the emitted mode only had to
     * be active.
     */
    private void applySelectionMode(ViewerMode selection, ViewerMode emittedSelection) {
        viewerState.setNavigationTarget(selection);
    }

    /**
     * Combines the markup save status with the markup filter list, so NOTIFY_MESSAGE can test the
     * saved markup against the current filters. Equal consecutive pairs are skipped.
     */
    private void subscribeMarkupFilters() {
        attachSubscription(Observable.combineLatest(
                markupSaveState.getStatusObservable(),
                filterDataProvider.fetchFilters(FilterListType.MARKUP, viewerState.getFileUrn()),
                Pair::new)
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::handleMarkupSave));
    }

    /**
     * Done opens RFI creation for the form entity's id. FINISHED ends the mode and resets the flow
     * to PENDING, so a later FINISHED is seen again after distinctUntilChanged.
     */
    private void handleRfiPushpinAction(RfiFlowState action) {
        if (isViewAttached()) {
            switch (action) {
                case PUSHPIN_SELECTION_DONE_CLICKED: {
                    getMvpView().invalidateOptions();
                    RfiV2Entity rfi = rfiFormViewModel.getEntity();
                    viewerState.setNavigationTarget(new ViewerMode(ViewerMode.Mode.CREATE_RFI, rfi.id()));
                    break;
                }
                case FINISHED:
                    getMvpView().invalidateOptions();
                    viewerState.setNavigationTarget(ViewerMode.none);
                    rfiFormViewModel.setFlow(RfiFlowState.PENDING);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Any UPDATE_ISSUE action triggers a viewer refresh; the event's content is not read.
     */
    private void onIssueUpdated(ActionEventBus.ActionEvent event) {
        viewerState.requestRefresh();
    }

    private void subscribeRfiPushpinEvents() {
        attachSubscription(rfiFormViewModel.observeFlow()
                .compose(AppUtils2.getIoMainTransformer())
                .distinctUntilChanged()
                .subscribe(this::handleRfiPushpinAction));
    }

    /**
     * Only an issue opened from the edit-issue source is pushed to the server. The remote copy is
     * read once and its sync counter and status are copied onto the local issue. The update is
     * then sent with the sheet guid and name, and the result is only logged.
     */
    private void linkIssueDocument(String sheetGuid, String sheetName) {
        BaseIssueEntity issue = itemRepository.getEntity();
        if (documentSourceStore.getSource().getDocumentSource() == DocumentSource.EDIT_ISSUE_SOURCE) {
            issueSyncService
                    .loadIssueByTypeAndId(issue.getIssueType(), issue.id())
                    .first()
                    .switchMap(remoteIssue -> updateIssueForSheet(issue, sheetGuid, sheetName, remoteIssue))
                    .first()
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe(ViewerPresenter::logIssueUpdated, ViewerPresenter::logIssueUpdatedError);
        }
    }

    /**
     * Two-phase delete. STARTED tracks analytics with the current status, records the markup id as
     * pending and emits LMV_ASK_REQUEST. A later SAVE_TO_QUEUE, which this class never emits,
     * reads the request id and archives the markup; SAVED_TO_QUEUE follows only on success.
     */
    private void handleMarkupDelete(MarkupEditState.State2 state, MarkupEntity markup, MarkupStatus status) {
        switch (state) {
            case STARTED: {
                viewerAnalyticsTracker.trackMarkupStatusChange(status, null);
                markupEditState.addMarkupId(markup.id());
                markupEditState.emitState(MarkupEditState.State2.LMV_ASK_REQUEST);
                break;
            }
            case SAVE_TO_QUEUE: {
                String requestId = markupEditState.getRequestId();
                markupRepository
                        .archiveMarkup(markup, requestId)
                        .first()
                        .compose(AppUtils2.getIoTransformer())
                        .subscribe(deleted -> handleMarkupDeleteSuccess(markup, deleted),
                                ViewerPresenter::logMarkupDeleteError);
                break;
            }
            default:
                break;
        }
    }

    private Boolean isViewAttachedForIssues(Boolean available) {
        return isViewAttached();
    }

    /**
     * Navigation pairs of (direction, file) go to handleNavigation. The earlier subscription is
     * ended first so repeated calls keep one.
     */
    private void subscribeNavigationState() {
        AppUtils2.unsubscribeQuietly(navigationSub);
        navigationSub = documentNavigationPresenter
                .documentObservable()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::handleNavigation);
    }

    /**
     * toolModeActive lists eight modes in which the floating toolbars stay hidden when the panel
     * closes; markup editing and a selected photo hide them too. Example: CLOSED in MEASUREMENT
     * hides them and resets the offsets to 0 with the hide flag set. CLOSED in NONE with no edit
     * and no photo shows them.
     */
    private void handleViewerPanelState(Pair<ViewerState.PanelState, ViewerMode> pair, boolean hasPhoto) {
        ViewerState.PanelState state = pair.first;
        ViewerMode selection = pair.second;
        boolean toolModeActive = (selection.getMode2() == ViewerMode.Mode.CREATE_MARKUP) ||
                (selection.getMode2() == ViewerMode.Mode.EDIT_MARKUP) ||
                (selection.getMode2() == ViewerMode.Mode.SELECT_PUSHPIN_LOCATION) ||
                (selection.getMode2() == ViewerMode.Mode.SELECT_RFI_PUSHPIN_LOCATION) ||
                (selection.getMode2() == ViewerMode.Mode.DRAG_PIN_FROM_ISSUE_VIEW) ||
                (selection.getMode2() == ViewerMode.Mode.CREATE_ISSUE) ||
                (selection.getMode2() == ViewerMode.Mode.CREATE_RFI) ||
                (selection.getMode2() == ViewerMode.Mode.MEASUREMENT);
        boolean hideToolbars;
        if (!markupEditState.isEditMarkupEnabled() && !toolModeActive && !hasPhoto) {
            hideToolbars = false;
        } else {
            hideToolbars = true;
        }
        // Read blocking for every state, before the switch; only OPEN uses the value, as the
        // offset for model tools, toolbar and navigation.
        int offset = viewerState.markupCount().toBlocking().first();
        switch (state) {
            case OPEN:
                if (viewerState.isCurrentSheet3D()) {
                    getMvpView().offsetModelTools(offset, false);
                }
                getMvpView().offsetToolbar(offset, false);
                getMvpView().offsetNavigation(offset, false);
                // falls through: an open panel also hides the floating toolbars
            case SETTLING:
                getMvpView().hideFloatingToolbars();
                break;
            case CLOSED:
                if (hideToolbars) {
                    getMvpView().hideFloatingToolbars();
                } else {
                    getMvpView().showFloatingToolbars();
                }
                if (viewerState.isCurrentSheet3D()) {
                    getMvpView().offsetModelTools(0, hideToolbars);
                }
                getMvpView().offsetToolbar(0, hideToolbars);
                getMvpView().offsetNavigation(0, hideToolbars);
                // ISSUE_UNSELECT on close clears the target and sends the "$$$_NO_SELECTION" id,
                // the same value handleNorviVo tests, to both list presenters in marker mode.
                if (selection.getMode2() == ViewerMode.Mode.ISSUE_UNSELECT) {
                    viewerState.setNavigationTarget(ViewerMode.none);
                    ListMode listMode = ListMode.MARKER;
                    rfiPresenter.applySelection("$$$_NO_SELECTION", listMode);
                    fieldIssuesPresenter.applySelection("$$$_NO_SELECTION", listMode);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives the project's BribeRia flag from subscribeAutoFit, which already requires an
     * attached view.
     */
    private void setIssueEnabled(Boolean enabled) {
        issueToolsEnabled = enabled;
        getMvpView().invalidateOptions();
    }

    /**
     * Each panel state is paired with the navigation target current at that moment, taking its
     * first value only, so a target change alone does not re-emit. Equal consecutive pairs are
     * skipped.
     */
    private void subscribeFlowState() {
        AppUtils2.unsubscribeQuietly(flowSub);
        flowSub = viewerState.getPanelState()
                .switchMap(this::zipWithPanelState)
                .compose(AppUtils2.getIoMainTransformer())
                .distinctUntilChanged()
                .filter(this::isViewAttachedForPanel)
                .subscribe(this::onPanelStateChanged);
    }

    /**
     * Edit needs no queue step. STARTED opens the markup for editing and emits FINISHED at once;
     * other states are ignored.
     */
    private void handleMarkupEdit(MarkupEditState.State2 state, MarkupEntity markup) {
        switch (state) {
            case STARTED:
                viewerAnalyticsTracker.trackMarkupEdit();
                openMarkupInSheet(markup);
                markupEditState.emitState(MarkupEditState.State2.FINISHED);
                break;
            default:
                break;
        }
    }

    private Boolean isAttachedForSelection(NorviVo selection) {
        return isViewAttached();
    }

    /**
     * None of the handlers reached from here call the view, so no attach filter is applied.
     */
    private void subscribeMarkupEditEvents() {
        attachSubscription(markupEditState.getStateObservable()
                .compose(AppUtils2.getIoTransformer())
                .subscribe(this::handleMarkupEditAction));
    }

    /**
     * Combines the recent-files result with the offline flag; onRecentFilesLoaded turns each pair
     * into galteNorUpdated. Errors are only logged.
     */
    private void subscribeSelectedMarkupRecent() {
        attachSubscription(Observable.combineLatest(
                folderSyncManager.getRecentFiles(currentFile, 15),
                connectivityMonitor.offlineStream(),
                Pair::new)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onRecentFilesLoaded, ViewerPresenter::logRecentFilesError));
    }

    /**
     * Same two phases as delete. STARTED tracks the change from the previous to the new status and
     * records the id. SAVE_TO_QUEUE sends the status change against the file's latest version with
     * the stored request id.
     */
    private void handleMarkupStatusAction(MarkupEditState.State2 state,
                                          MarkupEntity markup,
                                          MarkupStatus newStatus,
                                          MarkupStatus previousStatus) {
        switch (state) {
            case STARTED: {
                viewerAnalyticsTracker.trackMarkupStatusChange(previousStatus, newStatus);
                markupEditState.addMarkupId(markup.id());
                markupEditState.emitState(MarkupEditState.State2.LMV_ASK_REQUEST);
                break;
            }
            case SAVE_TO_QUEUE: {
                String requestId = markupEditState.getRequestId();
                markupRepository
                        .changeStatus(markup, newStatus, viewerState.getFile().latestVersion(), requestId)
                        .first()
                        .compose(AppUtils2.getIoTransformer())
                        .subscribe(this::onMarkupStatusUpdated, ViewerPresenter::logStatusUpdateError);
                break;
            }
            default:
                break;
        }
    }

    /**
     * On a 3D sheet, an internal clear of the selection hands the selection source back to
     * INTERNAL unless a markup save is running. Selecting a different markup internally while a
     * change is pending ends the current mode. Example: last id a, pending change, internal b sets
     * the target to none; internal a again changes nothing. The id must not be null.
     */
    private void handleNorviVo(NorviVo selection) {
        String selectedId = selection.getSelectedMarkupId();
        if (viewerState.isCurrentSheet3D() &&
                selectedId.equals("$$$_NO_SELECTION") &&
                selection.isInternal() &&
                !markupSaveState.isSaving()) {
            viewerState.setNorviVoSource(NorviVo.NorviVoSource.INTERNAL);
        }
        if (!selectedId.equals("$$$_NO_SELECTION") && selection.isInternal()) {
            Logger.debug("handleNorviVo, select markup, id = %s", selectedId);
            if (!selectedId.equals(selectedMarkupId) && hasPendingMarkupChange) {
                viewerState.setNavigationTarget(ViewerMode.none);
            }
        }
        selectedMarkupId = selectedId;
    }

    /**
     * Only 3D sheets get through, whatever the transitioning value. The value then goes to
     * setInfoPanelVisible unless the target is createMarkup or editMarkup. Example: 3D with target
     * none and true shows the info panel; with target createMarkup the event is dropped.
     */
    private void subscribeTransitioning() {
        attachSubscription(viewerState
                .getIsTransitioning()
                .filter(this::isAutoFitVisible)
                .compose(AppUtils2.getIoMainTransformer())
                .switchMap(this::observeInfoPanelMode)
                .filter(this::isViewAttachedForInfoPanel)
                .subscribe(this::updateMarkupEditable));
    }

    /**
     * The action comes from markupEditState, not from the emitted state, and with no action stored
     * every state is ignored. ARCHIVE and PUBLISH share the status-change path.
     */
    private void handleMarkupEditAction(MarkupEditState.State2 state) {
        MarkupEditActionData data = markupEditState.getEditAction();
        if (data != null) {
            MarkupEntity target = data.getMarkup();
            MarkupStatus status = data.getStatus();
            MarkupStatus previousStatus = data.getPreviousStatus();
            MarkupAction action = data.getAction();
            switch (action) {
                case EDIT:
                    handleMarkupEdit(state, target);
                    break;
                case DELETE:
                    handleMarkupDelete(state, target, status);
                    break;
                case ARCHIVE:
                case PUBLISH:
                    handleMarkupStatusAction(state, target, status, previousStatus);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * SYNC_MARKUPS refreshes the viewer, and create, update and delete forward the markup to the
     * viewer as a request.
     */
    private void handleMarkupAction(ActionEventBus.ActionEvent event) {
        ActionType type = event.getActionType();
        switch (type) {
            case SYNC_MARKUPS: {
                viewerState.requestRefresh();
                break;
            }
            case UPDATE_MARKUP:
            case CREATE_MARKUP:
                postMarkupRequest(event);
                break;
            // On a successful delete of a markup recorded as pending by the STARTED branches, its
            // id is dropped, and the view is told once none remain. The extra must hold a markup
            // here, since its id is read without a null check.
            case DELETE_MARKUP: {
                postMarkupRequest(event);
                MarkupEntity markup = (MarkupEntity) event.getExtra("MARKUP_ENTITY");
                if (event.isSuccess() && markupEditState.containsMarkupId(markup.id())) {
                    markupEditState.removeMarkupId(markup.id());
                    if (markupEditState.isMarkupIdsEmpty() && isViewAttached()) {
                        getMvpView().onPendingMarkupsCleared();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Resets sheetChangeRequested so that a new attach can show the older-version bar again. The
     * issue edit state is reduced to its in-progress flag and de-duplicated, so only a real flip
     * re-evaluates the bar.
     */
    private void subscribeFileVersions() {
        sheetChangeRequested = false;
        attachSubscription(Observable.combineLatest(
                offlineRecordRepository.getFileVersions(currentFile),
                itemRepository.observeEditState().map(BaseIssuePresenter.EditState::isInProgress).distinctUntilChanged(),
                connectivityMonitor.offlineStream(),
                Triple::new)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::updateVersionState));
    }

    /**
     * Serialises the markup with AppUtils2's AutoValue Gson and passes it on with the request id.
     * Events without a markup are ignored.
     */
    private void postMarkupRequest(ActionEventBus.ActionEvent event) {
        MarkupEntity markup = (MarkupEntity) event.getExtra("MARKUP_ENTITY");
        String requestId = (String) event.getExtra("REQUEST_ID");
        if (markup != null) {
            String markupJson = AppUtils2.getAutoValueGson().toJson(markup);
            viewerState.requestMarkup(new MarkupRequestData(markupJson, true, requestId));
        }
    }

    /**
     * CALIBRATION_REQUIRED asks the view to confirm a discard. READY and FINISHED close the
     * measure tool and clear the target; other phases are ignored.
     */
    private void handleMeasureState(MeasureStateStore.Phase phase) {
        if (isViewAttached()) {
            switch (phase) {
                case CALIBRATION_REQUIRED:
                    getMvpView().confirmDiscard();
                    break;
                case READY:
                case FINISHED:
                    getMvpView().hideMeasureFragment();
                    viewerState.setNavigationTarget(ViewerMode.none);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs once per attach. Only the first filter list for the selected file counts, and only an
     * empty one leads to observeIssueFiltersFor; a true result is logged.
     */
    private void subscribeDefaultFilters() {
        attachSubscription(viewerState
                .getSelectedFile()
                .distinctUntilChanged()
                .ofType(FileEntity.class)
                .compose(AppUtils2.getIoMainTransformer())
                .switchMap(this::loadFilterItems)
                .first()
                .switchMap(this::addDefaultFiltersIfEmpty)
                .filter(ViewerPresenter::isFiltersAdded)
                .subscribe(this::logDefaultFiltersAdded));
    }

    /**
     * Reached only for callouts opened from the OPEN source. Link callouts with a null or empty
     * URL, and unknown types, do nothing.
     */
    private void handleCallout(CalloutWrapperEntity callout) {
        switch (callout.calloutType()) {
            case CALLOUT_TYPE_SHEET:
                openSheetCallout(callout.calloutSheetEntity());
                break;
            case CALLOUT_TYPE_FILE:
                openFileCallout(callout.calloutEntity());
                break;
            case CALLOUT_TYPE_LINK: {
                final String url = callout.calloutUrl();
                if (!AppUtils2.isNullOrEmpty(url)) {
                    getMvpView().openUrl(url);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Identity predicate: passes only offline=true events.
     */
    private static Boolean isOfflineEvent(Boolean offline) {
        return offline;
    }

    /**
     * Binds one filter type's selected flag to its filter list: every list emitted updates the
     * flag through syncFilterSelection.
     */
    private <T extends List> void subscribeFilterSection(FilterItem.Type filterType,
                                                         BehaviorSubject<Boolean> filterSelected,
                                                         Observable<T> filters) {
        attachSubscription(
                filters
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(items -> syncFilterSelection(filterSelected, filterType, items)));
    }

    /**
     * Each (navigation target, selected photo) pair first clears the unsaved-changes mark. Only
     * the two pin placement modes set it again. For NONE with the panel open, the panel is handled
     * as closing, with hasPhoto true when a photo is selected.
     */
    private void handlePhotoPinState(Pair<ViewerMode, PhotoAttachment> selectionPair) {
        ViewerMode selectionMode = selectionPair.first;
        PhotoAttachment attachment = selectionPair.second;
        if (isViewAttached()) {
            getMvpView().setUnsavedChanges(false);
            switch (selectionMode.getMode2()) {
                case EDIT_MARKUP:
                case CREATE_MARKUP:
                    getMvpView().showMarkupFragment();
                    getMvpView().setInfoPanelVisible(false);
                    // The markup screen's toolbar takes the action bar; FINISHED shows the
                    // viewer's toolbar and its tool menu again.
                    getMvpView().hideToolbar();
                    break;
                case MEASUREMENT:
                    viewerState.setNorviVoSource(NorviVo.NorviVoSource.INTERNAL);
                    getMvpView().showMeasureFragment();
                    break;
                case SELECT_RFI_PUSHPIN_LOCATION:
                    getMvpView().invalidateOptions();
                    break;
                case SELECT_PUSHPIN_LOCATION:
                case DRAG_PIN_FROM_ISSUE_VIEW:
                    getMvpView().setUnsavedChanges(true);
                    getMvpView().invalidateOptions();
                    break;
                case NONE:
                    if (viewerState.isPanelOpenNow()) {
                        handleViewerPanelState(new Pair<>(ViewerState.PanelState.CLOSED, selectionMode),
                                attachment != null);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Ignores the offline flag; each offline event restarts the loading state stream.
     */
    private Observable<ViewerState.LoadingState> toLoadingState(Boolean offline) {
        return viewerState.getLoadingState();
    }

    private void subscribeFilterModel() {
        attachSubscription(filterModel.getStateObservable()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::handleFilterState));
    }

    /**
     * Reads the first capabilities value, blocking. The unsupported notice shows only when the
     * viewer is unsupported and the notice was not dismissed.
     */
    private void showUnsupportedBanner() {
        ViewerCapabilities capabilities =
                settingsRepository.observeViewerCapabilities().toBlocking().first();
        if (!capabilities.isSupported() && !capabilities.isNoticeDismissed()) {
            getMvpView().showSnackbar(ResourceIds2.noticeUnsupported, false);
        }
    }

    /**
     * LOADING counts as pending only while the current file's viewables are not synced.
     */
    private Boolean isLoadingPending(ViewerState.LoadingState state) {
        return (state == ViewerState.LoadingState.LOADING) &&
                !AppUtils2.isTrue(currentFile.isViewablesSynced());
    }

    /**
     * Markup and RFI flags follow their stored filter lists for the file's urn; the BribeRia flag
     * follows the issue service's filters for the file.
     */
    private void subscribeFilterFlags() {
        subscribeFilterSection(FilterItem.Type.Markup,
                viewerState.getMarkupOn(),
                filterDataProvider.fetchFilters(FilterListType.MARKUP, currentFile.urn()));
        subscribeFilterSection(FilterItem.Type.Rfi,
                viewerState.getRfiOn(),
                filterDataProvider.fetchFilters(FilterListType.RFIV2, currentFile.urn()));
        subscribeFilterSection(FilterItem.Type.BribeRia,
                viewerState.getBribeRiaOn(),
                issueSyncService.observeBribeRiaFilters(currentFile));
    }

    /**
     * Marks loading as failed and shows the offline try-again result.
     */
    private void onLoadingError(ViewerState.LoadingState state) {
        viewerState.setLoadingState(ViewerState.LoadingState.LOADING_ERROR);
        if (isViewAttached()) {
            getMvpView().handleResult(ErrorCode.ERROR_OFFLINE_TRY_AGAIN);
        }
    }

    /**
     * The earlier lookup is ended first, so at most one adjacent-documents stream feeds
     * updateAdjacentFiles.
     */
    private void subscribeAdjacentFiles() {
        AppUtils2.unsubscribeQuietly(adjacentFilesSub);
        attachSubscription(adjacentFilesSub = documentNavigationPresenter.getAdjacentDocuments(currentFile)
                .filter(this::isViewAttachedForAdjacent)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::updateAdjacentFiles));
    }

    /**
     * Document attachments open as files, OSS attachments by urn and name. Afterwards a null is
     * emitted, which the ofType filter in subscribeAttachments drops, so it never comes back here.
     */
    private void handleAttachment(Attachment attachment) {
        if (isViewAttached()) {
            switch (attachment.getType()) {
                case Document: {
                    BaseDocumentAttachment documentAttachment = (BaseDocumentAttachment) attachment;
                    getMvpView().openFile(documentAttachment.getFile());
                    break;
                }
                case Oss: {
                    OssAttachment ossAttachment = (OssAttachment) attachment;
                    getMvpView().openViewerLink(ossAttachment.getUrn(), ossAttachment.getName());
                    break;
                }
                default:
                    break;
            }
            attachmentSubject.emit(null);
        }
    }

    /**
     * Uses the same two streams as subscribeSelectionSources: that one sets the navigation target,
     * this one switches on the matching filter.
     */
    private void subscribeSelectionFilters() {
        AppUtils2.unsubscribeQuietly(filterSub);
        attachSubscription(filterSub = Observable.merge(rfiPresenter.stateStream(),
                fieldIssuesPresenter.stateStream())
                .ofType(ViewerMode.class)
                .filter(ViewerMode::isActive)
                .compose(AppUtils2.getIoTransformer())
                .subscribe(this::applySelectionFilter));
    }

    private Boolean isViewAttachedForPair(Pair loadedPair) {
        return isViewAttached();
    }

    /**
     * A selected photo opens its detail; a null selection opens the attachments list.
     */
    private void handlePhotoAttachment(PhotoAttachment attachment) {
        if (isViewAttached()) {
            if (attachment != null) {
                getMvpView().showPhotoDetail(attachment);
            } else {
                getMvpView().showAttachmentsFragment();
            }
        }
    }

    /**
     * Ends the mode's earlier subscription, if any, before storing the new one under the same key.
     */
    private void subscribeSelectionItem(ViewerMode selectionMode, Observable<ViewerMode> itemObservable) {
        AppUtils2.unsubscribeQuietly(pageSubscriptions.get(selectionMode));
        Subscription sub = itemObservable
                .filter(ViewerMode::isActive)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(emitted -> applySelectionMode(selectionMode, emitted));
        pageSubscriptions.put(selectionMode, sub);
        attachSubscription(sub);
    }

    /**
     * The sheet load and render done must both be true, and the file non-null, before the view
     * gets currentFile. setCurrentFile set currentFile from viewerState during
     * openDocumentInSheet.
     */
    private void handleDocumentLoaded(FileEntity file, Pair loadedPair) {
        Boolean sheetLoaded = (Boolean) loadedPair.first;
        Boolean documentLoaded = (Boolean) loadedPair.second;
        if (AppUtils2.isTrue(sheetLoaded) && AppUtils2.isTrue(documentLoaded) && file != null) {
            getMvpView().setFileEntity(currentFile);
        }
    }

    private static Boolean isDragPinMode(ViewerMode selection) {
        return selection.getMode2() == ViewerMode.Mode.DRAG_PIN_FROM_ISSUE_VIEW;
    }

    private void subscribeIssueUpdates() {
        attachSubscription(actionEventBus.observeType(ActionType.UPDATE_ISSUE)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onIssueUpdated));
    }

    /**
     * changed false with a view attached logs the failure, and changed true records that editing
     * moved to another sheet. false with no view attached is ignored.
     */
    private void openMarkupSheetResult(SheetEntity sheet, MarkupEntity markup, Boolean changed) {
        if (!changed && isViewAttached()) {
            Logger.error("Can't change sheet to sheet %s", sheet);
        } else if (changed) {
            markupEditState.setEditMarkupSheetChanged(true);
            Logger.debug("Sheet changed on edit markup id %s", markup.id());
        }
    }

    private Boolean isViewAttachedForDragPin(Boolean dragging) {
        return isViewAttached();
    }

    /**
     * The RFI and BribeRia presenters each set the navigation target to rfis or fieldIssues when
     * they emit an active mode.
     */
    private void subscribeSelectionSources() {
        subscribeSelectionItem(ViewerMode.rfis, rfiPresenter.stateStream());
        subscribeSelectionItem(ViewerMode.fieldIssues, fieldIssuesPresenter.stateStream());
    }

    /**
     * For PDF files with both a project id and a version urn, syncs calibration data for the
     * default sheet's guid. The result is ignored and errors are only logged; other files do
     * nothing.
     */
    private void saveRecentFileInfo() {
        if (FileUtils.isPdfFile(currentFile)) {
            String projectId = currentFile.projectId();
            String versionUrn = currentFile.currentVersionUrn();
            if ((projectId != null) && (versionUrn != null)) {
                calibrationDataRepository.syncCalibrationData(projectId, versionUrn,
                                SheetUtils.getDefaultSheet(currentFile, currentManifest).guid())
                        .compose(AppUtils2.getIoTransformer())
                        .first()
                        .subscribe(synced -> { }, throwable -> Logger.exception(throwable, "Calibration data sync failed"));
            }
        }
    }

    /**
     * Loading the markup's sheet failed. The offline try-again result shows only when the network
     * is unavailable; otherwise the error is only logged.
     */
    private void handleMarkupSheetError(Throwable throwable) {
        Logger.exception(throwable, "Couldn't get offline data availability, assuming data not available");
        if (isViewAttached() && !connectivityMonitor.isNetworkAvailable()) {
            getMvpView().handleResult(ErrorCode.ERROR_OFFLINE_TRY_AGAIN);
        }
    }

    private void refreshViewOnStateChange(Boolean changed) {
        getMvpView().invalidateOptions();
    }

    /**
     * Queues a sync of the current file; success is logged and errors go through
     * handleUpdateError.
     */
    private void syncCallouts() {
        subscribeSyncSection(fileSyncManager.queueFileSync(currentFile), "Callouts");
    }

    private void onCalloutSheetLoaded(Boolean loaded) {
        if (!loaded && isViewAttached()) {
            getMvpView().handleResult(ErrorCode.ERROR_OFFLINE_TRY_AGAIN);
        }
    }

    /**
     * Checks for a view itself, since subscribeSettings applies no attach filter.
     */
    private void setRfiEnabled(Boolean rfiEnabled) {
        rfiToolsEnabled = rfiEnabled;
        if (isViewAttached()) {
            getMvpView().invalidateOptions();
        }
    }

    /**
     * Restarted on each attach; the earlier subscription is ended first, and detachView ends it
     * too.
     */
    private void subscribeSelectedMarkup() {
        AppUtils2.unsubscribeQuietly(norviVoSub);
        norviVoSub = viewerState.getSelectedMarkup()
                .compose(AppUtils2.getIoTransformer())
                .filter(this::isAttachedForSelection)
                .subscribe(this::handleNorviVo);
    }

    private void onCalloutSheetError(Throwable throwable) {
        Logger.exception(throwable, "Couldn't get offline data availability. assuming data not available");
        if (isViewAttached()) {
            getMvpView().handleResult(ErrorCode.ERROR_OFFLINE_TRY_AGAIN);
        }
    }

    /**
     * Looks the sheet up by guid in currentManifest, so only sheets of the loaded manifest count,
     * and a null or unknown sheet is ignored. Moving between two known sheets with a pending
     * markup change ends the current mode. Example: s1 then s2 with a pending change sets the
     * target to none; s1 then s1 does not.
     */
    private void handleSheetSelected(SheetEntity sheet) {
        SheetEntity selectedSheet;
        if (sheet != null) {
            selectedSheet = SheetUtils.findByGuid(currentManifest.sheets, sheet.guid());
        } else {
            selectedSheet = null;
        }
        if (selectedSheet != null) {
            // On a 3D sheet with online parts and properties enabled, RFI tools follow the model
            // part tree's loaded flag.
            if (settingsRepository.isPartsAndPropertiesOnlineEnabled() && viewerState.isCurrentSheet3D()) {
                subscribeSettings();
            }
            String previousGuid = selectedSheetGuid;
            if ((previousGuid != null) &&
                    !previousGuid.equals(selectedSheet.guid()) &&
                    hasPendingMarkupChange) {
                viewerState.setNavigationTarget(ViewerMode.none);
            }
            selectedSheetGuid = selectedSheet.guid();
            if (isViewAttached()) {
                getMvpView().invalidateOptions();
            }
        }
    }

    private void subscribeMarkupActions() {
        attachSubscription(actionEventBus.observeTypes(Arrays.asList(ActionType.SYNC_MARKUPS,
                        ActionType.CREATE_MARKUP, ActionType.UPDATE_MARKUP, ActionType.DELETE_MARKUP))
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::handleMarkupAction));
    }

    /**
     * Shared by every sync section. Success only logs the description; errors go to
     * handleUpdateError.
     */
    private void subscribeSyncSection(Observable<Boolean> observable, String description) {
        attachSubscription(observable
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(success -> logSuccessDetailed(description, success),
                        this::handleUpdateError));
    }

    /**
     * On a 3D sheet, deleting the selected markup hands the selection source back to INTERNAL.
     * SAVED_TO_QUEUE is emitted whatever the deleted flag.
     */
    private void handleMarkupDeleteSuccess(MarkupEntity markup, Boolean deleted) {
        if (viewerState.isCurrentSheet3D() && viewerState.getSelectedMarkupId().equals(markup.id())) {
            viewerState.setNorviVoSource(NorviVo.NorviVoSource.INTERNAL);
        }
        markupEditState.emitState(MarkupEditState.State2.SAVED_TO_QUEUE);
        Logger.debug("Delete markup success");
    }

    private static Boolean isRenderingFinished(ViewerState.LoadingState loadingState) {
        return loadingState == ViewerState.LoadingState.RENDERING_FINISHED;
    }

    private void subscribeMeasureState() {
        attachSubscription(measureStateStore.observeState()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::handleMeasureState));
    }

    /**
     * The file's BribeRia issues sync only when BribeRiaSupport allows it.
     */
    private void subscribeFieldIssues() {
        if (BribeRiaSupport.isEnabled(viewerState, settingsRepository)) {
            subscribeSyncSection(issueSyncService.syncFileIssues(IssueType.BribeRia, currentFile, false),
                    "Field Issues");
        }
        // The issue tool's create form reads the issue container's types, synced here as the issue
        // list syncs them, for a viewer opened without the list.
        subscribeSyncSection(IssueSyncService.syncAttachmentsOnStart(settingsRepository, connectivityMonitor, issueSyncService)
                .first(), "Field Issue types");
    }

    private static void logMarkupDeleteError(Throwable throwable) {
        Logger.exception(throwable, "Delete markup failed");
    }

    /**
     * Other states leave the flag and the options unchanged. RENDERING_FINISHED enables photo
     * tools through canShowPhotoTools and refreshes the options.
     */
    private void onRenderingFinished(ViewerState.LoadingState loadingState) {
        if (loadingState == ViewerState.LoadingState.RENDERING_FINISHED) {
            renderFinished = true;
            if (isViewAttached()) {
                getMvpView().invalidateOptions();
            }
        }
    }

    /**
     * Each offline=true event switches to the loading state, and staying in LOADING while
     * viewables are not synced turns into LOADING_ERROR. Example: going offline while an unsynced
     * file is still loading shows the try-again result; a synced file keeps loading.
     */
    private void subscribeLoadingState() {
        attachSubscription(connectivityMonitor.offlineStream()
                .filter(ViewerPresenter::isOfflineEvent)
                .switchMap(this::toLoadingState)
                .filter(this::isLoadingPending)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onLoadingError));
    }

    /**
     * reload false with a manifest already loaded only restarts the sheet watcher, as on a
     * reattach. Otherwise the manifest is built or fetched and reaches onManifestLoaded. The
     * offline flag is offlineStream's first value, read blocking.
     */
    private void loadManifest(Manifest manifest, FileEntity file, boolean reload) {
        if (!reload && manifest != null) {
            subscribeSheets();
        } else {
            Logger.debug("GetManifest...");
            Subscription sub;
            // Offline with a downloaded file: build the manifest from the stored sheets only
            if (connectivityMonitor.offlineStream().toBlocking().first() && file.isDownloaded()) {
                // No version check on this path: whatever sheets are stored become the manifest,
                // their urns naming the derivatives on the device.
                sub = offlineRecordRepository
                        .getLocalSheets(file)
                        .first()
                        .map(Manifest::new)
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(loadedManifest -> onManifestAvailable(file, loadedManifest),
                                error -> onLocalManifestError(file, error));
            } else {
                // Online, or offline without a download: the stored sheets are reused when they
                // match the file's latest version; otherwise the manifest is fetched.
                sub = offlineRecordRepository
                        .getSheets(file)
                        .first()
                        .switchMap(sheets -> loadSheetManifest(file, sheets))
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(manifestResult -> onSyncManifestLoaded(file, manifestResult),
                                error -> onSyncManifestError(file, error));
            }
            attachSubscription(sub);
        }
    }

    /**
     * Emits SAVED_TO_QUEUE whatever the updated value.
     */
    private void onMarkupStatusUpdated(Boolean updated) {
        markupEditState.emitState(MarkupEditState.State2.SAVED_TO_QUEUE);
        Logger.debug("Update status success");
    }

    /**
     * Stores the fetched AEC model data under its urn, clears the missing flag and reopens the
     * current file in the viewer.
     */
    private void saveAecModelData(String urn, String aecModelData) {
        offlineRecordRepository.writeFileContent(currentFile, urn, aecModelData);
        offlineRecordRepository.setAecModelDataMissing(currentFile.urn(), false);
        Logger.debug("AEC Model Data saved successfully");
        showLmvViewer(currentFile);
    }

    /**
     * Only Attachment values reach handleAttachment; the earlier subscription is ended first.
     */
    private void subscribeAttachments() {
        AppUtils2.unsubscribeQuietly(attachmentSub);
        attachSubscription(attachmentSub = attachmentSubject.getSubject()
                .ofType(Attachment.class)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::handleAttachment));
    }

    private void subscribeMarkups() {
        subscribeSyncSection(markupRepository.syncMarkups(currentFile.urn()), "Markups");
    }

    private static void logStatusUpdateError(Throwable throwable) {
        Logger.exception(throwable, "Updated status failed");
    }

    /**
     * On failure the banner watcher that syncAecModelData stopped is started again, so the banner
     * returns.
     */
    private void handleAecModelError(Throwable throwable) {
        Logger.error("Error getting aec model data");
        resubscribeFileSheet();
    }

    private void subscribeAttachmentsSelection() {
        attachSubscription(photoSelectedSubject.getSubject()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::handlePhotoAttachment));
    }

    /**
     * The RFI sync result is adapted to an rx Observable with a buffering backpressure mode before
     * the shared sync handling.
     */
    private void subscribeRfis() {
        subscribeSyncSection(ObservableUtils.toObservable(rfiDataRepository.syncRfis(currentFile, false), BackpressureMode.BUFFER),
                "RFIs");
    }

    private static Boolean isEntityPresent(FileEntity entity) {
        return entity != null;
    }

    /**
     * Ignores the sub-folder list; it only waits for it, then re-reads the current file by urn.
     */
    private Observable<FileEntity> reloadCurrentFile(List files) {
        return offlineRecordRepository.getFileByUrn(currentFile.urn());
    }

    /**
     * Options are refreshed only when the target enters or leaves DRAG_PIN_FROM_ISSUE_VIEW.
     * Example: NONE to CREATE_ISSUE maps false to false and is skipped; CREATE_ISSUE to a drag pin
     * maps false to true and refreshes.
     */
    private void subscribeDragPinMode() {
        attachSubscription(viewerState.getNavigationTarget()
                .map(ViewerPresenter::isDragPinMode)
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .filter(this::isViewAttachedForDragPin)
                .subscribe(this::refreshViewOnStateChange));
    }

    /**
     * For each distinct current project, creates the issue close action; switchMap drops the
     * action of a project that is no longer current. The earlier subscription is ended so each
     * resume keeps one.
     */
    private void syncIssuePermissions() {
        AppUtils2.unsubscribeQuietly(issuePermissionsSub);
        attachSubscription(issuePermissionsSub = projectSelector.currentProject()
                .distinctUntilChanged()
                .switchMap(this::closeActionForProject)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(ViewerPresenter::logIssuePermissionsSync, ViewerPresenter::logIssuePermissionsError));
    }

    /**
     * Non-3D sheets of files outside a project folder never need a sync. Otherwise only an rvt
     * file whose cached manifest names AEC model data not yet downloaded needs one. Example: an
     * rvt file with an AEC urn whose content is absent gives true; no cached manifest gives false.
     */
    private Boolean needsAecModelSync(FileEntity file) {
        if (!viewerState.isCurrentSheet3D() && !file.isProjectFolder()) {
            return Boolean.FALSE;
        }
        boolean isRevitFile = "rvt".equals(FileUtils.entityFileExtension(file));
        boolean needsSync = false;
        if (isRevitFile) {
            Manifest manifest = offlineRecordRepository.readCachedManifest(file);
            if (manifest != null) {
                String aecModelDataUrn = manifest.getAecModelDataUrn();
                if (aecModelDataUrn != null && !offlineRecordRepository.hasDownloadedFile(file, aecModelDataUrn)) {
                    needsSync = true;
                }
            }
        }
        return needsSync;
    }

    /**
     * Returns without touching the progress indicator when no view is attached. A null file shows
     * a generic error; otherwise canShareFile decides, and its result is tracked.
     */
    private void onFileDownloaded(File downloadedFile) {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().setProgressVisible(false);
        if (downloadedFile != null) {
            boolean opened = getMvpView().canShareFile(downloadedFile);
            viewerAnalyticsTracker.trackExternalOpen(opened);
        } else {
            ErrorHandler.showErrorOnView(this, null, ResourceIds2.errorGeneric,
                    ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
        }
    }

    /**
     * throttleFirst passes an event and drops any in the following second. Example: events at 0
     * ms, 400 ms and 1200 ms open the viewer at 0 and 1200 ms.
     */
    private void subscribeSelectedFileEvents() {
        attachSubscription(viewerState
                .getSelectedFileEvents()
                .throttleFirst(1L, TimeUnit.SECONDS)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::showLmvViewer));
    }

    /**
     * Same as syncIssuePermissions, for the project's RFI container.
     */
    private void syncRfiPermissions() {
        AppUtils2.unsubscribeQuietly(rfiPermissionsSub);
        attachSubscription(rfiPermissionsSub = projectSelector.currentProject()
                .distinctUntilChanged()
                .switchMap(this::rfiCloseActionForProject)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(ViewerPresenter::logRfiPermissionsSync, ViewerPresenter::logRfiPermissionsError));
    }

    private Boolean isViewAttachedForAec(Pair aecPair) {
        return isViewAttached();
    }

    /**
     * Hides progress, then picks the message: an HTTP 403 shows the forbidden error, anything else
     * the generic one.
     */
    private void handleFileNameError(FileEntity fileEntity, Throwable throwable) {
        Logger.exception(throwable, "Error loading file object name %s", fileEntity.fileName());
        if (isViewAttached()) {
            getMvpView().setProgressVisible(false);
        }
        if (UrlUtils.isHttpStatus(throwable, HttpURLConnection.HTTP_FORBIDDEN)) {
            ErrorHandler.showErrorOnView(this, throwable, ResourceIds2.errorForbidden,
                    ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
        } else {
            ErrorHandler.showErrorOnView(this, throwable, ResourceIds2.errorGeneric,
                    ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
        }
    }

    /**
     * Ended first so repeated sheet selections keep one subscription; detachView ends it too.
     */
    private void subscribeSettings() {
        AppUtils2.unsubscribeQuietly(rfiToolsSub);
        rfiToolsSub = modelPartTreeRepository.observeLoaded()
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::setRfiEnabled);
    }

    private void subscribeVersions() {
        subscribeSyncSection(offlineRecordRepository.syncFileVersions(currentFile), "Versions");
    }

    /**
     * Pair from resubscribeFileSheet: whether AEC model data must be synced, and the offline flag.
     */
    private void applyAecVisibility(Pair visibilityPair) {
        boolean needsSync = (Boolean) visibilityPair.first;
        boolean offline = (Boolean) visibilityPair.second;
        getMvpView().setAecModelDataVisible(needsSync, offline);
    }

    private static void logIssueUpdated(BaseIssueEntity entity) {
        Logger.debug("Issue linked document updated successfully");
    }

    /**
     * Restarted whenever a manifest is loaded or reused; the earlier sheet watcher is ended first.
     */
    private void subscribeSheets() {
        AppUtils2.unsubscribeQuietly(sheetSub);
        sheetSub = viewerState.observeSheet()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::handleSheetSelected);
    }

    /**
     * The callout fragment is hidden for every source. CLICK shows it again for this callout with
     * the current file, and OPEN acts on the callout directly.
     */
    private void handleCalloutPair(Pair calloutPair) {
        if (isViewAttached()) {
            ViewerState.SelectionSource source = (ViewerState.SelectionSource) calloutPair.first;
            CalloutWrapperEntity wrapper = (CalloutWrapperEntity) calloutPair.second;
            getMvpView().hideCalloutFragment();
            switch (source) {
                case CLICK:
                    getMvpView().showCalloutFragment(wrapper, currentFile);
                    break;
                case OPEN:
                    handleCallout(wrapper);
                    break;
                default:
                    break;
            }
        }
    }

    private static void logIssueUpdatedError(Throwable error) {
        Logger.error("Failed to update linked document");
    }

    /**
     * Waits for RENDERING_FINISHED and takes only the first match. If the stream completes without
     * one, LOADING_FINISHED is emitted instead, which onRenderingFinished ignores.
     */
    private void subscribeLoadingFinished() {
        viewerState
                .getLoadingState()
                .filter(ViewerPresenter::isRenderingFinished)
                .firstOrDefault(ViewerState.LoadingState.LOADING_FINISHED)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onRenderingFinished);
    }

    private Boolean isViewAttachedForDocument(Pair documentPair) {
        return isViewAttached();
    }

    /**
     * Local changes win; only the sync counter and status come from the remote copy. The issue's
     * target urn and the 3D flag are sent with the sheet guid and name.
     */
    private Observable<BaseIssueEntity> updateIssueForSheet(BaseIssueEntity issue,
                                                            String sheetGuid,
                                                            String sheetName,
                                                            BaseIssueEntity remoteIssue) {
        BaseIssueEntity updatedIssue = issue.toBuilder()
                .setSyncCounter(remoteIssue.syncCounter())
                .setSyncStatus(remoteIssue.syncStatus())
                .build();
        return issueSyncService.updateIssueWithRequest(updatedIssue, issue.attrs().targetUrn(),
                viewerState.isCurrentSheet3D(), sheetGuid, sheetName);
    }

    /**
     * A change in either the navigation target or the selected photo re-runs handlePhotoPinState
     * with both latest values; equal pairs are skipped.
     */
    private void subscribePhotoPinState() {
        AppUtils2.unsubscribeQuietly(markupPairSub);
        markupPairSub = Observable.combineLatest(viewerState.getNavigationTarget(), photoSelectedSubject.getSubject(), Pair::new)
                .compose(AppUtils2.getIoMainTransformer())
                .distinctUntilChanged()
                .subscribe(this::handlePhotoPinState);
    }

    /**
     * CHANGE_DOCUMENT_REQUIRED carries a sheet guid as the target's name. Each neighbour with a
     * loaded manifest is checked by its default sheet's guid, and previous is checked last, so it
     * wins if both match. Example: next default s5, previous default s3, guid s3 opens the
     * previous document; a guid matching neither changes nothing.
     */
    private void handleDocumentChange(Pair documentPair) {
        DocumentNavigationPresenter.NavigationState action =
                (DocumentNavigationPresenter.NavigationState) documentPair.first;
        switch (action) {
            case PREV_NEXT_DOCUMENTS_REQUEST:
                subscribeAdjacentFiles();
                break;
            case CHANGE_DOCUMENT_REQUIRED: {
                DocumentNavigationPresenter.SheetTarget target =
                        (DocumentNavigationPresenter.SheetTarget) documentPair.second;
                if (target != null) {
                    String targetSheetGuid = target.getName();
                    if (targetSheetGuid != null) {
                        FileEntity targetFile = null;
                        Manifest targetManifest = null;
                        SheetEntity targetSheet = null;
                        if ((nextFile != null) && (nextManifest != null)) {
                            SheetEntity nextSheet = SheetUtils.getDefaultSheet(nextFile, nextManifest);
                            if ((nextSheet != null) && (nextSheet.guid().equals(targetSheetGuid))) {
                                targetSheet = nextSheet;
                                targetFile = nextFile;
                                targetManifest = nextManifest;
                            }
                        }
                        if ((previousFile != null) && (previousManifest != null)) {
                            SheetEntity previousSheet = SheetUtils.getDefaultSheet(previousFile, previousManifest);
                            if ((previousSheet != null) && (previousSheet.guid().equals(targetSheetGuid))) {
                                targetSheet = previousSheet;
                                targetFile = previousFile;
                                targetManifest = previousManifest;
                            }
                        }
                        if (targetSheet != null) {
                            openDocumentInSheet(targetFile, targetSheet, targetManifest);
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Records the current time as the file's view time for the selected project. It returns true
     * so the chain reaches logSuccess.
     */
    private Boolean saveFileViewTime(FileEntity file, String projectId) {
        FileAdditionalInfoEntity fileAdditionalInfoEntity =
                FileAdditionalInfoEntity.builder()
                        .setFileUrn(file.urn())
                        .setViewTime(System.currentTimeMillis())
                        .setProjectId(projectId)
                        .build();
        folderSyncManager.saveFileInfo(fileAdditionalInfoEntity);
        return Boolean.TRUE;
    }

    /**
     * NOTIFY_MESSAGE picks the toast: hidden-by-filter when the saved markup fails the current
     * markup filters, otherwise the new or existing saved message. It then sets FINISHED, which
     * comes back through the status stream. FINISHED clears the target, sets PENDING and hands
     * selection back to INTERNAL.
     */
    private void handleMarkupSave(Pair savePair) {
        MarkupSaveState.SaveStatus status = (MarkupSaveState.SaveStatus) savePair.first;
        List filters = (List) savePair.second;
        if (isViewAttached()) {
            switch (status) {
                case NOTIFY_MESSAGE: {
                    List<FilterState> matchingMarkups = filterDataProvider.applyFilters(
                            Collections.singletonList(markupSaveState.getMarkupEntity()), filters);
                    int savedMessage = MarkupEntity.isNewMarkup(markupSaveState.getMarkupEntity().id())
                            ? ResourceIds2.markupSavedNewMessage : ResourceIds2.markupSavedMessage;
                    int message = AppUtils2.isEmptyCollection(matchingMarkups)
                            ? ResourceIds2.markupHiddenByFilterMessage : savedMessage;
                    getMvpView().showToast(message);
                    markupSaveState.setStatus(MarkupSaveState.SaveStatus.FINISHED);
                    break;
                }
                case FINISHED:
                    getMvpView().hideMarkupFragment();
                    // The markup screen's toolbar was the action bar: the viewer's toolbar and its
                    // tool menu take over again.
                    getMvpView().showToolbar();
                    viewerState.setNavigationTarget(ViewerMode.none);
                    markupSaveState.setStatus(MarkupSaveState.SaveStatus.PENDING);
                    viewerState.setNorviVoSource(NorviVo.NorviVoSource.INTERNAL);
                    break;
                default:
                    break;
            }
        }
    }

    private static void logSuccess(Boolean success) {
        Logger.debug("success");
    }

    /**
     * With swipe-to-change enabled, the stored neighbour and its manifest open in place; otherwise
     * the file in the pair opens through showLmvViewer.
     */
    private void handleNavigation(Pair navigationPair) {
        if (navigationPair != null) {
            DocumentNavigationPresenter.NavigationDirection direction =
                    (DocumentNavigationPresenter.NavigationDirection) navigationPair.first;
            FileEntity file = (FileEntity) navigationPair.second;
            switch (direction) {
                case NEXT:
                    if (settingsRepository.isSwipeToChangeDocumentEnabled()) {
                        FileEntity next = nextFile;
                        openDocumentInSheet(next, SheetUtils.getDefaultSheet(next, nextManifest), nextManifest);
                        break;
                    }
                    showLmvViewer(file);
                    break;
                case PREVIOUS:
                    if (settingsRepository.isSwipeToChangeDocumentEnabled()) {
                        FileEntity previous = previousFile;
                        openDocumentInSheet(previous, SheetUtils.getDefaultSheet(previous, previousManifest),
                                previousManifest);
                        break;
                    }
                    showLmvViewer(file);
                    break;
                default:
                    break;
            }
        }
    }

    private static void logFailure(Throwable error) {
        Logger.exception(error, "failure");
    }

    private static Pair<ViewerState.PanelState, ViewerMode> pairOf(ViewerState.PanelState state,
                                                                      ViewerMode selectionMode) {
        return new Pair<>(state, selectionMode);
    }

    /**
     * Example: online with three recent files sets the flag true; offline, or with an empty list,
     * it is false.
     */
    private void onRecentFilesLoaded(Pair recentPair) {
        List recentFiles = (List) recentPair.first;
        galteNorUpdated = !(Boolean) recentPair.second && recentFiles.size() > 0;
        if (isViewAttached()) {
            getMvpView().invalidateOptions();
        }
    }

    private Observable<Pair<ViewerState.PanelState, ViewerMode>> zipWithPanelState(
            ViewerState.PanelState state) {
        return viewerState
                .getNavigationTarget()
                .first()
                .map(mode -> pairOf(state, mode));
    }

    private static void logRecentFilesError(Throwable error) {
        Logger.exception(error, "Failed to get recently viewed files");
    }

    private Boolean isViewAttachedForPanel(Pair panelPair) {
        return isViewAttached();
    }

    private static void logSuccessDetailed(String description, Boolean response) {
        Logger.debug("Sync dispatched, type = %s", description);
    }

    private void onPanelStateChanged(Pair<ViewerState.PanelState, ViewerMode> pair) {
        handleViewerPanelState(pair, false);
    }

    /**
     * Errors accepted by AppUtils2.isUnknownHostError, and SSL errors, stay silent; any other
     * error shows the generic message.
     */
    private void handleUpdateError(Throwable error) {
        if (!AppUtils2.isUnknownHostError(error) && !(error instanceof SSLException)) {
            ErrorHandler.showErrorOnView(this, error, ResourceIds2.errorGeneric,
                    ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
        }
    }

    /**
     * Ignores the transitioning value; the event passes only on a 3D sheet.
     */
    private Boolean isAutoFitVisible(Boolean visible) {
        return viewerState.isCurrentSheet3D();
    }

    private static Manifest extractManifest(ManifestSyncResult result) {
        return result.manifest;
    }

    /**
     * Compares by reference against the shared constants, so a distinct ViewerMode instance
     * counts as not editing.
     */
    private static Boolean isNotEditMarkupMode(ViewerMode selectionMode) {
        return selectionMode != ViewerMode.createMarkup && selectionMode != ViewerMode.editMarkup;
    }

    /**
     * Stored sheets are reused only when the first one records the file's latest version. With no
     * sheets, or an older version, the manifest is fetched and synced. Example: file at version 4
     * with its first sheet at 4 reuses the sheets; at 3 it fetches.
     */
    private Observable<Manifest> loadSheetManifest(FileEntity fileEntity, List sheets) {
        if (sheets.size() > 0 &&
                fileEntity.latestVersion().equals(((SheetEntity) sheets.get(0)).fileLatestVersion())) {
            return Observable.just(new Manifest(sheets));
        }
        return offlineRecordRepository.fetchAndSyncManifest(fileEntity).map(ViewerPresenter::extractManifest);
    }

    /**
     * Ignores the mode; it only maps the filtered target back to the visible flag.
     */
    private static Boolean infoPanelFlag(Boolean visible, ViewerMode selectionMode) {
        return visible;
    }

    private void onSyncManifestLoaded(FileEntity file, Manifest manifest) {
        onManifestLoaded(file, manifest);
    }

    /**
     * Reads the target once per event. createMarkup or editMarkup drop the event; anything else
     * passes the visible flag on.
     */
    private Observable<Boolean> observeInfoPanelMode(Boolean visible) {
        return viewerState.getNavigationTarget()
                .first()
                .filter(ViewerPresenter::isNotEditMarkupMode)
                .map(mode -> infoPanelFlag(visible, mode));
    }

    private void onSyncManifestError(FileEntity fileEntity, Throwable error) {
        handleManifestSyncError(fileEntity, error);
    }

    private Boolean isViewAttachedForInfoPanel(Boolean visible) {
        return isViewAttached();
    }

    private void onManifestAvailable(FileEntity file, Manifest manifest) {
        onManifestLoaded(file, manifest);
    }

    /**
     * Resume re-syncs the markup save status and restarts both permission syncs.
     */
    public void onViewerResumed() {
        markupSaveState.syncStatus();
        syncIssuePermissions();
        syncRfiPermissions();
    }

    /**
     * handlePhotoPinState reacts to a CREATE_MARKUP mode by opening the markup screen and hiding
     * the info panel.
     */
    public void onMarkupToolSelected() {
        viewerAnalyticsTracker.trackMarkupToolSelected();
        viewerState.setNavigationTarget(ViewerMode.createMarkup);
    }

    /**
     * The tool places a field issue's pin first; once it is placed, CREATE_ISSUE opens the create
     * screen, which reads the issue type set here.
     */
    public void onIssueToolSelected() {
        viewerAnalyticsTracker.trackIssueToolSelected();
        itemRepository.emitIssueType(IssueType.BribeRia);
        viewerState.setNavigationTarget(ViewerMode.selectPushpinLocation);
    }

    /**
     * currentFile is read at once, so setCurrentFile must have run. Loading state is set to
     * LOADING before subscribeLoadingFinished and subscribeLoadingState start.
     */
    @Override
    public void attachView(ViewerView view) {
        super.attachView(view);
        attachedSubject.emit(Boolean.TRUE);
        Logger.debug("attachView, registering to events");
        isNormalFolder = currentFile.getParentFolderType() == FolderType.Normal;
        // Set only here, so a later change of the issue creation store does not affect the tools
        // until the next attach. It must come before canShowEmbeddedViewer, which reads it.
        viewerEnabled = !issueCreationStore.isEnabledState();
        renderFinished = false;
        markupPermissionChecker.loadCurrentUser();
        // reload false: the first attach fetches because no manifest exists yet, and later
        // attaches reuse currentManifest.
        loadManifest(currentManifest, currentFile, false);
        subscribeVersions();
        syncCallouts();
        if (canShowEmbeddedViewer()) {
            subscribeRfis();
        }
        // Field issue syncs run only when AppUtils.shouldUseNonEmeaFlow returns true.
        if (AppUtils.shouldUseNonEmeaFlow(settingsRepository, geoRegionProvider)) {
            subscribeFieldIssues();
        }
        subscribeMarkupActions();
        subscribeIssueUpdates();
        subscribeMarkups();
        subscribePhotoPinState();
        subscribeSelectedMarkup();
        subscribeMarkupFilters();
        subscribeIssuePushpinEvents();
        subscribeRfiPushpinEvents();
        viewerState.setLoadingState(ViewerState.LoadingState.LOADING);
        // The toolbar and its tool menu show from the start.
        getMvpView().showToolbar();
        showUnsupportedBanner();
        subscribeLoadingFinished();
        subscribeSelectionSources();
        subscribeSelectionFilters();
        subscribeFilterFlags();
        subscribeCalloutSelection();
        subscribeNavigationState();
        subscribeSelectedFileEvents();
        showFileViewerIfSupported();
        subscribeSelectedMarkupRecent();
        subscribeLoadingState();
        subscribeAttachmentsSelection();
        subscribeAttachments();
        subscribeFilterModel();
        subscribeDefaultFilters();
        subscribeMeasureState();
        subscribeFileVersions();
        subscribeMarkupEditEvents();
        subscribeFlowState();
        subscribeTransitioning();
        subscribeAutoFit();
        subscribeDocumentNavigation();
        subscribeDragPinMode();
        rfiFormViewModel.resetForm();
    }

    /**
     * Looks up the current file's folder, fetches its sub-folders, re-reads the current file by
     * urn and opens it. Only the first result is used.
     */
    public void loadFolderDocuments() {
        folderSyncManager.getFolderByUrn(currentFile.folderUrn())
                .first()
                .switchMap(folderSyncManager::fetchSubFolders)
                .switchMap(this::reloadCurrentFile)
                .first()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::showLmvViewer);
    }

    public void onFilterReset() {
        viewerState.updateFilter(new FilterItem(FilterItem.Type.Markup, true));
    }

    /**
     * FINISHED goes through the pushpin edit state, where handleIssuePushpinAction ends the mode.
     */
    public void onPinSelectionFinished() {
        itemRepository.setEditState(BaseIssuePresenter.EditState.FINISHED);
    }

    public void onViewerClosed() {
        if (isViewAttached()) {
            getMvpView().closeScreen();
        }
    }

    public void clearSelectionState() {
        viewerState.setNavigationTarget(ViewerMode.none);
    }

    /**
     * Only the first call after construction, or after clearCurrentDocuments, resets viewerState
     * with the file. It clears document navigation first when reset is true. Later calls ignore
     * file and storageType. In every case currentFile is re-read from viewerState.
     */
    public void setCurrentFile(FileEntity file, StorageType storageType, boolean reset) {
        if (currentFile == null) {
            if (reset) {
                documentNavigationPresenter.clear();
            }
            viewerState.resetWithFile(file, storageType);
            // Files in Drawing or Plan folders record a view time for the selected project.
            if (file.getParentFolderType() == FolderType.Drawing || file.getParentFolderType() == FolderType.Plan) {
                attachSubscription(projectSelector.selectedProjectId()
                        .first()
                        .map(projectId -> saveFileViewTime(file, projectId))
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(ViewerPresenter::logSuccess, ViewerPresenter::logFailure));
            }
        }
        currentFile = viewerState.getFile();
    }

    public void setHasPendingMarkupChange(boolean hasPendingChange) {
        this.hasPendingMarkupChange = hasPendingChange;
    }

    public boolean hasGalteNorUpdate() {
        return galteNorUpdated;
    }

    /**
     * Reads the navigation target blocking. It is true only while the issue creation store is
     * enabled and the target mode is DRAG_PIN_FROM_ISSUE_VIEW.
     */
    public boolean isDraggingIssuePin() {
        return issueCreationStore.isEnabledState()
                && viewerState.getNavigationTarget().toBlocking().first().getMode2()
                == ViewerMode.Mode.DRAG_PIN_FROM_ISSUE_VIEW;
    }

    public boolean canShowMarkupTools() {
        return viewerEnabled && settingsRepository.isCreateMarkupEnabled();
    }

    public boolean hasRecentlyViewedFiles() {
        return settingsRepository.isRecentlyViewedEnabled();
    }

    public boolean canShowIssueTools() {
        return viewerEnabled && issueToolsEnabled;
    }

    public boolean isViewerOpen() {
        return viewerEnabled;
    }

    public boolean isFilterActive() {
        return !viewerState.isClosed();
    }

    public boolean canShowRfiTools() {
        return viewerEnabled && rfiToolsEnabled;
    }

    public boolean isLmvFile(FileEntity file) {
        return offlineRecordRepository.getViewerType(file) == OfflineRecordRepository.ViewerType.LMV;
    }

    /**
     * Photo tools need a non-Normal folder and finished rendering, so they stay hidden until
     * RENDERING_FINISHED arrives.
     */
    public boolean canShowPhotoTools() {
        return viewerEnabled && !isNormalFolder && renderFinished;
    }

    /**
     * Besides viewerEnabled it depends on RfiAvailability. attachView uses it to decide whether
     * RFIs are synced.
     */
    public boolean canShowEmbeddedViewer() {
        return viewerEnabled && RfiAvailability.isEnabled(mainPageItemsProvider, settingsRepository);
    }

    public boolean canShowSheetTools() {
        return viewerEnabled && isNormalFolder;
    }

    /**
     * The issue tools show while the project allows field issues.
     */
    public void subscribeAutoFit() {
        AppUtils2.unsubscribeQuietly(autoFitSub);
        autoFitSub = projectSelector.bribeRiaEnabled()
                .compose(AppUtils2.getIoMainTransformer())
                .filter(this::isViewAttachedForIssues)
                .subscribe(this::setIssueEnabled);
    }

    /**
     * Ends the eight subscriptions kept only in fields; every other subscription was passed to
     * attachSubscription.
     */
    @Override
    public void detachView() {
        AppUtils2.unsubscribeAllVarargs(norviVoSub, sheetSub, navigationSub, markupPairSub, flowSub,
                autoFitSub, fileSheetSub, rfiToolsSub);
        super.detachView();
    }

    /**
     * Stops the banner watcher and hides the banner while the AEC model data is fetched. Success
     * saves the data and reopens the file; failure restarts the watcher. Nothing happens without a
     * cached manifest or an AEC urn.
     */
    public void syncAecModelData() {
        Manifest manifest = offlineRecordRepository.readCachedManifest(currentFile);
        if (manifest != null) {
            String aecModelDataUrn = manifest.getAecModelDataUrn();
            if (aecModelDataUrn != null) {
                AppUtils2.unsubscribeQuietly(fileSheetSub);
                getMvpView().setAecModelDataVisible(false, false);
                offlineRecordRepository.fetchDerivativeManifest(aecModelDataUrn)
                        .first()
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(aecModelData -> saveAecModelData(aecModelDataUrn, aecModelData),
                                this::handleAecModelError);
            }
        }
    }

    /**
     * handleMeasureState ignores CALIBRATION_IN_PROGRESS, so this only changes the measure store's
     * state.
     */
    public void startCalibration() {
        measureStateStore.setState(MeasureStateStore.Phase.CALIBRATION_IN_PROGRESS);
    }

    /**
     * Hides the older-version bar at once, and keeps it hidden for later version updates until
     * subscribeFileVersions runs again.
     */
    public void onSheetChangeRequested() {
        sheetChangeRequested = true;
        if (isViewAttached()) {
            getMvpView().setOlderVersionBarVisible(false, false);
        }
    }

    /**
     * Works only with a view attached; with none, the pin is not saved and the screen stays open.
     */
    public void saveIssuePinAndClose() {
        Logger.debug("Save pin from issue view selection and close the viewer");
        if (isViewAttached()) {
            savePinFromIssueView();
            getMvpView().closeScreen();
        }
    }

    /**
     * Hands the selection source back to INTERNAL, only while a view is attached.
     */
    public void cancelSelection() {
        if (isViewAttached()) {
            viewerState.setNorviVoSource(NorviVo.NorviVoSource.INTERNAL);
        }
    }

    public void onRfiPinSelected() {
        viewerAnalyticsTracker.trackRfiPinSelected();
        viewerState.setNavigationTarget(ViewerMode.selectRfiPushpinLocation);
    }

    public void showMarkupsLoading() {
        getMvpView().openMarkups();
        // The markups list mode opens the sidebar drawer the list is in.
        viewerState.setNavigationTarget(ViewerMode.markupsList);
    }

    public void onMarkupPinSelected() {
        viewerAnalyticsTracker.trackMarkupPinSelected();
        viewerState.setNavigationTarget(ViewerMode.createMarkup);
    }

    /**
     * Same as onIssueToolSelected apart from the analytics event.
     */
    public void onIssuePinSelected() {
        viewerAnalyticsTracker.trackIssuePinSelected();
        itemRepository.emitIssueType(IssueType.BribeRia);
        viewerState.setNavigationTarget(ViewerMode.selectPushpinLocation);
    }

    /**
     * Uses the same pin placement mode as issues but emits no issue type.
     */
    public void onPhotoPinSelected() {
        viewerAnalyticsTracker.trackPhotoPinSelected();
        viewerState.setNavigationTarget(ViewerMode.selectPushpinLocation);
    }

    public void onOfflineStateRequested() {
        markupSaveState.resetStatus();
    }

    public void showDimensionsPanel() {
        viewerAnalyticsTracker.trackRecentFilesOpened();
        getMvpView().showDialogFragment(15);
    }
}
