package app.assignee2

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.issue.model.ActivityItem
import com.evrinex.rfi.model.view.RfiListAdapterItem

/**
 * Brings an adapter's current list up to date with a new one in place: the current list takes the
 * new content, and the adapter is told only about the rows inserted, removed, moved or changed.
 * Rows are the same row when their ids match, and unchanged when they are equal.
 */
object ActivityListMerger {

    @JvmStatic
    fun mergeActivities(
        current: MutableList<ActivityItem>,
        updated: List<ActivityItem>,
        adapter: RecyclerView.Adapter<*>
    ) {
        mergeBy(current, updated, adapter) { it.id() }
    }

    @JvmStatic
    fun merge(
        current: List<RfiListAdapterItem>,
        updated: List<RfiListAdapterItem>,
        adapter: RecyclerView.Adapter<*>
    ) {
        mergeBy(current as MutableList<RfiListAdapterItem>, updated, adapter) { it.id }
    }

    private fun <T> mergeBy(
        current: MutableList<T>,
        updated: List<T>,
        adapter: RecyclerView.Adapter<*>,
        idOf: (T) -> Any?
    ) {
        val old = ArrayList(current)
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = old.size

            override fun getNewListSize(): Int = updated.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                idOf(old[oldItemPosition]) == idOf(updated[newItemPosition])

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                old[oldItemPosition] == updated[newItemPosition]
        })
        current.clear()
        current.addAll(updated)
        result.dispatchUpdatesTo(adapter)
    }
}
