/*
 * Turns each viewer mode from ViewerState into a sidebar panel on SidebarView. Attaching the view
 * subscribes to the navigation target, and every mode then selects a list panel, a create panel or
 * no panel. CREATE_ISSUE picks its panel by the issue type in IssueEditState, RFIS also resets
 * that shared issue state, and MODEL_PART_PROPERTIES needs a selected part from
 * ModelPartSelectionHolder. Modes not handled, such as MEASUREMENT or CREATE_MARKUP, leave the
 * current panel in place.
 */
package app.viewer.sidebar;

import R.BasePresenter;
import logging.AppLogger;
import app.state.ModelPartSelectionHolder;
import app.state.ViewerMode;
import app.state.ViewerState;
import app.sync.BaseIssuePresenter;
import app.sync.IssueEditState;
import app.util.AppUtils2;

import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartEntity;

import javax.inject.Inject;

/**
 * Sidebar presenter :
 * <oL>
 * <li>Observes {@link ViewerState} mode state to control which panel is displayed</li>
 * <li>Reads the issue type from {@link IssueEditState} to pick the create screen</li>
 * </oL>
 */
public class SidebarPresenter extends BasePresenter<SidebarView> {

    private final ViewerState drawerStateManager;
    private final IssueEditState modeProvider;
    private final ModelPartSelectionHolder modelPartsManager;

    @Inject
    public SidebarPresenter(ViewerState drawerStateManager,
                            IssueEditState modeProvider, ModelPartSelectionHolder modelPartsManager) {
        this.drawerStateManager = drawerStateManager;
        this.modeProvider = modeProvider;
        this.modelPartsManager = modelPartsManager;
    }

    private void syncViewerMode(ViewerMode drawerMode) {
        // A null mode is logged and ignored, and so is any mode arriving while no view is
        // attached.
        if (drawerMode == null) {
            AppLogger.e("syncViewerMode, drawer mode isn't initialised at state manager.");
            return;
        }

        if (!isViewAttached()) {
            return;
        }

        switch (drawerMode.getMode2()) {
            case SHEETS_LIST:
                getMvpView().showSheetsList();
                break;
            case LEVELS:
                getMvpView().showLevels();
                break;
            case MODEL_BROWSER:
                getMvpView().showModelBrowser();
                break;
            case FIELD_ISSUES:
                getMvpView().showFieldIssues();
                break;
            case RFIS:
                // The RFI panel takes the field issue panel's place: a field issue being created
                // there ends, as on Discard, so its form does not open again with that panel.
                modeProvider.setState(BaseIssuePresenter.EditState.PENDING);
                modeProvider.clearEntity();
                getMvpView().showRfis();
                break;
            case MARKUPS_LIST:
                getMvpView().showMarkups();
                break;
            case MODEL_PART_PROPERTIES:
                ModelPartEntity part = modelPartsManager.getPart();
                // Without a selected part nothing is shown and the current panel stays; with one,
                // its id is stored through setName before the panel opens.
                if (part != null) {
                    modelPartsManager.setName(part.getId());
                    getMvpView().showModelPartProperties();
                }
                break;
            case CREATE_ISSUE:
                showIssueCreateView();
                break;
            case CREATE_RFI:
                showCreateRfiView();
                break;
            case DRAG_PIN_FROM_ISSUE_VIEW:
            case SELECT_PUSHPIN_LOCATION:
            case SELECT_RFI_PUSHPIN_LOCATION:
            // These modes clear the create panels through showNoPanel; list panels are not
            // removed.
            case NONE:
                getMvpView().showNoPanel();
                break;
            default:
                break;
        }
    }

    private void showCreateRfiView() {
        getMvpView().showDocuments();
    }

    private void showIssueCreateView() {
        // Only BribeRia and RFI_V2 show a panel, and any other issue type leaves the sidebar
        // unchanged; RFI_V2 reaches the same create-RFI panel as CREATE_RFI.
        switch (modeProvider.getIssueType()) {
            case BribeRia:
                getMvpView().showBribeRiaCreate();
                break;
            case RFI_V2:
                getMvpView().showDocuments();
                break;
            default:
                break;
        }
    }

    @Override
    public void attachView(SidebarView view) {
        // The base attach runs first, so isViewAttached is true when the first mode arrives.
        super.attachView(view);
        subscribeToViewerMode();
    }

    private void subscribeToViewerMode() {
        attachSubscription(
                drawerStateManager.getNavigationTarget()
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::syncViewerMode)
        );
    }
}
