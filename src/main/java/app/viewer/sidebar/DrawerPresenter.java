/*
 * Keeps the sidebar drawer's open state and its enabled flag in step with ViewerState. Attaching a
 * DrawerView registers this presenter as the drawer's listener and copies the drawer's current
 * open or closed state into both ViewerState and the view. It then subscribes to the navigation
 * target, so each viewer mode enables or disables the drawer. Slide, state and open/close
 * callbacks write OPEN, CLOSED or SETTLING into the shared ViewerState, and detaching resolves a
 * drawer still settling to OPEN or CLOSED.
 */
package app.viewer.sidebar;

import R.BasePresenter;
import logging.AppLogger;
import app.state.ViewerMode;
import app.state.ViewerState;
import app.util.AppUtils2;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * <p>
 * Listens to the {@link DrawerLayout} as its {@link DrawerLayout.DrawerListener}
 * to track the drawer status.
 *
 * <p>
 * Enables or disables the drawer of the view according to the viewer mode.
 */
public class DrawerPresenter extends BasePresenter<DrawerView> implements DrawerLayout.DrawerListener {

    private final ViewerState drawerStateManager;
    /**
     * Last offset reported by onDrawerSlide, from 0 (closed) to 1 (open); detachView reads it to
     * decide how to save a drawer that is still settling.
     */
    private float slideOffset = 0;
    private boolean drawerLocked = true;

    public DrawerPresenter(ViewerState drawerStateManager) {
        this.drawerStateManager = drawerStateManager;
    }

    public boolean isDrawerUnlocked() {
        return !drawerLocked;
    }

    @Override
    public void attachView(DrawerView view) {
        super.attachView(view);
        // The listener is registered before the sync below reads the drawer's current position, so
        // a slide that starts after this point is still reported.
        getMvpView().addDrawerListener(this);

        if (getMvpView().isDrawerOpened()) {
            markDrawerOpened();
        } else {
            markDrawerClosed();
        }

        subscribeToViewerMode();
    }

    private void subscribeToViewerMode() {
        attachSubscription(drawerStateManager.getNavigationTarget()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::handleViewerMode));
    }

    /**
     * Modes listed in neither group are only logged and leave the drawer's enabled state as it
     * was; nothing happens while no view is attached.
     */
    private void handleViewerMode(ViewerMode requestMode) {
        if (isViewAttached()) {
            ViewerMode.Mode drawerMode = requestMode.getMode2();
            switch (drawerMode) {
                case ISSUE_UNSELECT:
                case MEASUREMENT:
                case SELECT_RFI_PUSHPIN_LOCATION:
                case DRAG_PIN_FROM_ISSUE_VIEW:
                case SELECT_PUSHPIN_LOCATION:
                case CREATE_MARKUP:
                case EDIT_MARKUP:
                case NONE:
                    disableDrawer();
                    break;
                case LEVELS:
                case CREATE_RFI:
                case CREATE_ISSUE:
                case MODEL_PART_PROPERTIES:
                case MODEL_BROWSER:
                case SHEETS_LIST:
                case FIELD_ISSUES:
                case RFIS:
                case MARKUPS_LIST:
                case ISSUES:
                    enableDrawer();
                    break;
                default:
                    AppLogger.e("Viewer mode in drawer state %s is not handled", drawerMode);

            }
        }
    }

    private void enableDrawer() {
        if (isViewAttached()) {
            getMvpView().setDrawerEnabled(true);
        }
    }

    private void disableDrawer() {
        if (isViewAttached()) {
            getMvpView().setDrawerEnabled(false);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        this.slideOffset = slideOffset;

        int drawerWidth = drawerView.getWidth();
        // The product is truncated toward zero: a drawer 400 pixels wide at offset 0.25 passes
        // 100.
        drawerStateManager.setMarkupCount((int) (drawerWidth * slideOffset));

        // Only the end points change the panel state; offsets strictly between 0 and 1 leave it as
        // it was.
        if (this.slideOffset >= 1) {
            markDrawerOpened();
        } else if (this.slideOffset <= 0) {
            markDrawerClosed();
        }
    }

    @Override
    public void detachView() {
        // A drawer still moving is saved as the state it is closer to
        if (drawerStateManager.isSettling()) {
            // An offset of exactly 0.5 is saved as CLOSED.
            drawerStateManager.setPanelState(slideOffset > 0.5f
                    ? ViewerState.PanelState.OPEN : ViewerState.PanelState.CLOSED);
        }
        super.detachView();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // Idle and dragging states are not recorded; the final OPEN or CLOSED comes from
        // onDrawerOpened, onDrawerClosed or a slide reaching 0 or 1.
        if (newState == DrawerLayout.STATE_SETTLING) {
            drawerStateManager.setPanelState(ViewerState.PanelState.SETTLING);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        markDrawerOpened();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        markDrawerClosed();
    }

    /**
     * Assumes a view is attached, since it calls getMvpView() directly; it runs from attachView
     * and from the drawer callbacks.
     */
    private void markDrawerOpened() {
        drawerStateManager.setPanelState(ViewerState.PanelState.OPEN);
        getMvpView().setDrawerOpened();
    }

    private void markDrawerClosed() {
        drawerStateManager.setPanelState(ViewerState.PanelState.CLOSED);
        getMvpView().setDrawerClosed();
    }
}
