/*
 * Mutable holder for viewer options: display flags stored as Boolean objects, plus references to
 * tool, sheet and measurement state. Fields are public and each setter only assigns, so writing a
 * field directly and calling its setter do the same thing. Nothing is validated, and every field
 * starts as null.
 */
package app.util;

import app.sync.BaseIssuePresenter;
import app.sync.MarkupSaveState;

import rfi.RfiFlowState;

import com.evrinex.bim.docs.ui.viewer.measure.MeasureStateStore;

/**
 * Viewer Settings internal class
 */

public class ViewerSettings {
    /**
     * Boxed, so each flag can be true, false or null; it stays null until a setter or a direct
     * write gives it a value.
     */
    public Boolean locked;
    public BaseIssuePresenter.EditState toolMode;
    public Boolean gridVisible;
    public Boolean snapEnabled;
    public Boolean visible;
    public RfiFlowState sheetData;
    public MeasureStateStore.Phase measureUnit;
    public MarkupSaveState.SaveStatus activeTool;
    public Boolean showAngles;
    public Boolean showDimensions;
    public Boolean showAreas;
    public Boolean showLabels;

    /**
     * Setters return void, so calls can't be chained.
     */
    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public void setToolMode(BaseIssuePresenter.EditState toolMode) {
        this.toolMode = toolMode;
    }

    public void setGridVisible(Boolean gridVisible) {
        this.gridVisible = gridVisible;
    }

    public void setSnapEnabled(Boolean snapEnabled) {
        this.snapEnabled = snapEnabled;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public void setSheetData(RfiFlowState sheetData) {
        this.sheetData = sheetData;
    }

    public void setMeasureUnit(MeasureStateStore.Phase measureUnit) {
        this.measureUnit = measureUnit;
    }

    public void setActiveTool(MarkupSaveState.SaveStatus activeTool) {
        this.activeTool = activeTool;
    }

    public void setShowAngles(Boolean showAngles) {
        this.showAngles = showAngles;
    }

    public void setShowDimensions(Boolean showDimensions) {
        this.showDimensions = showDimensions;
    }

    public void setShowAreas(Boolean showAreas) {
        this.showAreas = showAreas;
    }

    public void setShowLabels(Boolean showLabels) {
        this.showLabels = showLabels;
    }
}
