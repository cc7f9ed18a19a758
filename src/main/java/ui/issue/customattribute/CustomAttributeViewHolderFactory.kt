/*
 * Chooses a row holder for a custom attribute data type. Text, paragraph, numeric and list types
 * share the three-text row. Any other type gets a warning and no holder.
 */
package ui.issue.customattribute

import android.view.LayoutInflater
import android.view.ViewGroup
import logging.Logger
import app.ui.binding.LinearThreeTextBinding
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDataType

internal class CustomAttributeViewHolderFactory {

    companion object {
        @JvmStatic
        fun createViewHolder(parent: ViewGroup, type: CustomAttributeDataType): BaseCustomAttributeViewHolder? {
            return when (type) {
                // These four types differ only in how the value is formatted, so they share one
                // layout.
                CustomAttributeDataType.TEXT,
                CustomAttributeDataType.PARAGRAPH,
                CustomAttributeDataType.NUMERIC,
                CustomAttributeDataType.LIST -> {
                    LinearThreeTextBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false).run {
                            parent.addView(root)
                            CustomAttributeViewHolder(this)
                        }
                }
                else -> {
                    // Returns null here, so callers must handle data types that have no row.
                    Logger.warn("There is no related layout to %s data type", type.dataType)
                    return null
                }
            }
        }
    }
}
