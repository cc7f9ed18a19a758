/*
 * Decides which markup statuses the user may pick and keeps the chosen one in step with the markup
 * save state. On attach it rebuilds the list, always resetting the current status to PRIVATE and
 * adding PUBLISHED only for Edit or Control parent permission. Each selection stores the status
 * and republishes the same list so the view can move its selection index.
 */
package com.evrinex.bim.docs.ui.viewer.markup.status;

import app.sync.MarkupSaveState;

import app.state.ViewerState;

import R.BasePresenter;

import markup.MarkupStatusSpinnerItem;

import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus;
import com.evrinex.bim.docs.data.model.storage.StoragePermissionType;

import java.util.ArrayList;
import java.util.List;

public class MarkupStatusSpinnerPresenter extends BasePresenter<MarkupStatusSpinnerView> {

    /**
     * Current pick; each item's status is compared with it by identity to find the index shown as
     * selected.
     */
    private MarkupStatus mStatus;
    private final ViewerState mViewerStateManager;
    private final MarkupSaveState mCreateMarkupFlowStateManager;
    /**
     * One list reused for the presenter's lifetime; it is cleared and refilled on each attach, so
     * earlier entries never carry over.
     */
    private List<MarkupStatus> mValidStatuses = new ArrayList<>();

    MarkupStatusSpinnerPresenter(ViewerState viewerState, MarkupSaveState createMarkupFlowStateManager) {
        mViewerStateManager = viewerState;
        mCreateMarkupFlowStateManager = createMarkupFlowStateManager;
    }

    @Override
    public void attachView(MarkupStatusSpinnerView mvpView) {
        super.attachView(mvpView);

        populateValidStatuses();
    }

    public void selectStatus(MarkupStatus status) {
        setCurrentStatus(status);

        publishStatuses(mValidStatuses);
    }

    private void populateValidStatuses() {
        mValidStatuses.clear();
        mValidStatuses.add(MarkupStatus.PRIVATE);
        // Every attach resets the choice to PRIVATE, so a status picked before a detach is not
        // restored.
        setCurrentStatus(MarkupStatus.PRIVATE);

        // getFile() must return a file here; only the permission type may be null.
        StoragePermissionType permissionType = mViewerStateManager.getFile()
                .getParentPermissionType();

        //Permission type can be null.
        if (permissionType != null && (permissionType == StoragePermissionType.Edit || permissionType == StoragePermissionType.Control)) {
            mValidStatuses.add(MarkupStatus.PUBLISHED);
        }

        publishStatuses(mValidStatuses);
    }

    private void publishStatuses(List<MarkupStatus> statuses) {
        // Skips quietly when no view is attached, although setCurrentStatus has already saved the
        // status.
        if (isViewAttached()) {
            List<MarkupStatusSpinnerItem> converted = new ArrayList<>();
            // Stays 0 when mStatus is not in the list, so the first entry is shown selected;
            // [PRIVATE, PUBLISHED] with mStatus PUBLISHED gives 1.
            int currentStatusIndex = 0;
            for (int idx = 0; idx < statuses.size(); idx++) {
                converted.add(new MarkupStatusSpinnerItem(statuses.get(idx)));
                if (converted.get(idx).getStatus() == mStatus) {
                    currentStatusIndex = idx;
                }
            }
            getMvpView().showStatuses(converted, currentStatusIndex);
        }
    }

    private void setCurrentStatus(MarkupStatus status) {
        mStatus = status;
        // Each change is also written to the MarkupSaveState passed in, so it and mStatus always
        // hold the same value.
        mCreateMarkupFlowStateManager.setMarkupStatus(status);
    }

}
