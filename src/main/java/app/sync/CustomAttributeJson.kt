/*
 * Converts between the JSON text of custom attributes and lists of CustomAttributeDescription, and
 * builds display text for a single attribute. A Moshi instance is extended with
 * CustomAttributeAdapter, and one list adapter is built from it. parseDescriptions and
 * toJsonWrapper share that adapter, so reading and writing use the same JSON shape. displayValue
 * uses a fallback chain: the actual value, then the default, then the data type's empty text.
 */
package app.sync

import android.content.Context
import app.util.AppUtils
import com.evrinex.bim.docs.data.model.JsonElementStringWrapper
import com.evrinex.bim.docs.data.model.issue.entity.attributes.CustomAttributeDescription
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDataType
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionAndMapping
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.moshiaddapters.CustomAttributeAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonDataException
import java.lang.reflect.ParameterizedType

/**
 * Converts the JSON value of custom attributes to and from [CustomAttributeDescription] lists
 * and gives the text shown for a single attribute.
 */
class CustomAttributeJson {

    companion object Converter {

        /**
         * Built once when the companion is initialized: the base Moshi from AppUtils.createMoshi,
         * plus the custom attribute adapter.
         */
        private val moshi: Moshi = AppUtils.createMoshi()
            .newBuilder()
            .add(CustomAttributeAdapter())
            .build()

        private val descriptionListType: ParameterizedType =
            Types.newParameterizedType(List::class.java, CustomAttributeDescription::class.java)
        /**
         * With serializeNulls, toJson writes null fields as JSON null instead of leaving them out.
         */
        private val descriptionListAdapter: JsonAdapter<List<CustomAttributeDescription>> =
            moshi.adapter<List<CustomAttributeDescription>>(descriptionListType)
                .serializeNulls()

        /**
         * Returns null for a null wrapper, for a null or empty string, or when fromJson throws
         * JsonDataException. That exception is not passed on to the caller.
         */
        @JvmStatic
        fun parseDescriptions(
            customAttributesRaw: JsonElementStringWrapper?
        ): List<CustomAttributeDescription>? {
            if (customAttributesRaw == null) {
                return null
            }
            // Stays null when the string is empty or parsing fails, which gives the null result
            // described above.
            var descriptionAdapter: List<CustomAttributeDescription>? = null
            val customAttributesJson: String? = customAttributesRaw.value()
            if (!customAttributesJson.isNullOrEmpty()) {
                try {
                    descriptionAdapter = descriptionListAdapter
                        .fromJson(customAttributesJson)
                } catch (err: JsonDataException) {
                    // Only JsonDataException is caught here; other exceptions thrown by fromJson
                    // reach the caller. The raw JSON is logged for inspection.
                    timber.log.Timber.Forest.e("Failed to parse custom attributes for %s", customAttributesJson)
                }
            }
            return descriptionAdapter
        }

        @JvmStatic
        fun toDescriptions(
            customAttributeDefinitionAndMappingList: List<CustomAttributeDefinitionAndMapping>
        ): List<CustomAttributeDescription> {
            val list = ArrayList<CustomAttributeDescription>()
            // Keeps input order; an empty input gives an empty list.
            customAttributeDefinitionAndMappingList.forEach {
                list.add(it.toCustomAttributeDescription())
            }
            return list
        }

        @JvmStatic
        fun toJsonWrapper(customAttributeDescriptions: List<CustomAttributeDescription>): JsonElementStringWrapper {
            // An empty list is written as the JSON array [].
            return JsonElementStringWrapper.create(
                descriptionListAdapter
                    .toJson(customAttributeDescriptions)
            )
        }

        /**
         * Returns the value of [attribute] formatted to be shown for list types with metadata.
         * For other types the string value is returned as is.
         */
        fun displayValue(attribute: CustomAttributeDefinitionAndMapping, context: Context): String? {
            // Example: actualValue "" and defaultValue "3" gives "3"; if both are null or empty,
            // value ends as "" and emptyText is returned.
            var value: String? = attribute.actualValue
            if (value.isNullOrEmpty()) {
                value = attribute.defaultValue
            }
            if (value.isNullOrEmpty()) {
                value = ""
            }
            val emptyTextRes = attribute.dataType.emptyText
            // Resolved before the branch, so it is available both for an empty value and for a
            // list lookup with no result.
            val emptyText: String = context.getString(emptyTextRes)
            if (value.isEmpty()) {
                return emptyText
            }
            return if (attribute.dataType == CustomAttributeDataType.LIST) {
                // The double !! throws NullPointerException for a LIST attribute whose metadata or
                // list is null.
                val listMetadata = attribute.metadata!!.list!!
                val listMetadataValue = listMetadata.getListMetadataValue(value)
                // A lookup that finds nothing, or finds empty text, shows the empty text instead.
                if (listMetadataValue.isNullOrEmpty()) emptyText else listMetadataValue
            } else {
                value
            }
        }
    }
}
