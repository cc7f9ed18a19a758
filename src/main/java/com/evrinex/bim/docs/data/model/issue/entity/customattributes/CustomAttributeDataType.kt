/*
 * Lists the custom attribute data types, each with its wire string and Moshi name, plus a string
 * resource shown when a required value is missing; DATE, CHECKBOX and UNKNOWN keep the default 0.
 */
package com.evrinex.bim.docs.data.model.issue.entity.customattributes

import androidx.annotation.StringRes
import com.evrinex.bim360.docs.R
import com.squareup.moshi.Json

/**
 * Supported data types for custom attributes - there are others we might ignore
 */
enum class CustomAttributeDataType(val dataType: String, @StringRes val emptyText: Int = 0) {
    @Json(name ="text") TEXT("text",R.string.details_mandatory_attribute_missing),
    @Json(name ="paragraph") PARAGRAPH("paragraph",R.string.details_mandatory_attribute_missing),
    @Json(name ="list") LIST("list",R.string.details_mandatory_attribute_missing_for_list),
    @Json(name ="numeric") NUMERIC("numeric",R.string.details_mandatory_attribute_missing_for_number),
    @Json(name ="date") DATE("date"),
    @Json(name ="checkbox") CHECKBOX("checkbox"),
    /**
     * UNKNOWN has no Json annotation, so Moshi matches it only by its constant name.
     */
    UNKNOWN("unknown")
}
