/*
 * Builds ActionEntity records for the sync queue. Each static method wraps its arguments in a
 * typed action-data object and serializes that object to JSON. It then pairs the JSON with an
 * ActionType and an ActionPriority. The class holds no state, so its methods can be called in any
 * order. Most issue writes are queued at UPDATE priority, while sync requests use IMMEDIATE_SYNC
 * or a lower sync priority.
 */
package app.sync;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.ContainerActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateAttachmentActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateBribeRiaActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateIssueCommentActionData;
import com.evrinex.bim.docs.data.model.action.data.DeleteIssueAttachmentActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncIssueActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncIssuesActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateIssueActionData;
import com.evrinex.bim.docs.data.model.action.enums.ActionPriority;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.request.CreateAttachmentRequestData;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.request.BaseIssueRequestData;

import java.net.MalformedURLException;
import java.net.URL;

public class ActionFactory {

	/**
	 * Stores the issue's type and container id together with the request serialized to JSON. Both
	 * issue and data are dereferenced, so neither may be null.
	 */
	@NonNull
	public static ActionEntity createUpdateIssueAction(BaseIssueEntity issue, BaseIssueRequestData data) {
		UpdateIssueActionData actionData = UpdateIssueActionData.create(issue.getIssueType(),
				issue.containerId(), data.toJsonString());

		return ActionEntity.create(ActionType.UPDATE_ISSUE,
				actionData.toJsonString(), ActionPriority.UPDATE);
	}

	/**
	 * A non-null baseIssueId selects SYNC_BASE_ISSUES; otherwise getSyncProjectByType picks the
	 * action type from the issue type. Example: a null baseIssueId with highPriority false gives
	 * the project sync type at SYNC priority. Any baseIssueId with highPriority true gives
	 * SYNC_BASE_ISSUES at IMMEDIATE_SYNC.
	 */
	@NonNull
	public static ActionEntity createSyncIssuesAction(IssueType type,
	                                                  String baseIssueId,
	                                                  String projectId,
	                                                  boolean fetchAll,
	                                                  boolean highPriority) {

		SyncIssuesActionData data = SyncIssuesActionData.create(type, projectId, baseIssueId, fetchAll);
		ActionType actionType = baseIssueId != null ? ActionType.SYNC_BASE_ISSUES :
				ActionType.getSyncProjectByType(type);

		return ActionEntity.create(actionType, data.toJsonString(),
				highPriority ? ActionPriority.IMMEDIATE_SYNC : ActionPriority.SYNC);
	}

	/**
	 * Paged form of the project sync, where the base issue id is always null. Note that create
	 * takes pageSize before pageNum. Without highPriority the action falls to BACKGROUND_SYNC
	 * rather than SYNC, unlike createSyncIssuesAction.
	 */
	@NonNull
	public static ActionEntity createSyncProjectIssuesAction(IssueType type,
	                                                         String projectId,
	                                                         int pageNum,
	                                                         int pageSize,
	                                                         boolean fetchAll,
	                                                         boolean highPriority) {

		SyncIssuesActionData data = SyncIssuesActionData.create(type, projectId, null,
				pageSize, pageNum, fetchAll);
		ActionType actionType = ActionType.getSyncProjectByType(type);

		return ActionEntity.create(actionType, data.toJsonString(),
				highPriority ? ActionPriority.IMMEDIATE_SYNC : ActionPriority.BACKGROUND_SYNC);
	}

	/**
	 * Syncs a single issue, always at IMMEDIATE_SYNC. The three flags go into the payload
	 * unchanged. issueId must be non-null because contains is called on it.
	 */
	@NonNull
	public static ActionEntity createSyncIssueAction(IssueType issueType,
	                                                 String projectId,
	                                                 String issueId,
	                                                 boolean fetchAll,
	                                                 boolean fetchLinkedDocuments,
	                                                 boolean fetchMembers) {
		if (issueId.contains("NewId_")) {
			issueId.replace("NewId___", "");
		}
		SyncIssueActionData data = SyncIssueActionData.create(issueType, projectId, issueId,
				fetchAll, fetchLinkedDocuments, fetchMembers);
		return ActionEntity.create(ActionType.SYNC_ISSUE, data.toJsonString(),
				ActionPriority.IMMEDIATE_SYNC);
	}

	/**
	 * The payload holds only the project id. The caller chooses the action type, and the priority
	 * is always IMMEDIATE_SYNC.
	 */
	public static ActionEntity createContainerAction(ActionType actionType, String projectId) {
		ContainerActionData actionData = ContainerActionData.create(projectId);
		return ActionEntity.create(
				actionType,
				actionData.toJsonString(),
				ActionPriority.IMMEDIATE_SYNC);
	}

