/*
 * Parcelable holder for the selected co-reviewers, distribution list and assignee id. Its custom
 * Parceler writes the mutable inner fields, not the constructor values. On restore, create passes
 * what it read into the constructor, so the saved inner values come back as the selected values.
 * The inner fields of the restored object start out null again.
 */
package com.evrinex.rfi.model.view

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
class CreateStateHolder(val selectedCoReviewers: List<String>?,
                        val selectedDistributionList: List<String>?, val assigneeOxygenId: String?) : Parcelable {

    // Saved inner values are restored as the selected values.
    private companion object : Parceler<CreateStateHolder> {
        /**
         * Reads in the order that write uses: the co-reviewer list, then the distribution list,
         * then the assignee id.
         */
        override fun create(parcel: Parcel): CreateStateHolder {
            val selectedCoReviewers = mutableListOf<String>()
            // readStringList fills the given empty list, so a list written as null is restored as
            // an empty list, not as null.
            parcel.readStringList(selectedCoReviewers)

            val selectedDistributionList = mutableListOf<String>()
            parcel.readStringList(selectedDistributionList)

            val assigneeOxygenId = parcel.readString()

            return CreateStateHolder(selectedCoReviewers,
                    selectedDistributionList, assigneeOxygenId)
        }

        /**
         * Saves the inner fields, not the selected ones, and must keep the field order that create
         * expects.
         */
        override fun CreateStateHolder.write(parcel: Parcel, flags: Int) {
            parcel.writeStringList(innerCoReviewers)
            parcel.writeStringList(innerDistributionList)
            parcel.writeString(innerAssignee)
        }
    }

    /**
     * Only these values are written to the parcel, and they start as null on every new instance.
     */
    var innerAssignee: String? = null
    var innerCoReviewers: List<String>? = null
    var innerDistributionList: List<String>? = null
}
