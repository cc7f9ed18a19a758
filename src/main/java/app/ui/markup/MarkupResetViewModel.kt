package app.ui.markup

import R.BasePresenter
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState

class MarkupResetViewModel(
    private val viewerMarkupState: MarkupState
) : BasePresenter<Any>() {

    /**
     * Only the sub-menu is reset; other markup state is left untouched.
     */
    fun resetMarkupState() {
        viewerMarkupState.setSubMenu(MarkupState.SubMenu.NONE)
    }
}
