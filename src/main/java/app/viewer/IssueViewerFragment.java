/*
 * Embeds a child LmvWebFragment web viewer and relays commands from the injected
 * IssueViewerPresenter to that viewer's tools and controllers, while a set of event adapters built
 * around the same presenter carry viewer events back to it. The presenter is attached at the end
 * of onCreateView and detached in onDestroyView. showModel either creates the child viewer or
 * switches its model, then registers every adapter on it. A viewer created before this fragment is
 * resumed is kept in pendingFragment and attached in onResume. Most command methods look up the
 * child viewer on each call and silently do nothing when it is absent, so commands sent before the
 * first showModel are dropped.
 */
package app.viewer;

import app.network.ApiEnvironment;

import app.ui.binding.ViewerFragmentBinding;

import R.BaseHostFragment;

import viewer.IssueViewerPresenter;
import viewer.events.CalibrationEventAdapter;
import viewer.events.CalloutEventAdapter;
import viewer.events.ErrorEventAdapter;
import viewer.events.MarkupEventAdapter;
import viewer.events.MeasureEventAdapter;
import viewer.events.ProgressEventAdapter;
import viewer.events.PushpinEventAdapter;
import viewer.events.SelectionEventAdapter;
import viewer.events.ViewerInteractionsListener;
import viewer.events.ViewerLevelsListener;
import viewer.events.ViewerPropertiesListener;
import viewer.events.ViewerSheetsListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.data.model.GeoRegion;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;
import com.evrinex.bim.docs.data.model.issue.status.BrisaLix;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.data.model.viewer.calibration.MeasurementUnitType;
import com.evrinex.bim.docs.data.model.viewer.selectionmode.SelectionMode;
import com.evrinex.bim.docs.ui.viewer.listeners.LmvModelTreeListener;
import com.evrinex.bim.docs.ui.viewer.measure.MeasureType;
import com.evrinex.lmv.bridge.LmvWebFragment;
import com.evrinex.lmv.bridge.control.LevelsController;
import com.evrinex.lmv.bridge.control.ProgressController;
import com.evrinex.lmv.bridge.control.SheetsController;
import com.evrinex.lmv.bridge.functionalities.IsolationFunctionality;
import com.evrinex.lmv.bridge.tools.MarkupTool;
import com.evrinex.lmv.bridge.tools.PushpinsTool;
import com.evrinex.lmv.bridge.tools.SectionTool;
import com.evrinex.rfi.model.entity.RfiV2Entity;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import app.util.AppUtils2;
import app.util.ErrorHandler;
import app.util.SheetUtils;

import app.issue.model.RfiEntity;

import errors.ErrorInfo;
import app.res.ResourceIds;
import app.res.ResourceIds2;

/**
 * Represents LMV web-view.
 */
public class IssueViewerFragment extends BaseHostFragment implements IssueViewerCallbacks {

  /**
   * progressView is made visible on every showModel call, and loadingView only by showLoadingView;
   * hideLoadingView hides both together.
   */
  private View progressView;
  private View loadingView;

  /**
   * Holds a viewer that showModel created while this fragment was not resumed; onResume attaches
   * it and clears the field, and a later deferred creation overwrites it.
   */
  private Fragment pendingFragment;

  /**
   * Valid only between onCreateView, which inflates it, and onDestroyView, which sets it to null;
   * the two view fields are copied out of it by bindViews.
   */
  private ViewerFragmentBinding binding;

  /**
   * Filled by the injection in onCreate, which must run before onCreateView, because every adapter
   * and the attachView call use it.
   */
  @Inject
  IssueViewerPresenter presenter;

  /**
   * Must run after the binding is inflated; both views come from the same layout.
   */
  private void bindViews() {
    loadingView = binding.loadingView;
    progressView = binding.progressView;
  }

