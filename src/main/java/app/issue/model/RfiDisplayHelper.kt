/*
 * Declares UI formatting helpers: drawing a status onto a label, formatting comment text while
 * filling a caller-supplied list with mention positions, and writing creator details.
 */
package app.issue.model

import android.content.Context
import android.widget.TextView
import com.evrinex.rfi.model.RfiV2Status

interface RfiDisplayHelper {
    fun renderStatus(label: TextView, status: RfiV2Status)

    /**
     * Mention positions come back through the mutable list argument as IntArrays, alongside the
     * returned formatted string.
     */
    fun formatComment(comment: String, outMentionLocations: MutableList<IntArray>): String

    fun renderCreatedBy(
        context: Context?,
        createdByUser: AssigneeInfo?,
        createdAtRaw: String?,
        textView: TextView,
        isAssigneesLoaded: Boolean
    )
}
