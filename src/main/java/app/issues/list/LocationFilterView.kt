/*
 * List view contract that also exposes the selection key for the screen.
 */
package app.issues.list

import app.di6.ListAttributeListView

interface LocationFilterView : ListAttributeListView {
    val uuid: String
}
