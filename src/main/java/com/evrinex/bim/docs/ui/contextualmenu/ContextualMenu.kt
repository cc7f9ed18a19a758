package com.evrinex.bim.docs.ui.contextualmenu

import android.graphics.Rect
import com.evrinex.bim.docs.ui.base.selectablelist.EntitySelectable
import R.MvpView

/**
 * Interface that represents the contextual menu containing a list of actions to performed on a
 * particular entity
 */

// Type parameter is entity which implements entity selectable interface
interface ContextualMenu<T : EntitySelectable<*>> : MvpView {

    /**
     * Shows a popup with the given actions next to the selected entity.
     *
     * @param boundingBox - The region of the selected entity
     * @param actions List of actions to be performed on the entity
     */
    fun showActions(boundingBox: Rect, actions: List<T>)
    /**
     * Closes the menu. It must do nothing when no menu is shown, because it is also called on
     * every measure pass.
     */
    fun dismiss()
}
