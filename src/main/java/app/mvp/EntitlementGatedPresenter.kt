/*
 * Derives a visibility flag from the field-service stream and the daily log permission, then pairs
 * that flag with results fetched for the selected project. Each step uses switchMap, so a newer
 * upstream value cancels the older inner subscription.
 */
package app.mvp

import app.data.repository.MainPageItemsProvider
import app.sync.ProjectSelector
import R.BasePresenter
import R.MvpView
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogPermissionLevel
import rx.Observable

abstract class EntitlementGatedPresenter<V : MvpView>(
    open val projectDataProvider: ProjectSelector,
    open val entitlementsProvider: MainPageItemsProvider,
) : BasePresenter<V>() {

    // Visible only when the entitlement is on and the daily log permission is not None.
    protected fun entitlementVisibility(): Observable<Boolean> =
        entitlementsProvider.observeFieldService().switchMap { visible ->
            if (visible) {
                // Permission is only observed while the field-service value is true; a later false
                // drops this subscription.
                projectDataProvider.dailyLogPermission().map { level ->
                    level != DailyLogPermissionLevel.None
                }
            } else {
                Observable.just(false)
            }
        }

    // Pairs each visibility value with the action result for the selected project.
    protected fun <T> switchToActionResult(
        entitlementVisibilityObservable: Observable<Boolean>,
        actionResultObservable: (projectId: String) -> Observable<T>,
    ): Observable<Pair<Boolean, T>> =
        entitlementVisibilityObservable.switchMap { visible ->
            switchOnVisibility(visible, actionResultObservable)
        }

    /**
     * The flag is fixed for each call: a new project id restarts the action stream but reuses the
     * same flag.
     */
    private fun <T> switchOnVisibility(
        visible: Boolean,
        actionResultObservable: (projectId: String) -> Observable<T>,
    ): Observable<Pair<Boolean, T>> =
        projectDataProvider
            .selectedProjectId()
            .switchMap { projectId -> actionResultObservable(projectId) }
            .map { actionResult -> Pair(visible, actionResult) }
}
