/*
 * Models a changeset activity on an issue, such as a status change, stored in the issue_changeset
 * table and read from JSON or a cursor. Status transitions are exposed two ways. The Rfi getters
 * map the raw from and to strings straight to RfiV2Status, while getStatusChangeFrom and
 * getStatusChangeTo route them through getStatus, which maps by issue type. All four return null
 * when the raw string is null or empty.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;
import com.evrinex.rfi.model.RfiV2Status;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.util.AppUtils2;

import org.jetbrains.annotations.NotNull;

import app.issue.model.RfiChangeFlags;
import app.issue.model.ChangeSetItem;

import app.assignee2.ActivityType;

/**
 * A changeset activity on an issue. Ex. Status change
 */

@AutoValue
public abstract class IssueChangeSet extends IssueActivity implements DbEntity, ChangeSetItem {

    @Override
    public String tableName() {
        // The database table for changesets, kept apart from the attachment table.
        return "issue_changeset";
    }

    @Override
    @com.google.gson.annotations.SerializedName("attributes")
    public abstract IssueChangeSetAttributes attrs();

    @Override
    public abstract String id();

    @Override
    public abstract ContentValues toContentValues();

    @Override
    public ActivityType getActivityType() {
        return ActivityType.ChangeSet;
    }

    @Override
    @NotNull
    public RfiChangeFlags getChanges() {
        // Returns the attributes' changes object directly, with no conversion, unlike the status
        // getters.
        return this.attrs().changes();
    }

    /**
     * Returns null for a null or empty raw status. It also returns null for every issue type
     * except BribeRia, the only type mapped to a status enum here.
     */
    @Nullable
    private BaseIssueStatus getStatus(final String rawStatus) {
        if (!AppUtils2.isNullOrEmpty(rawStatus)) {
            switch (this.getIssueType()) {
                // BribeRia is the only case. Every other issue type falls out of the switch to the
                // null return below.
                case BribeRia:
                    return BribeRiaStatus.findByValue(rawStatus);
            }
        }

        return null;
    }

    @Override
    @Nullable
    public RfiV2Status getBrisaLixChangeFrom() {
        // An empty string counts as no change and returns null without calling the lookup. For
        // example, statusFromRaw "" gives null, while a non-empty value is passed to
        // RfiV2Status.findByValue.
        if (!AppUtils2.isNullOrEmpty(this.attrs().changes().statusFromRaw())) {
            return RfiV2Status.findByValue(this.attrs().changes().statusFromRaw());
        }
        return null;
    }

    @Override
    @Nullable
    public RfiV2Status getBrisaLixChangeTo() {
        // The same empty-string rule as getBrisaLixChangeFrom.
        if (!AppUtils2.isNullOrEmpty(this.attrs().changes().statusToRaw())) {
            return RfiV2Status.findByValue(this.attrs().changes().statusToRaw());
        }
        return null;
    }

    /**
     * Unlike the Rfi getters, this method goes through the issue-type mapping in getStatus. It is
     * null for anything other than a BribeRia.
     */
    @Nullable
    public BaseIssueStatus getStatusChangeFrom() {
        return getStatus(attrs().changes().statusFromRaw());
    }

    @Nullable
    public BaseIssueStatus getStatusChangeTo() {
        // The same issue-type path as getStatusChangeFrom, applied to the target status.
        return getStatus(attrs().changes().statusToRaw());
    }

    @Override
    public IssueActivityType getType() {
        return IssueActivityType.ChangeSet;
    }

    public static TypeAdapter<IssueChangeSet> typeAdapter(final Gson gson) {
        return new AutoValue_IssueChangeSet.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_IssueChangeSet.Builder();
    }

    @SuppressWarnings("ParameterHidesMemberVariable")
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setId(String id);

        public abstract Builder setContainerId(String id);

        public abstract Builder setIssueTypeRaw(String issueType);

        public abstract Builder setAttrs(IssueChangeSetAttributes attrs);

        public abstract IssueChangeSet build();
    }


    public static IssueChangeSet create(Cursor cursor) {
        // Reads the cursor's current row through the generated cursor mapping.
        return AutoValue_IssueChangeSet.createFromCursor(cursor);
    }
}
