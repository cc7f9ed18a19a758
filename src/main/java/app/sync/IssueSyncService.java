/*
 * Serves issue screens and background sync as RxJava Observables: reads of issues, types,
 * sub-types, templates, root causes, attachments, comments and activities come from the local
 * stores, and writes change the local copy and submit ActionEntity objects to actionQueue for
 * later sending. Most entry points first take one value of the session's selected project id or
 * issue container id, then switchMap into a private helper that does the work. Updates follow one
 * path: requestFactory builds request data and applies it to the entity, the entity is saved as
 * NOT_SYNCED with its sync counter raised by one, an update action is submitted, and the two
 * results are zipped. Retries read an item's stored failed actions, delete them and resubmit them
 * in timestamp order. The static start helpers watch the selected project and connectivity, and
 * queue the metadata syncs whenever the device is online.
 */
package app.sync;

import app.assignee.GeoRegionProvider;
import app.di7.ComponentRegistry;
import app.issue.model.FileNavigator;
import logging.AppLogger;
import app.prefs.SettingsRepository;
import app.state.ConnectivityMonitor;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.AppUtils2;
import app.util.Triple;
import app.util.Tuple3;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.db.ChecklistLocalDataSource;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.action.enums.SyncCounter;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.checklist.BaseChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.DeletedItemSync;
import com.evrinex.bim.docs.data.model.issue.activities.IssueActivity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSet;
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueCommentAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaMetadataEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BaseIssueAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.CustomAttributeDescription;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateAdditionalInfoEntity;
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateCategoryEntity;
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateEntity;
import com.evrinex.bim.docs.data.model.issue.entity.requiredattributes.RequiredAttributesEntity;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryWithRootCauses;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.RootCause;
import com.evrinex.bim.docs.data.model.issue.request.BaseIssueRequestData;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.project.ProjectExtraDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import rx.Observable;

/**
 * Access point of data for bribeRia and Pushpin sync mechanism.
 */
public class IssueSyncService {

    private final SessionUserSync userStore;
    private final ActionRequestHandler pushpinSyncStore;
    /**
     * Supplies the selected project id, the issue container id, the current project and projects
     * by id. Most callers here take only its first emission, so a later change of project does not
     * reach a chain that is already running.
     */
    private final ProjectSelector session;
    private final IssueAttachmentSync issueAttachmentSync;
    private final IssueLocalDataSource issueDao;
    private final FileFolderRepository fileDao;
    private final OfflineFilesDao offlineFilesDao;
    /**
     * Holds the stored failed actions, list filters, recent templates, project extra data (sticky
     * type and sub-type), root-cause categories and required attributes, besides the clear and
     * delete helpers used below.
     */
    private final DatabaseHelper localActionDao;
    private final GeoRegionProvider geoRegionProvider;
    private final ChecklistLocalDataSource checklistDao;
    /**
     * Outgoing sync work goes through submit on this queue; it is never called directly against a
     * server from this class.
     */
    private final ActionQueueManager actionQueue;
    /**
     * Besides the feature flags that pick the attachment V2 actions, issue validation and pushpin
     * tracking, it also supplies the selected project id stream that the static start helpers
     * watch.
     */
    private final SettingsRepository featureFlags;
    /**
     * Builds the per-field request data, applies request data to an entity to produce the updated
     * local copy, and creates photo and document attachments.
     */
    private final IssueEditor requestFactory;
    private final DateUtils dateFormatter;
    /**
     * Gives the two emitters used here: getUserStore receives each issue update as a request/issue
     * pair, and getSheetCache receives issue-creation pushpin traces.
     */
    private final ComponentRegistry eventBus;

    public IssueSyncService(ProjectSelector session, SessionUserSync userStore, ActionRequestHandler pushpinSyncStore,
                            FileFolderRepository fileDao, OfflineFilesDao offlineFilesDao, IssueAttachmentSync issueAttachmentSync,
                            DatabaseHelper localActionDao, ActionQueueManager actionQueue, SettingsRepository featureFlags,
                            GeoRegionProvider geoRegionProvider, IssueEditor requestFactory, DateUtils dateFormatter,
                            ComponentRegistry eventBus, IssueLocalDataSource issueDao, ChecklistLocalDataSource checklistDao) {
        // The constructor only stores collaborators and starts no streams; its parameter order
        // differs from the field order, so callers must follow the signature.
        this.session = session;
        this.userStore = userStore;
        this.pushpinSyncStore = pushpinSyncStore;
        this.issueAttachmentSync = issueAttachmentSync;
        this.localActionDao = localActionDao;
        this.fileDao = fileDao;
        this.offlineFilesDao = offlineFilesDao;
        this.checklistDao = checklistDao;
        this.actionQueue = actionQueue;
        this.featureFlags = featureFlags;
        this.geoRegionProvider = geoRegionProvider;
        this.requestFactory = requestFactory;
        this.dateFormatter = dateFormatter;
        this.eventBus = eventBus;
        this.issueDao = issueDao;
    }

    public static Observable<Boolean> syncFieldIssuesOnStart(SettingsRepository featureFlags, ConnectivityMonitor connectivityMonitor,
                                                             IssueSyncService service) {

        // switchMap drops the running sync for the previous project as soon as a new project id
        // arrives, so at most one project's metadata sync is live at a time.
        return featureFlags.observeSelectedProjectIdAsString()
                .switchMap(projectId -> syncBribeRiaDataForProject(connectivityMonitor, service, projectId));
    }

    public static Observable<Boolean> syncAttachmentsOnStart(SettingsRepository featureFlags, ConnectivityMonitor connectivityMonitor,
                                                             IssueSyncService service) {

        // Same structure as syncFieldIssuesOnStart, but the per-project work is syncCommentData,
        // which queues only the issue types and the custom attribute definitions and mappings.
        return featureFlags.observeSelectedProjectIdAsString()
                .switchMap(projectId -> syncCommentsForProject(connectivityMonitor, service, projectId));
    }

    public Observable<Boolean> syncIssueTypesOnly(String projectId) {
        // Queues one container-level SYNC_FIELD_ISSUE_TYPES action; the project id is first
        // resolved to its issue container id in syncStatusForType.
        return syncStatusForType(projectId, ActionType.SYNC_FIELD_ISSUE_TYPES);
    }

    public Observable<Boolean> syncIssueTypes(IssueType issueType) {
        // Shorthand that always asks to refresh existing issues.
        return syncAllIssueTypes(issueType, true);
    }

    public Observable<Boolean> syncAllIssueTypes(IssueType issueType, boolean refreshExisting) {

        // Fixed paging: page size 100, page 0, skipPagination true, so the factory gets one
        // request that does not step through pages.
        return syncIssuesByType(issueType, 100, 0, true, refreshExisting);
    }

    public Observable<Boolean> syncIssuesByType(IssueType issueType, int pageSize, int pageNumber, boolean skipPagination, boolean refreshExisting) {

        // Only the first selected project id is used; the queued action is a project-wide issues
        // sync rather than a per-file one.
        return session.selectedProjectId()
                .first()
                .switchMap(projectId -> enqueueIssueAction(issueType, pageSize, pageNumber, skipPagination, refreshExisting, projectId));
    }

    public Observable<Boolean> syncFileIssues(IssueType issueType, FileEntity entity, boolean refreshExisting) {
        // resetFileSync is passed as true here; callers that must keep the file's sync state use
        // syncIssueFiles directly.
        return syncIssueFiles(issueType, entity, refreshExisting, true);
    }

    public Observable<Boolean> syncIssueFiles(IssueType issueType, FileEntity entity, boolean refreshExisting, boolean resetFileSync) {
        // A null entity means project-wide issues; hasFile guards every later use of entity,
        // including the log line.
        boolean hasFile = entity != null;
        AppLogger.debug("syncBaseIssues (%s): %s", issueType, hasFile ? entity.title() : " project issues");

        // A BribeRia with a file, when shouldUseNonEmeaFlow is false, only gets an offline-files
        // record and no sync action. Every other case queues a sync action with the file urn, or
        // with null for project-wide issues.
        if (issueType == IssueType.BribeRia && !AppUtils.shouldUseNonEmeaFlow(featureFlags, geoRegionProvider) && hasFile) {
            // The saved record is mapped to true, so callers see the same Boolean as on the queued
            // path.
            return createOfflineRecord(entity).map(record -> true);
        } else {
            return session.selectedProjectId()
                    .first()
                    .switchMap(projectId -> enqueueDataAction(hasFile, entity, issueType, refreshExisting, resetFileSync, projectId));
        }
    }

    public Observable<Boolean> syncBaseIssueAction(IssueType issueType, String fileId, String issueId, boolean includeChildren,
                                                   boolean refreshExisting, boolean includeDoc) {
        AppLogger.debug("syncBaseIssue (%s): %s", issueType, issueId);

        // fileId may be null: discardIssueFailedUpdates passes null, and syncIssueIfNeeded passes
        // the issue's container id in this place.
        ActionEntity issueAction = ActionFactory.createSyncIssueAction(issueType, fileId, issueId, includeChildren, refreshExisting, includeDoc);

        AppLogger.debug("Adding action to queue: %s", issueAction);

        // Callers receive TRUE whatever the submitted action holds. Submit errors go to
        // AppUtils2.handleSyncError.
        return actionQueue.submit(issueAction)
                .onErrorResumeNext(AppUtils2::handleSyncError)
                .switchMap(actionEntity -> Observable.just(Boolean.TRUE));
    }

    public <T extends BaseIssueEntity> Observable<T> loadIssueById(String rxEventId, IssueType issueType) {
        // The returned element type T is chosen by the caller; the DAO is relied on to produce an
        // entity of the matching subclass for issueType.
        return issueDao.getIssueByType(rxEventId, issueType);
    }

