/*
 * Links the viewer's sheet and document handling to the app. Viewer events such as sheet lists,
 * sheet selection, change requests and load failures go to every SheetListener. Calls in the other
 * direction forward document and sheet loading, and prev/next document updates, to the viewer
 * through JsCmd.
 */
package com.evrinex.lmv.bridge.control;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SheetsController extends Observer<SheetsController.SheetListener> {


    public interface SheetListener {
        void onSheetsReady(JSONArray sheets2D, JSONArray sheets3D);

        void prevNextDocumentsRequest();

        void changeDocumentRequired(String documentId, String guid);

        void loadSheetFailed();

        void changeSheetRequired(String guid);

        void onSheetsSelected(JSONObject sheet);
    }


    /**
     * Both "sheets2D" and "sheets3D" arrays must be present. If either is missing, an
     * IllegalArgumentException is thrown before any listener is notified.
     */
    public void putSheets(String sheetsGroup) {
        try {
            JSONObject mainObject = new JSONObject(sheetsGroup);
            JSONArray sheets2D = mainObject.getJSONArray("sheets2D");
            JSONArray sheets3D = mainObject.getJSONArray("sheets3D");


            for (SheetListener listener : getObservers()) {
                listener.onSheetsReady(sheets2D, sheets3D);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Failed to parse sheets Json, error: " + e.getMessage());
        }
    }

    public void prevNextDocumentsRequest() {
        for (SheetListener listener : getObservers()) {
            listener.prevNextDocumentsRequest();
        }
    }

    /**
     * Passes the previous document's id and guid to the viewer.
     */
    public void updatePrevDocument(String documentId, String guid) {
        JsCmd.updatePrevDocument(documentId, guid);
    }

    public void updateNextDocument(String documentId, String guid) {
        JsCmd.updateNextDocument(documentId, guid);
    }

    public void changeDocumentRequired(String documentId, String guid) {
        for (SheetListener listener : getObservers()) {
            listener.changeDocumentRequired(documentId, guid);
        }
    }

    /**
     * The selected sheet is handed to listeners as a parsed object. Invalid JSON throws instead of
     * being ignored.
     */
    public void sheetSelected(String viewerSheet) {
        try {
            JSONObject obj = new JSONObject(viewerSheet);
            for (SheetListener listener : getObservers()) {
                listener.onSheetsSelected(obj);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Failed to parse sheets Json, error: " + e.getMessage());
        }
    }

    public void loadSheetItem(String guid) {
        JsCmd.loadSheetItem(guid);
    }

    /**
     * Every argument, including the three bounds values, goes to the viewer unchanged with no
     * validation here.
     */
    public void loadDocument(String documentId, String guid, String hash, String diagnostic, String state, String projectType, int boundsHeight, int boundsWidth, int boundsDepth) {
        JsCmd.loadDocument(documentId, guid, hash, diagnostic, state, projectType, boundsHeight, boundsWidth, boundsDepth);
    }

    public void changeSheetRequired(String guid) {
        for (SheetListener listener : getObservers()) {
            listener.changeSheetRequired(guid);
        }
    }

    public void loadSheetFailed() {
        for (SheetListener listener : getObservers()) {
            listener.loadSheetFailed();
        }
    }

    /**
     * Forwards an unload command to the viewer. Listeners are not notified.
     */
    public void unload() {JsCmd.unload();}

}
