package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

import java.util.List;

/**
 * This interface defines the blue-print for the api response for
 * {@link com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity}.
 *
 * @param <T> the type of the {@link BaseIssueEntity}.
 */
public interface BaseIssueListResponse<T extends BaseIssueEntity> extends IssueTypeResponse {

    /**
     * Returns the list of {@link BaseIssueEntity} associated with the api response.
     *
     * @return the list of {@link BaseIssueEntity}
     */
    List<T> getBaseIssues();

    /**
     * Returns the activities sent with the issues; implementations here may return null when none
     * were included.
     */
    List<IssueIncludedActivity> getIncluded();

    /**
     * Whether the server has more records after this page (see BaseResponse).
     */
    boolean hasNextPage();

    /**
     * The total record count the server reports (see BaseResponse).
     */
    int recordCount();

}