    public Observable<BaseIssueEntity> loadIssueByTypeAndId(IssueType issueType, String issueId) {
        return issueDao.getBaseIssueByType(issueType, issueId);
    }

    // Field Issues ============================================================

    public Observable<List<BribeRiaEntity>> loadFileFieldIssues(FileEntity file) {
        // Example of the filter: with a file whose latestVersion is 3, an open issue is kept, a
        // CLOSED issue with startingVersion 3 is kept, and a CLOSED issue with startingVersion 2
        // is dropped.
        return issueDao.getFieldIssuesByUrn(file.urn())
                .map((List<BribeRiaEntity> list) -> filterClosedIssues(file, list));
    }

    /**
     * The field-issue filters stored at document level, under the file's urn.
     */
    public Observable<List<FilterDataEntity>> observeBribeRiaFilters(FileEntity file) {
        return localActionDao.getFiltersForList(FilterListType.FIELD_ISSUE.getValue(), file.urn());
    }

    public Observable<List<BribeRiaEntity>> loadChecklistFieldIssues(ChecklistSectionItemEntity item) {
        // The checklist item's own urn is used as the file urn in the field-issue query.
        return loadFieldIssues(item.attrs().urn());
    }

    public Observable<List<BribeRiaEntity>> loadFieldIssues(String fileUrn) {
        // The query is keyed by both the first issue container id and the file urn, so issues from
        // other containers with the same urn are not returned.
        return session.issueContainerId()
                .first()
                .switchMap(containerId -> loadFieldIssuesByType(fileUrn, containerId));
    }

    public Observable<List<BribeRiaEntity>> loadBribeRiaList(String key) {
        return issueDao.getFieldIssuesByContainer(key);
    }

    public Observable<BribeRiaEntity> loadBribeRia(String bribeRiaId) {
        return issueDao.getBribeRiaById(bribeRiaId);
    }

    public Observable<List<FileEntity>> loadFiles(List<String> fileIds) {
        return fileDao.getFilesByUrnCollection(fileIds);
    }

    // Field Issue Types ============================================================

    public Observable<IssueTypeEntity> loadIssueType(String issueTypeId) {
        // first() sits after switchMap, so one type is emitted and the chain ends; if the
        // container id changes before the lookup emits, switchMap drops the older lookup.
        return session.issueContainerId()
                .switchMap(containerId -> loadIssueTypeForContainer(issueTypeId, containerId))
                .first();
    }

    public Observable<IssueSubTypeEntity> loadSubTypeById(String issueSubTypeId) {
        // Ends after the first emitted sub-type, so later database changes are not delivered.
        return issueDao.getSubTypeById(issueSubTypeId)
                .first();
    }

    public Observable<IssueSubTypeEntity> loadIssueSubTypes() {
        // Chain: first project id, then its stored sticky sub-type id (null when the project has
        // no extra data), then that sub-type looked up in the issue container; only the first
        // result is emitted.
        return session.selectedProjectId()
                .first()
                .switchMap(this::loadStickySubTypeIdForProject)
                .switchMap(this::loadSubTypesForProject)
                .first();
    }

    public Observable<Boolean> syncIssueTypeAction(IssueType issueType, String issueId) {
        // First resubmits the issue's stored failed actions, then syncs the checklist section that
        // holds the issue; the Boolean from the retry is ignored, so the section sync runs even
        // when nothing was retried.
        return retryUnsyncedActions(issueId, DatabaseHelper.FailedActionType.fromIssueType(issueType))
                .switchMap(result -> syncIssueContainerAfter(issueId, result));
    }

    /**
     * Drops the issue's failed updates, then queues a sync of the issue so that the server's copy
     * replaces the local one.
     */
    public Observable<Boolean> discardIssueFailedUpdates(IssueType issueType, String containerId, String issueId,
                                                         boolean includeChildren, boolean refreshExisting) {
        // fileId is null and includeDoc is false for this sync; it starts only after the delete
        // emits.
        return localActionDao.deleteFailedItem(issueId, issueType)
                .switchMap(result -> syncBaseIssueAction(issueType, null, issueId, includeChildren, refreshExisting, false));
    }

    public Observable<Boolean> syncAttachmentAction(IssueAttachment issueAttachment) {
        // Resubmits the stored failed PHOTO_ATTACHMENT actions for this attachment id; yields
        // FALSE when none are stored.
        return retryUnsyncedActions(issueAttachment.id(), DatabaseHelper.FailedActionType.PHOTO_ATTACHMENT);
    }

    public Observable<Boolean> syncRootCauses(String projectId) {
        // Each of these project-level syncs queues one container action of its own ActionType via
        // syncStatusForType, and maps the submit result to true.
        return syncStatusForType(projectId, ActionType.SYNC_FIELD_ISSUE_ROOT_CAUSES);
    }

    public Observable<Boolean> syncTemplates(String projectId) {
        return syncStatusForType(projectId, ActionType.SYNC_FIELD_ISSUE_TEMPLATES);
    }

    public Observable<Boolean> syncTemplateCategories(String projectId) {
        return syncStatusForType(projectId, ActionType.SYNC_FIELD_ISSUE_TEMPLATE_CATEGORIES);
    }

    public Observable<Boolean> syncCustomAttrDefinitions(String projectId) {
        return syncStatusForType(projectId, ActionType.SYNC_ISSUE_CUSTOM_ATTR_DEFINITION);
    }

    public Observable<Boolean> syncCustomAttrMappings(String projectId) {
        return syncStatusForType(projectId, ActionType.SYNC_ISSUE_CUSTOM_ATTR_MAPPING);
    }

    public Observable<Boolean> syncRootCauseMapping(String projectId) {
        return syncStatusForType(projectId, ActionType.SYNC_FIELD_ISSUE_ROOT_CAUSE_MAPPING);
    }

    public Observable<Boolean> syncPushpins(String projectId) {
        // Pushpins are not queued here; the result comes straight from
        // pushpinSyncStore.watchGroupTwo for the project id.
        return pushpinSyncStore.watchGroupTwo(projectId);
    }

    public Observable<Boolean> syncRequiredAttributes(String projectId) {
        return syncStatusForType(projectId, ActionType.SYNC_FIELD_ISSUE_REQUIRED_ATTRIBUTES);
    }

    public Observable<Boolean> clearLocalIssues() {
        // map runs the clear for every container id the session emits while subscribed, not just
        // the first one, and emits TRUE each time.
        return session.issueContainerId()
                .map(this::clearLocalIssuesForContainer);
    }

    // Templates and categories ============================================================

    public void saveAdditionalInfo(IssueTemplateAdditionalInfoEntity info) {
        // Synchronous call: the insert runs on the caller's thread and returns nothing.
        localActionDao.insertIssueTemplateInfo(info);
    }

    public Observable<List<IssueTemplateEntity>> loadIssueTemplates() {
        // Reads at most 5 recent templates for the first selected project id.
        return session.selectedProjectId()
                .first()
                .switchMap(this::loadRecentTemplates);
    }

    public Observable<Triple<List<IssueTemplateCategoryEntity>, List<IssueTemplateEntity>, List<IssueTemplateEntity>>> loadTemplatesAndCategoriesForUi() {
        // The Triple holds stock categories, stock templates and recent templates, in that order;
        // the selected project id is the key for the stock queries.
        return session.selectedProjectId()
                .first()
                .switchMap(this::loadTemplatesBundle);
    }

    public Observable<IssueTemplateEntity> loadTemplateById(String templateName) {
        // first() on the template lookup means one template is emitted, then the stream completes.
        return session.selectedProjectId()
                .first()
                .switchMap(projectId -> loadIssueTemplateLocal(templateName, projectId));
    }

    public Observable<CategoryWithRootCauses> loadCategoryWithRootCauses(String categoryName) {
        // No first() here, so the category is re-queried whenever the session emits a new
        // container id.
        return session.issueContainerId()
                .switchMap(regionId -> loadRootCausesLocal(categoryName, regionId));
    }

    // Issue Type Categories ============================================================

    public Observable<List<CategoryWithRootCauses>> loadRootCauseCategories() {
        return session.issueContainerId()
                .switchMap(localActionDao::getCategories2);
    }

    public Observable<List<CategoryWithRootCauses>> loadCategoriesForProject(String projectId) {
        // projectId comes from the caller while the second key comes from the session's container
        // id; both go to getCategoriesForType2 in that order.
        return session.issueContainerId()
                .switchMap(regionId -> loadRootCausesForProject(projectId, regionId));
    }

    public Observable<List<RequiredAttributesEntity>> loadRequiredAttributes() {
        return session.issueContainerId()
                .switchMap(localActionDao::getRequiredAttributes);
    }

    // Category and Root Causes ============================================================

    public Observable<List<RootCause>> loadRootCausesByIds(List<String> rootCauseIds) {
        return localActionDao.getRootCauses2(rootCauseIds);
    }

    // Issue Type Hierarchy ============================================================

    public Observable<Pair<List<IssueTypeEntity>, List<IssueSubTypeEntity>>> loadIssueTypeHierarchy() {
        // Re-evaluated for each container id the session emits; loadIssueTypeHierarchyForKey
        // always uses the BribeRia issue type.
        return session.issueContainerId()
                .switchMap(this::loadIssueTypeHierarchyForKey);
    }

    public Observable<Pair<List<IssueTypeEntity>, List<IssueSubTypeEntity>>> loadIssueTypeHierarchyForField(
            BribeRiaEntity bribeRia) {
        // Emits the issue's own type as a one-item list (empty if the type is not found) paired
        // with that type's sub-types in the current container.
        return session.issueContainerId()
                .switchMap(regionId -> loadIssueTypesWithSubTypes(bribeRia, regionId));
    }

