/*
 * Builds sorted filter categories from issue type data and checklist data, marking each item
 * selected when its id is a key of the current filters map. Issue filters group active subtypes
 * under their active issue type and drop types left with no subtypes. Checklist filters give each
 * MileLioTypeEnum value a category of the checklists of that type. Both paths sort items by title
 * and categories by label with compareValues, which places nulls first.
 */
package app.filter

import android.content.res.Resources
import app.data.repository.IssueSubTypeRepository
import app.data.repository.IssueTypeRepository
import app.injection.fields.Category
import app.list.ListItem
import com.evrinex.bim.docs.data.model.milelio.MileLioEntity
import com.evrinex.bim.docs.data.model.milelio.MileLioTypeEnum
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity

object FilterGroupFactory {

    @JvmStatic
    fun buildIssueFilters(
        resources: Resources,
        filtersMap: Map<String, FilterDataEntity>,
        issueTypeProvider: IssueTypeRepository,
        issueSubTypeProvider: IssueSubTypeRepository
    ): List<Category> {
        // Only active issue types are considered, and each one's matching subtypes become
        // ListItems sorted by title. For example, active subtypes titled "Wall" and "Door" give
        // [Door, Wall].
        return issueTypeProvider.snapshot()
            .filter { it.isActive() }
            .map { issueType ->
                val subtypeElements = issueSubTypeProvider.snapshot()
                    .filter {
                        // A subtype must belong to this issue type and be active itself.
                        // snapshot() is called again for every active issue type.
                        it.issueTypeId() == issueType.id() && it.isActive()
                    }
                    .map { subissueType ->
                        ListItem(
                            title = subissueType.getDisplayTitle(resources),
                            id = subissueType.id,
                            0,
                            selected = filtersMap.containsKey(subissueType.id)
                        )
                    }.sortedWith(Comparator { item1, item2 ->
                        compareValues(item1.title, item2.title)
                    })

                // A type with no active subtypes maps to null and filterNotNull removes it, so the
                // result holds no empty issue category.
                if (subtypeElements.isNotEmpty()) {
                    Category(
                        issueType.getDisplayTitle(resources),
                        subtypeElements
                    )
                } else {
                    null
                }
            }
            .filterNotNull()
            .sortedWith(Comparator { category1, category2 ->
                compareValues(category1.label, category2.label)
            })
    }

    /**
     * Returns an empty list when checklists is null or empty; otherwise it returns one category
     * per enum value.
     */
    @JvmStatic
    fun buildChecklistFilters(
        resources: Resources,
        filtersMap: Map<String, FilterDataEntity>,
        checklists: List<MileLioEntity>?
    ): List<Category> {
        val list = mutableListOf<Category>()
        MileLioTypeEnum.values().forEach { type ->
            if (checklists.isNullOrEmpty()) {
                // return@forEach leaves only this lambda call and works like continue. With null
                // or empty checklists every iteration ends here, and the empty list is returned.
                return@forEach
            }

            // A checklist matches when its raw type id equals type.id(). A null raw id yields
            // false through the elvis, so that checklist falls in no category.
            val elements =
                    checklists.filter { it.attrs().mileLioTypeRaw().id()?.equals(type.id()) ?: false }
                    .map { mileLioEntity ->
                        ListItem(
                            title = mileLioEntity.attrs().title(),
                            id = mileLioEntity.id(),
                            0,
                            selected = filtersMap.containsKey(mileLioEntity.id())
                        )
                    }
                    .sortedWith(Comparator { item1, item2 ->
                        compareValues(item1.title, item2.title)
                    })

            // Every template type gets a category, even when it has no templates.
            list.add(Category(resources.getString(type.nameResId()), elements))
        }
        // Categories end up ordered by their localized label, not by enum order.
        return list.sortedWith(Comparator { category1, category2 ->
            compareValues(
                category1.label,
                category2.label
            )
        })
    }
}
