/*
 * Runs the viewer page for issues, RFIs and markups: attachView wires RxJava streams from
 * ViewerState, MarkupSaveState, MarkupEditState, the markup toolbar, document navigation and the
 * parts subjects to the page, while the page's callbacks write back into those stores. Pushpin
 * placing hands out an external id, then turns the placed pin into an issue draft, an updated
 * issue or an enabled RFI creation; markup saving is a round trip in which the save status asks
 * the page for its layer and onPostLayer builds the MarkupEntity. Fields such as shownSheet,
 * selectedObjectIds, modelTree and pinnedIds keep what the page last reported, so later events can
 * be checked against it. Each subscription is handed to attachSubscription, and page calls are
 * checked against isViewAttached.
 */
package viewer;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import app.assignee.AppContextProvider;
import app.assignee.GeoRegionProvider;
import app.data.repository.ModelPartTreeRepository;
import app.issue.model.RfiDependencies;
import app.issue.model.RfiEntity;
import app.modelpart.selection.FlowStateManager;
import app.presenters.FieldIssuesPresenter;
import app.res.ResourceIds2;
import app.state.IssueCreationStore;
import app.state.ModelPartSelectionHolder;
import app.state.ViewerMode;
import app.state.ViewerState;
import app.sync.BaseIssuePresenter;
import app.sync.DocumentNavigationPresenter;
import app.sync.FilterDataProvider;
import app.sync.FilterHelper;
import app.sync.IssueEditState;
import app.sync.IssueEditor;
import app.sync.IssueSyncService;
import app.sync.MarkupEditState;
import app.sync.MarkupEntityFactory;
import app.sync.MarkupSaveState;
import app.util.AppUtils2;
import app.viewer.IntSubject;
import app.viewer.IssueViewerCallbacks;
import app.viewer.ModelPartCategoriesSubject;
import app.viewer.ModelPartEntityListSubject;
import app.viewer.StringSubject;

import com.evrinex.bim.docs.data.model.callout.CalloutType;
import com.evrinex.bim.docs.data.model.callout.CalloutWrapperEntity;
import com.evrinex.bim.docs.data.model.filter.FilterItem;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BaseIssueAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes;
import com.evrinex.bim.docs.data.model.issue.request.Position;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.Manifest;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.data.model.viewer.levels.Level;
import com.evrinex.bim.docs.data.model.viewer.markup.MarkupEditActionData;
import com.evrinex.bim.docs.data.model.viewer.markup.MarkupRequestData;
import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartEntity;
import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartPropertiesSection;
import com.evrinex.bim.docs.data.model.viewer.parts.ModelTreeNode;
import com.evrinex.bim.docs.data.model.viewer.properties.ModelPartCategories;
import com.evrinex.bim.docs.data.model.viewer.properties.ModelPartCategory;
import com.evrinex.bim.docs.ui.viewer.data.PushpinRequest;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;
import com.evrinex.bim.docs.ui.viewer.measure.MeasureStateStore;
import com.evrinex.lmv.bridge.control.ErrorHandler;
import com.evrinex.lmv.bridge.control.ProgressController;
import com.evrinex.lmv.bridge.tools.MeasureTool;
import com.evrinex.rfi.model.RfiV2Status;
import com.evrinex.rfi.model.entity.RfiV2Entity;
import com.evrinex.rfi.model.responses.PushpinLocation;
import com.evrinex.bim360.docs.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import R.BasePresenter;
import R.ListMode;
import rx.Observable;
import rx.Subscription;
import errors.ErrorInfo;
import logging.Logger;

/**
 * Drives the viewer view (IssueViewerFragment) from the viewer's shared state, and turns the
 * viewer's events into changes of that state: the selected file and sheet come from ViewerState,
 * pushpins feed the issue being created or edited, markup history feeds MarkupSaveState and
 * measuring feeds MeasureStateStore.
 */
public class IssueViewerPresenterImpl extends BasePresenter<IssueViewerCallbacks> implements IssueViewerPresenter {

    /**
     * Shared viewer store: file, current sheet, manifest, levels, filters, loading state and the
     * navigation and markup streams.
     */
    private final ViewerState viewerState;
    /**
     * Enabled when the viewer was opened to place one issue's pin; onPushpinToolLoaded then starts
     * that pin and createIssueFromPushpin updates the issue instead of making a draft.
     */
    private final IssueCreationStore issueCreationStore;
    /**
     * Holds the issue being edited; pushpin events publish updated copies built by issueEditor.
     */
    private final IssueEditState issueEditState;
    private final IssueEditor issueEditor;
    /**
     * Status of a markup save; onMarkupSaveStatus reacts to it, and the page's layer events mark
     * it dirty or finished.
     */
    private final MarkupSaveState markupSaveState;
    private final MarkupEditState markupEditState;
    private final MeasureStateStore measureStateStore;
    private final DocumentNavigationPresenter documentNavigationPresenter;
    private final GeoRegionProvider geoRegionProvider;
    private final MarkupEntityFactory markupEntityFactory;
    private final MarkupState markupState;
    private final AppContextProvider resourceProvider;
    private final FilterDataProvider filterDataProvider;
    private final ModelPartTreeRepository partsRepository;
    /**
     * Requests and answers come in pairs: an id arrives on partsRequests and the matching parts go
     * out on partsAnswers; propertiesRequests and propertiesAnswers do the same for a part's
     * properties, with the page answering in between.
     */
    private final StringSubject partsRequests;
    private final ModelPartEntityListSubject partsAnswers;
    private final IntSubject propertiesRequests;
    private final ModelPartCategoriesSubject propertiesAnswers;
    private final ModelPartSelectionHolder partSelection;
    private final FlowStateManager selectionMenuState;
    private final IssueSyncService issueSyncService;
    private final FieldIssuesPresenter fieldIssuesPresenter;