    // Issue Attachments ============================================================

    private Observable<IssueAttachment> resyncAttachment(IssueAttachment photoAttachment) {
        // Uses the attachment's own type and container id, then goes through syncAttachment, which
        // ends in deleteAttachmentAction.
        IssueType issueType = photoAttachment.getIssueType();
        return syncAttachment(issueType, photoAttachment.containerId(), photoAttachment);
    }

    public Observable<IssueAttachment> syncAttachment(IssueType issueType, String regionId,
                                                      IssueAttachment issuePushpinAttachment) {
        // The attachment's issue is read once; a null issue makes deleteAttachmentAction treat the
        // attachment as local only.
        return loadIssueById(issuePushpinAttachment.attrs().issueId(), issueType)
                .first()
                .switchMap(baseIssue -> deleteAttachmentAction(issuePushpinAttachment, issueType, regionId, baseIssue));
    }

    public Observable<List<IssueAttachment>> loadIssueAttachments(BaseIssueEntity baseIssue) {
        Observable<List<IssueAttachment>> source;
        // An issue with no container id is read using the session's current container id instead.
        if (baseIssue.containerId() == null) {
            source = session.issueContainerId()
                    .switchMap(regionId -> loadAttachmentsLocally(baseIssue, regionId));
        } else {
            source = issueDao.getAttachmentsForIssue(baseIssue);
        }
        // Attachments are sorted in place by createdAt, earliest first, and distinctUntilChanged
        // drops an emission equal to the previous list.
        return source.map(IssueSyncService::sortAttachmentsByDate)
                .distinctUntilChanged();
    }

    public Observable<IssueAttachment> loadAttachmentById(String issuePushpinAttachmentUrn) {
        return issueDao.getAttachment(issuePushpinAttachmentUrn);
    }

    public Observable<Boolean> addDocumentAttachment(String issueId, FileEntity entity) {
        // combineLatest with first() waits until both the project and the user have emitted once,
        // then uses that single pair.
        return Observable.combineLatest(session.currentProject(), userStore.getCurrentUser(), Pair::new)
                .first()
                .switchMap(pair -> addAttachmentForProject(issueId, entity, pair));
    }

    public Observable<Boolean> addPhotoAttachment(BaseIssueEntity issue, File photoFile) {
        // Saves the photo as not synced and also queues its upload action.
        return Observable.combineLatest(session.currentProject(), userStore.getCurrentUser(), Pair::new)
                .first()
                .switchMap(pair -> createPhotoAttachment(issue, photoFile, pair));
    }

    public Observable<Boolean> savePhotoAttachment(BaseIssueEntity issue, File photoFile, FileNavigator navigator) {
        // Only saves the photo locally as not synced; unlike addPhotoAttachment no upload action
        // is queued.
        return Observable.combineLatest(session.currentProject(), userStore.getCurrentUser(), Pair::new)
                .first()
                .switchMap(pair -> saveAttachmentLocally(issue, photoFile, pair));
    }

    public Observable<Boolean> deleteAttachment(IssueAttachment issuePushpinAttachment, BaseIssueEntity baseIssue) {
        // Uses the owning issue's container id and issue type for the removal.
        return removeAttachment(issuePushpinAttachment, baseIssue.containerId(), baseIssue.getIssueType());
    }

    public Observable<Boolean> removeAttachment(IssueAttachment attachment, String containerId, IssueType issueType) {
        // Attachments whose id IssueAttachment.isNewAttachment accepts are handed to issueAttachmentSync,
        // and no record is rewritten.
        if (IssueAttachment.isNewAttachment(attachment.id())) {
            return issueAttachmentSync.uploadAttachment(attachment);
        }
        // The stored record is rewritten with deletion status EXISTING and sync status SYNCED;
        // after the save, the attachment's failed PHOTO_ATTACHMENT actions are deleted and that
        // delete result is returned.
        IssueAttachment restoredAttachment = attachment.toBuilder()
                .setAttrs(attachment.attrs()
                        .toBuilder()
                        .setDeletionStatus(DeletedItemSync.Status.EXISTING.value())
                        .setSyncStatus(SyncStatus.SYNCED.getValue())
                        .build())
                .build();
        return issueDao.saveAttachment(restoredAttachment, null, containerId, issueType, DeletedItemSync.Status.EXISTING.value())
                .map(IssueSyncService::acknowledgeAttachmentResult)
                .switchMap(result -> markPhotoAttachmentSynced(attachment, result));
    }

    public Observable<Boolean> removeIssueLocally(BaseIssueEntity baseIssue) {
        // Delegates entirely to issueAttachmentSync.uploadPendingAttachments for this issue.
        return issueAttachmentSync.uploadPendingAttachments(baseIssue);
    }

    public Observable<Boolean> saveIssueToServer(BaseIssueEntity baseIssue) {
        // removeAttachments is TRUE here, so a BribeRia also gets its create and attachment
        // actions queued.
        return saveIssueWithFlag(baseIssue, Boolean.TRUE);
    }

    public Observable<Boolean> saveIssueWithFlag(BaseIssueEntity baseIssue, Boolean removeAttachments) {
        // Each source takes only its first value; zip emits once all three have emitted, and
        // completes with no item if any of them completes empty.
        Observable<String> regionStream = session.issueContainerId().first();
        Observable<String> projectStream = session.selectedProjectId().first();
        Observable<UserEntity> userStream = userStore.getCurrentUser().first();
        Observable<Tuple3<String, String, UserEntity>> tupleStream = Observable.zip(
                regionStream,
                projectStream,
                userStream,
                Tuple3::new
        );

        return tupleStream.switchMap(tuple -> createIssueLocally(baseIssue, removeAttachments, tuple));
    }

    public Observable<BaseIssueEntity> updatePushpin(String issueUrn, PushpinAttributes pushpinAttributes, IssueType issueType, String projectId,
                                                     String regionId) {
        return issueDao.getIssueByType(issueUrn, issueType)
                .first()
                .switchMap(baseIssue -> applyPushpinUpdate(pushpinAttributes, projectId, regionId, baseIssue));
    }

    public Observable<BaseIssueEntity> updateIssueStatus(BaseIssueEntity baseIssue, BaseIssueStatus newStatus, String regionId) {
        // The current user is needed because the status change is applied to the local copy as an
        // answered-status request that carries the user.
        return userStore.getCurrentUser()
                .first()
                .switchMap(user -> applyIssueStatusUpdate(newStatus, baseIssue, regionId, user));
    }

    public Observable<BaseIssueEntity> updateIssueAssignee(BaseIssueEntity baseIssue, AssigneeEntity newAssignee) {
        // Pattern shared by the field updates below: build a request for one field, then
        // enqueueIssueUpdate applies it locally, emits it on the event bus, saves the issue and
        // queues the update action.
        BaseIssueRequestData updateData = requestFactory.buildAssigneeRequest(baseIssue.getIssueType(), baseIssue.id(), newAssignee);
        return enqueueIssueUpdate(baseIssue, updateData);
    }

    public Observable<BaseIssueEntity> updateIssueOwner(BaseIssueEntity baseIssue, AssigneeEntity newOwner) {
        BaseIssueRequestData updateData = requestFactory.buildOwnerRequest(baseIssue.getIssueType(), baseIssue.id(), newOwner);
        return enqueueIssueUpdate(baseIssue, updateData);
    }

    public Observable<BaseIssueEntity> updateIssueTitle(BaseIssueEntity baseIssue, String newTitle) {
        BaseIssueRequestData updateData = requestFactory.buildTitleRequest(baseIssue.getIssueType(), baseIssue.id(), newTitle);
        return enqueueIssueUpdate(baseIssue, updateData);
    }

    public Observable<BaseIssueEntity> updateIssueDescription(BaseIssueEntity baseIssue, String newDescription) {
        BaseIssueRequestData updateData = requestFactory.buildDescriptionRequest(baseIssue.getIssueType(), baseIssue.id(), newDescription);
        return enqueueIssueUpdate(baseIssue, updateData);
    }

    public Observable<BaseIssueEntity> updateIssueLbsLocation(BaseIssueEntity baseIssueEntity, String lbsLocation) {
        BaseIssueRequestData updateData = requestFactory.buildLbsLocationRequest(baseIssueEntity.getIssueType(),
                baseIssueEntity.id(),
                lbsLocation);
        return enqueueIssueUpdate(baseIssueEntity, updateData);
    }

    public Observable<BaseIssueEntity> updateIssueLocationDescription(BaseIssueEntity baseIssue, String newLocation) {
        BaseIssueRequestData updateData = requestFactory.buildLocationDescriptionRequest(baseIssue.getIssueType(), baseIssue.id(), newLocation);
        return enqueueIssueUpdate(baseIssue, updateData);
    }

    public Observable<BaseIssueEntity> updateIssueDueDate(BaseIssueEntity baseIssue, String newDueDate) {
        BaseIssueRequestData updateData = requestFactory.buildDueDateRequest(baseIssue.getIssueType(), baseIssue.id(), newDueDate);
        return enqueueIssueUpdate(baseIssue, updateData);
    }

    public Observable<BaseIssueEntity> updateIssueAnswer(BaseIssueEntity baseIssue, String newAnswer) {
        BaseIssueRequestData updateData = requestFactory.buildAnswerRequest(baseIssue.getIssueType(), baseIssue.id(), newAnswer);
        return enqueueIssueUpdate(baseIssue, updateData);
    }

    public Observable<BaseIssueEntity> updateCustomAttribute(BaseIssueEntity baseIssue, CustomAttributeDescription customAttribute) {
        // A single attribute is wrapped in a one-item list and sent through the same request as a
        // batch.
        List<CustomAttributeDescription> customAttributeDescriptions = new ArrayList<>();
        customAttributeDescriptions.add(customAttribute);
        return updateCustomAttributes(baseIssue, customAttributeDescriptions);
    }

