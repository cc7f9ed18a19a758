/*
 * Base for checklist entities that read their permissions from attrs() and report a sync status.
 * The status is derived from a stored status string and three nullable counters. It satisfies
 * Syncable by naming "id" as the primary key column and id() as its value. Type gives each entity
 * kind a fixed numeric id.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.Syncable;
import com.evrinex.bim.docs.data.model.action.enums.SyncCounter;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;

import java.util.List;

import sync2.RfiSyncStatus;

import com.google.gson.annotations.SerializedName;

/**
 * Base class for checklist entities. This is mainly responsible for the permissions, but also
 * contains the sync status handling and fields shared between those classes.
 */
public abstract class BaseChecklistEntity implements Syncable {

    /**
     * Ids are spaced by ten and looked up by a linear scan over values().
     */
    public enum Type {
        CHECKLIST(10),
        SECTION(20),
        SIGNATURE(30),
        ITEM(40),
        ATTACHMENT(50);

        private final int mId;
        Type(int id) {
            mId = id;
        }

        public int id() {
            return mId;
        }

        /**
         * Returns null when no kind matches. For example, 30 gives SIGNATURE while 35 gives null,
         * so callers must handle null.
         */
        public static BaseChecklistEntity.Type findById(final int id) {
            for (BaseChecklistEntity.Type type : BaseChecklistEntity.Type.values()) {
                if (type.id() == id) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Matches by the action's string value. A null list denies every action.
     */
    public boolean isActionAllowed(final ChecklistPermittedActionsType action) {
        List<String> permittedActions = attrs().permittedActions();
        if (permittedActions == null) {
            return false;
        }
        return permittedActions.contains(action.value());
    }

    public boolean isAttributeUpdateAllowed(final ChecklistPermittedAttributesType attribute) {
        //if the entity id matches the attributes' uuid, the permitted attributes are of no importance
        String assigneeUuid = attrs().uuid();
        // A match between the entity id and the attributes uuid grants every attribute, even
        // without EDIT or a permitted-attributes list.
        if (assigneeUuid != null && id().equals(attrs().uuid())) {
            return true;
        }
        //otherwise only those are allowed to be modified assuming that the checklist is also
        //editable
        List<String> permittedAttributes = attrs().permittedAttributes();
        // A null list denies the update even when EDIT is permitted.
        if (permittedAttributes == null) {
            return false;
        }
        // Both conditions must hold: EDIT is an allowed action and the attribute's value is in the
        // list.
        return isActionAllowed(ChecklistPermittedActionsType.EDIT) &&
                permittedAttributes.contains(attribute.value());
    }

    public abstract Type getType();

    @Override
    public abstract String id();

    public abstract BaseChecklistAttributes attrs();

    public abstract BaseBuilder toBuilder();

    /**
     * The JSON keys carry an extra_ prefix that differs from the accessor names.
     */
    @SerializedName("extra_sync_status")
    @Nullable
    public abstract String syncStatus();

    @SerializedName("extra_container_id")
    @Nullable
    public abstract String containerId();

    /**
     * This counter and the two tree counters below feed getSyncStatus.
     */
    @Nullable
    public abstract Integer syncCounter();

    @Nullable
    public abstract Integer treeErrorCounter();

    @Nullable
    public abstract Integer treeSyncCounter();

    @Override
    public String primaryKeyColumnName() {
        // Pairs with primaryKeyValue, which returns id().
        return "id";
    }

    @Override
    public String primaryKeyValue() {
        return id();
    }

    /**
     * Checks run in order: in progress, then error, then synced, else not synced. Example: with no
     * in-progress status and a tree error counter of 0, a tree sync counter of 2 gives NOT_SYNCED.
     * A null or 0 tree sync counter instead gives SYNCED, provided the own counter is neither
     * error nor awaiting sync.
     */
    @Override
    public SyncStatus getSyncStatus() {
        // A sync in progress takes precedence over the counters
        SyncStatus syncStatus = SyncStatus.getByValue(syncStatus());
        if (syncStatus == SyncStatus.SYNC_IN_PROGRESS) {
            return syncStatus;
        }

        SyncCounter mySyncCounter = SyncCounter.valueOf(syncCounter());
        Integer treeErrorCounter = treeErrorCounter();
        // A null tree error counter counts as no error.
        if (mySyncCounter == SyncCounter.SYNC_ERROR || (treeErrorCounter != null && treeErrorCounter > 0)) {
            return SyncStatus.SYNC_ERROR;
        }

        Integer treeSyncCounter = treeSyncCounter();
        // A null tree sync counter counts as nothing pending beneath this entity.
        if (mySyncCounter != SyncCounter.AWAITING_SYNC && (treeSyncCounter == null || treeSyncCounter <= 0)) {
            return SyncStatus.SYNCED;
        }

        return SyncStatus.NOT_SYNCED;
    }

    @Override
    public RfiSyncStatus getRfiSyncStatus() {
        // The stored sync status value, converted on every call.
        return RfiSyncStatus.Companion.fromValue(syncStatus());
    }

    /**
     * S ties the builder to the attributes subclass that setAttrs accepts. T keeps chained setters
     * on the concrete builder.
     */
    public abstract static class BaseBuilder<T extends BaseBuilder, S extends BaseChecklistAttributes> {

        public abstract T setAttrs(S value);

        public abstract T setId(String value);

        public abstract T setContainerId(String value);

        public abstract T setSyncCounter(Integer value);

        public abstract T setTreeErrorCounter(Integer value);

        public abstract T setTreeSyncCounter(Integer value);

        public abstract T setSyncStatus(String value);

        public abstract BaseChecklistEntity build();

    }

}
