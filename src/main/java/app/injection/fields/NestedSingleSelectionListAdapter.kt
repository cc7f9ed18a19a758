/*
 * Adapter that renders flattened nested rows by type: type 1 as a spacer-based clear row, type 3
 * as a category header, and any other type as an indented checkbox child. It keeps the current
 * search query so that child rows bold the matching text. A child's divider is hidden when the
 * child ends a category or the list.
 */
package app.injection.fields

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di6.ListAttributeAdapter
import app.res.DimenResources
import app.res.LayoutIds
import app.res.ResourceIds
import app.list.ListItem
import app.util.AppUtils2
import app.util.ViewHelpers

/**
 * A Header/Item adapter used to display nested lists
 */
open class NestedSingleSelectionListAdapter(private val itemClickListener: ListAttributeAdapter.OnItemClickListener)
    : ListAttributeAdapter(itemClickListener) {

    private var searchQuery: String? = null

    /**
     * The query is stored before setItems, so rows bound after the update use the new query.
     */
    fun setItemsWithQuery(items: List<ListItem>, searchQuery: String?) {
        this.searchQuery = searchQuery
        setItems(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val v = inflateSpacerView(inflater, parent)
                TextViewHolder(v)
            }
            3 -> HeaderViewHolder(inflater.inflate(LayoutIds.list_header_layout, parent, false))
            else -> {
                val v = inflater.inflate(LayoutIds.list_item_layout, parent, false)
                // Only the start padding is replaced, which indents children relative to headers.
                val startPadding = v.context.resources.getDimensionPixelSize(DimenResources.list_item_start_padding)
                v.setPadding(startPadding, v.paddingTop, v.paddingRight, v.paddingBottom)
                ChildItemViewHolder(v)
            }
        }
    }

    override val clickListener: OnItemClickListener
        get() {
            return itemClickListener
        }

    protected fun inflateSpacerView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val v = inflater.inflate(LayoutIds.spacer_layout, parent, false)
        val lp = v.layoutParams
        // The spacer height comes from a dimension resource and overrides the layout's own height.
        lp.height = v.context.resources.getDimensionPixelSize(DimenResources.spacer_height)
        v.layoutParams = lp

        return v
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]

        // Type 0 rows get the divider logic, and all other types use the base binding. Example:
        // for rows [header, A, B, header, C], A shows a divider, but B and C do not, because B
        // precedes a header and C is last.
        if (item.type == 0) {
            // Compute last position
            val isLastPosition = position == itemCount - 1 || items[position + 1].type == 3

            (holder as ChildItemViewHolder).bindItem(item, isLastPosition)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    inner class HeaderViewHolder(private val root: View) : ItemViewHolder(root) {
        private val titleView: TextView = view.findViewById(ResourceIds.textViewTitle)

        override fun bind(item: ListItem) {
            titleView.text = item.title
        }

        override val view: View get() = root
    }

    open inner class ChildItemViewHolder(view: View) : CheckboxViewHolder(view){

        private val dividerView = view.findViewById<View>(ResourceIds.divider)

        fun bindItem(item: ListItem, isLastPosition: Boolean) {
            bind(item)
            AppUtils2.setVisibleOrGone(!isLastPosition, dividerView)

            // Without a query, the plain title set by bind stays. Otherwise the text is replaced
            // with a copy in which the matches are bold.
            if(searchQuery.isNullOrEmpty()) return
            // Make matching strings bold
            val s = ViewHelpers.boldMatches(SpannableStringBuilder(item.title), searchQuery)
            textView.text = s
        }
    }
}