    public Observable<BaseIssueEntity> updateCustomAttributes(BaseIssueEntity baseIssue, List<CustomAttributeDescription> customAttributes) {
        BaseIssueRequestData updateData = requestFactory.buildCustomAttributesRequest(baseIssue.getIssueType(), baseIssue.id(), customAttributes);
        return enqueueIssueUpdate(baseIssue, updateData);
    }

    public Observable<BaseIssueEntity> updateIssueTypeAndSubType(BaseIssueEntity baseIssue,
                                                                 IssueTypeEntity issueType,
                                                                 IssueSubTypeEntity subType) {
        // Type and sub-type go in one request so the local copy and the queued action change both
        // together.
        BaseIssueRequestData requestBody = requestFactory.buildTypeRequest(baseIssue.getIssueType(), baseIssue.id(), issueType, subType);
        return enqueueIssueUpdate(baseIssue, requestBody);
    }

    public Observable<BaseIssueEntity> updateIssueSubType(BaseIssueEntity baseIssue, IssueSubTypeEntity subType) {
        BaseIssueRequestData requestBody = requestFactory.buildSubTypeRequest(baseIssue.getIssueType(), baseIssue.id(), subType);
        return enqueueIssueUpdate(baseIssue, requestBody);
    }

    public Observable<BaseIssueEntity> updateIssueMetadata(BaseIssueEntity baseIssue, BribeRiaMetadataEntity metadata) {
        BaseIssueRequestData requestBody = requestFactory.buildRootCauseRequest(baseIssue.getIssueType(), baseIssue.id(), metadata);
        return enqueueIssueUpdate(baseIssue, requestBody);
    }

    public Observable<BaseIssueEntity> updateIssueWithRequest(BaseIssueEntity baseIssue, String galteNorUrn,
                                                              boolean isDetached, String folderUrn, String versionUrn) {
        // Goes through updateIssueInDbWithRequest, which queues a GalteNor update action and emits
        // nothing on the event bus, unlike enqueueIssueUpdate.
        BaseIssueRequestData requestBody = requestFactory.buildTargetRequest(baseIssue.getIssueType(), baseIssue.id(),
                galteNorUrn, isDetached, folderUrn, versionUrn);
        return updateIssueInDbWithRequest(baseIssue, requestBody);
    }

    public Observable<BaseIssueEntity> updateBribeRiaSubTypeById(BribeRiaEntity bribeRia, String issueSubTypeRemoteId) {
        // The sub-type is read once; changeIssueSubType decides whether the issue type must change
        // too, and only the first result is emitted.
        return issueDao.getSubTypeById(issueSubTypeRemoteId)
                .first()
                .switchMap(subType -> changeIssueSubType(bribeRia, subType))
                .first();
    }

    public Observable<Boolean> addIssueComment(BaseIssueEntity issue, String commentText) {
        // Neither stream is limited here; first() after combineLatest takes the first pair of
        // container id and user.
        Observable<String> regionStream = session.issueContainerId();
        Observable<UserEntity> userStream = userStore.getCurrentUser();

        return Observable.combineLatest(regionStream, userStream, Pair::new)
                .first()
                .switchMap(pair -> createCommentWithAction(issue, commentText, pair));
    }

    public Observable<Boolean> saveIssueComment(IssueComment issueComment) {
        // Despite its name this removes the comment: first its failed ISSUE_COMMENT actions are
        // deleted, then the local comment record.
        return localActionDao.deleteFailedItem(issueComment.id(), DatabaseHelper.FailedActionType.ISSUE_COMMENT)
                .switchMap(result -> deleteIssueCommentLocally(issueComment, result));
    }

    public Observable<List<IssueActivity>> loadIssueActivities(BaseIssueEntity baseIssue) {
        // combineLatest emits once all three lists have emitted and re-emits whenever any of them
        // changes; the merged list keeps change sets, then comments, then attachments.
        return Observable.combineLatest(
                loadChangeSets(baseIssue),
                loadCommentsForIssue(baseIssue),
                loadIssueAttachments(baseIssue),
                IssueSyncService::mergeActivities
        );
    }

    public <T extends BaseIssueEntity> Observable<Boolean> saveIssueEntity(T baseIssue) {
        // Steps run in sequence, each waiting for the previous emission: drop failed actions,
        // upload pending attachments, sync the issue's checklist section, then delete the local
        // issue; earlier Booleans are ignored.
        Observable<Boolean> localActionsStream = localActionDao.deleteFailedItem(baseIssue.id(), baseIssue.getIssueType());

        return localActionsStream
                .switchMap(result -> removeIssueLocallyAfter(baseIssue, result))
                .switchMap(result -> syncIssueById(baseIssue, result))
                .switchMap(result -> deleteIssueLocally(baseIssue, result));
    }

    public Observable<PhotoAttachment> loadPhotoAttachment(PhotoAttachment photoAttachment) {
        // Runs the stored attachment through resyncAttachment, but the emitted value is the
        // PhotoAttachment passed in, not the stored copy.
        return loadAttachmentById(photoAttachment.id())
                .first()
                .switchMap(this::resyncAttachment)
                .map(issueAttachment -> passPhotoAttachment(photoAttachment, issueAttachment))
                .first();
    }

    public Observable<List<IssueAttachment>> loadPhotoAttachmentsForIssue(final BaseIssueEntity issueEntity) {
        // Keeps only photo attachments, still sorted by creation date and with repeated lists
        // dropped.
        return loadIssueAttachments(issueEntity)
                .map(IssueAttachment::filterPhotoAttachments);
    }

    public Observable<Boolean> syncIssueContainer(String bribeRiaId, boolean refreshExisting) {
        // Chain: the field issue once, the checklist section item linked to it, then that
        // section's sync; a null section yields FALSE.
        return loadBribeRia(bribeRiaId)
                .first()
                .switchMap(checklistDao::observeSectionItemForIssue)
                .switchMap(section -> syncChecklistSection(refreshExisting, section));
    }

    public Observable<Boolean> syncIssueRecord(BaseIssueEntity baseIssue, boolean includeChild, boolean refreshExisting) {
        // Only the first list of stored actions is used to decide how the issue is synced.
        Observable<List<ActionEntity>> localActionsStream = localActionDao.getActionsForIssueType(baseIssue.id(), baseIssue.getIssueType());
        return localActionsStream
                .first()
                .switchMap(localActions -> syncIssueIfNeeded(baseIssue, includeChild, refreshExisting, localActions));
    }

    public Observable<Boolean> syncIssueAndRefresh(IssueType issueType, String fileId, String rxEventId, boolean includeChildren, boolean refreshExisting) {

        // Queues a sync with includeDoc true, then deletes the issue's failed actions, then syncs
        // its checklist section; each step starts after the previous one emits.
        return syncBaseIssueAction(issueType, fileId, rxEventId, includeChildren, refreshExisting, true)
                .switchMap(result -> loadLocalIssues(rxEventId, issueType, result))
                .switchMap(result -> retrySyncIssueContainer(rxEventId, result));
    }

    private Observable<BaseIssueEntity> updateBribeRiaSubType(BribeRiaEntity model, IssueSubTypeEntity issueSubType, IssueTypeEntity issueType) {
        return updateIssueTypeAndSubType(model, issueType, issueSubType);
    }

    private Observable<BaseIssueEntity> changeIssueSubType(BribeRiaEntity bribeRia, IssueSubTypeEntity subType) {
        // The condition reduces to: validation enabled, or the sub-type already belongs to the
        // issue's current type. Example: validation off, issue of type A, sub-type of type B, so
        // the else branch fetches type B and updates type and sub-type together.
        if (featureFlags.isIssueValidationEnabled() || (subType.issueTypeId().equals(bribeRia.attrs().issueNGTypeId()) &&
                !featureFlags.isIssueValidationEnabled())) {
            return updateIssueSubType(bribeRia, subType);
        } else {
            return session.issueContainerId()
                    .switchMap(projectRemoteId -> fetchIssueTypeForSubType(subType, projectRemoteId))
                    .switchMap(issueType -> updateBribeRiaSubType(bribeRia, subType, issueType));
        }
    }

    private Observable<IssueTypeEntity> fetchIssueTypeForSubType(IssueSubTypeEntity subType, String projectId) {
        // Reads the sub-type's parent type once within the given container.
        return issueDao.getIssueType(subType.issueTypeId(), projectId)
                .first();
    }

    private Observable<Boolean> loadLocalIssues(String issueId, IssueType issueType, Boolean result) {
        // The Boolean from the previous step is ignored; the issue's failed actions are deleted
        // whatever it was.
        return localActionDao.deleteFailedItem(issueId, issueType);
    }

    private Observable<Boolean> retrySyncIssueContainer(String rxEventId, Boolean result) {
        // refreshExisting is false for this section sync; the previous result is ignored.
        return syncIssueContainer(rxEventId, false);
    }

    private Observable<Boolean> syncIssueContainerAfter(String issueId, Boolean result) {
        return syncIssueContainer(issueId, false);
    }

    // region Private Api

    private Observable<Triple<List<IssueTemplateCategoryEntity>, List<IssueTemplateEntity>, List<IssueTemplateEntity>>> loadTemplatesBundle(String regionId) {
        // The key passed in is the selected project id, used for the stock category and template
        // queries.
        Observable<List<IssueTemplateCategoryEntity>> stockCategories = issueDao.getIssueTemplateCategories2(regionId);

        Observable<List<IssueTemplateEntity>> stockTemplates = issueDao.getIssueTemplates2(regionId);

        // Recent templates re-read the session's selected project id themselves rather than
        // reusing this key.
        Observable<List<IssueTemplateEntity>> customTemplates = loadIssueTemplates();

        // Emits only after all three lists have emitted, and again whenever any one changes.
        return Observable.combineLatest(
                stockCategories,
                stockTemplates,
                customTemplates,
                Triple::new
        );
    }

