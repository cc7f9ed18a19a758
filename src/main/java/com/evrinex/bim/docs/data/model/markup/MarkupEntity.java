package com.evrinex.bim.docs.data.model.markup;

import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.Syncable;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.base.BaseStatus;
import com.evrinex.bim.docs.data.model.filter.Filterable;
import com.evrinex.bim.docs.data.model.issue.activities.DeletedItemSync;
import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import java.util.List;

import sync2.RfiSyncStatus;

/**
 * <b>MarkupEntity.java: </b>
 * Implementation of the markup object.
 */
@AutoValue
public abstract class MarkupEntity implements Comparable<MarkupEntity>, Parcelable, DbEntity, Syncable, Filterable {
    /**
     * Markup composite id separator.
     */
    public static final String NEW_MARKUP_SEPARATOR = "_";

    /**
     * Generate unique markupId to prevent duplicate new markups.
     *
     * @param markupId the markup id
     * @return the string
     */
    public static String generateNewMarkupId(String markupId) {
        // The id gets "_" and the current time in milliseconds appended, so "abc" at 1234 ms
        // becomes "abc_1234". Two calls with the same id in the same millisecond return the same
        // string.
        return markupId + NEW_MARKUP_SEPARATOR + System.currentTimeMillis();
    }

    /**
     * Checks whether the given markup id is a new markup id, which contains the separator.
     *
     * @param markupId the markup id
     * @return Returns true if the id contains the separator.
     */
    public static boolean isNewMarkup(String markupId) {
        // Any id containing "_" counts as new, whether or not it came from generateNewMarkupId. A
        // null id throws NullPointerException.
        return markupId.contains(NEW_MARKUP_SEPARATOR);
    }

    /**
     * Filter a list of markups and remove deleted markups.<br>
     * Syncing status should be taken into consideration to keep the sync accurate.<br>
     * Markups that failed to be deleted should be kept, and listed normally.
     *
     * @param markupEntities the markups to filter, may be null
     * @return the markups that are kept
     */
    public static List<MarkupEntity> filterDeletedMarkups(List<MarkupEntity> markupEntities) {
        // Always returns a new list in input order. A null input gives an empty list, never null.
        List<MarkupEntity> filterMarkups = new ArrayList<>();
        if (markupEntities != null) {
            for (MarkupEntity markup : markupEntities) {
                boolean isMarkupDeleted = markup.isDeleted();
                // Keep every markup not deleted locally. Also keep a locally deleted one whose
                // sync failed, so the failed deletion stays listed.
                if (!isMarkupDeleted || markup.getSyncStatus() == SyncStatus.SYNC_ERROR) {
                    filterMarkups.add(markup);
                }
            }
        }
        return filterMarkups;
    }

    /**
     * Static constructor which returns the Builder to create MarkupEntity.
     *
     * @return Returns a Builder which can be used to create MarkupEntity.
     */
    public static Builder builder() {
        // Returns the AutoValue builder. Every property not marked @Nullable must be set before
        // build().
        return new AutoValue_MarkupEntity.Builder();
    }

    /**
     * Static constructor which creates a markup object from a cursor.
     *
     * @param cursor The cursor from which to create the item.
     * @return Returns the Markup Entity.
     */
    public static MarkupEntity create(Cursor cursor) {
        // Builds the markup from the columns of the cursor's current row.
        return AutoValue_MarkupEntity.createFromCursor(cursor);
    }

    /**
     * Type adapter type adapter.
     *
     * @param gson Gson instance to be used.
     * @return Returns the TypeAdapter so it is type safe.
     */
    public static TypeAdapter<MarkupEntity> typeAdapter(Gson gson) {
        // Lets Gson read and write this AutoValue type. The given Gson instance is passed to the
        // adapter.
        return new AutoValue_MarkupEntity.GsonTypeAdapter(gson);
    }

    /**
     * Convenience Method which determines whether or not a markup has been deleted locally.
     *
     * @return Returns true if the markup has been deleted locally.
     */
    private boolean isDeleted() {
        //deletion status null means markup is not deleted
        if (attrs().deletionStatus() == null) {
            // Checked first so findByValue is never called with null from here.
            return false;
        }
        // Only DELETED_LOCALLY counts as deleted. Every other deletion status is treated as not
        // deleted.
        boolean isDeleted =
                DeletedItemSync.Status.findByValue(attrs().deletionStatus()).equals(DeletedItemSync.Status.DELETED_LOCALLY);
        return isDeleted;
    }

    /**
     * Retrieves the deletion status of the markup.
     *
     * @return Returns the DeletedItemSync.Status.
     */
    public DeletedItemSync.Status getDeletionStatus() {
        // Unlike isDeleted, this passes a null deletion status straight to findByValue.
        return DeletedItemSync.Status.findByValue(attrs().deletionStatus());
    }

    /**
     * Returns the status of the markup.
     *
     * @return Returns the MarkupStatus spinner item object.
     */
    public MarkupStatus getStatus() {
        return MarkupStatus.findByValue(attrs().status());
    }

    /**
     * Retrieves the markup unique identifier.
     *
     * @return Returns the string unique identifier.
     */
    @Override
    public abstract String id();