  /**
   * Stores the file and the optional preselected issue under the keys that onCreateView reads
   * back; either issue value may be null and is passed on to the presenter as is.
   */
  public static IssueViewerFragment newInstance(@NonNull FileEntity fileEntity,
                                                @Nullable String selectedIssueId,
                                                @Nullable IssueType selectedIssueType) {
    Bundle arguments = new Bundle();
    arguments.putParcelable("FILE_ENTITY", fileEntity);
    arguments.putString("EXTRA_SELECTED_ISSUE_ID", selectedIssueId);
    arguments.putSerializable("EXTRA_SELECTED_ISSUE_TYPE", selectedIssueType);
    IssueViewerFragment fragment = new IssueViewerFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection happens after super.onCreate and before any view is created, so presenter is set
    // by the time onCreateView runs.
    getActivityComponent().inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // attachToParent is false because the fragment manager adds the returned root view to the
    // container itself.
    binding = ViewerFragmentBinding.inflate(inflater, container, false);
    bindViews();

    // Reads the arguments written by newInstance, so the fragment must be created through that
    // factory or getArguments returns null here.
    presenter.setSelectedIssue(
      getArguments().getString("EXTRA_SELECTED_ISSUE_ID"),
      (IssueType) getArguments().getSerializable("EXTRA_SELECTED_ISSUE_TYPE"));

    // When the view is recreated but the child viewer still exists, the adapters from the previous
    // view are still registered on it. They are removed before being replaced, since unregistering
    // later would pass the new instances. A null pushpinsListener means no earlier view created
    // adapters, so there is nothing to remove.
    LmvWebFragment existingViewer = getChildFragment(LmvWebFragment.class);
    if (existingViewer != null && pushpinsListener != null) {
      unregisterLmvListeners(existingViewer);
    }
    // Fresh adapters are built on each view creation, all forwarding to the same presenter; they
    // are not registered here but by showModel.
    pushpinsListener = new PushpinEventAdapter(presenter);
    markupListener = new MarkupEventAdapter(presenter);
    errorListener = new ErrorEventAdapter(presenter);
    calloutListener = new CalloutEventAdapter(presenter);
    progressListener = new ProgressEventAdapter(presenter);
    calibrationListener = new CalibrationEventAdapter(presenter);
    measureListener = new MeasureEventAdapter(presenter);
    propertiesListener = new ViewerPropertiesListener(presenter);
    modelTreeListener = new LmvModelTreeListener(presenter);
    levelsListener = new ViewerLevelsListener(presenter);
    selectionListener = new SelectionEventAdapter(presenter);
    interactionsListener = new ViewerInteractionsListener(presenter);
    // Created alongside the adapters but never registered with the viewer; isolateObjects calls it
    // directly.
    isolationFunctionality = new IsolationFunctionality();
    sheetsListener = new ViewerSheetsListener(presenter);

    // Attached last, so any call the presenter makes back into this fragment finds the views and
    // adapters already set.
    presenter.attachView(this);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    // The presenter is detached before the binding is released, so the order of teardown is the
    // reverse of setup.
    presenter.detachView();
    binding = null;
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Attach the viewer fragment that was created while this fragment was not resumed
    Fragment pending = this.pendingFragment;
    if (pending != null) {
      // Attaching the viewer here means showModel never has to commit a fragment change while this
      // fragment is paused.
      showFragment(ResourceIds.viewer_container, pending);
      this.pendingFragment = null;
    }
  }