    /**
     * Always reads the BribeRia type hierarchy.
     */
    private Observable<Pair<List<IssueTypeEntity>, List<IssueSubTypeEntity>>> loadIssueTypeHierarchyForKey(String containerId) {
        IssueType issueType = IssueType.BribeRia;
        return Observable.combineLatest(
                issueDao.getIssueTypes(containerId, issueType.value()),
                issueDao.getSubTypesByCategory(containerId, issueType.value()),
                Pair::new
        );
    }

    private Observable<IssueTypeEntity> loadIssueTypeForContainer(String issueTypeId, String containerId) {
        return issueDao.getIssueType(issueTypeId, containerId);
    }

    private Observable<IssueSubTypeEntity> loadSubTypeList(String key, String projectId) {
        return issueDao.getSubType(key, projectId);
    }

    private Observable<String> loadStickySubTypeIdForProject(String projectId) {
        // A project with no extra data maps to a null sticky sub-type id, which is then passed on
        // as the lookup key.
        return localActionDao.getProjectExtraData(projectId)
                .first()
                .map(IssueSyncService::getStickySubTypeId);
    }

    private Observable<IssueSubTypeEntity> loadSubTypesForProject(String extraDataKey) {
        return session.issueContainerId()
                .switchMap(projectId -> loadSubTypeList(extraDataKey, projectId));
    }

    private Observable<IssueTemplateEntity> loadIssueTemplateLocal(String templateName, String regionId) {
        return issueDao.getIssueTemplate2(templateName, regionId)
                .first();
    }

    private Observable<List<IssueTemplateEntity>> loadRecentTemplates(String projectId) {

        // The recent-template list is capped at 5 items.
        return localActionDao.getRecentTemplates2(projectId, 5);
    }

    private Observable<Pair<List<IssueTypeEntity>, List<IssueSubTypeEntity>>> loadIssueTypesWithSubTypes(BribeRiaEntity bribeRia, String projectId) {
        return Observable.combineLatest(
                issueDao.getIssueType(bribeRia.attrs().issueNGTypeId(), projectId)
                        .map(IssueSyncService::wrapIssueType),
                issueDao.getSubTypes(bribeRia.attrs().issueNGTypeId(), projectId),
                Pair::new
        );
    }

    private Observable<CategoryWithRootCauses> loadRootCausesLocal(String categoryName, String projectId) {
        return localActionDao.getCategoryForRootCause2(projectId, categoryName);
    }

    private Observable<List<CategoryWithRootCauses>> loadRootCausesForProject(String projectId, String key) {
        return localActionDao.getCategoriesForType2(projectId, key);
    }

    private Observable<List<BribeRiaEntity>> loadFieldIssuesByType(String fileUrn, String containerId) {
        return issueDao.getFieldIssuesByQuality(containerId, fileUrn);
    }

    private Observable<OfflineFilesRecordEntity> createOfflineRecord(FileEntity entity) {
        // The record is marked with field-issue sync progress FINISHED, so no queued action is
        // made for this file.
        OfflineFilesRecordEntity offlineFilesRecordEntity = OfflineFilesRecordEntity.buildFromFileEntity(entity)
                .setSyncProgressFieldIssues(OfflineFilesRecordEntity.SYNC_PROGRESS_FINISHED)
                .build();
        return offlineFilesDao.saveRecord(offlineFilesRecordEntity);
    }

    private Observable<Boolean> enqueueDataAction(boolean hasFile, FileEntity entity, IssueType issueType, boolean refreshExisting,
                                                  boolean resetFileSync, String projectId) {
        // fileUrn stays null for project-wide issues.
        String fileUrn = hasFile ? entity.urn() : null;
        ActionEntity action = ActionFactory.createSyncIssuesAction(issueType, fileUrn, projectId, refreshExisting, resetFileSync);

        AppLogger.debug("Adding action to queue: %s", action);

        // Submit errors go to AppUtils2.handleSyncError, and each emitted action maps to TRUE.
        return actionQueue.submit(action)
                .onErrorResumeNext(AppUtils2::handleSyncError)
                .map(actionEntity -> Boolean.TRUE);
    }

    private Observable<Boolean> enqueueIssueAction(IssueType issueType, int pageSize, int pageNumber, boolean skipPagination,
                                                   boolean refreshExisting, String projectId) {
        // The factory takes pageNumber before pageSize, the reverse of this method's parameter
        // order.
        ActionEntity action = ActionFactory.createSyncProjectIssuesAction(issueType, projectId, pageNumber, pageSize,
                skipPagination, refreshExisting);

        AppLogger.debug("Adding action to queue: %s", action);

        return actionQueue.submit(action)
                .onErrorResumeNext(AppUtils2::handleSyncError)
                .map(actionEntity -> Boolean.TRUE);
    }

    private Observable<BaseIssueEntity> applyIssueStatusUpdate(BaseIssueStatus newStatus, BaseIssueEntity baseIssue, String regionId, UserEntity user) {
        Integer startingVersion = null;
        // startingVersion is sent only when the new status is closed; otherwise both requests
        // carry null.
        if (newStatus.isClosed()) {
            startingVersion = baseIssue.attrs().startingVersion();
        }
        // Two requests are built: the answered-status request, which carries the user, is applied
        // to the local copy, while the plain status request is what gets queued.
        BaseIssueRequestData requestBody = requestFactory.buildAnsweredStatusRequest(
                baseIssue.getIssueType(),
                baseIssue.id(),
                newStatus,
                startingVersion,
                user,
                regionId);
        BaseIssueEntity issue = requestFactory.applyRequestData(baseIssue, baseIssue.getIssueType(), requestBody);
        BaseIssueRequestData updateData = requestFactory.buildStatusRequest(
                baseIssue.getIssueType(),
                baseIssue.id(),
                newStatus,
                startingVersion,
                regionId);
        // The updated copy goes through withPermittedStatuses before the save and enqueue.
        return updateIssueInDb(withPermittedStatuses(issue), updateData);
    }

    @NonNull
    private <T extends BaseIssueEntity> List<T> filterOpenIssues(FileEntity entity, List<T> issues, BaseIssueStatus filterStatus) {
        List<T> resultList = new ArrayList<>();
        for (T issue : issues) {
            Integer startingVersion = issue.attrs().startingVersion();
            // An issue is kept when its status differs from filterStatus, or when its
            // startingVersion equals the file's latest version; a null startingVersion never
            // matches.
            if (issue.getStatus() != filterStatus || entity.latestVersion().equals(startingVersion)) {
                resultList.add(issue);
            }
        }
        return resultList;
    }

    private Observable<BaseIssueEntity> enqueueIssueUpdate(BaseIssueEntity baseIssue, BaseIssueRequestData updateData) {
        BaseIssueEntity issue = requestFactory.applyRequestData(baseIssue, baseIssue.getIssueType(), updateData);
        // Notify any subscribers interested in updated issue data
        eventBus.getUserStore().emit(new Pair<>(updateData, baseIssue));
        return updateIssueInDb(issue, updateData);
    }

    /**
     * Stamps the creator's oxygen id and the container id onto a new issue and saves it as
     * NOT_SYNCED with counter AWAITING_SYNC. Only a BribeRia gets a create action, a sticky type
     * update and its photo attachment actions queued. This happens only when it was not created
     * from an offline checklist and removeAttachments is true.
     */
    private Observable<Boolean> createIssueLocally(BaseIssueEntity baseIssue, Boolean removeAttachments,
                                                   Tuple3<String, String, UserEntity> newIssueData) {
        String containerId = newIssueData.first;
        String projectId = newIssueData.second;
        UserEntity user = newIssueData.third;

        // Save new issue to DB
        BaseIssueAttributes newAttributes = baseIssue.attrs()
                .toBuilder()
                .setCreatedBy(user.oxygenId())
                .build();

        // The rebuilt issue carries the container id and the creator's oxygen id; both the builder
        // and the attributes are cast to their BribeRia types.
        BaseIssueEntity newIssue = ((BribeRiaEntity.Builder) baseIssue.toBuilder())
                .setContainerId(containerId)
                .setAttrs((BribeRiaAttributes) newAttributes)
                .build();

        // When this flag is on, the pushpin attributes (or null) and the issue id are emitted on
        // the sheet cache under a fixed tag.
        if (featureFlags.isTrackIssueCreationPushpinAttributesEnabled()) {

            String pushpinAttrsStr = newAttributes.pushpinAttributes() != null ? newAttributes.pushpinAttributes().toString() : null;

            eventBus.getSheetCache().emit(new Triple<>("IssueDataManager::createIssue", pushpinAttrsStr, baseIssue.id()));
        }

        Observable<BaseIssueEntity> saveIssue = issueDao.saveIssue(
                newIssue, containerId, SyncStatus.NOT_SYNCED, SyncCounter.AWAITING_SYNC.getValue());

        boolean isCreatedFromOfflineChecklist = false;
        if (baseIssue.getIssueType() == IssueType.BribeRia) {
            BribeRiaEntity bribeRia = (BribeRiaEntity) baseIssue;

            // A null isCreatedFromOfflineChecklist counts as false.
            if (bribeRia.attrs().isCreatedFromOfflineChecklist() != null) {
                isCreatedFromOfflineChecklist = bribeRia.attrs().isCreatedFromOfflineChecklist();
            }
        }

        // In these cases only the local save is returned, mapped to TRUE, and nothing is queued.
        if (isCreatedFromOfflineChecklist || !removeAttachments) {
            return saveIssue.map(a -> Boolean.TRUE);
        }

        Observable<Boolean> observableResult = Observable.just(Boolean.TRUE);

        switch (baseIssue.getIssueType()) {
            case BribeRia:
                BribeRiaEntity bribeRia = (BribeRiaEntity) baseIssue;
                ActionEntity action = ActionFactory.createBribeRiaAction(bribeRia, containerId);
                Observable<Boolean> setStickyIssueType = updateStickyIssueType(projectId, bribeRia);

                // zip waits for the save, the create action submit and the sticky-type update,
                // keeps the saved issue, then queues upload actions for its stored photos.
                return Observable.zip(saveIssue, actionQueue.submit(action), setStickyIssueType,
                        IssueSyncService::keepIssueEntity)
                        .switchMap(c -> syncIssueAttachments(projectId, baseIssue, action, c))
                        .map(a -> Boolean.TRUE);
            // Issue types other than BribeRia get no create action from this method.
            default:
                return observableResult;
        }
    }

