/*
 * Edit fragment whose LengthEditPresenter is filled in by the activity component's injection
 * during onCreate, after the base class's setup.
 */
package app.ui.edit

import android.os.Bundle

class PresenterFragment : BaseEditFragment() {
    lateinit var mPresenter: LengthEditPresenter
    override fun getPresenter(): LengthEditPresenter = mPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getActivityComponent().inject(this)
    }
}
