/*
 * Renders the location filter list with two row kinds. View type 1 becomes an "all locations" row;
 * every other type becomes a location row with a title, a radio image and a parent marker. Each
 * row's click handlers are set in bind, so recycled holders act on their current item. A radio tap
 * reports a copy of the item with selected flipped through onItemSelected. A row tap reports the
 * item unchanged through onLocationSelected. Both run between Dynatrace enter and exit callbacks.
 */
package app.issues.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.di6.ListAttributeAdapter
import app.list.ListItem
import app.res.DrawableResources
import app.res.ResourceIds2
import app.ui.binding.FrameMessageBinding
import com.evrinex.bim.docs.databinding.LocationFilterItemBinding
import app.util.AppUtils2

class LocationFilterListAdapter(listener: LocationFilterOnItemClickListener) : ListAttributeAdapter(listener) {

    inner class LocationAllViewHolder(binding: FrameMessageBinding) : ItemViewHolder(binding.root) {
        private val textView: TextView = binding.messageText
        override fun bind(item: ListItem) {
            // Like the base adapter's type-1 row, a tap clears the selection.
            view.setOnClickListener { items.firstOrNull { it.selected }?.let { clickListener.onItemSelected(null) } }
            textView.setText(ResourceIds2.all_locations)
        }
    }

    inner class LocationItemViewHolder(binding: LocationFilterItemBinding) : ItemViewHolder(binding.root) {
        private val itemText: TextView = binding.locationFilterItemText
        private val radio: ImageView = binding.locationFilterItemRadio
        private val parentIcon: ImageView = binding.locationFilterIsParent
        override fun bind(item: ListItem) {
            itemText.text = item.title
            radio.setImageResource(if (item.selected) DrawableResources.radio_item_selected else DrawableResources.radio_item_unselected)
            // The parent marker is hidden, with its space kept, only for rows of type 4.
            AppUtils2.setVisibleOrInvisible(item.type != 4, parentIcon)
            radio.setOnClickListener {
                    view: View? -> this.onToggleClick(this@LocationFilterListAdapter, item, view)
            }
            view.setOnClickListener {
                    view: View? -> onSelectClick(this@LocationFilterListAdapter, item, view)
            }
        }

        // Click handling runs inside a traced section.
        private fun onToggleClick(adapter: LocationFilterListAdapter, item: ListItem, view: View?) {
            // The finally keeps each Callback.onClick_ENTER(view) matched by Callback.onClick_EXIT(), even when the handler
            // throws.
            com.dynatrace.android.callback.Callback.onClick_ENTER(view)
            try { toggleSelection(adapter, item, view) } finally { com.dynatrace.android.callback.Callback.onClick_EXIT() }
        }

        /**
         * Same enter/exit pairing as onToggleClick, wrapped around the plain row selection.
         */
        private fun onSelectClick(adapter: LocationFilterListAdapter, item: ListItem, view: View?) {
            com.dynatrace.android.callback.Callback.onClick_ENTER(view)
            try { notifyItemSelected(adapter, item, view) } finally { com.dynatrace.android.callback.Callback.onClick_EXIT() }
        }

        private fun toggleSelection(adapter: LocationFilterListAdapter, item: ListItem, view: View?) {
            // Sends a copy, so the bound item itself is not changed here; the receiver decides the
            // new selection.
            adapter.clickListener.onItemSelected(item.copy(selected = !item.selected))
        }

        /**
         * The cast relies on clickListener being the LocationFilterOnItemClickListener passed to
         * the constructor.
         */
        private fun notifyItemSelected(adapter: LocationFilterListAdapter, item: ListItem, view: View?) {
            (adapter.clickListener as LocationFilterOnItemClickListener).onLocationSelected(item)
        }

    }

    /**
     * Adds whole-row selection to the base click listener.
     */
    interface LocationFilterOnItemClickListener : OnItemClickListener {
        fun onLocationSelected(item: ListItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Only view type 1 gets the message layout; any other type, including unexpected ones,
        // gets a location row.
        return if (viewType == 1) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = FrameMessageBinding.inflate(inflater, parent, false)
            LocationAllViewHolder(binding)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val itemBinding = LocationFilterItemBinding.inflate(inflater, parent, false)
            LocationItemViewHolder(itemBinding)
        }
    }

}
