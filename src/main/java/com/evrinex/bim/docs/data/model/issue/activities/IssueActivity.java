/*
 * Base for issue activities that exposes creation attributes and orders activities by creation
 * time. Subclasses supply the id, type, attributes and raw issue type, and the Rfi getters read
 * through attrs().
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.issue.IssueType;

import org.jetbrains.annotations.Nullable;

import app.issue.model.ActivityItem;

import app.assignee2.ActivityType;

public abstract class IssueActivity implements Comparable<ActivityItem>, ActivityItem {

    @androidx.annotation.Nullable
    public abstract String containerId();

    /**
     * Raw value of the {@link IssueType}; can be null.
     */
    @androidx.annotation.Nullable
    public abstract String issueTypeRaw();

    public abstract IssueActivityType getType();

    public abstract IssueActivityAttributes attrs();

    @Override
    public int compareTo(@NonNull ActivityItem activity) {
        // Compares createdAt strings lexically, so the order follows time only if timestamps share
        // one format. Ties fall back to the id: two activities created at the same string with ids
        // "a1" and "b2" sort "a1" first.
        int c = this.attrs().createdAt().compareTo(activity.getRfiCreatedAt());
        return c == 0 ? this.id().compareTo(activity.id()) : c;
    }

    @Override
    public abstract String id();

    @Override
    public abstract ActivityType getActivityType();

    @Override
    @Nullable
    public String getRfiCreatedAt() {
        return attrs().createdAt();
    }

    @Override
    @Nullable
    public String getRfiCreatedBy() {
        return attrs().createdBy();
    }

    public IssueType getIssueType() {
        return IssueType.findByValue(issueTypeRaw());
    }
}
