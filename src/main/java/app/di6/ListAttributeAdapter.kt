/*
 * Renders ListItem rows in two layouts chosen by item type: type 1 becomes a text row acting as
 * "None", and any other type becomes a checkbox row with a checkmark. setItems replaces the whole
 * list and redraws it. Clicks never change items locally. They report to the listener either a
 * copy of the item with selected flipped or null to clear, and the updated list comes back through
 * setItems.
 */
package app.di6

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.list.ListItem
import app.res.LayoutIds
import app.res.R_color
import app.res.ResourceIds
import app.util.AppUtils
import app.util.AppUtils2

open class ListAttributeAdapter(
        open val clickListener: OnItemClickListener) : RecyclerView.Adapter<ListAttributeAdapter.ItemViewHolder>() {

    /**
     * Only setItems replaces it; holders read it both at bind time and at click time.
     */
    protected var items: List<ListItem> = emptyList()
        private set

    fun setItems(items: List<ListItem>) {
        this.items = items
        // A full redraw is needed because the text row's colour depends on the whole list, not
        // only its own item.
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemSelected(item: ListItem?)
    }

    abstract class ItemViewHolder(protected open val view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: ListItem)
    }

    open inner class CheckboxViewHolder(view: View) : ItemViewHolder(view) {

        protected val textView: TextView = view.findViewById(ResourceIds.checkbox_item_layout_text)
        private val checkmark = view.findViewById<View>(ResourceIds.checkbox_item_layout_checkmark)

        override fun bind(item: ListItem) {
            textView.text = item.title
            // The checkmark shows only when the item is selected.
            AppUtils2.setVisibleOrGone(item.selected, checkmark)

            // Reports a copy with selected flipped; the presenter decides the new selection.
            view.setOnClickListener { v -> clickListener.onItemSelected(item.copy(selected = !item.selected)) }
        }
    }

    open inner class TextViewHolder(view: View) : ItemViewHolder(view) {

        val textView: TextView = view.findViewById(ResourceIds.text_item_layout_text)

        override fun bind(item: ListItem) {
            // The text row ignores its own item and looks across all items for any selection.
            if (items.firstOrNull { it.selected } == null) {
                // No item is selected, thus "None" gets marked with gray color
                textView.setTextColor(ContextCompat.getColor(view.context, R_color.gray))
            } else {
                // An item is selected, thus "None" gets marked with default color
                textView.setTextColor(ContextCompat.getColor(view.context, R_color.text_default))
            }
            view.setOnClickListener { v ->
                // check if there is any checked item and clear the selection. Selecting "None" -> deselecting other items.
                items.firstOrNull { it.selected }?.let { clickListener.onItemSelected(null) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only viewType 1 gets the text layout; every other value falls through to the checkbox
        // layout.
        return if (viewType == 1) {
            TextViewHolder(inflater.inflate(LayoutIds.text_list_item_layout, parent, false))
        } else CheckboxViewHolder(inflater.inflate(LayoutIds.checkbox_list_item_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes straight from the item, matching the type-1 row the presenter
        // prepends.
        return items[position].type
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
