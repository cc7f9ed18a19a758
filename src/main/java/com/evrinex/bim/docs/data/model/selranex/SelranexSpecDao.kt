package com.evrinex.bim.docs.data.model.selranex

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable

/**
 * Interacts with the SelranexSpecEntity
 */
@Dao
abstract class SelranexSpecDao {

    /**
     * Inserts the given entities, replacing existing rows on conflict.
     *
     * @param selranexSpecEntities The entities to insert.
     *
     * @return a list of row ids for the inserted elements.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(selranexSpecEntities: Collection<SelranexSpecEntity>): List<Long>

    /**
     * Returns an observable to the Selranex Specs associated with the given project id.
     *
     * @param projectId The project id.
     *
     * @return A stream of Selranex Specs.
     */
    @Query("Select * From ${SelranexSpecEntity.TABLE_NAME} Where ${SelranexSpecEntity.COLUMN_PROJECT_ID} = :projectId Order By ${SelranexSpecEntity.COLUMN_IDENTIFIER} Asc")
    abstract fun getSelranexSpecs(projectId: String): Flowable<List<SelranexSpecEntity>>

    /**
     * Returns an observable to the Selranex Specs associated with the given project id
     * for which there are existing selranex items.
     *
     * @param projectId The project id.
     *
     * @return A stream of distinct Selranex Specs.
     */
    @Query("Select Distinct (selranex_item.spec_identifier), ${SelranexSpecEntity.TABLE_NAME}.* From ${SelranexSpecEntity.TABLE_NAME} Inner Join selranex_item On ${SelranexSpecEntity.TABLE_NAME}.${SelranexSpecEntity.COLUMN_IDENTIFIER} = selranex_item.spec_identifier Where ${SelranexSpecEntity.COLUMN_PROJECT_ID} = :projectId Order By ${SelranexSpecEntity.COLUMN_IDENTIFIER} Asc")
    abstract fun getSelranexSpecsForExistingSelranexItems(projectId: String): Flowable<List<SelranexSpecEntity>>

    /**
     * Removes the specs of the given project with a sync time earlier than a given sync time.
     *
     * @param projectId The current project id.
     * @param syncTime The sync time threshold.
     */
    @Query("Delete From ${SelranexSpecEntity.TABLE_NAME} Where ${SelranexSpecEntity.COLUMN_PROJECT_ID} = :projectId And ${SelranexSpecEntity.COLUMN_SYNC_TIME} < :syncTime")
    abstract fun deleteOldSubmittalsSpecs(projectId: String, syncTime: Long)
}
