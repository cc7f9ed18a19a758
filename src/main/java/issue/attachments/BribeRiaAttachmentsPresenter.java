/*
 * Supplies AttachmentsPresenter's four permission observables for BribeRia issues, each taken from
 * a cache's observeLoaded stream. Add permission picks its source from the issue-subtype setting
 * at the moment it is called. The field names do not match the permission each one feeds; the
 * getters below show the actual mapping.
 */
package issue.attachments;

import app.data.repository.BribeRiaRootCauseCache;
import app.data.repository.BribeRiaTypeCache;
import app.data.repository.IssueTypeRepository;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.LbsLocationList;

import app.sync.IssueSyncService;

import app.presenters.FieldIssuesPresenter;

import app.state.ConnectivityMonitor;

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;

import app.assignee.AssigneeListManager;

import app.prefs.SettingsRepository;

import R.LocaleProvider;

import rx.Observable;

public class BribeRiaAttachmentsPresenter extends AttachmentsPresenter<BribeRiaEntity> {

    /**
     * Feeds getCommentPermission.
     */
    private final BribeRiaRootCauseCache rootCausePermissions;
    /**
     * Feeds add permission when issue subtypes are disabled.
     */
    private final BribeRiaTypeCache commentPermissions;
    /**
     * Feeds add permission when issue subtypes are enabled.
     */
    private final IssueTypeRepository addPermissions;
    /**
     * Feeds edit permission.
     */
    private final IssueSubTypeRepository attachmentPermissions;
    /**
     * Feeds delete permission.
     */
    private final LbsLocationList deletePermissions;
    /**
     * Read on each getAttachmentAddPermission call.
     */
    private final SettingsRepository featureFlags;

    public BribeRiaAttachmentsPresenter(
        IssueSyncService issueService,
        FieldIssuesPresenter actionDelegate,
        ConnectivityMonitor connectivityMonitor,
        AssigneeListManager dataManager,
        BribeRiaRootCauseCache rootCausePermissions,
        BribeRiaTypeCache commentPermissions,
        IssueTypeRepository addPermissions,
        IssueSubTypeRepository attachmentPermissions,
        LbsLocationList deletePermissions,
        SettingsRepository featureFlags,
        PhotoSelectedSubject photoSubject,
        LocaleProvider attachmentSubject
    ) {
        super(issueService, actionDelegate, connectivityMonitor, dataManager, photoSubject, attachmentSubject);
        this.rootCausePermissions = rootCausePermissions;
        this.commentPermissions = commentPermissions;
        this.addPermissions = addPermissions;
        this.attachmentPermissions = attachmentPermissions;
        this.deletePermissions = deletePermissions;
        this.featureFlags = featureFlags;
    }

    @Override
    public Observable<Boolean> getAttachmentEditPermission() {
        // Also observed by subscribeToEditPermission, which drives setEditEnabled.
        return attachmentPermissions.observeLoaded();
    }

    /**
     * The setting is read when subscribeToActivities builds its stream, so a later change takes
     * effect only on the next onEntityChanged.
     */
    @Override
    public Observable<Boolean> getAttachmentAddPermission() {
        // With issue subtypes enabled, add permission comes from the IssueTypeRepository.
        // Otherwise it comes from the BribeRiaTypeCache.
        if (featureFlags.isIssueSubTypesEnabled()) {
            return addPermissions.observeLoaded();
        } else  {
            return commentPermissions.observeLoaded();
        }
    }

    @Override
    public Observable<Boolean> getAttachmentDeletePermission() {
        return deletePermissions.observeLoaded();
    }

    @Override
    public Observable<Boolean> getCommentPermission() {
        // Comment permission comes from the BribeRiaRootCauseCache.
        return rootCausePermissions.observeLoaded();
    }
}
