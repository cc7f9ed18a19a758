/*
 * Hosts a CategoryFilterScreen as the search content and links the toolbar done action to it.
 * onCreate injects the presenter and subscribes to a single-value subject. When the child screen
 * attaches, the subject delivers it, and the subscriber hands it the presenter's reset subject.
 * Choosing the done menu item calls presenter.reset(), which emits on that same subject.
 */
package app.search.category

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.res.ResourceIds
import app.res.StringIds
import app.search.BaseSearchFragment
import app.search.SearchPresenter
import app.search.SearchQueryListener
import app.util.AppUtils
import javax.inject.Inject

class CategoryFilterFragment : BaseSearchFragment() {

    companion object {
        @JvmStatic
        fun newInstance(hint: String): CategoryFilterFragment {
            val fragment = CategoryFilterFragment()
            // The hint goes into the arguments bundle, which Android restores when the fragment is
            // recreated.
            fragment.arguments = Bundle().apply { BaseSearchFragment.putHint(this, hint) }
            return fragment
        }
    }

    @Inject
    lateinit var presenter: SearchResetPresenter

    /**
     * A SingleSubject keeps only the first screen it receives and replays it to late subscribers,
     * so the order of attach and subscribe does not matter.
     */
    private val resultSubject: io.reactivex.subjects.SingleSubject<CategoryFilterScreen> = io.reactivex.subjects.SingleSubject.create()
    private var subscription: io.reactivex.disposables.Disposable? = null

    override fun getMenuResId() = StringIds.doneMenu

    override fun getToolbarTitle2(): String = ""

    override fun createContentFragment(): Fragment = CategoryFilterScreen()

    override fun getContentClass(): Class<*> = CategoryFilterScreen::class.java

    override fun getSearchPresenter(): SearchPresenter<out SearchQueryListener> = createPresenter()

    override fun createPresenter(): SearchResetPresenter = presenter

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // This cast throws if any other kind of child fragment is attached.
        val fragment = childFragment as CategoryFilterScreen
        resultSubject.onSuccess(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        // This runs after inject, because the subscriber reads presenter.resetSubject.
        subscribeToResults()
    }

    override fun onDestroy() {
        AppUtils.disposeQuietly(subscription)
        super.onDestroy()
    }

    private fun subscribeToResults() {
        // Unsubscribe if it was previously subscribed
        AppUtils.disposeQuietly(subscription)

        subscription = resultSubject.subscribe {
            // Set done observable
            it.setDoneObservable(presenter.resetSubject)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Consumes the done action here and does not pass it to the base class.
        return if (item.itemId == ResourceIds.actionDone) {
            presenter.reset()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

}
