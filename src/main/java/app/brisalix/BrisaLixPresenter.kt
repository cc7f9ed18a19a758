/*
 * Contract between a status spinner and its presenter: attach, report a chosen status, and detach.
 */
package app.brisalix

import com.evrinex.rfi.model.RfiV2Status

interface BrisaLixPresenter {

    fun attachSpinner(brisaLixSpinner: BrisaLixSpinner)

    fun isEnabled(): Boolean

    fun onBlockedClick()

    fun detach()

    fun onStatusSelected(status: RfiV2Status?)
}
