/*
 * Action that deletes an attachment from an issue. It carries the inherited issue type string, a
 * container id and an attachment id.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class DeleteIssueAttachmentActionData extends IssueActionData implements ActionData {

    public abstract String containerId();

    public abstract String attachmentId();

    /**
     * issueType is the raw string, not an IssueType, so callers pass the value form that
     * getIssueType() later resolves.
     */
    public static DeleteIssueAttachmentActionData create(final String issueType,
                                                         final String attachmentId,
                                                         final String containerId) {
        return new AutoValue_DeleteIssueAttachmentActionData(issueType, attachmentId, containerId);
    }

    public static TypeAdapter<DeleteIssueAttachmentActionData> typeAdapter(final Gson gson) {
        return new AutoValue_DeleteIssueAttachmentActionData.GsonTypeAdapter(gson);
    }
}
