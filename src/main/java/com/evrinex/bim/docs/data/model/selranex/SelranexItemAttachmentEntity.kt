package com.evrinex.bim.docs.data.model.selranex

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * {@link Entity} representing basic data about selranex item attachment relations.
 */
@Entity(
    tableName = SelranexItemAttachmentEntity.TABLE_NAME,
    primaryKeys = [SelranexItemAttachmentEntity.COLUMN_ID]
)
/**
 * The generated adapter reads and writes the names given in the Json annotations rather than the
 * Kotlin property names. It rejects JSON that lacks a non-null property such as
 * revision_folder_urn, created_at or name, matching their NOT NULL columns.
 */
@JsonClass(generateAdapter = true)
data class SelranexItemAttachmentEntity(
    /**
     * An ID that uniquely identifies the resource.
     */
    @Json(name = "id")
    @ColumnInfo(name = COLUMN_ID)
    val id: String,

    /**
     * The unique ID of the project the resource belongs to.
     */
    @Json(name = "project_id")
    @ColumnInfo(name = COLUMN_PROJECT_ID)
    val projectId: String?,

    /**
     * A boolean that tells if the file is uploaded.
     */
    @Json(name = "is_file_uploaded")
    @ColumnInfo(name = COLUMN_IS_FILE_UPLOADED)
    val isFileUploaded: Boolean,

    /**
     * A Selranex item that the Selranex relation is attached to.
     */
    @Embedded
    @Json(name = "item")
    val item: Item,

    /**
     * Urn of the attachment file.
     */
    @Json(name = "urn")
    @ColumnInfo(name = COLUMN_URN)
    val urn: String?,

    /**
     * The Urn for the folder.
     */
    @Json(name = "revision_folder_urn")
    @ColumnInfo(name = COLUMN_REVISION_FOLDER_URN)
    val revisionFolderUrn: String,

    /**
     * The timestamp representing when the resource was updated.
     */
    @Json(name = "updated_at")
    @ColumnInfo(name = COLUMN_UPDATED_AT)
    val updatedAt: String?,

    /**
     * The ID of the user who updated the resource.
     */
    @Json(name = "updated_by")
    @ColumnInfo(name = COLUMN_UPDATED_BY)
    val updatedBy: String?,

    /**
     * The timestamp representing when the resource was created.
     */
    @Json(name = "created_at")
    @ColumnInfo(name = COLUMN_CREATED_AT)
    val createdAt: String,

    /**
     * The ID of the user who created the resource.
     */
    @Json(name = "created_by")
    @ColumnInfo(name = COLUMN_CREATED_BY)
    val createdBy: String,

    /**
     * The name of the Selranex file.
     */
    @Json(name = "name")
    @ColumnInfo(name = COLUMN_NAME)
    val name: String,

    /**
     * Urn string indicating how the attachment was uploaded to the system.
     */
    @Json(name = "upload_urn")
    @ColumnInfo(name = COLUMN_UPLOAD_URN)
    val uploadUrn: String?,

    /**
     * The revision number for the Selranex file.
     */
    @Json(name = "revision")
    @ColumnInfo(name = COLUMN_REVISION)
    val revision: Int,

    /**
     * A boolean flag that is true if the attachment is of REVIEW type.
     */
    @Json(name = "is_review")
    @ColumnInfo(name = COLUMN_IS_REVIEW)
    val isReview: Boolean,

    /**
     * A boolean flag that is true if the attachment is of RESPONSE type.
     */
    @Json(name = "is_response")
    @ColumnInfo(name = COLUMN_IS_RESPONSE)
    val isResponse: Boolean,

    /**
     * The time of last successful synchronization of an entity.
     */
    @Json(name = "sync_time")
    @ColumnInfo(name = COLUMN_SYNC_TIME)
    val syncTime: Long?
) {

    /**
     * The Selranex item that the SelranexItemAttachment relation is attached to.
     */
    data class Item(
        /**
         * An ID that uniquely identifies the base resource part.
         */
        @ColumnInfo(name = COLUMN_ITEM_ID)
        val id: String,

        /**
         * The type of base resource part.
         */
        @ColumnInfo(name = COLUMN_ITEM_TYPE)
        val type: String
    )

    // These names are shared by the Room annotations and by the raw SQL in createTableQuery, so
    // renaming a constant changes both schemas together; a new column still has to be added to
    // both by hand.
    companion object {
        /**
         * Table name where the records are saved.
         */
        const val TABLE_NAME = "selranex_item_attachment"

        /**
         * Public attributes for table columns.
         */
        const val COLUMN_CREATED_AT = "created_at"
        const val COLUMN_CREATED_BY = "created_by"
        /**
         * The id column alone is the primary key, so two attachments with the same id cannot both
         * be stored.
         */
        const val COLUMN_ID = "id"
        const val COLUMN_IS_FILE_UPLOADED = "is_file_uploaded"
        const val COLUMN_IS_RESPONSE = "is_response"
        const val COLUMN_IS_REVIEW = "is_review"
        /**
         * The item id and type are stored as flat columns through the embedded Item, so there is
         * no separate item table and no item property of their own.
         */
        const val COLUMN_ITEM_ID = "item_id"
        const val COLUMN_ITEM_TYPE = "item_type"
        const val COLUMN_NAME = "name"
        const val COLUMN_PROJECT_ID = "project_id"
        const val COLUMN_REVISION = "revision"
        const val COLUMN_REVISION_FOLDER_URN = "revision_folder_urn"
        /**
         * Booleans are stored as INTEGER in the table, while sync_time is a nullable INTEGER
         * because it may be absent.
         */
        const val COLUMN_SYNC_TIME = "sync_time"
        const val COLUMN_UPDATED_AT = "updated_at"
        const val COLUMN_UPDATED_BY = "updated_by"
        const val COLUMN_UPLOAD_URN = "upload_urn"
        const val COLUMN_URN = "urn"

        /**
         * The createTable query to create the table in offline database.
         */
        fun createTableQuery() =
            "CREATE TABLE IF NOT EXISTS $TABLE_NAME ( " +
                "$COLUMN_ID TEXT NOT NULL PRIMARY KEY, " +
                "$COLUMN_PROJECT_ID TEXT,  " +
                "$COLUMN_IS_FILE_UPLOADED INTEGER NOT NULL,  " +
                "$COLUMN_ITEM_ID TEXT NOT NULL, " +
                "$COLUMN_ITEM_TYPE TEXT NOT NULL,  " +
                "$COLUMN_URN TEXT, " +
                "$COLUMN_REVISION_FOLDER_URN TEXT NOT NULL,  " +
                "$COLUMN_CREATED_AT TEXT NOT NULL, " +
                "$COLUMN_CREATED_BY TEXT NOT NULL,  " +
                "$COLUMN_UPDATED_AT TEXT, " +
                "$COLUMN_UPDATED_BY TEXT,  " +
                "$COLUMN_NAME TEXT NOT NULL, " +
                "$COLUMN_UPLOAD_URN TEXT,  " +
                "$COLUMN_REVISION INTEGER NOT NULL,  " +
                "$COLUMN_IS_REVIEW INTEGER NOT NULL, " +
                "$COLUMN_IS_RESPONSE INTEGER NOT NULL, " +
                "$COLUMN_SYNC_TIME INTEGER)"

        /**
         * Upload urn of attachments created on the client side, which are not supported.
         */
        private const val OLD_ATTACHMENTS_UPLOAD_URN = "created_on_client_side"
    }

    /**
     * Returns false for attachments without an upload urn or with the
     * client-side upload urn of old attachments.
     */
    fun isSupported(): Boolean {
        // Both checks are needed: a null upload urn and the client-side marker each make this
        // false, so "created_on_client_side" gives false and any other non-null value gives true.
        return uploadUrn != null && uploadUrn != OLD_ATTACHMENTS_UPLOAD_URN
    }

}
