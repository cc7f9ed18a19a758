/*
 * Wraps one issue status as a spinner item whose title comes from the status's string resource, so
 * getTitle returns null. Equality and hash code depend on the wrapped status alone, so two
 * separately built items for the same status compare equal.
 */
package com.evrinex.bim.docs.ui.issues.common.status.spinner;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.views.customspinner.CustomSpinnerItem;

public class IssueStatusItem<S extends BaseIssueStatus> implements CustomSpinnerItem<S> {
    @NonNull private final S status;
    public IssueStatusItem(@NonNull S status) {
        this.status = status;
    }

    @Override
    public int getTitleResId() {
        return this.getStatus().getTitleResId();
    }

    @Override
    public String getTitle() {
        return null;
    }

    public S getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof IssueStatusItem) && this.getStatus().equals(((IssueStatusItem) o).getStatus());
    }

    @Override
    public int hashCode() {
        return this.getStatus().hashCode();
    }
}
