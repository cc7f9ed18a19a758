/*
 * Syncs field issues between the local database and the regional Forge service, as a subclass of
 * BaseIssueActionHandler that supplies the issue-specific remote calls, database queries and
 * action routing. Several remote calls branch on featureFlags.isAlwaysEnabled(): when true they
 * use the V2 issue endpoints and convert requests and replies through BribeRiaMapper, otherwise
 * they use the older quality-issue endpoints. Issue creation fills a missing sub-type from the
 * project's sticky setting, stamps the pushpin with the target file's revision, and clears the id
 * before posting. Activity, change-set and project-comment fetches pass each page to inherited
 * helpers and then emit the page itself. Failed issue syncs flag the linked checklist item before
 * the error is passed on.
 */
package app.briberia;

import app.network.NetworkStatus;
import app.network.RegionalApiProvider;
import app.network.RegionalForgeService;
import app.network.RegionalOssClient;
import app.sync.ActionEventBus;
import app.sync.BribeRiaMapper;
import app.sync.BribeRiaRequestBuilder;
import app.sync.IssueEditor;
import app.sync.ProjectSelector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.local.db.ChecklistLocalDataSource;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.BaseCreateIssueActionData;
import com.evrinex.bim.docs.data.model.action.data.ContainerActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateBribeRiaActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncIssueActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncIssuesActionData;
import com.evrinex.bim.docs.data.model.base.PaginatedResponseV2;
import com.evrinex.bim.docs.data.model.base.TokenPaginatedResponseV2;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;
import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueCommentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.IssueCommentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.response.IssueCommentResponse;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaActivityEntityV2;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaActivityResponseDataV2;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaAttachmentsV2;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaCommentV2;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeAttr;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes;
import com.evrinex.bim.docs.data.model.issue.photo.BinaryAttachmentSubject;
import com.evrinex.bim.docs.data.model.issue.request.BaseIssueRequest;
import com.evrinex.bim.docs.data.model.issue.request.BaseIssueRequestData;
import com.evrinex.bim.docs.data.model.issue.request.BaseIssueRequestV2;
import com.evrinex.bim.docs.data.model.issue.request.BaseIssueResponseV2;
import com.evrinex.bim.docs.data.model.issue.request.CreateBribeRiaRequest;
import com.evrinex.bim.docs.data.model.issue.request.BribeRiaRequestData;
import com.evrinex.bim.docs.data.model.issue.response.BribeRiaListResponse;
import com.evrinex.bim.docs.data.model.issue.response.BribeRiaResponse;
import com.evrinex.bim.docs.data.model.project.ProjectExtraDataEntity;
import com.evrinex.bim.docs.data.model.project.SyncType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.google.gson.JsonObject;

import java.util.List;

import app.data.repository.MainPageItemsProvider;
import app.prefs.SettingsRepository;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.ErrorLogging;

import logging.Logger;

import errorreporting.AttachmentErrorEvent;

import app.di7.ComponentRegistry;

import sync.ProjectSyncRepository;

import app.assignee.DocumentService;
import app.assignee.GeoRegionProvider;

import app.discard.SyncActionsRepository;

/**
 * Handles local and remote sync for Field Issues
 */
