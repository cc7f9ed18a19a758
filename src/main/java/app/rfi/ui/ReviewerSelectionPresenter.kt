package app.rfi.ui

import com.evrinex.rfi.model.entity.RfiV2Entity
import rfi.AssigneeCategory
import rfi.presenter.Presenter

interface ReviewerSelectionPresenter: Presenter<DistributionView> {

    fun clearState()

    /**
     * Returns whether this presenter consumed the back press.
     */
    fun onBackPressed(nativeBack: Boolean): Boolean

    var state: AssigneeCategory?

    val selectedIds: ArrayList<String>

    fun onCancel()

    val coReviewers: List<String>?

    fun attach(entity: RfiV2Entity?, view: DistributionView, parcel: List<String>?)


}
