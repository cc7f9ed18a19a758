/*
 * Selection state for the selranex list, either empty or holding one id.
 */
package dailylog.di

import app.state.ChecklistViewMode

class SelranexSelectionState : ChecklistViewMode {
    constructor() : super()

    constructor(selectedId: String?) : super(selectedId)
}