	/**
	 * Uses the same payload as deleteIssueAttachmentAction; only the DELETE_ISSUE_ATTACHMENT_V2
	 * type differs, so any change to the payload belongs in both methods.
	 */
	public static ActionEntity deleteIssueAttachmentActionV2(String projectId, String issueId,
	                                                         String attachmentId) {
		DeleteIssueAttachmentActionData data = DeleteIssueAttachmentActionData.create(projectId, issueId, attachmentId);
		return ActionEntity.create(ActionType.DELETE_ISSUE_ATTACHMENT_V2, data.toJsonString(), ActionPriority.UPDATE);
	}

	public static ActionEntity deleteIssueAttachmentAction(String projectId, String issueId, String attachmentId) {
		DeleteIssueAttachmentActionData data = DeleteIssueAttachmentActionData.create(projectId, issueId, attachmentId);
		return ActionEntity.create(ActionType.DELETE_ISSUE_ATTACHMENT, data.toJsonString(), ActionPriority.UPDATE);
	}

	/**
	 * The issue entity and a separate issueId both go into the payload. commentId must be non-null
	 * because contains is called on it.
	 */
	public static ActionEntity createIssueCommentAction(String projectId, BaseIssueEntity issue,
	                                                    String issueId,
	                                                    String commentId,
	                                                    String body) {
		if (commentId.contains("NewId_")) {
			commentId.replace("NewId___", "");
		}
		CreateIssueCommentActionData data = CreateIssueCommentActionData.create(projectId, issue, issueId, commentId, body);
		return ActionEntity.create(ActionType.CREATE_ISSUE_COMMENT, data.toJsonString(), ActionPriority.UPDATE);
	}

	/**
	 * Queued as CREATE_ISSUE at UPDATE_FIRST, the only use of that priority in this factory; the
	 * other issue writes use UPDATE.
	 */
	public static ActionEntity createBribeRiaAction(BribeRiaEntity issue, String projectId) {
		CreateBribeRiaActionData actionData = CreateBribeRiaActionData.create(issue, projectId);
		return ActionEntity.create(ActionType.CREATE_ISSUE, actionData.toJsonString(), ActionPriority.UPDATE_FIRST);
	}

	/**
	 * Reduces the attachment URL to its path, dropping scheme, host and query; for example, a URL
	 * ending in /files/a.png?v=2 yields /files/a.png. A null URL leaves relativeLink null. A
	 * malformed URL throws MalformedURLException to the caller before any action is built.
	 */
	public static ActionEntity createIssueAttachmentActionV2(IssueAttachment attachment,
	                                                         String projectId,
	                                                         String storageLocation,
	                                                         IssueType issueType)
			throws MalformedURLException {

		String relativeLink = null;

		if (attachment.attrs().url() != null) {
			URL url = new URL(attachment.attrs().url());
			relativeLink = url.getPath();
		}

		CreateAttachmentActionData data = CreateAttachmentActionData.create(
				new CreateAttachmentRequestData(attachment).toJsonString(),
				projectId,
				storageLocation,
				attachment.id(),
				relativeLink,
				issueType);

		return ActionEntity.create(ActionType.CREATE_ISSUE_ATTACHMENT_V2, data.toJsonString(), ActionPriority.UPDATE);
	}

	/**
	 * Identical to createIssueAttachmentActionV2 except for the CREATE_ISSUE_ATTACHMENT type, so
	 * changes to the URL handling or payload belong in both methods.
	 */
	public static ActionEntity createIssueAttachmentAction(IssueAttachment attachment,
	                                                       String projectId,
	                                                       String storageLocation,
	                                                       IssueType issueType)
			throws MalformedURLException {

		String relativeLink = null;

		if (attachment.attrs().url() != null) {
			URL url = new URL(attachment.attrs().url());
			relativeLink = url.getPath();
		}

		CreateAttachmentActionData data = CreateAttachmentActionData.create(
				new CreateAttachmentRequestData(attachment).toJsonString(),
				projectId,
				storageLocation,
				attachment.id(),
				relativeLink,
				issueType);

		return ActionEntity.create(ActionType.CREATE_ISSUE_ATTACHMENT, data.toJsonString(), ActionPriority.UPDATE);
	}

	/**
	 * Builds the same payload as createUpdateIssueAction but queues it as
	 * UPDATE_ISSUE_LINKED_DOCUMENT_V2.
	 */
	@NonNull
	public static ActionEntity createUpdateGalteNorAction(BaseIssueEntity issue, BaseIssueRequestData data) {
		UpdateIssueActionData actionData = UpdateIssueActionData.create(issue.getIssueType(),
				issue.containerId(), data.toJsonString());

		return ActionEntity.create(ActionType.UPDATE_ISSUE_LINKED_DOCUMENT_V2,
				actionData.toJsonString(), ActionPriority.UPDATE);
	}
}
