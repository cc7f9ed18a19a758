/*
 * Declares, as an MvpView, the operations a viewer presenter can call on its view: opening a model
 * or document, editing, styling and filtering markup layers, placing and showing pushpins for
 * issues and RFIs, sectioning, measuring and calibrating, selecting, hiding and isolating objects,
 * moving between sheets and toggling a loading view. Only createPushpinForIssue returns a value;
 * every other method is void, so anything the view computes in answer, such as a calibration
 * factor or an instance tree, has to travel back by a path other than the call's return.
 */
package app.viewer;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.GeoRegion;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.data.model.viewer.calibration.MeasurementUnitType;
import com.evrinex.bim.docs.data.model.viewer.selectionmode.SelectionMode;
import com.evrinex.bim.docs.ui.viewer.measure.MeasureType;
import com.evrinex.lmv.bridge.tools.MarkupTool;
import com.evrinex.lmv.bridge.tools.SectionTool;
import com.evrinex.rfi.model.entity.RfiV2Entity;
import com.google.gson.JsonObject;

import java.util.List;

import R.MvpView;
import app.issue.model.RfiEntity;
import errors.ErrorInfo;

/**
 * The commands the viewer presenter gives the viewer view (IssueViewerFragment), which forwards
 * them to the tools of its LmvWebFragment.
 */
public interface IssueViewerCallbacks extends MvpView {
    /**
     * Seventeen positional parameters, many of them adjacent Strings and ints, so swapping two
     * still compiles; a caller must keep this exact order.
     */
    void showModel(String urn, String guid, String fdosUrn, String acmNamespace, GeoRegion geoRegion, String rootFileName, String extType, boolean hasSheets, String defaultSheetQuery, String versionUrn, boolean isWebsocketEnabled, JsonObject auth, String initialViewGuid, boolean shouldOverrideHome, int initialLevel, int initialSheet, int initialView);
    void deletePushpin(String data);
    void onMarkupRequestCompleted(String data, boolean success, String requestId);
    void changeMarkupTool(MarkupTool.MarkupToolType data);
    void createNewMarkupLayer();
    void publishMarkupLayer(String layerId);
    void selectLevel(int levelIndex);
    void clearLevelSelection();
    void editMarkupLayer(String editedMarkup);
    /**
     * Archive, delete and select take their layer ids packed into a single String rather than a
     * collection; the caller builds that string.
     */
    void archiveMarkupLayer(String stringifyArrayOfIds);
    void deleteMarkupLayer(String stringifyArrayOfIds);
    void discardMarkupLayer();
    void deselectAllLayers();
    void deselectAllMarkups();
    void selectMarkupLayer(String stringifyArrayOfIds);
    void setMarkupFillOpacity(String data);
    void setMarkupLineColor(MarkupTool.Color data);
    void setMarkupFillColor(MarkupTool.Color data);
    void setMarkupTextSize(int data);
    void setMarkupTextColor(MarkupTool.Color data);
    void setMarkupStrokeWidth(int data);
    void saveMarkupLayer();
    void loadMarkupLayers(String markupData, boolean bcfMode);
    void undoMarkupAction();
    void redoMarkupAction();
    void exitMarkupView();
    void filterMarkupsByCreator(@NonNull String[] creators);
    void filterArchivedMarkups(boolean data);
    void filterPublishedMarkups(boolean data);
    void filterPrivateMarkups(boolean data);
    void duplicateMarkup();
    void selectPushpin(String data);
    void clearPushpinSelection();
    void setPushpinVisibility(String data, boolean visibility);
    void setPushpinsVisibilityByType(boolean visibility, IssueType issueType);
    /**
     * The one method whose boolean result the caller receives directly.
     */
    boolean createPushpinForIssue(IssueType type);
    void setAllPushpinsVisibility(boolean data);
    void endCreatePushpin();
    void setSelectionMode(SelectionMode selectionMode);
    void setSectionBox();
    void deactivateSection();
    void setSectionPlane(float height, float thickness);
    void activateSection(SectionTool.SectionType type);
    void swapBlackAndWhite(boolean blackAndWhite);
    void applyHomeView();
    void enableCalibration(boolean data);
    void onCalibrationPanelClosed();
    /**
     * Takes the value as a String, while calibrateByScale takes a Float, so parsing falls to the
     * view for this call and to the caller for that one.
     */
    void isCalibrationValid(MeasurementUnitType unitType, String value);
    void activateMeasure(MeasureType measureType);
    void calibrateByScale(MeasurementUnitType unitType, Float value);
    void getCalibrationFactor();
    void calibrateMeasurement(MeasurementUnitType unitType, String value);
    void setMeasurePrecision(int precision);
    void setMeasurementUnits(MeasurementUnitType unitType);
    void setDisplayUnits(MeasurementUnitType unitType);
    void disableMeasure();
    void requestObjectProperties(int objectId);
    void setFirstPersonActive(boolean isActive);
    void setJoystickPosition(int x, int y);
    void enable3DMinimap(boolean minimapEnable);
    void getInstanceTree();
    void getSubInstanceTree(int nodeId);
    void loadMeasureSettings();
    void initializeCalloutLinks();
    void toggleCallouts(boolean data);
    void setAllMarkupsVisibility(boolean data);
    void removeAllCallouts();
    void deleteSelectedMarkups();
    void setPushpinLocations(String params);
    void requestDocumentList(String query);
    void requestCalloutLinks(String query);
    /**
     * Object ids arrive as long[] here, as int in requestObjectProperties and as Integer in
     * selectObject, so callers convert for each method.
     */
    void hideObjects(long[] objectIds);
    void isolateObjects(long[] objectIds);
    void selectObject(Integer objectId);
    void clearSelection();
    void showAllObjects();
    void showLoadingView();
    void hideLoadingView();
    void setPushpinDraggable(String itemId, boolean movable);
    void updateRfiPushpin(RfiV2Entity rfiEntity);
    void updatePushpinForIssue(BaseIssueEntity issue);
    /**
     * Takes issues and RFIs as two lists at once, unlike updatePushpinForIssue and
     * updateRfiPushpin, which each take one item.
     */
    void refreshAllPushpins(List<BaseIssueEntity> issues, List<RfiEntity> rfis);
    void loadSheetItem(String itemInfo);
    void setNextSheet(SheetEntity sheet);
    void setPreviousSheet(SheetEntity sheet);
    /**
     * Nine positional parameters, adjacent Strings followed by ints, with useOnlyOriginal and
     * allowUpdate typed as int rather than boolean, so the caller must keep the argument order by
     * hand.
     */
    void loadDocument(String autodeskUrn, String versionUrn, String itemTitle, String versionNumber, String createUiTooltip, String autodeskFileUrn, int geometryGUID, int useOnlyOriginal, int allowUpdate);
}
