/*
 * Hosts the model viewer as a child fragment and implements LmvView by forwarding each command to
 * one of the viewer's tools or controllers. The presenter is injected in onCreate. In onCreateView
 * it gets the selected issue, and one listener per viewer area is built around it before the view
 * is attached; onDestroyView detaches it. showModel either creates a viewer child or swaps the
 * model in an existing one, then shows the progress bar and registers the listeners so viewer
 * events flow back to the presenter. A new child is attached at once when the fragment is resumed,
 * otherwise on the next onResume. Most other commands first look up the child viewer and do
 * nothing when none is found, so such calls made before a viewer is attached are dropped.
 */
package com.evrinex.bim.docs.ui.viewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import links.DocumentLink;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.ModelInfo;
import com.evrinex.bim.docs.data.model.issue.entity.Issue;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;
import com.evrinex.bim.docs.data.model.issue.status.IssueStatus;
import com.evrinex.bim.docs.data.model.issue.status.BrisaLix;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.ViewerDocument;
import com.evrinex.bim.docs.data.model.viewer.calibration.CalibrationUnit;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim.docs.ui.viewer.listeners.LmvModelTreeListener;
import com.evrinex.bim.docs.ui.viewer.measure.MeasureRequest;
import com.evrinex.bim360.docs.R;
import com.evrinex.lmv.bridge.LmvWebFragment;
import com.evrinex.lmv.bridge.control.LevelsController;
import com.evrinex.lmv.bridge.control.ProgressController;
import com.evrinex.lmv.bridge.control.SheetsController;
import com.evrinex.lmv.bridge.functionalities.IsolationFunctionality;
import com.evrinex.lmv.bridge.tools.MarkupTool;
import com.evrinex.lmv.bridge.tools.PushpinsTool;
import com.evrinex.lmv.bridge.tools.SectionTool;
import com.evrinex.rfi.model.entity.RfiV2Entity;

import errors.ErrorInfo;

import com.evrinex.bim.docs.data.model.issue.IssueType;
import modelsource.ModelSources;

import lmvlisteners.CalibrationListener;
import lmvlisteners.CalloutListener;
import lmvlisteners.ErrorListener;
import lmvlisteners.InteractionsListener;
import lmvlisteners.LevelsListener;
import lmvlisteners.MarkupListener;
import lmvlisteners.MeasureListener;
import R.ProgressListener;
import lmvlisteners.PropertiesListener;
import lmvlisteners.PushpinsListener;
import lmvlisteners.SelectionListener;
import lmvlisteners.SheetsListener;

import com.evrinex.bim.docs.data.model.viewer.selectionmode.SelectionMode;
import java.util.Arrays;
import java.util.List;

import utils.MessageUtils;
import utils.StringUtils;
import v5.ViewUtils2;
public class LmvFragment extends BaseFragment implements LmvView {

    /**
     * Injected in onCreate, so it is set before onCreateView uses it. Every listener built in
     * onCreateView wraps this same presenter, so commands to the view and events from the viewer
     * meet in one object.
     */
    LmvPresenter presenter;

    // Extensions Listeners
    private PushpinsListener pushpinsListener;
    /**
     * Like the other listener fields, this is set in onCreateView and passed to registerListeners
     * and unregisterListeners; those calls need these exact instances to match.
     */
    private MarkupListener markupListener;
    private ErrorListener errorListener;
    private CalloutListener calloutListener;
    private ProgressController.ProgressListener progressListener;
    private CalibrationListener calibrationListener;
    private MeasureListener measureListener;
    private PropertiesListener propertiesListener;
    private LmvModelTreeListener modelTreeListener;
    private LevelsController.LevelsListener levelsListener;
    private SelectionListener selectionListener;
    private InteractionsListener interactionsListener;
    /**
     * Created in onCreateView and used only by isolateObjects; unlike the listener fields it is
     * not passed to registerListeners.
     */
    private IsolationFunctionality isolation;
    private SheetsController.SheetListener sheetsListener;

    /**
     * Holds a viewer child that showModel created while this fragment was not resumed; onResume
     * attaches it and clears the field, so it is attached once.
     */
    private Fragment pendingFragment;
    /**
     * Set by LmvFragment$$ViewBinder through ButterKnife.bind in onCreateView and set to null
     * again when that binder unbinds. It hosts the viewer child and becomes visible only through
     * showContainer.
     */
    @BindView(R.id.lmv_fragment_container)
    View mLmvFragmentContainer;
    /**
     * Shown by showModel for every model load or swap; in this class only hideProgress hides it.
     */
    @BindView(R.id.progress_bar_loading)
    View mProgressBar;

