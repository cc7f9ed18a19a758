package com.evrinex.bim.docs.ui.issues.common.status.spinner;

import R.AppFragmentContract;

import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;

import java.util.List;

/**
 * MVP view definition
 */
public interface IssueStatusSpinnerMvpView<S extends BaseIssueStatus> extends AppFragmentContract {
    /**
     * Shows the given statuses as selectable options
     *
     * @param statuses Statuses to be displayed as selectable options
     * @param selectedPosition Current selected position
     */
    void showStatuses(List<IssueStatusItem<S>> statuses, int selectedPosition);

    /* Sets the selected position */
    void setSelectedIssueStatusPosition(int position);
}
