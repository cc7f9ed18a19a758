/*
 * Describes one document attachment of a checklist, both as a Room table row and as a JSON object
 * read by a Moshi generated adapter. The companion constants name the columns for the Room
 * annotations, the DAO queries and a hand-written CREATE TABLE statement, so the three stay in
 * step only through these constants. The id alone is the primary key, so a REPLACE insert
 * overwrites any row with that id, whatever its container or checklist.
 */
package com.evrinex.bim.docs.data.model.checklist

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity(primaryKeys = [ChecklistDocAttachmentEntity.COLUMN_ID], tableName = ChecklistDocAttachmentEntity.TABLE_NAME)
@JsonClass(generateAdapter = true)
data class ChecklistDocAttachmentEntity(
    @ColumnInfo(name = COLUMN_ID)
    @Json(name = "id")
    var id: String,

    @ColumnInfo(name = COLUMN_CONTAINER_ID)
    @Json(name = "containerId")
    var containerId: String,

    @ColumnInfo(name = COLUMN_CHECKLIST_ID)
    @Json(name = "checklistId")
    var checklistId: String,

    @ColumnInfo(name = COLUMN_LINEAGE_URN)
    @Json(name = "lineageUrn")
    var lineageUrn: String,

    @ColumnInfo(name = COLUMN_INSTANCE_ID)
    @Json(name = "instanceId")
    var instanceId: String?,

    @ColumnInfo(name = COLUMN_VERSION)
    @Json(name = "version")
    var version: Int?,

    @ColumnInfo(name = COLUMN_INSTANCE_ATTACHMENT)
    var isInstanceAttachment: Boolean?

) {
    companion object {

        const val COLUMN_INSTANCE_ID: String = "instance_id"
        /**
         * The column name differs from the JSON key checklistId, so SQL must use this constant and
         * not the JSON name.
         */
        const val COLUMN_CHECKLIST_ID: String = "extra_checklist_id"
        const val TABLE_NAME: String = "checklist_doc_attachment"
        const val COLUMN_ID: String = "id"
        const val COLUMN_VERSION: String = "version"
        const val COLUMN_CONTAINER_ID: String = "container_id"
        const val COLUMN_LINEAGE_URN: String = "lineage_urn"
        const val COLUMN_INSTANCE_ATTACHMENT: String = "instance_attachment"

        val dummyMetadata: ChecklistDocAttachmentEntity = ChecklistDocAttachmentEntity("", "", "", "", "", 0, false)

        /**
         * Builds SQL that matches the entity: the four non-null String fields become NOT NULL TEXT
         * columns, nullable fields become nullable columns, and the Boolean is an INTEGER column
         * because Room stores booleans as 0 or 1. A change to any field or constant must be made
         * here as well.
         */
        fun createTableQuery(): String {
            return "CREATE TABLE IF NOT EXISTS $TABLE_NAME ( " +
                    "$COLUMN_ID TEXT NOT NULL, " +
                    " $COLUMN_CONTAINER_ID TEXT NOT NULL, " +
                    " $COLUMN_CHECKLIST_ID TEXT NOT NULL, " +
                    " $COLUMN_LINEAGE_URN TEXT NOT NULL, " +
                    " $COLUMN_INSTANCE_ID TEXT, " +
                    " $COLUMN_VERSION INTEGER, " +
                    " $COLUMN_INSTANCE_ATTACHMENT INTEGER, " +
                    " PRIMARY KEY($COLUMN_ID))"
        }
    }
}
