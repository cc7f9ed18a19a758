/*
 * Holds the four text views of one submittal row, looked up once when the holder is built so they
 * can be filled on each bind without searching the row again.
 */
package com.evrinex.bim.docs.ui.submittals.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.evrinex.bim360.docs.R

/**
 * ViewHolder for submittals to be shown in the list
 */
class SelranexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.title)      lateinit var title: TextView
    @BindView(com.evrinex.bim360.docs.R.id.assignee)      lateinit var assignee: TextView
    @BindView(com.evrinex.bim360.docs.R.id.status)        lateinit var status: TextView
    /**
     * The field is named state but is bound to the stateOrResponse id.
     */
    @BindView(com.evrinex.bim360.docs.R.id.stateOrResponse) lateinit var state: TextView

    init {
        // Bindings are required, so the row layout must contain all four ids or binding throws
        // here.
        ButterKnife.bind(this, itemView)
    }

}
