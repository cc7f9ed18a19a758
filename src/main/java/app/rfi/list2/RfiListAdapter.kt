/*
 * Binds RFI items into list rows. Each row shows its sync state, an identifier label and title in
 * two fonts, a status label, an optional due date, the assignee, an optional location and a
 * selected flag for one highlighted RFI. setItems either merges the new list into the current one
 * or replaces it. highlightRfi and clearHighlight track one id, which may be a server id or a
 * temporary local id, and refresh only the rows involved. Row taps report the item's id to
 * OnRfiClickListener inside a trace section.
 */
package app.rfi.list2

import android.content.Context
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.provider.AssigneeProvider
import app.assignee2.ActivityListMerger
import app.assignee2.AssigneeUtils
import app.assignee2.DateFormatter
import app.assignee2.ListUtils
import app.assignee2.TypefaceHelper
import app.assignee2.ViewUtils
import app.ids.LayoutIds
import app.ids.StringIds
import app.issue.model.AssigneeInfo
import app.issue.model.RfiDependencies
import tracing.TraceSection
import com.evrinex.rfi.model.RfiV2Status
import com.evrinex.rfi.model.view.RfiListAdapterItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sync2.RfiSyncStatus

class RfiListAdapter(private val listener: OnRfiClickListener) : RecyclerView.Adapter<RfiViewHolder>(),
    KoinComponent {

    interface OnRfiClickListener {
        fun onRfiClicked(rfiId: String)
    }

    private val dateFormatter: DateFormatter by inject()
    private var items: List<RfiListAdapterItem> = ArrayList()
    /**
     * Matched against both id and tmpLocalId, so an item can be highlighted before it has a server
     * id.
     */
    private var highlightedRfiId: String? = null
    /**
     * Read once at construction. The !! throws if RfiDependencies.assigneeProvider is still null
     * when the adapter is built.
     */
    private val userLookup: AssigneeProvider = RfiDependencies.assigneeProvider!!
    /**
     * This is private and is never set to true in this class, so an assignee that cannot be
     * resolved gets the assigneeUnknown string.
     */
    private var showUnassignedFallback = false

    /**
     * The id is cleared before the old row is notified, so the rebind of that row draws it as not
     * selected.
     */
    fun clearHighlight() {
        val currentHighlightedRfiId = highlightedRfiId
        if (currentHighlightedRfiId != null) {
            highlightedRfiId = null
            findPositionOfRfi(currentHighlightedRfiId)
        }
    }

    /**
     * Returns the position of the first item whose id or tmpLocalId equals rfiId, or -1 if none
     * matches. The previously highlighted row and the new row are both notified.
     */
    fun highlightRfi(rfiId: String): Int {
        clearHighlight()
        highlightedRfiId = rfiId
        return findPositionOfRfi(rfiId)
    }

    /**
     * Besides returning the position, it calls notifyItemChanged on the first match. Any later
     * duplicate is neither returned nor refreshed.
     */
    private fun findPositionOfRfi(entityId: String): Int {
        val numRfis = items.size
        for (i in 0 until numRfis) {
            if (entityId == items[i].id) {
                notifyItemChanged(i)
                return i
            } else if (entityId == items[i].tmpLocalId) {
                notifyItemChanged(i)
                return i
            }
        }
        return -1
    }

    private fun findAssignee(assignedToId: String): AssigneeInfo? {
        return userLookup.getAssignee(assignedToId)
    }

    /**
     * When ListUtils.haveSameListIdentifier reports a match, the lists go to ActivityListMerger
     * together with this adapter. Otherwise the list reference is replaced and every row is
     * rebound.
     */
    fun setItems(list: List<RfiListAdapterItem>) {
        if (ListUtils.haveSameListIdentifier(items, list)) {
            ActivityListMerger.merge(items, list, this)
        } else {
            this.items = list
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RfiViewHolder {
        return RfiViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.rfiListItem, parent, false)
        )
    }

    /**
     * The click handler reads adapterPosition at tap time instead of capturing position, so an
     * item that moved after binding still reports correctly. A NO_POSITION tap is ignored.
     */
    override fun onBindViewHolder(holder: RfiViewHolder, position: Int) {
        bindItem(items[position], holder)
        holder.itemContainer.setOnClickListener { view ->
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) onItemClickTraced(currentPosition, view)
        }
    }

    private fun bindItem(item: RfiListAdapterItem, holder: RfiViewHolder) {
        val context = holder.itemView.context
        // The enabled and activated flags encode three cases: SYNCED sets enabled, SYNC_ERROR sets
        // activated, and any other status sets neither.
        holder.syncStatusView.isEnabled = item.syncStatus == RfiSyncStatus.SYNCED
        holder.syncStatusView.isActivated = item.syncStatus === RfiSyncStatus.SYNC_ERROR
        // The error view shows for SYNC_ERROR and NOT_SYNCED, and it is activated only for
        // SYNC_ERROR.
        val showSyncErrorView = item.syncStatus === RfiSyncStatus.SYNC_ERROR || item.syncStatus === RfiSyncStatus.NOT_SYNCED
        ViewUtils.ViewHelper.setVisibleOrGone(showSyncErrorView, holder.syncErrorView)
        holder.syncErrorView.isActivated = item.syncStatus === RfiSyncStatus.SYNC_ERROR
        val res = context.resources
        val rfiIdLabel = buildRfiIdLabel(item, res)

        val titleText = item.attrs.title
        // The label and title are joined with one space. For a 7-character label and the title
        // "Crack", the first span covers 0 to 7 and the second covers 7 to 13, which includes the
        // space.
        val sb = SpannableStringBuilder(TextUtils.concat(rfiIdLabel, " ", titleText))
        sb.setSpan(
            TypefaceHelper.createTypefaceSpan(context, "fonts/ArtifaktElementBlack.ttf"), 0,
            rfiIdLabel.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sb.setSpan(
            TypefaceHelper.createTypefaceSpan(
                context,
                "fonts/ArtifaktElementBold.ttf"
            ), rfiIdLabel.length, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.titleView.text = sb

        bindStatus(holder.statusLabel, item.status)

        // due date
        if (ListUtils.isEmptyString(item.dueDate)) {
            ViewUtils.ViewHelper.makeGone(holder.dueDateContainer)
        } else {
            ViewUtils.ViewHelper.setVisible(holder.dueDateContainer)
            val dueDateStr = item.dueDate
            // parseDateOrNull can return null. In that case isDueSoon is false and formatDate
            // receives null as the date.
            val dueDate = dateFormatter.parseDateOrNull(dueDateStr)
            // A due date counts as due soon when isWithinNextDay accepts it and the status is not
            // closed. Such a row shows the bare date, enabled and with the icon. Any other row
            // wraps the date in dueDateFormat and hides the icon.
            val isDueSoon = (dueDate != null && dateFormatter.isWithinNextDay(dueDate)
                    && !item.status.isClosed)
            val dueDateLabel = dateFormatter.formatDate(
                DateFormatter.DateFormatStyle.MD, dueDate, context
            )
            holder.dueDateView.text = if (isDueSoon) dueDateLabel else context.getString(
                StringIds.dueDateFormat,
                dueDateLabel
            )
            holder.dueDateView.isEnabled = isDueSoon
            holder.dueDateIcon.visibility = if (isDueSoon) View.VISIBLE else View.GONE
        }

        // assignee
        holder.assigneeView.text = getAssigneeText(item, context)

        // location
        val location = item.location
        if (ListUtils.isEmptyString(location)) {
            ViewUtils.ViewHelper.makeGone(holder.locationContainer)
        } else {
            ViewUtils.ViewHelper.setVisible(holder.locationContainer)
            holder.locationView.text = location
        }

        // The null checks keep a null id or tmpLocalId from matching when nothing is highlighted,
        // because without them null == null would select the row.
        holder.itemContainer.isSelected =
            ((item.id != null && item.id == highlightedRfiId) || (item.tmpLocalId != null
                    && item.tmpLocalId == highlightedRfiId))
    }

    /**
     * Uses the identifier format string when attrs.identifier is set, and the no-identifier string
     * otherwise.
     */
    private fun buildRfiIdLabel(item: RfiListAdapterItem, res: Resources): String {
        return if (item.attrs.identifier != null) res.getString(
            StringIds.rfiIdentifierLabel, item.attrs.identifier
        )
        else res.getString(StringIds.rfiNoIdentifierLabel)
    }

    /**
     * There are three outcomes. A null assignedTo gives assigneeDefault, an id the provider cannot
     * resolve gives an unknown-assignee string, and a resolved assignee is formatted by
     * AssigneeUtils.
     */
    private fun getAssigneeText(item: RfiListAdapterItem, context: Context): String {
        val assignedTo = item.attrs.assignedTo

        var assignedText = context.getString(StringIds.assigneeDefault)
        if (assignedTo != null) {
            val assigneeEntity = findAssignee(assignedTo)
            if (assigneeEntity == null) {
                assignedText = if (this@RfiListAdapter.showUnassignedFallback) {
                    context.getString(StringIds.assigneeFallbackUnknown)
                } else {
                    context.getString(StringIds.assigneeUnknown)
                }
            } else {
                assignedText = AssigneeUtils.formatAssigneeName(context.resources, assigneeEntity)
            }
        }

        return assignedText
    }

    private fun bindStatus(view: TextView, status: RfiV2Status) {
        view.setText(status.rfiTitleResId)
        view.setBackgroundResource(status.labelDrawableResId)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun onItemClicked(position: Int) {
        val item = items[position]
        // Prefers the server id and falls back to tmpLocalId. If both are null, no click is
        // reported.
        val rfiId = item.id ?: item.tmpLocalId ?: return
        listener.onRfiClicked(rfiId)
    }

    /**
     * end runs in finally, so the trace section closes even if the listener throws.
     */
    private fun onItemClickTraced(position: Int, view: View) {
        TraceSection.begin(view)
        try {
            onItemClicked(position)
        } finally {
            TraceSection.end()
        }
    }
}
