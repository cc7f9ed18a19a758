/*
 * Presenter contract for the reviewer-assignment screen. It exposes the chosen reviewer,
 * co-reviewers and distribution list, plus due-date picking and submission. Its state holder can
 * be passed back to attach to restore selections.
 */
package app.rfi.ui

import com.evrinex.rfi.model.entity.RfiV2Entity
import com.evrinex.rfi.model.view.ReviewerStateHolder
import rfi.AssigneeType
import rfi.presenter.Presenter

interface ReviewerPresenter: Presenter<ReviewerView> {

    val reviewerId: String?

    val distributionList: List<String>?

    val coReviewers: List<String>?

    var state: AssigneeType?

    fun updateSubmitEnabled()

    fun pickDueDate()

    fun onCancel()

    fun requestSubmit()

    fun onRetryClicked()

    fun submit()

    fun onBackPressed(nativeBack: Boolean): Boolean

    val titleRes: Int

    val stateHolder: ReviewerStateHolder?

    fun attach(entity: RfiV2Entity?, view: ReviewerView, parcel: ReviewerStateHolder?)
}
