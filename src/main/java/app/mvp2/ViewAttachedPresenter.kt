/*
 * Runs the onViewAttached hook after the base attachView, once the view is attached.
 */
package app.mvp2

abstract class ViewAttachedPresenter<V : TitledMvpView> : HostPresenter<V>() {

    override fun attachView(mvpView: V) {
        super.attachView(mvpView)

        onViewAttached()
    }

    protected abstract fun onViewAttached()
}
