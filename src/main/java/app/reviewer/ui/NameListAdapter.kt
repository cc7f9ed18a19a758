/*
 * Turns a list of assignees into list rows, placing a separator before each change of initial and
 * showing the initial badge only on the first name of each group. Tapping a name either picks just
 * that name or toggles it in a running multi-selection, depending on setSingleSelect, and reports
 * the result to the SelectionListener given at construction. Rows exist only after setItems, which
 * also merges the given selection into the selected ids.
 */
package app.reviewer.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.assignee2.AssigneeUtils
import app.assignee2.ViewUtils
import app.ids.DrawableIds
import app.ids.LayoutIds
import app.issue.model.AssigneeInfo
import com.evrinex.rfi.model.DbModelToPresentationModel
import com.evrinex.rfi.model.view.BaseNameItem
import com.evrinex.rfi.model.view.RfiNameItem
import com.evrinex.rfi.model.view.SeparatorNameItem
import java.util.Locale
import com.dynatrace.android.callback.Callback

class NameListAdapter(
    private val context: Context,
    private val presenter: SelectionListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    private var items: List<BaseNameItem> = emptyList()
    private var singleSelect: Boolean = false
    private var selectedId: String? = null
    /**
     * Grows across setItems calls and multi-select taps; single-select taps leave it untouched.
     */
    private val selectedIds: MutableList<String> = mutableListOf()
    private val selectedNames: MutableList<String> = mutableListOf()

    interface SelectionListener {
        fun onSelectionChanged(selectedIds: List<String>)
    }

    fun setItems(list: List<AssigneeInfo>?, listSelected: List<String>?) {
        // A separator goes before every item whose initial differs from the previous one
        val nameItems = mutableListOf<BaseNameItem>()

        // Example: Anna, Adam, Ben give Anna with badge, Adam without, a separator, then Ben with
        // badge; the first row never gets a separator. Display titles must be non-empty because
        // their first character is read.
        list?.let { nonNullList ->
            for (i in nonNullList.indices) {
                var showLetter = true
                if (i != 0 && i > 0) {
                    if (!isDifferentInitial(nonNullList[i].getDisplayTitle(context.resources), nonNullList[i - 1].getDisplayTitle(context.resources))) {
                        showLetter = false
                    }
                }

                if (i != 0 && showLetter) {
                    nameItems.add(SeparatorNameItem())
                }

                val rfiNameItem = DbModelToPresentationModel.changeAssigneeEntityToNameItem(nonNullList[i], showLetter)
                nameItems.add(rfiNameItem)
            }
        }

        items = nameItems

        // Marks each name row whose id appears in the given list; its name is recorded only if the
        // id was not already selected before this call.
        listSelected?.let { nun ->
            for (nameItem in items) {
                if (nameItem is RfiNameItem) {
                    val rfiNameItem = nameItem
                    for (id in nun) {
                        if (rfiNameItem.oxygenId == id) {
                            rfiNameItem.isSelected = true
                            if (id !in selectedIds) selectedNames.add(rfiNameItem.name)
                            break
                        }
                    }
                }
            }
            // Added after the loop, so the check above sees only ids from earlier calls;
            // duplicates are dropped.
            selectedIds.addAll(listSelected.distinct().filter { it !in selectedIds })
        }
        notifyDataSetChanged()
    }

    private fun isDifferentInitial(name1: String, name2: String): Boolean {
        // Compares first characters after lower-casing in the default locale, so Anna and adam
        // share a group.
        return name1.lowercase(Locale.getDefault())[0] != name2.lowercase(Locale.getDefault())[0]
    }

    fun setSingleSelect(singleSelect: Boolean) {
        this.singleSelect = singleSelect
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Unknown view types fall back to the name row layout.
        return when (viewType) {
            BaseNameItem.SEPARATOR_CELL -> PassedViewHolder(
                inflater.inflate(
                    LayoutIds.separator,
                    parent,
                    false
                )
            )
            BaseNameItem.NAME_CELL -> ContactViewHolder(
                inflater.inflate(
                    LayoutIds.rfiItem,
                    parent,
                    false
                )
            )
            else -> ContactViewHolder(
                inflater.inflate(
                    LayoutIds.rfiItem,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val model = items[position]
        // Casts rely on getItemViewType having chosen the matching holder for the same position.
        when (model.getType()) {
            BaseNameItem.SEPARATOR_CELL -> bindSeparatorItem(model as SeparatorNameItem, holder as PassedViewHolder)
            BaseNameItem.NAME_CELL -> bindRfiItem(model as RfiNameItem, holder as ContactViewHolder)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getType()
    }

    /**
     * Returns the live list itself, so callers see later selection changes.
     */
    fun getSelectedIds(): List<String>{
        return selectedIds
    }

    private fun bindRfiItem(model: RfiNameItem, holder: ContactViewHolder) {
        // The badge shows the upper-cased first letter only on rows that start a new initial
        // group.
        holder.badge.text = if (model.showLetter) (if (model.name!!.isNotEmpty()) model.name.substring(0, 1).uppercase(Locale.getDefault()) else "") else ""
        holder.name.text = model.name
        AssigneeUtils.loadProfileImage(context, model.pictureLink, holder.avatar, DrawableIds.defaultAvatar)
        if (model.companyName != null) {
            holder.subtitle.text = model.companyName
            ViewUtils.makeVisible(holder.subtitle)
        } else {
            ViewUtils.makeInvisible(holder.subtitle)
        }
        holder.container.isSelected = isItemSelected(model)
        holder.itemView.setOnClickListener {
            Callback.onClick_ENTER(it)
            // The exit hook sits in finally so it runs even if handling the click throws.
            try {
                // Single mode clears every row's flag, marks this one and reports only its id,
                // without changing selectedIds.
                if (singleSelect) {
                    selectedId = model.oxygenId
                    items.forEach { if(it is RfiNameItem) it.isSelected = false }
                    model.isSelected = true
                    presenter.onSelectionChanged(listOf(selectedId!!))
                } else {
                    // Multi mode flips the flag and adds or removes the id and name, then reports
                    // the whole selected list.
                    model.isSelected = !model.isSelected
                    if(model.isSelected) {
                        selectedIds.add(model.oxygenId!!)
                        selectedNames.add(model.name!!)
                    } else {
                        selectedIds.remove(model.oxygenId)
                        selectedNames.remove(model.name)
                    }
                    presenter.onSelectionChanged(selectedIds)
                }
                // Rebinding every row refreshes highlights, including rows cleared in single mode.
                notifyDataSetChanged()
            } finally {
                Callback.onClick_EXIT()
            }
        }
    }

    private fun bindSeparatorItem(model: SeparatorNameItem, holder: PassedViewHolder) {

    }

    private fun isItemSelected(model: RfiNameItem): Boolean {
        return model.isSelected
    }

}
