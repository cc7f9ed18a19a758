/*
 * Contract for an issue status. It adds to BaseStatus a description string resource, a string
 * value, a closed flag, a label drawable resource, and the list of statuses permitted at first.
 */
package com.evrinex.bim.docs.data.model.issue.status;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.base.BaseStatus;

import java.util.List;

public interface BaseIssueStatus extends BaseStatus {

    @StringRes
    int getDescriptionResId();

    String getValue();

    boolean isClosed();

    @DrawableRes
    int getLabelDrawableResId();

    List<BaseIssueStatus> getInitialPermittedStatuses();
}
