/*
 * Turns queued issue actions into RxJava 1 pipelines. They push local issue, comment and
 * attachment changes to the remote issue services, and pull remote issues, activities and comments
 * into the local database. sync records the action as in progress and dispatches on its type. The
 * write handlers mark the local row SYNC_IN_PROGRESS, call the server through abstract hooks that
 * a subclass binds to one issue family, save the reply against the local temporary id, and report
 * the outcome through actionLifecycle or actionQueue. Failures go through handleIssueError,
 * handleCommentError, handlePhotoAttachmentError or handlePaginationError, which hand the error to
 * SyncErrorHandler, and the comment and attachment handlers first flag the local row SYNC_ERROR.
 * The bulk sync paths read page after page with toBlocking() calls, so they hold the subscribing
 * thread until the paging ends.
 */
package app.briberia;

import app.sync.ActionEventBus;
import app.sync.ActionSyncManager;
import app.sync.BribeRiaMapper;
import app.sync.IssueEditor;
import app.sync.ProjectSelector;
import app.sync.SyncErrorHandler;
import app.sync.SyncUtils;

import app.network.NetworkStatus;
import app.network.RegionalApiProvider;
import app.network.RegionalForgeService;
import app.network.RegionalOssClient;
import app.network.SessionNetworkConfig;

import app.actionqueue.ActionQueueStatus;

import app.assignee.DocumentService;
import app.assignee.GeoRegionProvider;

import app.di7.ComponentRegistry;

import app.discard.SyncActionsRepository;

import app.prefs.SettingsRepository;

import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.FileUtils;
import app.util.ResourceRef;

import sync.ProjectSyncRepository;

import logging.Logger;

import errorreporting.ActionErrorEvent;
import errorreporting.AttachmentErrorEvent;
import errorreporting.CommentErrorEvent;
import errorreporting.ForcedSyncException;
import errorreporting.IssueErrorEvent;
import errorreporting.NullFileException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;
import com.evrinex.bim.docs.data.model.GeoRegion;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.BaseCreateIssueActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateAttachmentActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateIssueCommentActionData;
import com.evrinex.bim.docs.data.model.action.data.DeleteIssueAttachmentActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncIssueActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncIssuesActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateIssueActionData;
import com.evrinex.bim.docs.data.model.action.enums.SyncCounter;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.action.exception.ActionException;
import com.evrinex.bim.docs.data.model.attachments.photos.BinaryAttachmentAnalytics;
import com.evrinex.bim.docs.data.model.base.PaginatedResponseV2;
import com.evrinex.bim.docs.data.model.base.TokenPaginatedResponseV2;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.DeletedItemSync;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachmentAttributes;
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSet;
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSetAttributes;
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueCommentAttributes;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueComment;
import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueCommentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.AttachmentFileUrnRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.AttachmentFileUrnResponse;
import com.evrinex.bim.docs.data.model.issue.activities.request.CreateAttachmentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.CreateAttachmentRequestData;
import com.evrinex.bim.docs.data.model.issue.activities.request.CreateAttachmentRequestV2;
import com.evrinex.bim.docs.data.model.issue.activities.request.PhotoUploadRequestDataKt;
import com.evrinex.bim.docs.data.model.issue.activities.response.IssueAttachmentPostUploadResponse;
import com.evrinex.bim.docs.data.model.issue.activities.response.IssueAttachmentResponse;
import com.evrinex.bim.docs.data.model.issue.activities.response.IssueAttachmentResponseV2;
import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.common.Relationship;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaActivityEntityV2;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaAttachmentsV2;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaCommentV2;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaAttributes;
import com.evrinex.bim.docs.data.model.issue.photo.BinaryAttachmentSubject;
import com.evrinex.bim.docs.data.model.issue.request.BaseIssueRequest;
import com.evrinex.bim.docs.data.model.issue.request.BaseIssueRequestData;
import com.evrinex.bim.docs.data.model.issue.request.BaseIssueResponseV2;
import com.evrinex.bim.docs.data.model.issue.response.BaseIssueCommentResponse;
import com.evrinex.bim.docs.data.model.issue.response.BaseIssueListResponse;
import com.evrinex.bim.docs.data.model.issue.response.BaseIssueResponse;
import com.evrinex.bim.docs.data.model.oss.PutOssObjectResponse;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.project.ProjectSyncStatusEntity;
import com.evrinex.bim.docs.data.model.project.SyncType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.model.sync.SyncTimestamp;
import com.evrinex.rfi.model.entity.SyncTokenEntity;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

/**
 * Shared engine for one issue family, chosen by the subclass through the type parameters. T is the
 * local entity, R and L are the single and list responses, M and N are the comment and its
 * response, and O is the reply of the linked-file upload. The base class owns the control flow,
 * and the abstract hooks supply the family-specific requests and saves. Several steps cast to
 * BribeRiaEntity or BribeRiaAttributes, so those paths expect the field issue family at run time.
 */
