package rfi.legacy_view

import app.ui.BaseToolbarFragment

/**
 * A toolbar screen of the RFI lists that its presenter can ask to reload.
 */
abstract class BaseRfiFragment : BaseToolbarFragment() {

    abstract fun refresh()
}
