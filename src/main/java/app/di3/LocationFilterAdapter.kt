/*
 * Shows one level of a location tree as rows, or a flat name search across the whole tree, and
 * passes row taps and radio taps to a Listener. setItems stores the full entity set with the ids
 * of checked entities and, if no level is chosen yet, picks the root as the level to show.
 * setSelectedLocationId moves to another level. Each row count and each bind recompute the visible
 * list from the current fields. Every row shows how many checked entities sit in its subtree.
 */
package app.di3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.bim360.docs.R
import com.evrinex.bim.docs.data.model.lbs.LbsEntity
import com.evrinex.bim.docs.databinding.LocationFilterItemBinding
import app.util.AppUtils
import app.util.AppUtils2

class LocationFilterAdapter(private val onItemClickedListener: Listener) : RecyclerView.Adapter<LocationFilterAdapter.LocationViewHolder>() {
    interface Listener {
        fun onItemSelected(lbsEntity: LbsEntity)
        fun onItemChecked(lbsEntity: LbsEntity)
    }

    /**
     * Holds the whole tree, not just the visible level; getFilteredItems and countDescendants both
     * scan all of it.
     */
    private var items: Set<LbsEntity> = setOf()
    /**
     * Ids of checked entities, which drive both the radio icon and the subtree counters.
     */
    private var checkedItems: Set<String> = setOf()
    /**
     * Parent id whose children are listed when there is no query; it stays null until setItems
     * finds a root or a caller sets it.
     */
    private var selectedLocationId: String? = null
    private var queryString: String? = null
    private var isFirstLoad = true

    fun setSelectedLocationId(selectedLocationId: String) {
        this.selectedLocationId = selectedLocationId

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LocationFilterItemBinding.inflate(inflater, parent, false)
        return LocationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val item = getItem(position)
        val id = item.id()

        // A row tap drills into the location through onItemSelected, while a radio tap toggles it
        // through onItemChecked; a null isLeaf counts as not a leaf, so the parent icon stays
        // visible.
        holder.itemView.setOnClickListener { v -> trackedItemClick(item, v) }
        holder.radioView.setOnClickListener { v -> trackedCheckClick(item, v) }
        holder.titleView.text = item.attrs().name()
        AppUtils2.setVisibleOrInvisible(item.attrs().isLeaf() != true, holder.parentIconView)

        // The count includes the item itself, so a checked row with one checked grandchild shows
        // 2; a null id throws here.
        val checkedChildrenCount = countDescendants(id!!)
        AppUtils2.setVisibleOrGone(checkedChildrenCount > 0, holder.counterView)
        if (checkedChildrenCount > 0) {
            holder.counterView.text = holder.itemView.resources.getQuantityString(R.plurals.title_number_of_items_filled, checkedChildrenCount, checkedChildrenCount)
        }

        holder.radioView.setImageResource(if (checkedItems.contains(id)) R.drawable.ic_radio_checked else R.drawable.ic_radio_unchecked)
    }

    fun setItems(
        items: Set<LbsEntity>,
        selectedItems: Set<String>,
        queryString: String?,
    ) {
        this.items = items
        this.checkedItems = selectedItems
        // A level is picked only while none is set: the first entity with a null parentId becomes
        // the selected location, so its children are listed and the root row itself is not.
        if (selectedLocationId == null) {
            val root = items.firstOrNull { it.parentId == null }
            if (root != null) {
                selectedLocationId = root.id
            }
        }
        this.queryString = queryString
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = getFilteredItems().size

    private fun getItem(position: Int): LbsEntity {
        return getFilteredItems()[position]
    }

    /**
     * Recomputed on every call, so getItemCount and each getItem filter the whole set again.
     * Without a query it lists the children of selectedLocationId, ordered by ordering. With a
     * non-blank query it lists every non-root entity at any depth whose name contains the query,
     * ignoring case, in the set's iteration order.
     */
    private fun getFilteredItems(): List<LbsEntity> {
        val queryString = queryString
        return if (queryString.isNullOrBlank()) {
            items.filter { it.parentId == selectedLocationId }
                .sortedWith(ItemOrderComparator())
        } else {
            items.filter { !it.parentId.isNullOrEmpty() && it.attrs().name()?.contains(queryString, true) == true }
        }
    }

    /**
     * Walks the subtree breadth-first: ids are taken from the front of the list, and each one's
     * children, found by a full scan of items, are appended. For A with checked leaf children B
     * and C the result is 2, or 3 if A is checked too.
     */
    private fun countDescendants(rootId: String): Int {
        var count = 0
        val stack = mutableListOf(rootId)
        while (stack.isNotEmpty()) {
            val id = stack.removeAt(0)
            if (checkedItems.contains(id)) {
                count++
            }
            stack.addAll(items.filter { it.parentId == id }.map { it.id() })
        }
        return count
    }

    // The click callback is bracketed by the Callback onClick enter and exit hooks.
    private fun trackedItemClick(item: LbsEntity, v: View) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(v)
        try {
            dispatchItemClick(item, v)
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT()
        }
    }

    private fun trackedCheckClick(item: LbsEntity, v: View) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(v)
        try {
            dispatchItemCheck(item, v)
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT()
        }
    }

    private fun dispatchItemClick(item: LbsEntity, v: View) {
        onItemClickedListener.onItemSelected(item)
    }

    private fun dispatchItemCheck(item: LbsEntity, v: View) {
        onItemClickedListener.onItemChecked(item)
    }

    /**
     * Keeps the four bound views so each bind reads them from fields.
     */
    inner class LocationViewHolder(binding: LocationFilterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val titleView: TextView = binding.locationFilterItemText
        val counterView: TextView = binding.locationCounter
        val parentIconView: View = binding.locationFilterIsParent
        val radioView: ImageView = binding.locationFilterItemRadio
    }

    /**
     * compareValues puts an entity with a null ordering before any with a non-null one.
     */
    private class ItemOrderComparator : Comparator<LbsEntity> {
        override fun compare(item1: LbsEntity, item2: LbsEntity): Int {
            return compareValues(
                item1.attrs().ordering(),
                item2.attrs().ordering()
            )
        }
    }
}
