/*
 * Shows checklist entries that failed, one row per entry, in a RecyclerView, choosing each row's
 * layout, holder and binding from the entry's errorItemType. getItemViewType turns that type into
 * its id, onCreateViewHolder maps the id back to a holder, and onBindViewHolder casts both holder
 * and entry to the matching kinds before filling in their texts. Error codes are turned into text
 * through the presenter. Section, checklist and signature rows carry an action whose click hands a
 * list of failed entities to the listener inside a trace section. Binding a section scans the
 * whole shared items list to collect the entries that belong to it.
 */
package app.checklist.ui

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.bim360.docs.R
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.checklist.BaseChecklistEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistErrorMessagingItem
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemType
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity
import com.evrinex.bim.docs.data.model.checklist.ChecklistSignatureItemEntity
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity
import tracing.TraceSection
import app.util.AppUtils2

/**
 * The listener receives the failed entities when an action is tapped, and the presenter is used
 * here only to localize error codes.
 */
class FailedChecklistAdapter(
    private val listener: FailedItemsListener,
    private val presenter: ChecklistPresenter
) : RecyclerView.Adapter<FailedChecklistAdapter.ItemViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    private var items: List<ChecklistErrorMessagingItem> = mutableListOf()

    /**
     * Only swaps the reference and does not notify the RecyclerView, so refreshing the rows is
     * left to the caller.
     */
    fun setItems(items: List<ChecklistErrorMessagingItem>) {
        this.items = items
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // viewType is the id produced by getItemViewType, so this relies on findById being the
        // inverse of id().
        val type = ChecklistItemType.findById(viewType)
        val inflater = LayoutInflater.from(parent.context)
        // The item layout is inflated for every type, but it is only used by item-level holders
        // and the fallback; header rows inflate the header layout instead.
        val view = inflater.inflate(
            R.layout.checklist_item_layout, parent, false
        )
        // This mapping must agree with the casts in onBindViewHolder, because a type paired with a
        // different holder class throws ClassCastException when it is bound.
        return when (type) {
            ChecklistItemType.CHECKLIST_ITEM_TYPE -> SectionItemHolder(view)
            ChecklistItemType.SECTION -> ChecklistSectionHolder(
                inflater.inflate(
                    R.layout.checklist_header_layout, parent, false
                )
            )
            ChecklistItemType.SECTION_ITEM_SIGNATURE -> ChecklistSignatureHolder(
                inflater.inflate(
                    R.layout.checklist_header_layout, parent, false
                )
            )
            ChecklistItemType.CHECKLIST -> ChecklistEntityHolder(
                inflater.inflate(
                    R.layout.checklist_header_layout, parent, false
                )
            )
            // Signature items reuse the item layout, which has the same title and detail ids as
            // SectionItemHolder.
            ChecklistItemType.SECTION_ITEM_LEVEL_SIGNATURE -> SignatureItemHolder(view)
            else -> ItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        // Both casts assume the entry's concrete class matches its errorItemType, and any other
        // type leaves a plain ItemViewHolder unbound.
        when (item.errorItemType) {
            ChecklistItemType.CHECKLIST_ITEM_TYPE -> bindSectionItem(holder as SectionItemHolder, (item as ChecklistSectionItemEntity)!!)
            ChecklistItemType.SECTION -> bindSection(holder as ChecklistSectionHolder, item as ChecklistSectionEntity)
            ChecklistItemType.CHECKLIST -> bindChecklist(holder as ChecklistEntityHolder, item as ChecklistEntity)
            ChecklistItemType.SECTION_ITEM_SIGNATURE -> bindSignature(holder as ChecklistSignatureHolder, item as ChecklistSignatureEntity)
            ChecklistItemType.SECTION_ITEM_LEVEL_SIGNATURE -> bindSignatureItem(holder as SignatureItemHolder, (item as ChecklistSignatureItemEntity)!!)
            else -> Unit
        }
    }

    /**
     * Every entry needs a non-null errorItemType, because a null one throws here before any row is
     * created.
     */
    override fun getItemViewType(position: Int): Int = items[position]
        .errorItemType?.id()!!

    private fun bindSection(
        holder: ChecklistSectionHolder,
        item: ChecklistSectionEntity
    ) {
        // Index 3 with title "Walls" gives "3. Walls", which is parsed as HTML so markup in the
        // title is rendered.
        val sectionName = String.format(
            "%s. %s", item.attrs().index().toString(),
            item.attrs().title()
        )
        holder.titleText.text = Html.fromHtml(sectionName)
        val attributes = item.attrs()
        // localize error messages
        val sectionErrors = presenter.localizeErrorCode(attributes.errorMessage())
        val itemErrors = presenter.localizeErrorCode(attributes.itemErrorMessage())
        val signatureErrors =
            presenter.localizeErrorCode(attributes.signatureItemErrorMessage())
        // Any one non-empty localized message turns on the detail, separator and action views, and
        // all three are toggled by the same flag.
        val hasErrorsToFix = !AppUtils2.isNullOrEmpty(sectionErrors) || !AppUtils2.isNullOrEmpty(itemErrors) || !AppUtils2.isNullOrEmpty(signatureErrors)
        AppUtils2.setVisibleOrGone(hasErrorsToFix, holder.detailText)
        AppUtils2.setVisibleOrGone(hasErrorsToFix, holder.separatorView)
        AppUtils2.setVisibleOrGone(hasErrorsToFix, holder.actionView)
        if (hasErrorsToFix) {
            holder.titleText.text = Html.fromHtml(sectionName)
        }
        when {
            // Only one message is shown, with section errors taking precedence over item errors,
            // and item errors over signature errors; when all are empty the detail text is left as
            // it was.
            !AppUtils2.isNullOrEmpty(sectionErrors) -> holder.detailText.text = sectionErrors
            !AppUtils2.isNullOrEmpty(itemErrors) -> holder.detailText.text = itemErrors
            !AppUtils2.isNullOrEmpty(signatureErrors) -> holder.detailText.text = signatureErrors
        }
        // collect the failed items of this section and, if its sync failed, the section itself
        val failedChecklistItems = mutableListOf<BaseChecklistEntity>()
        // Every section bind walks the full list, so binding cost grows with the number of
        // entries.
        for (checklistItem in items) {
            if (checklistItem.errorItemType === ChecklistItemType.CHECKLIST_ITEM_TYPE) {
                val sectionItem = checklistItem as ChecklistSectionItemEntity
                // Items belong to this section when their sectionId equals the section's id,
                // compared case-sensitively.
                if (sectionItem.sectionId().equals(item.id(), ignoreCase = false)) {
                    failedChecklistItems.add(checklistItem as BaseChecklistEntity)
                }
            }
            // The section itself is added only when its own sync status is SYNC_ERROR. Example:
            // with entries [item(s1), section s1, item(s1)] and a sync error, the list becomes
            // those three in list order.
            if (checklistItem.errorItemType === ChecklistItemType.SECTION
                && item.getSyncStatus() === SyncStatus.SYNC_ERROR
            ) {
                val sectionEntity = checklistItem as ChecklistSectionEntity
                if (sectionEntity.id() == item.id()) {
                    failedChecklistItems.add(checklistItem as BaseChecklistEntity)
                }
            }
        }
        // The list is built at bind time and captured, so a click sends the entities as they were
        // when the row was bound.
        holder.actionText.setOnClickListener { view -> onSectionClick(this, failedChecklistItems, view) }
    }

    private fun bindChecklist(holder: ChecklistEntityHolder, checklist: ChecklistEntity) {
        val failedChecklistItems: MutableList<BaseChecklistEntity> =
            ArrayList<BaseChecklistEntity>()
        // A checklist row always reports just the checklist itself.
        failedChecklistItems.add(checklist)
        // Despite its name, this holds Resources, not a Context.
        val context = holder.itemView.resources
        // The title, detail and click handler are only set when the checklist has a non-empty
        // error message; otherwise they are cleared.
        if (!AppUtils2.isNullOrEmpty(checklist.attrs().errorMessage())) {
            holder.titleText.text = context.getString(R.string.error_title)
            holder.detailText.text = checklist.attrs().errorMessage()
            holder.actionText.setOnClickListener { view -> onChecklistClick(this, failedChecklistItems, view) }
        } else {
            holder.titleText.text = ""
            holder.detailText.text = ""
            // Clearing the listener keeps a recycled holder from reporting the checklist it showed
            // before.
            holder.actionText.setOnClickListener(null)
        }
    }

    private fun bindSignature(
        holder: ChecklistSignatureHolder,
        signatureEntity: ChecklistSignatureEntity
    ) {
        val failedChecklistItems: MutableList<BaseChecklistEntity> =
            ArrayList<BaseChecklistEntity>()
        failedChecklistItems.add(signatureEntity)
        val context = holder.itemView.resources
        // the signature number is shown one-based
        holder.titleText.text = context.getString(R.string.signature_index, signatureEntity.attrs().index()?.plus(1) ?: 0)
        // Unlike section rows, this row never hides its detail, and its click action is always
        // set.
        holder.detailText.text = presenter.localizeErrorCode(signatureEntity.attrs().errorCode())
        holder.actionText.setOnClickListener { view -> onSignatureClick(this, failedChecklistItems, view) }
    }

    private fun bindSectionItem(
        holder: SectionItemHolder,
        item: ChecklistSectionItemEntity
    ) {
        val context = holder.itemView.resources
        // The number is built from the section index and this item's index, using the
        // item_number_format resource.
        val formattedNumber = context.getString(
            R.string.item_number_format, item.sectionIndex().toString(), item.attrs().index().toString()
        )
        var itemName = item.attrs().title()
        // Required items add nothing, while optional items get the optional label after the bold
        // part.
        val requiredString = if (item.attrs().isRequired()) ""
        else
                holder.itemView.context.getString(R.string.optional_label)
        // The number and title are bold, and a non-breaking space keeps the label attached to
        // them.
        itemName = String.format(
            "<b>%s %s</b>&nbsp;%s",
            formattedNumber,
            itemName,
            requiredString
        )
        holder.titleText.text = Html.fromHtml(itemName)
        // Each non-empty message becomes its own line ending in a newline, so ["A", "", "B"] gives
        // "A\nB\n".
        var errors = ""
        if (item.errorMessages() != null) {
            for (error in item.errorMessages()!!) {
                if (error.isNotEmpty()) {
                    errors = errors + error + "\n"
                }
            }
        }
        // Any non-null note error code adds the same fixed note message, whatever the code is.
        val isError = item.noteErrorCode() != null
        if (isError) {
            val noteMissingError = context.getString(R.string.note_error_message)
            errors = errors + noteMissingError + "\n"
        }
        holder.detailText.text = errors
    }

    private fun bindSignatureItem(
        holder: SignatureItemHolder,
        signature: ChecklistSignatureItemEntity
    ) {
        val context = holder.itemView.resources
        // Numbered like section items, but using the signature entity's own index.
        val formattedNumber = context.getString(
            R.string.item_number_format, signature.sectionIndex().toString(), signature.index().toString()
        )
        val signatureName = context.getString(R.string.signature_title)
        val requiredString =
            if (signature.isRequired() == true) ""
            else
                holder.itemView.context.getString(R.string.optional_label)
        // A plain space is used here, where section items use a non-breaking space.
        val signatureTitle = String.format(
            "<b>%s %s</b> %s",
            formattedNumber,
            signatureName,
            requiredString
        )
        holder.titleText.text = Html.fromHtml(signatureTitle)

        // Any non-null message shows one generic signature error text rather than the message
        // itself.
        if (signature.errorMessage() != null) {
            holder.detailText.text = holder.itemView.context.getString(R.string.signature_error_message)
        } else {
            holder.detailText.text = ""
        }
    }

    /**
     * Declared as an invoke operator so the adapter can call listener(list) like a function.
     */
    interface FailedItemsListener {
        operator fun invoke(checklistItems: List<BaseChecklistEntity>)
    }

    /**
     * The base holder looks up no views, and it also serves as the fallback for unknown types.
     */
    open class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Views are looked up once per holder, using the ids of the item layout.
     */
    class SignatureItemHolder(itemView: View) : ItemViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(R.id.failed_item_title_text)
        val detailText: TextView = itemView.findViewById(R.id.failed_item_detail_text)
    }

    class SectionItemHolder(itemView: View) : ItemViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(R.id.failed_item_title_text)
        val detailText: TextView = itemView.findViewById(R.id.failed_item_detail_text)
    }

    /**
     * Only section rows find the separator and action views, because only bindSection toggles
     * them.
     */
    class ChecklistSectionHolder(itemView: View) : ItemViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(R.id.section_title)
        val detailText: TextView = itemView.findViewById(R.id.failed_item_detail_text)
        val separatorView: View = itemView.findViewById(R.id.separator_view)
        val actionText: TextView = itemView.findViewById(R.id.action_text)
        val actionView: View = itemView.findViewById(R.id.action_view)
    }

    class ChecklistSignatureHolder(itemView: View) : ItemViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(R.id.section_title)
        val detailText: TextView = itemView.findViewById(R.id.failed_item_detail_text)
        val actionText: TextView = itemView.findViewById(R.id.action_text)
    }

    class ChecklistEntityHolder(itemView: View) : ItemViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(R.id.section_title)
        val detailText: TextView = itemView.findViewById(R.id.failed_item_detail_text)
        val actionText: TextView = itemView.findViewById(R.id.action_text)
    }

    /**
     * The handlers are static, so each one receives the adapter explicitly in order to reach its
     * listener.
     */
    companion object {
        // Click handlers run inside a trace section that is always closed again
        private fun onSectionClick(
            adapter: FailedChecklistAdapter,
            failedChecklistItems: MutableList<BaseChecklistEntity>,
            view: View
        ) {
            // Ending in finally closes the trace section even when the listener throws.
            TraceSection.begin(view)
            try {
                notifySectionClicked(adapter, failedChecklistItems, view)
            } finally {
                TraceSection.end()
            }
        }

        private fun notifySectionClicked(
            adapter: FailedChecklistAdapter,
            failedChecklistItems: MutableList<BaseChecklistEntity>,
            view: View?
        ) {
            // The captured list is handed to the listener through its invoke operator.
            adapter.listener(failedChecklistItems)
        }

        private fun onChecklistClick(
            adapter: FailedChecklistAdapter,
            failedChecklistItems: MutableList<BaseChecklistEntity>,
            view: View
        ) {
            // Same begin/end pairing as the section handler, for the checklist row action.
            TraceSection.begin(view)
            try {
                notifyChecklistClicked(adapter, failedChecklistItems, view)
            } finally {
                TraceSection.end()
            }
        }

        private fun notifyChecklistClicked(
            adapter: FailedChecklistAdapter,
            failedChecklistItems: MutableList<BaseChecklistEntity>,
            view: View?
        ) {
            // Passes the checklist-only list built in bindChecklist.
            adapter.listener(failedChecklistItems)
        }

        private fun onSignatureClick(
            adapter: FailedChecklistAdapter,
            failedChecklistItems: MutableList<BaseChecklistEntity>,
            view: View
        ) {
            // Same pairing again, for the signature row action.
            TraceSection.begin(view)
            try {
                notifySignatureClicked(adapter, failedChecklistItems, view)
            } finally {
                TraceSection.end()
            }
        }

        private fun notifySignatureClicked(
            adapter: FailedChecklistAdapter,
            failedChecklistItems: MutableList<BaseChecklistEntity>,
            view: View?
        ) {
            // Passes the single-signature list built in bindSignature.
            adapter.listener(failedChecklistItems)
        }
    }
}
