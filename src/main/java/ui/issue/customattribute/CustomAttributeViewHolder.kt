package ui.issue.customattribute

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.issue.edit.BribeRiaEditPresenter
import app.res.R_color
import app.res.ResourceIds2
import app.sync.CustomAttributeJson
import tracing.TraceSection
import app.ui.binding.LinearThreeTextBinding
import app.util.ViewHelpers
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionAndMapping

/**
 * A three-text row for a custom attribute. It shows the title, with a coloured star when the
 * attribute is required, the formatted value and an error line. A click passes the attribute to
 * the edit presenter inside a trace section.
 */
internal class CustomAttributeViewHolder(private val binding: LinearThreeTextBinding) :
    BaseCustomAttributeViewHolder(binding.root) {

    private val titleView: TextView = binding.firstText
    private val valueView: TextView = binding.secondText
    private val requiredErrorView: TextView = binding.thirdText
    private val container: LinearLayout = binding.contentLayout

    /**
     * The presenter receives the whole attribute and decides how to edit it.
     */
    private fun selectAttribute(presenter: BribeRiaEditPresenter, data: CustomAttributeDefinitionAndMapping, view: View) {
        presenter.updateCustomAttribute(data)
    }

    // Click handling is wrapped in enter/exit trace callbacks
    private fun onItemClick(presenter: BribeRiaEditPresenter, data: CustomAttributeDefinitionAndMapping, view: View) {
        // The exit call sits in finally so it pairs with this enter even when the presenter
        // throws.
        TraceSection.enter(view)
        try {
            selectAttribute(presenter, data, view)
        } finally {
            TraceSection.exit()
        }
    }

    override fun bind(data: CustomAttributeDefinitionAndMapping, presenter: BribeRiaEditPresenter) = with(data) {
        titleView.text = title
        // The title text was just reset above, so a recycled row never gathers more than one star.
        if (isRequired) {
            ViewHelpers.appendColoredText(
                titleView,
                titleView.context.resources.getString(ResourceIds2.msg_required_star),
                ContextCompat.getColor(titleView.context, R_color.required_marker)
            )
        }
        valueView.text = CustomAttributeJson.displayValue(data, itemView.context)

        // A null value does not count as empty. For example, required with "" shows the error, but
        // required with null does not.
        val shouldShowError = isRequired && actualValue?.isEmpty() == true
        setRequiredErrorVisible(shouldShowError)

        // The listener is replaced on every bind, so a recycled row acts on its current attribute
        // and not a previous one.
        itemView.setOnClickListener { onItemClick(presenter, data, it) }
    }

    /**
     * The container's selected state changes together with the error line, so the two always
     * match.
     */
    private fun setRequiredErrorVisible(isVisible: Boolean) {
        if (isVisible) {
            requiredErrorView.visibility = View.VISIBLE
            container.isSelected = true
        } else {
            requiredErrorView.visibility = View.GONE
            container.isSelected = false
        }
    }
}
