/*
 * Bridges markup editing between the app and the web viewer. Command methods turn enums and arrays
 * into the strings the viewer takes, then call JsCmd; enums go over by their toString wire name,
 * and creator filters go over as a JSON array. Event methods get a JSON string from the viewer,
 * read the fields they need through parse and child, and call the matching method on each listener
 * from getObservers. Parse and child never return null, and every read uses an opt* method with a
 * default. So a malformed or partial payload still produces the event, with empty strings, false,
 * 0 or -1 in place of missing values.
 */
package com.evrinex.lmv.bridge.tools;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends markup commands to JsCmd and relays markup events, parsed from the viewer's JSON strings,
 * to every listener returned by getObservers.
 */
public class MarkupTool extends Observer<MarkupTool.MarkupListener> {

    /**
     * Parses a viewer payload. Bad JSON gives an empty object, so listeners still hear the event.
     */
    private static JSONObject parse(String data) {
        // Null and empty input return before the constructor runs; other bad text, such as
        // whitespace or an array like [1,2], makes the constructor throw JSONException, which is
        // caught below.
        if (data == null || data.isEmpty()) {
            return new JSONObject();
        }
        // Each call builds a new object, so no parsed state is shared between events.
        try {
            return new JSONObject(data);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Gives the nested object, or a new empty one when the key is missing or holds a non-object
     * such as a string or array, so listeners never get null.
     */
    private static JSONObject child(JSONObject object, String key) {
        JSONObject value = object.optJSONObject(key);
        return value != null ? value : new JSONObject();
    }

    // Commands sent to the viewer

    public void changeMarkupTool(MarkupToolType type) {
        // The viewer receives the enum's wire name; for example, POLYCLOUD goes over as polycloud.
        JsCmd.changeMarkupTool(type.toString());
    }

    /**
     * String.valueOf calls toString, so Color.RED gives #ff0000, Color.NO_COLOR an empty string,
     * the Integer 12 gives 12, and a null value the text null.
     */
    public void changeMarkupStyle(MarkupStyle style, Object value) {
        // Colours go over as their hex code, numbers and strings as they are.
        JsCmd.changeMarkupStyle(style.toString(), String.valueOf(value));
    }

    public void createNewLayer() {
        JsCmd.createNewLayer();
    }

    public void editLayer(String layer) {
        JsCmd.editLayer(layer);
    }

    public void saveLayer() {
        JsCmd.saveLayer();
    }

    public void discardLayer() {
        JsCmd.discardLayer();
    }

    public void publishLayer(String layerId) {
        JsCmd.publishLayer(layerId);
    }

    /**
     * The layer ids string is passed as given; nothing is parsed or built here, unlike
     * filterMarkupsByCreator.
     */
    public void archiveLayer(String layerIds) {
        JsCmd.archiveLayer(layerIds);
    }

    public void deleteLayer(String layerIds) {
        JsCmd.deleteLayer(layerIds);
    }

    public void selectLayer(String layerIds) {
        JsCmd.selectLayer(layerIds);
    }

    public void deselectAllLayers() {
        JsCmd.deselectAllLayers();
    }

    public void deselectAllMarkups() {
        JsCmd.deselectAllMarkups();
    }

    public void deleteSelectedMarkups() {
        JsCmd.deleteSelectedMarkups();
    }

    public void copyMarkup() {
        JsCmd.copyMarkup();
    }

    public void pasteMarkup() {
        JsCmd.pasteMarkup();
    }

    public void loadLayers(String layers, boolean bcfMode) {
        JsCmd.loadLayers(layers, bcfMode);
    }

    /**
     * The viewer's response data, its success flag and the request id go over unchanged and in
     * this order.
     */
    public void onRequestCompleted(String data, boolean success, String requestId) {
        JsCmd.onRequestCompleted(data, success, requestId);
    }

    public void undoAction() {
        JsCmd.undoMarkupAction();
    }

    public void redoAction() {
        JsCmd.redoMarkupAction();
    }

    public void exitMarkupView() {
        JsCmd.exitMarkupView();
    }

    public void showAllMarkups(boolean visible) {
        JsCmd.showAllMarkups(visible);
    }

    /**
     * A null array throws NullPointerException before anything is sent.
     */
    public void filterMarkupsByCreator(String[] creators) {
        JSONArray array = new JSONArray();
        for (String creator : creators) {
            array.put(creator);
        }
        // Creators a and b give the text ["a","b"]; an empty array gives [].
        JsCmd.filterMarkupsByCreator(array.toString());
    }

    public void filterArchivedMarkups(boolean show) {
        JsCmd.filterArchivedMarkups(show);
    }

    public void filterPublishedMarkups(boolean show) {
        JsCmd.filterPublishedMarkups(show);
    }

    public void filterPrivateMarkups(boolean show) {
        JsCmd.filterPrivateMarkups(show);
    }

    // Events from the viewer

    public void onMarkupSessionStart() {
        for (MarkupListener listener : getObservers()) {
            listener.onMarkupSessionStart();
        }
    }

    public void onMarkupSessionEnd() {
        for (MarkupListener listener : getObservers()) {
            listener.onMarkupSessionEnd();
        }
    }

    public void onMarkupToolLoaded() {
        for (MarkupListener listener : getObservers()) {
            listener.onMarkupToolLoaded();
        }
    }

    public void onMarkupDrawingStart(String data) {
        // optString gives an empty string when the id is missing and turns a number into text, so
        // {"id":7} gives "7".
        String id = parse(data).optString("id");
        for (MarkupListener listener : getObservers()) {
            listener.onMarkupDrawingStart(id);
        }
    }

    public void onMarkupDrawingEnd(String data) {
        String id = parse(data).optString("id");
        for (MarkupListener listener : getObservers()) {
            listener.onMarkupDrawingEnd(id);
        }
    }

    public void onMarkupDrawingCancel(String data) {
        String id = parse(data).optString("id");
        for (MarkupListener listener : getObservers()) {
            listener.onMarkupDrawingCancel(id);
        }
    }

    public void onMarkupSelected(String data) {
        JSONObject object = parse(data);
        // A missing or non-numeric id gives -1; a numeric string such as "12" gives 12, and a
        // fraction such as 3.9 is cut to 3.
        int id = object.optInt("id", -1);
        String layerName = object.optString("layerName");
        String guid = object.optString("guid");
        // Settings and markup arrive as JSON objects, while id, layer name and guid are read out
        // as plain values.
        JSONObject settings = child(object, "settings");
        JSONObject markup = child(object, "markup");
        for (MarkupListener listener : getObservers()) {
            listener.onMarkupSelected(id, layerName, guid, settings, markup);
        }
    }

    /**
     * The same -1 default as in onMarkupSelected marks a missing or unreadable id.
     */
    public void onMarkupDeselected(String data) {
        int id = parse(data).optInt("id", -1);
        for (MarkupListener listener : getObservers()) {
            listener.onMarkupDeselected(id);
        }
    }

    public void onMarkupViewEntered() {
        for (MarkupListener listener : getObservers()) {
            listener.onMarkupViewEntered();
        }
    }

    public void onMarkupViewExited() {
        for (MarkupListener listener : getObservers()) {
            listener.onMarkupViewExited();
        }
    }

    public void onMarkupHistoryChanged(String data) {
        JSONObject object = parse(data);
        // A missing flag reads as false, so an empty payload reports both undo and redo as
        // unavailable.
        boolean undo = object.optBoolean("isUndoAvailable");
        boolean redo = object.optBoolean("isRedoAvailable");
        for (MarkupListener listener : getObservers()) {
            listener.onMarkupHistoryChanged(undo, redo);
        }
    }

    public void onLinkSelected(String data) {
        JSONObject object = parse(data);
        String elementId = object.optString("linkSVGElementId");
        String layerId = object.optString("layerId");
        JSONObject linkData = child(object, "linkData");
        for (MarkupListener listener : getObservers()) {
            listener.onLinkSelected(elementId, layerId, linkData);
        }
    }

    /**
     * No linkData is read on deselect, only the two ids.
     */
    public void onLinkDeselected(String data) {
        JSONObject object = parse(data);
        String elementId = object.optString("linkSVGElementId");
        String layerId = object.optString("layerId");
        for (MarkupListener listener : getObservers()) {
            listener.onLinkDeselected(elementId, layerId);
        }
    }

    public void onLayerSelected(String data) {
        JSONObject object = parse(data);
        String guid = object.optString("guid");
        JSONObject settings = child(object, "settings");
        for (MarkupListener listener : getObservers()) {
            listener.onLayerSelected(guid, settings);
        }
    }

    /**
     * layerName is read here, while onLayerSelected reads guid; an absent key gives an empty
     * string.
     */
    public void onLayerDeselected(String data) {
        String layerName = parse(data).optString("layerName");
        for (MarkupListener listener : getObservers()) {
            listener.onLayerDeselected(layerName);
        }
    }

    public void onTextEditingStarted() {
        for (MarkupListener listener : getObservers()) {
            listener.onTextEditingStarted();
        }
    }

    public void onTextEditingEnded() {
        for (MarkupListener listener : getObservers()) {
            listener.onTextEditingEnded();
        }
    }

    /**
     * Listeners get the raw payload string, not the parsed object, plus the guid read from it;
     * with bad JSON the raw text still goes on and guid is empty.
     */
    public void onPublishLayer(String data) {
        String guid = parse(data).optString("guid");
        for (MarkupListener listener : getObservers()) {
            listener.onPublishLayer(data, guid);
        }
    }

    public void onArchiveLayer(String data) {
        JSONObject object = parse(data);
        String layerName = object.optString("layerName");
        // A missing or non-numeric timestamp gives 0; numbers are narrowed to int, so only values
        // within int range arrive unchanged.
        int timestamp = object.optInt("timestamp");
        String guid = object.optString("guid");
        for (MarkupListener listener : getObservers()) {
            listener.onArchiveLayer(layerName, timestamp, guid);
        }
    }

    /**
     * layerId is read as text; an empty string means the key was missing or the payload failed to
     * parse.
     */
    public void onLayerEditDifferentSheet(String data) {
        String layerId = parse(data).optString("layerId");
        for (MarkupListener listener : getObservers()) {
            listener.onLayerEditDifferentSheet(layerId);
        }
    }

    /**
     * Only sheetId is read; the payload's other fields are dropped.
     */
    public void onLayerSelectedDifferentSheet(String data) {
        String sheetId = parse(data).optString("sheetId");
        for (MarkupListener listener : getObservers()) {
            listener.onLayerSelectedDifferentSheet(sheetId);
        }
    }

    public void onDeleteLayer(String data) {
        JSONObject object = parse(data);
        String layerName = object.optString("layerName");
        String guid = object.optString("guid");
        for (MarkupListener listener : getObservers()) {
            listener.onDeleteLayer(layerName, guid);
        }
    }

    /**
     * The whole payload goes on as data; name and guid are read from it.
     */
    public void onPostLayer(String data) {
        // A parse failure leaves name and guid empty, but data still holds the original text.
        JSONObject object = parse(data);
        String layerName = object.optString("layerName");
        String guid = object.optString("guid");
        for (MarkupListener listener : getObservers()) {
            listener.onPostLayer(data, layerName, guid);
        }
    }

    /**
     * Unlike onPostLayer, guid is read before layerName here, and the listener takes them in that
     * order too.
     */
    public void onUpdateLayer(String data) {
        JSONObject object = parse(data);
        String guid = object.optString("guid");
        String layerName = object.optString("layerName");
        // shouldPublish stays text: a JSON true becomes "true" and a missing key gives an empty
        // string, so listeners must compare strings.
        String shouldPublish = object.optString("shouldPublish");
        for (MarkupListener listener : getObservers()) {
            listener.onUpdateLayer(data, guid, layerName, shouldPublish);
        }
    }

    public void onLayerReadyToSaveChanged(String data) {
        // A payload without isLayerReadyToSave, or one that failed to parse, reads as not ready.
        boolean ready = parse(data).optBoolean("isLayerReadyToSave");
        for (MarkupListener listener : getObservers()) {
            listener.onLayerReadyToSaveChanged(ready);
        }
    }

    public void onHideContextualMenu() {
        for (MarkupListener listener : getObservers()) {
            listener.onHideContextualMenu();
        }
    }

    /**
     * The drawing tools of the viewer; toString gives the name the viewer knows.
     */
    public enum MarkupToolType {
        /**
         * name() still gives the constant's own name, such as FREEHAND; only toString gives the
         * viewer's name, freehand.
         */
        FREEHAND("freehand"),
        HIGHLIGHT("highlight"),
        ARROW("arrow"),
        LINE("line"),
        TEXT("text"),
        RECTANGLE("rectangle"),
        OVAL("oval"),
        CLOUD("cloud"),
        POLYLINE("polyline"),
        POLYCLOUD("polycloud");

        private final String mType;

        MarkupToolType(String type) {
            mType = type;
        }

        @Override
        public String toString() {
            return mType;
        }
    }

    /**
     * The style attributes changeMarkupStyle can set.
     */
    public enum MarkupStyle {
        /**
         * Some constants differ from their wire names: COLOR is sent as stroke-color and THICKNESS
         * as stroke-width.
         */
        COLOR("stroke-color"),
        FILL_COLOR("fill-color"),
        FILL_OPACITY("fill-opacity"),
        FONT_SIZE("font-size"),
        FONT_COLOR("font-color"),
        /**
         * THICKNESS values go over as text through String.valueOf; for example, 2.5f becomes 2.5.
         */
        THICKNESS("stroke-width");

        private final String mStyle;

        MarkupStyle(String style) {
            mStyle = style;
        }

        @Override
        public String toString() {
            return mStyle;
        }
    }

    /**
     * Markup colours; toString gives the hex code the viewer takes, NO_COLOR an empty one.
     */
    public enum Color {
        RED("#ff0000"),
        BLACK("#000000"),
        ORANGE("#ff8000"),
        YELLOW("#ffff00"),
        PINK("#ff00ff"),
        GREEN("#00ff00"),
        /**
         * Through changeMarkupStyle this sends an empty value, since String.valueOf uses toString.
         */
        NO_COLOR(""),
        WHITE("#ffffff"),
        CYAN("#00ffff"),
        BLUE("#0000ff"),
        PURPLE("#800080");

        private final String mColor;

        Color(String color) {
            mColor = color;
        }

        @Override
        public String toString() {
            return mColor;
        }
    }

    /**
     * Each event method above calls one of these with values already read from the payload.
     */
    public interface MarkupListener {
        void onArchiveLayer(String layerName, int timestamp, String guid);
        void onDeleteLayer(String layerName, String guid);
        void onHideContextualMenu();
        void onLayerDeselected(String layerName);
        void onLayerEditDifferentSheet(String layerID);
        void onLayerReadyToSaveChanged(boolean isLayerReadyToSave);
        void onLayerSelectedDifferentSheet(String sheetId);
        void onMarkupDeselected(int id);
        void onMarkupDrawingCancel(String id);
        void onMarkupDrawingEnd(String id);
        void onMarkupDrawingStart(String id);
        void onMarkupHistoryChanged(boolean isUndoAvailable, boolean isRedoAvailable);
        void onTextEditingEnded();
        void onTextEditingStarted();
        void onLayerSelected(String guid, JSONObject settingsData);
        void onLinkDeselected(String linkSVGElementId, String layerId);
        void onLinkSelected(String linkSVGElementId, String layerId, JSONObject linkDataObject);
        void onMarkupSelected(int id, String layerName, String guid, JSONObject settingsData, JSONObject markupData);
        void onMarkupSessionEnd();
        void onMarkupSessionStart();
        void onMarkupToolLoaded();
        void onMarkupViewEntered();
        void onMarkupViewExited();
        void onPostLayer(String data, String layerName, String guid);
        void onPublishLayer(String data, String guid);
        void onUpdateLayer(String data, String guid, String layerName, String shouldPublish);
    }
}
