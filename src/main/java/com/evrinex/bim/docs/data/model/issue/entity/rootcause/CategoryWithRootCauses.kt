package com.evrinex.bim.docs.data.model.issue.entity.rootcause

import androidx.room.Embedded
import androidx.room.Relation

/**
 * rootCauses is filled by matching the category id against RootCause.categoryId, and
 * RootCauseDao_Impl keeps only the root causes of the container the categories were loaded for.
 */
data class CategoryWithRootCauses(
    @Embedded var category: Category? = null,
    @Relation(
        parentColumn = "id",
        entityColumn = RootCause.COLUMN_CATEGORY_ID
    ) var rootCauses: List<RootCause>? = null
)