    /**
     * Set by setSelectedIssue or a tapped pin; onPushpinItemsLoaded reselects it after the pins
     * are drawn, and clearPushpinSelection clears it.
     */
    @Nullable
    private String selectedIssueId;
    @Nullable
    private IssueType selectedIssueType;
    /**
     * External id of the pushpin being placed; startCreatePushpin sends it and the created pushpin
     * comes back with it.
     */
    @Nullable
    private String newPushpinExternalId;
    /**
     * Last manifest from ViewerState; while null, showSheet sees no sheets and callout and sheet
     * lookups find nothing.
     */
    @Nullable
    private Manifest currentManifest;
    /**
     * The sheet last sent to the page; the sheet stream skips a sheet that is this same object, so
     * a sheet is not loaded twice in a row.
     */
    @Nullable
    private SheetEntity shownSheet;
    @Nullable
    private String selectedLayerGuid;
    @Nullable
    private String selectedMarkupGuid;
    /**
     * The markup whose deletion or status change the page was asked for; its answer sends the
     * change to the queue.
     */
    @Nullable
    private String requestedLayerGuid;
    /**
     * Kept so a second markup-tool load ends the previous filter stream before subscribing anew.
     */
    @Nullable
    private Subscription markupFilterSubscription;
    /**
     * Kept so a second pushpin-tool load ends the previous pins stream before drawing anew.
     */
    @Nullable
    private Subscription pinsSubscription;
    /**
     * True while the markup view is active; handleSingleTap then ignores taps on the sheet.
     */
    private boolean markupViewActive = false;
    private boolean calibrationPanelOpen = false;
    private boolean calibrationValid = false;
    private float calibrationFactor = 1f;
    @Nullable
    private MeasureTool.MeasurementType measurementType;
    /**
     * Never null: it starts empty and onSelectionChanged turns a null array into an empty one, so
     * handleSingleTap can read its length.
     */
    private long[] selectedObjectIds = new long[0];
    /**
     * The instance tree the page reported; while null each parts request is answered with an empty
     * list.
     */
    @Nullable
    private ModelTreeNode modelTree;
    /**
     * The ids of the field issues and RFIs whose pins the page was last sent; a tapped pin selects
     * one of these only.
     */
    private final Set<String> pinnedIds = new HashSet<>();

    /**
     * Stores the collaborators only; nothing is subscribed and no page call is made until
     * attachView.
     */
    public IssueViewerPresenterImpl(ViewerState viewerState,
                                    IssueCreationStore issueCreationStore,
                                    IssueEditState issueEditState,
                                    IssueEditor issueEditor,
                                    MarkupSaveState markupSaveState,
                                    MarkupEditState markupEditState,
                                    MeasureStateStore measureStateStore,
                                    DocumentNavigationPresenter documentNavigationPresenter,
                                    GeoRegionProvider geoRegionProvider,
                                    MarkupEntityFactory markupEntityFactory,
                                    MarkupState markupState,
                                    AppContextProvider resourceProvider,
                                    FilterDataProvider filterDataProvider,
                                    ModelPartTreeRepository partsRepository,
                                    StringSubject partsRequests,
                                    ModelPartEntityListSubject partsAnswers,
                                    IntSubject propertiesRequests,
                                    ModelPartCategoriesSubject propertiesAnswers,
                                    ModelPartSelectionHolder partSelection,
                                    FlowStateManager selectionMenuState,
                                    IssueSyncService issueSyncService,
                                    FieldIssuesPresenter fieldIssuesPresenter) {
        this.viewerState = viewerState;
        this.issueCreationStore = issueCreationStore;
        this.issueEditState = issueEditState;
        this.issueEditor = issueEditor;
        this.markupSaveState = markupSaveState;
        this.markupEditState = markupEditState;
        this.measureStateStore = measureStateStore;
        this.documentNavigationPresenter = documentNavigationPresenter;
        this.geoRegionProvider = geoRegionProvider;
        this.markupEntityFactory = markupEntityFactory;
        this.markupState = markupState;
        this.resourceProvider = resourceProvider;
        this.filterDataProvider = filterDataProvider;
        this.partsRepository = partsRepository;
        this.partsRequests = partsRequests;
        this.partsAnswers = partsAnswers;
        this.propertiesRequests = propertiesRequests;
        this.propertiesAnswers = propertiesAnswers;
        this.partSelection = partSelection;
        this.selectionMenuState = selectionMenuState;
        this.issueSyncService = issueSyncService;
        this.fieldIssuesPresenter = fieldIssuesPresenter;
    }

