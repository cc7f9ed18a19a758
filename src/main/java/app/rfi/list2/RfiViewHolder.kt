/*
 * Holds the views of one RFI list row. Each view is looked up by id once, when the holder is
 * created, so that RfiListAdapter can bind rows without repeated lookups.
 */
package app.rfi.list2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds

class RfiViewHolder(passedView: View) : RecyclerView.ViewHolder(passedView) {
    /**
     * Each property has a non-null type, so an id missing from the inflated layout throws when the
     * holder is constructed. The private setters mean only this class can reassign the references.
     */
    var itemContainer: View = passedView.findViewById(ViewIds.itemContainer)
        private set
    var syncStatusView: View = passedView.findViewById(ViewIds.syncStatusView)
        private set
    var titleView: TextView = passedView.findViewById(ViewIds.titleView)
        private set
    var statusLabel: TextView = passedView.findViewById(ViewIds.statusLabel)
        private set
    var syncErrorView: View = passedView.findViewById(ViewIds.syncErrorView)
        private set
    var dueDateContainer: View = passedView.findViewById(ViewIds.dueDateContainer)
        private set
    var dueDateIcon: View = passedView.findViewById(ViewIds.dueDateIcon)
        private set
    var dueDateView: TextView = passedView.findViewById(ViewIds.dueDateView)
        private set
    var assigneeView: TextView = passedView.findViewById(ViewIds.assigneeView)
        private set
    var locationContainer: View = passedView.findViewById(ViewIds.locationContainer)
        private set
    var locationView: TextView = passedView.findViewById(ViewIds.locationView)
        private set
}
