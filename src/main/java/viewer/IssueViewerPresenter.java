/*
 * Calls between the viewer page and the code that reacts to it: pushpin, markup, callout,
 * calibration, measuring, loading and selection events arrive as method calls, and attachView and
 * detachView bound the time a presenter may drive an IssueViewerCallbacks. The pushpin getters
 * build the text the page receives when it places or draws pins. IssueViewerPresenterImpl
 * implements it.
 */
package viewer;

import androidx.annotation.Nullable;

import app.issue.model.RfiEntity;
import app.viewer.IssueViewerCallbacks;

import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.bim.docs.data.model.viewer.levels.Level;
import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartPropertiesSection;
import com.evrinex.bim.docs.data.model.viewer.parts.ModelTreeNode;
import com.evrinex.bim.docs.ui.viewer.data.PushpinRequest;
import com.evrinex.lmv.bridge.control.ErrorHandler;
import com.evrinex.lmv.bridge.control.ProgressController;
import com.evrinex.lmv.bridge.tools.MeasureTool;
import com.evrinex.rfi.model.RfiV2Status;
import com.evrinex.rfi.model.entity.RfiV2Entity;

import org.json.JSONObject;

import java.util.List;

/**
 * The presenter behind the viewer view: it drives an IssueViewerCallbacks and receives the viewer's
 * events through the listener adapters of viewer.events.
 */
public interface IssueViewerPresenter {

    /**
     * Pushpins whose external id carries the app's own pushpin data (as startCreatePushpin sends
     * it) may be issues, quality issues or RFIs; a pushpin without it can only be a quality issue.
     */
    static boolean supportsAllPushpinTypes(@Nullable String extensionName) {
        // Null is checked first so isEmpty cannot throw; the literal texts undefined and null
        // count as no name, as empty text does. Example: "undefined" gives false, "pin-7" gives
        // true.
        return extensionName != null
                && !extensionName.isEmpty()
                && !"undefined".equals(extensionName)
                && !"null".equals(extensionName);
    }

    /**
     * In IssueViewerPresenterImpl the streams wired here update the page; events arriving while
     * detached still change shared state but skip the page.
     */
    void attachView(IssueViewerCallbacks view);

    /**
     * The implementation forgets the shown sheet, so the next attach loads it again.
     */
    void detachView();

    /**
     * Only remembered; the pushpin is selected once the pins are drawn.
     */
    void setSelectedIssue(@Nullable String issueId, @Nullable IssueType issueType);

    // Pushpins

    String getNewPushpinData();

    /**
     * JSON text with the file urn and sheet guid the new pin is placed on.
     */
    String getNewPushpinAttributes();

    PushpinRequest getIssuePushpinData(BaseIssueEntity issue);

    PushpinRequest getRfiPushpinData(RfiV2Entity rfi);

    /**
     * Either list may be null; the result is one JSON array as text, issue pins first.
     */
    String getAllPushpinsData(List<BaseIssueEntity> issues, List<RfiEntity> rfis);

    void createIssueFromPushpin(String extensionName, IssueType issueType, String id, BaseIssueStatus status,
                                PushpinAttributes attributes, String itemId);

    void createRfiFromPushpin(String extensionName, String id, RfiV2Status status, PushpinAttributes attributes);

    /**
     * The page's answer when a pin could not be placed on the sheet.
     */
    void onInvalidPushpin();

    void onPushpinMoved(String extensionName, PushpinAttributes attributes, @Nullable IssueType issueType, String itemId);

    void selectPushpin(IssueType issueType, String extensionName);

    void clearPushpinSelection();

    void onPushpinItemsLoaded();

    void onPushpinToolLoaded();

    // Markups

    void onMarkupToolLoaded();

    /**
     * The implementation keeps only guid, as both the markup and the layer selection.
     */
    void onMarkupSelected(int id, String layerName, String guid, JSONObject markupData, JSONObject settingsData);

    void onMarkupDeselected();

    void onMarkupDrawingEnd();

    /**
     * Dirty state in the implementation follows isUndoAvailable.
     */
    void onMarkupHistoryChanged(boolean isUndoAvailable, boolean isRedoAvailable);

    void onLayerSelected(String guid, JSONObject settingsData);

    void onLayerDeselected(String layerName);

    void onLayerChanged(String guid);

    void onLayerReadyToSaveChanged(boolean isLayerReadyToSave);

    void onPostLayer(String data, String layerName, String guid);

    /**
     * shouldPublish is text; only what Boolean.parseBoolean reads as true publishes the layer.
     */
    void onUpdateLayer(String data, String guid, String layerName, String shouldPublish);

    void onTextEditingStarted();

    void setMarkupViewActive(boolean active);

    void hideContextualMenu();

    // Callouts

    void onCalloutToolLoaded();

    void onCalloutLinkSelected(String sheetId, String rfiUrl, String label, String activeSection);

    // Calibration and measuring

    void openCalibrationPanel();

    void closeCalibrationPanel();

    /**
     * Ends a pending calibration in the implementation's measure store.
     */
    void setCalibrationFactor(float factor);

    void setCalibrationValid(boolean isValid);

    void setMeasurePrecision(int precision);

    void setMeasureUnits(String units);

    void onMeasurementChanged(MeasureTool.MeasurementType type);

    // Model, sheets and progress

    void onProgressChanged(ProgressController.ProgressState state, int level);

    void onViewerError(String error, ErrorHandler.ErrorCodes errorCode);

    /**
     * dbIds may be null, which counts as nothing selected.
     */
    void onSelectionChanged(long[] dbIds);

    void onModelTreeLoaded(@Nullable ModelTreeNode modelTree);

    void onObjectTreeLoaded();

    void onPropertiesLoaded(List<ModelPartPropertiesSection> properties);

    void onLevelsLoaded(@Nullable List<Level> levels);

    void changeDocument(String urn, String guid);

    void changeSheet(String guid);

    void requestPrevNextDocuments();

    /**
     * x and y are the tap point, used as the selection menu's anchor.
     */
    void handleSingleTap(int x, int y);
}
