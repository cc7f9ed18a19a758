package selranex.list

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.bim.docs.data.model.selranex.SelranexEntity

class SelranexDiffCallback(private val oldList: List<SelranexEntity>,
    private val newList: List<SelranexEntity>) : DiffUtil.Callback() {

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    // Relies on SelranexEntity equality, so any differing field rebinds the row.
    return oldList[oldItemPosition] == newList[newItemPosition]
  }

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    // Rows match by identifier, so an edited selranex updates in place instead of being removed
    // and reinserted.
    return oldList[oldItemPosition].identifier == newList[newItemPosition].identifier
  }

  override fun getNewListSize(): Int = newList.size

  override fun getOldListSize(): Int = oldList.size
}
