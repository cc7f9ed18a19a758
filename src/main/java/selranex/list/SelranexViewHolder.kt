/*
 * Holds one row's four text views, each assigned once from QuadTextBinding at construction. The
 * field order does not follow the binding's numbering; for example, title is taken from
 * fourthText.
 */
package selranex.list

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.QuadTextBinding

class SelranexViewHolder internal constructor(
    private val binding: QuadTextBinding) : RecyclerView.ViewHolder(binding.root) {
  lateinit var title: TextView
  lateinit var assignee: TextView
  lateinit var status: TextView
  lateinit var state: TextView

  init {
    bindViews()
  }

  private fun bindViews() {
    title = binding.fourthText
    assignee = binding.firstText
    status = binding.thirdText
    state = binding.secondText
  }
}
