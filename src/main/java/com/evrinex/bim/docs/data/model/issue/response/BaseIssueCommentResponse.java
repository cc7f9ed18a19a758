package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueComment;

/**
 * This interface defines the blue-print for the api response for an
 * {@link com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueComment}.
 *
 * @param <T> the type of the {@link BaseIssueComment}.
 */
public interface BaseIssueCommentResponse<T extends BaseIssueComment> extends IssueTypeResponse {

    /**
     * Returns the {@link BaseIssueComment} associated with the api response.
     *
     * @return the {@link BaseIssueComment}
     */
    T getBaseIssueComment();
}
