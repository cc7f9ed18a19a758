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
public interface BaseIssueResponse<T extends BaseIssueEntity> extends IssueTypeResponse {

    /**
     * Returns the {@link BaseIssueEntity} associated with the api response.
     *
     * @return the {@link BaseIssueEntity}
     */
    T getBaseIssue();

    /**
     * Returns the activities sent with the issue; implementations here may return null when none
     * were included.
     */
    List<IssueIncludedActivity> getIncluded();

}
