/*
 * Drives the viewer's sheet and document navigation controls by combining reactive streams from
 * the viewer, markup, issue, measurement, RFI and sheet stores, and pushing enable flags, counters
 * and translations to a SheetNavigationView. attachView captures the current file and then opens
 * every subscription; handlers are delivered through AppUtils2's IO/main transformer or
 * MainScheduler, and most skip work once the view is detached. Click handlers write back into the
 * same stores (selection mode, section mode, issue type) or publish document changes, and the
 * resulting emissions flow back into the subscriptions. Several streams bind to the file that is
 * current when they subscribe, so a document change in progress re-subscribes the sheet list,
 * navigation and folder streams. Fields hold the sheet list, the adjacent files and the cached
 * layout sizes, and both the subscription handlers and the navigation methods use them.
 */
package app.velvirio;

import app.di7.ViewerAnalyticsTracker;
import app.assignee.AppContextProvider;
import app.data.repository.MainPageItemsProvider;
import R.BasePresenter;
import app.prefs.SettingsRepository;
import app.res.DrawableResources;
import app.scheduler.MainScheduler;
import app.sheets.SheetLoader;
import app.state.IssueCreationStore;
import app.state.ViewerMode;
import app.state.ViewerState;
import app.sync.BaseIssuePresenter;
import app.sync.BaseIssuePresenter.EditState;
import app.sync.DocumentNavigationPresenter;
import app.sync.OfflineRecordRepository;
import app.sync.ItemRepository;
import app.sync.MarkupSaveState;
import app.sync.MarkupSaveState.SaveStatus;
import app.sync.ProjectSelector;
import app.sync.RfiFormViewModel;

import app.util.AppUtils2;
import app.util.PermissionChecks;
import app.util.Tuple10;
import app.util.ViewerSettings;

import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.ui.viewer.measure.MeasureStateStore;
import com.evrinex.bim.docs.ui.viewer.measure.MeasureStateStore.Phase;
import com.evrinex.rfi.model.CreateRfiSource;

import logging.Logger;

import app.storage.StorageType;

import rfi.RfiFlowState;

