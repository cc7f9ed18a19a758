package customattribute.ui

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import app.issues.field.BribeRiaDetailsPresenter
import app.util.AppUtils
import app.util.AppUtils2
import app.util.FontManager
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionAndMapping

/**
 * View holder is intended to display title, paragraph value and "Show More" text view.
 * The last mentioned text view  text depends the value of sentences and follows to view the entire paragraph.
 */
class ParagraphViewHolder(itemView: View) : TextFieldViewHolder(itemView) {
    private val expandableText: TextView =
            itemView.findViewById(com.evrinex.bim360.docs.R.id.custom_attribute_expand_text)

    override fun bind(data: CustomAttributeDefinitionAndMapping, presenter: BribeRiaDetailsPresenter, isUpdateAllowed: Boolean) {
        super.bind(data, presenter, isUpdateAllowed)
        // An empty or null value gets the bold face, and a filled value gets the book face.
        val font = if (AppUtils2.isNullOrEmpty(data.actualValue)) "fonts/ArtifaktElementBold.ttf" else "fonts/ArtifaktElementBook.ttf"
        FontManager.applyTypeface(valueText, font)

        // Line count is only known after layout, so the Show More toggle is decided in a one-shot
        // listener that removes itself after its first run.
        valueText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val isTextEllipsized = AppUtils2.isTextEllipsized(valueText)
                val linesCount = valueText.lineCount
                expandableText.visibility = if (isTextEllipsized || linesCount > 3) View.VISIBLE else View.GONE
                valueText.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // Callback.onClick_ENTER and onClick_EXIT bracket the handler; finally ensures onClick_EXIT still runs if the click throws.
        expandableText.setOnClickListener { view ->
            com.dynatrace.android.callback.Callback.onClick_ENTER(view)
            try {
                onExpandClick(view)
            } finally {
                com.dynatrace.android.callback.Callback.onClick_EXIT()
            }
        }
    }

    /**
     * The listener allows to collapse or expand (depends on "Show More" or "Show Less" text view value)
     * custom attribute paragraph's value.
     *
     * @param view clicked text view
     */
    private fun onExpandClick(view: View) {
        val linesCount = itemView.context.resources.getInteger(com.evrinex.bim360.docs.R.integer.expandableMaxLines)
        // More lines than the limit means the text is shown in full, so it collapses to the limit;
        // otherwise maxLines is lifted entirely.
        if (valueText.lineCount > linesCount) {
            valueText.maxLines = linesCount
            expandableText.setText(com.evrinex.bim360.docs.R.string.expandableShowMore)
        } else {
            valueText.maxLines = Integer.MAX_VALUE
            expandableText.setText(com.evrinex.bim360.docs.R.string.expandableShowLess)
        }
    }
}
