/*
 * Converts custom attribute descriptions between the app model, whose value is a string, and the
 * JSON shape, whose value can be any JSON type. Moshi calls fromJson after reading
 * CustomAttributeDescriptionGeneralJson and calls toJson before writing it. A null value passes
 * through unchanged in both directions. Non-numeric types keep their string value. NUMERIC values
 * become a plain decimal string on reading and go through stringToDouble on writing.
 */
package com.evrinex.bim.docs.data.model.issue.entity.customattributes.moshiaddapters

import com.evrinex.bim.docs.data.model.issue.entity.attributes.CustomAttributeDescription
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDataType
import util.stringToDouble
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

class CustomAttributeAdapter
{

    @FromJson
    fun fromJson(customAttributeDescriptionJson: CustomAttributeDescriptionGeneralJson): CustomAttributeDescription
    {
        // The null check must come first, so that neither the String cast nor the BigDecimal
        // parsing below ever sees null.
        return when
        {
            customAttributeDescriptionJson.value == null -> CustomAttributeDescription(
                    id = customAttributeDescriptionJson.id,
                    title = customAttributeDescriptionJson.title,
                    type = customAttributeDescriptionJson.type,
                    value = null
            )

            // Every non-NUMERIC type is expected to carry a JSON string, and that string is kept
            // as it is.
            customAttributeDescriptionJson.type !=
                    CustomAttributeDataType.NUMERIC -> CustomAttributeDescription(
                    id = customAttributeDescriptionJson.id,
                    title = customAttributeDescriptionJson.title,
                    type = customAttributeDescriptionJson.type,
                    value = customAttributeDescriptionJson.value as String)

            else ->
            {
                // Moshi reads a JSON number held in Any as a Double, so 5 arrives as 5.0 and 1.50
                // as 1.5. Stripping zeros and printing plainly turns these into "5" and "1.5", and
                // 100.0 into "100" rather than "1E+2".
                val value: String = customAttributeDescriptionJson.value.toString()
                val originalBigDecimal: BigDecimal = BigDecimal(value)
                val cleanBigDecimal: BigDecimal = originalBigDecimal.stripTrailingZeros()
                CustomAttributeDescription(
                        id = customAttributeDescriptionJson.id,
                        title = customAttributeDescriptionJson.title,
                        type = customAttributeDescriptionJson.type,
                        value = cleanBigDecimal.toPlainString()
                )
            }
        }
    }

    @ToJson
    fun toJson(customAttr: CustomAttributeDescription): CustomAttributeDescriptionGeneralJson
    {
        return when
        {
            customAttr.value == null -> CustomAttributeDescriptionGeneralJson(
                    id = customAttr.id,
                    title = customAttr.title,
                    type = customAttr.type,
                    value = null
            )

            // The value is non-null here because the first branch already took the null case.
            CustomAttributeDataType.NUMERIC == customAttr.type -> CustomAttributeDescriptionGeneralJson(
                    id = customAttr.id,
                    title = customAttr.title,
                    type = customAttr.type,
                    value = stringToDouble(customAttr.value!!)
            )

            else -> CustomAttributeDescriptionGeneralJson(
                    id = customAttr.id,
                    title = customAttr.title,
                    type = customAttr.type,
                    value = customAttr.value
            )
        }
    }

}
