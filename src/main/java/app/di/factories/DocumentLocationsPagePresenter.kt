/*
 * Watches the current project, maps it to its title, and for each different title stores it and
 * tells an attached view to show the title, locations and empty state. Loading starts in
 * attachView, through a subscription registered with attachSubscription.
 */
package app.di.factories

import app.sync.ProjectSelector
import app.util.AppUtils2
import com.evrinex.bim.docs.data.model.project.ProjectEntity
import R.BasePresenter

class DocumentLocationsPagePresenter constructor(private val mProjectDataProvider: ProjectSelector) :
    BasePresenter<LocationsView>() {

    private var projectTitle: String? = null

    private fun loadProjectTitle() {
        attachSubscription(mProjectDataProvider.currentProject()
            .map(::mapToTitle)
            .distinctUntilChanged()
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe(::onTitleLoaded))
    }

    private fun mapToTitle(projectEntity: ProjectEntity): String {
        return projectEntity.title()
    }

    /**
     * The title is stored even when no view is attached, but the view calls run only while one is.
     */
    private fun onTitleLoaded(it: String) {
        projectTitle = it
        if (isViewAttached()) {
            mvpView.showTitle()
            mvpView.showLocations()
            mvpView.showEmptyState()
        }
    }

    override fun attachView(mvpView: LocationsView) {
        super.attachView(mvpView)
        loadProjectTitle()
    }
}