    /**
     * Packs the file and the selected issue into the fragment arguments. onCreateView reads the
     * issue id and type back under the same keys, so a key renamed on one side only would no
     * longer be found on the other.
     */
    public static LmvFragment newInstance(FileEntity file,
                                          String issueId,
                                          IssueType issueType) {
        Bundle args = new Bundle();
        args.putParcelable("FILE_ENTITY", file);
        args.putString("EXTRA_SELECTED_ISSUE_ID", issueId);
        args.putSerializable("EXTRA_SELECTED_ISSUE_TYPE", issueType);
        LmvFragment fragment = new LmvFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Injection runs here, before onCreateView, because onCreateView calls the presenter straight
     * away.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing true would add it twice.
        View view = inflater.inflate(R.layout.lmv_fragment, container, false);
        // Binding runs first so both view fields are set before the presenter is attached at the
        // end of this method.
        ButterKnife.bind(this, view);
        // Expects the arguments built by newInstance; for a fragment created without them
        // getArguments() returns null and this line throws. The issue id and type reach the
        // presenter before attachView, so they are in place when it first talks to this view.
        presenter.setSelectedIssue(getArguments().getString("EXTRA_SELECTED_ISSUE_ID"),
                (IssueType) getArguments().getSerializable("EXTRA_SELECTED_ISSUE_TYPE"));

        // A fresh set of listeners is built each time the view is created, each forwarding viewer
        // events to the presenter. registerListeners and unregisterListeners use these fields, so
        // swapping an instance between a register and the matching unregister would leave the old
        // one registered.
        pushpinsListener = new PushpinsListener(presenter);
        markupListener = new MarkupListener(presenter);
        errorListener = new ErrorListener(presenter);
        calloutListener = new CalloutListener(presenter);
        progressListener = new ProgressListener(presenter);
        calibrationListener = new CalibrationListener(presenter);
        measureListener = new MeasureListener(presenter);
        propertiesListener = new PropertiesListener(presenter);
        modelTreeListener = new LmvModelTreeListener(presenter);
        levelsListener = new LevelsListener(presenter);
        selectionListener = new SelectionListener(presenter);
        interactionsListener = new InteractionsListener(presenter);
        // A new isolation helper is made with each view; isolateObjects uses it directly instead
        // of going through the viewer child.
        isolation = new IsolationFunctionality();
        sheetsListener = new SheetsListener(presenter);

        // Attached last, after views, arguments and listeners are ready, so any call the presenter
        // makes back into this view finds them set.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before super tears the view down, so it stops calling into
        // this view while the bound views still exist.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A viewer child created while the fragment was paused is attached here. The field is
        // cleared afterwards so a later resume does not attach the same child again.
        if (pendingFragment != null) {
            replaceChildFragment(R.id.lmv_fragment_container, pendingFragment);
            pendingFragment = null;
        }
    }

    @Override
    public void showModel(String uri,
                          String userToken,
                          String modelIndex,
                          String relativePath,
                          ModelInfo modelInfo,
                          String messages,
                          String urn,
                          boolean shared,
                          String draftId,
                          String docId,
                          boolean hasLinkedDocuments,
                          com.google.gson.JsonObject linkedDocuments,
                          String dummySession,
                          boolean isCORSRequired,
                          int page,
                          int view,
                          int position) {

        // Looks for an existing viewer child; when one exists the model is swapped inside it
        // rather than building a second child.
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);

