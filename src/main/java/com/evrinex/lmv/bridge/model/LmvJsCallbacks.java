/*
 * Relays calls made from JavaScript in a WebView to Java components on the Android main thread.
 * Each public method carries @JavascriptInterface, so page script can call it by name. Each of
 * these except hideLoadingView goes through runOnUi, which wraps the work in a Runnable and posts
 * it to one Handler bound to the main looper. The Handler is created on the first call and reused
 * after that. The Runnables then run on the main thread in the order they were posted, and they
 * call the controllers, tools and functionalities that the constructor stored. Receivers marked
 * @Nullable are optional, and many of the lambdas test them for null when the Runnable runs. The
 * pushpin callbacks also turn the type string into a PushpinsTool.PushPinType and pack x, y, z
 * into one float array.
 */
package com.evrinex.lmv.bridge.model;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.lmv.bridge.control.ErrorHandler;
import com.evrinex.lmv.bridge.control.InteractionsController;
import com.evrinex.lmv.bridge.control.LayersController;
import com.evrinex.lmv.bridge.control.LevelsController;
import com.evrinex.lmv.bridge.control.ModelTreeController;
import com.evrinex.lmv.bridge.control.ProgressController;
import com.evrinex.lmv.bridge.control.PropertiesController;
import com.evrinex.lmv.bridge.control.SheetsController;
import com.evrinex.lmv.bridge.functionalities.SelectionFunctionality;
import com.evrinex.lmv.bridge.functionalities.VisibilityFunctionality;
import com.evrinex.lmv.bridge.tools.AnimationTool;
import com.evrinex.lmv.bridge.tools.CalibrationTool;
import com.evrinex.lmv.bridge.tools.CalloutTool;
import com.evrinex.lmv.bridge.tools.CompareTool;
import com.evrinex.lmv.bridge.tools.DropMeTool;
import com.evrinex.lmv.bridge.tools.FirstPersonTool;
import com.evrinex.lmv.bridge.tools.MarkupTool;
import com.evrinex.lmv.bridge.tools.MeasureTool;
import com.evrinex.lmv.bridge.tools.PushpinsTool;

import java.util.Locale;

public class LmvJsCallbacks {
    /**
     * Used only in runOnUi, to get the main looper when the Handler is first created.
     */
    private final Context mContext;
    /**
     * Receives loading progress, viewer creation, extension loading, object tree creation and
     * geometry loading events. The lambdas call it without a null check.
     */
    @NonNull
    private final ProgressController mProgressController;
    @NonNull
    private final ModelTreeController mModelTreeController;
    /**
     * May be null. onLevelsLoaded then posts a Runnable whose null check finds nothing to call, so
     * the event is dropped.
     */
    @Nullable
    private final LevelsController mLevelsController;
    @Nullable
    private final LayersController mLayersController;
    @Nullable
    private final SheetsController mSheetsController;
    /**
     * Receives each property pair through put and the end of retrieval through populateFinished,
     * with a RetrieveStatus.
     */
    @NonNull
    private final PropertiesController mPropertiesController;
    @Nullable
    private final InteractionsController mInteractionsController;
    /**
     * May be null. onError then discards the error string on the main thread instead of forwarding
     * it.
     */
    @Nullable
    private final ErrorHandler mErrorHandler;
    @Nullable
    private final AnimationTool mAnimationTool;
    @Nullable
    private final PushpinsTool mPushpinsTool;
    @Nullable
    private final MarkupTool mMarkupTool;
    @Nullable
    private final CalloutTool mCalloutTool;
    @Nullable
    private final SelectionFunctionality mSelectionFunctionality;
    @Nullable
    private final CalibrationTool mCalibrationTool;
    @Nullable
    private final MeasureTool mMeasureTool;
    @Nullable
    private final VisibilityFunctionality mVisibilityFunctionality;
    /**
     * Gets level changes and the side-by-side and minimap events. Level changes are checked for
     * null before the call.
     */
    @Nullable
    private final FirstPersonTool mFirstPersonTool;
    @Nullable
    private final CompareTool mCompareTool;
    @Nullable
    private final DropMeTool mDropMeTool;

    /**
     * Stays null until the first bridge call and is then reused, so every post goes to one queue
     * on the main looper. Runnables posted through it run in the order they were posted.
     */
    private Handler mHandler;

