package app.ui.markup

import R.BasePresenter
import R.MvpView
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState

/**
 * Presenter that closes the viewer's markup sub-menu by setting the shared MarkupState back to
 * SubMenu.NONE.
 */
class MarkupResetViewModel(
    private val viewerMarkupState: MarkupState
) : BasePresenter<MvpView>() {

    fun resetMarkupState() {
        viewerMarkupState.setSubMenu(MarkupState.SubMenu.NONE)
    }
}
