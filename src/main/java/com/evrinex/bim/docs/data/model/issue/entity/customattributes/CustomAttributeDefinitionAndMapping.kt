/*
 * Receives one row of the DAO's join of mappings to definitions, with Room filling the definition
 * fields and the mapping fields by column name. actualValue has no ColumnInfo, defaults to null
 * and can be set afterwards. toCustomAttributeDescription copies the id, title, type and that
 * value into a CustomAttributeDescription for JSON output.
 */
package com.evrinex.bim.docs.data.model.issue.entity.customattributes

import androidx.room.ColumnInfo
import com.evrinex.bim.docs.data.model.issue.entity.attributes.CustomAttributeDescription
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada.Metadata

/**
 * Holds definition and mapping info about custom attribute
 */

data class CustomAttributeDefinitionAndMapping (
        @ColumnInfo(name = "id")
        val id: String,
        @ColumnInfo(name = "container_id")
        val containerId: String,
        @ColumnInfo(name = "title")
        val title: String,
        @ColumnInfo(name = "description")
        val description: String?,
        @ColumnInfo(name = "data_type")
        val dataType: CustomAttributeDataType,
        @ColumnInfo(name = "default_value")
        val defaultValue: String?,
        @ColumnInfo(name = "is_required_default")
        val isRequiredDefault: Boolean,
        @ColumnInfo(name = "metadata")
        val metadata: Metadata?,

        @ColumnInfo(name = "mapped_item_type")
        val mappedItemType: CustomAttributeMappedItemType,
        @ColumnInfo(name = "mapped_item_id")
        val mappedItemId: String,
        @ColumnInfo(name = "order")
        val order: Int,
        @ColumnInfo(name = "is_required")
        val isRequired: Boolean,

        var actualValue: String? = null
) {
    /**
     * Passes actualValue rather than defaultValue, so an attribute whose actualValue was never set
     * produces a null value.
     */
    fun toCustomAttributeDescription(): CustomAttributeDescription {
        return CustomAttributeDescription(id, title, dataType, actualValue)
    }
}