    @Override
    public void attachView(IssueViewerCallbacks view) {
        // Called first so the view is attached before any stream below can emit and check
        // isViewAttached.
        super.attachView(view);
        // The manifest is only kept; showSheet, onCalloutLinkSelected and changeSheet read it
        // later, so a sheet shown before it arrives gets an empty sheet list and index 0.
        attachSubscription(viewerState.getManifest()
                .subscribe(manifest -> currentManifest = manifest,
                        error -> Logger.exception(error, "Viewer manifest error")));
        // Each selected sheet is shown once; the first one loads the viewer, later ones change
        // its model.
        attachSubscription(viewerState.observeSheet()
                .compose(AppUtils2.getIoMainTransformer())
                .filter(sheet -> sheet != null && sheet != shownSheet)
                .subscribe(this::showSheet,
                        error -> Logger.exception(error, "Viewer sheet error")));
        // The markup screen's flow drives the viewer's markup layer: a pending flow is made ready,
        // a started one opens a new layer, a save request asks the viewer for the drawn layer (it
        // answers with onPostLayer).
        attachSubscription(markupSaveState.getStatusObservable()
                .subscribe(this::onMarkupSaveStatus,
                        error -> Logger.exception(error, "Viewer markup status error")));
        // Markup requests the markup presenters answer go back to the viewer.
        attachSubscription(viewerState.getMarkupRequests()
                .subscribe(this::completeMarkupRequest,
                        error -> Logger.exception(error, "Viewer markup request error")));
        // The toolbar style streams are wired in their own method.
        subscribeMarkupStyles();
        // A markup chosen in the app (a row of the markups list) is selected on the page.
        attachSubscription(viewerState.getSelectedMarkup()
                .compose(AppUtils2.getIoMainTransformer())
                .filter(selection -> selection.isInternal() && isViewAttached()
                        && !"$$$_NO_SELECTION".equals(selection.getSelectedMarkupId()))
                .subscribe(selection -> getMvpView().selectMarkupLayer(layerIds(selection.getSelectedMarkupId())),
                        error -> Logger.exception(error, "Viewer markup selection error")));
        // A markup deletion or status change asks the page first (LMV_ASK_REQUEST); the page's
        // answer (onLayerChanged) sends the change to the queue.
        attachSubscription(markupEditState.getStateObservable()
                .filter(state -> state == MarkupEditState.State2.LMV_ASK_REQUEST)
                .compose(AppUtils2.getIoMainTransformer())
                .filter(state -> isViewAttached() && markupEditState.getEditAction() != null)
                .subscribe(state -> askMarkupLayerChange(markupEditState.getEditAction()),
                        error -> Logger.exception(error, "Viewer markup edit error")));
        // The issue tool's pin mode starts a pushpin of the chosen issue type in the viewer, which
        // answers with the placed pushpin (onPushPinCreated).
        attachSubscription(viewerState.getNavigationTarget()
                .filter(mode -> mode.getMode2() == ViewerMode.Mode.SELECT_PUSHPIN_LOCATION && !mode.isSelected())
                .filter(mode -> isViewAttached())
                .subscribe(mode -> getMvpView().createPushpinForIssue(issueEditState.getIssueType()),
                        error -> Logger.exception(error, "Viewer pushpin mode error")));
        // Opened from the issue view, the placed pin is dragged in place: the page lets it move.
        attachSubscription(viewerState.getNavigationTarget()
                .filter(mode -> mode.getMode2() == ViewerMode.Mode.DRAG_PIN_FROM_ISSUE_VIEW && isViewAttached())
                .subscribe(mode -> getMvpView().setPushpinDraggable(mode.getSelectionId(), true),
                        error -> Logger.exception(error, "Viewer pin drag mode error")));
        // The neighbour documents the viewer presenter works out for the page's request go to the
        // page as its next and previous documents.
        attachSubscription(documentNavigationPresenter.stateObservable()
                .compose(AppUtils2.getIoMainTransformer())
                .filter(state -> isViewAttached())
                .subscribe(this::showNeighbourDocument,
                        error -> Logger.exception(error, "Viewer document navigation error")));
        // The parts repository asks for a node of the model's instance tree by id ("" for the
        // root) and gets that node and its children; for a part's properties it asks the page,
        // whose answer comes back through onPropertiesLoaded.
        attachSubscription(partsRequests.getSubject()
                .subscribe(id -> partsAnswers.emit(modelTree != null ? treeParts(modelTree, null, id)
                                : Collections.<ModelPartEntity>emptyList()),
                        error -> Logger.exception(error, "Viewer parts error")));
        // Property requests are forwarded only while a page is attached; one made while detached
        // is dropped and its answer never comes.
        attachSubscription(propertiesRequests.getSubject()
                .filter(partId -> isViewAttached())
                .subscribe(partId -> getMvpView().requestObjectProperties(partId),
                        error -> Logger.exception(error, "Viewer part properties error")));
    }

    /**
     * The node of this id under node (the root for an empty id) and its children, as parts.
     */
    private static List<ModelPartEntity> treeParts(ModelTreeNode node, @Nullable Integer parentId, String id) {
        // A node without a child list is treated as a leaf.
        List<ModelTreeNode> children = node.getChildren() != null ? node.getChildren()
                : Collections.<ModelTreeNode>emptyList();
        List<ModelPartEntity> parts = new ArrayList<>();
        // Example: root 1 with children 2 and 3, and 3 with children 4 and 5. Id "" matches the
        // root: parts 1 (no parent), 2 and 3 (parent 1). Id "3" fails at the root, comes back
        // empty from 2, then matches 3: parts 3 (parent 1), 4 and 5 (parent 3). Ids are compared
        // as text, so "03" finds nothing.
        if (id.isEmpty() || id.equals(String.valueOf(node.getId()))) {
            parts.add(treePart(node, parentId));
            for (ModelTreeNode child : children) {
                parts.add(treePart(child, node.getId()));
            }
            return parts;
        }
        // Depth-first search; the first child subtree that yields parts wins, so a duplicate id
        // further on is never reached.
        for (ModelTreeNode child : children) {
            parts = treeParts(child, node.getId(), id);
            if (!parts.isEmpty()) {
                break;
            }
        }
        // With no match this is empty: the list from the last child searched, or the fresh one
        // when there are no children.
        return parts;
    }

    private static ModelPartEntity treePart(ModelTreeNode node, @Nullable Integer parentId) {
        // Children are listed by id and joined with commas, for example "4,5"; a leaf gets the
        // joined form of an empty list.
        List<String> childIds = new ArrayList<>();
        if (node.getChildren() != null) {
            for (ModelTreeNode child : node.getChildren()) {
                childIds.add(String.valueOf(child.getId()));
            }
        }
        // Level is always 1 and a null name becomes empty text.
        return ModelPartEntity.builder().setId(node.getId()).setPartName(node.getName() != null ? node.getName() : "")
                .setParentId(parentId).setChildIds(AppUtils2.joinWithSeparator(",", childIds)).setLevel(1).build();
    }

    /**
     * A neighbour without a sheet (none in that direction) goes to the page as an empty document.
     */
    private void showNeighbourDocument(Pair<DocumentNavigationPresenter.NavigationState,
            DocumentNavigationPresenter.SheetTarget> state) {
        // Only the two available-document states reach the page; CHANGE_DOCUMENT_REQUIRED,
        // PREV_NEXT_DOCUMENTS_REQUEST and any other state on this stream fall to default.
        switch (state.first) {
            case NEXT_DOCUMENT_AVAILABLE:
                getMvpView().setNextSheet(state.second.getSheet());
                break;
            case PREV_DOCUMENT_AVAILABLE:
                getMvpView().setPreviousSheet(state.second.getSheet());
                break;
            default:
                break;
        }
    }

