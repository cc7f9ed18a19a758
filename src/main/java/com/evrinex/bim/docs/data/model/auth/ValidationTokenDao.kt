/*
 * Reads and writes rows of the Room table defined by ValidationTokenEntity, each row found by id,
 * container id and table name together. A lookup comes back as a Single, and an insert overwrites
 * any row with the same key.
 */
package com.evrinex.bim.docs.data.model.auth

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evrinex.bim.docs.data.model.auth.ValidationTokenEntity.Companion.COLUMN_CONTAINER_ID
import com.evrinex.bim.docs.data.model.auth.ValidationTokenEntity.Companion.COLUMN_ID
import com.evrinex.bim.docs.data.model.auth.ValidationTokenEntity.Companion.COLUMN_TABLE_NAME
import com.evrinex.bim.docs.data.model.auth.ValidationTokenEntity.Companion.TABLE_NAME
import io.reactivex.Single
@Dao
abstract class ValidationTokenDao {

    @Query(
        "Select * From $TABLE_NAME Where $COLUMN_ID = :id " +
            "AND $COLUMN_CONTAINER_ID = :containerId " +
            "AND $COLUMN_TABLE_NAME = :tableName " +
            "LIMIT 1"
    )
    /**
     * If no row matches all three values, Room makes this Single fail with an error instead of
     * emitting null.
     */
    abstract fun getValidationToken(
        id: String,
        containerId: String,
        tableName: String
    ): Single<ValidationTokenEntity>

    /**
     * Returns one row id per token passed, in the order given.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg validationTokens: ValidationTokenEntity): List<Long>
}
