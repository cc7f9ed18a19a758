/*
 * The WebView exists only between onCreateView and onDestroyView, while the controllers and tools
 * live as long as the fragment. The fragment arguments carry the viewer URL and the current
 * options JSON, and changeModel rewrites them, so whichever comes next, onPageFinished or a later
 * onCreateView, reads the newest model. mPageLoaded gates direct model loads: it turns true in
 * onPageFinished and false whenever a page load starts or the view is destroyed. Page callbacks
 * reach the controllers through one interface object, and JsCmd is attached to and detached from
 * the same WebView.
 */
package com.evrinex.lmv.bridge;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrinex.lmv.bridge.control.ErrorHandler;
import com.evrinex.lmv.bridge.control.InteractionsController;
import com.evrinex.lmv.bridge.control.LayersController;
import com.evrinex.lmv.bridge.control.LevelsController;
import com.evrinex.lmv.bridge.control.ModelTreeController;
import com.evrinex.lmv.bridge.control.NavigationController;
import com.evrinex.lmv.bridge.control.ProgressController;
import com.evrinex.lmv.bridge.control.PropertiesController;
import com.evrinex.lmv.bridge.control.SettingsController;
import com.evrinex.lmv.bridge.control.SheetsController;
import com.evrinex.lmv.bridge.functionalities.SelectionFunctionality;
import com.evrinex.lmv.bridge.functionalities.VisibilityFunctionality;
import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.LmvJsCallbacks;
import com.evrinex.lmv.bridge.tools.AnimationTool;
import com.evrinex.lmv.bridge.tools.CalibrationTool;
import com.evrinex.lmv.bridge.tools.CalloutTool;
import com.evrinex.lmv.bridge.tools.CompareTool;
import com.evrinex.lmv.bridge.tools.DropMeTool;
import com.evrinex.lmv.bridge.tools.FirstPersonTool;
import com.evrinex.lmv.bridge.tools.MarkupTool;
import com.evrinex.lmv.bridge.tools.MeasureTool;
import com.evrinex.lmv.bridge.tools.PushpinsTool;
import com.evrinex.lmv.bridge.tools.SectionTool;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the viewer page in a WebView. The page calls back into the app through LmvJsCallbacks,
 * registered under JS_INTERFACE_NAME, and the app drives the page through JsCmd. Each controller
 * and tool is a public field that hosts register their listeners on and send commands through.
 * When the page has loaded, the model given in the arguments is loaded with loadModel(options),
 * options being a JSON object of those arguments; changeModel loads another model into the same
 * page.
 */
public class LmvWebFragment extends Fragment {

    /**
     * Shared by every instance; turns on WebView debugging of the page.
     */
    public static boolean DEBUG = false;

    /**
     * The page reaches the callbacks object through this global name, and onDestroyView removes it
     * by the same name, so both uses must match.
     */
    public static final String JS_INTERFACE_NAME = "LmvJsCallbacks";

    /**
     * Keys into the fragment arguments Bundle, which the framework keeps when it recreates the
     * fragment. The root file name, the type and the viewer URL are stored apart from the options
     * JSON so that changeModel can reuse or compare them.
     */
    private static final String ARG_ROOT_FILE_NAME = "rootFileName";
    private static final String ARG_EXT_TYPE = "extType";
    private static final String ARG_VIEWER_URL = "viewerUrl";
    private static final String ARG_OPTIONS = "options";