public abstract class BaseIssueActionHandler<T extends BaseIssueEntity, R extends BaseIssueResponse<T>,
                                             L extends BaseIssueListResponse<T>, M extends BaseIssueComment,
                                             N extends BaseIssueCommentResponse<M>, O extends BaseIssueResponseV2,
                                             A extends BribeRiaActivityEntityV2,
                                             P extends PaginatedResponseV2<A>> implements ActionSyncManager {
	/**
	 * Regional issue service. It creates file-store urns, creates and deletes attachments, and
	 * runs the post-upload step. getForgeServiceForRegion() is called again for each request
	 * rather than cached, so the region in effect at call time is the one used.
	 */
	protected final  RegionalForgeService         api;
	/**
	 * Object storage client. It receives the raw file bytes through putOssObject, addressed by the
	 * bucket and object parsed from an attachment urn.
	 */
	protected final  RegionalOssClient            storage;
	/**
	 * Photo and V2 attachment API. It creates oss and dm attachments, and uploads photos through
	 * either the EMEA endpoint or the general one.
	 */
	protected final  RegionalApiProvider          photoApi;
	/**
	 * Local issue store. Nearly every pipeline step reads or writes through it: issues, sync
	 * statuses and counters, comments, attachments and change sets.
	 */
	protected final  IssueLocalDataSource         issueDao;
	/**
	 * Supplies the pending actions for computeSyncStatus, the sync tokens and timestamps for the
	 * project sync, and the database handle passed to SyncErrorHandler.
	 */
	protected final  DatabaseHelper               database;
	protected final  FileFolderRepository         fileDao;
	protected final  OfflineFilesDao              offlineFilesDao;
	private final    DocumentService              documentService;
	protected final  ProjectSelector              projectRepository;
	/**
	 * Passed on to SyncErrorHandler.handleSyncErrorQuietly and used nowhere else in this class.
	 */
	protected final  NetworkStatus                errorReporter;
	/**
	 * Receives succeed and fail calls from the update, linked-document, attachment and delete
	 * flows. The create-issue and comment flows report success through actionLifecycle instead.
	 */
	private final    ActionEventBus               actionQueue;
	protected final  GeoRegionProvider            regionProvider;
	protected final  IssueEditor                  issueFactory;
	protected final  ProjectSyncRepository        taskRunner;
	/**
	 * Receives RUNNING progress with an offset and a record count while a project issue sync pages
	 * through results.
	 */
	protected final  SyncActionsRepository        progressReporter;
	protected final  ComponentRegistry            retryPolicy;
	private final    BinaryAttachmentSubject      analyticsSubject;
	/**
	 * Feature switches read on every call: forced failures for updates and attachment uploads, the
	 * V2 paging of activities, comments and attachments, the page limit of 15, and the base URL
	 * for built attachment URLs.
	 */
	private final    SettingsRepository           featureFlags;
	/**
	 * recordInProgress is called for every action at dispatch, and recordSuccess is called at the
	 * end of the create, update, linked-document and comment flows.
	 */
	private final    IssueActionResultStore              actionLifecycle;
	/**
	 * getNowString is captured as a sync start time before paging, so the stored timestamp marks
	 * the moment the sync began rather than when it ended.
	 */
	protected final  DateUtils                    clock;

	/**
	 * Stores each collaborator and makes no calls, so constructing a handler does no I/O and needs
	 * no particular thread.
	 */
	public BaseIssueActionHandler(RegionalForgeService api,
	                              RegionalOssClient storage,
	                              RegionalApiProvider photoApi,
	                              DatabaseHelper database,
	                              FileFolderRepository fileDao,
	                              OfflineFilesDao offlineFilesDao,
	                              DocumentService documentService,
	                              GeoRegionProvider regionProvider,
	                              ProjectSelector projectRepository,
	                              NetworkStatus errorReporter,
	                              ActionEventBus actionQueue,
	                              IssueEditor issueFactory,
	                              ProjectSyncRepository taskRunner,
	                              SyncActionsRepository progressReporter,
	                              ComponentRegistry retryPolicy,
	                              BinaryAttachmentSubject analyticsSubject,
	                              SettingsRepository featureFlags,
	                              IssueActionResultStore actionLifecycle,
	                              DateUtils clock,
	                              IssueLocalDataSource issueDao
	) {
		this.api = api;
		this.storage = storage;
		this.photoApi = photoApi;
		this.database = database;
		this.fileDao = fileDao;
		this.offlineFilesDao = offlineFilesDao;
		this.documentService = documentService;
		this.projectRepository = projectRepository;
		this.errorReporter = errorReporter;
		this.actionQueue = actionQueue;
		this.regionProvider = regionProvider;
		this.issueFactory = issueFactory;
		this.taskRunner = taskRunner;
		this.progressReporter = progressReporter;
		this.retryPolicy = retryPolicy;
		this.analyticsSubject = analyticsSubject;
		this.featureFlags = featureFlags;
		this.actionLifecycle = actionLifecycle;
		this.issueDao = issueDao;
		this.clock = clock;
	}

	/**
	 * Should fetch an issue entity from the database based on the specified {@code issueId}.
	 *
	 * @param issueId The id of the issue to fetch.
	 *
	 * @return The {@link rx.Observable} which should fetch the specified issue.
	 */
	protected abstract Observable<T> getIssueFromDb(String issueId);

	/**
	 * Should fetch the local issue list for the project of the specified sync data.
	 */
	protected abstract Observable<List<T>> loadProjectIssues(SyncIssuesActionData data);

	/**
	 * Should fetch a remote page of issues for a specified {@code containerId}, with a specified
	 * {@code pageOffset}, page {@code pageLimit} and with the provided {@code include} specifier.
	 */
	protected abstract Observable<L> fetchIssuePageRemote(SyncIssuesActionData data, String containerId,
	                                                      int pageLimit, int pageOffset, String include);

	/**
	 * Should fetch a single remote issue.
	 */
	protected abstract Observable<R> fetchIssueRemote(SyncIssueActionData data, String containerId, String include);

	/**
	 * Should fetch the local issue list for a specified {@code containerId}.
	 */
	protected abstract Observable<List<T>> loadIssuesFromDb(String containerId);

	/**
	 * The value of the returned type names the project sync status row that syncProjectIssues
	 * writes. It is also the key handed to SyncErrorHandler when a pagination error is propagated.
	 */
	protected abstract SyncType getSyncType();

	/**
	 * Should build the {@link BaseIssueRequestData} which is submitted to the server in order to
	 * modify an issue.
	 */
	protected abstract BaseIssueRequestData buildIssueRequestData(String issue);

	/**
	 * Should extract the {@link BaseCreateIssueActionData} from the specified action.
	 */
	protected abstract BaseCreateIssueActionData<T> buildCreateIssueData(ActionEntity action);

	/**
	 * Should update a remote issue using the {@code issueId} based on the provided request.
	 */
	protected abstract Observable<R> putIssueRemote(String containerId, String issueId, BaseIssueRequest request);

	/**
	 * Should update the linked file of the specified issue on the server.
	 */
	protected abstract Observable<O> uploadFileRemote(String containerId, BaseIssueRequest request, T entity,
	                                                  FileEntity fileEntity);

	/**
	 * Should make a request to create an issue comment.
	 */
	protected abstract Observable<N> createComment(String containerId, BaseIssueCommentRequest request);

	/**
	 * Should fetch and save a page of comments of the issue in the specified response.
	 */
	protected abstract Observable<PaginatedResponseV2<BribeRiaCommentV2>> fetchCommentsRemote(
			SyncIssueActionData data, String containerId, int pageLimit, int pageOffset, R response);

	/**
	 * Should build the offline file record with the specified {@code newPageOffset}.
	 */
	protected abstract OfflineFilesRecordEntity buildOfflineFileRecord(OfflineFilesRecordEntity record,
	                                                                   int newPageOffset);

	/**
	 * Should fetch a remote page of issues changed since {@code lastSyncedDate}.
	 */
	protected abstract Observable<L> fetchIssuePageV2Remote(String containerId, int pageLimit, int pageOffset,
	                                                        String include, String lastSyncedDate);

	/**
	 * Should perform an API call in order to create the specified issue on the server.
	 */
	protected abstract Observable<R> createIssueOnServer(String containerId, T issue);

	/**
	 * Should fetch and save a page of attachments of the issue in the specified response.
	 */
	protected abstract Observable<PaginatedResponseV2<BribeRiaAttachmentsV2>> fetchAttachmentPageRemote(
			SyncIssueActionData data, String containerId, int pageLimit, int pageOffset, R response);

	/**
	 * Should fetch and save a page of activities of the issue in the specified response.
	 */
	protected abstract Observable<PaginatedResponseV2<BribeRiaActivityEntityV2>> fetchActivityPage(
			SyncIssueActionData data, String containerId, int pageLimit, int pageOffset, R response);

	/**
	 * Should fetch and save a page of project activities starting at {@code nextToken}.
	 */
	protected abstract Observable<TokenPaginatedResponseV2<BribeRiaActivityEntityV2>> fetchChangeSetPageRemote(
			String containerId, int pageLimit, @Nullable String nextToken, IssueType issueType);

	/**
	 * Should fetch and save a page of project comments changed since {@code lastSyncedDate}.
	 */
	protected abstract Observable<PaginatedResponseV2<BribeRiaCommentV2>> fetchProjectCommentsRemote(
			String containerId, int pageLimit, int pageOffset, String lastSyncedDate);

	/**
	 * Method that should sync an action and return a rx.Observable that should do the requests
	 * in order to complete the action.
	 *
	 * @param action The action to be synced.
	 *
	 * @return The rx.Observable that should do it's job in order to complete the specified
	 * action.
	 */
	@Override
	public Observable<ActionEntity> sync(ActionEntity action) {
		Logger.debug("Invoking action: %s", action);
		// Recorded before the switch, so even an action that ends as UNKNOWN_ACTION has been
		// marked in progress.
		actionLifecycle.recordInProgress(action);

		// Both project issue types share one handler. The two V2 attachment types split further
		// inside their handlers. Any type not listed yields an ActionException of UNKNOWN_ACTION
		// without touching the database or the network.
		return switch (action.getActionType()) {
			case SYNC_PROJECT_ISSUES, SYNC_PROJECT_FIELD_ISSUES -> syncProjectIssuesAction(action);
			case SYNC_BASE_ISSUES -> syncBaseIssuesAction(action);
			case SYNC_ISSUE -> syncIssueAction(action);
			case UPDATE_ISSUE -> updateIssueAction(action);
			case UPDATE_ISSUE_LINKED_DOCUMENT_V2 -> updateGalteNorAction(action);
			case CREATE_ISSUE -> createIssueAction(action);
			case CREATE_ISSUE_COMMENT -> createCommentAction(action);
			case CREATE_ISSUE_ATTACHMENT -> createAttachmentAction(action);
			case DELETE_ISSUE_ATTACHMENT -> deleteAttachmentAction(action);
			case CREATE_ISSUE_ATTACHMENT_V2 -> createAttachmentV2Action(action);
			case DELETE_ISSUE_ATTACHMENT_V2 -> deleteAttachmentV2Action(action);
			default -> Observable.error(new ActionException(ActionException.ExceptionType.UNKNOWN_ACTION));
		};
	}

	/**
	 * Handler method that should create a new issue based on a {@link BaseCreateIssueActionData}.
	 *
	 * @param action The action to be synced in order to create a new issue.
	 *
	 * @return The rx.Observable that should do the work required in order to create the issue.
	 */
	private Observable<ActionEntity> createIssueAction(ActionEntity action) {
		// The subclass extracts the container id, the local issue and its type. The local issue
		// carries the temporary id under which it was stored offline.
		BaseCreateIssueActionData<T> data = buildCreateIssueData(action);

		// Steps run strictly in order: flag the local row, create it remotely, save the server
		// copy as SYNCED, and only then delete data.issue(), the row stored under the temporary
		// id. An error before the delete goes to handleCreateIssueError, and any item its
		// observable emits also flows into deleteLocalIssue and completeAction. The server copy is
		// saved before the temporary row is removed, so the issue stays in the database between
		// the two writes.
		return issueDao.markSyncStatus(data.issue(), SyncStatus.SYNC_IN_PROGRESS)
		               .switchMap(status -> createRemoteIssue(data, status))
		               .switchMap(response -> saveCreatedIssueResponse(data, (BaseIssueResponse) response))
		               .onErrorResumeNext(error -> handleCreateIssueError(data, action, (Throwable) error))
		               .switchMap(issue -> deleteLocalIssue(data, (BaseIssueEntity) issue))
		               .map(status -> completeAction(action, (Boolean) status));
	}

	/**
	 * The status emitted by markSyncStatus only sequences this call after the flag is written; its
	 * value is ignored.
	 */
	private Observable<R> createRemoteIssue(BaseCreateIssueActionData<T> data, Boolean status) {
		return createIssueOnServer(data.containerId(), data.issue());
	}

	/**
	 * The server issue gets tmpLocalId set to the local id, which links the saved server copy to
	 * the row about to be deleted. The local row is read again by type and id rather than using
	 * data.issue(), so saveCreatedIssue sees its current counter and document fields.
	 */
	private Observable saveCreatedIssueResponse(BaseCreateIssueActionData<T> data, BaseIssueResponse response) {
		Logger.debug("Creating issue id = %s  status = %s ", response.getBaseIssue().id(),
		             response.getBaseIssue().syncStatus());
		BaseIssueEntity createdIssue = withTmpLocalId((T) response.getBaseIssue(), data.issue().id());
		return issueDao.getBaseIssueByType(data.getIssueType(), data.issue().id())
		               .switchMap(localIssue -> saveCreatedIssue(createdIssue, data, localIssue));
	}

	private Observable saveCreatedIssue(BaseIssueEntity createdIssue, BaseCreateIssueActionData<T> data,
	                                    BaseIssueEntity localIssue) {
		// The counter saved with the new issue is derived from the local row's counter by
		// SyncCounter.decreaseOrInitSyncCounter, so edits recorded locally while the create was
		// queued are carried over rather than reset.
		Integer syncCounter = SyncCounter.decreaseOrInitSyncCounter(localIssue.syncCounter());
		BaseIssueEntity issue = createdIssue.toBuilder().build();
		// field issues linked to a document keep the local target document data
		BaseIssueEntity issueToSave = localIssue.attrs().targetUrn() != null && data.getIssueType() == IssueType.BribeRia
				? issueFactory.updateSnapshotAndSheet(issue, data.getIssueType(), localIssue.attrs().targetUrn(),
				                                  ((BribeRiaAttributes) localIssue.attrs()).snapshotUrn(),
				                                  localIssue.attrs().sheetMetadata(),
				                                  localIssue.attrs().pushpinAttributes())
				: issue;
		// The ternary above casts to BribeRiaAttributes only after checking the type, so other
		// issue types save the server issue unchanged. The issue is saved as SYNCED with the
		// adjusted counter.
		return issueDao.saveIssue(issueToSave, data.containerId(), SyncStatus.SYNCED, syncCounter);
	}

	/**
	 * Delegates with the action's own issue, so the error is reported against the temporary local
	 * entity, not the server reply.
	 */
	private Observable handleCreateIssueError(BaseCreateIssueActionData<T> data, ActionEntity action, Throwable error) {
		return handleIssueError(error, data.issue(), action);
	}

	/**
	 * The emitted server issue is ignored. It is data.issue(), the entity from the action data,
	 * that is passed to deleteIssue.
	 */
	private Observable deleteLocalIssue(BaseCreateIssueActionData<T> data, BaseIssueEntity issue) {
		return issueDao.deleteIssue(data.issue());
	}

	/**
	 * The Boolean from deleteIssue is ignored, so success is recorded whenever the delete step
	 * emits, whatever its result.
	 */
	private ActionEntity completeAction(ActionEntity action, Boolean status) {
		actionLifecycle.recordSuccess(action);
		return action;
	}

	/**
	 * Action handler method that should update an existing issue based on a {@link
	 * UpdateIssueActionData}.
	 *
	 * @param action The action to be synced in order to update an existing issue.
	 *
	 * @return The rx.Observable that should do the work required in order to update the issue.
	 */
	@NonNull
	private Observable<ActionEntity> updateIssueAction(ActionEntity action) {
		// The action data carries the container id and the issue payload, which the subclass turns
		// into request data.
		UpdateIssueActionData data = action.extractActionDataFromAction(
				UpdateIssueActionData.class);

		String containerId = data.containerId();
		// The request id parsed from the payload is used to reload the current local row. That
		// row's id then overwrites the request id in updateIssueRemote.
		BaseIssueRequestData request = buildIssueRequestData(data.issue());

		// first() takes the local row as it is now and completes. Later database changes do not
		// re-run the update, and an empty source ends in an error rather than hanging.
		return getIssueFromDb(request.id()).first()
		                                   .switchMap(entity -> updateIssueLocally(action, request, containerId, entity))
		                                   .map(entity -> completeUpdate(action, (BaseIssueEntity) entity));
	}

	private Observable updateIssueLocally(ActionEntity action, BaseIssueRequestData request, String containerId,
	                                      BaseIssueEntity issue) {
		// The row is flagged before the PUT. An error from flagging, from the forced failure or
		// from the request itself ends in handleUpdateIssueError, which fails the queued action.
		return issueDao.markSyncStatus(issue, SyncStatus.SYNC_IN_PROGRESS)
		               .switchMap(status -> updateIssueRemote(action, request, issue, containerId, status))
		               .onErrorResumeNext(error -> handleUpdateIssueError(action, issue, (Throwable) error));
	}

	private Observable updateIssueRemote(ActionEntity action, BaseIssueRequestData request, BaseIssueEntity issue,
	                                     String containerId, Boolean status) {
		// While this flag is set the PUT is not sent. A ForcedSyncException naming the action type
		// takes the same error path a failed request would.
		if (featureFlags.isForceUpdateIssueFailure()) {
			return Observable.error(new ForcedSyncException(
					String.format("Forcing error for action; actionType: %s", action.actionType())));
		}
		// The request id is set to the local row's id, the same id used in the PUT path, so the
		// body and the URL name the same issue.
		request.setId(issue.id());
		BaseIssueRequest issueRequest = new BaseIssueRequest(request);
		return putIssueRemote(containerId, issue.id(), issueRequest)
				.switchMap(response -> combineUpdatedIssue(issue, action, containerId, response));
	}

	/**
	 * actionQueue.fail is called while the error handler is being built, before the error is
	 * reported and handed to SyncErrorHandler.
	 */
	private Observable handleUpdateIssueError(ActionEntity action, BaseIssueEntity issue, Throwable error) {
		actionQueue.fail(action);
		return handleIssueError(error, (T) issue, action);
	}

	private Observable combineUpdatedIssue(BaseIssueEntity issue, ActionEntity action, String containerId,
	                                       BaseIssueResponse response) {
		// decrementSyncCounter emits a local issue after lowering its counter. Zip pairs it with
		// the server reply, so resolveUpdatedIssue decides using the counter as it stands after
		// this action.
		return Observable.zip(issueDao.decrementSyncCounter(issue), Observable.just(response), Pair::new)
		                 .switchMap(pair -> resolveUpdatedIssueFromPair(action, containerId, issue, (Pair) pair));
	}

	private Observable resolveUpdatedIssueFromPair(ActionEntity action, String containerId, BaseIssueEntity issue,
	                                               Pair pair) {
		return resolveUpdatedIssue(action, containerId, (T) issue, pair);
	}

	/**
	 * Chooses one of three outcomes from computeSyncStatus: flag an error, replace the local issue
	 * with the server copy, or keep the local issue as NOT_SYNCED.
	 */
	private Observable resolveUpdatedIssue(ActionEntity action, String containerId, T issue,
	                                       Pair<? extends BaseIssueEntity, R> pair) {
		BaseIssueEntity localIssue = pair.first;
		BaseIssueResponse remoteResponse = pair.second;
		SyncStatus syncStatus = computeSyncStatus(issue, localIssue);
		SyncStatus errorStatus = SyncStatus.SYNC_ERROR;
		// On SYNC_ERROR the server reply is dropped and only the status changes. The local content
		// is left untouched and passed on.
		if (syncStatus == errorStatus) {
			return issueDao.markSyncStatus(issue, errorStatus)
			               .map(status -> keepUpdatedIssueAfterError(issue, status));
		}
		if (syncStatus == SyncStatus.SYNCED) {
			// The server issue replaces the local one but keeps the local tmpLocalId. targetUrn
			// comes from the local issue, while snapshotUrn, sheet metadata and pushpins come from
			// the server reply. The cast requires the server attributes to be
			// BribeRiaAttributes.
			BaseIssueEntity remoteIssue = withTmpLocalId((T) remoteResponse.getBaseIssue(), issue.tmpLocalId());
			BaseIssueEntity issueToSave = issueFactory.updateSnapshotAndSheet(
					remoteIssue, issue.getIssueType(), issue.attrs().targetUrn(),
					((BribeRiaAttributes) remoteResponse.getBaseIssue().attrs()).snapshotUrn(),
					remoteResponse.getBaseIssue().attrs().sheetMetadata(),
					remoteResponse.getBaseIssue().attrs().pushpinAttributes());
			// succeed is called on this branch only. The SYNC_ERROR and NOT_SYNCED branches still
			// reach completeUpdate, which records success in actionLifecycle.
			actionQueue.succeed(action);
			// The counter is reset to SYNCED's value rather than the one just decremented, since
			// this branch already found the counter at SYNCED.
			return issueDao.saveIssue(issueToSave, containerId, syncStatus, SyncCounter.SYNCED.getValue());
		}
		// For any other status the server copy is not saved. The local issue, with its newer local
		// values, is kept and marked NOT_SYNCED.
		return issueDao.markSyncStatus(issue, SyncStatus.NOT_SYNCED)
		               .map(status -> keepUpdatedIssueAfterSync(issue, status));
	}

	/**
	 * Discards the Boolean from markSyncStatus so the chain keeps emitting the unchanged local
	 * issue.
	 */
	private static BaseIssueEntity keepUpdatedIssueAfterError(BaseIssueEntity issue, Boolean status) {
		return issue;
	}

	private static BaseIssueEntity keepUpdatedIssueAfterSync(BaseIssueEntity issue, Boolean status) {
		return issue;
	}

	/**
	 * Runs for every item reaching the end of updateIssueAction. That includes items emitted by
	 * the error handler's observable, so success is recorded for each of them.
	 */
	private ActionEntity completeUpdate(ActionEntity entity, BaseIssueEntity baseIssueEntity) {
		actionLifecycle.recordSuccess(entity);
		return entity;
	}

	@NonNull
	private Observable<ActionEntity> updateGalteNorAction(ActionEntity action) {
		// Handles UPDATE_ISSUE_LINKED_DOCUMENT_V2. It has the same shape as updateIssueAction, but
		// the server call goes through uploadFileRemote with the linked file row. There is no
		// forced-failure switch, and actionQueue is not called.
		UpdateIssueActionData data = action.extractActionDataFromAction(
				UpdateIssueActionData.class);

		String containerId = data.containerId();
		BaseIssueRequestData request = buildIssueRequestData(data.issue());

		return getIssueFromDb(request.id()).first()
		                                   .switchMap(entity -> updateIssueWithFileFlow(request, containerId, action, entity))
		                                   .map(entity -> completeIssueUpdate(action, (BaseIssueEntity) entity));
	}

	private Observable updateIssueWithFileFlow(BaseIssueRequestData request, String containerId, ActionEntity action,
	                                           BaseIssueEntity entity) {
		// Any error from flagging, the file lookup or the upload ends in handleFileUpdateError,
		// which reports it through handleIssueError.
		return issueDao.markSyncStatus(entity, SyncStatus.SYNC_IN_PROGRESS)
		               .switchMap(status -> updateIssueWithFile(request, entity, containerId, status))
		               .onErrorResumeNext(error -> handleFileUpdateError(entity, action, (Throwable) error));
	}

	private Observable updateIssueWithFile(BaseIssueRequestData request, BaseIssueEntity entity, String containerId,
	                                       Boolean status) {
		// The id is set before the null check, so the shared request object is modified even when
		// the flow fails with NullFileException.
		request.setId(entity.id());
		BaseIssueRequest issueRequest = new BaseIssueRequest(request);
		// Without a targetUrn there is no file to upload. The flow fails with NullFileException
		// instead of querying files with a null urn.
		if (entity.attrs().targetUrn() == null) {
			return Observable.error(new NullFileException("Can't get null file from DB, probably race condition"));
		}
		// first() takes the file row as it is now, so later changes to the file table do not
		// trigger a second upload.
		return fileDao.getFileByUrn(entity.attrs().targetUrn()).first()
		              .switchMap(file -> uploadIssueFile(entity, containerId, issueRequest, file));
	}

	private Observable uploadIssueFile(BaseIssueEntity entity, String containerId, BaseIssueRequest request,
	                                   FileEntity file) {
		// A null file row becomes a NullFileException whose message names the urn, which the error
		// path then reports.
		if (file == null) {
			return Observable.error(new NullFileException("Can't get null file for urn " + entity.attrs().targetUrn()
					+ " from DB, probably race condition"));
		}
		return uploadFileRemote(containerId, request, (T) entity, file)
				.switchMap(response -> combineUploadedIssue(entity, containerId, response));
	}

	private Observable combineUploadedIssue(BaseIssueEntity entity, String containerId, BaseIssueResponseV2 response) {
		// The reply is mapped with the local entity cast to BribeRiaEntity, so this flow only
		// accepts field issues.
		return Observable.zip(issueDao.decrementSyncCounter(entity),
		                     Observable.just(response.mapToBaseIssueResponse((BribeRiaEntity) entity)), Pair::new)
		                 .switchMap(pair -> resolveUploadedIssueFromPair(containerId, entity, (Pair) pair));
	}

	/**
	 * The raw Pair from the zip is re-typed here so resolveUploadedIssue can read the local entity
	 * and the mapped reply.
	 */
	private Observable resolveUploadedIssueFromPair(String containerId, BaseIssueEntity entity, Pair pair) {
		return resolveUploadedIssue(containerId, (T) entity, pair);
	}

	/**
	 * Same three outcomes as resolveUpdatedIssue. On SYNCED, though, the mapped server issue is
	 * saved as it is, with only tmpLocalId set and no snapshot or sheet merge, and the action
	 * queue is not told of success.
	 */
	private Observable resolveUploadedIssue(String containerId, T issue,
	                                        Pair<? extends BaseIssueEntity, BaseIssueResponse<BribeRiaEntity>> pair) {
		BaseIssueEntity localIssue = pair.first;
		// The reply was mapped to a BribeRiaEntity in combineUploadedIssue, so this field-issue
		// copy is what gets saved on success.
		BribeRiaEntity remoteIssue = pair.second.getBaseIssue();
		SyncStatus syncStatus = computeSyncStatus(issue, localIssue);
		SyncStatus errorStatus = SyncStatus.SYNC_ERROR;
		if (syncStatus == errorStatus) {
			return issueDao.markSyncStatus(issue, errorStatus).map(status -> keepIssueAfterError(issue, status));
		}
		if (syncStatus == SyncStatus.SYNCED) {
			BaseIssueEntity issueToSave = withTmpLocalId((T) remoteIssue, issue.tmpLocalId());
			return issueDao.saveIssue(issueToSave, containerId, syncStatus, SyncCounter.SYNCED.getValue());
		}
		return issueDao.markSyncStatus(issue, SyncStatus.NOT_SYNCED).map(status -> keepIssueAfterSync(issue, status));
	}

	private static BaseIssueEntity keepIssueAfterError(BaseIssueEntity issue, Boolean status) {
		return issue;
	}

	private static BaseIssueEntity keepIssueAfterSync(BaseIssueEntity issue, Boolean status) {
		return issue;
	}

	private Observable handleFileUpdateError(BaseIssueEntity entity, ActionEntity action, Throwable error) {
		return handleIssueError(error, (T) entity, action);
	}

	/**
	 * Records success for every item that reaches the end of updateGalteNorAction, including items
	 * from the error path.
	 */
	private ActionEntity completeIssueUpdate(ActionEntity entity, BaseIssueEntity baseIssueEntity) {
		actionLifecycle.recordSuccess(entity);
		return entity;
	}

	/**
	 * Computes the sync status of an issue from its pending actions and its local sync counter.
	 */
	private SyncStatus computeSyncStatus(T issue, BaseIssueEntity localIssue) {
		// toBlocking().first() waits on the calling thread for the pending action list. This
		// method runs inside an Rx step, so the wait happens on the thread that step runs on.
		List<ActionEntity> pendingActions = database.getActionsForIssueType(issue.id(),
		                                                                                         issue.getIssueType())
		                                                                 .toBlocking().first();
		// SyncCounter.valueOf maps the stored counter back to the enum, and only an exact match
		// with SYNCED counts as synced.
		boolean synced = SyncCounter.SYNCED.equals(SyncCounter.valueOf(localIssue.syncCounter()));
		// Two inputs decide the status: whether any action is still queued for this issue, and
		// whether the counter reads as synced.
		return SyncStatus.getCorrectSyncStatus(!AppUtils2.isEmptyCollection(pendingActions), synced);
	}

	/**
	 * Method that should post the provided {@link CreateIssueCommentActionData} to the server.
	 *
	 * @param action The provided action to be synced.
	 *
	 * @return The rx.Observable that should do the work of posting the comment to the backend.
	 */
	private Observable<ActionEntity> createCommentAction(ActionEntity action) {
		// The action data holds the text, the creation time and the temporary comment id the
		// comment was stored under locally.
		CreateIssueCommentActionData data = action.extractActionDataFromAction(
				CreateIssueCommentActionData.class);

		String containerId = data.containerId();
		String issueId = data.issueId();
		String commentText = data.commentText();
		String commentId = data.tmpCommentId();
		String createdAt = data.createdAt();
		IssueType issueType = data.getIssueType();

		// The issue is reloaded by id so the request can use the id of the current local row.
		return getIssueFromDb(issueId).first()
		                              .switchMap(entity -> postIssueComment(commentText, createdAt, issueType, commentId,
		                                                             containerId, data, action, entity));
	}

	private Observable postIssueComment(String commentText, String createdAt, IssueType issueType, String tmpId,
	                                    String containerId, CreateIssueCommentActionData data, ActionEntity action,
	                                    BaseIssueEntity item) {
		// MissingIssueException thrown inside switchMap becomes an error of the returned
		// observable. It fires before the comment chain exists, so the comment is not flagged
		// SYNC_ERROR and handleCommentError does not run.
		if (item == null) {
			throw new MissingIssueException();
		}
		// The request takes its id from the reloaded issue row rather than from data.issueId().
		BaseIssueCommentRequest request = issueFactory.buildCommentRequest(item.id(), commentText, createdAt, issueType);
		// The temporary comment is flagged before posting. An error from flagging, posting or
		// saving goes to completeCommentError, which flags the comment SYNC_ERROR by tmpId.
		return issueDao.markCommentSyncStatusById(tmpId, SyncStatus.SYNC_IN_PROGRESS)
		               .switchMap(status -> postComment(containerId, request, status))
		               .switchMap(response -> saveCommentResponse(tmpId, containerId, data, (BaseIssueCommentResponse) response))
		               .onErrorResumeNext(error -> completeCommentError(tmpId, action, (Throwable) error))
		               .map(comment -> completeComment(action, (BaseIssueComment) comment));
	}

	/**
	 * The flag result only orders the post after the status write; its value is unused.
	 */
	private Observable<N> postComment(String containerId, BaseIssueCommentRequest request, Boolean status) {
		return createComment(containerId, request);
	}

	/**
	 * The server comment is saved together with tmpId, the id under which the local comment was
	 * created, so the store can relate the two rows.
	 */
	private Observable saveCommentResponse(String tmpId, String containerId, CreateIssueCommentActionData data,
	                                       BaseIssueCommentResponse response) {
		BaseIssueComment serverComment = response.getBaseIssueComment();
		return issueDao.saveComment(serverComment, tmpId, containerId, data.getIssueType());
	}

	private Observable completeCommentError(String tmpId, ActionEntity action, Throwable error) {
		return handleCommentError(error, tmpId, action);
	}

	/**
	 * Success is recorded for every item reaching the end of the chain, including items from the
	 * error handler's observable.
	 */
	private ActionEntity completeComment(ActionEntity action, BaseIssueComment comment) {
		actionLifecycle.recordSuccess(action);
		return action;
	}

	/**
	 * Method that should add the provided {@link CreateAttachmentActionData} to the server.
	 *
	 * @param action The action to be synced.
	 *
	 * @return The rx.Observable which should contain the new action response.
	 */
	private Observable<ActionEntity> createAttachmentAction(ActionEntity action) {
		// Handles CREATE_ISSUE_ATTACHMENT by uploading a local photo file. The data holds the
		// container id, the project id, the attachment request as JSON, the file path and the
		// local attachment id.
		CreateAttachmentActionData data = action.extractActionDataFromAction(
				CreateAttachmentActionData.class);

		String syncId = data.containerId();
		String projectId = data.projectId();
		CreateAttachmentRequestData attachment = CreateAttachmentRequestData.fromJson(
				data.attachment());
		IssueType issueType = IssueType.findByValue(data.issueType());
		String path = data.path();
		String localId = data.localId();
		// A one-element array and a ResourceRef act as mutable holders that the lambdas share. The
		// photos folder urn is written in the first map, and the bucket and object are written by
		// recordAttachmentBucket. The chain order makes sure both are filled before uploadToOss
		// and uploadPhotoRequest read them.
		String[] folderUrn = new String[1];
		// Starts empty and is filled by parse once the file-store urn is known.
		ResourceRef owner = new ResourceRef("");

		// Steps: remember the photos folder, flag the attachment, check the issue, get a
		// file-store urn, read the file, put the bytes in storage, register the photo, create the
		// attachment record, save it, and delete the local file. Any error in these steps goes to
		// handleAttachmentFetchError.
		return projectRepository.projectById(projectId).first()
		                        .map(projectEntity -> {
			                        folderUrn[0] = projectEntity.photosFolderUrn();
			                        return Boolean.TRUE;
		                        })
		                        .switchMap(marked -> markInProgress(localId, marked))
		                        .switchMap(marked -> loadIssueForAttachment(attachment, issueType, (Boolean) marked))
		                        .switchMap(loaded -> requestAttachmentUrn(attachment, (Boolean) loaded))
		                        .map(response -> recordAttachmentBucket(owner, (AttachmentFileUrnResponse) response))
		                        .map(urn -> setAttachmentUrn(attachment, (String) urn))
		                        .map(request -> readFileBytes(path, (CreateAttachmentRequestData) request))
		                        .switchMap(bytes -> uploadToOss(owner, (byte[]) bytes))
		                        .switchMap(response -> uploadPhotoRequest(projectId, attachment, folderUrn,
		                                                           (PutOssObjectResponse) response))
		                        .switchMap(body -> createAttachmentRecord(syncId, attachment, localId, (ResponseBody) body))
		                        .switchMap(pair -> saveAttachmentFromUpload(localId, syncId, issueType, (Pair) pair))
		                        .map(saved -> deleteLocalFile(path, (IssueAttachment) saved))
		                        .map(saved -> completeAttachment(action, (IssueAttachment) saved))
		                        .onErrorResumeNext(error -> handleAttachmentFetchError(localId, action, (Throwable) error))
		                        .map(saved -> keepActionAfterAttachment(action, (IssueAttachment) saved));
	}

	/**
	 * The attachment is flagged by its local id, which is also the id under which the server copy
	 * is saved later.
	 */
	private Observable markInProgress(String localId, Boolean status) {
		return issueDao.markAttachmentSyncStatusById(localId, SyncStatus.SYNC_IN_PROGRESS);
	}

	/**
	 * Loads the issue of the attachment from the database and checks that it can get attachments.
	 */
	private Observable loadIssueForAttachment(CreateAttachmentRequestData requestData, IssueType issueType,
	                                          Boolean status) {
		// first() takes the issue row as it is now. The check that follows decides whether the
		// attachment may proceed.
		return issueDao.getIssueByType(requestData.issueId(), issueType).first()
		               .map(originalIssue -> checkIssueForAttachment(requestData, originalIssue));
	}

	/**
	 * Three cases. A missing issue throws MissingEntityException. An issue whose id
	 * BaseIssueEntity.isNewIssue accepts and whose status is SYNC_ERROR throws
	 * IllegalStateException. Otherwise the request's issue id is replaced with the row's id and
	 * TRUE is emitted.
	 */
	private static Boolean checkIssueForAttachment(CreateAttachmentRequestData requestData, BaseIssueEntity entity) {
		if (entity == null) {
			throw new MissingEntityException();
		}
		if (entity.getSyncStatus() == SyncStatus.SYNC_ERROR && BaseIssueEntity.isNewIssue(entity.id())) {
			throw new IllegalStateException("Issue " + entity.id()
					+ " failed in creation. new attachment can be added to a fully created issue");
		}
		// This changes requestData, which later steps serialize into the attachment request, so
		// the server sees the id of the current row.
		requestData.setIssueId(entity.id());
		return Boolean.TRUE;
	}

	private Observable requestAttachmentUrn(CreateAttachmentRequestData requestData, Boolean status) {
		// Asks the service for a storage urn under the attachment's file name. The urn names the
		// bucket and the object the bytes are put into.
		return api.getForgeServiceForRegion().createFileStoreUrn(new AttachmentFileUrnRequest(requestData.name()));
	}

	/**
	 * parse splits the urn into owner and repo, used as bucket and object by uploadToOss. The urn
	 * string is passed on unchanged.
	 */
	private static String recordAttachmentBucket(ResourceRef owner, AttachmentFileUrnResponse response) {
		owner.parse(response.urn);
		Logger.debug("Create Attachment bucket: %s, id: %s", owner.getOwner(), owner.getRepo());
		return response.urn;
	}

	private static CreateAttachmentRequestData setAttachmentUrn(CreateAttachmentRequestData requestData, String urn) {
		requestData.setUrn(urn);
		Logger.debug("Create Attachment: updated urn to " + requestData.urn());
		return requestData;
	}

	/**
	 * Reads the whole file into memory at once, so a large attachment is held fully in a byte
	 * array during upload.
	 */
	private static byte[] readFileBytes(String path, CreateAttachmentRequestData requestData) {
		return FileUtils.readFileBytes(new File(path));
	}

	/**
	 * The bucket and object come from the ResourceRef filled earlier in the same chain.
	 */
	private Observable uploadToOss(ResourceRef bucketAndObject, byte[] bytesFile) {
		return storage.putOssObject(bucketAndObject.getOwner(), bucketAndObject.getRepo(),
		                            SessionNetworkConfig.createTextBody(bytesFile));
	}

	/**
	 * The storage put response is ignored. It only orders this call after the bytes are stored.
	 */
	private Observable uploadPhotoRequest(String projectId, CreateAttachmentRequestData requestData,
	                                      String[] folderUrn, PutOssObjectResponse response) {
		// The EMEA region uses its own (eu) upload endpoint. All other regions share uploadPhoto.
		if (GeoRegion.EMEA.equals(regionProvider.getRegion())) {
			return photoApi.getApi().uploadPhotoEu(projectId, PhotoUploadRequestDataKt.buildPhotoUploadRequest(
					requestData.urn(), requestData.name(), folderUrn[0]));
		}
		return photoApi.getApi().uploadPhoto(projectId, PhotoUploadRequestDataKt.buildPhotoUploadRequest(
				requestData.urn(), requestData.name(), folderUrn[0]));
	}

	/**
	 * Each side is cut to its first item, so combineLatest yields one pair of server attachment
	 * and local attachment, and the outer first() completes it. The ResponseBody of the photo
	 * upload is not used.
	 */
	private Observable createAttachmentRecord(String containerId, CreateAttachmentRequestData requestData,
	                                          String localId, ResponseBody body) {
		return Observable.combineLatest(api.getForgeServiceForRegion()
		                       .createIssueAttachment(containerId, new CreateAttachmentRequest(requestData.toJsonString()))
		                       .first(),
		                    issueDao.getAttachment(localId).first(), Pair::new)
		                 .first();
	}

	/**
	 * Maps the local deletion status for the saved row. EXISTS_LOCALLY becomes EXISTING now that
	 * the server holds the attachment, and any other status is kept as it is.
	 */
	private Observable saveAttachmentFromUpload(String localId, String containerId, IssueType issueType, Pair combine) {
		IssueAttachmentResponse serverAttachment = (IssueAttachmentResponse) combine.first;
		IssueAttachment localAttachment = (IssueAttachment) combine.second;
		DeletedItemSync.Status deletionStatus = DeletedItemSync.Status.EXISTS_LOCALLY.equals(
				localAttachment.getDeletionStatus()) ?
				DeletedItemSync.Status.EXISTING :
				localAttachment.getDeletionStatus();
		// The server attachment keeps its own id but gets tmpLocalId set to the local id, so the
		// saved row stays linked to the local record it replaces.
		IssueAttachment attachment = serverAttachment.attachment.toBuilder()
		                                                        .setTmpLocalId(localId)
		                                                        .build();

		return issueDao.saveAttachment(attachment, localId, containerId, issueType, deletionStatus.value());
	}

	/**
	 * Runs only after the save succeeded, so a failed upload leaves the file in place. The result
	 * of delete() is ignored.
	 */
	private static IssueAttachment deleteLocalFile(String path, IssueAttachment attachment) {
		new File(path).delete();
		return attachment;
	}

	/**
	 * succeed is called before the action is passed on, so the queue learns of success even though
	 * the chain keeps running.
	 */
	private IssueAttachment completeAttachment(ActionEntity entity, IssueAttachment attachment) {
		actionQueue.succeed(entity);
		return attachment;
	}

	/**
	 * handlePhotoAttachmentError flags the attachment SYNC_ERROR and reports it first. The queue
	 * is failed afterwards, before the error observable is returned.
	 */
	private Observable handleAttachmentFetchError(String localId, ActionEntity action, Throwable error) {
		Observable<IssueAttachment> result = handlePhotoAttachmentError(error, localId, action);
		actionQueue.fail(action);
		return result;
	}

	private static ActionEntity keepActionAfterAttachment(ActionEntity action, IssueAttachment attachment) {
		return action;
	}

	@NonNull
	private Observable<ActionEntity> createAttachmentV2Action(ActionEntity action) {
		CreateAttachmentActionData data = action.extractActionDataFromAction(
				CreateAttachmentActionData.class);
		// The attachment JSON is parsed only to read urnType. Each branch parses the action data
		// again on its own.
		CreateAttachmentRequestData request = CreateAttachmentRequestData.fromJson(
				data.attachment());
		// oss uploads a file into storage; dm links a document by urn with no file transfer. Any
		// other urnType returns the action unchanged, with nothing flagged, sent or reported.
		return switch (request.urnType()) {
			case "oss" -> createOssAttachment(action);
			case "dm" -> createDmAttachment(action);
			default -> Observable.just(action);
		};
	}

	/**
	 * File flow (oss):
	 * <p>Step 1. Create an empty oss attachment for the issue.
	 * <p>Step 2. Upload the file to the bucket of the created attachment and complete the
	 * attachment upload.
	 *
	 * @param action : action from queue, action which we are running now
	 *
	 * @return Observable of type ActionEntity
	 */
	private Observable<ActionEntity> createOssAttachment(ActionEntity action) {
		// Same inputs as createAttachmentAction. Here the upload location comes from the created
		// attachment rather than from a separate urn request.
		CreateAttachmentActionData actionData = action.extractActionDataFromAction(
				CreateAttachmentActionData.class);
		String syncId = actionData.containerId();
		String projectId = actionData.projectId();
		CreateAttachmentRequestData requestData = CreateAttachmentRequestData.fromJson(
				actionData.attachment());
		IssueType issueType = IssueType.findByValue(actionData.issueType());
		String path = actionData.path();
		String localId = actionData.localId();

		// Filled by uploadAttachmentFile from the created attachment's urn, and read there for the
		// storage put.
		ResourceRef owner = new ResourceRef("");

		// Any error in the chain, including those already logged by the per-step handlers, reaches
		// handleOssAttachmentError, which flags the attachment and fails the action.
		return projectRepository.projectById(projectId).first()
		                        .switchMap(project -> markProjectSyncing(localId, project))
		                        .switchMap(marked -> loadIssueForOssAttachment(requestData, issueType, action, (Boolean) marked))
		                        // Step 1: create an empty oss attachment
		                        .switchMap(issue -> createOssAttachmentRemote(syncId, requestData, projectId,
		                                                               (BaseIssueEntity) issue))
		                        // Step 2: upload the file & complete the attachment upload
		                        .map(response -> uploadAttachmentFile(owner, requestData, path, projectId, syncId, localId,
		                                                            issueType, (IssueAttachmentResponseV2) response))
		                        .switchMap(upload -> completeUpload(action, (Observable) upload))
		                        .onErrorResumeNext(error -> handleOssAttachmentError(localId, action, (Throwable) error))
		                        .map(saved -> keepActionOnAttach(action, (IssueAttachment) saved));
	}

	/**
	 * The project row is ignored. Loading it first makes the flow wait until the project is known.
	 */
	private Observable markProjectSyncing(String localId, ProjectEntity project) {
		return issueDao.markAttachmentSyncStatusById(localId, SyncStatus.SYNC_IN_PROGRESS);
	}

	private Observable loadIssueForOssAttachment(CreateAttachmentRequestData requestData, IssueType issueType,
	                                             ActionEntity action, Boolean status) {
		return issueDao.getIssueByType(requestData.issueId(), issueType).first()
		               .map(issue -> validateIssueForAttachment(action, requestData, issue));
	}

	/**
	 * Checks that the attachment can be added to the specified issue and sets its id on the
	 * attachment request.
	 */
	private BaseIssueEntity validateIssueForAttachment(ActionEntity actionToFail,
	                                                   CreateAttachmentRequestData attachmentRequestData,
	                                                   BaseIssueEntity entity) {
		// The forced failure is checked before the null check, so while the flag is on even a
		// missing issue fails with ForcedSyncException.
		if (featureFlags.isForceUploadIssueAttachmentFailure()) {
			throw new ForcedSyncException(String.format("Forcing error for action; actionType: %s",
			                                            actionToFail.actionType()));
		} else if (entity == null) {
			throw new MissingEntityException();
		} else if (entity.getSyncStatus() == SyncStatus.SYNC_ERROR && BaseIssueEntity.isNewIssue(entity.id())) {
			throw new IllegalStateException("Issue " + entity.id() + " failed in creation. new " + "attachment can be added to a fully created issue");
		}

		// This changes the shared request data, so both the create call and the post-upload call
		// use the issue id of the current row.
		attachmentRequestData.setIssueId(entity.id());
		return entity;
	}

	private Observable createOssAttachmentRemote(String containerId, CreateAttachmentRequestData requestData,
	                                             String projectId, BaseIssueEntity entity) {
		// Creates an empty attachment of type oss under the issue. first() keeps one reply. A
		// failure is sent to analytics and the error log with both JSON bodies, then re-raised.
		return photoApi.getApi().createIssueAttachment(containerId, requestData.issueId(),
		                                            new CreateAttachmentRequestV2(requestData.name(), "oss"))
		               .first()
		               .onErrorResumeNext(error -> handleAttachmentRequestError(projectId, entity, requestData, error));
	}

	private Observable handleAttachmentRequestError(String projectId, BaseIssueEntity entity,
	                                                CreateAttachmentRequestData requestData, Throwable error) {
		// The analytics event carries the BinaryAttachToIssue flow, the project id and the error
		// text, so the failing stage can be told apart from the later ones.
		analyticsSubject.emit(BinaryAttachmentAnalytics.create(BinaryAttachmentAnalytics.Flow.BinaryAttachToIssue,
		                                                       projectId, error.getMessage(), error.toString()));
		Logger.report(new AttachmentErrorEvent("addAttachmentV2 creation failed for issue " + entity.toJsonString()
				+ " for attachment " + requestData.toJsonString() + error.getMessage() + ", "
				+ AppUtils.extractErrorBody(error), error));
		// Re-raising keeps the error in the chain, so the outer handler still flags the attachment
		// and fails the action.
		return Observable.error(error);
	}

	private Observable uploadAttachmentFile(ResourceRef owner, CreateAttachmentRequestData requestData, String path,
	                                        String projectId, String containerId, String localId, IssueType issueType,
	                                        IssueAttachmentResponseV2 response) {
		// The created attachment's urn tells where to upload. requestData takes over its urn, id
		// and urnType, so the post-upload call can name the attachment by its server id.
		owner.parse(response.getUrn());
		requestData.setUrn(response.getUrn());
		requestData.setId(response.getId());
		requestData.setUrnType(response.getUrnType());
		// This runs when the map step calls the method, so the file is read before the returned
		// observable is subscribed in completeUpload.
		byte[] bytes = FileUtils.readFileBytes(new File(path));
		// Each network step has its own error hook that logs with a distinct analytics flow and
		// then re-raises. After the save, the local file is deleted.
		return storage.putOssObject(owner.getOwner(), owner.getRepo(), SessionNetworkConfig.createTextBody(bytes))
		              .onErrorResumeNext(error -> handleOssUploadError(projectId, owner, requestData, error))
		              .switchMap(putResponse -> postUploadAttachment(containerId, requestData, projectId, localId,
		                                                      (PutOssObjectResponse) putResponse))
		              .switchMap(pair -> saveUploadedAttachment(projectId, response, containerId, issueType, localId, (Pair) pair))
		              .map(saved -> deleteLocalTempFile(path, (IssueAttachment) saved));
	}

	private Observable handleOssUploadError(String projectId, ResourceRef ossUrnPathParams,
	                                        CreateAttachmentRequestData body, Throwable error) {
		// Logs the BinaryUploadToOOS flow with the bucket and object, so a storage failure can be
		// told apart from a failure to create or process the attachment.
		analyticsSubject.emit(BinaryAttachmentAnalytics.create(BinaryAttachmentAnalytics.Flow.BinaryUploadToOOS,
		                                                       projectId, error.getMessage(),
		                                                       error.getLocalizedMessage()));
		Logger.report(new AttachmentErrorEvent("putOssObject creation failed for ossUrnPathParams bucket and object  "
				+ ossUrnPathParams.getOwner() + "," + ossUrnPathParams.getRepo() + "for attachment "
				+ body.toJsonString() + error.getMessage() + ", " + AppUtils.extractErrorBody(error), error));
		return Observable.error(error);
	}

	/**
	 * Completes the attachment upload on the server and combines the response with the local
	 * attachment.
	 */
	private Observable postUploadAttachment(String containerId, CreateAttachmentRequestData instance,
	                                        String projectId, String localId, PutOssObjectResponse response) {
		// The post-upload call and the local attachment read are each cut to one item, so the pair
		// (server reply, local row) is emitted once. The storage put response is not used.
		return Observable.combineLatest(api.getForgeServiceForRegion()
		                       .processIssueAttachmentUpload(containerId, instance.issueId(), instance.id())
		                       .first()
		                       .onErrorResumeNext(error -> handlePostUploadError(projectId, instance, error)),
		                    issueDao.getAttachment(localId).first(), Pair::new)
		                 .first();
	}

	/**
	 * Tagged BinaryUpdateIssue like the success event in saveUploadedAttachment, with the error
	 * text added to tell the two apart.
	 */
	private Observable handlePostUploadError(String projectId, CreateAttachmentRequestData instance, Throwable error) {
		analyticsSubject.emit(BinaryAttachmentAnalytics.create(BinaryAttachmentAnalytics.Flow.BinaryUpdateIssue,
		                                                       projectId, error.getMessage(),
		                                                       error.getLocalizedMessage()));
		Logger.report(new AttachmentErrorEvent("addAttachmentPostUploadProcess creation failed for attachment "
				+ instance.toJsonString() + error.getMessage() + ", " + AppUtils.extractErrorBody(error), error));
		return Observable.error(error);
	}

	/**
	 * The success analytics event is emitted before the row is built and saved, so it is sent even
	 * if the save later fails.
	 */
	private Observable saveUploadedAttachment(String projectId, IssueAttachmentResponseV2 response, String containerId,
	                                          IssueType issueType, String localId, Pair combine) {
		analyticsSubject.emit(BinaryAttachmentAnalytics.create(BinaryAttachmentAnalytics.Flow.BinaryUpdateIssue,
		                                                       projectId));
		// The first element is the post-upload reply, and the second is the local attachment,
		// whose deletion status is carried over.
		IssueAttachmentPostUploadResponse postUploadAttachment = (IssueAttachmentPostUploadResponse) combine.first;
		IssueAttachment localAttachment = (IssueAttachment) combine.second;
		// EXISTS_LOCALLY becomes EXISTING once the server has the file; any other local deletion
		// status is kept.
		DeletedItemSync.Status deletionStatus = DeletedItemSync.Status.EXISTS_LOCALLY.equals(
				localAttachment.getDeletionStatus()) ?
		                                        DeletedItemSync.Status.EXISTING :
		                                        localAttachment.getDeletionStatus();

		// Most attributes come from the post-upload reply, with syncedAt taken from
		// clientUpdatedAt. url is the uploaded object's, built from the urn as for fetched
		// attachments (the local file is deleted next), and urnPage and urnVersion come from the
		// create reply. The attachment is always saved as not removed.
		IssueAttachmentAttributes attributes = IssueAttachmentAttributes.builder()
		                                                                .setCreatedAt(postUploadAttachment.getCreatedAt())
		                                                                .setCreatedBy(postUploadAttachment.getCreatedBy())
		                                                                .setUpdatedAt(postUploadAttachment.getUpdatedAt())
		                                                                .setSyncedAt(postUploadAttachment.getClientUpdatedAt())
		                                                                .setIssueId(postUploadAttachment.getIssueId())
		                                                                .setAttachmentType(postUploadAttachment.getAttachmentType())
		                                                                .setMarkupMetadata(postUploadAttachment.getMarkupMetadata())
		                                                                .setName(postUploadAttachment.getName())
		                                                                .setUrl(AppUtils.buildObjectUrl(featureFlags.getBaseUrlForgeApi(),
		                                                                                                postUploadAttachment.getUrn()))
		                                                                .setUrn(postUploadAttachment.getUrn())
		                                                                .setUrnType(postUploadAttachment.getUrnType())
		                                                                .setSyncStatus(postUploadAttachment.getStatus())
		                                                                .setUrnPage(response.getUrnPage())
		                                                                .setUrnVersion(response.getUrnVersion())
		                                                                .setIsRemoved(Boolean.FALSE)
		                                                                .build();
		// The row takes the server id and is saved against localId, which links it to the local
		// record it supersedes.
		IssueAttachment attachment = IssueAttachment.builder()
		                                            .setId(postUploadAttachment.getId())
		                                            .setContainerId(containerId)
		                                            .setIssueTypeRaw(issueType.value())
		                                            .setAttrs(attributes)
		                                            .build();
		return issueDao.saveAttachment(attachment, localId, containerId, issueType, deletionStatus.value());
	}

	/**
	 * Deleted only after the save, so a failure at any earlier step leaves the file for a retry.
	 * The result of delete() is ignored.
	 */
	private static IssueAttachment deleteLocalTempFile(String localFilePath, IssueAttachment issueAttachment) {
		new File(localFilePath).delete();
		return issueAttachment;
	}

	/**
	 * doOnNext calls succeed for each saved attachment before keepActionOnAttach maps the item
	 * back to the action.
	 */
	private Observable completeUpload(ActionEntity action, Observable upload) {
		return upload.doOnNext(saved -> actionQueue.succeed(action));
	}

	/**
	 * Flags the attachment SYNC_ERROR and reports it, then fails the queued action, then returns
	 * the propagated error.
	 */
	private Observable handleOssAttachmentError(String localId, ActionEntity action, Throwable error) {
		Observable<IssueAttachment> result = handlePhotoAttachmentError(error, localId, action);
		actionQueue.fail(action);
		return result;
	}

	private static ActionEntity keepActionOnAttach(ActionEntity action, IssueAttachment attachment) {
		return action;
	}

	/**
	 * The dm path links an existing document by its urn. No bytes are read or uploaded, and no
	 * local file is deleted.
	 */
	private Observable<ActionEntity> createDmAttachment(ActionEntity action) {
		CreateAttachmentActionData actionData = action.extractActionDataFromAction(
				CreateAttachmentActionData.class);
		String syncId = actionData.containerId();
		String projectId = actionData.projectId();
		CreateAttachmentRequestData requestData = CreateAttachmentRequestData.fromJson(
				actionData.attachment());
		IssueType issueType = IssueType.findByValue(actionData.issueType());
		// The local attachment id is used to flag progress, to reread the local row and as the key
		// when saving the server copy.
		String localId = actionData.localId();

		return projectRepository.projectById(projectId).first()
		                        .switchMap(project -> markProjectInProgress(localId, project))
		                        .switchMap(marked -> loadIssueForAttachmentV2(requestData, issueType, (Boolean) marked))
		                        .switchMap(issue -> createDmAttachmentRemote(syncId, requestData, (BaseIssueEntity) issue))
		                        .switchMap(response -> saveAttachmentV2Flow(localId, syncId, issueType,
		                                                             (IssueAttachmentResponseV2) response))
		                        .onErrorResumeNext(error -> handleDmAttachmentError(localId, action, (Throwable) error))
		                        .map(saved -> completeAttachmentAction(action, (IssueAttachment) saved));
	}

	/**
	 * The project row only orders this step; it is not read.
	 */
	private Observable markProjectInProgress(String localId, ProjectEntity project) {
		return issueDao.markAttachmentSyncStatusById(localId, SyncStatus.SYNC_IN_PROGRESS);
	}

	private Observable loadIssueForAttachmentV2(CreateAttachmentRequestData requestData, IssueType issueType,
	                                            Boolean status) {
		return issueDao.getIssueByType(requestData.issueId(), issueType).first()
		               .map(issue -> checkIssueForDmAttachment(requestData, issue));
	}

	/**
	 * Same rules as checkIssueForAttachment: a missing issue, or a new issue whose creation ended
	 * in SYNC_ERROR, stops the flow. Otherwise the request takes the row's id and the entity is
	 * passed on.
	 */
	private static BaseIssueEntity checkIssueForDmAttachment(CreateAttachmentRequestData requestData,
	                                                         BaseIssueEntity entity) {
		if (entity == null) {
			throw new MissingEntityException();
		}
		if (entity.getSyncStatus() == SyncStatus.SYNC_ERROR && BaseIssueEntity.isNewIssue(entity.id())) {
			throw new IllegalStateException("Issue " + entity.id()
					+ " failed in creation. new attachment can be added to a fully created issue");
		}
		requestData.setIssueId(entity.id());
		return entity;
	}

	private Observable createDmAttachmentRemote(String containerId, CreateAttachmentRequestData requestData,
	                                            BaseIssueEntity issue) {
		// The request carries the document urn with type dm, so the server links the existing
		// document instead of expecting an upload.
		return photoApi.getApi().createIssueAttachment(containerId, requestData.issueId(),
		                                            new CreateAttachmentRequestV2(requestData.name(), "dm",
		                                                                          requestData.urn()));
	}

	/**
	 * The local attachment is read after the server reply, so its deletion status and URL are the
	 * latest ones at save time.
	 */
	private Observable saveAttachmentV2Flow(String localId, String containerId, IssueType issueType,
	                                        IssueAttachmentResponseV2 serverAttachment) {
		return issueDao.getAttachment(localId).first()
		               .switchMap(attachment -> saveAttachmentV2(serverAttachment, containerId, issueType, localId,
		                                                  attachment));
	}

	/**
	 * Unlike the oss path, the URL comes from the local attachment, because there is no uploaded
	 * object to build a URL from. Everything else comes from the server reply, and the row is
	 * saved as not removed.
	 */
	private Observable saveAttachmentV2(IssueAttachmentResponseV2 serverAttachment, String containerId,
	                                    IssueType issueType, String localId, IssueAttachment localAttachment) {
		// EXISTS_LOCALLY becomes EXISTING; any other status is kept.
		DeletedItemSync.Status deletionStatus = DeletedItemSync.Status.EXISTS_LOCALLY.equals(
				localAttachment.getDeletionStatus()) ?
		                                        DeletedItemSync.Status.EXISTING :
		                                        localAttachment.getDeletionStatus();

		IssueAttachmentAttributes attributes = IssueAttachmentAttributes.builder()
		                                                                .setCreatedAt(serverAttachment.getCreatedAt())
		                                                                .setCreatedBy(serverAttachment.getCreatedBy())
		                                                                .setUpdatedAt(serverAttachment.getUpdatedAt())
		                                                                .setSyncedAt(serverAttachment.getClientUpdatedAt())
		                                                                .setIssueId(serverAttachment.getIssueId())
		                                                                .setAttachmentType(serverAttachment.getAttachmentType())
		                                                                .setMarkupMetadata(serverAttachment.getMarkupMetadata())
		                                                                .setName(serverAttachment.getName())
		                                                                .setUrl(localAttachment.attrs().url())
		                                                                .setUrn(serverAttachment.getUrn())
		                                                                .setUrnType(serverAttachment.getUrnType())
		                                                                .setSyncStatus(serverAttachment.getStatus())
		                                                                .setUrnPage(serverAttachment.getUrnPage())
		                                                                .setUrnVersion(serverAttachment.getUrnVersion())
		                                                                .setIsRemoved(Boolean.FALSE)
		                                                                .build();
		IssueAttachment attachment = IssueAttachment.builder()
		                                            .setId(serverAttachment.getId())
		                                            .setContainerId(containerId)
		                                            .setIssueTypeRaw(issueType.value())
		                                            .setAttrs(attributes)
		                                            .build();
		return issueDao.saveAttachment(attachment, localId, containerId, issueType, deletionStatus.value());
	}

	/**
	 * Flags the attachment SYNC_ERROR, reports it, fails the queued action and returns the
	 * propagated error.
	 */
	private Observable handleDmAttachmentError(String localId, ActionEntity action, Throwable error) {
		Observable<IssueAttachment> result = handlePhotoAttachmentError(error, localId, action);
		actionQueue.fail(action);
		return result;
	}

	/**
	 * succeed is called for each saved attachment, and the action is passed on as the result.
	 */
	private ActionEntity completeAttachmentAction(ActionEntity entity, IssueAttachment attachment) {
		actionQueue.succeed(entity);
		return entity;
	}

	/**
	 * Action handler method that should perform the deletion of a remote attachment based on a
	 * {@link DeleteIssueAttachmentActionData}. If the request succeeds, then the local copy should
	 * be removed.
	 *
	 * @param action The action to be synced.
	 *
	 * @return The rx.Observable that should do the work of deleting the remote attachment and then
	 * the local.
	 */
	private Observable<ActionEntity> deleteAttachmentAction(ActionEntity action) {
		// Handles DELETE_ISSUE_ATTACHMENT. The attachment is read locally first, because the
		// request needs its id and the flags are set on it.
		DeleteIssueAttachmentActionData data = action.extractActionDataFromAction(
				DeleteIssueAttachmentActionData.class);
		String containerId = data.containerId();
		String attachmentId = data.attachmentId();

		// first() ends the read after one row, so a later change to the attachment does not send a
		// second delete.
		return issueDao.getAttachment(attachmentId).first().switchMap(
				att -> deleteIssueAttachment(containerId, action, att));
	}

	/**
	 * Handles DELETE_ISSUE_ATTACHMENT_V2 through deleteAttachmentV2Flow.
	 */
	private Observable<ActionEntity> deleteAttachmentV2Action(ActionEntity action) {
		DeleteIssueAttachmentActionData data = action.extractActionDataFromAction(
				DeleteIssueAttachmentActionData.class);
		String containerId = data.containerId();
		String attachmentId = data.attachmentId();

		return issueDao.getAttachment(attachmentId).first().switchMap(
				att -> deleteAttachmentV2Flow(containerId, action, att));
	}

	/**
	 * Route for DELETE_ISSUE_ATTACHMENT: the container-level deleteAttachment request, which
	 * succeeds only on 204. An error or any other status flags the attachment SYNC_ERROR and fails
	 * the action.
	 */
	private Observable deleteIssueAttachment(String containerId, ActionEntity action, IssueAttachment att) {
		return issueDao.markAttachmentSyncStatusById(att.id(), SyncStatus.SYNC_IN_PROGRESS).switchMap(
				status -> deleteRemoteAttachmentV2(containerId, att, status)).map(
				response -> handleAttachmentDeleteResponseV2(att, action, (Response) response)).onErrorResumeNext(
				error -> handleAttachmentDeleteFailure(att, action, (Throwable) error));
	}

	/**
	 * Route for DELETE_ISSUE_ATTACHMENT_V2: the issue-scoped deleteIssueAttachment request, which
	 * succeeds on 200 or 204. Errors take the same path as in deleteIssueAttachment.
	 */
	private Observable deleteAttachmentV2Flow(String containerId, ActionEntity action, IssueAttachment att) {
		return issueDao.markAttachmentSyncStatusById(att.id(), SyncStatus.SYNC_IN_PROGRESS).switchMap(
				status -> deleteRemoteAttachment(containerId, att, status)).map(
				response -> handleAttachmentDeleteResponse(att, action, (Response) response)).onErrorResumeNext(
				error -> handleAttachmentDeleteV2Failure(att, action, (Throwable) error));
	}

	private Observable deleteRemoteAttachment(String containerId, IssueAttachment attachment, Boolean status) {
		// The issue id comes from the attachment's attributes, so the local row must carry it for
		// the path to be complete.
		return api.getForgeServiceForRegion().deleteIssueAttachment(containerId, attachment.attrs().issueId(),
		                                                            attachment.id());
	}

	private Observable deleteRemoteAttachmentV2(String containerId, IssueAttachment attachment, Boolean status) {
		// Addressed by container and attachment id only, with no issue id in the path.
		return api.getForgeServiceForRegion().deleteAttachment(containerId, attachment.id());
	}

	private ActionEntity handleAttachmentDeleteResponse(IssueAttachment attachment, ActionEntity action,
	                                                    Response response) {
		// Codes are compared with NanoHTTPD's status constants: 200 OK or 204 No Content count as
		// deleted.
		if (response.code() == NanoHTTPD.Response.Status.OK.getRequestStatus()
				|| response.code() == NanoHTTPD.Response.Status.NO_CONTENT.getRequestStatus()) {
			Logger.debug("Attachment %s was deleted", attachment.id());
			// The queue is told of success before the local row is removed.
			actionQueue.succeed(action);
			issueDao.deleteAttachment(attachment.id());
			return action;
		} else {
			Logger.error("Deletion of attachment %s failed", attachment.id());
			// Throwing inside map turns the status into an error, which onErrorResumeNext routes
			// to the failure handler that flags the attachment.
			throw new IllegalStateException("Deletion of attachment failed");
		}
	}

	private ActionEntity handleAttachmentDeleteResponseV2(IssueAttachment attachment, ActionEntity action,
	                                                      Response response) {
		// Only 204 No Content counts as deleted here; a 200 falls to the failure branch.
		if (response.code() == NanoHTTPD.Response.Status.NO_CONTENT.getRequestStatus()) {
			Logger.debug("Attachment %s was deleted", attachment.id());
			actionQueue.succeed(action);
			issueDao.deleteAttachment(attachment.id());
			return action;
		} else {
			Logger.error("Deletion of attachment %s failed", attachment.id());
			throw new IllegalStateException("Deletion of attachment failed");
		}
	}

	/**
	 * The observable from handlePhotoAttachmentError is mapped back to the action.
	 * actionQueue.fail runs as soon as this handler is invoked.
	 */
	private Observable handleAttachmentDeleteFailure(IssueAttachment att, ActionEntity action, Throwable error) {
		Observable result = handlePhotoAttachmentError(error, att.id(), action).map(
				issueAttachment -> keepActionOnSave(action, issueAttachment)
		);
		actionQueue.fail(action);
		return result;
	}

	private Observable handleAttachmentDeleteV2Failure(IssueAttachment att, ActionEntity action, Throwable error) {
		Observable result = handlePhotoAttachmentError(error, att.id(), action).map(
				issueAttachment -> keepActionAfterDelete(action, issueAttachment)
		);
		actionQueue.fail(action);
		return result;
	}

	private static ActionEntity keepActionOnSave(ActionEntity action, IssueAttachment issueAttachment) {
		return action;
	}

	private static ActionEntity keepActionAfterDelete(ActionEntity action, IssueAttachment issueAttachment) {
		return action;
	}

	/**
	 * Handler method that should sync a single issue based on a {@link SyncIssueActionData}.
	 */
	@NonNull
	private Observable<ActionEntity> syncIssueAction(ActionEntity action) {
		// Handles SYNC_ISSUE: reads one issue from the server and, depending on flags, its
		// activities, comments and attachments, then checks its linked document.
		SyncIssueActionData data = action.extractActionDataFromAction(SyncIssueActionData.class);

		// Ids that BaseIssueEntity.isNewIssue accepts are skipped, and the action is returned
		// unchanged without any request.
		if (BaseIssueEntity.isNewIssue(data.issueId())) {
			return Observable.just(action);
		}

		String containerId = data.containerId();
		// With includeActivities the single-issue request asks for comments, attachments and
		// change sets in its included block; otherwise include is null.
		String includeUri = data.includeActivities() ?
				"comments,attachments,changesets" : null;

		// Zip pairs the remote reply with the current local row, and applyIssueRemote runs inside
		// the zip function. first() limits the rest of the chain to one pass.
		return Observable.zip(fetchIssueRemote(data, containerId, includeUri), getIssueFromDb(data.issueId()).first(),
		                     (response, issue) -> applyIssueRemote(data, containerId, response, issue))
		                 .first()
		                 .switchMap(response -> fetchActivitiesIfNeeded(data, containerId, response))
		                 .switchMap(response -> fetchCommentsIfNeeded(data, containerId, (BaseIssueResponse) response))
		                 .switchMap(response -> fetchAttachmentsIfNeeded(data, containerId, (BaseIssueResponse) response))
		                 .map(response -> getTargetUrn((BaseIssueResponse) response))
		                 .switchMap(targetUrn -> checkTargetUrn(containerId, (String) targetUrn))
		                 .map(checked -> keepActionAfterUrnCheck(action, (Boolean) checked));
	}

	private BaseIssueResponse applyIssueRemote(SyncIssueActionData data, String containerId,
	                                           BaseIssueResponse response, BaseIssueEntity localIssue) {
		// The server copy replaces the local one only when the action overrides local changes or
		// the local row exists and is SYNCED. A pending local edit is therefore not overwritten
		// unless the override flag is set.
		if (data.overrideLocalChanges() || (localIssue != null && localIssue.getSyncStatus() == SyncStatus.SYNCED)) {
			// The casts require the field issue family; the local tmpLocalId is copied onto the
			// server issue before it is saved.
			BaseIssueEntity mergedIssue = SyncUtils.copyTmpLocalId((BribeRiaEntity) response.getBaseIssue(), (BribeRiaEntity) localIssue);
			// With saveIssue false the merge is still computed, but saveIssue is not called.
			if (data.saveIssue()) {
				issueDao.saveIssue(mergedIssue, containerId, SyncStatus.SYNCED, SyncCounter.SYNCED.getValue());
			}
		}
		// The original response is returned either way, so the later steps work from the server
		// data.
		return response;
	}

	/**
	 * Three cases. With the V2 flag and includeActivities, every activity page is fetched. Without
	 * the flag, includeActivities plus a non-null included block saves the included activities.
	 * Otherwise the response passes through unchanged.
	 */
	private Observable fetchActivitiesIfNeeded(SyncIssueActionData data, String containerId,
	                                           BaseIssueResponse response) {
		return featureFlags.isRestrictedAssigneeIssueV2Enabled() && data.includeActivities() ?
				fetchAllActivityPages(data, containerId, (R) response) :
				data.includeActivities() && response.getIncluded() != null ?
						includeActivities(response, containerId) :
						Observable.just(response);
	}

	/**
	 * Comments are paged separately only in V2 mode; otherwise they came in the included block or
	 * were not requested.
	 */
	private Observable fetchCommentsIfNeeded(SyncIssueActionData data, String containerId,
	                                         BaseIssueResponse response) {
		return featureFlags.isRestrictedAssigneeIssueV2Enabled() && data.includeActivities() ?
				fetchAllCommentPages(data, containerId, (R) response) :
				Observable.just(response);
	}

	private Observable fetchAttachmentsIfNeeded(SyncIssueActionData data, String containerId,
	                                            BaseIssueResponse response) {
		return featureFlags.isRestrictedAssigneeIssueV2Enabled() && data.includeActivities() ?
				fetchAllAttachmentPages(data, containerId, (R) response) :
				Observable.just(response);
	}

	/**
	 * Offset starts at 0 and grows by 100 per page until the page says there are no more. For 230
	 * activities the offsets are 0, 100 and 200: three blocking requests, the last reporting no
	 * more pages. Saving is done inside the subclass's fetchActivityPage.
	 */
	private Observable<R> fetchAllActivityPages(SyncIssueActionData data, String containerId, R response) {
		int pageOffset = 0;
		boolean hasNext = true;
		while (hasNext) {
			PaginatedResponseV2<BribeRiaActivityEntityV2> nextPage = (PaginatedResponseV2) fetchActivityPage(
					data, containerId, 100, pageOffset, response).toBlocking().first();
			pageOffset += 100;
			hasNext = nextPage.getPagination().hasMorePages();
		}
		return Observable.just(response);
	}

	/**
	 * Same 100-item paging as for activities. Each page is fetched and saved by the subclass
	 * before the next request is made.
	 */
	private Observable<R> fetchAllAttachmentPages(SyncIssueActionData data, String containerId, R response) {
		int pageOffset = 0;
		boolean hasNext = true;
		while (hasNext) {
			PaginatedResponseV2<BribeRiaAttachmentsV2> nextPage = (PaginatedResponseV2) fetchAttachmentPageRemote(
					data, containerId, 100, pageOffset, response).toBlocking().first();
			pageOffset += 100;
			hasNext = nextPage.getPagination().hasMorePages();
		}
		return Observable.just(response);
	}

	/**
	 * Same 100-item paging, for comments. The response passed in is returned unchanged once the
	 * last page is read.
	 */
	private Observable<R> fetchAllCommentPages(SyncIssueActionData data, String containerId, R response) {
		int pageOffset = 0;
		boolean hasNext = true;
		while (hasNext) {
			PaginatedResponseV2<BribeRiaCommentV2> nextPage = (PaginatedResponseV2) fetchCommentsRemote(
					data, containerId, 100, pageOffset, response).toBlocking().first();
			pageOffset += 100;
			hasNext = nextPage.getPagination().hasMorePages();
		}
		return Observable.just(response);
	}

	/**
	 * Taken from the server response, so the check uses the server's linked document, not the
	 * local one.
	 */
	private static String getTargetUrn(BaseIssueResponse response) {
		return response.getBaseIssue().attrs().targetUrn();
	}

	/**
	 * A null or empty urn skips the document check and emits TRUE; otherwise the single urn is
	 * passed to documentService.checkUrns.
	 */
	private Observable checkTargetUrn(String containerId, String targetUrn) {
		return AppUtils2.isNullOrEmpty(targetUrn) ?
				Observable.just(Boolean.TRUE) :
				documentService.checkUrns(containerId, Collections.singletonList(targetUrn));
	}

	/**
	 * The check result is dropped. The action completes with the same entity it started with.
	 */
	private static ActionEntity keepActionAfterUrnCheck(ActionEntity action, Boolean checked) {
		return action;
	}

	/**
	 * Saves the activities included in a single issue response.
	 */
	private <S extends BaseIssueEntity, M extends BaseIssueResponse<S>> Observable<M> includeActivities(
			M response, String containerId) {
		// Included items are indexed by id so each relationship can find its attributes. With
		// duplicate ids, the later item wins.
		Map<String, IssueIncludedActivity> activityMap = indexIncludedActivities(response.getIncluded());
		IssueType issueType = response.getIssueType();
		BaseIssueRelationships relationships = response.getBaseIssue().relationships();
		// Change sets, comments and attachments are built from the issue's relationship lists.
		// Each relationship id must be present in the included block.
		List<IssueChangeSet> changeSets = buildChangeSets(issueType, activityMap, relationships.changesets().data());
		List<IssueComment> comments = buildComments(issueType, activityMap, relationships.comments().data());
		List<IssueAttachment> attachments = buildAttachments(issueType, activityMap,
		                                                     relationships.attachments().data());
		// Only dm attachments point at project documents. Their urns are resolved, so attachments
		// whose documents do not come back can be marked removed.
		List<String> managedDocumentUrns = new ArrayList<>();
		for (IssueAttachment attachment : attachments) {
			if ("dm".equals(attachment.attrs().urnType())) {
				managedDocumentUrns.add(attachment.attrs().urn());
			}
		}
		// resolveUrns returns the file rows found for these urns; the list may be empty when none
		// are dm.
		return documentService.resolveUrns(containerId, managedDocumentUrns).first()
		                      .switchMap(files -> saveIncludedActivities(attachments, changeSets, containerId, response,
		                                                          issueType, comments, (List) files));
	}

	private Observable saveIncludedActivities(List<IssueAttachment> attachments, List<IssueChangeSet> changeSets,
	                                          String containerId, BaseIssueResponse response, IssueType issueType,
	                                          List<IssueComment> comments, List files) {
		// oss attachments pass through as they are. dm attachments whose urn is not among the
		// resolved files are kept, but with isRemoved set.
		List<IssueAttachment> mergedAttachments = mergeRemovedAttachments(files, attachments);
		// The three saves run together through zip, which completes after all of them emit. The
		// result is the original response.
		return Observable.zip(
				issueDao.saveChangeSets(changeSets, containerId, response.getBaseIssue().id(), issueType),
				issueDao.saveComments(comments, containerId, issueType),
				filterNewAttachments(mergedAttachments).switchMap(
						newAttachments -> saveIssueAttachments(containerId, response, newAttachments)),
				(changeSetResult, commentResult, attachmentResult) -> keepIssueResponse(
						response, (List) changeSetResult, (List) commentResult, (List) attachmentResult));
	}

	/**
	 * The attachments are saved with the response's single issue as their owner list.
	 */
	private Observable saveIssueAttachments(String containerId, BaseIssueResponse response, List attachments) {
		return issueDao.saveAttachments(attachments, containerId, Collections.singletonList(response.getBaseIssue()));
	}

	private static BaseIssueResponse keepIssueResponse(BaseIssueResponse response, List changeSets, List comments,
	                                                   List attachments) {
		return response;
	}

	/**
	 * Handler method that should get all the modified issues based on a
	 * {@link SyncIssuesActionData}.
	 *
	 * @param action The action which should perform the retrieval of the issues.
	 *
	 * @return The rx.Observable that should do the work of processing the sync issue pages.
	 */
	@NonNull
	private Observable<ActionEntity> syncBaseIssuesAction(ActionEntity action) {
		// Handles SYNC_BASE_ISSUES: pages through every issue of the project's container, saving
		// each page as it arrives.
		SyncIssuesActionData data = action.extractActionDataFromAction(SyncIssuesActionData.class);

		// isFieldSyncEnabled is a hook that a subclass may override. When it returns false nothing
		// is fetched; if the action names a file, that file's offline record is updated with
		// SYNC_NOT_ALLOWED first.
		if (!isFieldSyncEnabled()) {
			if (data.fileUrn() != null) {
				return loadFileRecord(data, OfflineFilesRecordEntity.SYNC_NOT_ALLOWED).map(record -> keepActionAfterFile(action, record));
			}
			return Observable.just(action);
		}

		// syncAllIssuePages runs inside map and blocks until all pages are read. An error from the
		// project read or from any page goes to handlePaginationError.
		return projectRepository.projectById(data.projectId()).first()
		                        .map(ProjectEntity::issueContainerId)
		                        .map(containerId -> syncAllIssuePages(data, containerId))
		                        .map(id -> keepActionWithString(action, id))
		                        .onErrorResumeNext(error -> handleSyncError(action, error));
	}

	private static ActionEntity keepActionAfterFile(ActionEntity action, OfflineFilesRecordEntity record) {
		return action;
	}

	private static ActionEntity keepActionWithString(ActionEntity action, String containerId) {
		return action;
	}

	private Observable<ActionEntity> handleSyncError(ActionEntity action, Throwable error) {
		return handlePaginationError(error, action);
	}

	/**
	 * Pages start at the action's offset and step by its limit until a response reports no next
	 * page. With limit 50, offset 0 and 120 issues, the requests use offsets 0, 50 and 100, making
	 * three pages.
	 */
	private String syncAllIssuePages(SyncIssuesActionData data, String containerId) {
		int pageLimit = data.pageLimit();
		int pageOffset = data.pageOffset();
		// The same include string as the single-issue sync, or null when activities are not
		// wanted.
		String incUri = data.includeActivities() ? "comments,attachments,changesets" : null;
		boolean hasNextPage = true;
		int pageCount = 0;
		int recordCount = 0;
		while (hasNextPage) {
			// Each page is fetched and fully saved, including activities and the offline record,
			// before the next request starts.
			L response = fetchIssuePage(data, containerId, pageLimit, pageOffset, incUri).toBlocking()
			                                                                             .first();
			pageOffset += pageLimit;
			hasNextPage = response.hasNextPage();

			pageCount++;
			// Overwritten on each page, so the logged total is the record count from the last
			// response.
			recordCount = response.recordCount();
			Logger.debug("Issues sync page %d of total %d issues", pageCount,
			             recordCount
			);
		}
		Logger.debug("Issues sync completed, fetched %d pages, total %d issues", pageCount,
		             recordCount
		);
		// The container id is returned only to keep the map chain typed; the caller drops it.
		return containerId;
	}

	@NonNull
	private Observable<L> fetchIssuePage(SyncIssuesActionData data, String containerId, int pageLimit, int pageOffset,
	                                     String include) {
		// The subclass fetches the page, and saveIssuePage merges, stores and post-processes it
		// before the page is emitted.
		return fetchIssuePageRemote(data, containerId, pageLimit, pageOffset, include)
				.switchMap(response -> saveIssuePage(data, containerId, response));
	}

	/**
	 * Steps: merge with local issues, save as SYNCED, save included activities when needed, and
	 * mark the offline file record finished. The list response is then emitted.
	 */
	private Observable saveIssuePage(SyncIssuesActionData data, String containerId, BaseIssueListResponse response) {
		return loadProjectIssues(data).first()
		                              .map(localIssues -> mergeFetchedIssues(response, localIssues))
		                              .switchMap(issues -> saveSyncedIssues(containerId, issues))
		                              .switchMap(issues -> includeActivitiesIfNeeded(data, response, containerId, (List) issues))
		                              .switchMap(issues -> updateOfflineFileRecord(data, (List) issues))
		                              .map(record -> keepListResponseAfterRecord(response, (OfflineFilesRecordEntity) record))
		                              .onErrorResumeNext(error -> Observable.error((Throwable) error));
	}

	private List mergeFetchedIssues(BaseIssueListResponse response, List localIssues) {
		return mergeWithLocalIssues((L) response, localIssues);
	}

	@NonNull
	private List<BaseIssueEntity> mergeWithLocalIssues(L response, List<T> localIssues) {
		return SyncUtils.excludeUnsynced(SyncUtils.copyTmpLocalIds((List) response.getBaseIssues(), (List) localIssues),
		                                 (List<BaseIssueEntity>) (List) localIssues);
	}

	private Observable saveSyncedIssues(String containerId, List issues) {
		return issueDao.saveIssues(issues, containerId, SyncStatus.SYNCED);
	}

	private Observable includeActivitiesIfNeeded(SyncIssuesActionData data, BaseIssueListResponse response,
	                                             String containerId, List issues) {
		// The included block is used only when the V2 flag is off; in V2 mode activities are
		// fetched separately.
		return !featureFlags.isRestrictedAssigneeIssueV2Enabled() && data.includeActivities() ?
				includeActivitiesForList(response, containerId).map(listResponse -> keepIssues(issues, (BaseIssueListResponse) listResponse)) :
				Observable.just(issues);
	}

	private static List keepIssues(List issues, BaseIssueListResponse response) {
		return issues;
	}

	/**
	 * The issue list is ignored; the offline record for the action's fileUrn gets
	 * SYNC_PROGRESS_FINISHED.
	 */
	private Observable updateOfflineFileRecord(SyncIssuesActionData data, List issues) {
		return loadFileRecord(data, OfflineFilesRecordEntity.SYNC_PROGRESS_FINISHED);
	}

	private static BaseIssueListResponse keepListResponseAfterRecord(BaseIssueListResponse response,
	                                                                 OfflineFilesRecordEntity record) {
		return response;
	}

	/**
	 * Looks up the record for the action's fileUrn and saves it with newPageOffset. If no record
	 * exists, the chain still emits.
	 */
	private Observable<OfflineFilesRecordEntity> loadFileRecord(SyncIssuesActionData data, int newPageOffset) {
		return offlineFilesDao.getRecordByFileUrn(data.fileUrn()).first()
		                      .switchMap(record -> loadOfflineFile(newPageOffset, record));
	}

	private Observable loadOfflineFile(int newPageOffset, OfflineFilesRecordEntity offlineFilesRecordEntity) {
		// A missing record emits null so the page chain continues instead of stopping.
		if (offlineFilesRecordEntity == null) {
			return Observable.just(null);
		}
		// The subclass builds the updated record, and the save's result becomes the emitted
		// record.
		return offlineFilesDao.saveRecord(buildOfflineFileRecord(offlineFilesRecordEntity, newPageOffset));
	}

	/**
	 * Action handler method that should sync an entire project issue list and any of the
	 * changed attachments, comments or changesets based on a {@link SyncIssuesActionData}.
	 *
	 * @param action The target action.
	 *
	 * @return The rx.Observable that should do the syncing work.
	 */
	private Observable<ActionEntity> syncProjectIssuesAction(ActionEntity action) {
		// Handles both project issue action types: pages through issues changed since the last
		// sync, then optionally through activities and comments, and stores the sync status.
		SyncIssuesActionData data = action.extractActionDataFromAction(SyncIssuesActionData.class);

		// This blocking read happens when sync() is called, before subscription. An error here is
		// thrown from sync() and does not reach handleProjectSyncError.
		ProjectEntity projectEntity = projectRepository.projectById(
				data.projectId()).toBlocking().first();
		String containerId = projectEntity.issueContainerId();

		// fromCallable runs the whole blocking sync at subscription time. A thrown error first
		// resets the container's sync tokens and is then propagated as a pagination failure.
		return Observable.fromCallable(() -> syncProjectIssues(data, containerId, action))
		                 .onErrorResumeNext(error -> handleProjectSyncError(containerId, action, error));
	}

	private Observable<ActionEntity> handleProjectSyncError(String containerId, ActionEntity action,
	                                                        Throwable error) {
		// The tokens are reset before the error is propagated, so the next run does not resume
		// from a token saved during the failed run.
		database.resetIssueSyncTokens(containerId);
		return handlePaginationError(error, action);
	}

	/**
	 * Syncs all issue pages of a project, then its activities and comments when enabled, and
	 * stores the project sync status.
	 */
	private ActionEntity syncProjectIssues(SyncIssuesActionData data, String containerId, ActionEntity entity)
			throws Exception {
		// The action's page limit is used unless the limit-15 flag forces 15. The same limit is
		// reused for the comment paging.
		int pageLimit = data.pageLimit();
		if (featureFlags.isGetIssuesPerProjectLimit15Enabled()) {
			pageLimit = 15;
		}

		int pageOffset = data.pageOffset();
		String incUri = data.includeActivities() ? "comments,attachments,changesets" : null;
		// The last sync time stored under field_issue filters the issue pages, so only issues
		// changed since then are fetched.
		String bribeRiaDate = database.getSyncTime(containerId, "field_issue").toBlocking().first();
		// Taken before the first page, so changes made while the sync runs fall after the stored
		// time and are fetched next time.
		String syncStartTime = clock.getNowString();
		boolean hasNextPage = true;
		int pageCount = 0;
		int recordCount = 0;

		while (hasNextPage) {
			L response = fetchIssuePageWithSync(
					data, containerId, pageLimit, pageOffset, incUri, bribeRiaDate
			).toBlocking().first();
			// The offset advances by the limit whether or not the page was full; the loop ends
			// only when the response reports no next page.
			pageOffset += pageLimit;
			hasNextPage = response.hasNextPage();

			pageCount++;
			recordCount = response.recordCount();
			// Progress is reported only while more pages remain. With limit 15 and 40 records, it
			// reports 15 of 40 and then 30 of 40, and the third page stops the loop.
			if (hasNextPage) {
				progressReporter.addInspectionAsync(entity,
				                                    ActionQueueStatus.RUNNING,
				                                    pageOffset,
				                                    recordCount);
			}
			Logger.debug("Project issues sync page %d of total %d issues hasNext %s", pageCount,
			             recordCount, hasNextPage);
		}
		// A final 1 of 1 is reported once the issue pages are done, even before activities and
		// comments are synced.
		progressReporter.addInspectionAsync(entity,
		                                    ActionQueueStatus.RUNNING,
		                                    1,
		                                    1);

		// Written only after every issue page succeeded, so a failure keeps the previous time and
		// the next run fetches the same range again.
		database.insertSyncTimestamp(new SyncTimestamp("field_issue", containerId, syncStartTime));

		Logger.debug("Project issues sync completed, fetched %d pages, total %d issues", pageCount,
		             recordCount
		);

		// In V2 mode with includeActivities, project activities are paged by token after the
		// issues.
		if (featureFlags.isRestrictedAssigneeIssueV2Enabled() && data.includeActivities()) {
			syncIssueActivities(containerId, IssueType.BribeRia);
			Logger.debug("Project issues activities sync completed");
		}

		// Same condition; comments are synced after activities, each with its own stored sync
		// time.
		if (featureFlags.isRestrictedAssigneeIssueV2Enabled() && data.includeActivities()) {
			syncIssueComments(containerId, pageLimit);
			Logger.debug("Project issues comments sync completed");
		}

		// Marks when this sync type last finished for the project, using wall-clock milliseconds
		// rather than clock.getNowString.
		projectRepository.saveSyncStatus(ProjectSyncStatusEntity.builder()
		                                                        .setProjectId(data.projectId())
		                                                        .setSyncTypeRaw(getSyncType().getValue())
		                                                        .setEndTime(System.currentTimeMillis())
		                                                        .build());

		return entity;
	}

	@NonNull
	private Observable<L> fetchIssuePageWithSync(SyncIssuesActionData data, String containerId, int pageLimit,
	                                             int pageOffset, String include, String lastSyncedDate) {
		// The subclass fetches issues changed since lastSyncedDate, and saveIssuePageWithSync
		// stores the page before it is emitted.
		return fetchIssuePageV2Remote(containerId, pageLimit, pageOffset, include, lastSyncedDate)
				.switchMap(response -> saveIssuePageWithSync(containerId, data, response));
	}

	/**
	 * Saves a fetched page of issues and checks the linked documents of the saved issues.
	 */
	private Observable saveIssuePageWithSync(String containerId, SyncIssuesActionData data,
	                                         BaseIssueListResponse response) {
		// After saving, the non-empty target urns of the saved issues are collected without
		// duplicates and checked in one call. Urns a, empty, a and b become the list a, b. If none
		// remain, TRUE is emitted without a request.
		return loadIssuesFromDb(containerId).first()
		                                    .map(localIssues -> mergeFetchedIssuesV2(response, localIssues))
		                                    .switchMap(issues -> saveSyncedIssuesV2(containerId, issues))
		                                    .switchMap(issues -> includeActivitiesIfNeededV2(data, response, containerId,
		                                                                              (List) issues))
		                                    .flatMap(issues -> Observable.from((List) issues))
		                                    .map(issue -> getIssueTargetUrn((BaseIssueEntity) issue))
		                                    .filter(urn -> hasText((String) urn))
		                                    .toMap(urn -> urnKey((String) urn), urn -> urnValue((String) urn))
		                                    .map(map -> ((Map) map).values())
		                                    .map(values -> new ArrayList((Collection) values))
		                                    .switchMap(urns -> checkUrns(containerId, (ArrayList) urns))
		                                    .map(checked -> keepListResponseAfterCheck(response, (Boolean) checked))
		                                    .onErrorResumeNext(error -> Observable.error((Throwable) error));
	}

	private List mergeFetchedIssuesV2(BaseIssueListResponse response, List localIssues) {
		return mergeWithLocalIssues((L) response, localIssues);
	}

	private Observable saveSyncedIssuesV2(String containerId, List issues) {
		return issueDao.saveIssues(issues, containerId, SyncStatus.SYNCED);
	}

	/**
	 * Same rule as in the base issue sync: included blocks are saved only when the V2 flag is off.
	 */
	private Observable includeActivitiesIfNeededV2(SyncIssuesActionData data, BaseIssueListResponse response,
	                                               String containerId, List issues) {
		return !featureFlags.isRestrictedAssigneeIssueV2Enabled() && data.includeActivities() ?
				includeActivitiesForList(response, containerId).map(listResponse -> keepIssuesV2(issues, (BaseIssueListResponse) listResponse)) :
				Observable.just(issues);
	}

	private static List keepIssuesV2(List issues, BaseIssueListResponse response) {
		return issues;
	}

	private static String getIssueTargetUrn(BaseIssueEntity issue) {
		return issue.attrs().targetUrn();
	}

	/**
	 * Null and empty urns are filtered out, so issues without a linked document are not checked.
	 */
	private static Boolean hasText(String urn) {
		return !AppUtils2.isNullOrEmpty(urn);
	}

	private static String urnKey(String urn) {
		return urn;
	}

	private static String urnValue(String urn) {
		return urn;
	}

	/**
	 * An empty list returns TRUE without calling documentService.
	 */
	private Observable checkUrns(String containerId, ArrayList urns) {
		return AppUtils2.isEmptyCollection(urns) ? Observable.just(Boolean.TRUE) : documentService.checkUrns(containerId, urns);
	}

	private static BaseIssueListResponse keepListResponseAfterCheck(BaseIssueListResponse response, Boolean checked) {
		return response;
	}

	/**
	 * Fetches all pages of project activities, storing the token of each fetched page.
	 */
	private void syncIssueActivities(String containerId, IssueType issueType) {
		// Reads the stored token under issue_changeset_v2. An empty value means no token, so the
		// first request starts from the beginning.
		String syncedToken = database.getSyncToken2(containerId, "issue_changeset_v2").toBlocking().first();
		String nextToken;
		if (syncedToken.isEmpty()) {
			nextToken = null;
		} else {
			nextToken = syncedToken;
		}
		if (syncedToken.isEmpty()) {
			syncedToken = "";
		}
		int page = 0;
		boolean hasNextPage = true;
		// The stored token is the one used to request the latest page, not the new one. With t1
		// stored: request t1 and store t1, the reply gives t2; request t2 and store t2, the reply
		// gives null and the loop stops. The next run begins again at t2.
		while (hasNextPage) {
			TokenPaginatedResponseV2<BribeRiaActivityEntityV2> response =
					(TokenPaginatedResponseV2) fetchChangeSetPageRemote(containerId, 100, nextToken, issueType)
							.toBlocking().first();
			// The first request of an empty start has a null token, so nothing is stored until a
			// token has been used.
			if (nextToken != null) {
				syncedToken = nextToken;
			}
			nextToken = response.getNextToken();
			if (!syncedToken.isEmpty()) {
				// The token is saved after each page, so a failure mid-run keeps progress up to
				// the last page requested.
				database.insertSyncTokenRx(new SyncTokenEntity(containerId, "issue_changeset_v2", syncedToken, ""))
				        .toBlocking()
				        .first();
			}
			// Paging stops once the server returns no next token.
			hasNextPage = nextToken != null;
			Logger.debug("getAndSyncIssuesActivitiesForProject %s container %s token %s, items %s ", page,
			             containerId, nextToken, response.getItems().size());
			page++;
		}
	}

	/**
	 * Fetches all pages of project comments changed since the last comment sync.
	 */
	private void syncIssueComments(String containerId, int pageLimit) {
		// Comments are filtered from the time stored under issue_comment, passed as that time
		// followed by "...".
		String lastSyncedDate = database.getSyncTime(containerId, "issue_comment").toBlocking().first();
		// Captured before paging, so comments changed during the run are fetched again next time.
		String syncStartTime = clock.getNowString();
		int pageOffset = 0;
		boolean hasNextPage = true;
		while (hasNextPage) {
			PaginatedResponseV2 response = (PaginatedResponseV2) fetchProjectCommentsRemote(
					containerId, pageLimit, pageOffset, lastSyncedDate + "...").toBlocking().first();
			// Offsets step by pageLimit, and the loop ends when the pagination reports no more
			// pages.
			pageOffset += pageLimit;
			hasNextPage = response.getPagination().hasMorePages();
		}
		// Stored only after every page succeeded; a failure leaves the old time in place.
		database.insertSyncTimestamp(new SyncTimestamp("issue_comment", containerId, syncStartTime));
	}

	private Observable<BaseIssueListResponse<T>> includeActivitiesForList(BaseIssueListResponse<T> entity,
	                                                                      String containerId) {
		// Without an included block there is nothing to save, and the response is returned
		// unchanged.
		if (entity.getIncluded() == null) {
			return Observable.just(entity);
		}
		IssueType issueType = entity.getIssueType();
		Map<String, IssueIncludedActivity> activityMap = indexIncludedActivities(entity.getIncluded());

		// Change sets are grouped by issue id for saveChangeSetsByIssue, while comments and
		// attachments are collected into flat lists.
		Map<String, List<IssueChangeSet>> issueChangeSetsMap = new HashMap<>();
		List<IssueComment> commentList = new ArrayList<>();
		List<IssueAttachment> bribeRiaAttachments = new ArrayList<>();

		List<T> issuesList = entity.getBaseIssues();
		for (T issue : issuesList) {
			BaseIssueRelationships issueRelationships = issue.relationships();

			// Issues without relationships get no change set entry and add no comments or
			// attachments.
			if (issueRelationships != null) {
				List<IssueChangeSet> changeSetsList = buildChangeSets(issueType, activityMap, issueRelationships.changesets().data());
				issueChangeSetsMap.put(issue.id(), changeSetsList);
				commentList.addAll(buildComments(issueType, activityMap, issueRelationships.comments().data()));
				bribeRiaAttachments.addAll(buildAttachments(issueType, activityMap, issueRelationships.attachments().data()));
			}
		}

		// The three saves are zipped, and the original list response is emitted once all of them
		// have emitted.
		return Observable.zip(
				issueDao.saveChangeSetsByIssue(issueChangeSetsMap, containerId, issueType),
				issueDao.saveComments(commentList, containerId, issueType),
				filterNewAttachments(bribeRiaAttachments).switchMap(
						newAttachments -> saveAttachmentsForIssues(containerId, issuesList, newAttachments)),
				(changeSetResult, commentResult, attachmentResult) -> keepListResponse(
						entity, (Map) changeSetResult, (List) commentResult, (List) attachmentResult)
		);
	}

	/**
	 * The page's issue list is passed as the owners of the saved attachments.
	 */
	private Observable saveAttachmentsForIssues(String containerId, List issues, List attachments) {
		return issueDao.saveAttachments(attachments, containerId, issues);
	}

	private static BaseIssueListResponse keepListResponse(BaseIssueListResponse response, Map changeSets,
	                                                      List comments, List attachments) {
		return response;
	}

	@NonNull
	private Map<String, IssueIncludedActivity> indexIncludedActivities(List<IssueIncludedActivity> activities) {
		Map<String, IssueIncludedActivity> activityMap = new HashMap<>();
		for (IssueIncludedActivity activity : activities) {
			activityMap.put(activity.id(), activity);
		}
		return activityMap;
	}

	/**
	 * Each relationship's attributes are parsed with Gson from the included item's JSON. The
	 * relationship id must be in activityMap, and every attachment is marked EXISTING.
	 */
	@NonNull
	private List<IssueAttachment> buildAttachments(IssueType issueType, Map<String, IssueIncludedActivity> activityMap,
	                                               List<Relationship> relationships) {
		List<IssueAttachment> attachments = new ArrayList<>();
		String existing = DeletedItemSync.Status.EXISTING.value();
		for (Relationship relationship : relationships) {
			IssueAttachmentAttributes attributes = AppUtils2.getGson()
			                                                .fromJson(activityMap.get(relationship.id()).attributes(),
			                                                   IssueAttachmentAttributes.class)
			                                                .toBuilder()
			                                                .setDeletionStatus(existing)
			                                                .build();
			attachments.add(IssueAttachment.builder().setId(relationship.id()).setIssueTypeRaw(issueType.value())
			                               .setAttrs(attributes).build());
		}
		return attachments;
	}

	@NonNull
	private List<IssueChangeSet> buildChangeSets(IssueType issueType, Map<String, IssueIncludedActivity> activityMap,
	                                             List<Relationship> relationships) {
		List<IssueChangeSet> changeSets = new ArrayList<>();
		// Same lookup as for attachments, but the change set attributes are parsed with no
		// deletion status.
		for (Relationship relationship : relationships) {
			IssueChangeSetAttributes attributes = AppUtils2.getGson()
			                                               .fromJson(activityMap.get(relationship.id()).attributes(),
			                                                  IssueChangeSetAttributes.class);
			changeSets.add(IssueChangeSet.builder().setId(relationship.id()).setIssueTypeRaw(issueType.value())
			                             .setAttrs(attributes).build());
		}
		return changeSets;
	}

	@NonNull
	private List<IssueComment> buildComments(IssueType issueType, Map<String, IssueIncludedActivity> activityMap,
	                                         List<Relationship> relationships) {
		List<IssueComment> comments = new ArrayList<>();
		// Comments take their id from the relationship and their attributes from the included
		// JSON.
		for (Relationship relationship : relationships) {
			IssueCommentAttributes attributes = AppUtils2.getGson()
			                                             .fromJson(activityMap.get(relationship.id()).attributes(),
			                                                IssueCommentAttributes.class);
			comments.add(IssueComment.builder().setId(relationship.id()).setIssueTypeRaw(issueType.value())
			                         .setAttrs(attributes).build());
		}
		return comments;
	}

	/**
	 * BribeRiaMapper filters the activities and maps them to change sets for the single issue's
	 * save.
	 */
	private List<IssueChangeSet> toChangeSets(List<BribeRiaActivityEntityV2> activities) {
		return BribeRiaMapper.toChangeSets(BribeRiaMapper.filterActivities(activities));
	}

	/**
	 * Filters the activities down to the given issue before mapping, so each issue receives only
	 * its own change sets.
	 */
	private List<IssueChangeSet> toChangeSetsForIssue(List<BribeRiaActivityEntityV2> activities,
	                                                  BribeRiaEntity issue) {
		return BribeRiaMapper.toChangeSets(BribeRiaMapper.filterActivitiesForEntity(activities, issue));
	}

	/**
	 * Removes the attachments which are already stored locally from the specified list.
	 */
	private Observable<List<IssueAttachment>> filterNewAttachments(List<IssueAttachment> attachmentList) {
		// Drops incoming attachments whose ids appear in the list returned by
		// getDeletedAttachments. Incoming a, b, c with b in that list leaves a and c.
		return issueDao.getDeletedAttachments()
		               .first()
		               .map(allAttachments -> excludeExistingAttachments(attachmentList, (List) allAttachments));
	}

	private static List<IssueAttachment> excludeExistingAttachments(List<IssueAttachment> attachmentList,
	                                                                List<IssueAttachment> allAttachments) {
		// A HashSet of ids makes each membership test constant time, whatever the size of the
		// stored list.
		Set<String> attachmentsIds = new HashSet<>();
		for (IssueAttachment localAttachment : allAttachments) {
			attachmentsIds.add(localAttachment.id());
		}
		List<IssueAttachment> result = new ArrayList<>();
		for (IssueAttachment attachment : attachmentList) {
			if (!attachmentsIds.contains(attachment.id())) {
				result.add(attachment);
			}
		}
		return result;
	}

	/**
	 * Marks as removed the document attachments whose urn is not among the specified files.
	 */
	private List<IssueAttachment> mergeRemovedAttachments(List<FileEntity> selectedFiles,
	                                                      List<IssueAttachment> currentAttachments) {
		// A null or empty input returns a new empty list.
		if (currentAttachments == null || currentAttachments.size() == 0) {
			return new ArrayList<>();
		}

		List<IssueAttachment> selectedAttachments = new ArrayList<>();
		List<String> selectedUrn = new ArrayList<>();
		if (selectedFiles != null) {
			for (FileEntity entity : selectedFiles) {
				selectedUrn.add(entity.urn());
			}
		}

		// Kept as they are: oss attachments, and attachments whose urn is among the resolved
		// files; the rest are kept with isRemoved TRUE. With resolved urn u1, attachments oss x,
		// dm u1 and dm u2 leave x and u1 unchanged and mark u2 removed. A null file list marks
		// every non-oss attachment removed.
		for (IssueAttachment attachment : currentAttachments) {
			if ("oss".equals(attachment.attrs().urnType()) ||
			    selectedUrn.contains(attachment.attrs().urn())) {
				selectedAttachments.add(attachment);
			} else {
				IssueAttachmentAttributes removedAttributes = attachment.attrs()
				                                                        .toBuilder()
				                                                        .setIsRemoved(Boolean.TRUE)
				                                                        .build();
				IssueAttachment removedAttachment = attachment.toBuilder()
				                                              .setAttrs(removedAttributes)
				                                              .build();
				selectedAttachments.add(removedAttachment);
			}
		}
		return selectedAttachments;
	}

	/**
	 * Marks unresolved documents removed, drops the ids getDeletedAttachments returns, and saves
	 * the rest against the response's issue.
	 */
	private Observable mergeFieldAttachments(List<IssueAttachment> attachments, String containerId,
	                                         BaseIssueResponse response, List files) {
		return filterNewAttachments(mergeRemovedAttachments(files, attachments)).switchMap(
				newAttachments -> saveBribeRiaAttachments(containerId, response, (List) newAttachments));
	}

	/**
	 * The cast requires the response's issue to be a BribeRiaEntity.
	 */
	private Observable saveBribeRiaAttachments(String containerId, BaseIssueResponse response, List attachments) {
		return issueDao.saveAttachments(attachments, containerId,
		                                Collections.singletonList((BribeRiaEntity) response.getBaseIssue()));
	}

	private Observable mapChangeSetsToIssues(List<BribeRiaActivityEntityV2> activities,
	                                         Map<String, List<IssueChangeSet>> changeSetsByIssue, String containerId,
	                                         IssueType type, TokenPaginatedResponseV2<BribeRiaActivityEntityV2> page,
	                                         List issues) {
		// Every issue in the project's sync list gets an entry, even when its change set list is
		// empty, so saveChangeSetsByIssue sees all of them. The list items must be
		// BribeRiaEntity, or the cast throws.
		for (BribeRiaEntity issue : (List<BribeRiaEntity>) issues) {
			List<IssueChangeSet> changeSets = toChangeSetsForIssue(activities, issue);
			changeSetsByIssue.put(issue.id(), changeSets);
		}
		// The emitted page is the one passed in, so the caller's paging sees the original token
		// and items.
		return issueDao.saveChangeSetsByIssue(changeSetsByIssue, containerId, type)
		               .map(saved -> keepChangeSetPage(page, (Map) saved));
	}

	private static TokenPaginatedResponseV2<BribeRiaActivityEntityV2> keepChangeSetPage(
			TokenPaginatedResponseV2<BribeRiaActivityEntityV2> page, Map saved) {
		return page;
	}

	private static BaseIssueResponse keepResponseAfterChangeSets(BaseIssueResponse response, List saved) {
		return response;
	}

	private static PaginatedResponseV2<BribeRiaAttachmentsV2> keepAttachmentPage(
			PaginatedResponseV2<BribeRiaAttachmentsV2> page, List saved) {
		return page;
	}

	private static PaginatedResponseV2<BribeRiaCommentV2> keepCommentPage(
			PaginatedResponseV2<BribeRiaCommentV2> page, List saved) {
		return page;
	}

	private static List<BribeRiaCommentV2> keepComments(List<BribeRiaCommentV2> comments, List saved) {
		return comments;
	}

	/**
	 * The sync type's value is the key under which SyncErrorHandler records the
	 * PAGINATION_FAILURE.
	 */
	private Observable<ActionEntity> handlePaginationError(Throwable error, ActionEntity entity) {
		return SyncErrorHandler.propagateError(database, error, getSyncType().getValue(), entity,
		                                       DatabaseHelper.FailedActionType.PAGINATION_FAILURE);
	}

	private Observable<IssueAttachment> handlePhotoAttachmentError(Throwable error, String attachmentId,
	                                                               ActionEntity action) {
		// The blocking write finishes before reporting, so the attachment is flagged SYNC_ERROR by
		// the time the error is propagated.
		issueDao.markAttachmentSyncStatusById(attachmentId, SyncStatus.SYNC_ERROR).toBlocking().first();
		Logger.report(new ActionErrorEvent(attachmentId, action, error));
		return SyncErrorHandler.propagateError(database, error, attachmentId, action,
		                                       DatabaseHelper.FailedActionType.PHOTO_ATTACHMENT);
	}

	private Observable<IssueComment> handleCommentError(Throwable error, String commentId, ActionEntity action) {
		// The comment is flagged SYNC_ERROR under its temporary id before reporting and
		// propagation.
		issueDao.markCommentSyncStatusById(commentId, SyncStatus.SYNC_ERROR).toBlocking().first();
		Logger.report(new CommentErrorEvent(commentId, action, error));
		return SyncErrorHandler.propagateError(database, error, commentId, action,
		                                       DatabaseHelper.FailedActionType.ISSUE_COMMENT);
	}

	/**
	 * Sets the specified {@code tmpId} as the {@code tmpLocalId} on the passed {@code entity}.
	 *
	 * @param entity The issue entity which is to be processed.
	 * @param tmpId  The local id which should be set.
	 *
	 * @return The generated entity with the updated local id.
	 */
	private BaseIssueEntity withTmpLocalId(T entity, String tmpId) {
		// Returns a rebuilt entity and leaves the argument untouched; the other fields come from
		// the server copy.
		return entity.toBuilder().setTmpLocalId(tmpId).build();
	}

	/**
	 * Returns true here. A subclass may override it to make syncBaseIssuesAction skip fetching.
	 */
	protected boolean isFieldSyncEnabled() {
		return true;
	}

	/**
	 * Saves the change sets of a fetched activities page for the issue of the specified response.
	 */
	protected <S extends BaseIssueEntity, M extends BaseIssueResponse<S>> Observable<M> mapActivitiesToResponse(
			M response, PaginatedResponseV2<BribeRiaActivityEntityV2> page, String containerId) {
		// Turns the activity page into change sets with BribeRiaMapper and saves them under the
		// response's issue id. The response itself is emitted.
		IssueType issueType = response.getIssueType();
		List<IssueChangeSet> changeSets = toChangeSets(page.getResults());
		return issueDao.saveChangeSets(changeSets, containerId, response.getBaseIssue().id(), issueType)
		               .map(saved -> (M) keepResponseAfterChangeSets(response, (List) saved));
	}

	/**
	 * Saves the attachments of a fetched attachments page, marking as removed the document
	 * attachments whose documents can not be resolved.
	 */
	protected Observable<PaginatedResponseV2<BribeRiaAttachmentsV2>> mapAttachmentPage(
			BaseIssueResponse<BribeRiaEntity> response,
			PaginatedResponseV2<BribeRiaAttachmentsV2> page,
			String containerId) {
		// The attachments are mapped with the base API URL, so their URLs are built from their
		// urns.
		List<IssueAttachment> attachmentList = BribeRiaMapper.toAttachments(page.getResults(),
		                                                                      featureFlags.getBaseUrlForgeApi());
		List<String> managedDocumentUrns = new ArrayList<>();
		for (IssueAttachment attachment : attachmentList) {
			if ("dm".equals(attachment.attrs().urnType())) {
				managedDocumentUrns.add(attachment.attrs().urn());
			}
		}

		return documentService.resolveUrns(containerId, managedDocumentUrns)
		                      .first()
		                      .switchMap(files -> mergeFieldAttachments(attachmentList, containerId, response, (List) files))
		                      .map(saved -> keepAttachmentPage(page, (List) saved));
	}

	/**
	 * Saves the comments of a fetched comments page.
	 */
	protected Observable<PaginatedResponseV2<BribeRiaCommentV2>> fetchCommentPage(
			PaginatedResponseV2<BribeRiaCommentV2> page,
			String containerId) {
		// Comments are saved as the field issue type whatever the caller's family, and the page is
		// returned for the paging loop.
		List<IssueComment> comments = BribeRiaMapper.toComments(page.getResults());
		return issueDao.saveComments(comments, containerId, IssueType.BribeRia)
		               .map(saved -> keepCommentPage(page, (List) saved));
	}

	/**
	 * Reports the failed issue action and propagates the error.
	 *
	 * @param error        The error which was produced while trying to sync the issue.
	 * @param entity       The issue entity which triggered the error.
	 * @param actionToFail The action which failed.
	 *
	 * @return The rx.Observable which should be completed with an error.
	 */
	protected Observable<T> handleIssueError(Throwable error, T entity, ActionEntity actionToFail) {
		// The failed action type follows the issue type. The quiet handler receives the network
		// status as well as the database.
		DatabaseHelper.FailedActionType failedType = DatabaseHelper.FailedActionType.fromIssueType(
				entity.getIssueType());
		Logger.report(new IssueErrorEvent(entity.id(), actionToFail, error));
		return SyncErrorHandler.handleSyncErrorQuietly(database, errorReporter, error, entity,
		                                               actionToFail, failedType);
	}

	/**
	 * Saves the change sets of a fetched project activities page, grouped by issue.
	 */
	protected Observable<TokenPaginatedResponseV2<BribeRiaActivityEntityV2>> fetchChangeSetPage(
			IssueType type,
			TokenPaginatedResponseV2<BribeRiaActivityEntityV2> page,
			String containerId) {
		// An empty page returns at once without reading the container's issues.
		if (page.getItems().size() == 0) {
			return Observable.just(page);
		}

		Map<String, List<IssueChangeSet>> changeSetsByIssues = new HashMap<>();
		List<BribeRiaActivityEntityV2> activities = page.getItems();

		// Every field issue in the container gets an entry, even with no change sets, before the
		// grouped save.
		return issueDao.getFieldIssuesByContainer(containerId)
		               .first()
		               .switchMap(issues -> mapChangeSetsToIssues(activities, changeSetsByIssues, containerId, type, page,
		                                                   (List) issues));
	}

	/**
	 * Saves the specified comments.
	 */
	protected Observable<List<BribeRiaCommentV2>> fetchCommentsV2(List<BribeRiaCommentV2> comments,
	                                                                String containerId) {
		// The input comments are emitted after the save, not the stored rows.
		List<IssueComment> mappedComments = BribeRiaMapper.toComments(comments);
		return issueDao.saveComments(mappedComments, containerId, IssueType.BribeRia)
		               .map(saved -> keepComments(comments, (List) saved));
	}

	/**
	 * Thrown by the comment flow when the issue row is gone. It has no message, so it is told
	 * apart by its type alone.
	 */
	private static class MissingIssueException extends RuntimeException {}

	/**
	 * Thrown by the attachment checks when the issue row is missing, and routed to the attachment
	 * error handler.
	 */
	private static class MissingEntityException extends RuntimeException {}
}
