/*
 * Common abstract holder type that the reviewer list holders extend.
 */
package app.reviewer.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(private val view: View) : RecyclerView.ViewHolder(view)
