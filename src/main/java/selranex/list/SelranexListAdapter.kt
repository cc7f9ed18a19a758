/*
 * Binds a list of selranex entities to RecyclerView rows. Each row shows a two-font title, an
 * optional status label, a state or response line and an assignee name. Data enters only through
 * submitList, which stores the entities and the response metadata set together, and
 * onBindViewHolder reads both to draw a row. Dependencies are injected when the adapter is
 * attached to a RecyclerView, so attachment must come before any binding. Row clicks go straight
 * to the listener passed to the constructor.
 */
package selranex.list

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.assignee.AssigneeListManager
import R.BaseActivity
import com.evrinex.bim360.docs.R
import com.evrinex.bim.docs.data.model.selranex.SelranexEntity
import com.evrinex.bim.docs.data.model.selranex.SelranexMetadataItem
import com.evrinex.bim.docs.data.model.selranex.SelranexState
import app.ui.binding.QuadTextBinding
import app.format.SelranexAttachmentMapper
import java.util.ArrayList
import java.util.LinkedHashSet
import javax.inject.Inject
import app.util.AppUtils2
import app.util.DateUtils
import app.util.FontManager as FontLoader

class SelranexListAdapter(private val selranexSelectedListener: SelranexActionListener) : RecyclerView.Adapter<SelranexViewHolder>() {


    /**
     * Set by injection in onAttachedToRecyclerView and read in onBindViewHolder to resolve
     * assignee names, so a row must not be bound before the adapter is attached.
     */
    @Inject
    lateinit var assigneeProvider: AssigneeListManager

    @Inject
    lateinit var textStyler: DateUtils

    /**
     * Current rows. submitList replaces the whole list and never changes it in place, so the old
     * list stays intact as the old side of the diff.
     */
    private var submittals: List<SelranexEntity> = ArrayList()
    /**
     * Response metadata, searched by id for rows in the MGR2 or SBC2 state. If no item matches,
     * the row falls back to its state text.
     */
    private var responses: Set<SelranexMetadataItem> = LinkedHashSet()
    /**
     * Held only while attached, so submitList can scroll to the top after a full reload. It is
     * null after detach, and the safe call then skips the scroll.
     */
    private var recyclerView: RecyclerView? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelranexViewHolder {
        val binding = QuadTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelranexViewHolder(binding)
    }


    override fun onBindViewHolder(holder: SelranexViewHolder, position: Int) {
        val selranex = submittals[position]

        val context = holder.itemView.context

        // format identifier
        val resources = holder.itemView.resources
        val identifier = resources.getString(R.string.selranex_identifiner_title_format, "${selranex.identifier}", selranex.specIdentifier)
        val titleWithIdentifier = TextUtils.concat(identifier, " ", selranex.title)

        // The identifier part, from 0 to identifier.length, gets the Black font. The rest,
        // including the space and the title, gets the Bold font. For example, an identifier of
        // length 5 gives spans 0–5 and 5–end.
        val spanTitle = SpannableStringBuilder(titleWithIdentifier)
        spanTitle.setSpan(FontLoader.createTypefaceSpan(context, "fonts/ArtifaktElementBlack.ttf"), 0, identifier.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanTitle.setSpan(FontLoader.createTypefaceSpan(context, "fonts/ArtifaktElementBold.ttf"), identifier.length, spanTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.title.setText(spanTitle)

        // format status
        val status = selranex.status()
        // Uses the invisible variant, unlike the gone variant used for the state line, so a
        // missing status hides the label but keeps its space.
        AppUtils2.setVisibleOrInvisible(status != null, holder.status)

        if (status != null) {
            holder.status.setText(status.getTitleResId())
            holder.status.setBackgroundResource(status.labelDrawableResId)
        }


        // format state
        val state = selranex.state()
        when (state) {
            // These states show their own display text in the normal state colour.
            SelranexState.SBC1, SelranexState.MGR1, SelranexState.REV -> {
                AppUtils2.setVisibleOrGone(true, holder.state)
                holder.state.setText(state.getDisplayText(context))
                holder.state.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.selranex_state_text))

            }
            SelranexState.MGR2, SelranexState.SBC2 -> {
                // The response is looked up only when the row has a responseId. The lookup is a
                // linear scan of the set, so it takes longer as the number of responses grows.
                val response = selranex.responseId?.let { responseId ->
                    responses.find { it.id == responseId }
                }
                AppUtils2.setVisibleOrGone(true, holder.state)

                if (response != null) {
                    holder.state.setText(response.value)
                    // Response ids 1, 2 and 8 use the highlight colour, and every other id uses
                    // the normal response colour.
                    holder.state.setTextColor(ContextCompat.getColor(holder.itemView.context, when (response.id) {
                        1, 2, 8 -> R.color.selranex_response_highlight
                        else -> R.color.selranex_response_text
                    }))

                } else {
                    holder.state.setText(state.getDisplayText(context))
                    holder.state.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.selranex_state_text))
                }
            }
            // Drafts, voided items and rows with no state hide the line as gone, so it takes no
            // space.
            SelranexState.DRAFT, SelranexState.VOID, null -> {
                AppUtils2.setVisibleOrGone(false, holder.state)
            }
        }


        // format assignee
        val assignee = SelranexAttachmentMapper.assigneeName(selranex.assignedTo, resources, assigneeProvider)
        holder.assignee.setText(assignee)
        // The listener is set again on each bind, so a recycled view reports the entity now bound
        // to it rather than an earlier one.
        holder.itemView.setOnClickListener {
            notifySelranexSelected(selranex, it)
        }
    }


    override fun getItemCount(): Int = submittals.size


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView

        (recyclerView.context as BaseActivity).component.inject(this)
    }


    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }


    /**
     * The diff path needs both lists non-empty with matching first containerId. For example, a
     * first load (old list empty) takes the full reload, and so does switching to a list whose
     * first containerId differs.
     */
    fun submitList(newSubmittals: List<SelranexEntity>, newResponses: Set<SelranexMetadataItem>) {
        // Only diff when both lists are non-empty and belong to the same container; otherwise reload fully
        val isSameProject = (newSubmittals.isNotEmpty()
            && submittals.isNotEmpty()
            && (newSubmittals.isEmpty()
            || submittals.isEmpty()
            || newSubmittals[0].containerId == submittals[0].containerId))

        if (isSameProject) {
            // The diff is computed against the old submittals before they are replaced. Reversing
            // the order would compare the new list with itself.
            val diff = SelranexDiffCallback(submittals, newSubmittals)
            val diffResult = DiffUtil.calculateDiff(diff)
            // Responses and rows are both updated before dispatchUpdatesTo, so every rebind it
            // triggers reads the new data.
            this.responses = newResponses

            submittals = newSubmittals

            diffResult.dispatchUpdatesTo(this)
        } else {
            this.responses = newResponses
            submittals = newSubmittals
            notifyDataSetChanged()
            // Returns to the top after a full reload. This is skipped while detached.
            recyclerView?.scrollToPosition(0)
        }
    }


    private fun notifySelranexSelected(selranex: SelranexEntity, view: View) {
        selranexSelectedListener.onSelranexClick(selranex)
    }
}