public class BribeRiaRepository extends BaseIssueActionHandler<
        BribeRiaEntity,
        BribeRiaResponse,
        BribeRiaListResponse,
        IssueComment,
        IssueCommentResponse,
        BaseIssueResponseV2,
        BribeRiaActivityEntityV2,
        PaginatedResponseV2<BribeRiaActivityEntityV2>> {

    /**
     * Used only when an issue sync fails, to find the checklist section item linked to the issue
     * and update its error counter.
     */
    private final ChecklistLocalDataSource checklistLocalDataSource;
    /**
     * The same SettingsRepository is also handed to the superclass; here it chooses between the V2
     * and older endpoints and gates the optional actions in sync().
     */
    private final SettingsRepository featureFlags;

    /**
     * BribeRiaRepositoryFactory.createRepository calls this constructor positionally, with the
     * same parameter order.
     */
    public BribeRiaRepository(RegionalForgeService forgeService,
                                RegionalOssClient ossService,
                                RegionalApiProvider apiProvider,
                                DatabaseHelper database,
                                FileFolderRepository folderRepository,
                                OfflineFilesDao fileDao,
                                DocumentService documentService,
                                ProjectSelector memberSelector,
                                NetworkStatus networkStatus,
                                SettingsRepository featureFlags,
                                MainPageItemsProvider mainPageItemsProvider,
                                GeoRegionProvider geoRegionProvider,
                                ActionEventBus actionEventBus,
                                DateUtils dateUtils,
                                IssueEditor issueEditor,
                                ProjectSyncRepository projectSyncRepository,
                                SyncActionsRepository syncActionsRepository,
                                ComponentRegistry componentRegistry,
                                BinaryAttachmentSubject binaryAttachmentSubject,
                                IssueActionResultStore actionResultStore,
                                IssueLocalDataSource issueLocalDataSource,
                                ChecklistLocalDataSource checklistLocalDataSource) {
        // The superclass takes the shared dependencies in its own order, which differs from this
        // constructor's; for example geoRegionProvider comes before memberSelector there.
        super(forgeService, ossService, apiProvider, database, folderRepository, fileDao, documentService,
                geoRegionProvider, memberSelector, networkStatus, actionEventBus, issueEditor,
                projectSyncRepository, syncActionsRepository, componentRegistry, binaryAttachmentSubject,
                featureFlags, actionResultStore, dateUtils, issueLocalDataSource);
        this.checklistLocalDataSource = checklistLocalDataSource;
        // Kept in this class's own field as well as passed to super, so the flags can be read
        // directly here.
        this.featureFlags = featureFlags;
    }

    /**
     * Resolves the sub-type id against the issue container ids from issueContainerId through
     * queryByProjectAndIssue.
     */
    private rx.Observable<IssueSubTypeEntity> queryRootCausesByProject(@NonNull String id) {
        // switchMap drops the lookup for an earlier container id once a new one is emitted, so
        // only the latest container's sub-type is followed.
        return projectRepository.issueContainerId()
                .switchMap(projectId -> queryByProjectAndIssue(id, projectId));
    }

    private rx.Observable<IssueSubTypeEntity> queryByProjectAndIssue(String issueSubTypeId, String projectId) {
        return issueDao.getSubType(issueSubTypeId, projectId);
    }

    /**
     * Emits the project's sticky issue sub-type once: the first selected project id leads to its
     * stored sticky sub-type id, which is then resolved against the issue container. The final
     * first() completes the stream after one result, which createIssueOnServer relies on when it
     * blocks for the value.
     */
    public rx.Observable<IssueSubTypeEntity> loadIssueSubType() {
        return projectRepository.selectedProjectId().first()
                .switchMap(this::loadStickyIssueSubTypeId)
                .switchMap(this::queryRootCausesByProject)
                .first();
    }

    private rx.Observable<String> loadStickyIssueSubTypeId(@NonNull String projectId) {
        // Only the first emission of the project extra data is used, so later changes to it do not
        // trigger a new lookup.
        return database.getProjectExtraData(projectId).first()
                .map(BribeRiaRepository::getStickyIssueSubTypeId);
    }

    private static String getStickyIssueSubTypeId(ProjectExtraDataEntity projectExtraDataEntity) {
        // A project with no extra data row yields null instead of throwing.
        if (projectExtraDataEntity != null) {
            return projectExtraDataEntity.stickyIssueSubTypeId();
        }
        return null;
    }

    @Override
    protected boolean isFieldSyncEnabled() {
        // Both conditions must hold: the viewer flag alone is not enough unless
        // AppUtils.shouldUseNonEmeaFlow also returns true for the current region provider.
        return featureFlags.isFieldIssuesInViewerEnabled()
                && AppUtils.shouldUseNonEmeaFlow(featureFlags, regionProvider);
    }

    /**
     * Adjusts the request data in place, then delegates to updateBribeRia, which picks the V2 or
     * older endpoint.
     */
    @Override
    protected rx.Observable<BribeRiaResponse> putIssueRemote(String projectId,
                                                        String issueId,
                                                        BaseIssueRequest request) {

        // The old snapshot URN is read and then removed from the request
        PushpinAttributes pushpinAttributes = request.mData.pushpinAttributes();
        request.mData.snapshotUrnOld();
        // The removal happens before either endpoint receives the request, so neither the V2 body
        // nor the older request carries the old snapshot URN.
        request.mData.removeSnapshotUrnOld();

        // A pushpin at version 0 is sent with the LMV start version
        if (pushpinAttributes != null) {
            final Integer pushpinAttributesVersion = pushpinAttributes.pushpinAttributesVersion();
            // Only an explicit 0 is rewritten; a null version or any other number, such as 2,
            // passes through unchanged.
            if (pushpinAttributesVersion != null && pushpinAttributesVersion.intValue() == 0) {
                pushpinAttributes = pushpinAttributes.toBuilder()
                        .setPushpinAttributesVersion(PushpinAttributes.PUSHPIN_ATTRIBUTES_LMV_START_VERSION)
                        .build();
                // The builder returns a new PushpinAttributes, so it must be written back into the
                // request for the change to be sent.
                request.mData.setPushpinAttributes(pushpinAttributes);
            }
        }

        return updateBribeRia(projectId, issueId, request);
    }

    @Override
    protected rx.Observable<BribeRiaResponse> fetchIssueRemote(SyncIssueActionData action,
                                                          String projectId,
                                                          String fileUrn) {
        // True selects the V2 getIssue call, which does not take fileUrn and maps the reply
        // through BribeRiaMapper; false calls the quality-issue endpoint with fileUrn.
        if (featureFlags.isAlwaysEnabled()) {
            return fetchIssue(action, projectId);
        } else {
            return api.getForgeServiceForRegion().getQualityIssue(projectId, action.issueId(), fileUrn);
        }
    }

    @Override
    protected rx.Observable<BribeRiaListResponse> fetchIssuePageRemote(SyncIssuesActionData action,
                                                                  String projectId,
                                                                  int page,
                                                                  int pageSize,
                                                                  String fileUrn) {
        // The V2 branch filters by action.fileUrn() alone; the fileUrn parameter is sent only by
        // the older listQualityIssuesByTarget call, alongside action.fileUrn().
        if (featureFlags.isAlwaysEnabled()) {
            return fetchIssueList(action, projectId, page, pageSize);
        } else {
            return api.getForgeServiceForRegion().listQualityIssuesByTarget(projectId, page, pageSize, action.fileUrn(), fileUrn);
        }
    }

    @Override
    protected rx.Observable<TokenPaginatedResponseV2<BribeRiaActivityEntityV2>> fetchChangeSetPageRemote(String projectId, int pageSize, @Nullable String token, IssueType action) {
        // Each fetched page goes through syncIssueTypes, which runs the inherited change-set
        // handling and then emits this same page rather than that handling's result.
        return api.getForgeServiceForRegion().listIssueActivities(projectId, pageSize, token)
                .switchMap(bribeRiaActivityEntityV2 -> syncIssueTypes(action, projectId, bribeRiaActivityEntityV2));
    }

    @Override
    protected rx.Observable<PaginatedResponseV2<BribeRiaCommentV2>> fetchProjectCommentsRemote(String projectId,
                                                                                   int page,
                                                                                   int limit,
                                                                                   String urnFilter) {
        // storeComments hands the results to fetchCommentsV2 as a side effect inside map and
        // returns the page unchanged.
        return api.getForgeServiceForRegion().listIssueCommentsUpdatedAfter(projectId, page, limit, urnFilter)
                .map(comments -> storeComments(projectId, comments));
    }

    @Override
    protected BaseCreateIssueActionData<BribeRiaEntity> buildCreateIssueData(ActionEntity actionEntity) {
        // The action's payload is read as CreateBribeRiaActionData, the field-issue form of the
        // create data.
        return actionEntity.extractActionDataFromAction(CreateBribeRiaActionData.class);
    }

    @Override
    protected rx.Observable<BribeRiaListResponse> fetchIssuePageV2Remote(String projectId,
                                                                    int pageNumber, int pageSize,
                                                                    String urnFilter, String incrementalToken) {
        if (featureFlags.isAlwaysEnabled()) {
            // The V2 reply is converted to BribeRiaListResponse so both branches emit the same
            // type.
            return api.getForgeServiceForRegion().listIssuesUpdatedAfter(projectId, pageNumber, pageSize, incrementalToken + "...")
                        .map(BribeRiaMapper::toBribeRiaListResponse);
        } else {
            // A token of exactly "0" is sent as null; any other value, such as "17", is sent as it
            // is.
            return api.getForgeServiceForRegion().listQualityIssuesSyncedAfter(projectId, pageNumber, pageSize, urnFilter, "0".equals(incrementalToken) ? null : incrementalToken);
        }
    }

    @Override
    protected rx.Observable<BribeRiaEntity> getIssueFromDb(String id) {
        return issueDao.getBribeRiaById(id);
    }

    @Override
    protected rx.Observable<List<BribeRiaEntity>> loadProjectIssues(SyncIssuesActionData action) {
        // Matches issues by the action's file URN, unlike loadIssuesFromDb, which matches by
        // container id.
        return issueDao.getFieldIssuesByUrn(action.fileUrn());
    }

    @Override
    protected rx.Observable<List<BribeRiaEntity>> loadIssuesFromDb(String projectId) {
        return issueDao.getFieldIssuesByContainer(projectId);
    }

    /**
     * The V2 path builds a JSON body from the entity and clock, then maps the reply back to
     * BribeRiaResponse so both paths return the same type.
     */
    protected rx.Observable<BribeRiaResponse> createBribeRia(String projectId, BribeRiaEntity queueIssue) {
        if (featureFlags.isAlwaysEnabled()) {
            // BribeRiaRequestBuilder builds the create request from the queued issue and the
            // inherited clock, and BribeRiaMapper turns it into the JSON body.
            final JsonObject body = BribeRiaMapper.toCreateRequestJson(BribeRiaRequestBuilder.createRequest(queueIssue, clock));
            return api.getForgeServiceForRegion().createIssue(projectId, body)
                    .map(BribeRiaMapper::toBribeRiaResponse);
        } else {
            // The older endpoint takes the entity wrapped by CreateBribeRiaRequest.create, with no
            // clock involved.
            return api.getForgeServiceForRegion().createQualityIssue(projectId, CreateBribeRiaRequest.create(queueIssue));
        }
    }

    /**
     * Updates a Field Issue remotely
     *
     * @param queueIssue Issue data to be sent
     * @return Remote response
     */
    protected rx.Observable<BribeRiaResponse> updateBribeRia(String projectId,
                                                          String issueId,
                                                          BaseIssueRequest queueIssue) {
        if (featureFlags.isAlwaysEnabled()) {
            // The body is built from the request's mData and the clock, and the reply is mapped
            // back to BribeRiaResponse so both branches emit the same type.
            final JsonObject body = BribeRiaMapper.buildRequestJson(queueIssue.mData, clock);
            return api.getForgeServiceForRegion().updateIssueJson(projectId, issueId, body)
                    .map(BribeRiaMapper::toBribeRiaResponse);
        } else {
            // This mutates the caller's request: the target URN is removed before the older
            // endpoint receives it.
            queueIssue.mData.removeTargetUrn();
            return api.getForgeServiceForRegion().updateQualityIssue(projectId, issueId, queueIssue);
        }
    }

    @Override
    protected SyncType getSyncType() {
        return SyncType.PROJECT_FIELD_ISSUES;
    }

    @Override
    protected BaseIssueRequestData buildIssueRequestData(String string) {
        // Parses a JSON string into BribeRiaRequestData, the field-issue request data type.
        return BribeRiaRequestData.fromJson(string);
    }

    @Override
    protected rx.Observable<PaginatedResponseV2<BribeRiaActivityEntityV2>> fetchActivityPage(SyncIssueActionData action,
                                                                                      String projectId,
                                                                                      int page,
                                                                                      int limit,
                                                                                      BribeRiaResponse data) {
        // The verb list from BribeRiaActivityResponseDataV2 is sent as the activity filter on this
        // issue's request.
        final String activitiesVerbs =
                BribeRiaActivityResponseDataV2.getVerbsToFilterActivities();
        // syncActivities maps the page into the issue response through the inherited helper and
        // then re-emits the page as fetched.
        return api.getForgeServiceForRegion().listIssueActivitiesByIssue(projectId, action.issueId(), page, limit, activitiesVerbs)
                .switchMap(activityResponse -> syncActivities(data, projectId, activityResponse));
    }

    @Override
    protected rx.Observable<PaginatedResponseV2<BribeRiaAttachmentsV2>> fetchAttachmentPageRemote(SyncIssueActionData action,
                                                                                    String projectId,
                                                                                    int page,
                                                                                    int limit,
                                                                                    BribeRiaResponse data) {
        // Unlike the activity path, the attachment page emitted is whatever mapAttachmentPage
        // returns, not necessarily the fetched page.
        return api.getForgeServiceForRegion().listIssueAttachments(projectId, action.issueId(), page, limit)
                .switchMap(bribeRiaAttachmentTokenizedPaginatedResponseV2 -> syncAttachments(data, projectId, bribeRiaAttachmentTokenizedPaginatedResponseV2));
    }

    @Override
    protected rx.Observable<PaginatedResponseV2<BribeRiaCommentV2>> fetchCommentsRemote(SyncIssueActionData action,
                                                                             String projectId,
                                                                             int page,
                                                                             int limit,
                                                                             BribeRiaResponse data) {
        // The comment page emitted is the result of the inherited fetchCommentPage for this
        // container.
        return api.getForgeServiceForRegion().listIssueComments(projectId, action.issueId(), page, limit)
                .switchMap(issueCommentResponse -> syncComments(projectId, issueCommentResponse));
    }

    protected rx.Observable<BribeRiaResponse> fetchIssue(SyncIssueActionData action, String projectId) {
        // Used by fetchIssueRemote on the V2 branch; the reply is converted to the older
        // BribeRiaResponse type.
        return api.getForgeServiceForRegion()
                .getIssue(projectId, action.issueId())
                .map(BribeRiaMapper::toBribeRiaResponse);
    }

    protected rx.Observable<BribeRiaListResponse> fetchIssueList(SyncIssuesActionData action, String projectId,
                                                            int pageNumber, int pageSize) {
        // Used by fetchIssuePageRemote on the V2 branch; lists the issues for the action's file
        // URN one page at a time and converts each page to BribeRiaListResponse.
        return api.getForgeServiceForRegion()
                .listIssuesByGalteNor(projectId, pageNumber, pageSize, action.fileUrn())
                .map(BribeRiaMapper::toBribeRiaListResponse);
    }

    @Override
    protected rx.Observable<BaseIssueResponseV2> uploadFileRemote(String projectId,
                                                           BaseIssueRequest issueRequest,
                                                           @Nullable BribeRiaEntity localIssue,
                                                           @Nullable FileEntity targetFile) {
        // mapToBodyRequest combines the local issue, the target file and the queued request into
        // the V2 body, which is sent against the local issue's id.
        final BaseIssueRequestV2 baseIssueRequestV2 = new BaseIssueRequestV2()
                .mapToBodyRequest(localIssue, targetFile, issueRequest);
        return api.getForgeServiceForRegion().updateIssue(projectId, localIssue.id(), baseIssueRequestV2);
    }

    /**
     * handleIssueFailure is attached to the superclass result. It flags the issue's checklist item
     * and then passes the Throwable it receives to rx.Observable.error.
     */
    @Override
    protected rx.Observable<BribeRiaEntity> handleIssueError(Throwable throwable, BribeRiaEntity bribeRiaEntity,
                                                           ActionEntity actionEntity) {
        return super.handleIssueError(throwable, bribeRiaEntity, actionEntity)
                .onErrorResumeNext(throwable1 -> handleIssueFailure(bribeRiaEntity, throwable1));
    }

    private rx.Observable<BribeRiaEntity> handleIssueFailure(BribeRiaEntity bribeRiaEntity,
                                                        Throwable throwable) {
        // The checklist item linked to the failed issue is looked up first; switchMap then updates
        // it and re-emits the original error.
        return checklistLocalDataSource.getChecklistSectionItem(bribeRiaEntity)
                .switchMap(item -> handleSyncFailure(throwable, item));
    }

    private rx.Observable<BribeRiaEntity> handleSyncFailure(Throwable throwable, @Nullable ChecklistSectionItemEntity item) {
        // With no linked checklist item, nothing is updated and the error is passed on as is.
        if (item != null) {
            // Blocks until the counter update emits, so the item is flagged before the error
            // reaches subscribers.
            checklistLocalDataSource.adjustTreeErrorCounterBool(item, item.containerId(), true)
                    .toBlocking().first();
        }
        return rx.Observable.error(throwable);
    }

    @Override
    protected OfflineFilesRecordEntity buildOfflineFileRecord(@NonNull OfflineFilesRecordEntity fileRecordEntity,
                                                              int syncProgress) {
        // Copies the record with only the field-issue sync progress changed.
        return fileRecordEntity.toBuilder()
                .setSyncProgressFieldIssues(syncProgress)
                .build();
    }

    @NonNull
    @Override
    public rx.Observable<ActionEntity> sync(ActionEntity action) {
        Logger.d("Invoking action: %s", action);
        switch (action.getActionType()) {
            case SYNC_FIELD_ISSUE_ROOT_CAUSES:
                // Root-cause syncs go through syncRootCauses2, which takes the type-sync path when
                // custom root causes are on.
                return syncRootCauses2(action);

            case SYNC_ISSUE_CUSTOM_ATTR_DEFINITION:
            case SYNC_ISSUE_CUSTOM_ATTR_MAPPING:
                // Custom attribute actions use the type sync only with the custom attribute flag
                // on; otherwise they run as a root-cause sync.
                if (featureFlags.isIssueCustomAttributeEnabled()) {
                    return syncBribeRiaTypes(action);
                }
                return syncRootCauses2(action);
            case SYNC_FIELD_ISSUE_TYPES:
                return syncBribeRiaTypes(action);
            // With custom root causes off, the action is handed back through rx.Observable.just and nothing
            // is synced.
            case SYNC_FIELD_ISSUE_ROOT_CAUSE_MAPPING:
                if (featureFlags.isCustomRootCauseEnabled()) {
                    return syncBribeRiaTypes(action);
                }
                return rx.Observable.just(action);
            case SYNC_FIELD_ISSUE_TEMPLATES:
                // No break or return follows these flag checks: with templates off,
                // SYNC_FIELD_ISSUE_TEMPLATES falls into the template-categories check (the same
                // flag, so also false), then into the required-attributes check.
                if (featureFlags.isIssueTemplatesEnabled()) {
                    return syncBribeRiaTypes(action);
                }
            case SYNC_FIELD_ISSUE_TEMPLATE_CATEGORIES:
                if (featureFlags.isIssueTemplatesEnabled()) {
                    return syncBribeRiaTypes(action);
                }
            case SYNC_FIELD_ISSUE_REQUIRED_ATTRIBUTES:
                // A required-attributes action with its flag off, and any action that fell through
                // to here, continues to the default case and the superclass handles it.
                if (featureFlags.isRequiredAttributesEnabled()) {
                    return syncBribeRiaTypes(action);
                }
            default:
                return super.sync(action);
        }
    }

    private rx.Observable<ActionEntity> syncRootCauses2(ActionEntity action) {
        // Custom root causes off means the dedicated root-cause task with error logging; on means
        // the generic container-action sync.
        if (!featureFlags.isCustomRootCauseEnabled()) {
            return syncRootCauses(action);
        } else {
            return syncBribeRiaTypes(action);
        }
    }

    private rx.Observable<ActionEntity> syncRootCauses(ActionEntity action) {
        final ContainerActionData containerActionData =
                action.extractActionDataFromAction(ContainerActionData.class);
        final String projectId = containerActionData.containerId();
        // The root causes the task returns are discarded by keepActionEntity, and errors go to
        // ErrorLogging.logError with a fixed message.
        return taskRunner.runRootCauseSync(projectId)
                .map(rootCauses -> keepActionEntity(action, rootCauses))
                .onErrorResumeNext(ErrorLogging.logError("Field Issue Root Causes sync failed"));
    }

    private rx.Observable<ActionEntity> syncBribeRiaTypes(ActionEntity action) {
        final ContainerActionData containerActionData =
                action.extractActionDataFromAction(ContainerActionData.class);
        final String projectIds = containerActionData.containerId();
        // The action type is passed along with the container id; unlike syncRootCauses there is no
        // error handler here, so a failure reaches the subscriber.
        return taskRunner.runContainerAction(action.getActionType(), projectIds)
                .map(rootCauses -> keepActionEntity(action, rootCauses));
    }

    @Override
    protected rx.Observable<BribeRiaResponse> createIssueOnServer(String projectId, BribeRiaEntity bribeRiaEntity) {
        BribeRiaEntity issue = bribeRiaEntity;
        // An issue without a sub-type id, as judged by AppUtils2.isNullOrEmpty, takes the
        // project's sticky sub-type.
        if (AppUtils2.isNullOrEmpty(bribeRiaEntity.attrs().issueSubTypeId())) {
            // Blocks the calling thread until the sticky sub-type lookup emits its first value.
            IssueTypeAttr stickyIssueType = loadIssueSubType().toBlocking().first();
            if (stickyIssueType != null) {
                IssueSubTypeEntity stickySubType = (IssueSubTypeEntity) stickyIssueType;
                // A copy of the entity carries the sticky id; the entity passed in is left
                // unchanged.
                issue = bribeRiaEntity.toBuilder().setAttrs(
                        bribeRiaEntity.attrs()
                                .toBuilder()
                                .setIssueSubTypeId(stickySubType.id())
                                .build()
                ).build();
            }
        }

        // The lambda below needs an effectively final reference to whichever issue was chosen.
        final BribeRiaEntity finalIssue = issue;
        // Only the first file emission for the target URN is used; a null file is handled in
        // createIssueWithPushpin.
        return fileDao.getFileByUrn(issue.attrs().targetUrn()).first()
                .switchMap(file -> createIssueWithPushpin(finalIssue, projectId, file))
                .onErrorResumeNext(throwable -> logAddIssueFailure(bribeRiaEntity, throwable));
    }

    private rx.Observable<BribeRiaResponse> createIssueWithPushpin(BribeRiaEntity iss, String projectId, @Nullable FileEntity file) {
        PushpinAttributes pushpinAttrs;
        // Without a local file the pushpin attributes are kept as they are; with one, the version
        // is set to the file's current revision, so a file at revision 4 gives pushpin version 4.
        if (file == null) {
            pushpinAttrs = iss.attrs().pushpinAttributes();
        } else {
            pushpinAttrs = iss.attrs().pushpinAttributes().toBuilder()
                    .setPushpinAttributesVersion(file.currentVersion().revisionNumber())
                    .build();
        }
        return createBribeRia(projectId, withPushpinAttributes(iss, pushpinAttrs));
    }

    /**
     * The report combines the issue id, the throwable message and the extracted error body. The
     * throwable is then handed to rx.Observable.error.
     */
    private static rx.Observable<BribeRiaResponse> logAddIssueFailure(BribeRiaEntity bribeRiaEntity, Throwable throwable) {
        Logger.report(new AttachmentErrorEvent("addBribeRia failed for issue id " +
                bribeRiaEntity.id() + " " +
                throwable.getMessage() + ", " + AppUtils.extractErrorBody(throwable), throwable));
        return rx.Observable.error(throwable);
    }

    private BribeRiaEntity withPushpinAttributes(BribeRiaEntity bribeRiaEntity, PushpinAttributes pushpinAttributes) {
        // Permitted attributes and the id are cleared before the issue is created
        return bribeRiaEntity.toBuilder()
                .setAttrs(
                        bribeRiaEntity.attrs().toBuilder()
                                .setPermittedAttributesRaw(null)
                                .setPermittedStatusesRaw(bribeRiaEntity.attrs().permittedStatusesRaw())
                                .setPushpinAttributes(pushpinAttributes).build())
                .setId(null)
                .build();
    }

    /**
     * The issue id is read from the request's attributes. Request and reply both go through
     * BribeRiaMapper, so the V2 call keeps the older types.
     */
    protected rx.Observable<IssueCommentResponse> postIssueComment(String projectId,
                                                            IssueCommentRequest request) {
        return api
                .getForgeServiceForRegion()
                .createIssueCommentV2(projectId,
                        request.data().attributes().issueId(),
                        BribeRiaMapper.toCommentRequestV2(request)
                )
                .map(BribeRiaMapper::toCommentResponse);
    }

    @Override
    protected rx.Observable<IssueCommentResponse> createComment(String projectId, BaseIssueCommentRequest commentRequest) {
       // Callers must pass an IssueCommentRequest; any other BaseIssueCommentRequest subtype fails
       // this cast with a ClassCastException.
       final IssueCommentRequest commentRequestV2 = (IssueCommentRequest) commentRequest;
        // True posts through the V2 comment endpoint via postIssueComment; false sends the same
        // request to the older createIssueComment.
        if (featureFlags.isAlwaysEnabled()) {
            return postIssueComment(projectId, commentRequestV2);
        } else {
            return api.getForgeServiceForRegion().createIssueComment(projectId, commentRequestV2);
        }
    }

    /**
     * Used as a map function that drops a task's result list and emits the original action, so
     * sync() callers get the action back.
     */
    private static ActionEntity keepActionEntity(ActionEntity entity, List next) {
        return entity;
    }

    /**
     * Same role for tasks that emit a Boolean; Java picks the overload from the task's result
     * type.
     */
    private static ActionEntity keepActionEntity(ActionEntity entity, Boolean next) {
        return entity;
    }

    private rx.Observable<PaginatedResponseV2<BribeRiaActivityEntityV2>> syncActivities(BribeRiaResponse bribeRiaResponse,
                                                                                   String containerId,
                                                                                   PaginatedResponseV2<BribeRiaActivityEntityV2> activitiesPage) {
        // mapActivitiesToResponse runs first; its result is ignored and the fetched activity page
        // is emitted instead.
        return mapActivitiesToResponse(bribeRiaResponse, activitiesPage, containerId)
                .switchMap(next -> wrapPaginatedResponse(activitiesPage, next));
    }

    private static rx.Observable<PaginatedResponseV2<BribeRiaActivityEntityV2>> wrapPaginatedResponse(PaginatedResponseV2<BribeRiaActivityEntityV2> activitiesPage,
                                                                                                 BribeRiaResponse next) {
        return rx.Observable.just(activitiesPage);
    }

    private rx.Observable<PaginatedResponseV2<BribeRiaAttachmentsV2>> syncAttachments(BribeRiaResponse bribeRiaResponse,
                                                                                 String containerId,
                                                                                 PaginatedResponseV2<BribeRiaAttachmentsV2> attachmentPage) {
        // Emits whatever the inherited mapAttachmentPage returns for this page and container.
        return mapAttachmentPage(bribeRiaResponse, attachmentPage, containerId);
    }

    private rx.Observable<PaginatedResponseV2<BribeRiaCommentV2>> syncComments(String containerId,
                                                                          PaginatedResponseV2<BribeRiaCommentV2> commentsPage) {
        return fetchCommentPage(commentsPage, containerId);
    }

    /**
     * Returns the first argument; syncIssueTypes uses it to replace the change-set result with the
     * fetched page.
     */
    private static TokenPaginatedResponseV2 keepFirstResponse(TokenPaginatedResponseV2 page, TokenPaginatedResponseV2 token) {
        return page;
    }

    private rx.Observable<TokenPaginatedResponseV2<BribeRiaActivityEntityV2>> syncIssueTypes(IssueType action,
                                                                                        String containerId,
                                                                                        TokenPaginatedResponseV2<BribeRiaActivityEntityV2> activitiesPage) {
        return fetchChangeSetPage(action, activitiesPage, containerId)
                .map(ignore -> keepFirstResponse(activitiesPage, ignore));
    }

    private PaginatedResponseV2<BribeRiaCommentV2> storeComments(String containerId,
                                                                   PaginatedResponseV2<BribeRiaCommentV2> commentsPage) {
        // The call's return value is not used; the page is returned as received.
        fetchCommentsV2(commentsPage.getResults(), containerId);
        return commentsPage;
    }
}