  @Override
  public void showModel(String urn,
                        String guid,
                        String fdosUrn,
                        String acmNamespace,
                        GeoRegion geoRegion,
                        String rootFileName,
                        String extType,
                        boolean hasSheets,
                        String defaultSheetQuery,
                        String versionUrn,
                        boolean isWebsocketEnabled,
                        JsonObject auth,
                        String initialViewGuid,
                        boolean shouldOverrideHome,
                        int initialLevel,
                        int initialSheet,
                        int initialView) {
    // Reuse decides the path: with no child viewer a new one is built, otherwise the existing web
    // view just loads the new model, which keeps its state and avoids a reload of the page.
    LmvWebFragment lmvWebFragment = getChildFragment(LmvWebFragment.class);
    if (lmvWebFragment == null) {
      // Static flag on the viewer class, set before each new instance is made.
      LmvWebFragment.DEBUG = false;
      timber.log.Timber.d("Creating LmvWebFragment instance");
      // fdosUrn is passed base64-url encoded, and geoRegion only selects which encoded environment
      // namespace is sent; the two true flags, the null arguments and the theme strings are passed
      // unchanged on every call.
      lmvWebFragment = LmvWebFragment.newInstance(
        urn,
        guid,
        acmNamespace,
        AppUtils2.encodeBase64Url(fdosUrn),
        ApiEnvironment.environment.getAcmNamespace(),
        ApiEnvironment.environment.getAcmNamespaceBase64(geoRegion),
        true,
        true,
        rootFileName,
        extType,
        hasSheets,
        defaultSheetQuery,
        getString(ResourceIds2.lmv_viewer_string),
        versionUrn,
        isWebsocketEnabled,
        shouldOverrideHome,
        initialViewGuid,
        initialLevel,
        initialSheet,
        initialView,
        auth,
        null,
        null,
        "light-theme", "bim360", false, false);
      timber.log.Timber.d("Attaching LmvWebFragment");
      // When resumed the viewer is attached at once; otherwise it waits in pendingFragment until
      // onResume, and listeners are still registered below because the tools are fields of the
      // instance.
      if (isResumed()) {
        showFragment(ResourceIds.viewer_container, lmvWebFragment);
      } else {
        pendingFragment = lmvWebFragment;
      }
    } else {
      timber.log.Timber.d("Changing LmvWebFragment model");
      // Takes the same arguments as creation except rootFileName and extType, which only the new
      // instance receives.
      lmvWebFragment.changeModel(
        urn,
        guid,
        acmNamespace,
        AppUtils2.encodeBase64Url(fdosUrn),
        ApiEnvironment.environment.getAcmNamespace(),
        ApiEnvironment.environment.getAcmNamespaceBase64(geoRegion),
        true,
        true,
        hasSheets,
        defaultSheetQuery,
        getString(ResourceIds2.lmv_viewer_string),
        versionUrn,
        isWebsocketEnabled,
        shouldOverrideHome,
        initialViewGuid,
        initialLevel,
        initialSheet,
        initialView,
        auth,
        null,
        null,
        "light-theme", "bim360", false, false);

      // Removes the adapters before they are registered again below, so repeated showModel calls
      // leave each adapter registered once instead of stacking copies.
      unregisterLmvListeners(lmvWebFragment);
    }
    // Shown on every model load; it stays visible until the presenter calls hideLoadingView.
    AppUtils2.setVisible(progressView);
    // Runs for both branches, so a newly created viewer and a reused one both end with the current
    // adapters registered.
    registerLmvListeners(lmvWebFragment);
  }

  /**
   * Adapters that turn viewer events into presenter calls; rebuilt in onCreateView and registered
   * on the viewer by showModel.
   */
  private PushpinEventAdapter pushpinsListener;
  private MarkupEventAdapter markupListener;
  private ErrorEventAdapter errorListener;
  private CalloutEventAdapter calloutListener;
  private ProgressController.ProgressListener progressListener;
  private CalibrationEventAdapter calibrationListener;
  private MeasureEventAdapter measureListener;
  private ViewerPropertiesListener propertiesListener;
  private LmvModelTreeListener modelTreeListener;
  private LevelsController.LevelsListener levelsListener;
  private SelectionEventAdapter selectionListener;
  private ViewerInteractionsListener interactionsListener;


  /**
   * Kept on this fragment rather than taken from the viewer, and rebuilt with the adapters on each
   * view creation.
   */
  private IsolationFunctionality isolationFunctionality;

  /**
   * Registered together with the other adapters so sheet events from the viewer reach the
   * presenter.
   */
  private SheetsController.SheetListener sheetsListener;

  /**
   * Pairs each of the thirteen adapters with the viewer tool or controller that emits its events;
   * unregisterLmvListeners mirrors the same thirteen pairs.
   */
  private void registerLmvListeners(@NonNull LmvWebFragment lmvWebFragment) {
    timber.log.Timber.d("Register Lmv listeners.");
    lmvWebFragment.pushpinsTool.register(pushpinsListener);
    lmvWebFragment.markupTool.register(markupListener);
    lmvWebFragment.errorHandler.register(errorListener);
    lmvWebFragment.calloutTool.register(calloutListener);
    lmvWebFragment.progressController.register(progressListener);
    lmvWebFragment.selectionFunctionality.register(selectionListener);
    lmvWebFragment.calibrationTool.register(calibrationListener);
    lmvWebFragment.measureTool.register(measureListener);
    lmvWebFragment.propertiesController.register(propertiesListener);
    lmvWebFragment.modelTreeController.register(modelTreeListener);
    lmvWebFragment.levelsController.register(levelsListener);
    lmvWebFragment.interactionsController.register(interactionsListener);
    lmvWebFragment.sheetsController.register(sheetsListener);
  }