    public LmvJsCallbacks(
            Context context,
            @NonNull ProgressController progressController,
            @NonNull ModelTreeController modelTreeController,
            @Nullable LevelsController levelsController,
            @Nullable LayersController layersController,
            @Nullable SheetsController sheetsController,
            @NonNull PropertiesController propertiesController,
            @Nullable InteractionsController interactionsController,
            @Nullable ErrorHandler errorHandler,
            @Nullable AnimationTool animationTool,
            @Nullable PushpinsTool pushpinsTool,
            @Nullable MarkupTool markupTool,
            @Nullable CalloutTool calloutTool,
            @Nullable SelectionFunctionality selectionFunctionality,
            @Nullable CalibrationTool calibrationTool,
            @Nullable MeasureTool measureTool,
            @Nullable VisibilityFunctionality visibilityFunctionality,
            @Nullable FirstPersonTool firstPersonTool,
            @Nullable CompareTool compareTool,
            @Nullable DropMeTool dropMeTool)
    {
        mContext = context;
        mProgressController = progressController;
        mModelTreeController = modelTreeController;
        mLevelsController = levelsController;
        mLayersController = layersController;
        mSheetsController = sheetsController;
        mPropertiesController = propertiesController;
        mInteractionsController = interactionsController;
        mErrorHandler = errorHandler;
        mAnimationTool = animationTool;
        mPushpinsTool = pushpinsTool;
        mMarkupTool = markupTool;
        mCalloutTool = calloutTool;
        mSelectionFunctionality = selectionFunctionality;
        mCalibrationTool = calibrationTool;
        mMeasureTool = measureTool;
        mVisibilityFunctionality = visibilityFunctionality;
        mFirstPersonTool = firstPersonTool;
        mCompareTool = compareTool;
        mDropMeTool = dropMeTool;
    }

    // JavaScript calls arrive on a background thread; forward them to the main looper.
    private void runOnUi(Runnable runnable) {
        // The Handler is built with the main looper passed in explicitly. So it can be created
        // from the bridge thread, which has no looper of its own.
        if(mHandler == null) {
            mHandler = new Handler(mContext.getMainLooper());
        }
        // post only queues the Runnable and returns, so the JavaScript call finishes before the
        // receiver runs.
        mHandler.post(runnable);
    }

    @JavascriptInterface
    public void instanceTree(String tree) {
        // The tree string is handed to modelTreeLoaded unchanged. Any parsing is done by the
        // receiver on the main thread.
        runOnUi(() -> mModelTreeController.modelTreeLoaded(tree));
    }

    @JavascriptInterface
    public void onLevelsLoaded(String levels) {
        // The null test runs inside the Runnable on the main thread. The field is final, so
        // testing here gives the same result as testing before posting.
        runOnUi(() -> { if (mLevelsController != null) mLevelsController.onLevelsLoaded(levels); });
    }

    @JavascriptInterface
    public void sheetSelected(String sheetId) {
        runOnUi(() -> { if (mSheetsController != null) mSheetsController.sheetSelected(sheetId); });
    }

    /**
     * Both integers are captured when the call is made and forwarded together as one update.
     */
    @JavascriptInterface
    public void setLoadingProgress(int value, int secondary) {
        runOnUi(() -> mProgressController.setLoadingProgressLevel(value, secondary));
    }

    @JavascriptInterface
    public void hideLoadingView() {
        Log.d("LmvJsCallbacks", "TODO? Hide loading view");
    }

    @JavascriptInterface
    public void objectTreeCreated() {
        // Two separate posts through the same Handler, so the progress controller's
        // objectTreeCreated runs before the model tree controller's. Swapping these lines reverses
        // that order.
        runOnUi(mProgressController::objectTreeCreated);
        runOnUi(mModelTreeController::objectTreeCreated);
    }


    @JavascriptInterface
    public void putSheets(String name) {
        // The single string is passed to putSheets as received. Nothing is posted onward when no
        // sheets controller was given.
        runOnUi(() -> { if (mSheetsController != null) mSheetsController.putSheets(name); });
    }

