/*
 * Every public command funnels into evaluate, which builds one call expression with script and
 * posts it for the WebView held in sWebView. attach and detach set that field under the class
 * lock, and evaluate reads it under the same lock, so a command sent from any thread sees the
 * latest attached view. Commands return nothing to their caller. Only those given a ValueCallback
 * hear back, later and on the main thread.
 */
package com.evrinex.lmv.bridge.model;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * The commands the app sends to the viewer page. Each command calls the page's global function of
 * the same name with the arguments in order; strings are sent as JSON string literals, numbers and
 * booleans as they are. The page is the WebView LmvWebFragment attaches; with none attached a
 * command is dropped. Commands may be sent from any thread: they run on the main looper, in the
 * order they were sent. A command with a callback gets the function's result as a JSON string.
 */
public final class JsCmd {

    /**
     * The view commands go to, null while none is attached; it is read and written only under the
     * JsCmd class lock.
     */
    private static WebView sWebView;
    /**
     * Created on the first command sent while a view is attached, then reused for every later
     * command; it is bound to the main looper, so evaluateJavascript runs on the UI thread
     * whatever thread sent the command.
     */
    private static Handler sHandler;

    private JsCmd() {
    }

    /**
     * Replaces any view attached before without a check, so later commands go only to the newest
     * view and a later detach of the older one is ignored.
     */
    public static synchronized void attach(WebView webView) {
        sWebView = webView;
    }

    /**
     * Only the view that is attached is released, so a late detach cannot drop a newer page.
     */
    public static synchronized void detach(WebView webView) {
        if (sWebView == webView) {
            sWebView = null;
        }
    }

