/*
 * Snapshots the settings of one large-checklist sync so a stream of request-id responses can be
 * mapped directly through this Func1.
 */
package app.sync;

import com.evrinex.bim.docs.data.model.checklist.largechecklists.response.ChecklistSyncRequestIdResponse;

import java.util.List;

/**
 * Holds the options of one large-checklist sync so that, once the request-id response arrives, all
 * of them reach ChecklistSyncManager.handleLargeSyncResponse together.
 */
public final class ChecklistSyncFunction implements rx.functions.Func1 {
    public final ChecklistSyncManager checklistActionHandler;
    public final boolean forceSync;
    public final String projectId;
    /**
     * The lists are stored by reference, so changes a caller makes to them after construction are
     * visible when call runs.
     */
    public final List checklistIds;
    public final List checklistItemIds;
    public final boolean downloadAttachments;
    public final boolean downloadSignatureImages;

    public ChecklistSyncFunction(ChecklistSyncManager checklistActionHandler, boolean forceSync, String projectId, List checklistIds, List checklistItemIds, boolean downloadAttachments, boolean downloadSignatureImages) {
        this.checklistActionHandler = checklistActionHandler;
        this.forceSync = forceSync;
        this.projectId = projectId;
        this.checklistIds = checklistIds;
        this.checklistItemIds = checklistItemIds;
        this.downloadAttachments = downloadAttachments;
        this.downloadSignatureImages = downloadSignatureImages;
    }

    /**
     * The raw Func1 accepts any Object. Input that is not a ChecklistSyncRequestIdResponse fails
     * the cast with ClassCastException, and the result is whatever handleLargeSyncResponse
     * returns.
     */
    @Override
    public final Object call(Object obj) {
        return ChecklistSyncManager.handleLargeSyncResponse(this.checklistActionHandler, this.forceSync, this.projectId, this.checklistIds, this.checklistItemIds, this.downloadAttachments, this.downloadSignatureImages, (ChecklistSyncRequestIdResponse) obj);
    }
}
