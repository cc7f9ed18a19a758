/*
 * Describes one link from a custom attribute definition to an item of a given type, with its
 * order, required flag and permitted actions or attributes. Moshi reads it from JSON by the @Json
 * names, and Room stores it as a row by the @ColumnInfo names. It implements DeltaEntity, so
 * deletedAt can be read and set through that interface.
 */
package com.evrinex.bim.docs.data.model.issue.entity.customattributes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

/**
 * The table name comes from the companion constant, so other code can name this table without
 * repeating the string.
 */
@Entity(tableName = CustomAttributeMappingEntity.TABLE_NAME)
data class CustomAttributeMappingEntity(
    @PrimaryKey
    @Json(name = "id") @ColumnInfo(name = "id") val id: String,
    @Json(name = "attributeDefinitionId") @ColumnInfo(name = "attribute_definition_id") val attributeDefinitionId: String,
    @Json(name = "mappedItemType") @ColumnInfo(name = "mapped_item_type") val mappedItemType: CustomAttributeMappedItemType,
    @Json(name = "mappedItemId") @ColumnInfo(name = "mapped_item_id") val mappedItemId: String,
    @Json(name = "order") @ColumnInfo(name = "order") val order: Int,
    @Json(name = "isRequired") @ColumnInfo(name = "is_required") val isRequired: Boolean,
    @Json(name = "permittedActions") @ColumnInfo(name = "permitted_actions") val permittedActions: List<String>?,
    @Json(name = "permittedAttributes") @ColumnInfo(name = "permitted_attributes") val permittedAttributes: List<String>?,

    @Json(name = "createdAt") @ColumnInfo(name = "created_at") val createdAt: String?,
    @Json(name = "deletedAt") @ColumnInfo(name = "deleted_at") override var deletedAt: String?,
    @Json(name = "updatedAt") @ColumnInfo(name = "updated_at") val updatedAt: String?,

    @Json(name = "createdBy") @ColumnInfo(name = "created_by") val createdBy: String?,
    @Json(name = "deletedBy") @ColumnInfo(name = "deleted_by") val deletedBy: String?,
    @Json(name = "updatedBy") @ColumnInfo(name = "updated_by") val updatedBy: String?
) : DeltaEntity {

    companion object {
        const val TABLE_NAME = "issue_custom_attr_mapping"
    }
}