    /**
     * The markup toolbar's choices go to the viewer's markup tool as they change: the drawing tool,
     * line colour and width, fill colour and opacity, text size and colour.
     */
    private void subscribeMarkupStyles() {
        // Each style stream passes distinctUntilChanged and skip(1): the first value after
        // subscribing is dropped, so only later changes reach the page, and a repeated identical
        // choice is sent once.
        attachSubscription(markupState.observeTool().distinctUntilChanged().skip(1)
                .filter(tool -> isViewAttached())
                .subscribe(tool -> getMvpView().changeMarkupTool(tool.getViewerTool()),
                        error -> Logger.exception(error, "Viewer markup tool error")));
        attachSubscription(markupState.observeLineColors().distinctUntilChanged().skip(1)
                .filter(color -> isViewAttached())
                .subscribe(color -> getMvpView().setMarkupLineColor(color.getStrokeColor()),
                        error -> Logger.exception(error, "Viewer markup colour error")));
        // The width depends on whether the current sheet is 3D, read when a new size arrives; a
        // later sheet change does not resend it.
        attachSubscription(markupState.observeBrushSize().distinctUntilChanged().skip(1)
                .filter(size -> isViewAttached())
                .subscribe(size -> getMvpView().setMarkupStrokeWidth(size.getStrokeWidth(viewerState.isCurrentSheet3D())),
                        error -> Logger.exception(error, "Viewer markup width error")));
        attachSubscription(markupState.observeFillColor().distinctUntilChanged().skip(1)
                .filter(color -> isViewAttached())
                .subscribe(color -> getMvpView().setMarkupFillColor(color.getStrokeColor()),
                        error -> Logger.exception(error, "Viewer markup fill error")));
        // Opacity goes to the page as the text from opacityToString.
        attachSubscription(markupState.observeFillOpacity().distinctUntilChanged().skip(1)
                .filter(style -> isViewAttached())
                .subscribe(style -> getMvpView().setMarkupFillOpacity(style.opacityToString()),
                        error -> Logger.exception(error, "Viewer markup opacity error")));
        // Like the width, the font size is read for the 3D state of the sheet current when the
        // size arrives.
        attachSubscription(markupState.observeTextSize().distinctUntilChanged().skip(1)
                .filter(size -> isViewAttached())
                .subscribe(size -> getMvpView().setMarkupTextSize(size.getFontSize3D(viewerState.isCurrentSheet3D())),
                        error -> Logger.exception(error, "Viewer markup text size error")));
        attachSubscription(markupState.observeTextColor().distinctUntilChanged().skip(1)
                .filter(color -> isViewAttached())
                .subscribe(color -> getMvpView().setMarkupTextColor(color.getStrokeColor()),
                        error -> Logger.exception(error, "Viewer markup text colour error")));
    }

    @Override
    public void detachView() {
        // Cleared so that after a new attachView the same sheet passes the sheet filter and is
        // loaded into the new page.
        shownSheet = null;
        super.detachView();
    }

    private void showSheet(SheetEntity sheet) {
        FileEntity file = viewerState.getFile();
        // Returns before shownSheet is set, so this sheet is not marked shown and a later emission
        // of it can still load it.
        if (!isViewAttached() || file == null) {
            return;
        }
        shownSheet = sheet;
        List<SheetEntity> sheets = currentManifest != null && currentManifest.sheets != null
                ? currentManifest.sheets : Collections.<SheetEntity>emptyList();
        // indexOf gives -1 for a sheet missing from the manifest, or with no manifest, which
        // becomes 0; a sheet third in the list gives 2.
        int sheetIndex = Math.max(sheets.indexOf(sheet), 0);
        Level level = viewerState.getCurrentLevel();
        // The loading view goes up before the model call; onProgressChanged and onViewerError take
        // it down.
        getMvpView().showLoadingView();
        // Whether the manifest has more than one sheet goes as a flag, and the level index is 0
        // when ViewerState has no current level.
        getMvpView().showModel(sheet.urn(), sheet.guid(), file.urn(), null, geoRegionProvider.getRegion(),
                file.fileName(), sheet.type(), sheets.size() > 1, null, file.currentVersionUrn(), false,
                null, sheet.guid(), false, level != null ? level.getIndex() : 0, sheetIndex, 0);
    }

    /**
     * One id as JSON array text: "m1" gives ["m1"]. The page's delete and archive calls take this
     * form, while publish takes the bare id.
     */
    private static String layerIds(String markupId) {
        JsonArray ids = new JsonArray();
        ids.add(markupId);
        return ids.toString();
    }

    /**
     * Each handled action records the markup id before asking the page, so onLayerChanged can
     * recognise the answer; any other action asks nothing and leaves requestedLayerGuid as it was.
     */
    private void askMarkupLayerChange(MarkupEditActionData editAction) {
        String markupId = editAction.getMarkup().id();
        switch (editAction.getAction()) {
            case DELETE:
                requestedLayerGuid = markupId;
                getMvpView().deleteMarkupLayer(layerIds(markupId));
                break;
            case ARCHIVE:
                requestedLayerGuid = markupId;
                getMvpView().archiveMarkupLayer(layerIds(markupId));
                break;
            case PUBLISH:
                requestedLayerGuid = markupId;
                getMvpView().publishMarkupLayer(markupId);
                break;
            default:
                break;
        }
    }

    private void completeMarkupRequest(MarkupRequestData request) {
        // A completed request arriving while no page is attached is dropped.
        if (isViewAttached()) {
            getMvpView().onMarkupRequestCompleted(request.getMarkupJson(), request.isSuccess(),
                    request.getRequestId());
        }
    }

    @Override
    public void setSelectedIssue(@Nullable String issueId, @Nullable IssueType issueType) {
        // Only stored; onPushpinItemsLoaded selects the pin once the pins are drawn.
        selectedIssueId = issueId;
        selectedIssueType = issueType;
    }

    // Pushpins

    @Override
    public String getNewPushpinData() {
        // A fresh random UUID on each call replaces any earlier one; it is cleared again when the
        // pin is created or rejected.
        newPushpinExternalId = UUID.randomUUID().toString();
        return newPushpinExternalId;
    }

    /**
     * The new pushpin is described by the file and sheet it is placed on.
     */
    @Override
    public String getNewPushpinAttributes() {
        JsonObject attributes = new JsonObject();
        FileEntity file = viewerState.getFile();
        SheetEntity sheet = viewerState.getCurrentSheet();
        // A missing file or sheet gives that key a JSON null rather than leaving the key out.
        attributes.addProperty("fileUrn", file != null ? file.urn() : null);
        attributes.addProperty("sheetGuid", sheet != null ? sheet.guid() : null);
        return attributes.toString();
    }

