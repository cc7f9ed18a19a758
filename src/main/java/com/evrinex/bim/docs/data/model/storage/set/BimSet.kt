/*
 * Serves as both the Room row in the sets table and the Moshi JSON model for a set, with a
 * nullable issuance date.
 */
package com.evrinex.bim.docs.data.model.storage.set

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import kotlin.jvm.Transient

@Entity(tableName = BimSet.TABLE_NAME)
data class BimSet(

        @PrimaryKey
        @ColumnInfo(name = "id")
        @Json(name = "id")
        val id: String,

        @ColumnInfo(name = "name")
        @Json(name = "name")
        val name: String,

        @ColumnInfo(name = "issuanceDate")
        @Json(name = "issuanceDate")
        val issuanceDate: String?,

        @Transient
        @ColumnInfo(name = "extra_project_id")
        var projectId: String? = ""
) {
    /**
     * SetDao queries name the table "sets" literally instead of using this constant.
     */
    companion object {
        const val TABLE_NAME: String = "sets"
    }
}