        if (lmvWebFragment == null) {

            // DEBUG is a static field of the viewer class, so this setting applies to every viewer
            // instance, not only the one created next.
            LmvWebFragment.DEBUG = false;

            // create new LmvWebFragment
            logging.Logger.d("Creating LmvWebFragment instance");
            // The two booleans after the API source are true here and in changeModel, and the last
            // two arguments are null in both calls. messages and urn are passed only at creation,
            // since the changeModel call below takes neither. The locale comes from the
            // R.string.locale resource.
            lmvWebFragment = LmvWebFragment.newInstance(
                    uri,
                    userToken,
                    relativePath,
                    ViewUtils2.formatModelPath(modelIndex),
                    ModelSources.DEFAULT.getEnvironment(),
                    ModelSources.DEFAULT.getApi(modelInfo),
                    true,
                    true,
                    messages,
                    urn,
                    shared,
                    draftId,
                    getString(R.string.locale),
                    docId,
                    hasLinkedDocuments,
                    isCORSRequired,
                    dummySession,
                    page,
                    view,
                    position,
                    linkedDocuments,
                    null,
                    null
            );

            logging.Logger.d("Attaching LmvWebFragment");
            // isResumed() chooses between attaching now and deferring through pendingFragment to
            // onResume. In the deferred case the listeners below are registered on a child that is
            // not yet attached.
            if (isResumed()) {
                replaceChildFragment(R.id.lmv_fragment_container, lmvWebFragment);
            } else {
                pendingFragment = lmvWebFragment;
            }
        } else {
            // re-use LmvWebFragment
            logging.Logger.d("Changing LmvWebFragment model");
            // Swaps the model inside the child that is already attached, with the same path
            // formatting and model source as at creation.
            lmvWebFragment.changeModel(
                    uri,
                    userToken,
                    relativePath,
                    ViewUtils2.formatModelPath(modelIndex),
                    ModelSources.DEFAULT.getEnvironment(),
                    ModelSources.DEFAULT.getApi(modelInfo),
                    true,
                    true,
                    shared,
                    draftId,
                    getString(R.string.locale),
                    docId,
                    hasLinkedDocuments,
                    isCORSRequired,
                    dummySession,
                    page,
                    view,
                    position,
                    linkedDocuments,
                    null,
                    null
            );
            // Listeners are removed here and added again after the branch, so registerListeners
            // below does not add a listener a second time to a child that already holds it.
            unregisterListeners(lmvWebFragment);
        }

