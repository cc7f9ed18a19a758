package com.evrinex.bim.docs.data.model;

/**
 * DB-related data entity that can be updated.
 */
public interface UpdatableDbEntity extends DbEntity {

    /**
     * The primary key column name associated with this DB entity
     *
     * @return primary key column name
     */
    String primaryKeyColumnName();

    /**
     * The primary key value in the DB Table.
     *
     * @return primary key value
     */
    String primaryKeyValue();
}
