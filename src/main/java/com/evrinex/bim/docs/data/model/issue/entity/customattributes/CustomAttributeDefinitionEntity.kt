/*
 * Defines one custom attribute definition as a single type that works both as a Room table row and
 * as a Moshi JSON model. Each property carries a snake_case column name and a camelCase JSON key,
 * so the same object moves between the API and the local database without a separate mapping
 * class. Only id, containerId, title, dataType and isRequiredDefault are non-null.
 */
package com.evrinex.bim.docs.data.model.issue.entity.customattributes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada.Metadata
import com.squareup.moshi.Json

@Entity(
    tableName = CustomAttributeDefinitionEntity.TABLE_NAME,
)
/**
 * deletedAt is the only var because it overrides a DeltaEntity member; all other fields are
 * read-only after construction.
 */
data class CustomAttributeDefinitionEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    @Json(name = "id")
    val id: String,
    @ColumnInfo(name = "container_id")
    @Json(name = "containerId")
    val containerId: String,
    @ColumnInfo(name = "title")
    @Json(name = "title")
    val title: String,
    @ColumnInfo(name = "description")
    @Json(name = "description")
    val description: String?,
    @ColumnInfo(name = "data_type")
    @Json(name = "dataType")
    val dataType: CustomAttributeDataType,
    @ColumnInfo(name = "metadata")
    @Json(name = "metadata")
    val metadata: Metadata?,
    @ColumnInfo(name = "default_value")
    @Json(name = "defaultValue")
    val defaultValue: String?,
    @ColumnInfo(name = "is_required_default")
    @Json(name = "isRequiredDefault")
    val isRequiredDefault: Boolean,
    @ColumnInfo(name = "permitted_actions")
    @Json(name = "permittedActions")
    val permittedActions: List<String>?,
    @ColumnInfo(name = "permitted_attributes")
    @Json(name = "permittedAttributes")
    val permittedAttributes: List<String>?,
    @ColumnInfo(name = "created_at")
    @Json(name = "createdAt")
    val createdAt: String?,
    @ColumnInfo(name = "deleted_at")
    @Json(name = "deletedAt")
    override var deletedAt: String?,
    @ColumnInfo(name = "updated_at")
    @Json(name = "updatedAt")
    val updatedAt: String?,
    @ColumnInfo(name = "created_by")
    @Json(name = "createdBy")
    val createdBy: String?,
    @ColumnInfo(name = "deleted_by")
    @Json(name = "deletedBy")
    val deletedBy: String?,
    @ColumnInfo(name = "updated_by")
    @Json(name = "updatedBy")
    val updatedBy: String?,
) : DeltaEntity {
    companion object {
        const val TABLE_NAME = "issue_custom_attr_definition"
    }
}