    private Observable syncIssueAttachments(String projectId, BaseIssueEntity baseIssue, ActionEntity action, BaseIssueEntity result1) {
        // Photos are read from the saved entity, once, before the attachment actions are queued.
        return loadPhotoAttachmentsForIssue(result1)
                .first()
                .switchMap(photos -> queueAttachmentActions(projectId, baseIssue, action, photos));
    }

    private Observable<ActionEntity> queueAttachmentActions(String projectId, BaseIssueEntity baseIssue, ActionEntity action,
                                                            List<IssueAttachment> photoAttachments) {

        // With no photos the create action itself is emitted once, so the chain in
        // createIssueLocally still emits and completes with TRUE.
        if (!AppUtils2.isEmptyCollection(photoAttachments)) {
            return Observable.from(photoAttachments)
                    .flatMap(issuePushpinAttachment -> queueAttachmentAction(projectId, baseIssue, issuePushpinAttachment));
        } else {
            return Observable.just(action);
        }
    }

    private Observable<ActionEntity> queueAttachmentAction(String projectId, BaseIssueEntity baseIssue, IssueAttachment issuePushpinAttachment) {
        return queueActionForAttachment(issuePushpinAttachment, projectId, baseIssue.getIssueType());
    }

    private Observable<BaseIssueEntity> applyPushpinUpdate(PushpinAttributes pushpinAttributes, String projectId, String regionId, BaseIssueEntity baseIssue) {
        BaseIssueRequestData updateData = requestFactory.buildPushpinRequest(baseIssue.getIssueType(), baseIssue.id(), pushpinAttributes, projectId, regionId);
        return enqueueIssueUpdate(baseIssue, updateData);
    }

    private Observable<BaseIssueEntity> updateIssueInDb(BaseIssueEntity issue, BaseIssueRequestData requestBody) {
        AppLogger.debug("Updating Issue in DB");

        // The counter rises by one on each local update: an issue saved with counter 2 is stored
        // with 3.
        Observable<BaseIssueEntity> savedIssue = issueDao.saveIssue(
                issue,
                issue.containerId(),
                SyncStatus.NOT_SYNCED,
                issue.syncCounter() + 1);

        //Enqueue the update action
        ActionEntity actionEntity = ActionFactory.createUpdateIssueAction(issue, requestBody);

        AppLogger.debug("Adding action to queue: %s", actionEntity);
        Observable<ActionEntity> actionStream = actionQueue.submit(actionEntity);

        // zip emits the saved entity once both the save and the action submit have emitted.
        return Observable.zip(savedIssue, actionStream, (entity, actionEntity1) -> entity);
    }

    /**
     * Saves the issue locally and enqueues an update action for its linked document.
     *
     * @param issue A field or pushpin issue entity.
     */
    private Observable<BaseIssueEntity> updateIssueInDbWithRequest(BaseIssueEntity issue,
                                                                   BaseIssueRequestData requestBody) {
        AppLogger.debug("Updating Issue in DB");

        // Same save as updateIssueInDb; only the action differs, built by
        // createUpdateGalteNorAction.
        Observable<BaseIssueEntity> savedIssue = issueDao.saveIssue(
                issue,
                issue.containerId(),
                SyncStatus.NOT_SYNCED,
                issue.syncCounter() + 1);

        //Enqueue the update action
        ActionEntity actionEntity = ActionFactory.createUpdateGalteNorAction(issue, requestBody);

        AppLogger.debug("Adding action to queue: %s", actionEntity);

        Observable<ActionEntity> actionStream = actionQueue.submit(actionEntity);

        return Observable.zip(savedIssue, actionStream, (entity, actionEntity1) -> entity);
    }


    private Observable<Boolean> syncStatusForType(String projectId, ActionType actionType) {

        Observable<ProjectEntity> sessionSource = session.projectById(projectId);
        // The project is read once, and its issue container id, not the project id, keys the
        // queued action.
        return sessionSource
                .first()
                .switchMap(entity -> enqueueActionForProject(actionType, entity));
    }

    private Observable<Boolean> enqueueActionForProject(ActionType actionType, ProjectEntity entity) {
        ActionEntity action = ActionFactory.createContainerAction(actionType, entity.issueContainerId());

        AppLogger.debug("Adding action to queue: %s", action);

        // Submit errors go to AppUtils2.handleSyncError; the submitted action is mapped to true.
        return actionQueue.submit(action)
                .onErrorResumeNext(AppUtils2::handleSyncError)
                .map(actionEntity -> true);
    }

    private Observable<Boolean> markPhotoAttachmentSynced(IssueAttachment issuePushpinAttachment, Boolean result) {
        // The previous Boolean is ignored; the attachment's failed PHOTO_ATTACHMENT actions are
        // deleted.
        return localActionDao.deleteFailedItem(
                issuePushpinAttachment.id(),
                DatabaseHelper.FailedActionType.PHOTO_ATTACHMENT);
    }

    private Observable<Boolean> syncChecklistItem(ChecklistSectionItemEntity item, boolean refreshExisting, Boolean bribeRiaResult) {
        // fromCallable defers the save until subscription, so it runs after the failed-item delete
        // emits.
        return Observable.fromCallable(() -> {
            checklistDao.saveSectionItemWithContainer(item, item.containerId());
            return Boolean.TRUE;
        });
    }

    private Observable<Boolean> updateChecklistItem(ChecklistSectionItemEntity item, Boolean result) {
        // prepareChecklistEntity and the next read both block the calling thread until the
        // database emits.
        ChecklistSectionItemEntity parsedChecklistEntity = (ChecklistSectionItemEntity) prepareChecklistEntity(item, item.containerId());
        ChecklistSectionItemEntity entity = checklistDao.observeSectionItemForChecklist(item.containerId(), item.checklistId(), item.id()).toBlocking().first();

        // The stored copy's attachment urn list is kept, along with the checklist, section and
        // section index from the item, so the rewrite does not lose them.
        ChecklistSectionItemEntity updatedSectionEntity = parsedChecklistEntity
                .toBuilder()
                .setChecklistId(item.checklistId())
                .setSectionId(item.sectionId())
                .setSectionIndex(item.sectionIndex())
                .setAttachmentsUrnList(entity.attachmentsUrnList())
                .build();
        return checklistDao.saveBaseEntity(updatedSectionEntity);
    }

    private BaseChecklistEntity prepareChecklistEntity(BaseChecklistEntity entity, String parentId) {
        BaseChecklistEntity newEntity = entity.toBuilder().setContainerId(parentId).build();
        // Blocks until the DAO has updated the sync counters; the returned entity supplies the
        // counter values copied below.
        BaseChecklistEntity savedEntity = checklistDao.updateEntitySyncCounter(newEntity, parentId, false).toBlocking().first();
        // The result is marked SYNCED and carries the sync, tree error and tree sync counters from
        // the updated record.
        return newEntity.toBuilder()
                .setSyncStatus(SyncStatus.SYNCED.getValue())
                .setSyncCounter(savedEntity.syncCounter())
                .setTreeErrorCounter(savedEntity.treeErrorCounter())
                .setTreeSyncCounter(savedEntity.treeSyncCounter())
                .build();
    }

    private Observable<Boolean> syncChecklistSection(boolean refreshExisting, ChecklistSectionItemEntity section) {
        // An issue with no checklist section has nothing to sync and yields FALSE.
        if (section == null) {
            return Observable.just(Boolean.FALSE);
        }
        // Order: delete the section's failed CHECKLIST_SECTION_ITEM actions, save the item, then
        // rewrite it as synced.
        return localActionDao.deleteFailedItem(section.id(), DatabaseHelper.FailedActionType.CHECKLIST_SECTION_ITEM)
                .switchMap(result -> syncChecklistItem(section, refreshExisting, result))
                .switchMap(checklistResult -> updateChecklistItem(section, checklistResult));
    }

    public Observable<Boolean> syncIssueCommentAction(IssueComment issueComment) {
        // Resubmits stored failed ISSUE_COMMENT actions for this comment; FALSE when none are
        // stored.
        return retryUnsyncedActions(issueComment.id(), DatabaseHelper.FailedActionType.ISSUE_COMMENT);
    }

    private Observable<ActionEntity> queueActionForAttachment(IssueAttachment attachment, String projectId, IssueType issueType) {

        ActionEntity photoAction;
        try {
            // The V2 flag picks which factory method builds the upload action.
            if (featureFlags.isIssueAttachmentsV2Enabled()) {
                photoAction = ActionFactory.createIssueAttachmentActionV2(attachment, attachment.containerId(), projectId, issueType);
            } else {
                photoAction = ActionFactory.createIssueAttachmentAction(attachment, attachment.containerId(), projectId, issueType);
            }
        } catch (MalformedURLException e) {
            // The checked exception is rethrown as IllegalArgumentException before any Observable
            // is returned.
            throw new IllegalArgumentException("Something is wrong with the new file url", e);
        }
        return actionQueue.submit(photoAction);
    }

