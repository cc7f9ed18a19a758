/*
 * Supplies two orderings for RfiEntity lists: one that delegates entirely to compareToAbs, and one
 * that sorts by identifier, falling back to compareToAbs only when neither item has an identifier.
 */
package com.evrinex.rfi.model

import app.issue.model.RfiEntity
import app.assignee2.ListUtils
import java.util.Comparator

object RfiListComparators {
    val RFI_LIST_COMPARATOR_LEGACY = Comparator { first: RfiEntity, second: RfiEntity ->
        first.compareToAbs(
            second
        )
    }
    /**
     * Items with a null or empty identifier sort before items that have one. Identifiers are
     * compared with the arguments swapped, so the order is the reverse of compareNatural's own.
     */
    val RFI_LIST_COMPARATOR_BY_CUSTOM_ID = Comparator { rfiItemOne: RfiEntity, rfiItemTwo: RfiEntity ->
        // Without identifiers on either side, fall back to the legacy ordering
        if (rfiItemOne.identifier.isNullOrEmpty() && rfiItemTwo.identifier.isNullOrEmpty()) {
            return@Comparator rfiItemOne.compareToAbs(
                rfiItemTwo
            )
        }
        if (rfiItemOne.identifier.isNullOrEmpty()) {
            return@Comparator -1
        }
        if (rfiItemTwo.identifier.isNullOrEmpty()) {
            return@Comparator 1
        }
        // Compare Identifier
        ListUtils.compareNatural(rfiItemTwo.identifier!!, rfiItemOne.identifier!!)
    }
}