    @Override
    public PushpinRequest getIssuePushpinData(BaseIssueEntity issue) {
        BaseIssueAttributes attrs = issue.attrs();
        PushpinAttributes pushpin = attrs.pushpinAttributes();
        Position position = null;
        String type = null;
        // This local shadows the viewerState field; it holds the pin's saved viewer state parsed
        // from text, or null.
        JsonObject viewerState = null;
        String externalId = null;
        // Without pushpin attributes only status, id and identifier are filled; position, type,
        // viewer state and external id stay null.
        if (pushpin != null) {
            if (pushpin.location() != null) {
                position = new Position(pushpin.location().valX(), pushpin.location().valY(),
                        pushpin.location().valZ());
            }
            type = pushpin.pushpinType();
            externalId = pushpin.pushpinExternalId();
            if (pushpin.pushpinViewerState() != null) {
                viewerState = parseViewerState(pushpin.pushpinViewerState().value());
            }
        }
        return new PushpinRequest(position, attrs.status(), issue.id(), attrs.identifier(), type, viewerState,
                externalId);
    }

    @Override
    public PushpinRequest getRfiPushpinData(RfiV2Entity rfi) {
        return rfiPushpinData(rfi);
    }

    private PushpinRequest rfiPushpinData(RfiEntity rfi) {
        PushpinLocation location = rfi.getRfiPushpinsLocation();
        Position position = location != null ? new Position(location.getX(), location.getY(), location.getZ()) : null;
        // The type is always the RFI viewer value, and the status the text of the RFI's V2 status.
        return new PushpinRequest(position, rfi.getV2Status().getValue(), rfi.getId(), rfi.getIdentifier(),
                IssueType.RFI.viewerValue(), parseViewerState(rfi.getViewerStateString()),
                rfi.getRfiPushpinsExternalId());
    }

    @Nullable
    private static JsonObject parseViewerState(@Nullable String viewerState) {
        // Null or empty text means no saved state.
        if (viewerState == null || viewerState.isEmpty()) {
            return null;
        }
        try {
            return JsonParser.parseString(viewerState).getAsJsonObject();
        } catch (RuntimeException e) {
            Logger.exception(e, "Invalid pushpin viewer state");
            return null;
        }
    }

    /**
     * All pushpins of the sheet in one JSON array: issues that have a pushpin, then RFIs that have
     * one.
     */
    @Override
    public String getAllPushpinsData(List<BaseIssueEntity> issues, List<RfiEntity> rfis) {
        JsonArray pushpins = new JsonArray();
        // A null list counts as empty.
        if (issues != null) {
            for (BaseIssueEntity issue : issues) {
                // Each request is written with its own toJson and parsed back, so the array holds
                // JSON objects rather than quoted strings. Example: two issues, one with pushpin
                // attributes, and one RFI with a location give an array of two.
                if (issue.attrs().pushpinAttributes() != null) {
                    pushpins.add(JsonParser.parseString(getIssuePushpinData(issue).toJson()));
                }
            }
        }
        if (rfis != null) {
            for (RfiEntity rfi : rfis) {
                if (rfi.getRfiPushpinsLocation() != null) {
                    pushpins.add(JsonParser.parseString(rfiPushpinData(rfi).toJson()));
                }
            }
        }
        return pushpins.toString();
    }

    /**
     * A pushpin placed in the viewer goes, with the file and sheet it was placed on, onto the
     * issue the viewer was opened for from the issue view (the creation store is enabled then), or
     * else onto a new draft issue, titled as the issue list's drafts are. The issue flow then
     * moves on to the step the viewer presenter waits for: the create screen or the pin drag.
     */
    @Override
    public void createIssueFromPushpin(String extensionName, IssueType issueType, String id, BaseIssueStatus status,
                                       PushpinAttributes attributes, String itemId) {
        Logger.debug("Pushpin created for %s %s (%s)", issueType, id, status != null ? status.getValue() : null);
        FileEntity file = viewerState.getFile();
        BaseIssueEntity issue = issueEditState.getIssue();
        // Both must hold: an enabled creation store with no issue in the edit state falls through
        // to a new draft.
        if (issueCreationStore.isEnabledState() && issue != null) {
            issueEditState.publishEntity(issueEditor.updatePushpinAndSheet(issue, issueType, attributes, file,
                    viewerState.getCurrentSheet()));
        } else {
            // The draft's id is the prefix NewId___ followed by a random UUID and its title the
            // default text resource; null is passed where an existing issue would go.
            issueEditState.publishEntity(issueEditor.createIssueWithSheet(null, issueType,
                    "NewId___" + UUID.randomUUID(), resourceProvider.getString(ResourceIds2.defaultText), status, attributes, file, viewerState.getCurrentSheet()));
        }
        // The entity is published before the state moves on, and the state carries the file the
        // pin was placed on.
        issueEditState.setStateWithFile(BaseIssuePresenter.EditState.PUSHPIN_SELECTION_DONE_CLICKED, file);
        // The placement is over, so the external id handed out by getNewPushpinData is dropped.
        newPushpinExternalId = null;
    }

    @Override
    public void createRfiFromPushpin(String extensionName, String id, RfiV2Status status, PushpinAttributes attributes) {
        Logger.debug("RFI pushpin created %s (%s)", id, status);
        FileEntity file = viewerState.getFile();
        // Without a file no creation is enabled, but the PUSHPIN_CREATED state is still published.
        if (file != null) {
            // The creation store is enabled for this file, type RFI and the pushpin's id.
            issueCreationStore.enable(file, IssueType.RFI, id);
        }
        issueEditState.setStateWithFile(BaseIssuePresenter.EditState.PUSHPIN_CREATED, file);
        newPushpinExternalId = null;
    }

    @Override
    public void onInvalidPushpin() {
        Logger.info("Pushpin placed outside the sheet");
        // Dropped so a later placement gets a fresh id; the page then leaves pin creation mode.
        newPushpinExternalId = null;
        if (isViewAttached()) {
            getMvpView().endCreatePushpin();
        }
    }

    @Override
    public void onPushpinMoved(String extensionName, PushpinAttributes attributes, @Nullable IssueType issueType,
                               String itemId) {
        BaseIssueEntity issue = issueEditState.getIssue();
        // Only a move of the pin of the issue being edited is taken; pins of other issues, or a
        // move with no issue in edit, change nothing.
        if (issue != null && issue.id().equals(itemId)) {
            // Without a type from the page, the issue's own stored type is looked up.
            IssueType type = issueType != null ? issueType : IssueType.findByValue(issue.type());
            issueEditState.publishEntity(issueEditor.updatePushpinAndSheet(issue, type, attributes,
                    viewerState.getFile(), viewerState.getCurrentSheet()));
        }
    }

