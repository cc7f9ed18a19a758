/*
 * Serves custom attribute definitions and their mappings from DatabaseHelper as RxJava 2 Maybes.
 * observeListMetadata narrows a definition down to its list metadata. observeMappings sorts
 * mappings by the mapped item type's order and then by their own order.
 * observeMappingsWithDescriptions sorts the same way and then merges stored description values
 * into the mappings. Sorting and merging change the list emitted by the database, and its mapping
 * objects, in place.
 */
package app.sync

import app.issue.model.CustomAttributeSource
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.model.issue.entity.attributes.CustomAttributeDescription
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDataType
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionAndMapping
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionEntity
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada.ListMetadata
import io.reactivex.Maybe
open class CustomAttributeRepository(open val databaseHelper: DatabaseHelper) : CustomAttributeSource {

    /**
     * Only definitions whose data type is LIST and whose metadata holds a non-null list pass
     * isListTypeWithMetadata, so extractListMetadata does not yield null for the ones that pass.
     */
    override fun observeListMetadata(customAttributeId: String): Maybe<ListMetadata> {
        // When the filter rejects the definition, the Maybe completes without a value instead of
        // emitting.
        return databaseHelper.getCustomAttributeDefinition(customAttributeId)
            .filter(::isListTypeWithMetadata)
            .map(::extractListMetadata)
    }

    override fun observeMappings(
        containerId: String, typeId: String, subtypeId: String
    ): Maybe<List<CustomAttributeDefinitionAndMapping>> {
        // Here typeId and subtypeId are non-null, while the description variant passes nullable
        // ones.
        return databaseHelper.getCustomAttributesAndMappings(containerId, typeId, subtypeId)
            .map(::sortByOrder)
    }

    override fun observeMappingsWithDescriptions(
        containerId: String, typeId: String?, subtypeId: String?,
        customAttributeDescriptions: List<CustomAttributeDescription>
    ): Maybe<List<CustomAttributeDefinitionAndMapping>> {
        // The lambda captures the descriptions so the merge runs on each emitted list.
        return databaseHelper.getCustomAttributesAndMappings(containerId, typeId, subtypeId)
            .map { applyDescriptionValues(customAttributeDescriptions, it) }
    }

    private fun isListTypeWithMetadata(customAttrDef: CustomAttributeDefinitionEntity): Boolean {
        // Both checks are needed: a LIST type without list metadata is rejected too.
        return (customAttrDef.dataType == CustomAttributeDataType.LIST) && (customAttrDef.metadata?.list != null)
    }

    private fun extractListMetadata(customAttrDef: CustomAttributeDefinitionEntity): ListMetadata? {
        return customAttrDef.metadata?.list
    }

    private fun sortByOrder(
        customAttributeDefinitionAndMappingList: MutableList<CustomAttributeDefinitionAndMapping>
    ): MutableList<CustomAttributeDefinitionAndMapping> {
        // compareBy sorts by the first selector and breaks ties with the second. Example: pairs
        // (1,5), (0,2), (0,1) sort to (0,1), (0,2), (1,5).
        customAttributeDefinitionAndMappingList.sortWith(compareBy(
            ::mappedItemTypeOrder, ::ownOrder
        ))
        return customAttributeDefinitionAndMappingList
    }

    private fun mappedItemTypeOrder(
        mapping: CustomAttributeDefinitionAndMapping
    ): Comparable<*> {
        // Sort key from the mapped item type; it ranks before the mapping's own order.
        return mapping.mappedItemType.order
    }

    private fun ownOrder(
        mapping: CustomAttributeDefinitionAndMapping
    ): Comparable<*> {
        // Tie-breaker used only among mappings with the same mapped item type order.
        return mapping.order
    }

    // Sorts the mappings, copies the matching description values into them and drops those without a description.
    private fun applyDescriptionValues(
        customAttributeDescriptions: List<CustomAttributeDescription>,
        customAttributeDefinitionAndMappingList: MutableList<CustomAttributeDefinitionAndMapping>
    ): MutableList<CustomAttributeDefinitionAndMapping> {
        // Uses the same two keys as sortByOrder, so merged lists come out in the same order as
        // plain ones.
        customAttributeDefinitionAndMappingList.sortWith(compareBy(
            ::mappedItemTypeOrderForMerge, ::ownOrderForMerge
        ))
        // Removals are collected and applied after the loop, because removing from the list during
        // forEach would throw ConcurrentModificationException.
        val mappingsToRemove = ArrayList<CustomAttributeDefinitionAndMapping>()
        customAttributeDefinitionAndMappingList.forEach { mapping ->
            val customAttributeDescription = customAttributeDescriptions.firstOrNull {
                it.id == mapping.id
            }
            if (customAttributeDescription == null) {
                mappingsToRemove.add(mapping)
            } else {
                // Writes into the mapping object itself, so anyone holding a reference to it sees
                // the new value.
                mapping.actualValue = customAttributeDescription.value
            }
        }
        // Removes by equality with the collected mappings.
        customAttributeDefinitionAndMappingList.removeAll(mappingsToRemove)
        return customAttributeDefinitionAndMappingList
    }

    private fun mappedItemTypeOrderForMerge(
        mapping: CustomAttributeDefinitionAndMapping
    ): Comparable<*> {
        return mapping.mappedItemType.order
    }

    private fun ownOrderForMerge(
        mapping: CustomAttributeDefinitionAndMapping
    ): Comparable<*> {
        return mapping.order
    }
}
