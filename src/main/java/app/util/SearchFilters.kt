package app.util

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity
import com.evrinex.bim.docs.data.model.lbs.LbsEntity

class SearchFilters {

    companion object Searcher {

        // Returns the ids of the LBS entities whose name matches the query, or of all entities for a blank query.
        @JvmStatic
        fun searchLbsEntityIds(
                searchQuery: String?,
                lbsEntities: Collection<LbsEntity>
        ): Set<String> {
            // A null name never matches a non-blank query; matching ignores case, so "lev" matches
            // "Level 2".
            val lbsFiltered = if (!searchQuery.isNullOrBlank()) {
                lbsEntities.filter { it.attrs().name()?.contains(searchQuery, true) ?: false }
            } else lbsEntities
            // Entities sharing an id collapse into a single entry.
            return lbsFiltered.map { it.id() }.toSet()
        }

        @JvmStatic
        fun <T : SearchableItem> searchSearchables(
                searchQuery: String?,
                searchableList: List<T>
        ): List<T> = if (!searchQuery.isNullOrBlank()) {
            // Null terms are skipped; one matching term is enough to keep the item.
            searchableList.filter { it.searchableTerms().any { it != null && it.contains(searchQuery, true) } }
        } else searchableList

        // A checklist matches when its location is among the given LBS entities or its title or container id matches the query.
        @JvmStatic
        fun searchChecklists(
                searchQuery: String?,
                checklistList: List<ChecklistEntity>,
                lbsEntitiesIds: Set<String>
        ): List<ChecklistEntity> = if (!searchQuery.isNullOrBlank() && checklistList.isNotEmpty()) {
            // A checklist at one of the given locations is kept even if neither its title nor
            // container id contains the query.
            checklistList.filter {
                (lbsEntitiesIds.contains(it.attrs().lbsLocationId())
                        || it.attrs().title().contains(searchQuery, true)
                        || it.attrs().instanceContainerId().toString().contains(searchQuery, true))
            }
        } else checklistList
    }

    interface SearchableItem {
        /*
            "searchableTerms()" are the terms that you would like to consider for the search.
            i.e. if you are searching "title", return a searchableTerms
                list that contains the title field like so:

            var searchableTerms: List<String>
            searchableTerms = listOf(title)
         */
        fun searchableTerms(): List<String?>
    }
}
