/*
 * Holds the viewer screen's state as RxJava 1 subjects. Behavior subjects keep a current value
 * that the Now and current getters read synchronously and that new subscribers receive first;
 * publish subjects carry one-off events such as refresh requests, callout taps, index changes,
 * markup requests and render signals. Setters push into the subjects, and getters hand them out as
 * Observables, some behind distinctUntilChanged or backpressure operators. Selecting a file
 * publishes it, then clears the injected stores and puts every resettable subject back to its
 * starting value. The ViewerStateManager overrides expose the same state as RxJava 2 streams
 * through RxJavaInterop.
 */
package app.state;

import app.issue.model.ProjectFile;
import app.issue.model.ViewerEventType;
import app.issue.model.ViewerStateManager;
import R.ListMode;
import app.presenters.FieldIssuesPresenter;
import app.presenters.RfiPresenter;
import app.storage.StorageType;
import app.sync.DocumentNavigationPresenter;
import app.sync.IssueEditState;
import app.sync.IssueSyncService;
import app.sync.MarkupEditState;
import app.sync.MarkupSaveState;
import app.sync.RfiFormViewModel;
import app.util.AppUtils2;
import app.util.SheetUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.callout.CalloutWrapperEntity;
import com.evrinex.bim.docs.data.model.filter.FilterItem;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderType;
import com.evrinex.bim.docs.data.model.viewer.Manifest;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.data.model.viewer.levels.Level;
import com.evrinex.bim.docs.data.model.viewer.markup.MarkupRequestData;
import com.evrinex.lmv.bridge.tools.SectionTool;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public class ViewerState implements ViewerStateManager {
    /**
     * isLoadingFinished counts LOADING_FINISHED and RENDERING_FINISHED as finished. LOADING and
     * LOADING_ERROR both count as not finished.
     */
    public enum LoadingState {
        LOADING,
        LOADING_ERROR,
        LOADING_FINISHED,
        RENDERING_FINISHED
    }

    public enum PanelState {
        CLOSED,
        OPEN,
        SETTLING
    }

    /**
     * Only BOX, X, Y and Z carry a SectionTool type. NONE and both contextual modes return null
     * from getSectionType, so callers must check for null before using it.
     */
    public enum SectionMode {
        NONE(null),
        BOX(SectionTool.SectionType.BOX),
        X(SectionTool.SectionType.X),
        Y(SectionTool.SectionType.Y),
        Z(SectionTool.SectionType.Z),
        CONTEXTUAL_PLANE(null),
        CONTEXTUAL_BOX(null),;
        private final SectionTool.SectionType sectionType;

        SectionMode(SectionTool.SectionType sectionType) {
            this.sectionType = sectionType;
        }

        @Nullable
        public SectionTool.SectionType getSectionType() {
            return sectionType;
        }
    }
     public enum SelectionSource {
         CLICK,
         OPEN
     }

    public enum MarkupVisibility {
        SHOWN,
        HIDDEN,
        ISOLATED
    }

    private final IssueSyncService session;
    private final MarkupSaveState sessionController;
    private final MarkupEditState markupController;
    private final IssueEditState storageController;
    private final RfiFormViewModel storageSession;
    private final RfiPresenter navigationHandler;
    private final FieldIssuesPresenter loadHandler;
    private final ModelPartSelectionHolder viewerLoader;
    private final FilterModel modelLoader;
    private final DocumentNavigationPresenter cache;
    /**
     * The currently selected file.
     */
    private rx.subjects.BehaviorSubject<FileEntity> selectedFile;
    /**
     * Starts at ViewerMode.none and returns there on every reset. state() hands out its current
     * value as the ViewerSelection.
     */
    private rx.subjects.BehaviorSubject<ViewerMode> navigationTarget;
    private rx.subjects.BehaviorSubject<PanelState> panelState;
    /**
     * Never holds null. It starts at and resets to noSelectionExternal, and getSelectedMarkupId
     * dereferences its current value directly.
     */
    private rx.subjects.BehaviorSubject<NorviVo> selectedMarkup;
    private rx.subjects.BehaviorSubject<Manifest> manifest;
    private rx.subjects.BehaviorSubject<SheetEntity> selectedSheet;
    private rx.subjects.BehaviorSubject<LoadingState> loadingState;
    private rx.subjects.BehaviorSubject<Boolean> isSettingsVisible;
    private rx.subjects.BehaviorSubject<Boolean> isNavigating;
    private rx.subjects.BehaviorSubject<FilterItem> markupFilter;
    private rx.subjects.BehaviorSubject<FilterItem> rfiFilter;
    private rx.subjects.BehaviorSubject<FilterItem> bribeRiaFilter;
    private rx.subjects.BehaviorSubject<Boolean> isFilterEnabled;
    private rx.subjects.BehaviorSubject<Boolean> markupOn;
    private rx.subjects.BehaviorSubject<Boolean> rfiOn;
    private rx.subjects.BehaviorSubject<Boolean> bribeRiaOn;
    /**
     * The publish subjects keep no value and deliver only to subscribers already attached. A
     * subscriber that attaches late misses earlier callouts, index changes, file events and markup
     * requests.
     */
    private rx.subjects.PublishSubject<Pair<SelectionSource, CalloutWrapperEntity>> calloutSelection;
    private rx.subjects.BehaviorSubject<Integer> markupCount;
    private rx.subjects.PublishSubject<Integer> indexChanges;
    /**
     * A plain field mirroring the last value passed to setSelectedIndex. resetState does not touch
     * it.
     */
    private int selectedIndex;
    /**
     * "$$$_NO_SELECTION" marks "no markup selected". The two sentinels differ only in source.
     * setSelectedNorviVo compares ids as strings, so a real markup with this id would be
     * treated as a cleared selection.
     */
    private static final NorviVo noSelectionExternal = new NorviVo("$$$_NO_SELECTION",
            NorviVo.NorviVoSource.EXTERNAL);
    private static final NorviVo noSelectionInternal = new NorviVo("$$$_NO_SELECTION",
            NorviVo.NorviVoSource.INTERNAL);
    private rx.subjects.PublishSubject<FileEntity> selectedFileEvents;
    private rx.subjects.PublishSubject<MarkupRequestData> markupRequests;
    private rx.subjects.BehaviorSubject<ViewOptions> viewOptions;
    private rx.subjects.BehaviorSubject<Boolean> isTransitioning;
    private rx.subjects.BehaviorSubject<Boolean> isDrawerOpen;
    private rx.subjects.PublishSubject<Boolean> refreshRequests;
    private rx.subjects.BehaviorSubject<Boolean> isFilterPanelOpen;
    private rx.subjects.BehaviorSubject<SectionMode> sectionMode;
    private rx.subjects.BehaviorSubject<MarkupVisibility> markupVisibility;
    private rx.subjects.BehaviorSubject<Boolean> isPanelOpen;
    private rx.subjects.BehaviorSubject<Boolean> isAutoFit;
    private rx.subjects.PublishSubject<Boolean> renderComplete;
    private rx.subjects.BehaviorSubject<List<Level>> levels;
    private rx.subjects.BehaviorSubject<Level> selectedLevel;

    private rx.subjects.PublishSubject<Boolean> isRenderReady;

    /**
     * Set by markClosing and set back to false at the end of every resetState.
     */
    private boolean isClosing;

    public ViewerState(IssueSyncService session,
                 MarkupSaveState sessionController,
                 MarkupEditState markupController,
                 IssueEditState storageController,
                 RfiPresenter navigationHandler,
                 FieldIssuesPresenter loadHandler,
                 ModelPartSelectionHolder viewerLoader,
                 FilterModel modelLoader,
                 RfiFormViewModel storageSession,
                 DocumentNavigationPresenter cache) {
        this.session = session;
        this.sessionController = sessionController;
        this.markupController = markupController;
        this.storageController = storageController;
        this.navigationHandler = navigationHandler;
        this.loadHandler = loadHandler;
        this.viewerLoader = viewerLoader;
        this.modelLoader = modelLoader;
        // Each starting value here is repeated in resetState. A new or changed default must be
        // made in both places so that a fresh instance and a reset one start out the same.
        this.selectedFile = rx.subjects.BehaviorSubject.create((FileEntity) null);
        this.navigationTarget = rx.subjects.BehaviorSubject.create(ViewerMode.none);
        this.panelState = rx.subjects.BehaviorSubject.create(PanelState.CLOSED);
        this.selectedMarkup = rx.subjects.BehaviorSubject.create(noSelectionExternal);
        this.manifest = rx.subjects.BehaviorSubject.create((Manifest) null);
        this.selectedSheet = rx.subjects.BehaviorSubject.create((SheetEntity) null);
        this.loadingState = rx.subjects.BehaviorSubject.create(LoadingState.LOADING);
        this.isSettingsVisible = rx.subjects.BehaviorSubject.create(false);
        this.isNavigating = rx.subjects.BehaviorSubject.create(false);
        this.markupFilter = rx.subjects.BehaviorSubject.create(new FilterItem(FilterItem.Type.Markup, true));
        this.rfiFilter = rx.subjects.BehaviorSubject.create(new FilterItem(FilterItem.Type.Rfi, true));
        this.bribeRiaFilter = rx.subjects.BehaviorSubject.create(new FilterItem(FilterItem.Type.BribeRia, true));
        this.isFilterEnabled = rx.subjects.BehaviorSubject.create(true);
        this.markupOn = rx.subjects.BehaviorSubject.create(true);
        this.rfiOn = rx.subjects.BehaviorSubject.create(true);
        this.bribeRiaOn = rx.subjects.BehaviorSubject.create(true);
        this.calloutSelection = rx.subjects.PublishSubject.create();
        this.markupCount = rx.subjects.BehaviorSubject.create(0);
        this.indexChanges = rx.subjects.PublishSubject.create();
        this.selectedFileEvents = rx.subjects.PublishSubject.create();
        this.markupRequests = rx.subjects.PublishSubject.create();
        this.viewOptions = rx.subjects.BehaviorSubject.create(new ViewOptions(false,false));
        this.isTransitioning = rx.subjects.BehaviorSubject.create(false);
        this.isDrawerOpen = rx.subjects.BehaviorSubject.create(false);
        this.refreshRequests = rx.subjects.PublishSubject.create();
        this.isFilterPanelOpen = rx.subjects.BehaviorSubject.create(false);
        this.sectionMode = rx.subjects.BehaviorSubject.create(SectionMode.NONE);
        this.markupVisibility = rx.subjects.BehaviorSubject.create(MarkupVisibility.SHOWN);
        this.isPanelOpen = rx.subjects.BehaviorSubject.create(false);
        this.isAutoFit = rx.subjects.BehaviorSubject.create(false);
        this.renderComplete = rx.subjects.PublishSubject.create();
        this.levels = rx.subjects.BehaviorSubject.create(Collections.emptyList());
        this.selectedLevel = rx.subjects.BehaviorSubject.create((Level) null);
        this.storageSession = storageSession;
        this.cache = cache;
        this.isRenderReady = rx.subjects.PublishSubject.create();
        this.isClosing = false;
    }

    private Boolean isLoadingFinished(LoadingState state) {
        return state == LoadingState.RENDERING_FINISHED || state == LoadingState.LOADING_FINISHED;
    }

    /**
     * Keeps null as null instead of mapping it to false. The null that resetState pushes just
     * before LOADING therefore reaches observeRenderDone subscribers as a null value.
     */
    private Boolean isLoadingFinishedOrNull(LoadingState state) {
        return state == null
                ? null
                : isLoadingFinished(state);
    }

    /**
     * Clears every injected store first, then pushes defaults into the subjects. selectedFile,
     * calloutSelection, markupCount, indexChanges and selectedIndex are left as they are;
     * resetWithFile sets selectedFile just before calling this.
     */
    private void resetState() {
        sessionController.clear();
        markupController.clear();
        storageController.clear();
        modelLoader.clear();
        storageSession.clear();
        navigationHandler.clear();
        loadHandler.clear();
        viewerLoader.clearSelection();

        navigationTarget.onNext(ViewerMode.none);
        panelState.onNext(PanelState.CLOSED);
        selectedMarkup.onNext(noSelectionExternal);
        manifest.onNext(null);
        selectedSheet.onNext(null);
        loadingState.onNext(null);
        // Emit null first so that LOADING is delivered again as a new value
        loadingState.onNext(LoadingState.LOADING);
        isSettingsVisible.onNext(false);
        isNavigating.onNext(false);
        markupFilter.onNext(new FilterItem(FilterItem.Type.Markup, true));
        rfiFilter.onNext(new FilterItem(FilterItem.Type.Rfi, true));
        bribeRiaFilter.onNext(new FilterItem(FilterItem.Type.BribeRia, true));
        isFilterEnabled.onNext(true);
        markupOn.onNext(true);
        rfiOn.onNext(true);
        bribeRiaOn.onNext(true);
        viewOptions.onNext(new ViewOptions(false, false));
        isTransitioning.onNext(false);
        isDrawerOpen.onNext(false);
        // Emits null as a refresh request, so subscribers to getRefreshRequests must accept null
        // as well as the true sent by requestRefresh.
        refreshRequests.onNext(null);
        isFilterPanelOpen.onNext(false);
        sectionMode.onNext(SectionMode.NONE);
        markupVisibility.onNext(MarkupVisibility.SHOWN);
        isPanelOpen.onNext(false);
        isAutoFit.onNext(false);
        // A reset emits false here, while markRenderComplete emits true. Subscribers can tell a
        // finished render apart from a cleared one.
        renderComplete.onNext(false);
        levels.onNext(Collections.emptyList());
        selectedLevel.onNext(null);
        isClosing = false;
    }

    public Observable<MarkupRequestData> getMarkupRequests() {
        return markupRequests;
    }
    public void markClosing() {
        isClosing = true;
    }

    public Observable<Boolean> getIsTransitioning() {
        // Several setTransitioning calls with the same value in a row reach each subscriber only
        // once.
        return isTransitioning.distinctUntilChanged();
    }
    public void setLevels(List<Level> viewerLevels) {
        levels.onNext(viewerLevels);
    }

    public Observable<FilterItem> getMarkupFilter() {
        return markupFilter;
    }

    public Observable<MarkupVisibility> getMarkupVisibility() {
        return markupVisibility;
    }

    public Level getCurrentLevel() {
        return selectedLevel.getValue();
    }

    public MarkupVisibility getCurrentMarkupVisibility() {
        return markupVisibility.getValue();
    }

    public Observable<FileEntity> getSelectedFileEvents() {
        return selectedFileEvents;
    }

    public Boolean isPanelOpenNow() {
        return isPanelOpen.getValue();
    }

    public Boolean isFilterPanelOpenNow() {
        return isFilterPanelOpen.getValue();
    }

    public rx.subjects.BehaviorSubject<Boolean> getRfiOn() {
        return rfiOn;
    }

    public Observable<FilterItem> getRfiFilter() {
        return rfiFilter;
    }

    public Observable<SectionMode> getSectionMode() {
        return sectionMode;
    }

    public Observable<Level> getSelectedLevel() {
        return selectedLevel;
    }

    @Override
    public String viewerId() {
        // Returns null when no file is selected.
        return getFileUrn();
    }

    public String getFileUrn() {
        FileEntity file = getFile();
        return file != null
                ? file.urn()
                : null;
    }

    public Observable<Boolean> getRenderComplete() {
        return renderComplete;
    }

    public void setManifest(Manifest m) {
        manifest.onNext(m);
    }

    public Observable<Boolean> getIsPanelOpen() {
        return isPanelOpen;
    }

    public Observable<Boolean> getIsFilterPanelOpen() {
        return isFilterPanelOpen;
    }

    public Observable<Boolean> getIsAutoFit() {
        return isAutoFit;
    }

    public void setDrawerOpen(boolean isOpen) {
        isDrawerOpen.onNext(isOpen);
    }

    public void setSelectedIndex(int index) {
        // Publishes before storing the index. A subscriber that reads getSelectedIndex during this
        // delivery still sees the previous index.
        indexChanges.onNext(index);
        selectedIndex = index;
    }

    public void requestMarkup(MarkupRequestData requestData) {
        this.markupRequests.onNext(requestData);
    }

    public void requestRefresh() {
        this.refreshRequests.onNext(true);
    }

    public void setNavigating(boolean isNavigating) {
        this.isNavigating.onNext(isNavigating);
    }

    public void setAutoFit(boolean autoFit) {
        this.isAutoFit.onNext(autoFit);
    }

    public void setTransitioning(boolean isTransitioning) {
        this.isTransitioning.onNext(isTransitioning);
    }

    public void setPanelOpen(boolean isOpen) {
        this.isPanelOpen.onNext((isOpen));
    }

    public void setFilterPanelOpen(boolean isOpen) {
        this.isFilterPanelOpen.onNext((isOpen));
    }


    public void setSectionMode(SectionMode sectionMode) {
        this.sectionMode.onNext(sectionMode);
    }

    public void setMarkupVisibility(MarkupVisibility visibility) {
        this.markupVisibility.onNext(visibility);
    }

    // Selecting the already selected level clears the selection
    public void toggleLevel(@NonNull Level level) {
        // Levels match by getIndex, not by identity. With level 2 selected, toggling any Level
        // whose index is 2 clears the selection, while toggling level 3 selects 3.
        Level previousLevel = selectedLevel.getValue();
        Level selected = previousLevel != null && previousLevel.getIndex() == level.getIndex()
                ? null
                : level;
        selectedLevel.onNext(selected);
    }

    public void markRenderComplete() {
        renderComplete.onNext(true);
    }

    public void markRenderReady() {
        isRenderReady.onNext(true);
    }

    public Observable<Boolean> getIsRenderReady() {
        return isRenderReady;
    }

    @NotNull
    @Override
    public io.reactivex.Observable<ViewerEventType> observeEvents() {
        // Passes on only manifest values that are also ViewerEventType instances. ofType drops
        // nulls and any other Manifest.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(manifest.ofType(ViewerEventType.class));
    }

    @NotNull
    @Override
    public io.reactivex.Observable<Boolean> observeVisible() {
        // The same stream as observeRenderDone, converted to RxJava 2.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(observeRenderDone());
    }

    @NotNull
    @Override
    public io.reactivex.Observable<app.issue.model.AttachmentManifest> observeManifest() {
        // getManifest has already dropped null values, so every value that reaches the cast is a
        // non-null Manifest.
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(getManifest().map(m -> (app.issue.model.AttachmentManifest) m));
    }

    @Override
    public app.issue.model.ViewerSelection state() {
        return navigationTarget.getValue();
    }

    @Override
    public void reset() {
        // Clears the file and all resettable state, and keeps the current storage type.
        // AppStateManager calls selectFile(null) in the same way when the main page changes.
        selectFile(null);
    }

    public void toggleMarkupsPanel() {
        // Unboxes the current value, which is safe because the subject always holds one. It starts
        // at false, so the first toggle opens the panel.
        isPanelOpen.onNext(!isPanelOpen.getValue());
    }

    public void toggleDrawer() {
        isDrawerOpen.onNext(!isDrawerOpen.getValue());
    }

    public void toggleFilterPanel() {
        isFilterPanelOpen.onNext(!isFilterPanelOpen.getValue());
    }

    public boolean isCurrentSheet3D() {
        SheetEntity sheet = getCurrentSheet();
        return sheet != null && sheet.is3DSheet();
    }

    public void setNorviVoSource(@NonNull NorviVo.NorviVoSource selectionSource) {
        // Both sentinels share one id. Moving from one sentinel to the other is therefore treated
        // as no change by setSelectedNorviVo, which only logs a warning.
        NorviVo selection = noSelectionExternal;
        switch (selectionSource) {
            case INTERNAL:
                selection = noSelectionInternal;
                break;
            case EXTERNAL:
            default:
                // noSelectionExternal should be the default value
                break;
        }
        setSelectedNorviVo(selection);
    }

    /**
     * Changes are detected by id alone, so the same id arriving from another source is ignored.
     * Only a real internal selection also switches navigation to the markups list in overflow mode
     * and turns the markup filter on. For example, going from "a" to an internal "b" does all
     * three, while an external "b" only updates selectedMarkup.
     */
    public void setSelectedNorviVo(@NonNull final NorviVo selection) {
        final String currentId = getSelectedMarkupId();
        final String newId = selection.getSelectedMarkupId();
        boolean changed = !currentId.equals(newId);
        boolean shouldNotShowProgress = newId.equals("$$$_NO_SELECTION");
        if (changed) {
            this.selectedMarkup.onNext(selection);
            if (!shouldNotShowProgress && selection.isInternal()) {
                setNavigationTarget(new ViewerMode(ViewerMode.Mode.MARKUPS_LIST, ListMode.OVERFLOW));
                updateFilter(new FilterItem(FilterItem.Type.Markup, true));
            }
        } else {
            timber.log.Timber.w("Attempting to set selected markup ID when it's already set \n" +
                    "Current selected ID:%s, New selected ID:%s", currentId, newId);
        }
    }

    public rx.subjects.BehaviorSubject<Boolean> getMarkupOn() {
        return markupOn;
    }

    public Boolean isNavigatingNow() {
        return isNavigating.getValue();
    }

    public Observable<Boolean> getIsDrawerOpen() {
        return isDrawerOpen;
    }

    public Observable<LoadingState> getLoadingState() {
        // onBackpressureBuffer queues every state for a slow subscriber instead of dropping any.
        // Each transition, including the null from a reset, is delivered in order.
        return loadingState.onBackpressureBuffer();
    }

    /**
     * distinctUntilChanged runs before the mapping, so LOADING_FINISHED followed by
     * RENDERING_FINISHED counts as two distinct states even though both map to true. After a reset
     * the trace is null to null, then LOADING to false. The stream completes with the first mapped
     * value that AppUtils2.isTrue accepts, and later states are not delivered to that subscriber.
     */
    public Observable<Boolean> observeRenderDone() {
        return getLoadingState()
            .distinctUntilChanged()
            .map(this::isLoadingFinishedOrNull)
            .takeUntil(AppUtils2::isTrue);
    }

    public Observable<ViewOptions> getViewOptions() { return viewOptions; }

    public void setViewOptions(ViewOptions options) {
        viewOptions.onNext(options);
    }

    /**
     * Holds mutable public flags. Both are false when the viewer is created and again after each
     * reset.
     */
    public static class ViewOptions {
        public boolean showPins;
        public boolean showMarkups;

        public ViewOptions(boolean showPins, boolean showMarkups) {
            this.showPins = showPins;
            this.showMarkups = showMarkups;
        }
    }
    /**
     * Routes the item by its type to one of three filter subjects. A type outside these three is
     * ignored without a log.
     */
    public void updateFilter(FilterItem item) {
        switch (item.type) {
            case Markup:
                markupFilter.onNext(item);
                break;
            case Rfi:
                rfiFilter.onNext(item);
                break;
            case BribeRia:
                bribeRiaFilter.onNext(item);
                break;
        }
    }

    public Observable<Integer> getIndexChanges() {
        return indexChanges;
    }

    /**
     * These on/off subjects are separate from the FilterItem subjects. isFilterOn reads the isOn
     * flag of the FilterItem, not these values.
     */
    public void setFilterOn(FilterItem.Type type, boolean isOn) {
        switch (type) {
            case Markup:
                markupOn.onNext(isOn);
                break;
            case Rfi:
                rfiOn.onNext(isOn);
                break;
            case BribeRia:
                bribeRiaOn.onNext(isOn);
                break;
        }
    }

    public boolean isSettling() {
        // toBlocking().first() returns at once because panelState always holds a value, starting
        // at CLOSED.
        return panelState.toBlocking().first().equals(PanelState.SETTLING);
    }

     public Observable<Pair<SelectionSource, CalloutWrapperEntity>> getCalloutSelection() {
        return calloutSelection;
    }

    public void setCalloutSelection(SelectionSource source, @NonNull CalloutWrapperEntity callout) {
        calloutSelection.onNext(new Pair<>(source, callout));
    }

    public Observable<Manifest> getManifest() {
        return manifest.ofType(Manifest.class);
    }

    public boolean isClosed() {
        return panelState.toBlocking().first().equals(PanelState.CLOSED);
    }

    /**
     * Tells if the file's parent folder is a drawing, plan or normal folder.
     */
    public boolean isFileInDrawings() {
        // Returns false when no file is selected. Drawing, Plan and Normal parent folders count as
        // true, and any other folder type gives false.
        FileEntity file = getFile();
        boolean isFileaDrawing;
        if(file == null)
            return false;
        FolderType parentFolderType = file.getParentFolderType();
        isFileaDrawing = parentFolderType == FolderType.Drawing ||
                parentFolderType == FolderType.Plan ||
                parentFolderType == FolderType.Normal;

        return isFileaDrawing;
    }

    public Observable<Integer> markupCount() {
        return markupCount;
    }

    public boolean isFilterOn(FilterItem.Type type) {
        // Reads the isOn flag from the current FilterItem of each type. A type not handled here is
        // logged as an error and reported as off.
        switch (type) {
            case Markup:
                return markupFilter.getValue().isOn;
            case Rfi:
                return rfiFilter.getValue().isOn;
            case BribeRia:
                return bribeRiaFilter.getValue().isOn;
        }
        timber.log.Timber.e("Missing implementation for filter state of type %s", type);
        return false;
    }

    public Observable<Boolean> getSettingsVisible() {
        return isSettingsVisible.onBackpressureBuffer();
    }

    public Boolean isSettingsVisibleNow() {
        return isSettingsVisible.getValue();
    }

    public void setMarkupCount(int markupCount) {
        this.markupCount.onNext(markupCount);
    }

    public void publishFile(FileEntity file) {
        // Only emits an event. Unlike selectFile, it neither changes the selected file nor resets
        // any state.
        selectedFileEvents.onNext(file);
    }

    public ViewerMode getNavigationTargetNow() {
        return navigationTarget.getValue();
    }

    public Observable<ViewerMode> getNavigationTarget() {
        return navigationTarget.distinctUntilChanged();
    }

    public void setNavigationTarget(@NonNull ViewerMode navigationTarget) {
        this.navigationTarget.onNext(navigationTarget);
    }

    public Observable<SheetEntity> observeSheet() {
        return selectedSheet;
    }

    public void selectSheet(SheetEntity sheet) {
        // Two nulls do nothing. A null on either side emits the new value directly. Two non-null
        // sheets emit only when SheetUtils.isSheetChanged reports a change, and in that case the
        // navigation cache is reset first.
        SheetEntity currentSheet = getCurrentSheet();
        if (currentSheet == null && sheet == null)
            return;
        if (currentSheet != null && sheet != null) {
            // This branch reads the selected file's name, so a file must already be selected
            // whenever two non-null sheets are compared.
            if (SheetUtils.isSheetChanged(currentSheet, sheet, selectedFile.getValue().fileName())) {
                cache.resetState();
                selectedSheet.onNext(sheet);
            }
        } else {
            selectedSheet.onNext(sheet);
        }
    }

    public SheetEntity getCurrentSheet() {
        return this.selectedSheet.getValue();
    }

    public String getSelectedMarkupId() {
        return selectedMarkup.getValue().getSelectedMarkupId();
    }

    public Observable<NorviVo> getSelectedMarkup() {
        return selectedMarkup;
    }

    public Observable<PanelState> getPanelState() {
        return panelState;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void selectFile(FileEntity file) {
        // Keeps the storage type the cache already holds, so only the file and the viewer state
        // change.
        resetWithFile(file, cache.getStorageType());
    }

    public void resetWithFile(FileEntity file, StorageType storageType) {
        // The file is published before resetState runs. Subscribers of getSelectedFile get the new
        // file while the other subjects still hold the previous file's values.
        this.selectedFile.onNext(file);
        resetState();
        // resetState never touches the cache; only its storage type is replaced here, after all
        // other state has been reset.
        cache.setStorageType(storageType);
    }

    @Override
    public ProjectFile currentFile() {
        return getFile();
    }

    public FileEntity getFile() {
        return selectedFile.getValue();
    }

    public Observable<FileEntity> getSelectedFile() {
        return selectedFile;
    }

    public rx.subjects.BehaviorSubject<Boolean> getBribeRiaOn() {
        return bribeRiaOn;
    }
    public Observable<FilterItem> getBribeRiaFilter() {
        return bribeRiaFilter;
    }

    public void setLoadingState(LoadingState loadingState) {
        this.loadingState.onNext(loadingState);
    }

    public void setPanelState(PanelState panelState) {
        this.panelState.onNext(panelState);
    }

    public void setSettingsVisible(boolean isSettingsVisible) {
        this.isSettingsVisible.onNext(isSettingsVisible);
    }

    public Observable<Boolean> getRefreshRequests() {
        // onBackpressureLatest keeps only the newest request for a slow subscriber, so a burst of
        // refreshes can reach it as a single one.
        return refreshRequests.onBackpressureLatest();
    }

    public Observable<Boolean> getIsNavigating() {
        // Buffers every navigating flag for a slow subscriber instead of dropping or collapsing
        // values.
        return isNavigating.onBackpressureBuffer();
    }

    public Observable<List<Level>> getLevels() {
        return levels;
    }
}
