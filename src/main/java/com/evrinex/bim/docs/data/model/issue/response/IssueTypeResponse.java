package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.issue.IssueType;

/**
 * This interface defines the blue-print for the api response for {@link IssueType}.
 */
public interface IssueTypeResponse {

    /**
     * Returns the {@link IssueType} associated with the api response.
     *
     * @return the {@link IssueType}
     */
    IssueType getIssueType();
}