    /**
     * A tapped RFI pin selects its RFI, which shows the sidebar's RFI list, and a field issue pin
     * its issue, which shows the sidebar's field issues; a pin of no RFI or issue drawn selects
     * nothing.
     */
    @Override
    public void selectPushpin(IssueType issueType, String extensionName) {
        // pinnedIds holds the ids of the last showPins, so a tap on a pin from another source, or
        // before any pins were loaded, is ignored.
        if (!pinnedIds.contains(extensionName)) {
            Logger.info("Pushpin of no RFI or issue of the document: %s", extensionName);
            return;
        }
        // Remembered so onPushpinItemsLoaded can reselect it after a redraw.
        selectedIssueType = issueType;
        selectedIssueId = extensionName;
        // Only RFI_V2 goes to the RFI state; every other type is handled as a field issue.
        if (issueType == IssueType.RFI_V2) {
            RfiDependencies.INSTANCE.getRfiState().loadRfi(extensionName);
        } else {
            fieldIssuesPresenter.applySelection(extensionName, ListMode.LIST);
        }
        if (isViewAttached()) {
            getMvpView().selectPushpin(extensionName);
        }
    }

    private void showPins(List<BribeRiaEntity> issues, List<RfiEntity> rfis) {
        // Rebuilt on each emission, so a removed issue or RFI stops being selectable at once;
        // issue and RFI ids share one set.
        pinnedIds.clear();
        for (BribeRiaEntity issue : issues) {
            pinnedIds.add(issue.id());
        }
        for (RfiEntity rfi : rfis) {
            pinnedIds.add(rfi.getId());
        }
        getMvpView().refreshAllPushpins(new ArrayList<>(issues), rfis);
    }

    @Override
    public void clearPushpinSelection() {
        // Only the id is cleared, which stops onPushpinItemsLoaded from reselecting; the selected
        // type is kept.
        selectedIssueId = null;
        if (isViewAttached()) {
            getMvpView().clearPushpinSelection();
        }
    }

    /**
     * Once the pushpins are drawn, the issue the viewer was opened for is selected.
     */
    @Override
    public void onPushpinItemsLoaded() {
        if (isViewAttached() && selectedIssueId != null) {
            getMvpView().selectPushpin(selectedIssueId);
        }
    }

    @Override
    public void onPushpinToolLoaded() {
        if (isViewAttached()) {
            // Each pin type is shown only while its filter is on in ViewerState.
            getMvpView().setPushpinsVisibilityByType(viewerState.isFilterOn(FilterItem.Type.BribeRia),
                    IssueType.BribeRia);
            getMvpView().setPushpinsVisibilityByType(viewerState.isFilterOn(FilterItem.Type.Rfi), IssueType.RFI_V2);
            // Opened from the issue view for an issue's pin: the pin of that issue is placed at once.
            if (issueCreationStore.isEnabledState()) {
                getMvpView().createPushpinForIssue(issueCreationStore.getEnabledState().getIssueType());
            }
            // The pins of the document's field issues and RFIs are drawn, and drawn again as they
            // change.
            AppUtils2.unsubscribeQuietly(pinsSubscription);
            // combineLatest draws nothing until both the field issues and the RFIs have emitted
            // once; after that a new list from either redraws all pins with the other's latest
            // list.
            pinsSubscription = Observable.combineLatest(issueSyncService.loadFileFieldIssues(viewerState.getFile()),
                    RfiDependencies.INSTANCE.getRfiDataManager().getFileRfis(viewerState.getFile()), Pair::new)
                    .compose(AppUtils2.getIoMainTransformer())
                    .filter(pins -> isViewAttached())
                    .subscribe(pins -> showPins(pins.first, pins.second),
                            error -> Logger.exception(error, "Viewer pins error"));
            // Also attached to the presenter so it ends with the view; the field keeps it for the
            // unsubscribe on the next tool load.
            attachSubscription(pinsSubscription);
        }
    }

    // Markups

    @Override
    public void onMarkupToolLoaded() {
        if (isViewAttached()) {
            // Markups are visible in every visibility state except HIDDEN.
            getMvpView().setAllMarkupsVisibility(
                    viewerState.getCurrentMarkupVisibility() != ViewerState.MarkupVisibility.HIDDEN);
            // The markup filter's creators narrow the markups the page shows, now and as the
            // filter changes.
            AppUtils2.unsubscribeQuietly(markupFilterSubscription);
            // The CREATED_BY values of the markup filters for the file's project go to the page as
            // a string array, each time the filters are fetched.
            markupFilterSubscription = filterDataProvider.fetchFilters(FilterListType.MARKUP,
                    viewerState.getFile().projectId())
                    .compose(AppUtils2.getIoMainTransformer())
                    .filter(filters -> isViewAttached())
                    .subscribe(filters -> getMvpView().filterMarkupsByCreator(
                            FilterHelper.findFilterValues(filters, FilterType.CREATED_BY).toArray(new String[0])),
                            error -> Logger.exception(error, "Viewer markup filter error"));
            attachSubscription(markupFilterSubscription);
        }
    }

    @Override
    public void onMarkupSelected(int id, String layerName, String guid, JSONObject markupData, JSONObject settingsData) {
        // Markup and layer selection are tracked by the same guid.
        selectedMarkupGuid = guid;
        selectedLayerGuid = guid;
    }

    @Override
    public void onMarkupDeselected() {
        selectedMarkupGuid = null;
    }

    @Override
    public void onMarkupDrawingEnd() {
        // A finished drawing is both dirty and finished.
        markupSaveState.setDirtyAndFinished(true, true);
    }

    @Override
    public void onMarkupHistoryChanged(boolean isUndoAvailable, boolean isRedoAvailable) {
        // Dirty follows undo, so with nothing left to undo the markup counts as unchanged;
        // finished is cleared.
        markupSaveState.setDirtyAndFinished(isUndoAvailable, false);
    }

    @Override
    public void onLayerSelected(String guid, JSONObject settingsData) {
        selectedLayerGuid = guid;
    }

    @Override
    public void onLayerDeselected(String layerName) {
        // Losing the layer also drops any markup selected in it.
        selectedLayerGuid = null;
        selectedMarkupGuid = null;
    }

