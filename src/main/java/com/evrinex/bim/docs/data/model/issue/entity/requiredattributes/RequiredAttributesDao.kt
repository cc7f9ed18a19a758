/*
 * Room data-access object for the required-attribute table. Queries return RxJava Single streams,
 * inserts replace rows that share an id, and insertAndDeleteOld swaps the whole table's contents.
 */
package com.evrinex.bim.docs.data.model.issue.entity.requiredattributes

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single
@Dao
abstract class RequiredAttributesDao {

    /**
     * Clearing and inserting share one transaction, so readers never see the emptied table. The
     * delete removes every row, not just one container's, and an empty collection leaves the table
     * empty.
     */
    @Transaction
    open fun insertAndDeleteOld(requiredAttributesEntity: Collection<RequiredAttributesEntity>) {
        delete()
        if (requiredAttributesEntity.isNotEmpty()) {
            insert(requiredAttributesEntity)
        }
    }

    @Query("Delete From ${RequiredAttributesEntity.TABLE_NAME}")
    abstract fun delete()

    @Query("Select * From ${RequiredAttributesEntity.TABLE_NAME} Where ${RequiredAttributesEntity.COLUMN_ID} = :id")
    abstract fun getRequiredAttribute(id: String): Single<RequiredAttributesEntity>

    @Query("Select * From ${RequiredAttributesEntity.TABLE_NAME} Where ${RequiredAttributesEntity.COLUMN_CONTAINER_ID} = :containerId")
    abstract fun getAllRequiredAttributes(containerId: String): Single<List<RequiredAttributesEntity>>

    /**
     * REPLACE overwrites any stored row with the same id, and the returned list holds one row id
     * per inserted entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(requiredAttributesEntity: Collection<RequiredAttributesEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRequiredAttributes(requiredAttributesEntity: RequiredAttributesEntity): Long

    @Query("Select ${RequiredAttributesEntity.COLUMN_ID} FROM ${RequiredAttributesEntity.TABLE_NAME}")
    abstract fun getAllIdsRequiredAttributes(): Single<List<String>>

    @Query("DELETE FROM ${RequiredAttributesEntity.TABLE_NAME} Where ${RequiredAttributesEntity.COLUMN_ID} in (:ids)")
    abstract fun deleteRequiredAttributes(ids: List<String>): Int
}
