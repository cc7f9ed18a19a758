/*
 * Creates its presenter by returning the lateinit presenter field, which must already be assigned.
 */
package app.mvp2

abstract class PresenterActivity<P : HostPresenter<*>> : PresenterFragment() {

    protected lateinit var presenter: P

    override fun createPresenter(): P = requirePresenter()

    protected fun requirePresenter(): P = presenter
}