    @JavascriptInterface
    public void putProperties(String name, String value) {
        // Each property name and value pair arrives as its own call and is forwarded one at a
        // time. The end of retrieval is signalled separately through populateFinished.
        runOnUi(() -> mPropertiesController.put(name, value));
    }

    @JavascriptInterface
    public void onError(String error) {
        // The error text reaches the handler only when one was supplied. Otherwise the Runnable
        // does nothing.
        runOnUi(() -> { if (mErrorHandler != null) mErrorHandler.onError(error); });
    }

    @JavascriptInterface
    public void onLevelChanged(String id, String name) {
        // A level change from script goes to the first-person tool, not the levels controller. The
        // id and name are passed as a pair.
        runOnUi(() -> { if (mFirstPersonTool != null) mFirstPersonTool.onLevelChanged(id, name); });
    }

    @JavascriptInterface
    public void loadSheetFailed() {
        // This event has no arguments. The sheets controller receives only the notice that loading
        // failed.
        runOnUi(() -> { if (mSheetsController != null) mSheetsController.loadSheetFailed(); });
    }

    @JavascriptInterface
    public void resetAnimationStatus() {
        runOnUi(() -> { if (mAnimationTool != null) mAnimationTool.resetAnimationStatus(); });
    }

    @JavascriptInterface
    public void updateAnimationTime(double time) {
        // The time arrives as a double and is forwarded without conversion.
        runOnUi(() -> { if (mAnimationTool != null) mAnimationTool.updateAnimationTime(time); });
    }

    @JavascriptInterface
    public void animationReady() {
        runOnUi(() -> { if (mAnimationTool != null) mAnimationTool.animationReady(); });
    }

    @JavascriptInterface
    public void prevNextDocumentsRequest() {
        // Forwarded without arguments. The sheets controller decides how to answer the request.
        runOnUi(() -> { if (mSheetsController != null) mSheetsController.prevNextDocumentsRequest(); });
    }

    @JavascriptInterface
    public void onPushPinCreated(String id, String type, String title, String description, float x, float y, float z, int hidden, String thumbnail, String data, int status, String loadOptions, String resources) {
        runOnUi(() -> {
            // The type string is upper-cased with Locale.ENGLISH so that the device locale cannot
            // change the letters before lookup. For example, "abc" becomes "ABC" whatever the
            // locale. valueOf needs an exact constant name and throws IllegalArgumentException
            // when none matches. The conversion runs before the test of mPushpinsTool.
            PushpinsTool.PushPinType pushPinType = PushpinsTool.PushPinType.valueOf(type.toUpperCase(Locale.ENGLISH));
            // x, y and z are packed into a new three-element array on each call, in that order.
            // The remaining arguments follow unchanged.
            if (mPushpinsTool != null) mPushpinsTool.onPushPinCreated(id, pushPinType, title, description, new float[]{x, y, z}, hidden, thumbnail, data, status, loadOptions, resources);
        });
    }

    @JavascriptInterface
    public void onPushPinUpdated(String id, String type, String title, String description, float x, float y, float z, int hidden, String thumbnail, String data, int status, String loadOptions, String resources) {
        runOnUi(() -> {
            PushpinsTool.PushPinType pushPinType = PushpinsTool.PushPinType.valueOf(type.toUpperCase(Locale.ENGLISH));
            // Same type conversion as the created callback. The argument list handed on ends at
            // loadOptions.
            if (mPushpinsTool != null) mPushpinsTool.onPushPinUpdated(id, pushPinType, title, description, new float[]{x, y, z}, hidden, thumbnail, data, status, loadOptions);
        });
    }

    @JavascriptInterface
    public void onPushPinMoved(String id, String type, String title, String description, float x, float y, float z, int hidden, String thumbnail, String data, int status, String loadOptions, String resources) {
        runOnUi(() -> {
            PushpinsTool.PushPinType pushPinType = PushpinsTool.PushPinType.valueOf(type.toUpperCase(Locale.ENGLISH));
            // Same type conversion and coordinate packing as the created callback, and resources
            // is passed on as well.
            if (mPushpinsTool != null) mPushpinsTool.onPushPinMoved(id, pushPinType, title, description, new float[]{x, y, z}, hidden, thumbnail, data, status, loadOptions, resources);
        });
    }