    /**
     * Reads no shared state, so it needs no lock. Example: script("selectObjects", "[3,17]", true)
     * gives selectObjects("[3,17]",true), and script("applyHomeView") gives applyHomeView().
     */
    static String script(String function, Object... args) {
        StringBuilder builder = new StringBuilder(function).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            Object arg = args[i];
            // A null of any type, such as a null String or the Boolean of rollCamera, becomes the
            // JavaScript literal null, not the text "null".
            if (arg == null) {
                builder.append("null");
            } else if (arg instanceof String) {
                // JSONObject.quote wraps the text in double quotes and escapes quotes, backslashes
                // and control characters, so text like a"b cannot end the literal early.
                builder.append(JSONObject.quote((String) arg));
            } else {
                // Everything else goes through toString: 42, true, 1.5, or 1.0E10 for a large
                // float, which JavaScript also reads as a number.
                builder.append(arg);
            }
        }
        return builder.append(')').toString();
    }

    /**
     * Primitives are boxed by the varargs, and evaluate("applyHomeView", null) passes that null as
     * the callback with an empty argument list. A null callback means the page's return value is
     * dropped.
     */
    private static void evaluate(String function, ValueCallback<String> callback, Object... args) {
        final String script = script(function, args);
        final WebView webView;
        final Handler handler;
        // The view and handler are copied into locals so the posted lambda can use them after the
        // lock is released.
        synchronized (JsCmd.class) {
            webView = sWebView;
            // With no view the command is dropped and its callback is never invoked, so a caller
            // waiting on it gets no answer at all.
            if (webView == null) {
                return;
            }
            // Creating the handler inside the lock ensures only one is ever made, even when the
            // first commands come from several threads at once.
            if (sHandler == null) {
                sHandler = new Handler(Looper.getMainLooper());
            }
            handler = sHandler;
        }
        // The view is captured when the command is sent, so a command already posted still runs on
        // that view even if detach is called before it runs.
        handler.post(() -> webView.evaluateJavascript(script, callback));
    }

    public static void activateGyro(float rotationx, float rotationy, float pitch, float roll) {
        evaluate("activateGyro", null, rotationx, rotationy, pitch, roll);
    }

    public static void applyHomeView() {
        evaluate("applyHomeView", null);
    }

    public static void changeAllPushpinsStyle(String model, int flags, String style) {
        // The int flags sits between the two strings and is sent unquoted.
        evaluate("changeAllPushpinsStyle", null, model, flags, style);
    }

    public static void changePushpinStyle(String id, String style) {
        evaluate("changePushpinStyle", null, id, style);
    }

    public static void clearLevelSelection() {
        evaluate("clearLevelSelection", null);
    }

    public static void clearPushpinSelection() {
        evaluate("clearPushpinSelection", null);
    }

    public static void deactivateGyro() {
        evaluate("deactivateGyro", null);
    }

    public static void deleteMeasurement() {
        evaluate("deleteMeasurement", null);
    }

    public static void deletePushpinById(String id) {
        evaluate("deletePushpinById", null, id);
    }

    public static void deletePushpinByType(String type) {
        evaluate("deletePushpinByType", null, type);
    }

    public static void deletePushpins(String type) {
        evaluate("deletePushpins", null, type);
    }

    public static void disableMeasure() {
        evaluate("disableMeasure", null);
    }

    public static void enableMeasure(boolean isMeasuringIn3d) {
        evaluate("enableMeasure", null, isMeasuringIn3d);
    }

    public static void enableMeasureAngle() {
        evaluate("enableMeasureAngle", null);
    }

    public static void enableMeasureArea() {
        evaluate("enableMeasureArea", null);
    }

    public static void enableMeasureDistance() {
        evaluate("enableMeasureDistance", null);
    }

    public static void endCreatePushpin() {
        evaluate("endCreatePushpin", null);
    }

    public static void fitViewToObject(int id) {
        evaluate("fitViewToObject", null, id);
    }

    public static void getAllProperties() {
        evaluate("getAllProperties", null);
    }

    public static void getObjectProperties(int dbId) {
        evaluate("getObjectProperties", null, dbId);
    }

    public static void getPrecision(ValueCallback<String> callback) {
        // A numeric result arrives as text such as 2; the callback needs to parse it.
        evaluate("getPrecision", callback);
    }

    public static void getUnits(ValueCallback<String> callback) {
        // A result that is a JavaScript string arrives still quoted, such as "mm" with its quotes,
        // and undefined arrives as null.
        evaluate("getUnits", callback);
    }

    public static void hideAllPushpins() {
        evaluate("hideAllPushpins", null);
    }

    public static void hideLayer(int layerId) {
        evaluate("hideLayer", null, layerId);
    }

    public static void hidePushpinsByType(String type) {
        evaluate("hidePushpinsByType", null, type);
    }

    public static void loadDocument(String documentId, String guid, String hash, String diagnostic, String state, String projectType, int boundsHeight, int boundsWidth, int boundsDepth) {
        // Nine arguments in a fixed order; the bounds go height, width, depth, so reordering the
        // parameters here changes what the page receives.
        evaluate("loadDocument", null, documentId, guid, hash, diagnostic, state, projectType, boundsHeight, boundsWidth, boundsDepth);
    }

    public static void loadPushpinItems(String pinItems) {
        // The items are sent as a quoted string literal, so the page receives a string, not an
        // object, even when the text holds JSON.
        evaluate("loadPushpinItems", null, pinItems);
    }

    public static void loadSheetItem(String guid) {
        evaluate("loadSheetItem", null, guid);
    }

    public static void refreshAllPushpins(String type) {
        evaluate("refreshAllPushpins", null, type);
    }

    public static void rollCamera(Boolean clockwise) {
        // A Boolean rather than a boolean, so null can reach the page as the literal null.
        evaluate("rollCamera", null, clockwise);
    }

    public static void selectLevel(int levelIndex) {
        evaluate("selectLevel", null, levelIndex);
    }

    public static void selectPushpin(String id) {
        evaluate("selectPushpin", null, id);
    }

    public static void setAmbientShadow(boolean ambientShadow) {
        evaluate("setAmbientShadow", null, ambientShadow);
    }

    public static void setDisplayUnits(String units) {
        evaluate("setDisplayUnits", null, units);
    }

    public static void setEnvMapBackground(boolean environmentBackground) {
        evaluate("setEnvMapBackground", null, environmentBackground);
    }

    public static void setEnvironmentLighting(int envMapId) {
        evaluate("setEnvironmentLighting", null, envMapId);
    }

    public static void setGroundReflection(boolean groundReflection) {
        evaluate("setGroundReflection", null, groundReflection);
    }

    public static void setGroundShadow(boolean groundShadow) {
        evaluate("setGroundShadow", null, groundShadow);
    }

    public static void setLocations(String urls) {
        // Like pinItems, the URL text arrives as one string, not an array.
        evaluate("setLocations", null, urls);
    }

    public static void setMinimap(boolean minimapEnabled) {
        evaluate("setMinimap", null, minimapEnabled);
    }

    public static void setPivotPoint(int id) {
        evaluate("setPivotPoint", null, id);
    }

    public static void setPrecision(int precision) {
        evaluate("setPrecision", null, precision);
    }

    public static void setPushpinDraggable(String type, boolean draggable) {
        evaluate("setPushpinDraggable", null, type, draggable);
    }

    public static void setSelectionMode(int mode) {
        evaluate("setSelectionMode", null, mode);
    }

    public static void setSmoothNavigation(boolean smoothNavigation) {
        evaluate("setSmoothNavigation", null, smoothNavigation);
    }

    public static void setUnits(String units) {
        evaluate("setUnits", null, units);
    }

    public static void setVisibleById(String id, boolean visible) {
        evaluate("setVisibleById", null, id, visible);
    }

    public static void showAllLayers() {
        evaluate("showAllLayers", null);
    }

    public static void showAllPushpins() {
        evaluate("showAllPushpins", null);
    }

    public static void showLayer(int layerId) {
        evaluate("showLayer", null, layerId);
    }

    public static void showPushpinsByType(String type) {
        evaluate("showPushpinsByType", null, type);
    }

    public static void startCreatePushpin(String externalId, String objectId, String description, String type) {
        // Four strings in this order; any null among them arrives as null.
        evaluate("startCreatePushpin", null, externalId, objectId, description, type);
    }

    public static void swapBlackAndWhite(boolean swap) {
        evaluate("swapBlackAndWhite", null, swap);
    }

    public static void toOrthographic() {
        evaluate("toOrthographic", null);
    }

    public static void toPerspective() {
        evaluate("toPerspective", null);
    }

    public static void unload() {
        evaluate("unload", null);
    }

    public static void updateNextDocument(String documentId, String guid) {
        evaluate("updateNextDocument", null, documentId, guid);
    }

    public static void updatePrevDocument(String documentId, String guid) {
        evaluate("updatePrevDocument", null, documentId, guid);
    }

    public static void updatePushpin(String externalId, String data) {
        evaluate("updatePushpin", null, externalId, data);
    }

    public static void changeMarkupTool(String tool) {
        evaluate("changeMarkupTool", null, tool);
    }

    public static void changeMarkupStyle(String style, String value) {
        evaluate("changeMarkupStyle", null, style, value);
    }

    public static void createNewLayer() {
        evaluate("createNewLayer", null);
    }

    public static void editLayer(String layer) {
        evaluate("editLayer", null, layer);
    }

    public static void saveLayer() {
        evaluate("saveLayer", null);
    }

    public static void discardLayer() {
        evaluate("discardLayer", null);
    }

    public static void publishLayer(String layerId) {
        evaluate("publishLayer", null, layerId);
    }

    public static void archiveLayer(String layerIds) {
        evaluate("archiveLayer", null, layerIds);
    }

    public static void deleteLayer(String layerIds) {
        evaluate("deleteLayer", null, layerIds);
    }

    public static void selectLayer(String layerIds) {
        evaluate("selectLayer", null, layerIds);
    }

    public static void deselectAllLayers() {
        evaluate("deselectAllLayers", null);
    }

    public static void deselectAllMarkups() {
        evaluate("deselectAllMarkups", null);
    }

    public static void deleteSelectedMarkups() {
        evaluate("deleteSelectedMarkups", null);
    }

    public static void copyMarkup() {
        evaluate("copyMarkup", null);
    }

    public static void pasteMarkup() {
        evaluate("pasteMarkup", null);
    }

    public static void loadLayers(String layers, boolean bcfMode) {
        // layers arrives as a string, followed by the unquoted boolean.
        evaluate("loadLayers", null, layers, bcfMode);
    }

    public static void onRequestCompleted(String data, boolean success, String requestId) {
        // Argument order is data, success, requestId; data and requestId are quoted, success is
        // not.
        evaluate("onRequestCompleted", null, data, success, requestId);
    }

    public static void undoMarkupAction() {
        evaluate("undoMarkupAction", null);
    }

    public static void redoMarkupAction() {
        evaluate("redoMarkupAction", null);
    }

    public static void exitMarkupView() {
        evaluate("exitMarkupView", null);
    }

    public static void showAllMarkups(boolean visible) {
        evaluate("showAllMarkups", null, visible);
    }

    public static void filterMarkupsByCreator(String creators) {
        evaluate("filterMarkupsByCreator", null, creators);
    }

    public static void filterArchivedMarkups(boolean show) {
        evaluate("filterArchivedMarkups", null, show);
    }

    public static void filterPublishedMarkups(boolean show) {
        evaluate("filterPublishedMarkups", null, show);
    }

    public static void filterPrivateMarkups(boolean show) {
        evaluate("filterPrivateMarkups", null, show);
    }

    public static void enableCalibration(boolean enable) {
        evaluate("enableCalibration", null, enable);
    }

    public static void onCalibrationPanelClosed() {
        evaluate("onCalibrationPanelClosed", null);
    }

    public static void calibrate(String units, String size) {
        evaluate("calibrate", null, units, size);
    }

    public static void calibrateByScale(String units, Float scale) {
        // A null scale is sent as null; otherwise the Float is written through toString, e.g. 0.5.
        evaluate("calibrateByScale", null, units, scale);
    }

    public static void isCalibrationValid(String units, String size, ValueCallback<String> callback) {
        // The result arrives through the callback as JSON text, after both strings have been
        // passed quoted.
        evaluate("isCalibrationValid", callback, units, size);
    }

    public static void getCalibrationFactor(ValueCallback<String> callback) {
        evaluate("getCalibrationFactor", callback);
    }

    public static void initializeCalloutLinks() {
        evaluate("initializeCalloutLinks", null);
    }

    public static void showCallouts() {
        evaluate("showCallouts", null);
    }

    public static void hideCallouts() {
        evaluate("hideCallouts", null);
    }

    public static void removeAllCallouts() {
        evaluate("removeAllCallouts", null);
    }

    public static void setCalloutDocumentList(String documents) {
        evaluate("setCalloutDocumentList", null, documents);
    }

    public static void setCalloutLinkData(String links) {
        evaluate("setCalloutLinkData", null, links);
    }

    public static void activateSection(String type) {
        evaluate("activateSection", null, type);
    }

    public static void deactivateSection() {
        evaluate("deactivateSection", null);
    }

    public static void setSectionBox() {
        evaluate("setSectionBox", null);
    }

    public static void setSectionPlane(float height, float thickness) {
        // Both floats are sent unquoted, height first.
        evaluate("setSectionPlane", null, height, thickness);
    }

    public static void setFirstPersonActive(boolean active) {
        evaluate("setFirstPersonActive", null, active);
    }

    public static void setJoystickPosition(int x, int y) {
        // Sent as two unquoted ints, x then y.
        evaluate("setJoystickPosition", null, x, y);
    }

    public static void enable3DMinimap(boolean enable) {
        evaluate("enable3DMinimap", null, enable);
    }

    public static void getInstanceTree(boolean includeHidden) {
        // No callback is passed, so the function's return value is discarded here.
        evaluate("getInstanceTree", null, includeHidden);
    }

    public static void getSubInstanceTree(int nodeId, boolean includeHidden) {
        evaluate("getSubInstanceTree", null, nodeId, includeHidden);
    }

    public static void selectObjects(String dbIds, boolean fitToView) {
        // dbIds is already JSON text such as [3,17], from SelectionFunctionality.toJson, and is
        // sent quoted, so the page receives the string "[3,17]".
        evaluate("selectObjects", null, dbIds, fitToView);
    }

    public static void clearSelection() {
        evaluate("clearSelection", null);
    }

    public static void getSelection(ValueCallback<String> callback) {
        // The reply is array text such as [3,17], which GetSelectionValueCallback parses.
        evaluate("getSelection", callback);
    }

    public static void showObjects(String dbIds) {
        evaluate("showObjects", null, dbIds);
    }

    public static void hideObjects(String dbIds) {
        evaluate("hideObjects", null, dbIds);
    }

    public static void showAllObjects() {
        evaluate("showAllObjects", null);
    }

    public static void takeScreenShot() {
        // No callback is passed, so whatever the function returns is dropped here.
        evaluate("takeScreenShot", null);
    }

    public static void isolate(String dbIds, boolean hideOthers) {
        // The id text is quoted like selectObjects's; hideOthers follows unquoted.
        evaluate("isolate", null, dbIds, hideOthers);
    }

    public static void clearIsolation() {
        evaluate("clearIsolation", null);
    }
}