    @Override
    public void onLayerChanged(String guid) {
        selectedLayerGuid = guid;
        // Any layer change marks the markup dirty but not finished.
        markupSaveState.setDirtyAndFinished(true, false);
        // The page has deleted, archived or published the layer it was asked to.
        if (guid != null && guid.equals(requestedLayerGuid)) {
            // Cleared before the state is emitted, so a second change of the same layer does not
            // queue the edit twice.
            requestedLayerGuid = null;
            markupEditState.emitState(MarkupEditState.State2.SAVE_TO_QUEUE);
        }
    }

    @Override
    public void onLayerReadyToSaveChanged(boolean isLayerReadyToSave) {
        // The page decides whether the layer can be saved; the store's saving is enabled or
        // disabled to match.
        markupSaveState.setEnabled(isLayerReadyToSave);
    }

    private void onMarkupSaveStatus(MarkupSaveState.SaveStatus status) {
        // While detached every status is ignored, PENDING included, which then stays pending.
        if (!isViewAttached()) {
            return;
        }
        switch (status) {
            case PENDING:
                // The shown sheet takes markups: a markup flow may start.
                markupSaveState.setStatus(MarkupSaveState.SaveStatus.READY);
                break;
            case STARTED:
                getMvpView().createNewMarkupLayer();
                break;
            case SAVING:
                getMvpView().saveMarkupLayer();
                break;
            // Other statuses, such as SAVED_BY_LMV set in onPostLayer, need no page call.
            default:
                break;
        }
    }

    /**
     * The posted layer carries its drawing (svg), a screen capture and its metadata; they become
     * the new markup of the shown file, which the markup screen then saves.
     */
    @Override
    public void onPostLayer(String data, String layerName, String guid) {
        Logger.debug("Markup layer %s posted (%s)", layerName, guid);
        selectedLayerGuid = guid;
        // A posted layer is clean and finished.
        markupSaveState.setDirtyAndFinished(false, true);
        FileEntity file = viewerState.getFile();
        // data must be a JSON object with a metadata object and svg and screenshot strings; the
        // version is the file's latest version as text, the status comes from the save state and
        // the list passed is empty.
        JsonObject layer = new JsonParser().parse(data).getAsJsonObject();
        MarkupEntity markup = markupEntityFactory.createMarkup(guid, file.urn(),
                String.valueOf(file.latestVersion()), null, layer.getAsJsonObject("metadata"),
                layer.get("svg").getAsString(), layer.get("screenshot").getAsString(),
                markupSaveState.getMarkupStatus(), Collections.<String>emptyList());
        // The entity is stored before the status turns to SAVED_BY_LMV, so whatever reacts to that
        // status finds it set.
        markupSaveState.setMarkupEntity(markup);
        markupSaveState.setStatus(MarkupSaveState.SaveStatus.SAVED_BY_LMV);
    }

    @Override
    public void onUpdateLayer(String data, String guid, String layerName, String shouldPublish) {
        Logger.debug("Markup layer %s updated (%s), publish: %s", layerName, guid, shouldPublish);
        selectedLayerGuid = guid;
        markupSaveState.setDirtyAndFinished(false, true);
        // Boolean.parseBoolean is true only for the text true in any letter case; anything else,
        // null included, skips publishing.
        if (Boolean.parseBoolean(shouldPublish) && isViewAttached()) {
            getMvpView().publishMarkupLayer(guid);
        }
    }

    @Override
    public void onTextEditingStarted() {
        markupSaveState.setDirtyAndFinished(true, false);
    }

    @Override
    public void setMarkupViewActive(boolean active) {
        // Kept for handleSingleTap; the page is called only when the markup view is left.
        markupViewActive = active;
        if (!active && isViewAttached()) {
            getMvpView().exitMarkupView();
        }
    }

    @Override
    public void hideContextualMenu() {
        // Clears the markup selection here and on the page; the layer selection stays.
        selectedMarkupGuid = null;
        if (isViewAttached()) {
            getMvpView().deselectAllMarkups();
        }
    }

    // Callouts

    @Override
    public void onCalloutToolLoaded() {
        if (isViewAttached()) {
            getMvpView().initializeCalloutLinks();
        }
    }

    /**
     * A tapped callout is offered in the callout panel: the sheet of this document it links to,
     * or else its web link. The panel's open button then opens it.
     */
    @Override
    public void onCalloutLinkSelected(String sheetId, String rfiUrl, String label, String activeSection) {
        Logger.debug("Callout %s selected, sheet %s", label, sheetId);
        // Sheet links are checked first: a guid found in the manifest wins even when a web link is
        // also given; with neither, nothing is selected.
        SheetEntity sheet = currentManifest != null ? Manifest.findSheetByGuid(currentManifest.sheets, sheetId) : null;
        if (sheet != null) {
            viewerState.setCalloutSelection(ViewerState.SelectionSource.CLICK,
                    CalloutWrapperEntity.create(CalloutType.CALLOUT_TYPE_SHEET, sheet));
        } else if (rfiUrl != null && !rfiUrl.isEmpty()) {
            viewerState.setCalloutSelection(ViewerState.SelectionSource.CLICK,
                    CalloutWrapperEntity.create(CalloutType.CALLOUT_TYPE_LINK, rfiUrl));
        }
    }

    // Calibration and measuring

    @Override
    public void openCalibrationPanel() {
        // The flag mirrors the page's panel events, and the phase goes to measureStateStore.
        calibrationPanelOpen = true;
        measureStateStore.setState(MeasureStateStore.Phase.CALIBRATION_IN_PANEL);
    }

    @Override
    public void closeCalibrationPanel() {
        calibrationPanelOpen = false;
        measureStateStore.setState(MeasureStateStore.Phase.CALIBRATION_PANEL_CLOSED);
        if (isViewAttached()) {
            getMvpView().onCalibrationPanelClosed();
        }
    }

    @Override
    public void setCalibrationFactor(float factor) {
        calibrationFactor = factor;
        // A received factor ends the pending calibration in the store.
        measureStateStore.setCalibrationPending(false);
    }

    @Override
    public void setCalibrationValid(boolean isValid) {
        calibrationValid = isValid;
        // Only a valid value changes the phase; an invalid one is recorded in the field alone.
        if (isValid) {
            measureStateStore.setState(MeasureStateStore.Phase.CALIBRATION_VALID_VALUE_SELECTED);
        }
    }