    /**
     * Script calls this method under this spelling, while the Java receiver is named
     * onPushPinActivated. Renaming this method would change the name script has to call.
     */
    @JavascriptInterface
    public void onPushPinActived(String id, String type, String title, String description, float x, float y, float z, int hidden, String thumbnail, String data, int status, String loadOptions, String resources) {
        runOnUi(() -> {
            PushpinsTool.PushPinType pushPinType = PushpinsTool.PushPinType.valueOf(type.toUpperCase(Locale.ENGLISH));
            if (mPushpinsTool != null) mPushpinsTool.onPushPinActivated(id, pushPinType, title, description, new float[]{x, y, z}, hidden, thumbnail, data, status, loadOptions);
        });
    }

    @JavascriptInterface
    public void onPushPinPreparingThumbnail(String id, String type, String title, String description, float x, float y, float z, int hidden, String thumbnail, String data, int status, String loadOptions, String resources) {
        runOnUi(() -> {
            PushpinsTool.PushPinType pushPinType = PushpinsTool.PushPinType.valueOf(type.toUpperCase(Locale.ENGLISH));
            // Same conversion and packing as the other pushpin callbacks. The thumbnail string is
            // forwarded as received.
            if (mPushpinsTool != null) mPushpinsTool.onPushPinPreparingThumbnail(id, pushPinType, title, description, new float[]{x, y, z}, hidden, thumbnail, data, status, loadOptions);
        });
    }

    @JavascriptInterface
    public void onPushPinItemsLoaded() {
        // This and the next two pushpin events take no arguments and are dropped when no pushpin
        // tool was supplied.
        runOnUi(() -> { if (mPushpinsTool != null) mPushpinsTool.onPushPinItemsLoaded(); });
    }

    @JavascriptInterface
    public void onPushPinSelectNone() {
        runOnUi(() -> { if (mPushpinsTool != null) mPushpinsTool.onPushPinSelectNone(); });
    }

    @JavascriptInterface
    public void onPushPinToolLoaded() {
        runOnUi(() -> { if (mPushpinsTool != null) mPushpinsTool.onPushPinToolLoaded(); });
    }

    @JavascriptInterface
    public void onAnalyticsEvent(String data) {
        // The analytics payload is a string forwarded unchanged to the interactions controller.
        runOnUi(() -> mInteractionsController.onAnalyticsEvent(data));
    }

    @JavascriptInterface
    public void onSelectionChanged(long[] dbIds) {
        // The id array is passed as received. This method makes no copy before posting it.
        runOnUi(() -> mSelectionFunctionality.onSelectionChanged(dbIds));
    }

    @JavascriptInterface
    public void onScreenShotReady(String base64Image) {
        // The base64 text is forwarded as a string. Any decoding is left to the visibility
        // functionality.
        runOnUi(() -> mVisibilityFunctionality.onScreenShotReady(base64Image));
    }

    @JavascriptInterface
    public void onViewerCreated() {
        runOnUi(() -> mProgressController.onViewerCreated());
    }

    @JavascriptInterface
    public void onExtensionLoaded(String extensionId) {
        // The extension id is forwarded so the progress controller can track loaded extensions.
        runOnUi(() -> mProgressController.onExtensionLoaded(extensionId));
    }

    @JavascriptInterface
    public void onCameraChanged(String data) {
        // The camera payload is a string passed through without parsing.
        runOnUi(() -> mInteractionsController.onCameraChanged(data));
    }

    @JavascriptInterface
    public void onSingleTap(int x, int y) {
        // The tap position arrives as two ints and is forwarded in x, y order. Double and long
        // taps below follow the same pattern.
        runOnUi(() -> mInteractionsController.onSingleTap(x, y));
    }

    @JavascriptInterface
    public void onDoubleTap(int x, int y) {
        runOnUi(() -> mInteractionsController.onDoubleTap(x, y));
    }

    @JavascriptInterface
    public void onLongTap(int x, int y) {
        runOnUi(() -> mInteractionsController.onLongTap(x, y));
    }

    @JavascriptInterface
    public void onSwipe(int direction, float speed) {
        // The direction code and speed are forwarded without interpretation.
        runOnUi(() -> mInteractionsController.onSwipe(direction, speed));
    }

    @JavascriptInterface
    public void geometryLoaded() {
        // A method reference, like the object tree calls, so geometryLoaded runs with no arguments
        // on the main thread.
        runOnUi(mProgressController::geometryLoaded);
    }

