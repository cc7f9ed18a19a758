/*
 * Parcelable holder for a reviewer id, a due date, the co-reviewers and a distribution list. The
 * custom Parceler writes the mutable inner fields, not the constructor values. create feeds what
 * it reads back into the constructor, so the saved inner values become the selected values. The
 * inner fields of the restored object start out null.
 */
package com.evrinex.rfi.model.view

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
class ReviewerStateHolder(val reviewerId: String?, val selectedDueDate: String?, val selectedCoReviewers: List<String>?,
                          val selectedDistributionList: List<String>?) : Parcelable {

    // Saved inner values are restored as the selected values.
    private companion object : Parceler<ReviewerStateHolder> {
        /**
         * Reads the id, then the due date, then the two lists, which is the exact order that write
         * uses.
         */
        override fun create(parcel: Parcel): ReviewerStateHolder {
            val reviewerId = parcel.readString()
            val selectedDueDate = parcel.readString()

            val selectedCoReviewers = mutableListOf<String>()
            // A list written as null is restored as an empty list, because readStringList only
            // fills the list it is given.
            parcel.readStringList(selectedCoReviewers)

            val selectedDistributionList = mutableListOf<String>()
            parcel.readStringList(selectedDistributionList)

            return ReviewerStateHolder(reviewerId, selectedDueDate, selectedCoReviewers,
                    selectedDistributionList)
        }

        /**
         * Writes the inner values, so any selected value with no matching inner value set is lost
         * across the parcel.
         */
        override fun ReviewerStateHolder.write(parcel: Parcel, flags: Int) {
            parcel.writeString(innerId)
            parcel.writeString(innerDueDate)
            parcel.writeStringList(innerCoReviewers)
            parcel.writeStringList(innerDistributionList)
        }
    }

    /**
     * These are the values that get saved, and each one is null until a caller assigns it.
     */
    var innerCoReviewers: List<String>? = null
    var innerDistributionList: List<String>? = null
    var innerDueDate: String? = null
    var innerId: String? = null
}
