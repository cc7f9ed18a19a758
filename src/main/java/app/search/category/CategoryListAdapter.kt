/*
 * Renders the nested category list. View type 1 becomes a spacer footer with a fixed label, type 3
 * becomes a header, and any other type becomes an indented checkbox row. Tapping a header scans
 * the type-0 rows directly below it and asks the click listener to select or deselect them as a
 * group, so the adapter itself never edits its items. Header clicks are wrapped in monitoring
 * enter and exit callbacks.
 */
package app.search.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import app.di6.ListAttributeAdapter.ItemViewHolder
import app.di6.ListAttributeAdapter.OnItemClickListener
import app.di6.ListAttributeAdapter.TextViewHolder
import app.injection.fields.NestedSingleSelectionListAdapter
import app.injection.fields.NestedSingleSelectionListAdapter.ChildItemViewHolder
import app.injection.fields.NestedSingleSelectionListAdapter.HeaderViewHolder
import app.list.ListItem
import app.res.DimenResources
import app.res.LayoutIds
import app.res.ResourceIds
import app.res.ResourceIds2

internal class CategoryListAdapter(clickListener: OnItemClickListener) : NestedSingleSelectionListAdapter(clickListener) {

      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
              1 -> {
                  val spacerView = inflateSpacerView(layoutInflater, parent)
                  FooterViewHolder(spacerView)
              }
              3 -> {
                  val headerView = layoutInflater.inflate(LayoutIds.headerItem, parent, false)
                  HeaderViewHolder(headerView)
              }
              else -> {
                  val itemView = layoutInflater.inflate(LayoutIds.checkBoxItem, parent, false)
                  // Indents child rows by the nested padding dimension and keeps the other three
                  // paddings from the layout.
                  val startPadding = itemView.context.resources.getDimensionPixelSize(DimenResources.nestedItemPadding)
                  itemView.setPadding(startPadding, itemView.paddingTop, itemView.paddingRight, itemView.paddingBottom)
                  CheckBoxViewHolder(itemView)
              }
          }
    }

      override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
          super.onBindViewHolder(holder, position)

          // The base class binds every row first, and only header rows also get a click handler.
          when (items[position].type) {
                3 -> bindClickListener(holder, position)
            }
      }

      // Checkbox item
      internal inner class CheckBoxViewHolder(view: View) : ChildItemViewHolder(view) {
        /**
         * The checkbox is looked up once per holder instead of on every bind.
         */
        private val checkBox: CheckBox = view.findViewById(ResourceIds.checkBox)

        override fun bind(item: ListItem) {
            super.bind(item)

            checkBox.isChecked = item.selected
        }
    }

      internal inner class FooterViewHolder(view: View) : TextViewHolder(view) {

        override fun bind(item: ListItem) {
            super.bind(item)

            // Whatever super.bind wrote, the text is then replaced with the fixed footer label.
            textView.setText(ResourceIds2.footerLabel)
        }
    }

    private fun bindClickListener(holder: ItemViewHolder, position: Int) {
          holder.itemView.setOnClickListener {
                com.dynatrace.android.callback.Callback.onClick_ENTER(it)
                try {
                      handleItemClick(position, it)
                } finally {
                      // Runs in finally so it pairs with onClick_ENTER even if the click handling throws.
                      com.dynatrace.android.callback.Callback.onClick_EXIT()
                  }
            }
    }

      private fun handleItemClick(position: Int, view: View) {
          toggleChildren(position, view)
      }

      private fun toggleChildren(position: Int, view: View) {
          val listItem = items
          // Scanning starts at the row right after the tapped header.
          val iterator = listItem.listIterator(position + 1)

          // Count children
          var childCount = 0
          var childCheckedCount = 0
          // Counting stops at the first row whose type is not 0, so only this header's own
          // children are counted.
          childTraversal@ while (iterator.hasNext()) {
              val item = iterator.next()
              when (item.type) {
                    0 -> {
                        childCount++
                        if (item.selected) {
                            childCheckedCount++
                        }
                    }
                    else -> break@childTraversal
                }
          }

          // Update children
          if (childCount > 0) {
                // With 3 children of which 2 are checked, this is true and the one unchecked child
                // gets selected. With all 3 checked, it is false and all three get deselected.
                // With none checked, all three get selected.
                val shouldBeSelected = childCheckedCount != childCount
                val children = items
                val childIterator = children.listIterator(position + 1)
                childListTraversal@ while (childIterator.hasNext()) {
                      val child = childIterator.next()
                      when (child.type) {
                            0 -> {
                                // Only children whose state differs are reported, each as a
                                // changed copy, because the items list is not modified here.
                                if (shouldBeSelected && !child.selected) {
                                    clickListener.onItemSelected(child.copy(selected = true))
                                } else if (!shouldBeSelected && child.selected) {
                                    clickListener.onItemSelected(child.copy(selected = false))
                                }
                            }
                            else -> break@childListTraversal
                        }
                  }
            }
      }
}
