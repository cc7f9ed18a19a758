/*
 * Shows one custom attribute as a title, a value and a lock icon. AttributeViewHolderFactory uses
 * it for list and numeric attributes, and ParagraphViewHolder extends it. The public valueText
 * lets that subclass restyle the value. bind first runs the base bind, which calls
 * setUpdateAllowed, then fills in the title and value and installs a click listener that passes
 * the bound attribute to the presenter.
 */
package customattribute.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.issues.field.BribeRiaDetailsPresenter
import app.sync.CustomAttributeJson
import app.util.AppUtils
import app.util.AppUtils2
import app.util.ViewHelpers
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionAndMapping

/**
 * View holder is intended to display title and numeric/list value
 * to display the data use the following format:
 * attribute_name [Required]
 * value
 */
open class TextFieldViewHolder(itemView: View) : AttributeViewHolder(itemView) {

    private val lockIcon: ImageView = itemView.findViewById(com.evrinex.bim360.docs.R.id.lockIcon)
    private val titleText: TextView = itemView.findViewById(com.evrinex.bim360.docs.R.id.custom_attribute_title)
    val valueText: TextView = itemView.findViewById(com.evrinex.bim360.docs.R.id.custom_attribute_value)

    override fun bind(data: CustomAttributeDefinitionAndMapping, presenter: BribeRiaDetailsPresenter, isUpdateAllowed: Boolean) {
        // Runs setUpdateAllowed before any text is set, so the enabled state and the lock icon are
        // in place for this row.
        super.bind(data, presenter, isUpdateAllowed)

        // Assigning the title replaces any required marker appended in an earlier bind, so
        // recycled rows do not build up markers.
        titleText.text = data.title
        if (data.isRequired) {
            val actualValue = data.actualValue
            // The marker appears only when the value is null or empty and editing is allowed.
            // Read-only rows stay unmarked even when empty.
            if (actualValue.isNullOrEmpty() && isUpdateAllowed) {
                ViewHelpers.appendColoredText(
                        titleText,
                        titleText.context.resources.getString(com.evrinex.bim360.docs.R.string.fieldRequired),
                        ContextCompat.getColor(titleText.context, com.evrinex.bim360.docs.R.color.required)
                )
            }
        }

        valueText.text = CustomAttributeJson.displayValue(data, valueText.context)
        // The listener is replaced on every bind, so a click always reports the attribute
        // currently bound rather than one from before recycling.
        itemView.setOnClickListener { view ->
            com.dynatrace.android.callback.Callback.onClick_ENTER(view)
            try {
                onItemClick(view, presenter, data)
            } finally {
                com.dynatrace.android.callback.Callback.onClick_EXIT()
            }
        }
    }

    override fun setUpdateAllowed(isUpdateAllowed: Boolean) {
        // A disabled item view does not deliver touch clicks, so read-only rows never reach
        // onItemClick. The lock icon is visible exactly when updates are not allowed.
        itemView.isEnabled = isUpdateAllowed
        AppUtils2.setVisibleOrGone(!isUpdateAllowed, lockIcon)
    }

    /**
     * Notifies the presenter that the current custom attribute field can be edited
     *
     * @param view clicked item
     */
    private fun onItemClick(view: View,
                            presenter: BribeRiaDetailsPresenter,
                            data: CustomAttributeDefinitionAndMapping) {
        // The clicked view is not used. The presenter receives the whole definition-and-mapping
        // object.
        presenter.onCustomAttributeChanged(data)
    }
}
