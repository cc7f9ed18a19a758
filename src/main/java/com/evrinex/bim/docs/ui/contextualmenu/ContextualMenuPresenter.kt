/*
 * Base presenter for contextual menus. Subclasses decide what a chosen action does, and
 * dismissView closes the menu only while a view is attached.
 */
package com.evrinex.bim.docs.ui.contextualmenu

import app.assignee.AppContextProvider
import com.evrinex.bim.docs.ui.base.selectablelist.EntitySelectable
import R.BasePresenter

abstract class ContextualMenuPresenter<T : EntitySelectable<*>, V : ContextualMenu<T>>(
        protected val appContextProvider: AppContextProvider
) : BasePresenter<V>() {

    abstract fun onActionSelected(action: T)

    fun dismissView() {
        if (isViewAttached) {
            mvpView.dismiss()
        }
    }

}
