package app.ui.edit

import android.os.Bundle

/**
 * Edit fragment backed by a RequiredEditPresenter; onCreate injects it, so getPresenter must not
 * be called before then.
 */
class PresenterHostFragment : BaseEditFragment() {
    lateinit var mPresenter: RequiredEditPresenter
    override fun getPresenter(): RequiredEditPresenter = mPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getActivityComponent().inject(this)
    }
}
