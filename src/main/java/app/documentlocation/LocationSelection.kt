package app.documentlocation

import app.state.ChecklistViewMode

/**
 * Selection state holding the id of the chosen location.
 */
class LocationSelection : ChecklistViewMode {

    /**
     * The no-argument form is the default state, with no location selected.
     */
    constructor() : super()

    constructor(selectedId: String?) : super(selectedId)

}
