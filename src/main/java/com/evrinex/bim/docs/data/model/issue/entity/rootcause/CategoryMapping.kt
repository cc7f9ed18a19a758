/*
 * Room entity and Moshi model linking a mapped item of a given type to a root-cause category. The
 * table name lives in the companion so the Entity annotation and any query can share it.
 */
package com.evrinex.bim.docs.data.model.issue.entity.rootcause

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeMappedItemType
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.DeltaEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use CategoryMappingJsonAdapter for this type rather than reflection.
 */
@JsonClass(
    generateAdapter = true
)
/**
 * deletedAt is a var because it overrides the DeltaEntity property.
 */
@Entity(tableName = CategoryMapping.TABLE_NAME)
data class CategoryMapping(
    @ColumnInfo(name = "id")
    @PrimaryKey
    @Json(name = "id")
    val id: String,

    @ColumnInfo(name = "mappedItemId")
    @Json(name = "mappedItemId")
    val mappedItemId: String,

    @ColumnInfo(name = "mappedItemType")
    @Json(name = "mappedItemType")
    val mappedItemType: CustomAttributeMappedItemType,

    @ColumnInfo(name = "rootCauseCategoryId")
    @Json(name = "rootCauseCategoryId")
    val rootCauseCategoryId: String,

    @ColumnInfo(name = "deletedAt")
    @Json(name = "deletedAt")
    override var deletedAt: String?
) : DeltaEntity {
    companion object {
        const val TABLE_NAME = "custom_root_cause_category_type_mapping"
    }
}
