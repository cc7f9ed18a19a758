/*
 * Callbacks the presenter uses to enable the screen's controls and clear the pad.
 */
package app.checklist.signature

import R.MvpView

interface ChecklistSignatureView : MvpView {

    fun setButtonEnabled(enable: Boolean)

    fun setMenuItemEnabled(enable: Boolean)

    fun clearSignature()
}