    @JavascriptInterface
    public void changeDocumentRequired(String URN, String guid) {
        // The URN and guid are forwarded together, in that order, to the sheets controller.
        runOnUi(() -> { if (mSheetsController != null) mSheetsController.changeDocumentRequired(URN, guid); });
    }

    @JavascriptInterface
    public void changeSheetRequired(String guid) {
        // Only the guid is passed here, unlike changeDocumentRequired, which also passes a URN.
        runOnUi(() -> { if (mSheetsController != null) mSheetsController.changeSheetRequired(guid); });
    }

    @JavascriptInterface
    public void onMarkupSessionStart() {
        // The markup events from here onward forward their data string, or nothing, only when a
        // markup tool was supplied.
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onMarkupSessionStart(); });
    }

    @JavascriptInterface
    public void onMarkupSessionEnd() {
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onMarkupSessionEnd(); });
    }

    @JavascriptInterface
    public void onMarkupToolLoaded() {
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onMarkupToolLoaded(); });
    }

    @JavascriptInterface
    public void onCalloutToolLoaded() {
        // No arguments are passed. The callout tool gets only the notice that it has loaded.
        runOnUi(() -> mCalloutTool.onCalloutToolLoaded());
    }

    @JavascriptInterface
    public void onLayersLoaded(String data) {
        // The layer data string goes to the layers controller. Selection and editing of layers
        // further down go to the markup tool instead.
        runOnUi(() -> mLayersController.onLayersLoaded(data));
    }

    @JavascriptInterface
    public void onMarkupDrawingStart(String data) {
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onMarkupDrawingStart(data); });
    }

    @JavascriptInterface
    public void onMarkupDrawingEnd(String data) {
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onMarkupDrawingEnd(data); });
    }

    @JavascriptInterface
    public void onMarkupDrawingCancel(String data) {
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onMarkupDrawingCancel(data); });
    }

    @JavascriptInterface
    public void onMarkupSelected(String data) {
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onMarkupSelected(data); });
    }

    @JavascriptInterface
    public void onMarkupDeselected(String data) {
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onMarkupDeselected(data); });
    }

    @JavascriptInterface
    public void onMarkupViewEntered() {
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onMarkupViewEntered(); });
    }

    @JavascriptInterface
    public void onMarkupViewExited() {
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onMarkupViewExited(); });
    }

    @JavascriptInterface
    public void onMarkupHistoryChanged(String data) {
        // The history payload is passed on as a string. Undo and redo state, if any, is read by
        // the markup tool.
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onMarkupHistoryChanged(data); });
    }

    @JavascriptInterface
    public void onLinkSelected(String data) {
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onLinkSelected(data); });
    }

    @JavascriptInterface
    public void onLinkDeselected(String data) {
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onLinkDeselected(data); });
    }

    @JavascriptInterface
    public void onCalloutLinkSelected(String pushpinId, String linkType, String linkText, String linkId) {
        // The four link fields are forwarded in the same order they arrive from script.
        runOnUi(() -> mCalloutTool.onCalloutLinkSelected(pushpinId, linkType, linkText, linkId));
    }

    @JavascriptInterface
    public void onLayerSelected(String data) {
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onLayerSelected(data); });
    }

    @JavascriptInterface
    public void onLayerDeselected(String data) {
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onLayerDeselected(data); });
    }

    @JavascriptInterface
    public void onTextEditingStarted() {
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onTextEditingStarted(); });
    }

    @JavascriptInterface
    public void onTextEditingEnded() {
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onTextEditingEnded(); });
    }

    @JavascriptInterface
    public void onPublishLayer(String data) {
        // Publish, archive, delete, post and update each forward their own data string to a
        // matching markup tool method.
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onPublishLayer(data); });
    }

    @JavascriptInterface
    public void onArchiveLayer(String data) {
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onArchiveLayer(data); });
    }

    @JavascriptInterface
    public void onLayerEditDifferentSheet(String data) {
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onLayerEditDifferentSheet(data); });
    }

    @JavascriptInterface
    public void onLayerSelectedDifferentSheet(String data) {
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onLayerSelectedDifferentSheet(data); });
    }

    @JavascriptInterface
    public void onDeleteLayer(String data) {
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onDeleteLayer(data); });
    }

    @JavascriptInterface
    public void onPostLayer(String data) {
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onPostLayer(data); });
    }

    @JavascriptInterface
    public void onUpdateLayer(String data) {
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onUpdateLayer(data); });
    }

    /**
     * The save-readiness payload is passed through as a string.
     */
    @JavascriptInterface
    public void onLayerReadyToSaveChanged(String data) {
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onLayerReadyToSaveChanged(data); });
    }

    @JavascriptInterface
    public void onHideContextualMenu() {
        runOnUi(() -> { if (mMarkupTool != null) mMarkupTool.onHideContextualMenu(); });
    }

    @JavascriptInterface
    public void onSideBySideUpdated(String data) {
        // The side-by-side state arrives as a string and goes to the first-person tool.
        runOnUi(() -> mFirstPersonTool.onSideBySideUpdated(data));
    }

    @JavascriptInterface
    public void onMinimapVisibilityChanged(boolean show) {
        // The boolean is forwarded as is. True and false both go to the same method.
        runOnUi(() -> mFirstPersonTool.onMinimapVisibilityChanged(show));
    }

    @JavascriptInterface
    public void onMinimapLargeModeChanged(boolean show) {
        runOnUi(() -> mFirstPersonTool.onMinimapLargeModeChanged(show));
    }

    @JavascriptInterface
    public void onCompareReady(String model1id, String model2id) {
        // The two model ids keep their order, so model1id is always the first argument the compare
        // tool receives.
        runOnUi(() -> mCompareTool.onCompareReady(model1id, model2id));
    }

    @JavascriptInterface
    public void onDiffItemSelected(String reportUrl, String reportGUID, String diffItem) {
        // The report URL, its GUID and the selected item are forwarded together.
        runOnUi(() -> mCompareTool.onDiffItemSelected(reportUrl, reportGUID, diffItem));
    }

    @JavascriptInterface
    public void onDropMePrepared(String shareUrl, String modelTitle, boolean success) {
        // The success flag travels with the share URL and title, so the receiver sees both
        // outcomes through one method.
        runOnUi(() -> mDropMeTool.onDropMePrepared(shareUrl, modelTitle, success));
    }

    @JavascriptInterface
    public void openCalibrationPanel(String unit, String modelUnit) {
        // The chosen unit and the model unit are passed as separate strings.
        runOnUi(() -> mCalibrationTool.openCalibrationPanel(unit, modelUnit));
    }

    @JavascriptInterface
    public void closeCalibrationPanel() {
        runOnUi(() -> mCalibrationTool.closeCalibrationPanel());
    }

    @JavascriptInterface
    public void saveCalibration(String unit, float sizeInModelUnits) {
        // The size is expressed in model units and forwarded as a float, together with the unit
        // string.
        runOnUi(() -> mCalibrationTool.saveCalibration(unit, sizeInModelUnits));
    }

    @JavascriptInterface
    public void calibrationRequired() {
        runOnUi(() -> mCalibrationTool.calibrationRequired());
    }

    @JavascriptInterface
    public void clearCalibrationSize() {
        // This and calibrationRequired carry no arguments and only notify the calibration tool.
        runOnUi(() -> mCalibrationTool.clearCalibrationSize());
    }

    @JavascriptInterface
    public void onPropertyRetrievedFailOrEmptyProperties() {
        // Reports FAILED to populateFinished. This call and onPropertyRetrievedSuccess differ only
        // in the RetrieveStatus they pass.
        runOnUi(() -> mPropertiesController.populateFinished(PropertiesController.RetrieveStatus.FAILED));
    }

    @JavascriptInterface
    public void onPropertyRetrievedSuccess() {
        // Reports SUCCESS, ending property retrieval with the same populateFinished call as the
        // failure path.
        runOnUi(() -> mPropertiesController.populateFinished(PropertiesController.RetrieveStatus.SUCCESS));
    }

    @JavascriptInterface
    public void measurementChanged(int results, int selectionType) {
        // Both integers are forwarded unchanged. The measure tool interprets the result and the
        // selection type codes.
        runOnUi(() -> mMeasureTool.measurementChanged(results, selectionType));
    }
}