        // Shown for both a new and a reused child; the progress bar stays up until hideProgress is
        // called.
        ViewUtils2.show(mProgressBar);
        // Runs for both branches, so a new child and a reused child each end up with the current
        // listener instances.
        registerListeners(lmvWebFragment);
    }

    @Override
    public void setPushpinsVisibilityByType(boolean visible, IssueType type) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("All %s pushpins visibility set to %b", type, visible);
            PushpinsTool.PushPinType pushPinType = null;
            // A null type throws a NullPointerException here. Types other than RFI_V2 and
            // BribeRia leave pushPinType null, and that null is passed on to the tool.
            switch (type) {
                case RFI_V2:
                    pushPinType = PushpinsTool.PushPinType.RFIS;
                    break;
                case BribeRia:
                    pushPinType = PushpinsTool.PushPinType.QUALITY_ISSUES;
                    break;
                default:
                    break;
            }
            // Both branches pass the same value as visible; the category chosen by the switch
            // decides which pushpins change.
            if (visible) {
                lmvWebFragment.pushpinsTool.setPushpinsVisibilityByType(pushPinType, true);
            } else {
                lmvWebFragment.pushpinsTool.setPushpinsVisibilityByType(pushPinType, false);
            }
        }
    }

    @Override
    public void setPushpinsVisibility(boolean visible) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("All pushpins visibility set to %b", visible);
            // Acts on every pushpin regardless of category, unlike setPushpinsVisibilityByType.
            lmvWebFragment.pushpinsTool.setPushpinsVisibility(visible);
        }
    }

    @Override
    public void setPushpinVisible(String pushpinId, boolean visible) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("pushpin visibility set to %b", visible);
            // Changes only the pushpin with this id; the two methods above act on all pushpins or
            // on all of one category.
            lmvWebFragment.pushpinsTool.setVisibleById(pushpinId, visible);
        }
    }

    @Override
    public void deletePushpin(String pushpinId) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("Deleting pushpin %s", pushpinId);
            // Removes the pushpin from the viewer only; this method tells the presenter nothing.
            lmvWebFragment.pushpinsTool.deletePushpinById(pushpinId);
        }
    }

    @Override
    public void selectPushpin(String pushpinId) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // pushpinId goes to the tool unchanged; clearPushpinSelection undoes this selection.
            lmvWebFragment.pushpinsTool.selectPushpin(pushpinId);
        }
    }

    @Override
    public void clearPushpinSelection() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            lmvWebFragment.pushpinsTool.clearPushpinSelection();
        }
    }

    @Override
    public boolean createPushpin(IssueType issueType) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("Creating pushpin of type %s", issueType);
            PushpinsTool.PushPinType pushPinType;
            IssueStatus status;
            // A null issueType throws NullPointerException at this switch. Each supported type
            // picks a pushpin category plus the status a new pushpin starts in.
            switch (issueType) {
                case RFI_V2:
                    pushPinType = PushpinsTool.PushPinType.RFIS;
                    status = BrisaLix.DRAFT;
                    break;
                case BribeRia:
                    pushPinType = PushpinsTool.PushPinType.QUALITY_ISSUES;
                    status = BribeRiaStatus.OPEN;
                    break;
                default:
                    logging.Logger.e("Trying to create an unknown issue type %s", issueType);
                    return false;
            }
            // pushpin style: "<type>-<status>--movable"
            String pushpinStatus = issueType.getTypeName() + "-" + status.getValue() + "--movable";
            // The presenter supplies a new id and label on each call; endCreatePushpin ends this
            // creation mode in the tool.
            lmvWebFragment.pushpinsTool.startCreatePushpin(presenter.getNewPushpinId(), pushpinStatus,
                    presenter.getNewPushpinLabel(), pushPinType);
        }
        return true;
    }

    @Override
    public void endCreatePushpin() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("Closing Pushpin creation");
            lmvWebFragment.pushpinsTool.endCreatePushpin();
        }
    }

    @Override
    public void setPushpinDraggable(String pushpinId, boolean draggable) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // pushpinId and the flag go to the tool unchanged; no lookup or check is done here.
            lmvWebFragment.pushpinsTool.setPushpinDraggable(pushpinId, draggable);
        }
    }

    @Override
    public void setPushpinLocations(String locations) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // locations reaches the tool as a raw string; this class neither parses nor checks it.
            lmvWebFragment.pushpinsTool.setLocations(locations);
        }
    }

    @Override
    public void changeMarkupTool(MarkupTool.MarkupToolType markupTool) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("Change markup tool to %s", markupTool);
            // markupTool must be non-null on the child; the chosen tool type goes through as given
            // and is logged first.
            lmvWebFragment.markupTool.changeMarkupTool(markupTool);
        }
    }

    @Override
    public void exitMarkupView() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // Leaves markup mode in the viewer; no state in this class changes.
            lmvWebFragment.markupTool.exitMarkupView();
        }
    }

    @Override
    public void removeAllCallouts() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("remove all callouts");
            // Removes callouts in the viewer only; toggleCallouts hides them instead of removing
            // them.
            lmvWebFragment.calloutTool.removeAllCallouts();
        }
    }

    @Override
    public void requestDocumentList(String calloutId) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("Sending documents to be linked: %s", calloutId);
            // calloutId goes to the tool unchanged; the method returns nothing, so any document
            // list is not read here.
            lmvWebFragment.calloutTool.requestDocumentList(calloutId);
        }
    }

    @Override
    public void initializeCalloutLinks() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("initializing");
            // Starts callout link handling in the viewer; nothing is returned to the caller.
            lmvWebFragment.calloutTool.initializeCalloutlinks();
        }
    }

    @Override
    public void requestCalloutLinks(String calloutId) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("Sending user links");
            // Same pattern as requestDocumentList, for a single callout's link data.
            lmvWebFragment.calloutTool.requestCalloutLinkData(calloutId);
        }
    }

    @Override
    public void toggleCallouts(boolean visible) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("toggle callouts: %b", visible);
            // true maps to showCallouts and false to hideCallouts; the callouts stay in the viewer
            // either way.
            if (visible) {
                lmvWebFragment.calloutTool.showCallouts();
            } else {
                lmvWebFragment.calloutTool.hideCallouts();
            }
        }
    }

    @Override
    public void calibrate(CalibrationUnit units, String realLength) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // units must be non-null because its unit value is read before the call. realLength
            // reaches the tool as text, unparsed.
            lmvWebFragment.calibrationTool.calibrate(units.getUnitValue(), realLength);
        }
    }

    @Override
    public void onCalibrationPanelClosed() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // Lets the tool know the calibration panel closed; no field here changes.
            lmvWebFragment.calibrationTool.onCalibrationPanelClosed();
        }
    }

    @Override
    public void isCalibrationValid(CalibrationUnit units, String realLength) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // Returns void, so this only starts the check in the viewer and reads no result. units
            // must be non-null, as in calibrate.
            lmvWebFragment.calibrationTool.isCalibrationValid(units.getUnitValue(), realLength);
        }
    }

    @Override
    public void calibrateByScale(CalibrationUnit units, Float scale) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // scale is a boxed Float passed straight through, so a null scale reaches the tool as
            // null. units must be non-null.
            lmvWebFragment.calibrationTool.calibrateByScale(units.getUnitValue(), scale);
        }
    }

    @Override
    public void getCalibrationFactor() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // The tool's result, if any, is not read here, since this method returns void.
            lmvWebFragment.calibrationTool.getCalibrationFactor();
        }
    }

    @Override
    public void enableCalibration(boolean enable) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // The flag goes to the tool unchanged.
            lmvWebFragment.calibrationTool.enableCalibration(enable);
        }
    }

    @Override
    public void setMeasurePrecision(int precision) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // precision reaches the tool as given, with no range check here.
            lmvWebFragment.measureTool.setPrecision(precision);
        }
    }

    @Override
    public void disableMeasure() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // Switches measuring off in the viewer; activateMeasure switches it on again.
            lmvWebFragment.measureTool.disableMeasure();
        }
    }

    @Override
    public void setMeasureUnits(CalibrationUnit units) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // units must be non-null; only its unit value goes to the tool.
            lmvWebFragment.measureTool.setUnits(units.getUnitValue());
        }
    }

    @Override
    public void activateMeasure(MeasureRequest measureRequest) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // measureRequest must be non-null, and only its measure type is used.
            lmvWebFragment.measureTool.activateMeasure(measureRequest.getMeasureType());
        }
    }

    @Override
    public void refreshMeasureSettings() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // Units are requested before precision. Both getters are called for their effect on
            // the tool, and any return values are discarded.
            lmvWebFragment.measureTool.getUnits();
            lmvWebFragment.measureTool.getPrecision();
        }
    }

    @Override
    public void setPropertiesDisplayUnits(CalibrationUnit units) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // units must be non-null; the same unit value form is used for measuring and
            // calibration.
            lmvWebFragment.propertiesController.setDisplayUnits(units.getUnitValue());
        }
    }

    @Override
    public void loadInstanceTree() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // Passes false as the second argument, as loadSubInstanceTree does.
            lmvWebFragment.modelTreeController.getInstanceTree(false);
        }
    }

    @Override
    public void loadSubInstanceTree(int previousNodeId) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // previousNodeId goes to the controller unchanged, with the same false flag as
            // loadInstanceTree.
            lmvWebFragment.modelTreeController.getSubInstanceTree(previousNodeId, false);
        }
    }

    @Override
    public void loadMarkupLayers(String layersJson, boolean alterRequestId) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // layersJson must be non-null because its length is logged; only the length, not the
            // JSON, goes to the log.
            logging.Logger.d("load Layers: %s, %s", alterRequestId, layersJson.length());
            lmvWebFragment.markupTool.loadLayers(layersJson, alterRequestId);
        }
    }

    @Override
    public void onMarkupRequestCompleted(String responseType,
                                         boolean isLayer,
                                         String data) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // responseType must be non-null because its length is logged, while data is logged in
            // full.
            logging.Logger.d("onRequestCompleted %s %s %s", data, isLayer, responseType.length());
            lmvWebFragment.markupTool.onRequestCompleted(responseType, isLayer, data);
        }
    }

    @Override
    public void setSectionPlane(float value, float value2) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // Both floats reach the tool as given; this class does not check their range.
            lmvWebFragment.sectionTool.setSectionPlane(value, value2);
        }
    }

    @Override
    public void setSectionBox() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // Takes no arguments; the tool decides the box itself.
            lmvWebFragment.sectionTool.setSectionBox();
        }
    }

    @Override
    public void activateSection(SectionTool.SectionType sectionType) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // The section type goes to the tool as given; deactivateSection undoes it.
            lmvWebFragment.sectionTool.activate(sectionType);
        }
    }

    @Override
    public void deactivateSection() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            lmvWebFragment.sectionTool.deactivate();
        }
    }

    @Override
    public void filterPrivateMarkups(boolean filter) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("Toggle markup private filter %s", filter);
            // Each filter call sets one markup category on or off; the three category filters are
            // independent of each other.
            lmvWebFragment.markupTool.filterPrivateMarkups(filter);
        }
    }

    @Override
    public void filterPublishedMarkups(boolean filter) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("Toggle markup published filter %s", filter);
            // Same pattern as filterPrivateMarkups, for published markups.
            lmvWebFragment.markupTool.filterPublishedMarkups(filter);
        }
    }

    @Override
    public void filterArchivedMarkups(boolean filter) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("Toggle markup archived filter %s", filter);
            // Same pattern as filterPrivateMarkups, for archived markups.
            lmvWebFragment.markupTool.filterArchivedMarkups(filter);
        }
    }

    @Override
    public void filterMarkupsByCreator(@NonNull String[] creators) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // Arrays.toString renders the array only for the log; the same array is then passed to
            // the tool.
            logging.Logger.d("Toggle markup creator filter %s", Arrays.toString(creators));
            lmvWebFragment.markupTool.filterMarkupsByCreator(creators);
        }
    }

    @Override
    public void changeMarkupFillOpacity(String opacity) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("Change markup fill opacity to %s", opacity);
            // Every style change goes through changeMarkupStyle with a style key. Opacity travels
            // as a string, width and text size as ints, and colors as MarkupTool.Color values.
            lmvWebFragment.markupTool.changeMarkupStyle(MarkupTool.MarkupStyle.FILL_OPACITY,
                    opacity);
        }
    }

    @Override
    public void changeMarkupStrokeWidth(int width) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("Change markup stroke width to %s", width);
            // width goes to the tool as an int, unchecked.
            lmvWebFragment.markupTool.changeMarkupStyle(MarkupTool.MarkupStyle.THICKNESS, width);
        }
    }

    @Override
    public void changeMarkupFillColor(MarkupTool.Color color) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // color must be non-null because toString() is called on it for the log.
            logging.Logger.d("Change markup fill color to %s", color.toString());
            lmvWebFragment.markupTool.changeMarkupStyle(MarkupTool.MarkupStyle.FILL_COLOR, color);
        }
    }

    @Override
    public void changeMarkupLineColor(MarkupTool.Color color) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("Change markup line color to %s", color.toString());
            // color must be non-null for the same reason; the COLOR key is used for the line
            // color.
            lmvWebFragment.markupTool.changeMarkupStyle(MarkupTool.MarkupStyle.COLOR, color);
        }
    }

    @Override
    public void changeMarkupTextColor(MarkupTool.Color color) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("Change markup text color to %s", color.toString());
            // color must be non-null; FONT_COLOR sets the text color.
            lmvWebFragment.markupTool.changeMarkupStyle(MarkupTool.MarkupStyle.FONT_COLOR, color);

        }
    }

    @Override
    public void changeMarkupTextSize(int textSize) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("Change markup text size to %s", textSize);
            // textSize goes to the tool as an int, unchecked.
            lmvWebFragment.markupTool.changeMarkupStyle(MarkupTool.MarkupStyle.FONT_SIZE, textSize);
        }
    }

    @Override
    public void createMarkup() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("Begin creating markup");
            // Starts a new markup layer; discardMarkup drops it and saveMarkup keeps it.
            lmvWebFragment.markupTool.createNewLayer();
        }
    }

    @Override
    public void deleteSelectedMarkups() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("Delete selected markup");
            // Acts on the markups currently selected in the viewer; nothing here tracks that
            // selection.
            lmvWebFragment.markupTool.deleteSelectedMarkups();
        }
    }

    @Override
    public void discardMarkup() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("Discard creating markup");
            // Throws away the layer begun by createMarkup.
            lmvWebFragment.markupTool.discardLayer();
        }
    }

    @Override
    public void undoMarkupAction() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("Undo Last Action");
            // Undo and redo act on the tool's own history; this class keeps none.
            lmvWebFragment.markupTool.undoAction();
        }
    }

    @Override
    public void redoMarkupAction() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("Redo Action");
            // Redo reverses the last undo held in the tool's history.
            lmvWebFragment.markupTool.redoAction();
        }
    }

    @Override
    public void publishMarkup(String layerId) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("publish markup %s", layerId);
            // Acts on the layer with this id; archiveMarkup and deleteMarkup follow the same
            // pattern.
            lmvWebFragment.markupTool.publishLayer(layerId);
        }
    }

    @Override
    public void archiveMarkup(String layerId) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("archive markup %s", layerId);
            // Same pattern as publishMarkup, archiving instead of publishing.
            lmvWebFragment.markupTool.archiveLayer(layerId);
        }
    }

    @Override
    public void deleteMarkup(String layerId) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("delete markup %s", layerId);
            // Same pattern as publishMarkup, deleting the layer.
            lmvWebFragment.markupTool.deleteLayer(layerId);
        }
    }

    @Override
    public void editMarkup(String layerId) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("Edit markup");
            // Opens the layer with this id for editing; saveMarkup stores the result.
            lmvWebFragment.markupTool.editLayer(layerId);
        }
    }

    @Override
    public void duplicateMarkup() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("Duplicate selected markup");
            // Copy runs before paste, so the paste uses what was just copied; swapping the two
            // calls would paste whatever was copied before.
            lmvWebFragment.markupTool.copyMarkup();
            lmvWebFragment.markupTool.pasteMarkup();
        }
    }

    @Override
    public void saveMarkup() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("Markup save selected");
            // Saves the current layer.
            lmvWebFragment.markupTool.saveLayer();
        }
    }

    @Override
    public void deselectAllMarkups() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("Deselect all markups");
            // Clears markup selection only; deselectAllLayers clears layer selection.
            lmvWebFragment.markupTool.deselectAllMarkups();
        }
    }

    @Override
    public void selectLayer(String layerId) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("Layer selected %s ", layerId);
            // layerId goes to the tool unchanged.
            lmvWebFragment.markupTool.selectLayer(layerId);
        }
    }

    @Override
    public void deselectAllLayers() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("All layers deselected");
            // Clears layer selection only; deselectAllMarkups clears markup selection.
            lmvWebFragment.markupTool.deselectAllLayers();
        }
    }

    @Override
    public void showAllMarkups(boolean visible) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            logging.Logger.d("All markups visibility set to %b", visible);
            // Applies to all markups at once.
            lmvWebFragment.markupTool.showAllMarkups(visible);
        }
    }

    @Override
    public void selectObject(Integer dbId) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // The single Integer id is unboxed into a one-element long array, so 42 becomes {42L}.
            // A null dbId throws NullPointerException on unboxing.
            long[] dbIds = new long[1];
            dbIds[0] = dbId;
            lmvWebFragment.selectionFunctionality.selectObjects(dbIds);
        }
    }

    @Override
    public void clearSelection() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // Clears the object selection made by selectObject.
            lmvWebFragment.selectionFunctionality.clearSelection();
        }
    }

    @Override
    public void getObjectProperties(int dbId) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // Property data for this id is requested from the controller; nothing is returned
            // here.
            lmvWebFragment.propertiesController.getObjectProperties(dbId);
        }
    }

    @Override
    public void selectLevel(int levelId) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // levelId goes to the controller unchanged; clearLevelSelection undoes it.
            lmvWebFragment.levelsController.selectLevel(levelId);
        }
    }

    @Override
    public void clearLevelSelection() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            lmvWebFragment.levelsController.clearLevelSelection();
        }
    }

    @Override
    public void isolateObjects(long[] dbIds) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // Uses this fragment's own isolation helper; the lookup only decides whether the call
            // runs at all.
            isolation.isolate(dbIds);
        }
    }

    @Override
    public void hideObjects(long[] dbIds) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // Passes false as the visibility flag for the given ids; showAllObjects reverses it
            // for every object.
            lmvWebFragment.visibilityFunctionality.setObjectsVisibility(dbIds, false);
        }
    }

    @Override
    public void showAllObjects() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // Shows every object, including ones hidden with hideObjects.
            lmvWebFragment.visibilityFunctionality.showAllObjects();
        }
    }

    @Override
    public void applyHomeView() {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // Resets the camera to the home view.
            lmvWebFragment.navigationController.applyHomeView();
        }
    }

    @Override
    public void swapBlackAndWhite(boolean swap) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // Goes through the settings controller's appearance part.
            lmvWebFragment.settingsController.appearance.swapBlackAndWhite(swap);
        }
    }

    @Override
    public void setFirstPersonActive(boolean isActive) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // The flag goes to the first-person tool unchanged.
            lmvWebFragment.firstPersonTool.setActivate(isActive);
        }
    }

    @Override
    public void setJoystickPosition(int x, int y) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // x and y reach the first-person tool as given, with no range check here.
            lmvWebFragment.firstPersonTool.setJoystickPosition(x, y);
        }
    }

    @Override
    public void enable3DMinimap(boolean enable) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // The flag goes to the first-person tool unchanged.
            lmvWebFragment.firstPersonTool.enable3DMinimap(enable);
        }
    }

    @Override
    public void refreshAllPushpins(List<Issue> issues, List<DocumentLink> documentLinks) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // The presenter builds pushpin data for every issue and document link, and the whole
            // set is handed over in one call.
            lmvWebFragment.pushpinsTool.refreshAllPushpins(presenter.createAllPushpinsData(issues, documentLinks));
        }
    }

    @Override
    public void updateIssuePushpin(Issue issue) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // Updates only the pushpin keyed by the issue's id, with the presenter's data
            // serialized to JSON.
            lmvWebFragment.pushpinsTool.updatePushpin(
                    issue.id(), presenter.createIssuePushpinData(issue).toJson());
        }
    }

    @Override
    public void updateRfiPushpin(RfiV2Entity rfi) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // Same as updateIssuePushpin, keyed by the entity's id and built by the RFI data
            // method.
            lmvWebFragment.pushpinsTool.updatePushpin(
                    rfi.id(), presenter.createRfiPushpinData(rfi).toJson());
        }
    }

    @Override
    public void updatePrevDocument(ViewerDocument document) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // A null document clears the previous-document entry by sending two empty strings. A
            // null name becomes an empty string, and the urn is passed as is.
            if (document != null) {
                lmvWebFragment.sheetsController.updatePrevDocument(
                        StringUtils.nullToEmpty(document.getName()), document.getUrn());
            } else {
                lmvWebFragment.sheetsController.updatePrevDocument("", "");
            }
        }
    }

    @Override
    public void updateNextDocument(ViewerDocument document) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // Same rules as updatePrevDocument, for the next-document entry.
            if (document != null) {
                lmvWebFragment.sheetsController.updateNextDocument(
                        StringUtils.nullToEmpty(document.getName()), document.getUrn());
            } else {
                lmvWebFragment.sheetsController.updateNextDocument("", "");
            }
        }

    }

    @Override
    public void showMessage(ErrorInfo errorInfo) {
        // Needs no viewer child; getContext() returns null while the fragment is not attached.
        MessageUtils.showError(getContext(), errorInfo);
    }

    @Override
    public void showContainer() {
        // Reveals the view that hosts the viewer child.
        ViewUtils2.show(mLmvFragmentContainer);
    }

    @Override
    public void hideProgress() {
        // The only place in this class that hides the progress bar showModel shows.
        ViewUtils2.hide(mProgressBar);
    }

    @Override
    public void setSelectionMode(SelectionMode selectionMode) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // selectionMode must be non-null; only its value goes to the settings.
            lmvWebFragment.settingsController.selectionSettings.setSelectionMode(
                    selectionMode.getValue());
        }
    }

    @Override
    public void loadDocument(String clientId, String dModelPath, String name, String type, String
            headGuid, String fileName, int seedPageNumber, int documentWidth, int documentHeight) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // All nine arguments go to the sheets controller unchanged and in the same order.
            lmvWebFragment.sheetsController.loadDocument(clientId, dModelPath, name, type,
                    headGuid, fileName, seedPageNumber, documentWidth, documentHeight);
        }
    }

    @Override
    public void loadSheetItem(String data) {
        LmvWebFragment lmvWebFragment = findChildFragment(LmvWebFragment.class);
        if (lmvWebFragment != null) {
            // data reaches the controller as a raw string.
            lmvWebFragment.sheetsController.loadSheetItem(data);
        }
    }

    /**
     * Adds each of the thirteen listeners built in onCreateView to its matching part of the
     * viewer; isolation is not among them.
     */
    private void registerListeners(LmvWebFragment lmvWebFragment) {
        logging.Logger.d("Register Lmv listeners.");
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
     * Removes the same thirteen listeners in a different order. showModel calls it on a reused
     * child before registering again.
     */
    private void unregisterListeners(LmvWebFragment lmvWebFragment) {
        logging.Logger.d("Unregister Lmv listeners.");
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
}