    private Observable<IssueAttachment> deleteAttachmentAction(IssueAttachment attachment, IssueType issueType, String projectId,
                                                               BaseIssueEntity baseIssue) {
        //If baseIssue null, then this is not a remote attachment and will be handled locally.
        if (baseIssue == null) {
            AppLogger.info("Deleting local attachment %s", attachment.id());
            Observable<Boolean> result = issueAttachmentSync.uploadAttachment(attachment);
            return result.map((Boolean removed) -> passAttachment(attachment, removed));
        }

        AppLogger.info("Deleting attachment %s", attachment.id());
        final ActionEntity photoAction;
        if (featureFlags.isIssueAttachmentsV2Enabled()) {
            // The V2 flag picks the delete action builder, keyed by issue type, container id and
            // attachment id.
            photoAction = ActionFactory.deleteIssueAttachmentActionV2(issueType.value(), projectId, attachment.id());
        } else {
            photoAction = ActionFactory.deleteIssueAttachmentAction(issueType.value(), projectId, attachment.id());
        }
        AppLogger.debug("Adding action to queue: %s", photoAction);
        Observable<ActionEntity> actionStream = actionQueue.submit(photoAction);
        // This runs when the method runs, before the returned action stream is subscribed.
        localActionDao.markDeletedLocally(attachment);

        // The original attachment is emitted once the delete action has been submitted.
        return actionStream.map((ActionEntity action) -> passAttachmentAction(attachment, action));
    }

    private Observable<List<IssueAttachment>> loadAttachmentsLocally(BaseIssueEntity baseIssue, String containerId) {
        return issueDao.getAttachmentsForIssue(baseIssue, containerId);
    }

    private Observable<List<IssueChangeSet>> loadChangeSets(BaseIssueEntity baseIssue) {
        return issueDao.getChangeSets(baseIssue);
    }

    private Observable<List<IssueComment>> loadCommentsForIssue(BaseIssueEntity baseIssue) {
        return issueDao.getComments(baseIssue);
    }

    private Observable<Boolean> retryUnsyncedActions(final String itemId, final DatabaseHelper.FailedActionType itemType) {
        // Only the first list of stored actions for the item is used.
        return localActionDao.getActionsForItem(itemId, itemType)
                .first()
                .switchMap(failedIssueActions -> retryActions(itemId, itemType, failedIssueActions));
    }

    private Observable<Boolean> retryActions(String itemId, DatabaseHelper.FailedActionType itemType, List<ActionEntity> failedIssueActions) {
        // A null or empty list means nothing is stored for this item, and FALSE is returned.
        if (failedIssueActions == null || failedIssueActions.isEmpty()) {
            AppLogger.error("Nothing to retry for action. id: %s  type: %s", itemId, itemType);
            return Observable.just(Boolean.FALSE);
        }

        // Sorting in place by timestamp means the actions are resubmitted in that order below.
        Collections.sort(failedIssueActions, ActionEntity.getTimestampComparator());

        // Will delete all failed version of this item. We will submit new actions
        localActionDao.deleteFailedItem(itemId, itemType)
                .toBlocking()
                .first();

        List<Observable<ActionEntity>> resultStreams = new ArrayList<>(failedIssueActions.size());

        for (ActionEntity failedAction : failedIssueActions) {
            Observable<ActionEntity> actionStream = actionQueue.submit(failedAction);
            resultStreams.add(actionStream);
        }

        // Zip them up and wait for all of them to complete.
        return Observable.zip(resultStreams, objects -> true);
    }

    private Observable<Boolean> syncIssueIfNeeded(BaseIssueEntity baseIssue, boolean includeChild, boolean refreshExisting, List<ActionEntity> localActions) {

        // The stored int counter is mapped to a SyncCounter constant.
        SyncCounter syncCounter = SyncCounter.valueOf(baseIssue.syncCounter());

        // AWAITING_SYNC is the counter createIssueLocally saves with; such an issue is left as it
        // is and TRUE is returned.
        if (SyncCounter.AWAITING_SYNC.equals(syncCounter)) {
            return Observable.just(Boolean.TRUE);
        } else {
            // Stored actions are retried first; only when none exist is a fresh issue sync queued,
            // with the container id in the fileId slot and includeDoc false.
            if (localActions != null && !localActions.isEmpty()) {
                return syncIssueTypeAction(baseIssue.getIssueType(), baseIssue.id())
                        .map(result -> true);
            } else {
                return syncBaseIssueAction(baseIssue.getIssueType(),
                        baseIssue.containerId(), baseIssue.id(), includeChild, refreshExisting, false);
            }
        }
    }

    private <T extends BaseIssueEntity> Observable<Boolean> deleteIssueLocally(T issue, Boolean remoteSuccess) {
        // The previous result is ignored; the local issue is deleted.
        return issueDao.deleteIssue(issue);
    }

    private Observable<Boolean> syncIssueById(BaseIssueEntity issue, Boolean result) {
        return syncIssueContainer(issue.id(), false);
    }

    private Observable<Boolean> removeIssueLocallyAfter(BaseIssueEntity issue, Boolean result) {
        return issueAttachmentSync.uploadPendingAttachments(issue);
    }

    private BaseIssueEntity withPermittedStatuses(BaseIssueEntity issue) {
        // The attributes are rebuilt with their own permitted-statuses value, and the entity is
        // rebuilt through the BribeRia builder and attribute types.
        BaseIssueAttributes attrs = issue.attrs()
                .toBuilder()
                .setPermittedStatusesRaw(issue.attrs().permittedStatusesRaw())
                .build();
        return ((BribeRiaEntity.Builder) issue.toBuilder())
                .setAttrs((BribeRiaAttributes) attrs)
                .build();
    }

    private Observable<Boolean> deleteIssueCommentLocally(IssueComment comment, Boolean remoteSuccess) {
        return issueDao.deleteComment(comment);
    }

    private Observable<Boolean> addAttachmentForProject(String rxEventId, FileEntity entity, Pair<ProjectEntity, UserEntity> a2) {
        UserEntity user = a2.second;

        // The attachment type is fixed to BribeRia whatever the issue. The document is saved
        // locally and an upload action is queued, and the combined result is true.
        String regionId = a2.first.issueContainerId();
        String projectId = a2.first.id();

        // The attachment is made from the file's name and urn under the project's issue container
        // and the user's oxygen id.
        IssueAttachment attachment = createIssueAttachment(regionId, user.oxygenId(), rxEventId, entity.fileName(), entity.urn());

        IssueType issueType = IssueType.BribeRia;

        Observable<IssueAttachment> saveIssue = issueDao.saveAttachmentNotSynced(attachment, regionId, issueType);
        Observable<ActionEntity> syncIssue = queueActionForAttachment(attachment, projectId, issueType);

        // zip emits true once both the local save and the upload submit have emitted.
        return Observable.zip(saveIssue, syncIssue, (a, b) -> true);
    }

    private Observable<Boolean> createPhotoAttachment(BaseIssueEntity issue, File photoFile, Pair<ProjectEntity, UserEntity> a2) {
        String regionId = a2.first.issueContainerId();
        String projectId = a2.first.id();

        // The photo uses the issue's own type for both the local save and the upload action,
        // unlike document attachments.
        IssueAttachment attachment = createAttachmentFromFile(a2, issue, photoFile);

        Observable<IssueAttachment> saveIssue = issueDao.saveAttachmentNotSynced(attachment, regionId, issue.getIssueType());
        Observable<ActionEntity> syncIssue = queueActionForAttachment(attachment, projectId, issue.getIssueType());

        return Observable.zip(saveIssue, syncIssue, (a, b) -> true);
    }

    private Observable<Boolean> saveAttachmentLocally(BaseIssueEntity issue, File photoFile, Pair<ProjectEntity, UserEntity> a2) {
        String regionId = a2.first.issueContainerId();

        IssueAttachment attachment = createAttachmentFromFile(a2, issue, photoFile);

        // The saved attachment is mapped to true.
        return issueDao.saveAttachmentNotSynced(attachment, regionId, issue.getIssueType())
                .map(IssueSyncService::acknowledgeAttachmentResult);
    }

    private Observable<Boolean> createCommentWithAction(BaseIssueEntity issue, String commentText,
                                                        Pair<String, UserEntity> a2) {
        String regionId = a2.first;
        UserEntity user = a2.second;

        // Save comment locally first, then enqueue it for sync.
        long timestampMillis = System.currentTimeMillis();
        // The same formatted creation date goes into the local comment and the queued action.
        String isoDateStr = dateFormatter.formatDate(new Date(timestampMillis));

        // The local id is a fixed prefix plus a random UUID, and the same id is passed into the
        // queued action.
        String newId = UUID.randomUUID().toString();
        IssueComment newComment = IssueComment.builder()
                .setId("NewId___" + newId)
                .setAttrs(
                        IssueCommentAttributes.create(isoDateStr, "", "", user.oxygenId(), issue.id(), commentText))
                .build();

        // Save locally
        Observable<IssueComment> remoteUpdate = issueDao
                .saveComment(newComment, regionId, issue.getIssueType(), SyncStatus.NOT_SYNCED);

        // Enqueue the issue comment for adding.
        ActionEntity commentAction =
                ActionFactory.createIssueCommentAction(regionId, issue, commentText, newComment.id(),
                        isoDateStr);

        AppLogger.debug("Adding action to queue: %s", commentAction);
        // Submit errors are routed through AppUtils2.handleSyncError. The result is combined with
        // the local save, and acknowledgeComment always yields true.
        Observable<ActionEntity> localActions = actionQueue.submit(commentAction).onErrorResumeNext(AppUtils2::handleSyncError);

        // combineLatest emits once both the local save and the submit have emitted, and again
        // whenever either emits.
        return Observable.combineLatest(remoteUpdate, localActions, IssueSyncService::acknowledgeComment);
    }

