/*
 * Shows sync work as a flat list of group headers and action rows, each with a popup menu offering
 * retry and discard. The adapter chooses a holder by the item's type and passes each holder the
 * matching pair of callbacks from its constructor. Holders read and write the retry and discard
 * flags on the SyncItem itself. After each choice they re-attach the popup, so the next menu
 * reflects the new flags. Discard goes through a caller-supplied confirmation that receives a
 * callback, so the menu changes only once the caller runs it.
 */
package app.sync.actionsreview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MenuRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.sync2.ActionGroup
import app.sync2.SyncItem
import app.sync2.SyncStatus
import tracing.TraceSection
import app.ui.binding.ImageLabelBinding
import app.ui.binding.ItemBinding
import app.util.ListDiff
import com.evrinex.bim360.docs.R

class SyncReviewAdapter(private val onGroupRetry: (String) -> Any,
                        private val onGroupDiscard: (String, () -> Any) -> Any,
                        private val onActionRetry: (String) -> Any,
                        private val onActionDiscard: (String, () -> Any) -> Any)
    : RecyclerView.Adapter<SyncReviewAdapter.BaseViewHolder>() {

    /**
     * Starts empty, so the list shows nothing until updateItems is called.
     */
    private var items: List<SyncItem> = ArrayList()
    override fun getItemCount() = items.size
    /**
     * The item's own type value drives onCreateViewHolder; only TYPE_HEADER gives a header row.
     */
    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any value other than TYPE_HEADER falls through to the action-row holder.
        return if (viewType == TYPE_HEADER) {
            val binding = ImageLabelBinding.inflate(inflater, parent, false)
            HeaderViewHolder(binding, onGroupRetry, onGroupDiscard)
        } else {
            val binding = ItemBinding.inflate(inflater, parent, false)
            ItemViewHolder(binding, onActionRetry, onActionDiscard)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) =
            holder.bind(items[position])

    /**
     * Passes the current list, the new list and this adapter to ListDiff.
     */
    fun updateItems(newItems: List<SyncItem>) {
        ListDiff.applyDiffToAdapter(items, newItems, this)
    }

    class HeaderViewHolder(private val binding: ImageLabelBinding,
                           private val onRetryAction: (String) -> Any,
                           private val onDiscardAction: (String, () -> Any) -> Any)
        : BaseViewHolder(binding.root) {
        /**
         * Headers inflate the card menu in place of the base class default.
         */
        override val menuResId: Int = R.menu.sync_upsell_card

        /**
         * Set in bind, and the popup that calls the click handlers is attached there too, so it is
         * initialised before they read it.
         */
        lateinit var headerItem: ActionGroup

        override fun bind(item: SyncItem) {
            headerItem = item as ActionGroup
            binding.subtitle.text = headerItem.label
            // Fills the title string with the failed count first and the pending count second.
            binding.title.text = binding.root.context.getString(R.string.sync_header_title, headerItem.numFailedActions, headerItem.numPendingActions)

            val icon = binding.icon

            attachPopupMenu(icon, headerItem)
        }

        /**
         * Disables retry but keeps discard available, then reports the group's id.
         */
        override fun onRetryClicked() {
            setupMoreMenu(headerItem, binding.icon, true)

            onRetryAction(headerItem.groupId)
        }

        /**
         * The block runs only if the caller invokes it (after confirmation), and it disables both
         * menu entries.
         */
        override fun onDiscardClicked() {
            onDiscardAction(headerItem.groupId) {
                setupMoreMenu(headerItem, binding.icon, false)
            }
        }
    }

    class ItemViewHolder(private val binding: ItemBinding,
                         private val onRetryAction: (String) -> Any,
                         private val onDiscardAction: (String, () -> Any) -> Any)
        : BaseViewHolder(binding.root) {

        lateinit var listItem: SyncItem

        override fun bind(item: SyncItem) {
            listItem = item

            // A row without item data keeps listItem but leaves every view as its previous binding
            // left it.
            val itemData = item.itemData ?: return
            // The row's tag holds the action id.
            binding.row.tag = itemData.actionId
            binding.keyLabel.text = itemData.keyLabel
            binding.valueLabel.text = itemData.valueLabel

            // Statuses without a label give null, which clears both the icon and the text.
            val statusLabel = statusLabel(itemData)
            val icon = statusLabel?.first?.let {
                ContextCompat.getDrawable(binding.root.context, it)
            }

            binding.statusText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            binding.statusText.text = statusLabel?.second

            // Hides the connector on the last item, keeping its space in the layout.
            binding.connector.visibility = if (item.isLast) View.INVISIBLE else View.VISIBLE

            // Only failed actions get a more button and popup; for other statuses the button is
            // removed from layout.
            if (itemData.syncStatus == SyncStatus.FAILURE) {
                binding.syncRetryItemMoreButton.visibility = View.VISIBLE
                attachPopupMenu(binding.syncRetryItemMoreButton, item)
            } else {
                binding.syncRetryItemMoreButton.visibility = View.GONE
            }
        }

        override fun onRetryClicked() {
            setupMoreMenu(listItem, binding.syncRetryItemMoreButton, true)

            // Falls back to an empty id when the item has no data.
            onRetryAction(listItem.itemData?.actionId ?: "")
        }

        override fun onDiscardClicked() {
            onDiscardAction(listItem.itemData?.actionId ?: "") {
                setupMoreMenu(listItem, binding.syncRetryItemMoreButton, false)
            }
        }

        /**
         * Maps a status to a drawable resource and a label. For example, UPLOADING gives the cyan
         * hollow circle with the syncing text; other statuses give null.
         */
        private fun statusLabel(itemData: SyncItem.ItemData): Pair<Int, String>? {
            return when (itemData.syncStatus) {
                SyncStatus.PENDING -> Pair(R.drawable.ic_status_circle_hollow_gray, binding.root.context.getString(R.string.sync_status_waiting))
                SyncStatus.UPLOADING -> Pair(R.drawable.ic_status_circle_hollow_cyan, binding.root.context.getString(R.string.sync_status_syncing))
                SyncStatus.FAILURE -> Pair(R.drawable.ic_status_failure, binding.root.context.getString(R.string.error_status_failed))
                else -> null
            }
        }
    }

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Menu inflated by attachPopupMenu; headers override it.
         */
        @MenuRes
        open val menuResId: Int = R.menu.sync_upsell_group

        /**
         * Each click builds a fresh PopupMenu, so the flags on listItem are read at click time
         * rather than at attach time.
         */
        protected fun attachPopupMenu(anchorView: View, listItem: SyncItem) {
            anchorView.setOnClickListener { view ->
                // The click is reported to the tracer around the popup handling.
                TraceSection.enter(view)
                try {
                    val popup = PopupMenu(anchorView.context, anchorView)
                    val popupMenu = popup.menu

                    popup.menuInflater.inflate(menuResId, popupMenu)

                    // Entries stay visible but are disabled when the item's flag is false.
                    if (!listItem.canRetry) {
                        popupMenu.findItem(R.id.retry_button).isEnabled = false
                    }
                    if (!listItem.canDiscard) {
                        popupMenu.findItem(R.id.discard_button).isEnabled = false
                    }
                    // Returning true marks every menu click as handled, including ids other than
                    // retry and discard.
                    popup.setOnMenuItemClickListener { item ->
                        if (item.itemId == R.id.retry_button) {
                            onRetryClicked()
                        } else if (item.itemId == R.id.discard_button) {
                            onDiscardClicked()
                        }
                        true
                    }
                    popup.show() //showing menu
                } finally {
                    TraceSection.exit()
                }
            }
        }

        /**
         * Changes the shared SyncItem, so a later rebind of the same item sees the new flags.
         * Retry is always turned off. For example, after a retry canRetry is false and canDiscard
         * is true. Re-attaching replaces the anchor's earlier click listener.
         */
        protected fun setupMoreMenu(listItem: SyncItem, anchorView: View, canDiscard: Boolean) {
            listItem.canRetry = false
            listItem.canDiscard = canDiscard
            attachPopupMenu(anchorView, listItem)
        }

        abstract fun bind(item: SyncItem)

        abstract fun onRetryClicked()

        abstract fun onDiscardClicked()
    }

    companion object {
        /**
         * Compared with SyncItem.type in onCreateViewHolder.
         */
        private const val TYPE_HEADER = 1
    }
}
