package com.evrinex.bim.docs.data.model;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;

import app.issue.model.SyncableRecord;

/**
 * An object that can be synced up to the server.
 */
public interface Syncable extends UpdatableDbEntity, SyncableRecord {
    /**
     * The Id value of the entity.
     *
     * @return the id string value
     */
    @Override
    String id();

    /**
     * Holds information about the sync status of this item relative to the server state
     *
     * @return the item's {@link SyncStatus}
     */
    @Override
    SyncStatus getSyncStatus();

}
