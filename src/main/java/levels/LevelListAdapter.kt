package levels

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ListDiff
import com.evrinex.bim.docs.data.model.viewer.levels.Level
import app.ui.binding.SingleTextFrameLayoutBinding
import com.dynatrace.android.callback.Callback

/**
 * Adapter that is used to display a list of levels.
 */
class LevelListAdapter(private val mLevelClickListener: LevelSelectionListener) : RecyclerView.Adapter<LevelListAdapter.LevelViewHolder>() {

    @Suppress("JoinDeclarationAndAssignment")
    private val levels: ArrayList<Level>

    /**
     * The currently selected level index. May have a value of [NO_SELECTED_INDEX] signaling no level index is selected.
     */
    private var selectedIndex = NO_SELECTED_INDEX

    init {
        levels = ArrayList()
    }

    /*===== LIST ITEM VIEW HOLDER =========*/
    class LevelViewHolder(binding: SingleTextFrameLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        val titleView: TextView = binding.label
        val levelItemView: View = binding.content
    }

    /*===== INTERACTION METHODS ===========*/
    private fun onItemClicked(level: Level, item: View) {
        // onClick_EXIT() runs in finally so it always follows onClick_ENTER(item), even when the listener throws.
        Callback.onClick_ENTER(item)
        try {
            selectLevel(level, item)
        } finally {
            Callback.onClick_EXIT()
        }
    }

    private fun selectLevel(level: Level, item: View) {
        // notify listener
        mLevelClickListener.onLevelSelected(level)
    }

    fun setLevels(levels: List<Level>) {
        ListDiff.applyDiffToAdapter(this.levels, levels, this)
    }

    /**
     * Sets the level with given [levelIndex] as being selected in the list.
     */
    fun setSelectedLevelIndex(levelIndex: Int) {
        // Clearing first rebinds the previously highlighted row so its highlight is removed before
        // the new row is drawn.
        clearSelection()
        selectedIndex = levelIndex
        notifyLevelChanged(levelIndex)
    }

    /**
     * Restore selection at default state: no item selected
     */
    private fun clearSelection() {
        // Copied to a local because the field is reset before the old row is notified.
        val selectedIndex = selectedIndex
        if (selectedIndex != NO_SELECTED_INDEX) {
            this.selectedIndex = NO_SELECTED_INDEX
            notifyLevelChanged(selectedIndex)
        }
    }

    /**
     * Selection holds a level's index value, not an adapter position, so the row is found by a
     * linear scan. Only the first match is notified; an unknown index notifies nothing.
     */
    private fun notifyLevelChanged(levelIndex: Int) {
        val dataCount = levels.size
        for (dataIndex in 0 until dataCount) {
            val otherLevel = levels[dataIndex]
            if (levelIndex == otherLevel.index) {
                notifyItemChanged(dataIndex)
                break
            }
        }
    }

    /*================================= PUBLIC API =====================================================================*/
    /*================================= ADAPTER OVERRIDE METHODS =========================================================*/

    override fun onBindViewHolder(holder: LevelViewHolder, position: Int) {
        val level = levels[position]
        holder.titleView.text = level.name
        // The listener captures the level bound at this position, so it only changes when the row
        // is rebound.
        holder.levelItemView.setOnClickListener { v -> onItemClicked(level, v) }
        // if level is selected highlight this fact
        holder.levelItemView.isSelected = (level.index == selectedIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelViewHolder {
        val binding = SingleTextFrameLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LevelViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return levels.size
    }

    companion object {
        /**
         * Matches the -1 the presenter sends when no level is selected, so no row's index equals
         * it then.
         */
        private const val NO_SELECTED_INDEX = -1
    }
}
