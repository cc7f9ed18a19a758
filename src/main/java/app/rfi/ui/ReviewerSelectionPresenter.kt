/*
 * Presenter contract for choosing reviewers by category. It exposes the selected ids and
 * co-reviewers and restores from an id list passed to attach.
 */
package app.rfi.ui

import com.evrinex.rfi.model.entity.RfiV2Entity
import rfi.AssigneeCategory
import rfi.presenter.Presenter

interface ReviewerSelectionPresenter: Presenter<DistributionView> {

    fun clearState()

    fun onBackPressed(nativeBack: Boolean): Boolean

    fun getState(): AssigneeCategory?

    fun setState(state: AssigneeCategory)

    fun getSelectedIds(): ArrayList<String?>

    fun onCancel()

    fun getCoReviewers(): List<String>?

    fun attach(entity: RfiV2Entity?, view: DistributionView, parcel: List<String>?)


}
