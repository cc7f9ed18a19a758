/*
 * Describes one attachment upload as an action: the attachment, container, issue type, local id,
 * file path, project and current upload state. The state is kept as a raw string, stateRaw,
 * holding an AttachmentUploadState value string, and the issue type is kept as IssueType.value().
 * The shorter create overload starts a new action at GET_URNS. The longer one lets a caller record
 * any state, such as a later upload step.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;
import app.util.AppUtils2;

public abstract class CreateAttachmentActionData implements ActionData {

    @ColumnName("attachment")
    public abstract String attachment();

    @ColumnName("containerId")
    public abstract String containerId();

    @ColumnName("issue_type")
    public abstract String issueType();

    @ColumnName("local_id")
    public abstract String localId();

    @ColumnName("file_path")
    public abstract String path();

    @ColumnName("project_id")
    public abstract String projectId();

    /**
     * Stores the enum's string form, not the enum, so comparing or persisting it means going
     * through the strings set in AttachmentUploadState.
     */
    @ColumnName("state")
    public abstract String stateRaw();

    public static CreateAttachmentActionData create(final String attachment, final String containerId,
                                                    final String localId, final String path,
                                                    final String projectId, final IssueType issueType) {
        // Defaults the state to GET_URNS, the state a freshly created action records.
        return create(attachment, containerId, localId, path, projectId,
                AttachmentUploadState.GET_URNS, issueType);
    }

    public static CreateAttachmentActionData create(final String attachment, final String containerId,
                                                    final String localId, final String path, final String projectId,
                                                    final AttachmentUploadState attachmentUploadState,
                                                    final IssueType issueType) {
        // Both attachmentUploadState and issueType must be non-null, because getValue and value()
        // are called on them before construction.
        return new AutoValue_CreateAttachmentActionData(attachment, containerId, localId, path,
                projectId, AttachmentUploadState.getValue(attachmentUploadState), issueType.value());
    }

    public static TypeAdapter<CreateAttachmentActionData> typeAdapter(final Gson gson) {
        return new AutoValue_CreateAttachmentActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }

    /**
     * Each constant's string equals its own name, so the stored value for UPLOAD_FILE is
     * "UPLOAD_FILE".
     */
    public enum AttachmentUploadState {
        GET_URNS("GET_URNS"),
        UPLOAD_FILE("UPLOAD_FILE"),
        CREATE_ATTACHMENT("CREATE_ATTACHMENT"),
        ATTACH_TO_ISSUE("ATTACH_TO_ISSUE");

        private final String mValue;

        AttachmentUploadState(final String value) {
            mValue = value;
        }

        /**
         * Package-private helper that turns a state into the string kept in stateRaw; a null state
         * throws a NullPointerException when mValue is read.
         */
        static String getValue(final AttachmentUploadState state) {
            return state.mValue;
        }
    }
}
