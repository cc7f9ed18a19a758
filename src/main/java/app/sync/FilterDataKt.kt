/*
 * Builds FilterDataEntity values from a filter list type, a filter type, a value and an optional
 * urn. Every helper goes through createFilter, which passes the value fields of the two enums to
 * FilterDataEntity.create. The list helpers map each input item to exactly one entity, keeping
 * input order. The Selranex helpers fix both the list and filter type and pass no urn. The status
 * and type helpers take the list type and urn from the caller and turn a null list into an empty
 * one.
 */
package app.sync

import com.evrinex.bim.docs.data.model.filter.FilterDataEntity
import com.evrinex.bim.docs.data.model.filter.FilterListType
import com.evrinex.bim.docs.data.model.filter.FilterType
import com.evrinex.bim.docs.data.model.filter.SelectableIssueSubType
import com.evrinex.bim.docs.data.model.selranex.SelranexPriority
import com.evrinex.bim.docs.data.model.selranex.SelranexSpecEntity
import app.issue.model.FilterStatus
import app.rfi.IssueStatusItem

class FilterDataFactory {

    companion object {

        @JvmStatic
        fun createFilter(
            filterListType: FilterListType,
            filterType: FilterType,
            value: String,
            urn: String?
        ): FilterDataEntity {
            // The entity stores the enums' value fields rather than the enum constants themselves.
            return FilterDataEntity.create(
                filterListType.value,
                filterType.value,
                value,
                urn
            )
        }

        /**
         * Selranex filters carry no urn, and the value is the priority identifier.
         */
        @JvmStatic
        fun priorityFilters(priorities: List<SelranexPriority>): List<FilterDataEntity> {
            return priorities.map {
                createFilter(
                    FilterListType.SELRANEX,
                    FilterType.SELRANEX_PRIORITY,
                    it.identifier,
                    null
                )
            }
        }

        @JvmStatic
        fun specFilters(specs: List<SelranexSpecEntity>): List<FilterDataEntity> {
            // This works like priorityFilters, except that each spec section's identifier becomes
            // a SELRANEX_SPEC_SECTION filter.
            return specs.map {
                createFilter(
                    FilterListType.SELRANEX,
                    FilterType.SELRANEX_SPEC_SECTION,
                    it.identifier,
                    null
                )
            }
        }

        @JvmStatic
        fun <S : FilterStatus> statusFilters(
            filterListType: FilterListType,
            urn: String?,
            statuses: List<IssueStatusItem<S>>?
        ): List<FilterDataEntity> {
            // Each status contributes its entity's getFilterValue result. For example, two
            // statuses give two STATUS filters that share the same urn, and a null list gives an
            // empty list, never null.
            return statuses
                ?.map { createFilter(filterListType, FilterType.STATUS, it.entity.getFilterValue(), urn) }
                .orEmpty()
        }

        @JvmStatic
        fun typeFilters(
            filterListType: FilterListType,
            urn: String?,
            types: List<SelectableIssueSubType>?
        ): List<FilterDataEntity> {
            // Only the sub-type entity's id is kept as the filter value, so sub-types that share
            // an id produce duplicate filters.
            return types
                ?.map { it.entity }
                ?.map { createFilter(filterListType, FilterType.TYPE, it.id, urn) }
                .orEmpty()
        }
    }
}