import rx.Observable;
import rx.Subscription;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SheetNavigationPresenter extends BasePresenter<SheetNavigationView> {

    /**
     * Supplies the Android context that updateNavigationTranslation passes to
     * AppUtils2.isLargeTablet.
     */
    @NonNull
    private final AppContextProvider sessionInfo;

    /**
     * Central viewer store: the source of most observed streams (loading, panel translation,
     * section mode, readiness) and the target of mode, tool, panel and close commands.
     */
    @NonNull
    private final ViewerState sheetManager;

    /**
     * Read by the edit-permission check and by the measurement flag in applyCombinedState.
     */
    @NonNull
    private final SettingsRepository viewerSettings;

    /**
     * Markup save status, observed by four subscriptions and advanced from PENDING to READY in
     * applyCombinedState.
     */
    @NonNull
    private final MarkupSaveState loadingState;

    /**
     * Issue edit state, observed and advanced from PENDING to READY like the save status; it also
     * receives the issue type before a pushpin selection mode starts.
     */
    @NonNull
    private final ItemRepository issueManager;

    /**
     * Supplies the BribeRia and RFI-creation flags, each passed through distinctUntilChanged so
     * repeated equal values do not re-run applyCombinedState.
     */
    @NonNull
    private final ProjectSelector toolState;

    /**
     * Measurement phase; every readiness check in this class requires READY.
     */
    @NonNull
    private final MeasureStateStore measureManager;

    /**
     * Supplies the adjacent documents, the document-change state and the storage type, and
     * receives next/previous document requests and state resets.
     */
    @NonNull
    private final DocumentNavigationPresenter sheetNavigator;

    /**
     * Analytics sink; each tracking call is made before the action it records.
     */
    @NonNull
    private final ViewerAnalyticsTracker toolbarRouter;

    /**
     * Builds the load observable for a target sheet in loadSheetDelayed.
     */
    @NonNull
    private final SheetLoader sheetSelector;

    /**
     * RFI flow state: observeFlow feeds the combined and navigation streams, observeFlowChanges
     * feeds the folder stream, and setFlow advances PENDING to READY.
     */
    @NonNull
    private final RfiFormViewModel fileState;

    /**
     * Lists the sheets of a file; callers pass the file current at subscription time.
     */
    @NonNull
    private final OfflineRecordRepository folderProvider;

    /**
     * When its isEnabledState is true, applyNavigationState keeps markup disabled.
     */
    @NonNull
    private final IssueCreationStore permissions;

    /**
     * Source of the project-management flag, the last entry of the combined state.
     */
    @NonNull
    private MainPageItemsProvider preferences;

    /**
     * Adjacent documents from the latest navigation state; null before the first emission or when
     * there is no such document, and sent as-is by the next/previous document clicks.
     */
    @Nullable
    private FileEntity nextFile;

    @Nullable
    private FileEntity previousFile;

    /**
     * File current at attachView; decides the project-folder flag in subscribeFolderState,
     * including on later re-subscriptions, because nothing else reassigns it.
     */
    @Nullable
    private FileEntity currentFolder;

    /**
     * Latest sheet list of the current file, written by onSheetSelected and applyNextPrevEnabled
     * and read by goToNextSheet and goToPreviousSheet.
     */
    @Nullable
    private List<SheetEntity> sheets;

    /**
     * Subscription handles are kept so each subscribe method can cancel its earlier subscription
     * before replacing it.
     */
    @Nullable
    private Subscription toolbarVisibilitySubscription;

    @Nullable
    private Subscription translationSubscription;

    @Nullable
    private Subscription visibilitySubscription;

    /**
     * Pending sheet load; replaced and cancelled on each loadSheetDelayed call.
     */
    @Nullable
    private Subscription sheetChangeSubscription;

    @Nullable
    private Subscription stateSubscription;

    @Nullable
    private Subscription folderSubscription;

    @Nullable
    private Subscription sheetListSubscription;

    @Nullable
    private Subscription documentSubscription;

    @Nullable
    private Subscription toolbarSubscription;

    /**
     * True while the sheet navigation is moved aside for the 3D widget;
     * updateNavigationTranslation uses it so the shift is applied or undone only once.
     */
    private boolean navigationShifted;

    /**
     * Layout measurements cached by onReadyToShow; they stay 0 until then and feed
     * updateNavigationTranslation through applyLayoutUpdate.
     */
    private float velviRioX;

    /**
     * Measured only while still 0, so the first nonzero width is kept.
     */
    private int homeButtonWidth;

    private int velviRioWidth;

    private int documentMargin;

    public SheetNavigationPresenter(@NonNull AppContextProvider sessionInfo,
                                    @NonNull ViewerState sheetManager,
                                    @NonNull SettingsRepository viewerSettings,
                                    @NonNull MarkupSaveState loadingState,
                                    @NonNull ItemRepository issueManager,
                                    @NonNull DocumentNavigationPresenter sheetNavigator,
                                    @NonNull ProjectSelector toolState,
                                    @NonNull ViewerAnalyticsTracker toolbarRouter,
                                    @NonNull MeasureStateStore measureManager,
                                    @NonNull SheetLoader sheetSelector,
                                    @NonNull OfflineRecordRepository folderProvider,
                                    @NonNull RfiFormViewModel fileState,
                                    @NonNull IssueCreationStore permissions,
                                    @NonNull MainPageItemsProvider preferences) {
        this.sessionInfo = sessionInfo;
        this.sheetManager = sheetManager;
        this.viewerSettings = viewerSettings;
        this.loadingState = loadingState;
        this.issueManager = issueManager;
        this.sheetNavigator = sheetNavigator;
        this.toolState = toolState;
        this.toolbarRouter = toolbarRouter;
        this.measureManager = measureManager;
        this.sheetSelector = sheetSelector;
        this.folderProvider = folderProvider;
        this.fileState = fileState;
        this.permissions = permissions;
        this.preferences = preferences;
    }

    @Override
    public void attachView(SheetNavigationView mvpView) {
        super.attachView(mvpView);

        // Assigned before any subscription because subscribeFolderState reads it to build its
        // project-folder flag.
        currentFolder = sheetManager.getCurrentFile();

        subscribeCombinedSheetState();
        subscribeNavigationState();
        subscribeFolderState();
        subscribeNavigationTranslation();
        subscribeNavigationVisibility();
        subscribeDocumentState();
        subscribeToolbarState();
        subscribeVisibility();
        subscribeSheetList();
        subscribeSheetChanges();
    }

    public void onMarkupClicked() {
        sheetManager.setSelectionMode(ViewerMode.createMarkup);
    }

    public void onCalibrateClicked() {
        sheetManager.setSelectionMode(ViewerMode.measurement);
    }

    /**
     * The issue type is emitted before the selection mode switches to pushpin placement, the same
     * order onBribeRiaClicked uses.
     */
    public void onRfiClicked() {
        issueManager.emitIssueType(IssueType.RFI_V2);
        sheetManager.setSelectionMode(ViewerMode.selectRfiPushpinLocation);
        toolbarRouter.trackCreateRfi(CreateRfiSource.DOCUMENT);
    }

    /**
     * Informs the store first, then, only with an attached view, sets the minimap and caches the
     * layout sizes that later translation updates rely on.
     */
    public void onReadyToShow() {
        sheetManager.onViewReady();
        if (isViewAttached()) {
            getMvpView().setMinimapResource(DrawableResources.minimap);
            // Measured once; later calls keep the first nonzero width.
            if(homeButtonWidth == 0) {
                homeButtonWidth = getMvpView().getHomeButtonLayoutWidth();
            }
            velviRioX = getMvpView().getSheetNavigationXPosition();
            velviRioWidth = getMvpView().getSheetNavigationWidth();
            documentMargin = getMvpView().getDocumentNavigationMargin();
        }
    }

    public void onDismissClicked() {
        sheetManager.dismissTool();
    }

    public void onCloseClicked() {
        toolbarRouter.trackCloseClicked();
        sheetManager.close();
    }

    public void onBribeRiaClicked() {
        issueManager.emitIssueType(IssueType.BribeRia);
        sheetManager.setSelectionMode(ViewerMode.selectPushpinLocation);
    }

    public void onNavigationClosed() {
        toolbarRouter.trackNavigationClosed();
        sheetManager.closeNavigation();
    }

    public void onToolCleared() {
        sheetManager.clearTool();
    }

    /**
     * nextFile may be null when there is no next document or no navigation state has arrived yet;
     * the pair is published anyway.
     */
    public void onNextSheetClicked() {
        toolbarRouter.trackDocumentChanged();
        sheetNavigator.publishDocument(new Pair<>(DocumentNavigationPresenter.NavigationDirection.NEXT, nextFile));
    }

    public void onPreviousSheetClicked() {
        toolbarRouter.trackDocumentChanged();
        sheetNavigator.publishDocument(new Pair<>(DocumentNavigationPresenter.NavigationDirection.PREVIOUS, previousFile));
    }

    public void onBoxModeClicked() {
        sheetManager.setSectionMode(ViewerState.SectionMode.BOX);
    }

    public void onXModeClicked() {
        sheetManager.setSectionMode(ViewerState.SectionMode.X);
    }

    public void onYModeClicked() {
        sheetManager.setSectionMode(ViewerState.SectionMode.Y);
    }

    public void onZModeClicked() {
        sheetManager.setSectionMode(ViewerState.SectionMode.Z);
    }

    /**
     * Moves one sheet forward in the cached list; nothing happens while the list or the current
     * sheet is null.
     */
    public void goToNextSheet() {
        toolbarRouter.trackSheetChanged();

        final SheetEntity sheet = sheetManager.getCurrentSheet();
        if (sheets != null && sheet != null) {
            final int index = sheets.indexOf(sheet);
            // With 3 sheets and the current one at index 1, sheet 2 is loaded; at index 2 (the
            // last) the condition fails and nothing loads or resets.
            if (index < sheets.size() - 1) {
                loadSheetDelayed(sheets.get(index + 1));
                // The navigator state is reset only when a load was started.
                sheetNavigator.resetState();
            }
        }
    }

    public void goToPreviousSheet() {
        toolbarRouter.trackSheetChanged();

        final SheetEntity sheet = sheetManager.getCurrentSheet();
        if (sheets != null && sheet != null) {
            final int index = sheets.indexOf(sheet);
            // At index 0 there is no earlier sheet, so nothing loads or resets.
            if (index > 0) {
                loadSheetDelayed(sheets.get(index - 1));
                sheetNavigator.resetState();
            }
        }
    }

    /**
     * Subscribe navigation visibility state
     */
    public void subscribeNavigationVisibility() {
        // Public and callable again, so the previous subscription is cancelled first to avoid
        // duplicate handlers.
        AppUtils2.unsubscribeQuietly(visibilitySubscription);
        // The tuple holds translation first, panel state second and loading third;
        // applySheetOpenClosed uses only the first two, while loading still triggers a re-run.
        visibilitySubscription =
                rx.Observable.combineLatest(sheetManager.observeSheetPanelTranslation(),
                        sheetManager.observeSheetPanelState(),
                        sheetManager.observeLoading(),
                        Tuple10::new)
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::applySheetOpenClosed);
        attachSubscription(visibilitySubscription);
    }

    /**
     * Subscribes to the busy indicator and document navigation state
     */
    private void subscribeVisibility() {
        AppUtils2.unsubscribeQuietly(toolbarVisibilitySubscription);
        // Tuple order is document mode, loading, document-navigation enabled, matching the casts
        // in applyToolbarVisibility.
        toolbarVisibilitySubscription = rx.Observable.combineLatest(sheetManager.observeDocumentMode(),
                        sheetManager.observeLoading(),
                        sheetManager.observeDocumentNavigationEnabled(),
                        Tuple10::new)
                        .compose(AppUtils2.getIoMainTransformer())
                        .filter(this::filterIfAttachedState)
                        .subscribe(this::applyToolbarVisibility);

        attachSubscription(toolbarVisibilitySubscription);
    }

    /**
     * Subscribe to panel translation state
     */
    public void subscribeNavigationTranslation() {
        AppUtils2.unsubscribeQuietly(translationSubscription);
        // The current sheet supplies the 3D flag and the viewer layout value is never read; its
        // emissions only force a new translation pass.
        translationSubscription =
                rx.Observable.combineLatest(sheetManager.observeNavigationTranslation(),
                        sheetManager.observeCurrentSheet(),
                        sheetManager.observeViewerLayout(),
                        Tuple10::new)
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::applyLayoutUpdate);
        attachSubscription(translationSubscription);
    }

    /**
     * Subscribes to the loading state
     */
    private void subscribeDocumentState() {
        AppUtils2.unsubscribeQuietly(documentSubscription);
        // One loading value drives both the loading indicator and the store's panel-open flag in
        // applyBooleanState.
        documentSubscription =
                sheetManager.observeLoading()
                        .compose(AppUtils2.getIoMainTransformer())
                        .filter(this::filterIfAttachedBool)
                        .subscribe(this::applyBooleanState);
        attachSubscription(documentSubscription);
    }

    /**
     * Subscribes to the section mode buttons and sheet navigation state
     */
    private void subscribeToolbarState() {
        AppUtils2.unsubscribeQuietly(toolbarSubscription);

        // SheetStateCombiner6 packs the six streams into a Tuple10 that applyToolButtons reads as
        // first through sixth.
        toolbarSubscription =
                rx.Observable.combineLatest(sheetManager.observeNavigationAllowed(),
                        sheetManager.observeToolBlocked(),
                        sheetManager.observeViewerReady(),
                        sheetManager.observeGeometryReady(),
                        sheetManager.observeSectionMode(),
                        loadingState.observeSaveStatus(),
                        new SheetStateCombiner6())
                        .compose(AppUtils2.getIoMainTransformer())
                        .filter(this::filterIfAttachedSheets)
                        .subscribe(this::applyToolButtons);
        attachSubscription(toolbarSubscription);
    }

    /**
     * Subscribes to the current sheet and the sheet list
     */
    private void subscribeSheetList() {
        AppUtils2.unsubscribeQuietly(sheetListSubscription);

        // getCurrentFile is read once here, so the sheet list follows a new document only after
        // onChangeInProgress re-subscribes; both observeOn and subscribeOn use MainScheduler, and
        // errors are logged instead of ending silently.
        sheetListSubscription =
                rx.Observable.combineLatest(sheetManager.observeCurrentSheet(),
                        folderProvider.getSheets(sheetManager.getCurrentFile()),
                        Tuple10::new)
                        .onBackpressureBuffer()
                        .observeOn(MainScheduler.getScheduler())
                        .subscribeOn(MainScheduler.getScheduler())
                        .subscribe(this::onSheetSelected,
                                SheetNavigationPresenter::logSheetFetchError);
        attachSubscription(sheetListSubscription);
    }

    /**
     * Subscribes to the combined viewer state that enables the creation tools
     */
    public void subscribeCombinedSheetState() {
        // buildCombinedState reads the array by position, so the order of these additions and the
        // indices there must change together.
        final List<Observable<?>> states = new ArrayList<>();
        states.add(loadingState.observeSaveStatus());
        states.add(issueManager.observeEditState());
        states.add(sheetManager.observeViewerReady());
        states.add(sheetManager.observeGeometryReady());
        states.add(measureManager.observeState());
        states.add(sheetManager.observeToolsEnabled());
        states.add(toolState.bribeRiaEnabled().distinctUntilChanged());
        states.add(sheetManager.observeToolBlocked());
        states.add(sheetManager.observeLoading());
        states.add(toolState.canCreateRfi().distinctUntilChanged());
        states.add(fileState.observeFlow());
        states.add(preferences.observeProjectManagement());

        // The subscription is held only through attachSubscription, not in a field. The filter
        // drops every emission while the tools-enabled entry is false, so the view keeps its last
        // tool state until tools are enabled again.
        attachSubscription(
                rx.Observable.combineLatest(states, SheetNavigationPresenter::buildCombinedState)
                        .filter(SheetNavigationPresenter::isSheetEnabled)
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::applyCombinedState));
    }

    /**
     * Subscribes to the next/previous document state
     */
    private void subscribeNavigationState() {
        AppUtils2.unsubscribeQuietly(stateSubscription);
        // getAdjacentDocuments is bound to the file current at subscription time;
        // SheetStateCombiner8 keeps the argument order, which applyNavigationState relies on.
        attachSubscription(
                stateSubscription = rx.Observable.combineLatest(loadingState.observeSaveStatus(),
                        issueManager.observeEditState(),
                        sheetNavigator.getAdjacentDocuments(sheetManager.getCurrentFile()),
                        measureManager.observeState(),
                        sheetManager.observeLoading(),
                        fileState.observeFlow(),
                        sheetManager.observeViewerReady(),
                        sheetManager.observeGeometryReady(),
                        new SheetStateCombiner8())
                        .compose(AppUtils2.getIoMainTransformer())
                        .filter(this::filterIfAttached)
                        .subscribe(this::applyNavigationState));
    }

    /**
     * Accepts READY or PENDING for save and edit status but only READY for measurement; a null
     * flow skips the RFI check, otherwise the flow must be PENDING or READY. Example: save
     * PENDING, edit READY, measure READY, flow null gives true; measure in any other phase gives
     * false.
     */
    private boolean isSheetReady(MarkupSaveState.SaveStatus saveInProgress,
                                 BaseIssuePresenter.EditState editInProgress,
                                 MeasureStateStore.Phase measureInProgress,
                                 RfiFlowState flowState) {
        if (flowState == null) {
            return (editInProgress == EditState.READY || editInProgress == EditState.PENDING) &&
                    (saveInProgress == MarkupSaveState.SaveStatus.READY || saveInProgress == MarkupSaveState.SaveStatus.PENDING) &&
                    (measureInProgress == MeasureStateStore.Phase.READY);
        } else {
            return (editInProgress == EditState.READY || editInProgress == EditState.PENDING) &&
                    (saveInProgress == MarkupSaveState.SaveStatus.READY || saveInProgress == MarkupSaveState.SaveStatus.PENDING) &&
                    (measureInProgress == MeasureStateStore.Phase.READY) &&
                    (flowState == RfiFlowState.PENDING || flowState == RfiFlowState.READY);
        }
    }

    /**
     * Subscribes to the state that enables the sheet list.
     */
    private void subscribeFolderState() {
        AppUtils2.unsubscribeQuietly(folderSubscription);

        final Observable<SaveStatus> markupObservable = loadingState.observeSaveStatus();
        final Observable<EditState> issueObservable = issueManager.observeEditState();
        final Observable<Phase> measureObservable = measureManager.observeState();
        // Without a current folder the flag is false, which later keeps the sheet list disabled.
        Boolean isProjectFolder = currentFolder != null ? currentFolder.isProjectFolder() : false;
        // Observable.just emits once and completes, so combineLatest reuses this constant value
        // for every later combination.
        final Observable<Boolean> selectedSheetsEnabledObservable = Observable.just(isProjectFolder);
        final Observable<Boolean> loadingObservable = sheetManager.observeLoading();
        final Observable<List<SheetEntity>> sheetsObservable =
                folderProvider.getSheets(sheetManager.getCurrentFile());
        // Uses observeFlowChanges here, unlike the observeFlow used by the combined and navigation
        // streams.
        final Observable<RfiFlowState> fileObservable = fileState.observeFlowChanges();

        // SheetStateCombiner7 keeps this argument order; applyNextPrevEnabled reads the sheet list
        // sixth and the RFI flow seventh. Errors are logged instead of reaching the view.
        folderSubscription =
                rx.Observable.combineLatest(markupObservable,
                        issueObservable,
                        measureObservable,
                        selectedSheetsEnabledObservable,
                        loadingObservable,
                        sheetsObservable,
                        fileObservable,
                        new SheetStateCombiner7())
                        .onBackpressureBuffer()
                        .observeOn(MainScheduler.getScheduler())
                        .subscribeOn(MainScheduler.getScheduler())
                        .filter(this::filterIfAttachedFlags)
                        .subscribe(this::applyNextPrevEnabled, SheetNavigationPresenter::logSheetNavigationError);
        attachSubscription(folderSubscription);
    }

    /**
     * Sets the horizontal offset of the sheet navigation so its right edge stays on screen and
     * clears the 3D widget. Callers pass the cached x position as windowWidth, the navigation
     * width as minimapWidth and the home button width as widgetWidth.
     */
    private void updateNavigationTranslation(int sheetPanelTranslation, float windowWidth,
                                             int documentSideMargin, int minimapWidth, boolean show3DWidget, int widgetWidth) {
        int currentPosition = getMvpView().getSheetNavigationTranslation();
        // Both values negative is the sentinel the CLOSED panel case passes (-1, -1), which resets
        // the offset to 0 and clears the shifted flag.
        if (sheetPanelTranslation < 0 && documentSideMargin < 0) {
            if (currentPosition != 0) {
                getMvpView().setSheetNavigationTranslation(0);
                navigationShifted = false;
            }
        } else {
            int displayWidth = getMvpView().getDisplayWidth();
            int displayHeight = getMvpView().getDisplayHeight();

            // In portrait or square displays the method returns without changing the translation.
            if (displayHeight >= displayWidth) return;

            // Right edge the navigation would reach. Example: width 200, x 900, panel 150, margin
            // 16 gives 1266; on a 1200-pixel display that overflows by 66.
            int newTranslation = minimapWidth + (int)windowWidth + sheetPanelTranslation + documentSideMargin;
            if (displayWidth < newTranslation) {
                if(show3DWidget) {
                    // Adds room for the 3D widget, or removes the room added earlier once the
                    // widget is gone, so the flag tracks what the offset includes.
                    newTranslation += widgetWidth;
                    navigationShifted = true;
                } else if(navigationShifted) {
                    newTranslation -= widgetWidth;
                    navigationShifted = false;
                }

                // Negative for an overflow, pulling the navigation left: 1200 - 1266 = -66, or
                // -146 with an 80-pixel widget added.
                int diff = displayWidth - newTranslation;
                getMvpView().setSheetNavigationTranslation(diff);
            } else {
                // On large tablets the non-overflow case leaves the offset alone.
                if (AppUtils2.isLargeTablet(sessionInfo.getContext())) return;

                // Acts only when the incoming translation matches the store's current panel
                // translation.
                if (sheetPanelTranslation == sheetManager.getPanelTranslation()) {
                    int position = getMvpView().getSheetNavigationTranslation();
                    // Example: an 80-pixel widget gives a 100-pixel shift, applied left when the
                    // widget appears and undone when it goes away.
                    int shift = widgetWidth + 20;
                    if(show3DWidget) {
                        if(navigationShifted) {
                            Logger.d("not moving");
                        } else {
                            getMvpView().setSheetNavigationTranslation(position - shift);
                        }
                    } else if(navigationShifted) {
                        getMvpView().setSheetNavigationTranslation(position + shift);
                    } else {
                        Logger.d("not moving");
                    }
                    // Recorded after the move so the next call neither repeats nor misses the
                    // shift.
                    navigationShifted = show3DWidget;
                }
            }
        }
    }

    private void populateSheetText(int index, @NonNull List<SheetEntity> sheets) {
        // Shows a 1-based position: index 2 of 5 sheets gives "3 / 5".
        getMvpView().setSheetNavigationText(index + 1 + " / " + sheets.size());
        Logger.d("populating sheets: %d / %d", index + 1, sheets.size());
    }

    /**
     * Each call cancels the previous load subscription, so only the latest request stays
     * subscribed; debounce holds an emission for 200 ms and drops it if another follows within
     * that time.
     */
    private void loadSheetDelayed(SheetEntity sheet) {
        AppUtils2.unsubscribeQuietly(sheetChangeSubscription);
        attachSubscription(
                sheetChangeSubscription = sheetSelector.createLoadObservable(sheet)
                        .debounce(200L, TimeUnit.MILLISECONDS)
                        .onBackpressureBuffer()
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(SheetNavigationPresenter::onSheetChanged,
                                SheetNavigationPresenter::logSheetChangeError));
    }

    /**
     * Filter for the combined state: it passes only when AppUtils2.isTrue holds for showLabels,
     * which holds the tools-enabled stream.
     */
    private static Boolean isSheetEnabled(@NonNull ViewerSettings viewState) {
        return AppUtils2.isTrue(viewState.showLabels);
    }

    /**
     * The load result is ignored; only errors are acted on, by logging.
     */
    private static void onSheetChanged(Boolean changed) {
        // no-op
    }

    private static void logSheetFetchError(Throwable e) {
        Logger.e(e, "error in getting sheet");
    }

    private static void logSheetChangeError(Throwable e) {
        Logger.e(e, "Couldn't change sheet");
    }

    private static void logSheetNavigationError(Throwable e) {
        Logger.e(e, "Error in showing sheet navigation widget");
    }

    /**
     * These filters differ only in parameter type so each stream can use a method reference; every
     * one drops emissions while no view is attached.
     */
    private Boolean filterIfAttached(Tuple10 navigationState) {
        return isViewAttached();
    }

    private Boolean filterIfAttachedBool(Boolean aBoolean) {
        return isViewAttached();
    }

    private Boolean filterIfAttachedState(Tuple10 navigationState) {
        return isViewAttached();
    }

    private Boolean filterIfAttachedFlags(Tuple10 navigationState) {
        return isViewAttached();
    }

    private Boolean filterIfAttachedPair(@NonNull Pair<DocumentNavigationPresenter.NavigationState, FileEntity> stateFilePair) {
        return isViewAttached();
    }

    private Boolean filterIfAttachedSheets(@Nullable Tuple10 sheetGroup) {
        return isViewAttached();
    }

    /**
     * Edit permission for the current viewer state; applyCombinedState stores it as
     * navigationBlocked and uses it to enable the panel button and the RFI button.
     */
    private boolean isNavigationAllowed() {
        return PermissionChecks.canEditWithState(sheetManager, viewerSettings);
    }

    /**
     * Returns the measurement setting, which applyCombinedState uses to enable the minimap and to
     * allow RFI creation.
     */
    private boolean isPanelOpen() {
        return viewerSettings.isMeasurementEnabled();
    }

    /**
     * Applies the panel translation to both the navigation and the home button, then repositions
     * the sheet navigation; the 3D flag is false when the sheet is null.
     */
    private void applyLayoutUpdate(@NonNull Tuple10 panelState) {
        if (isViewAttached()) {
            final int translation = (Integer) panelState.first;
            final SheetEntity entity = (SheetEntity) panelState.second;
            final boolean show3DWidget = entity != null ? entity.is3DSheet() : false;
            getMvpView().setNavigationTranslation(translation);
            getMvpView().setHomeButtonTranslation(translation);
            updateNavigationTranslation(
                    translation,
                    velviRioX,
                    documentMargin,
                    velviRioWidth,
                    show3DWidget,
                    homeButtonWidth);
        }
    }

    /**
     * OPEN moves both controls by the panel translation; CLOSED zeroes them and passes the -1
     * sentinels so updateNavigationTranslation resets its offset; other states change nothing.
     */
    private void applySheetOpenClosed(@NonNull Tuple10 panelState) {
        final Integer translation = (Integer) panelState.first;
        final ViewerState.PanelState sheetState = (ViewerState.PanelState) panelState.second;

        if (isViewAttached()) {
            switch (sheetState) {
                case OPEN:
                    getMvpView().setNavigationTranslation(translation);
                    getMvpView().setHomeButtonTranslation(translation);
                    break;
                case CLOSED:
                    getMvpView().setNavigationTranslation(0);
                    getMvpView().setHomeButtonTranslation(0);
                    updateNavigationTranslation(-1, getMvpView().getSheetNavigationXPosition(), -1, 0, false, 0);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows the loading indicator and mirrors the same value into the store's panel-open flag; the
     * attached check happens in the upstream filter.
     */
    private void applyBooleanState(Boolean toggled) {
        getMvpView().setLoadingVisible(toggled);
        sheetManager.setPanelOpen(toggled);
    }

    private void applyToolbarVisibility(@NonNull Tuple10 sheetState) {
        final boolean documentMode = (boolean) sheetState.first;
        final boolean panelVisible = (boolean) sheetState.second;
        final boolean calibrateToggled = (boolean) sheetState.third;
        // The busy indicator shows only while loading in document mode; applyCombinedState also
        // sets it, so whichever stream emits last decides.
        getMvpView().setBusyIndicatorVisible(panelVisible && documentMode);
        getMvpView().setDocumentNavigationEnabled(calibrateToggled);
    }

    /**
     * Enables the sheet list only with the markup, edit, measure and RFI states ready, loading
     * finished, more than one sheet, a project folder and non-external storage.
     */
    private void applyNextPrevEnabled(@NonNull Tuple10 sheetState) {
        if (isViewAttached()) {

            boolean sheetsDisabled;
            final SaveStatus save = (SaveStatus) sheetState.first;
            final EditState edit = (EditState) sheetState.second;
            final Phase measure = (Phase) sheetState.third;
            final boolean panelEnabled = (boolean) sheetState.fourth;
            final boolean navigationEnabled = (boolean) sheetState.fifth;
            // Also refreshes the shared sheet list, so the sheet navigation methods see the latest
            // list even before onSheetSelected runs.
            sheets = (List<SheetEntity>) sheetState.sixth;
            // A single sheet counts as disabled because there is nothing to switch to;
            // short-circuit evaluation reads size only after the empty check.
            sheetsDisabled = AppUtils2.isEmptyCollection(sheets) || sheets.size() == 1;

            final RfiFlowState flowState = (RfiFlowState) sheetState.seventh;
            // Example: 4 sheets, loading false, project folder, all states ready, internal storage
            // gives true; a single sheet or a loading true value gives false.
            final boolean canEnable = isSheetReady(save, edit, measure, flowState) &&
                    !navigationEnabled &&
                    !sheetsDisabled &&
                    panelEnabled &&
                    (sheetNavigator.getStorageType() != StorageType.EXTERNAL);
            getMvpView().setSheetListEnabled(canEnable);
        }
    }

    private void applyToolButtons(@NonNull Tuple10 navigationState) {
        final boolean navigationAllowed = (boolean) navigationState.first;
        final boolean buttonsLoaded = (boolean) navigationState.second;
        final boolean sheetChanged = (boolean) navigationState.third;
        final boolean currentSheet = (boolean) navigationState.fourth;
        final ViewerState.SectionMode mode = (ViewerState.SectionMode) navigationState.fifth;
        final MarkupSaveState.SaveStatus saveStatus = (MarkupSaveState.SaveStatus) navigationState.sixth;

        // Tool buttons need the third and fourth flags true, the second false, a READY save status
        // and canUseTools from the store.
        final boolean buttonEnabled = sheetChanged && currentSheet && sheetManager.canUseTools() && !buttonsLoaded
                && saveStatus == MarkupSaveState.SaveStatus.READY;
        // Sheet switching is allowed only with no section mode active, so choosing BOX, X, Y or Z
        // disables it.
        final boolean sheetManagerEnabled = mode == ViewerState.SectionMode.NONE && navigationAllowed && buttonEnabled;

        // A specific mode enables only its own button; NONE disables all four.
        switch (mode) {
            case BOX:
                getMvpView().setBoxModeEnabled(true);
                break;
            case X:
                getMvpView().setXModeEnabled(true);
                break;
            case Y:
                getMvpView().setYModeEnabled(true);
                break;
            case Z:
                getMvpView().setZModeEnabled(true);
                break;
            case NONE:
                getMvpView().setBoxModeEnabled(false);
                getMvpView().setXModeEnabled(false);
                getMvpView().setYModeEnabled(false);
                getMvpView().setZModeEnabled(false);
                break;
            default:
                break;
        }

        getMvpView().setSheetNavigationEnabled(navigationAllowed);
        getMvpView().setSheetSwitchEnabled(sheetManagerEnabled);
    }

    /**
     * Translates the combined snapshot into the creation-tool buttons. Field names do not match
     * content; see buildCombinedState for which stream fills each field.
     */
    private void applyCombinedState(ViewerSettings viewState) {
        if (isViewAttached()) {
            final MarkupSaveState.SaveStatus markupSaveEnabled = viewState.activeTool;
            final BaseIssuePresenter.EditState markupEditEnabled = viewState.toolMode;
            // True only when both the viewer-ready and geometry-ready streams are true.
            final boolean tolerableSnapping = getTolerableSnapping(viewState);
            final Phase measureUnit = viewState.measureUnit;
            final boolean measureSheet = viewState.showAreas;

            final boolean navigationBlocked = isNavigationAllowed();
            final boolean panelSheet = isPanelOpen();
            final boolean measureSheetDisabled = viewState.showDimensions;
            final boolean measureSheetAngle = viewState.showAngles;
            final boolean navigationEnabled = viewState.locked && viewState.visible;
            final RfiFlowState flowState = viewState.sheetData;

            boolean blockedEnabled;
            // With an RFI flow present, the RFI-creation flag can also unblock the RFI button;
            // without one, only edit permission, the BribeRia flag or the measurement setting can.
            blockedEnabled = flowState != null ? navigationBlocked || measureSheetDisabled || panelSheet || navigationEnabled : navigationBlocked || measureSheetDisabled || panelSheet;

            final boolean sheetEnabled;
            // Unlike isSheetReady, every state must be exactly READY here, so a PENDING status
            // keeps the RFI button disabled.
            if (flowState != null) {
                sheetEnabled = tolerableSnapping && blockedEnabled &&
                        (markupSaveEnabled == MarkupSaveState.SaveStatus.READY) &&
                        (markupEditEnabled == EditState.READY) &&
                        (measureUnit == Phase.READY) && (flowState == RfiFlowState.READY);
            } else {
                sheetEnabled = tolerableSnapping && blockedEnabled &&
                        (markupSaveEnabled == MarkupSaveState.SaveStatus.READY) &&
                        (markupEditEnabled == EditState.READY) &&
                        (measureUnit == Phase.READY);
            }

            // Calibration needs readiness, tool use allowed, no tool block and a READY save
            // status.
            final boolean calibrationEnabled = tolerableSnapping &&
                    sheetManager.canUseTools() &&
                    !measureSheet &&
                    (markupSaveEnabled == MarkupSaveState.SaveStatus.READY);

            final boolean busyEnabled = measureSheetAngle && (markupSaveEnabled == MarkupSaveState.SaveStatus.READY);

            // PENDING states move to READY once viewer and geometry are ready. This pass still
            // used the PENDING value, so the dependent buttons stay disabled until an emission
            // carries READY.
            if (markupSaveEnabled == MarkupSaveState.SaveStatus.PENDING && tolerableSnapping) {
                loadingState.setSaveStatus(MarkupSaveState.SaveStatus.READY);
            }
            if (markupEditEnabled == EditState.PENDING && tolerableSnapping) {
                issueManager.setEditState(EditState.READY);
            }
            if (flowState == RfiFlowState.PENDING && tolerableSnapping) {
                fileState.setFlow(RfiFlowState.READY);
            }

            // Note follows calibration but is also off while loading.
            final boolean noteEnabled = calibrationEnabled && !measureSheetAngle;

            getMvpView().setRfiEnabled(sheetEnabled);
            getMvpView().setFilterEnabled(measureSheetDisabled);
            getMvpView().setCompareEnabled(navigationEnabled);
            getMvpView().setPanelEnabled(navigationBlocked);
            getMvpView().setMinimapEnabled(panelSheet);
            getMvpView().setCalibrateEnabled(calibrationEnabled);
            getMvpView().setNoteEnabled(noteEnabled);
            getMvpView().setBusyIndicatorVisible(busyEnabled);
        }
    }

    @NonNull
    private static ViewerSettings buildCombinedState(Object[] sheetState) {
        final ViewerSettings settings = new ViewerSettings();
        settings.setActiveTool((MarkupSaveState.SaveStatus) sheetState[0]);
        settings.setToolMode((BaseIssuePresenter.EditState) sheetState[1]);
        settings.setSnapEnabled((Boolean) sheetState[2]);
        settings.setGridVisible((Boolean) sheetState[3]);
        settings.setMeasureUnit((MeasureStateStore.Phase) sheetState[4]);
        settings.setShowLabels((Boolean) sheetState[5]);
        settings.setShowDimensions((Boolean) sheetState[6]);
        settings.setShowAreas((Boolean) sheetState[7]);
        settings.setShowAngles((Boolean) sheetState[8]);
        settings.setLocked((Boolean) sheetState[9]);
        settings.setSheetData((RfiFlowState) sheetState[10]);
        settings.setVisible((Boolean) sheetState[11]);
        return settings;
    }

    /**
     * Both viewer-ready (snapEnabled) and geometry-ready (gridVisible) must be true.
     */
    private static boolean getTolerableSnapping(@NonNull ViewerSettings viewState) {
        return viewState.snapEnabled && viewState.gridVisible;
    }

    /**
     * Updates the previous/next sheet buttons and the counter for the current sheet's position in
     * the list.
     */
    private void onSheetSelected(@NonNull Tuple10 state) {

        final SheetEntity sheets = (SheetEntity) state.first;
        final List<SheetEntity> sheetList = (List<SheetEntity>) state.second;

        // Stored before the checks so the sheet navigation methods get the latest list even when
        // the view is detached or the sheet is unknown.
        this.sheets = sheetList;

        if (!isViewAttached() || sheets == null || AppUtils2.isEmptyCollection(sheetList)) {
            return;
        }

        // Returns without touching the view when the current sheet is not in the list.
        final int index = sheetList.indexOf(sheets);
        if (index == -1) {
            return;
        }

        // Example: with 5 sheets, index 0 disables previous, index 4 disables next, and index 2
        // enables both.
        if (index == 0) {
            getMvpView().setPreviousEnabled(false);
            getMvpView().setNextEnabled(true);
        } else if (index + 1 == sheetList.size()) {
            getMvpView().setNextEnabled(false);
            getMvpView().setPreviousEnabled(true);
        } else {
            getMvpView().setPreviousEnabled(true);
            getMvpView().setNextEnabled(true);
        }

        populateSheetText(index, sheetList);
    }

    /**
     * Filters on attachment before the transformer, so detached emissions are dropped early.
     */
    private void subscribeSheetChanges() {
        attachSubscription(this.sheetNavigator.stateObservable()
                .filter(this::filterIfAttachedPair)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onChangeInProgress));
    }

    /**
     * Only CHANGE_DOCUMENT_IN_PROGRESS is handled: every navigation button is disabled and the
     * streams bound to the old file are rebuilt for the new one; other states are ignored.
     */
    private void onChangeInProgress(@NonNull Pair<DocumentNavigationPresenter.NavigationState, FileEntity> pair) {
        if (pair.first == DocumentNavigationPresenter.NavigationState.CHANGE_DOCUMENT_IN_PROGRESS) {
            getMvpView().setPreviousFileEnabled(false);
            getMvpView().setNextFileEnabled(false);
            getMvpView().setPreviousEnabled(false);
            getMvpView().setNextEnabled(false);

            // These three subscriptions read getCurrentFile when they subscribe, which is why they
            // are redone here.
            subscribeSheetList();
            subscribeNavigationState();
            subscribeFolderState();
        }
    }


    /**
     * Stores the adjacent files and enables markup and next/previous file buttons from the
     * combined navigation state.
     */
    private void applyNavigationState(@NonNull Tuple10 state) {

        final BaseIssuePresenter.EditState incomplete = (BaseIssuePresenter.EditState) state.second;
        final MarkupSaveState.SaveStatus saveStatus = (MarkupSaveState.SaveStatus) state.first;
        final Pair<FileEntity, FileEntity> nextPrevFile = (Pair<FileEntity, FileEntity>) state.third;
        final MeasureStateStore.Phase measureFlow = (MeasureStateStore.Phase) state.fourth;
        // Updated before the readiness check below, so the file clicks always send the latest
        // adjacent files.
        nextFile = nextPrevFile != null ? nextPrevFile.first : null;
        previousFile = nextPrevFile != null ? nextPrevFile.second : null;

        final boolean changing = (boolean) state.fifth;
        final RfiFlowState flowState = (RfiFlowState) state.sixth;
        final boolean changing1 = (boolean) state.seventh;
        final boolean loadingState = (boolean) state.eighth;

        // Seventh and eighth are viewer-ready and geometry-ready; until both are true the buttons
        // keep their previous state.
        final boolean loaded = changing1 && loadingState;
        final boolean navigationEnabled = nextFile != null;
        final boolean navigationFallback = previousFile != null;
        final boolean documentPanelEnabled = nextFile != null || previousFile != null;
        final boolean canEnable = isSheetReady(saveStatus, incomplete, measureFlow, flowState);
        // Markup needs an adjacent document, loading finished, permissions.isEnabledState false,
        // ready states and non-external storage. Example: only a previous file exists, not
        // loading, states ready, internal storage gives true.
        final boolean markupEnabled = documentPanelEnabled &&
                !changing &&
                !permissions.isEnabledState() &&
                canEnable &&
                (sheetNavigator.getStorageType() != StorageType.EXTERNAL);

        if (loaded) {
            getMvpView().setMarkupEnabled(markupEnabled);
            getMvpView().setNextFileEnabled(navigationEnabled);
            getMvpView().setPreviousFileEnabled(navigationFallback);
        }
    }
}
