package com.evrinex.bim.docs.data.model.issue.entity.rootcause

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills rootCauses by matching the category id against RootCause.categoryId only, so
 * containerId plays no part in the match.
 */
data class CategoryWithRootCauses(
    @Embedded var category: Category? = null,
    @Relation(
        parentColumn = "id",
        entityColumn = RootCause.COLUMN_CATEGORY_ID
    ) var rootCauses: List<RootCause>? = null
)
