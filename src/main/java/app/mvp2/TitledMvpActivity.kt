/*
 * Implements TitledMvpView by passing each title to the inherited toolbar.
 */
package app.mvp2

abstract class TitledMvpActivity : PresenterFragment(), TitledMvpView {

    override fun setTitle(title: String) = toolbar.setTitle(title)
}
