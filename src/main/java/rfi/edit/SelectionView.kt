package rfi.edit

import app.issue.model.AssigneeInfo
import app.reviewer.ui.NameListAdapter

/**
 * A list of people to pick from, shown by a [CacheService].
 */
interface SelectionView {

    fun provideAdapter(): NameListAdapter

    /**
     * listAlreadySelected holds the ids shown as already picked.
     */
    fun populate(list: List<AssigneeInfo>?, listAlreadySelected: List<String>?)
}
