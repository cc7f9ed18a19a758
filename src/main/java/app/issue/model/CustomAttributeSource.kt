package app.issue.model

import com.evrinex.bim.docs.data.model.issue.entity.attributes.CustomAttributeDescription
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionAndMapping
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada.ListMetadata
import io.reactivex.Maybe

/**
 * Reads the custom attribute definitions and their mappings to an issue type and subtype.
 */
interface CustomAttributeSource {
    /**
     * The list options of a list attribute; empty when the attribute is not a list or has none.
     */
    fun observeListMetadata(customAttributeId: String): Maybe<ListMetadata>

    fun observeMappings(
        containerId: String, typeId: String, subtypeId: String
    ): Maybe<List<CustomAttributeDefinitionAndMapping>>

    /**
     * Like observeMappings, with the values taken from the given descriptions.
     */
    fun observeMappingsWithDescriptions(
        containerId: String, typeId: String?, subtypeId: String?,
        customAttributeDescriptions: List<CustomAttributeDescription>
    ): Maybe<List<CustomAttributeDefinitionAndMapping>>
}