    /**
     * These are created once per fragment, not once per view: onCreateView passes these same
     * instances to each new LmvJsCallbacks, so listeners registered on them stay in place across
     * view recreation. navigationController, settingsController and sectionTool are not among the
     * objects given to the callbacks.
     */
    public final ProgressController progressController = new ProgressController();
    public final ModelTreeController modelTreeController = new ModelTreeController();
    public final LevelsController levelsController = new LevelsController();
    public final LayersController layersController = new LayersController();
    public final SheetsController sheetsController = new SheetsController();
    public final PropertiesController propertiesController = new PropertiesController();
    public final InteractionsController interactionsController = new InteractionsController();
    public final NavigationController navigationController = new NavigationController();
    public final SettingsController settingsController = new SettingsController();
    public final ErrorHandler errorHandler = new ErrorHandler();
    public final AnimationTool animationTool = new AnimationTool();
    public final PushpinsTool pushpinsTool = new PushpinsTool();
    public final MarkupTool markupTool = new MarkupTool();
    public final CalloutTool calloutTool = new CalloutTool();
    public final CalibrationTool calibrationTool = new CalibrationTool();
    public final MeasureTool measureTool = new MeasureTool();
    public final SectionTool sectionTool = new SectionTool();
    public final FirstPersonTool firstPersonTool = new FirstPersonTool();
    public final CompareTool compareTool = new CompareTool();
    public final DropMeTool dropMeTool = new DropMeTool();
    public final SelectionFunctionality selectionFunctionality = new SelectionFunctionality();
    public final VisibilityFunctionality visibilityFunctionality = new VisibilityFunctionality();

    /**
     * Non-null only between onCreateView and onDestroyView; changeModel, onResume and onPause
     * check it before touching the view.
     */
    private WebView mWebView;
    /**
     * True only from the current page's onPageFinished until the next load starts or the view is
     * destroyed; changeModel calls loadModel directly only while it is true.
     */
    private boolean mPageLoaded;

