/*
 * Contract the presenter calls for error-bearing checklist items and for discard completion.
 */
package app.checklist.ui

import R.MvpView
import com.evrinex.bim.docs.data.model.checklist.ChecklistErrorMessagingItem

interface ChecklistView : MvpView {
    fun showErrorItems(checklistItems: List<ChecklistErrorMessagingItem>)
    fun onDiscardComplete()
}
