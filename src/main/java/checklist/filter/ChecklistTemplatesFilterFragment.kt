/*
 * Filter screen for checklist templates, typed on ChecklistStatus and ChecklistStatusSubject. The
 * presenter arrives through activityComponent.inject in onCreate and getPresenter returns it, so
 * calling getPresenter before onCreate hits an uninitialized lateinit property.
 */
package checklist.filter

import android.os.Bundle

import app.checklist.status.ChecklistStatusSubject
import app.filter.AbstractFilterPresenter
import app.filter.FilterFragment

import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus

class ChecklistTemplatesFilterFragment :
    FilterFragment<ChecklistStatus, ChecklistStatusSubject>() {

    lateinit var checklistTemplatesFilterSelectionPresenter: ChecklistTemplatesFilterPresenter

    override fun getPresenter(): AbstractFilterPresenter<ChecklistStatus, ChecklistStatusSubject>? {
        return checklistTemplatesFilterSelectionPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
    }

}
