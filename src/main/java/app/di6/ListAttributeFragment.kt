/*
 * Activity whose content is a SingleListAttributeFragment and whose title comes from an injected
 * ListAttributePresenter. Injection runs right after super.onCreate, and createPresenter returns
 * the lateinit field, so it throws if called before that injection.
 */
package app.di6

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.mvp2.TitledMvpActivity
import app.mvp2.TitledMvpView
import javax.inject.Inject

open class ListAttributeFragment : TitledMvpActivity() {

    @Inject
    lateinit var presenter: ListAttributePresenter<TitledMvpView>

    override fun createContentFragment(): Fragment {
        return SingleListAttributeFragment()
    }

    override fun getContentClass(): Class<*> {
        return SingleListAttributeFragment::class.java
    }

    override fun getToolbarTitle2(): String {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().inject(this)
    }

    override fun createPresenter(): ListAttributePresenter<TitledMvpView> {
        return presenter
    }
}
