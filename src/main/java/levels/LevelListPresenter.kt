package levels

import timber.log.Timber
import app.di7.ViewerAnalyticsTracker
import app.state.ViewerMode
import app.state.ViewerState
import app.util.AppUtils2
import R.BasePresenter
import com.evrinex.bim.docs.data.model.viewer.levels.Level

/**
 * Presenter that drives behaviour of List view by updating it with data as well as exposing user interaction
 * methods.
 */
class LevelListPresenter(
    private val viewerStateManager: ViewerState,
    private val analyticsManager: ViewerAnalyticsTracker
) : BasePresenter<LevelListView>(), LevelSelectionListener {

    private fun subscribeLevels() {
        attachSubscription(
            // observe levels
            viewerStateManager.levels
                // normalize subscription
                .compose(AppUtils2.getIoMainTransformer())
                // update view only if it's attached
                .filter(::attachedLevelsFilter)
                // when levels are received update UI
                .subscribe(::onLevelsLoaded)
        )
    }

    private fun attachedLevelsFilter(ignored: List<Level>): Boolean {
        // Checked on each emission, so values that arrive after detachView never reach mvpView.
        return isViewAttached()
    }

    private fun onLevelsLoaded(levels: List<Level>) {
        mvpView.showLevels(levels)
    }

    private fun subscribeSelectedLevel() {
        attachSubscription(
            viewerStateManager.selectedLevel
                // normalize subscription
                .compose(AppUtils2.getIoMainTransformer())
                // filter values and update view only if it's attached
                .filter(::attachedSelectionFilter)
                // as result of the filtering get selected values and process them.
                .subscribe(::onSelectedLevelChanged)
        )
    }

    private fun attachedSelectionFilter(ignored: Level?): Boolean {
        return isViewAttached()
    }

    private fun onSelectedLevelChanged(level: Level?) {
        // No selected level maps to -1, which clears the highlight in the adapter.
        mvpView.highlightLevel(level?.index ?: -1)
    }

    /*===============================PUBLIC METHODS======================================================*/
    /*===============================VIEW METHODS========================================================*/

    override fun attachView(mvpView: LevelListView) {
        // Subscriptions start only after super has attached the view, since both filters require
        // isViewAttached to be true.
        super.attachView(mvpView)

        // observe levels
        subscribeLevels()

        // observe level selection
        subscribeSelectedLevel()
    }

    /*===============================LEVEL SELECTION LISTENER METHODS====================================*/

    override fun onLevelSelected(level: Level) {
        // trace level selection
        Timber.Forest.d("Level selected %s: ", level.name)

        // notify managers about level selection.
        viewerStateManager.toggleLevel(level)

        analyticsManager.trackLevelOpened()

        // Reset to none on every tap, after the level is toggled and the analytics event is
        // recorded.
        viewerStateManager.setNavigationTarget(ViewerMode.none)
    }
}
