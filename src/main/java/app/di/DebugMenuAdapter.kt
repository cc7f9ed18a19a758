/*
 * Shows the presenter's debug options in a RecyclerView as three kinds of row: headers, clickable
 * buttons and switches. getItemViewType turns each option's subtype into an integer code, and
 * onCreateViewHolder inflates the layout for that code. onBindViewHolder then picks a binder by
 * holder class to set the text and attach listeners. Clicks and switch changes pass through
 * companion functions that call back into the option object. The options list is fixed at
 * construction and is read by position.
 */
package app.di

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.res.ResourceIds
import tracing.TraceSection

class DebugMenuAdapter(private val options: List<DebugMenuPresenter.DebugMenuOption>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The order of the is-checks does not matter, because neither subclass extends the other. The
     * base DebugMenuOption falls to else. For example, the list [HeaderOption, DebugMenuOption,
     * DebugMenuSwitchOption] yields the codes 0, 1 and 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (options[position]) {
            is DebugMenuPresenter.HeaderOption -> 0
            is DebugMenuPresenter.DebugMenuSwitchOption -> 2
            else -> 1
        }
    }

    override fun getItemCount() = options.size

    /**
     * The codes here must match those from getItemViewType. Any code not listed falls back to the
     * button layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> /* Header */ HeaderViewHolder(
                inflater.inflate(LayoutIds.debug_menu_header_layout, parent, false)
            )
            2 -> SwitchViewHolder(
                inflater.inflate(LayoutIds.debug_menu_switch_layout, parent, false)
            )
            1 -> /* Button */ ButtonViewHolder(
                inflater.inflate(LayoutIds.debug_menu_button_layout, parent, false)
            )
            else -> ButtonViewHolder(inflater.inflate(LayoutIds.debug_menu_button_layout, parent, false))
        }
    }

    /**
     * The holder's class was fixed by onCreateViewHolder from the position's view type, so each
     * option reaches the binder for its subtype.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> bindHeaderViewHolder(holder, position)
            is ButtonViewHolder -> bindButtonViewHolder(holder, position)
            is SwitchViewHolder -> bindSwitchViewHolder(holder, position)
        }
    }

    private fun bindHeaderViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.header.text = options[position].text
    }

    private fun bindButtonViewHolder(holder: ButtonViewHolder, position: Int) {
        val option = options[position]
        // The listener is set again on every bind because holders are recycled, and it captures
        // the option at this position.
        holder.button.setOnClickListener { v -> onOptionClick(option, v) }
        holder.title.text = option.text
    }

    private fun bindSwitchViewHolder(holder: SwitchViewHolder, position: Int) {
        // The cast relies on switch holders being created only for view type 2, which
        // getItemViewType returns only for DebugMenuSwitchOption.
        val option = options[position] as DebugMenuPresenter.DebugMenuSwitchOption
        // The old listener is removed before isChecked is set. Otherwise, on a recycled holder,
        // the programmatic state change would fire the previous option's listener and write that
        // option's preference.
        holder.switch.setOnCheckedChangeListener(null)
        holder.switch.isChecked = option.isChecked
        holder.switch.setOnCheckedChangeListener { compoundButton, isChecked ->
            onSwitchChanged(
                holder, option, compoundButton, isChecked
            )
        }
        holder.title.text = option.text
    }

    companion object {

        /**
         * The finally block makes end run even if the option's listener throws, so every begin is
         * paired with an end.
         */
        private fun onOptionClick(option: DebugMenuPresenter.DebugMenuOption, view: View) {
            TraceSection.begin(view)
            try {
                option.onClickListener()
            } finally {
                TraceSection.end()
            }
        }

        private fun onSwitchChanged(
            holder: SwitchViewHolder, option: DebugMenuPresenter.DebugMenuSwitchOption,
            compoundButton: CompoundButton, isChecked: Boolean
        ) {
            // The switch is disabled only while setChecked runs, and setChecked runs synchronously
            // on the calling thread.
            holder.switch.isEnabled = false
            // store the new value
            option.setChecked(isChecked)
            holder.switch.isEnabled = true
        }
    }

    /**
     * View holder class to provide the Reference of each view in a list item
     */
    private inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val header: TextView = itemView.findViewById(ResourceIds.debug_menu_header_text)

    }

    /**
     * View holder class to provide the Reference of each view in a list item
     */
    private inner class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up once, when the holder is created, and reused on every bind.
         */
        internal val button: View = itemView.findViewById(ResourceIds.debug_menu_button)
        internal val title: TextView = itemView.findViewById(ResourceIds.debug_menu_title)

    }

    /**
     * View holder class to provide the Reference of each view in a list item
     */
    private inner class SwitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val switch: SwitchCompat = itemView.findViewById(ResourceIds.debug_menu_switch)
        val title: TextView = itemView.findViewById(ResourceIds.debug_menu_title)

    }
}
