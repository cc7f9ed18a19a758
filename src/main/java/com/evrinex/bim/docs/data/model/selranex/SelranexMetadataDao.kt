/*
 * Provides Room access to selranex_metadata rows. Callers can observe one project's rows of one
 * metadata type as a Flowable, or replace all of a project's rows inside a single transaction.
 */
package com.evrinex.bim.docs.data.model.selranex

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable

@Dao
public abstract class SelranexMetadataDao {
  @Query(value = "Select * From selranex_metadata Where project_id = :projectId And metadata_type = :type")
  public abstract fun getSelranexMetadata(projectId: String, type: SelranexMetadataType):
      Flowable<List<SelranexMetadataItem>>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract fun insert(metadata: Collection<SelranexMetadataItem>): List<Long>

  @Query(value = "Delete From selranex_metadata Where project_id = :projectId")
  public abstract fun delete(projectId: String)

  @Transaction
  public open fun insertAndDeleteOld(projectId: String, metadata: Collection<SelranexMetadataItem>) {
    // The delete removes rows of every metadata type for the project, not only the types present
    // in metadata. Because it runs inside the transaction, readers never see a half-replaced set.
    // An empty collection leaves the project with no rows.
    delete(projectId)
    if (metadata.isNotEmpty()) insert(metadata)
  }
}