  /**
   * Must be given the same adapter instances that were registered, so it has to run before
   * onCreateView replaces the fields.
   */
  private void unregisterLmvListeners(@NonNull LmvWebFragment lmvWebFragment) {
    timber.log.Timber.d("Unregister Lmv listeners.");
    lmvWebFragment.pushpinsTool.unregister(pushpinsListener);
    lmvWebFragment.markupTool.unregister(markupListener);
    lmvWebFragment.errorHandler.unregister(errorListener);
    lmvWebFragment.calloutTool.unregister(calloutListener);
    lmvWebFragment.progressController.unregister(progressListener);
    lmvWebFragment.calibrationTool.unregister(calibrationListener);
    lmvWebFragment.measureTool.unregister(measureListener);
    lmvWebFragment.propertiesController.unregister(propertiesListener);
    lmvWebFragment.modelTreeController.unregister(modelTreeListener);
    lmvWebFragment.levelsController.unregister(levelsListener);
    lmvWebFragment.selectionFunctionality.unregister(selectionListener);
    lmvWebFragment.interactionsController.unregister(interactionsListener);
    lmvWebFragment.sheetsController.unregister(sheetsListener);
  }

  @Override
  public void deletePushpin(String data) {
    // Commands follow one pattern: find the current child viewer and forward the call, doing
    // nothing when no viewer exists yet.
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("Deleting pushpin %s", data);
      fragment.pushpinsTool.deletePushpinById(data);
    }
  }

  @Override
  public void onMarkupRequestCompleted(String data, boolean success, String requestId) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      // Logs only the data length rather than its content; data must be non-null or the length
      // call throws.
      timber.log.Timber.d("onRequestCompleted %s %s %s", requestId, success, data.length());
      fragment.markupTool.onRequestCompleted(data, success, requestId);
    }
  }

  @Override
  public void changeMarkupTool(MarkupTool.MarkupToolType data) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("Change markup tool to %s", data);
      fragment.markupTool.changeMarkupTool(data);
    }
  }

  @Override
  public void createNewMarkupLayer() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("Begin creating markup");
      // Starts a new layer in the viewer; it is later finished by saveMarkupLayer or dropped by
      // discardMarkupLayer.
      fragment.markupTool.createNewLayer();
    }
  }

  @Override
  public void publishMarkupLayer(String layerId) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("publish markup %s", layerId);
      fragment.markupTool.publishLayer(layerId);
    }
  }


  @Override
  public void selectLevel(int levelIndex) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.levelsController.selectLevel(levelIndex);
    }
  }

  @Override
  public void clearLevelSelection() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.levelsController.clearLevelSelection();
    }
  }

  @Override
  public void editMarkupLayer(String editedMarkup) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("Edit markup");
      fragment.markupTool.editLayer(editedMarkup);
    }
  }

  @Override
  public void archiveMarkupLayer(String stringifyArrayOfIds) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("archive markup %s", stringifyArrayOfIds);
      fragment.markupTool.archiveLayer(stringifyArrayOfIds);
    }
  }

  @Override
  public void deleteMarkupLayer(String stringifyArrayOfIds) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("delete markup %s", stringifyArrayOfIds);
      fragment.markupTool.deleteLayer(stringifyArrayOfIds);
    }
  }

  @Override
  public void discardMarkupLayer() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("Discard creating markup");
      fragment.markupTool.discardLayer();
    }
  }

  @Override
  public void deselectAllLayers() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("All layers deselected");
      fragment.markupTool.deselectAllLayers();
    }
  }

  @Override
  public void deselectAllMarkups() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("Deselect all markups");
      fragment.markupTool.deselectAllMarkups();
    }
  }

  @Override
  public void selectMarkupLayer(String stringifyArrayOfIds) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("Layer selected %s ", stringifyArrayOfIds);
      fragment.markupTool.selectLayer(stringifyArrayOfIds);
    }
  }

  @Override
  public void setMarkupFillOpacity(String data) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("Change markup fill opacity to %s", data);
      // Fill opacity is forwarded as the string received, while line, fill and text colors pass a
      // color value and size and width pass ints, all through the one changeMarkupStyle call keyed
      // by style.
      fragment.markupTool.changeMarkupStyle(MarkupTool.MarkupStyle.FILL_OPACITY, data);
    }
  }

  @Override
  public void setMarkupLineColor(MarkupTool.Color data) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      // data must be non-null, because toString is called on it for the log line before it is
      // forwarded.
      timber.log.Timber.d("Change markup line color to %s", data.toString());
      fragment.markupTool.changeMarkupStyle(MarkupTool.MarkupStyle.COLOR, data);
    }
  }

  @Override
  public void setMarkupFillColor(MarkupTool.Color data) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("Change markup fill color to %s", data.toString());
      fragment.markupTool.changeMarkupStyle(MarkupTool.MarkupStyle.FILL_COLOR, data);
    }
  }

  @Override
  public void setMarkupTextSize(int data) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("Change markup text size to %s", data);
      fragment.markupTool.changeMarkupStyle(MarkupTool.MarkupStyle.FONT_SIZE, data);
    }
  }

  @Override
  public void setMarkupTextColor(MarkupTool.Color data) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("Change markup text color to %s", data.toString());
      fragment.markupTool.changeMarkupStyle(MarkupTool.MarkupStyle.FONT_COLOR, data);
    }
  }

  @Override
  public void setMarkupStrokeWidth(int data) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("Change markup stroke width to %s", data);
      fragment.markupTool.changeMarkupStyle(MarkupTool.MarkupStyle.THICKNESS, data);
    }
  }

  @Override
  public void saveMarkupLayer() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("Markup save selected");
      fragment.markupTool.saveLayer();
    }
  }

  @Override
  public void loadMarkupLayers(String markupData, boolean bcfMode) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      // Logs the mode flag and the payload length; markupData must be non-null.
      timber.log.Timber.d("load Layers: %s, %s", bcfMode, markupData.length());
      fragment.markupTool.loadLayers(markupData, bcfMode);
    }
  }

  @Override
  public void undoMarkupAction() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("Undo Last Action");
      fragment.markupTool.undoAction();
    }
  }

  @Override
  public void redoMarkupAction() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("Redo Action");
      fragment.markupTool.redoAction();
    }
  }

  @Override
  public void exitMarkupView() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.markupTool.exitMarkupView();
    }
  }

  @Override
  public void filterMarkupsByCreator(@NonNull String[] creators) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      // Arrays.toString prints each creator for the log; the array itself is forwarded as
      // received.
      timber.log.Timber.d("Toggle markup creator filter %s", Arrays.toString(creators));
      fragment.markupTool.filterMarkupsByCreator(creators);
    }
  }

  @Override
  public void filterArchivedMarkups(boolean data) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("Toggle markup archived filter %s", data);
      fragment.markupTool.filterArchivedMarkups(data);
    }
  }

  @Override
  public void filterPublishedMarkups(boolean data) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("Toggle markup published filter %s", data);
      fragment.markupTool.filterPublishedMarkups(data);
    }
  }

  @Override
  public void filterPrivateMarkups(boolean data) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("Toggle markup private filter %s", data);
      fragment.markupTool.filterPrivateMarkups(data);
    }
  }

  @Override
  public void duplicateMarkup() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("Duplicate selected markup");
      // Duplication is a copy followed by a paste on the viewer's markup tool, so the paste only
      // has something to place if a markup is selected when copy runs.
      fragment.markupTool.copyMarkup();
      fragment.markupTool.pasteMarkup();
    }
  }

  @Override
  public void selectPushpin(String data) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.pushpinsTool.selectPushpin(data);
    }
  }

  @Override
  public void clearPushpinSelection() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.pushpinsTool.clearPushpinSelection();
    }
  }

  @Override
  public void setPushpinVisibility(String data, boolean visibility) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("pushpin visibility set to %b", visibility);
      fragment.pushpinsTool.setVisibleById(data, visibility);
    }
  }

  @Override
  public void setPushpinsVisibilityByType(boolean visibility, final IssueType issueType) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("All %s pushpins visibility set to %b", issueType, visibility);
      final PushpinsTool.PushPinType type;
      // RFI_V2 maps to RFIS and BribeRia maps to QUALITY_ISSUES. Any other type sends a null
      // pushpin type to the viewer. issueType must be non-null, because switching on null throws.
      switch (issueType) {
        case RFI_V2:
          type = PushpinsTool.PushPinType.RFIS;
          break;
        case BribeRia:
          type = PushpinsTool.PushPinType.QUALITY_ISSUES;
          break;
        default:
          type = null;
      }

      // Both branches make the same call and differ only in the flag, so the result equals passing
      // visibility directly.
      if (visibility) {
        fragment.pushpinsTool.setPushpinsVisibilityByType(type, true);
      } else {
        fragment.pushpinsTool.setPushpinsVisibilityByType(type, false);
      }
    }
  }

  @Override
  public boolean createPushpinForIssue(IssueType type) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("Creating pushpin of type %s", type);
      PushpinsTool.PushPinType pushPinType;
      BaseIssueStatus defaultStatus;
      // Only BribeRia and RFI_V2 can get a pushpin. New field issues start as OPEN and RFIs
      // start as DRAFT. A null type throws NullPointerException from the switch.
      switch (type) {
        case BribeRia:
          pushPinType = PushpinsTool.PushPinType.QUALITY_ISSUES;
          defaultStatus = BribeRiaStatus.OPEN;
          break;
        case RFI_V2:
          pushPinType = PushpinsTool.PushPinType.RFIS;
          defaultStatus = BrisaLix.DRAFT;
          break;
        default:
          timber.log.Timber.e("Trying to create an unknown issue type %s", type);
          return false;
      }
      // The id joins the type's viewer value, a hyphen, the default status value and a movable
      // suffix; for a type value T and status value S it is T-S--movable.
      String id = type.viewerValue() + "-" + defaultStatus.getValue() + "--movable";
      // Pushpin content and attributes both come from the presenter, which decides what the new
      // pin carries.
      String data = presenter.getNewPushpinData();
      fragment.pushpinsTool.startCreatePushpin(data, id, presenter.getNewPushpinAttributes(), pushPinType);
    }
    // Returns true also when no viewer exists; only an unsupported issue type returns false.
    return true;
  }

  @Override
  public void setAllPushpinsVisibility(boolean data) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("All pushpins visibility set to %b", data);
      fragment.pushpinsTool.setPushpinsVisibility(data);
    }
  }

  @Override
  public void endCreatePushpin() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("Closing Pushpin creation");
      fragment.pushpinsTool.endCreatePushpin();
    }
  }

  @Override
  public void setSelectionMode(SelectionMode selectionMode) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      // The app's selection mode is converted to the viewer's own selection mode value before it
      // is set.
      fragment.settingsController.selectionSettings.setSelectionMode(selectionMode.getViewerSelectionMode());
    }
  }

  @Override
  public void setSectionBox() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.sectionTool.setSectionBox();
    }
  }

  @Override
  public void deactivateSection() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.sectionTool.deactivate();
    }
  }

  @Override
  public void setSectionPlane(float height, float thickness) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      // Height and thickness are forwarded unchanged to place the section plane.
      fragment.sectionTool.setSectionPlane(height, thickness);
    }
  }

  @Override
  public void activateSection(SectionTool.SectionType type) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.sectionTool.activate(type);
    }
  }

  @Override
  public void swapBlackAndWhite(boolean blackAndWhite) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.settingsController.appearance.swapBlackAndWhite(blackAndWhite);
    }
  }

  @Override
  public void applyHomeView() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.navigationController.applyHomeView();
    }
  }

  @Override
  public void enableCalibration(boolean data) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.calibrationTool.enableCalibration(data);
    }
  }

  @Override
  public void onCalibrationPanelClosed() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.calibrationTool.onCalibrationPanelClosed();
    }
  }

  @Override
  public void isCalibrationValid(MeasurementUnitType unitType, String value) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      // Nothing is returned here; the unit is converted to the viewer's unit type and the value
      // goes to the calibration tool as a string.
      fragment.calibrationTool.isCalibrationValid(unitType.getUnitType(), value);
    }
  }

  @Override
  public void activateMeasure(MeasureType measureType) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      // The measure type is converted to the viewer's measurement type before activation.
      fragment.measureTool.activateMeasure(measureType.getMeasurementType());
    }
  }

  @Override
  public void calibrateByScale(MeasurementUnitType unitType, Float value) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      // value is a boxed Float and is passed as received, together with the converted unit.
      fragment.calibrationTool.calibrateByScale(unitType.getUnitType(), value);
    }
  }

  @Override
  public void getCalibrationFactor() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      // Only asks the viewer for the factor; the method returns nothing itself.
      fragment.calibrationTool.getCalibrationFactor();
    }
  }

  @Override
  public void calibrateMeasurement(MeasurementUnitType unitType, String value) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.calibrationTool.calibrate(unitType.getUnitType(), value);
    }
  }

  @Override
  public void setMeasurePrecision(int precision) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      // Precision is forwarded as given; setMeasurementUnits and loadMeasureSettings work on the
      // same measure tool.
      fragment.measureTool.setPrecision(precision);
    }
  }

  @Override
  public void setMeasurementUnits(MeasurementUnitType unitType) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.measureTool.setUnits(unitType.getUnitType());
    }
  }

  @Override
  public void setDisplayUnits(MeasurementUnitType unitType) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      // Display units go to the properties controller, unlike setMeasurementUnits, which goes to
      // the measure tool.
      fragment.propertiesController.setDisplayUnits(unitType.getUnitType());
    }
  }

  @Override
  public void disableMeasure() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.measureTool.disableMeasure();
    }
  }

  @Override
  public void requestObjectProperties(int objectId) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.propertiesController.getObjectProperties(objectId);
    }
  }

  @Override
  public void setFirstPersonActive(boolean isActive) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.firstPersonTool.setActivate(isActive);
    }
  }

  @Override
  public void setJoystickPosition(int x, int y) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      // The joystick position is forwarded as the raw x and y given.
      fragment.firstPersonTool.setJoystickPosition(x, y);
    }
  }

  @Override
  public void enable3DMinimap(boolean minimapEnable) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.firstPersonTool.enable3DMinimap(minimapEnable);
    }
  }

  @Override
  public void getInstanceTree() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      // Both tree requests pass false as the final flag to the model tree controller.
      fragment.modelTreeController.getInstanceTree(false);
    }
  }

  @Override
  public void getSubInstanceTree(int nodeId) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.modelTreeController.getSubInstanceTree(nodeId, false);
    }
  }

  @Override
  public void loadMeasureSettings() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      // Asks the measure tool for units first and then precision; neither value is returned here.
      fragment.measureTool.getUnits();
      fragment.measureTool.getPrecision();
    }
  }

  @Override
  public void initializeCalloutLinks() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("initializing");
      fragment.calloutTool.initializeCalloutlinks();
    }
  }

  @Override
  public void toggleCallouts(boolean data) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("toggle callouts: %b", data);
      // true shows callouts and false hides them; no other state is kept by this fragment.
      if (data) {
        fragment.calloutTool.showCallouts();
      } else {
        fragment.calloutTool.hideCallouts();
      }
    }
  }

  @Override
  public void setAllMarkupsVisibility(boolean data) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("All markups visibility set to %b", data);
      fragment.markupTool.showAllMarkups(data);
    }
  }

  @Override
  public void removeAllCallouts() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("remove all callouts");
      fragment.calloutTool.removeAllCallouts();
    }
  }

  @Override
  public void deleteSelectedMarkups() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("Delete selected markup");
      fragment.markupTool.deleteSelectedMarkups();
    }
  }

  @Override
  public void setPushpinLocations(String params) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.pushpinsTool.setLocations(params);
    }
  }

  @Override
  public void requestDocumentList(String query) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("Sending documents to be linked: %s", query);
      fragment.calloutTool.requestDocumentList(query);
    }
  }

  @Override
  public void requestCalloutLinks(String query) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      timber.log.Timber.d("Sending user links");
      fragment.calloutTool.requestCalloutLinkData(query);
    }
  }

  @Override
  public void hideObjects(long[] objectIds) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.visibilityFunctionality.setObjectsVisibility(objectIds, false);
    }
  }

  @Override
  public void isolateObjects(long[] objectIds) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      // The viewer lookup only gates the call; isolation runs through the field created in
      // onCreateView, not through a member of the viewer.
      isolationFunctionality.isolate(objectIds, false);
    }
  }

  @Override
  public void selectObject(Integer objectId) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      // Wraps the single id in a one-element array for the selection call; a null objectId throws
      // when unboxed to long.
      long[] ids = new long[1];
      ids[0] = objectId;
      fragment.selectionFunctionality.selectObjects(ids, false);
    }
  }

  @Override
  public void clearSelection() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.selectionFunctionality.clearSelection();
    }
  }

  @Override
  public void showAllObjects() {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.visibilityFunctionality.showAllObjects();
    }
  }

  @Override
  public void showLoadingView() {
    // Shows only the loading view; progressView is left as showModel set it.
    AppUtils2.setVisible(loadingView);
  }

  @Override
  public void hideLoadingView() {
    // Hides both views in one call, ending the progress display started by showModel as well.
    AppUtils2.setGone(progressView, loadingView);
  }

  @Override
  public void setPushpinDraggable(String itemId, boolean movable) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.pushpinsTool.setPushpinDraggable(itemId, movable);
    }
  }

  @Override
  public void updateRfiPushpin(RfiV2Entity rfiEntity) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      // The pin with the entity's id is replaced with JSON built by the presenter from the entity.
      fragment.pushpinsTool.updatePushpin(rfiEntity.id(), presenter.getRfiPushpinData(rfiEntity).toJson());
    }
  }

  @Override
  public void updatePushpinForIssue(BaseIssueEntity issue) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.pushpinsTool.updatePushpin(issue.id(), presenter.getIssuePushpinData(issue).toJson());
    }
  }

  @Override
  public void refreshAllPushpins(List<BaseIssueEntity> issues, List<RfiEntity> rfis) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      // The presenter merges both lists into one payload, so the viewer refreshes all pins in a
      // single call.
      fragment.pushpinsTool.refreshAllPushpins(presenter.getAllPushpinsData(issues, rfis));
    }
  }

  @Override
  public void loadSheetItem(String itemInfo) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      fragment.sheetsController.loadSheetItem(itemInfo);
    }
  }

  @Override
  public void setNextSheet(SheetEntity sheet) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      // A null sheet means there is no neighbour, and empty urn and guid strings are sent to the
      // viewer; otherwise the urn is encoded first.
      if (sheet != null) {
        fragment.sheetsController.updateNextDocument(SheetUtils.encodeUrn(sheet.urn()), sheet.guid());
      } else {
        fragment.sheetsController.updateNextDocument("", "");
      }
    }
  }

  @Override
  public void setPreviousSheet(SheetEntity sheet) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      if (sheet != null) {
        // Same rule as setNextSheet: null sends empty strings, otherwise the encoded urn and guid
        // of the sheet.
        fragment.sheetsController.updatePrevDocument(SheetUtils.encodeUrn(sheet.urn()), sheet.guid());
      } else {
        fragment.sheetsController.updatePrevDocument("", "");
      }
    }
  }

  @Override
  public void loadDocument(String autodeskUrn, String versionUrn, String itemTitle, String versionNumber, String createUiTooltip, String autodeskFileUrn, int geometryGUID, int useOnlyOriginal, int allowUpdate) {
    LmvWebFragment fragment = getChildFragment(LmvWebFragment.class);
    if (fragment != null) {
      // Every argument is forwarded unchanged to the sheets controller.
      fragment.sheetsController.loadDocument(autodeskUrn, versionUrn, itemTitle, versionNumber, createUiTooltip, autodeskFileUrn, geometryGUID, useOnlyOriginal, allowUpdate);
    }
  }

  @Override
  public void showError(@NonNull ErrorInfo error) {
    // Errors are shown as a toast using this fragment's context rather than passed to the viewer.
    ErrorHandler.showErrorToast(getContext(), error);
  }

}