    @Override
    public void setMeasurePrecision(int precision) {
        measureStateStore.setPrecision(precision);
    }

    @Override
    public void setMeasureUnits(String units) {
        // Units match by the text of a unit type's getUnitType; the first match becomes the
        // display unit, and text matching none leaves it unchanged.
        for (com.evrinex.bim.docs.data.model.viewer.calibration.MeasurementUnitType unitType
                : com.evrinex.bim.docs.data.model.viewer.calibration.MeasurementUnitType.values()) {
            if (unitType.getUnitType().toString().equals(units)) {
                measureStateStore.setDisplayUnit(unitType);
                return;
            }
        }
    }

    @Override
    public void onMeasurementChanged(MeasureTool.MeasurementType type) {
        measurementType = type;
        // Any measurement change marks measuring active in the store.
        measureStateStore.setMeasurementActive();
    }

    // Model, sheets and progress

    @Override
    public void onProgressChanged(ProgressController.ProgressState state, int level) {
        // GEOMETRY_LOADED and RENDERING_COMPLETED both hide the loading view, so it goes at
        // whichever comes first; other states change nothing.
        switch (state) {
            case LOADING:
                viewerState.setLoadingState(ViewerState.LoadingState.LOADING);
                break;
            case GEOMETRY_LOADED:
                viewerState.setLoadingState(ViewerState.LoadingState.LOADING_FINISHED);
                viewerState.markRenderReady();
                if (isViewAttached()) {
                    getMvpView().hideLoadingView();
                }
                break;
            case RENDERING_COMPLETED:
                viewerState.setLoadingState(ViewerState.LoadingState.RENDERING_FINISHED);
                viewerState.markRenderComplete();
                if (isViewAttached()) {
                    getMvpView().hideLoadingView();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewerError(String error, ErrorHandler.ErrorCodes errorCode) {
        Logger.info("Viewer error %s: %s", errorCode, error);
        // Whatever the code, the loading state becomes LOADING_ERROR and the page shows one
        // generic message.
        viewerState.setLoadingState(ViewerState.LoadingState.LOADING_ERROR);
        if (isViewAttached()) {
            getMvpView().hideLoadingView();
            getMvpView().showError(new ErrorInfo(null, R.string.viewer_something_went_wrong_error_message,
                    ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR));
        }
    }

    /**
     * A single selected object is the selected part, looked up in the parts repository; any other
     * selection closes the selection menu.
     */
    @Override
    public void onSelectionChanged(long[] dbIds) {
        selectedObjectIds = dbIds != null ? dbIds : new long[0];
        if (selectedObjectIds.length == 1) {
            // Example: selection [42] looks up "42" and sets the part when the repository answers;
            // an empty selection, or one of several objects, closes the selection menu instead.
            attachSubscription(partsRepository.getNodeAsync(String.valueOf(selectedObjectIds[0]))
                    .subscribe(partSelection::setPart, error -> Logger.exception(error, "Viewer part selection error")));
        } else {
            selectionMenuState.publishState(FlowStateManager.FlowState.CLOSED);
        }
    }

    @Override
    public void onModelTreeLoaded(@Nullable ModelTreeNode modelTree) {
        this.modelTree = modelTree;
    }

    @Override
    public void onObjectTreeLoaded() {
        if (isViewAttached()) {
            getMvpView().getInstanceTree();
        }
    }

    /**
     * The page's sections answer the parts repository as categories; none is the empty state.
     */
    @Override
    public void onPropertiesLoaded(List<ModelPartPropertiesSection> properties) {
        // Each section becomes a category of the same name holding all its properties, in the
        // order received.
        List<ModelPartCategory> categories = new ArrayList<>();
        for (ModelPartPropertiesSection section : properties) {
            ModelPartCategory category = new ModelPartCategory(section.getName());
            for (Map.Entry<String, String> property : section.getProperties().entrySet()) {
                category.setProperty(property.getKey(), property.getValue());
            }
            categories.add(category);
        }
        // The answer goes out on the subject the parts repository waits on, with null as its first
        // argument.
        propertiesAnswers.emit(new ModelPartCategories(null, categories));
    }

    @Override
    public void onLevelsLoaded(@Nullable List<Level> levels) {
        // Null levels are stored as an empty list.
        viewerState.setLevels(levels != null ? levels : Collections.emptyList());
    }

    @Override
    public void changeDocument(String urn, String guid) {
        // The change is published on the navigation stream rather than loaded here.
        documentNavigationPresenter.publishState(DocumentNavigationPresenter.NavigationState.CHANGE_DOCUMENT_REQUIRED,
                new DocumentNavigationPresenter.SheetTarget(urn, guid));
    }

    @Override
    public void changeSheet(String guid) {
        // Without a manifest, or with a guid it does not list, nothing changes.
        if (currentManifest != null) {
            SheetEntity sheet = Manifest.findSheetByGuid(currentManifest.sheets, guid);
            if (sheet != null) {
                viewerState.selectSheet(sheet);
            }
        }
    }

    @Override
    public void requestPrevNextDocuments() {
        // The neighbours come back on the same stream and are handled by showNeighbourDocument.
        documentNavigationPresenter.publishState(
                DocumentNavigationPresenter.NavigationState.PREV_NEXT_DOCUMENTS_REQUEST, null);
    }

    /**
     * A tap on the sheet while no markup is drawn clears the pushpin selection; the one object it
     * selected gets the selection menu there, a selection of several objects is cleared.
     */
    @Override
    public void handleSingleTap(int x, int y) {
        if (isViewAttached() && !markupViewActive) {
            // Each such tap clears the pin selection on the page, though selectedIssueId keeps its
            // value.
            getMvpView().clearPushpinSelection();
            if (selectedObjectIds.length == 1) {
                // The menu anchor is a zero-size rectangle at the tap point: tap (120, 340) gives
                // bounds 120, 340, 120, 340.
                selectionMenuState.setBounds(x, y, x, y);
                selectionMenuState.publishState(FlowStateManager.FlowState.STARTED);
            } else if (selectedObjectIds.length > 0) {
                // Several objects: the page clears the selection; with none selected nothing more
                // happens.
                getMvpView().clearSelection();
            }
        }
    }
}
