package customattribute.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDataType

class AttributeViewHolderFactory {

    companion object {

        /**
         * Creates an [AttributeViewHolder] for the given custom attribute type
         *
         * @param parent Parent data group  view
         * @param type   Type of custom attribute
         * @return [AttributeViewHolder], or null if there is no layout for the type
         */
        @JvmStatic
        fun createViewHolder(parent: ViewGroup, type: CustomAttributeDataType): AttributeViewHolder? {
            val inflater = LayoutInflater.from(parent.context)
            var holder: AttributeViewHolder? = null
            // TEXT and PARAGRAPH share the paragraph layout, and LIST and NUMERIC share the text
            // field layout. Any other type is only logged, and null is returned.
            when (type) {
                CustomAttributeDataType.TEXT, CustomAttributeDataType.PARAGRAPH -> {
                    // Inflated unattached so layout params come from parent, then added
                    // explicitly; the view is already in parent before the holder wraps it.
                    val view = inflater.inflate(com.evrinex.bim360.docs.R.layout.vh_custom_attribute_paragraph, parent, false)
                    parent.addView(view)
                    holder = ParagraphViewHolder(view)
                }

                CustomAttributeDataType.LIST, CustomAttributeDataType.NUMERIC -> {
                    val view = inflater.inflate(com.evrinex.bim360.docs.R.layout.vh_custom_attribute_text_field, parent, false)
                    parent.addView(view)
                    holder = TextFieldViewHolder(view)
                }

                else -> timber.log.Timber.d("There is no related layout to %s data type", type.dataType)
            }

            return holder
        }
    }
}