    private static IssueAttachment passAttachment(IssueAttachment attachment, Boolean removed) {
        // Emits the attachment passed in; the Boolean is dropped.
        return attachment;
    }

    private static IssueAttachment passAttachmentAction(IssueAttachment attachment, ActionEntity action) {
        // Emits the attachment passed in; the submitted action is dropped.
        return attachment;
    }

    private IssueAttachment createAttachmentFromFile(Pair<ProjectEntity, UserEntity> p, BaseIssueEntity baseIssue,
                                                     File photoFile) {
        String regionId = p.first.issueContainerId();
        UserEntity user = p.second;
        // The photo attachment is created for the issue with the user's oxygen id.
        IssueAttachment attachment = requestFactory.createPhotoAttachment(baseIssue, photoFile, user.oxygenId());

        // Fall back to the container id when the attachment has none
        if (attachment.containerId() == null) {
            attachment = attachment.toBuilder().setContainerId(regionId).build();
        }
        return attachment;
    }

    private IssueAttachment createIssueAttachment(String containerId, String ngUserId, String rxEventId, String fileName, String newUrn) {
        IssueAttachment attachment = requestFactory.createDocumentAttachment(containerId, ngUserId, rxEventId, fileName, newUrn);
        // Fall back to the container id when the attachment has none
        if (attachment.containerId() == null) {
            attachment = attachment.toBuilder().setContainerId(containerId).build();
        }
        return attachment;
    }

    private Boolean clearLocalIssuesForContainer(String containerId) {
        // Synchronous clear of everything stored for this container.
        localActionDao.clearContainerData(containerId);
        return Boolean.TRUE;
    }

    private static Observable<Boolean> syncCommentData(IssueSyncService service, String projectId, Boolean online) {
        Observable<Boolean> syncIssueType = service.syncIssueTypesOnly(projectId);
        Observable<Boolean> syncCustomAttr = service.syncCustomAttrDefinitions(projectId);
        Observable<Boolean> syncCustomMappings = service.syncCustomAttrMappings(projectId);

        // allTrue ignores its inputs, so the emitted true only signals that each of the three
        // streams has emitted at least once; any error becomes a single FALSE.
        return Observable.combineLatest(
                syncIssueType,
                syncCustomAttr,
                syncCustomMappings,
                IssueSyncService::allTrue
        ).onErrorResumeNext(Observable.just(Boolean.FALSE));
    }

    private static Observable<Boolean> syncBribeRiaData(IssueSyncService service, String projectId, Boolean online) {
        Observable<Boolean> syncIssueType = service.syncIssueTypesOnly(projectId);
        Observable<Boolean> syncRootCauses = service.syncRootCauses(projectId);
        Observable<Boolean> syncRootCauseMapping = service.syncRootCauseMapping(projectId);
        Observable<Boolean> syncFieldTypesSN = service.syncCustomAttrDefinitions(projectId);
        Observable<Boolean> syncFieldTypesSNMapping = service.syncCustomAttrMappings(projectId);
        Observable<Boolean> syncPushpinUpdateStream = service.syncPushpins(projectId);
        Observable<Boolean> syncTemplatesStream = service.syncTemplates(projectId);
        Observable<Boolean> syncCategoriesStream = service.syncTemplateCategories(projectId);
        Observable<Boolean> syncRequiredAttributesStream = service.syncRequiredAttributes(projectId);

        // Nine streams are combined; allSyncSucceeded ignores its inputs, so true only means each
        // stream has emitted at least once, and any error becomes a single FALSE.
        return Observable.combineLatest(
                syncIssueType,
                syncRootCauses,
                syncRootCauseMapping,
                syncFieldTypesSN,
                syncFieldTypesSNMapping,
                syncPushpinUpdateStream,
                syncTemplatesStream,
                syncCategoriesStream,
                syncRequiredAttributesStream,
                IssueSyncService::allSyncSucceeded
        ).onErrorResumeNext(Observable.just(Boolean.FALSE));
    }


    private static Observable<Boolean> syncBribeRiaDataForProject(ConnectivityMonitor connectivityMonitor, IssueSyncService service,
                                                                    String projectId) {
        // Only false values (online) pass the filter, and each one restarts the sync through
        // switchMap. Example: a stream true, false, true, false starts two syncs, the second
        // replacing the first.
        return connectivityMonitor.offlineStream()
                .filter(IssueSyncService::negateFlag)
                .switchMap(offline -> syncBribeRiaData(service, projectId, offline));
    }

    private static Observable<Boolean> syncCommentsForProject(ConnectivityMonitor connectivityMonitor, IssueSyncService service,
                                                              String projectId) {
        // Same connectivity gate as syncBribeRiaDataForProject, driving the shorter comment-data
        // sync.
        return connectivityMonitor.offlineStream()
                .filter(IssueSyncService::invertFlag)
                .switchMap(offline -> syncCommentData(service, projectId, offline));
    }

    private static boolean negateFlag(boolean flag) {
        // Keeps only false, that is online, connectivity values.
        return !flag;
    }

    private static boolean invertFlag(boolean isOffline) {
        return !isOffline;
    }

    private static boolean allTrue(boolean syncIssueType, boolean syncFieldTypesSN, boolean syncFieldTypesSNMapping) {
        // Returns true whatever the flags, so the combined stream reports emission, not per-stream
        // outcome.
        return true;
    }

    private static boolean allSyncSucceeded(boolean typeSynced, boolean rootCausesSynced, boolean rootCauseMappingSynced, boolean customAttrSynced,
                                            boolean customAttrMappingSynced, boolean pushpinsSynced, boolean templatesSynced,
                                            boolean categoriesSynced, boolean requiredAttrsSynced) {
        // Returns true for any combination of the nine flags.
        return true;
    }

    private static boolean acknowledgeAttachmentResult(IssueAttachment attachment) {
        // Maps any saved attachment to true.
        return true;
    }

    private static boolean acknowledgeComment(IssueComment issueComment, ActionEntity action) {
        // Maps any saved comment and action pair to true.
        return true;
    }

    private static String getStickySubTypeId(ProjectExtraDataEntity extraData) {
        // No extra data for the project gives a null id.
        return extraData != null ? extraData.stickyIssueSubTypeId() : null;
    }

    private static BaseIssueEntity keepIssueEntity(BaseIssueEntity s, ActionEntity action, Boolean stickyIssueTypeSet) {
        // Keeps the saved issue; the action and sticky-type result only make zip wait for them.
        return s;
    }

    private static List<IssueAttachment> sortAttachmentsByDate(List<IssueAttachment> attachments) {
        // Sorts the list passed in, in place, by createdAt ascending, and returns the same list.
        Collections.sort(attachments, (issuePushpinAttachment, issuePushpinAttachment2) ->
                issuePushpinAttachment.attrs().createdAt().compareTo(issuePushpinAttachment2.attrs().createdAt()));
        return attachments;
    }

    private static PhotoAttachment passPhotoAttachment(PhotoAttachment photoAttachment, IssueAttachment issueAttachment) {
        return photoAttachment;
    }

    private static List<IssueActivity> mergeActivities(List<IssueChangeSet> s0, List<IssueComment> s, List<IssueAttachment> s1) {
        // Concatenates change sets, comments and attachments in that order, with no sorting across
        // the three kinds.
        ArrayList<IssueActivity> activities = new ArrayList<>();
        activities.addAll(s0);
        activities.addAll(s);
        activities.addAll(s1);
        return activities;
    }

    private static List<IssueTypeEntity> wrapIssueType(IssueTypeEntity s) {
        // A null type becomes an empty list; otherwise an immutable one-item list.
        return s == null ? new ArrayList<>() : Collections.singletonList(s);
    }

    private Observable<Boolean> stickIssueTypeToProject(String projectId, BribeRiaEntity bribeRia, ProjectExtraDataEntity extraDataEntity) {
        // Without stored extra data a new record is started for the project id; otherwise the
        // stored record is copied. Both get the issue's type and sub-type as the sticky values.
        ProjectExtraDataEntity updatedExtraData = (extraDataEntity == null
                ? ProjectExtraDataEntity.builder().setProjectId(projectId)
                : extraDataEntity.toBuilder())
                .setStickyIssueTypeId(bribeRia.attrs().issueNGTypeId())
                .setStickyIssueSubTypeId(bribeRia.attrs().issueSubTypeId())
                .build();
        // The replace runs synchronously when this method runs, before the TRUE is emitted.
        localActionDao.replaceProjectExtraData(updatedExtraData);
        return Observable.just(Boolean.TRUE);
    }

    public Observable<Boolean> updateStickyIssueType(String projectId, BribeRiaEntity bribeRia) {
        // Reads the project's extra data once, then stores the issue's type and sub-type as its
        // sticky values.
        return localActionDao.getProjectExtraData(projectId)
                .first()
                .switchMap(extraData -> stickIssueTypeToProject(projectId, bribeRia, extraData));
    }

    private List<BribeRiaEntity> filterClosedIssues(FileEntity file, List<BribeRiaEntity> fieldIssues) {
        // Filters on BribeRiaStatus.CLOSED: closed issues are dropped unless their startingVersion
        // equals the file's latest version.
        return filterOpenIssues(file, fieldIssues, BribeRiaStatus.CLOSED);
    }
    // endregion
}