    /**
     * Only the root file name, the type, the viewer URL and the serialized options go into the
     * arguments; the viewer URL is kept out of the options JSON and is only used as the page to
     * load.
     */
    public static LmvWebFragment newInstance(String urn,
                                             String guid,
                                             String acmNamespace,
                                             String fdosUrn,
                                             String environmentAcmNamespace,
                                             String environmentAcmNamespaceBase64,
                                             boolean enableMarkups,
                                             boolean enablePushpins,
                                             String rootFileName,
                                             String extType,
                                             boolean hasSheets,
                                             String defaultSheetQuery,
                                             String viewerUrl,
                                             String versionUrn,
                                             boolean isWebsocketEnabled,
                                             boolean shouldOverrideHome,
                                             String initialViewGuid,
                                             int initialLevel,
                                             int initialSheet,
                                             int initialView,
                                             JsonObject auth,
                                             String pushpinsData,
                                             String markupsData,
                                             String theme,
                                             String product,
                                             boolean enableCompare,
                                             boolean enableFirstPerson) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_ROOT_FILE_NAME, rootFileName);
        arguments.putString(ARG_EXT_TYPE, extType);
        arguments.putString(ARG_VIEWER_URL, viewerUrl);
        // rootFileName and extType are stored twice: inside the options for the page, and as
        // separate arguments that changeModel reads back.
        arguments.putString(ARG_OPTIONS, options(urn, guid, acmNamespace, fdosUrn, environmentAcmNamespace,
                environmentAcmNamespaceBase64, enableMarkups, enablePushpins, rootFileName, extType, hasSheets,
                defaultSheetQuery, versionUrn, isWebsocketEnabled, shouldOverrideHome, initialViewGuid, initialLevel,
                initialSheet, initialView, auth, pushpinsData, markupsData, theme, product, enableCompare,
                enableFirstPerson));
        LmvWebFragment fragment = new LmvWebFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Loads another model into this viewer. The root file name and type stay those given to
     * newInstance.
     */
    public void changeModel(String urn,
                            String guid,
                            String acmNamespace,
                            String fdosUrn,
                            String environmentAcmNamespace,
                            String environmentAcmNamespaceBase64,
                            boolean enableMarkups,
                            boolean enablePushpins,
                            boolean hasSheets,
                            String defaultSheetQuery,
                            String viewerUrl,
                            String versionUrn,
                            boolean isWebsocketEnabled,
                            boolean shouldOverrideHome,
                            String initialViewGuid,
                            int initialLevel,
                            int initialSheet,
                            int initialView,
                            JsonObject auth,
                            String pushpinsData,
                            String markupsData,
                            String theme,
                            String product,
                            boolean enableCompare,
                            boolean enableFirstPerson) {
        // requireArguments throws IllegalStateException if the fragment was given no arguments, as
        // newInstance gives. The new options overwrite the stored ones first, so any later
        // loadModel, whether from onPageFinished or a new onCreateView, uses this model.
        Bundle arguments = requireArguments();
        String options = options(urn, guid, acmNamespace, fdosUrn, environmentAcmNamespace,
                environmentAcmNamespaceBase64, enableMarkups, enablePushpins,
                arguments.getString(ARG_ROOT_FILE_NAME), arguments.getString(ARG_EXT_TYPE), hasSheets,
                defaultSheetQuery, versionUrn, isWebsocketEnabled, shouldOverrideHome, initialViewGuid, initialLevel,
                initialSheet, initialView, auth, pushpinsData, markupsData, theme, product, enableCompare,
                enableFirstPerson);
        arguments.putString(ARG_OPTIONS, options);
        // viewerUrl must be non-null while a view exists, because equals is called on it. With a
        // view and a changed URL, the page reloads and the model waits for onPageFinished. With
        // the same URL and the page loaded, loadModel runs at once. With the same URL and the page
        // still loading, nothing runs here, and onPageFinished later reads the new options.
        // Without a view, only the arguments change, for the next onCreateView.
        if (mWebView != null && !viewerUrl.equals(arguments.getString(ARG_VIEWER_URL))) {
            // Another viewer page: load it; the model follows once it has loaded.
            arguments.putString(ARG_VIEWER_URL, viewerUrl);
            // Cleared before loadUrl, so a changeModel that arrives before the new page finishes
            // does not call loadModel against it.
            mPageLoaded = false;
            mWebView.loadUrl(viewerUrl);
        } else {
            arguments.putString(ARG_VIEWER_URL, viewerUrl);
            if (mWebView != null && mPageLoaded) {
                loadModel();
            }
        }
    }

    /**
     * Serializes the model arguments into one JSON text, which loadModel later splices into a
     * script call as a literal. With org.json, putting a null value removes the key, so null
     * strings and a null auth are left out of the JSON rather than written as null.
     */
    private static String options(String urn, String guid, String acmNamespace, String fdosUrn,
                                  String environmentAcmNamespace, String environmentAcmNamespaceBase64,
                                  boolean enableMarkups, boolean enablePushpins, String rootFileName,
                                  String extType, boolean hasSheets, String defaultSheetQuery, String versionUrn,
                                  boolean isWebsocketEnabled, boolean shouldOverrideHome, String initialViewGuid,
                                  int initialLevel, int initialSheet, int initialView, JsonObject auth,
                                  String pushpinsData, String markupsData, String theme, String product,
                                  boolean enableCompare, boolean enableFirstPerson) {
        JSONObject options = new JSONObject();
        try {
            options.put("urn", urn);
            options.put("guid", guid);
            options.put("acmNamespace", acmNamespace);
            options.put("fdosUrn", fdosUrn);
            options.put("environmentAcmNamespace", environmentAcmNamespace);
            options.put("environmentAcmNamespaceBase64", environmentAcmNamespaceBase64);
            options.put("enableMarkups", enableMarkups);
            options.put("enablePushpins", enablePushpins);
            options.put("rootFileName", rootFileName);
            options.put("extType", extType);
            options.put("hasSheets", hasSheets);
            options.put("defaultSheetQuery", defaultSheetQuery);
            options.put("versionUrn", versionUrn);
            options.put("isWebsocketEnabled", isWebsocketEnabled);
            options.put("shouldOverrideHome", shouldOverrideHome);
            options.put("initialViewGuid", initialViewGuid);
            options.put("initialLevel", initialLevel);
            options.put("initialSheet", initialSheet);
            options.put("initialView", initialView);
            // auth is a Gson JsonObject; converting it through its JSON text makes it an org.json
            // object, so it nests as an object instead of being quoted as a string.
            options.put("auth", auth != null ? new JSONObject(auth.toString()) : null);
            options.put("pushpinsData", pushpinsData);
            options.put("markupsData", markupsData);
            options.put("theme", theme);
            options.put("product", product);
            options.put("enableCompare", enableCompare);
            options.put("enableFirstPerson", enableFirstPerson);
        } catch (JSONException e) {
            // Rethrown as an unchecked exception, so newInstance and changeModel need no throws
            // clause; only the message of the cause is kept.
            throw new IllegalArgumentException("Failed to build viewer options, error: " + e.getMessage());
        }
        // For example, enableMarkups true, initialLevel 2 and auth null give text that holds
        // "enableMarkups":true and "initialLevel":2 and has no auth key.
        return options.toString();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // This setting is static and applies to every WebView in the app, so DEBUG must be set
        // before the view is created, and the last value any instance applies wins.
        WebView.setWebContentsDebuggingEnabled(DEBUG);
        mWebView = new WebView(requireContext());
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = mWebView.getSettings();
        // JavaScript is required: the viewer page runs on it, and the callbacks object can only be
        // reached from script.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // Runs on each finished page load, including the reload that changeModel starts, so each
        // new viewer page gets the options stored at that moment.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mPageLoaded = true;
                loadModel();
            }
        });
        // Registered before loadUrl, because an interface object only becomes visible to pages
        // loaded after it is added.
        mWebView.addJavascriptInterface(new LmvJsCallbacks(
                requireContext(),
                progressController,
                modelTreeController,
                levelsController,
                layersController,
                sheetsController,
                propertiesController,
                interactionsController,
                errorHandler,
                animationTool,
                pushpinsTool,
                markupTool,
                calloutTool,
                selectionFunctionality,
                calibrationTool,
                measureTool,
                visibilityFunctionality,
                firstPersonTool,
                compareTool,
                dropMeTool), JS_INTERFACE_NAME);
        // Stays attached to this WebView for its lifetime; onDestroyView detaches it before the
        // WebView is destroyed.
        JsCmd.attach(mWebView);
        // Reset before loading, so changeModel waits for onPageFinished instead of calling
        // loadModel on a page that is not ready.
        mPageLoaded = false;
        // Loads the viewer URL that changeModel last stored, so a recreated view opens the current
        // page rather than the first one.
        mWebView.loadUrl(requireArguments().getString(ARG_VIEWER_URL));
        return mWebView;
    }

    /**
     * Reads the options from the arguments at call time, so the latest changeModel wins. The JSON
     * text becomes the script argument, as in loadModel({"urn":...}). Callers make sure mWebView
     * is non-null, and the script result is ignored.
     */
    private void loadModel() {
        mWebView.evaluateJavascript("loadModel(" + requireArguments().getString(ARG_OPTIONS) + ")", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            // Passes the fragment's resume on to the WebView, which resumes the page processing
            // that onPause paused.
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mWebView != null) {
            // Paused before super.onPause, the reverse of onResume, where the WebView resumes
            // after super.
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // Detached and unregistered before destroy, since the WebView cannot be used once it
            // is destroyed.
            JsCmd.detach(mWebView);
            mWebView.removeJavascriptInterface(JS_INTERFACE_NAME);
            mWebView.destroy();
            // Nulled so that changeModel, onResume and onPause skip the view until the next
            // onCreateView.
            mWebView = null;
        }
        // Cleared so that mPageLoaded never stays true without a page behind it.
        mPageLoaded = false;
        super.onDestroyView();
    }
}
