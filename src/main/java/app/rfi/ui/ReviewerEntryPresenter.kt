/*
 * Presenter contract for a reviewer entry screen bound to an optional RFI entity.
 */
package app.rfi.ui

import com.evrinex.rfi.model.entity.RfiV2Entity
import rfi.presenter.Presenter

interface ReviewerEntryPresenter: Presenter<ReviewerEntryView> {

    fun attach(entity: RfiV2Entity?, view: ReviewerEntryView)

    fun refreshEntry()

    fun onBackPressed(nativeBack: Boolean): Boolean
}
