/*
 * Contract that the locations page presenter drives once a project title arrives.
 */
package app.di.factories

import R.MvpView

interface LocationsView : MvpView{
    fun showLocations()
    fun showEmptyState()
    fun showTitle()
}