    /**
     * Retrieves the additional markup attributes.
     *
     * @return Returns the MarkupAttributes object.
     */
    @com.google.gson.annotations.SerializedName("attributes")
    public abstract MarkupAttributes attrs();

    /**
     * Retrieves the markup's temporary local id.
     *
     * @return returns a string containing the markup's local id.
     */
    @com.google.gson.annotations.SerializedName("extra_tmp_local_id")
    @Nullable
    public abstract String tmpLocalId();

    /**
     * Retrieves the markup's local sync status.
     *
     * @return string containing the local sync status.
     */
    @com.google.gson.annotations.SerializedName("extra_sync_status")
    @Nullable
    public abstract String syncStatus();

    /**
     * Returns the status of the markup.
     *
     * @return Returns the BaseStatus markup object.
     */
    @Override
    public BaseStatus getFilterStatus() {
        // Filtering by status uses the MarkupStatus mapped from attrs().status().
        return getStatus();
    }

    /**
     * Get filter assignee string.
     *
     * @return Returns null.
     */
    @Override
    public String getFilterAssignee() {
        // Markups offer no assignee, creation date, due date, location or updated date for
        // filtering. Those getters all return null.
        return null;
    }

    /**
     * Get filter created by string.
     *
     * @return Returns the unique identifier of the user who created the markup.
     */
    @Override
    public String getFilterCreatedBy() {
        return attrs().createdBy();
    }

    /**
     * Get filter creation date string.
     *
     * @return Returns null.
     */
    @Override
    public String getFilterCreationDate() {
        return null;
    }

    /**
     * Get filter due date string.
     *
     * @return Returns null.
     */
    @Override
    public String getFilterDueDate() {
        return null;
    }

    /**
     * Get filter location string.
     *
     * @return Returns null.
     */
    @Override
    public String getFilterLocation() {
        return null;
    }

    /**
     * Get filter updated date string.
     *
     * @return Returns null.
     */
    @Override
    public String getFilterUpdatedDate() {
        return null;
    }

    /**
     * Returns the name of the primary key column.
     *
     * @return returns a string containing the primary key column name.
     */
    @Override
    public String primaryKeyColumnName() {
        // Must name the column that holds id(), since primaryKeyValue returns id().
        return "id";
    }

    /**
     * Returns the value of the primary key.
     *
     * @return returns a string containing the value of the primary key for the current item.
     */
    @Override
    public String primaryKeyValue() {
        return id();
    }

    /**
     * Returns the name of the database table in which the object is persisted.
     *
     * @return returns a string containing the table name.
     */
    @Override
    public String tableName() {
        // The database table in which markups are stored.
        return "markup";
    }

    /**
     * Returns the sync status of the entity (markup in this case).
     *
     * @return Returns the SyncStatus matching the stored sync status value.
     */
    @Override
    public SyncStatus getSyncStatus() {
        // The stored sync status is a string and may be null. It is mapped through
        // SyncStatus.getByValue.
        return SyncStatus.getByValue(syncStatus());
    }

    /**
     * The same status as {@link #getSyncStatus()}, in the RFI status type.
     */
    @Override
    @NonNull
    public RfiSyncStatus getRfiSyncStatus() {
        return RfiSyncStatus.Companion.fromValue(getSyncStatus().getValue());
    }

    /**
     * Compare the provided entity to this entity by comparing the unique identifier's lexicographic order.
     *
     * @param markupEntity The entity to be compared.
     * @return Returns 0 if the identifiers are equal.
     * <p>Returns a negative or positive value depending on the lexicographic order.</p>
     */
    @Override
    public int compareTo(@NonNull MarkupEntity markupEntity) {
        // Ordering uses only the id string, compared as text, so "m10" sorts before "m9". Markups
        // with equal ids compare as 0 even if other fields differ.
        return id().compareTo(markupEntity.id());
    }

    /**
     * Convert a markup to a builder.
     *
     * @return Returns the Builder which represents a convenience method.
     */
    public abstract MarkupEntity.Builder toBuilder();

    /**
     * Builder class for the markup. A builder convenience method.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * Custom setter for markup guuid..
         *
         * @param id Unique identifier.
         * @return Returns the Builder instance.
         */
        public abstract MarkupEntity.Builder setId(String id);

        /**
         * Custom setter for markup attributes.
         *
         * @param attrs The additional markup attributes.
         * @return Returns the Builder instance.
         */
        public abstract MarkupEntity.Builder setAttrs(MarkupAttributes attrs);

        /**
         * Custom setter for markup's temporary local id.
         *
         * @param tmpLocalId the markup's temporary local id.
         * @return Returns the Builder instance.
         */
        public abstract MarkupEntity.Builder setTmpLocalId(String tmpLocalId);

        /**
         * Sets the markup's local sync status.
         *
         * @param syncStatus the markup's local sync status.
         * @return Returns the Builder instance.
         */
        public abstract Builder setSyncStatus(String syncStatus);

        /**
         * Build method used to create the final MarkupEntity object.
         *
         * @return Returns the final MarkupEntity object.
         */
        public abstract MarkupEntity build();
    }
}
