/*
 * Wires a subclass-supplied toolbar into the host activity's action bar and manages child
 * fragments through this fragment's child fragment manager. Subclasses override toolbar, menu,
 * title and subtitle properties. setupToolbar runs configureActionBar and installs a traced
 * navigation listener that forwards a home item to the activity. Child additions requested while
 * not resumed are queued and replayed in order by onResume, and each addition replaces the
 * container's occupant unless it already carries the same ID argument. Full-screen show and remove
 * are delegated to the activity when it is a FragmentHost.
 */
package app.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import R.FragmentHost
import com.evrinex.bim360.docs.R
import logging.AppLogger
import tracing.TraceSection
import app.util.FragmentUtils
import app.assignee2.ViewUtils
import app.util.HomeMenuItem
import java.util.LinkedList
import org.koin.core.component.KoinComponent

abstract class BaseToolbarFragment : Fragment(), KoinComponent
{
    // Bundle key that putFragmentId writes the caller's ID under and hasFragmentWithId reads back.
    private val fragmentIdKey = "ARGUMENT_FRAGMENT_ID"
    // FIFO queue of additions requested while not resumed. Only onResume empties it, so queued
    // fragments stay referenced until then.
    private val pendingFragments = LinkedList<PendingFragment>()

    protected abstract val toolbar: Toolbar?

    open val menuResId: Int
        // Zero means no menu, and onCreateOptionsMenu then skips inflation.
        @MenuRes
        get() = 0

    open val title: String?
        get() = null

    open val subtitle: String?
        get() = null

    // Drives both setDisplayHomeAsUpEnabled and setHomeButtonEnabled in configureActionBar.
    protected open val isHomeUpEnabled: Boolean
        get() = true

    protected val toolbarMenu: Menu?
        get() = if (toolbar != null) toolbar?.menu else null

    // Captures every argument of addFragmentIfAbsent so the addition can be replayed later against
    // the same host.
    private class PendingFragment internal constructor(
        private val containerViewId: Int,
        private val fragment: Fragment,
        private val tag: String?,
        private val fragmentId: String?,
        private val inTransition: Int,
        private val outTransition: Int
    )
    {
        fun addTo(host: BaseToolbarFragment)
        {
            host.addFragmentIfAbsent(containerViewId, fragment, tag, fragmentId, inTransition, outTransition)
        }
    }

    override fun onResume()
    {
        super.onResume()
        // Drains in insertion order, and each replay goes through addFragmentIfAbsent. A later
        // entry for the same container therefore replaces an earlier one unless their fragment IDs
        // match.
        while (pendingFragments.isNotEmpty())
        {
            pendingFragments.poll()?.addTo(this)
        }
    }

    protected fun removeFragmentsByTag(tag: String?)
    {
        val currentFragments = childFragmentManager.fragments

        // A null tag removes nothing, so untagged children are only cleared by container ID.
        if (tag == null)
        {
            return
        }

        for (fragment in currentFragments)
        {
            if (fragment != null && tag == fragment.tag)
            {
                removeFragment(fragment)
            }
        }
    }

    protected fun removeFragmentById(@IdRes containerViewId: Int)
    {
        removeFragment(findFragmentById2(containerViewId))
    }

    protected fun removeFragment(fragment: Fragment?)
    {
        removeFragmentWithTransitions(fragment, 0, 0)
    }

    protected fun removeFragmentWithTransitions(fragment: Fragment?, inTransition: Int, outTransition: Int)
    {
        FragmentUtils.ensureFragmentAttached(this)
        if (fragment != null)
        {
            val transaction = childFragmentManager.beginTransaction()
            // Animations apply only when both resources are non-zero; a single zero drops both.
            if (inTransition != 0 && outTransition != 0)
            {
                transaction.setCustomAnimations(inTransition, outTransition)
            }
            // Commits synchronously and tolerates saved state, so the removal is finished before
            // addFragmentIfAbsent adds the replacement.
            transaction.remove(fragment).commitNowAllowingStateLoss()
        }
    }

    protected open fun removeFragmentByIdWithTransition(@IdRes containerViewId: Int, outTransition: Int)
    {
        // R.anim.stay is non-zero, so whether animations run depends only on outTransition.
        removeFragmentWithTransitions(findFragmentById2(containerViewId), R.anim.stay, outTransition)
    }

    protected open fun removeFragmentWithDefaultExit(@IdRes containerViewId: Int)
    {
        removeFragmentByIdWithTransition(containerViewId, R.anim.default_exit)
    }

    protected fun removeFullScreenRootFragment()
    {
        val activity = activity
        // Full-screen handling belongs to the activity; any other activity type only gets an error
        // logged.
        if (activity is FragmentHost)
        {
            activity.removeFullScreenFragment()
        }
        else
        {
            AppLogger.error("Attempting to remove full screen root fragment on invalid activity, fragment must reside inside BaseActivity")
        }
    }

    protected fun addFragmentWhenResumed(
        @IdRes containerViewId: Int,
        fragment: Fragment,
        tag: String?,
        fragmentId: String?,
        inTransition: Int,
        outTransition: Int
    )
    {
        // Adds immediately when resumed; otherwise the request waits for onResume.
        if (isResumed)
        {
            addFragmentIfAbsent(containerViewId, fragment, tag, fragmentId, inTransition, outTransition)
        }
        else
        {
            AppLogger.log("Saving fragment %s to be added when hosting fragment resumes", tag)
            pendingFragments.add(PendingFragment(containerViewId, fragment, tag, fragmentId, inTransition, outTransition))
        }
    }

    protected fun addFragmentWithTransition(@IdRes containerViewId: Int, fragment: Fragment, inTransition: Int)
    {
        addFragmentWithClassTag(containerViewId, fragment, null, inTransition)
    }

    protected fun addFragmentWithClassTag(@IdRes containerViewId: Int, fragment: Fragment, fragmentId: String?, transition: Int)
    {
        // The class-name tag means adding removes any existing child of the same class, wherever
        // it sits. R.anim.stay is the exit animation.
        addFragmentWhenResumed(containerViewId, fragment, fragment.javaClass.name, fragmentId, transition, R.anim.stay)
    }

    private fun addFragmentNow(@IdRes containerViewId: Int, fragment: Fragment, tag: String?, inTransition: Int, outTransition: Int)
    {
        FragmentUtils.ensureFragmentAttached(this)
        val transaction = childFragmentManager.beginTransaction()
        if (inTransition != 0 && outTransition != 0)
        {
            transaction.setCustomAnimations(inTransition, outTransition)
        }
        // Runs synchronously, so the child is in childFragmentManager when this returns.
        transaction.add(containerViewId, fragment, tag).commitNow()
    }

    private fun putFragmentId(fragment: Fragment?, fragmentId: String?)
    {
        if (fragmentId != null && fragment != null)
        {
            // Reuses existing arguments so their other entries survive; only the ID key is
            // overwritten.
            val args = fragment.arguments ?: Bundle()

            args.putString(fragmentIdKey, fragmentId)
            fragment.arguments = args
        }
    }

    private fun hasFragmentWithId(@IdRes containerViewId: Int, fragmentId: String?): Boolean
    {
        val fragment = findFragmentById2(containerViewId)

        if (fragment != null)
        {
            val args = fragment.arguments
            if (args != null)
            {
                // A null fragmentId matches a fragment whose arguments exist but lack the key,
                // because getString then returns null. A fragment with no arguments at all never
                // matches. For example, a child added with a null ID and no prior arguments is
                // always replaced by the next request.
                return fragmentId == args.getString(fragmentIdKey)
            }
        }

        return false
    }

    private fun addFragmentIfAbsent(@IdRes containerViewId: Int, fragment: Fragment, tag: String?, fragmentId: String?, inTransition: Int, outTransition: Int)
    {
        // Example: the container holds a child with ID "a". A request with ID "a" is dropped. A
        // request with ID "b" clears same-tag children and the current occupant, then adds the new
        // fragment.
        if (!hasFragmentWithId(containerViewId, fragmentId))
        {
            // Removes by tag first and then by container, so neither a same-tagged child elsewhere
            // nor the container's occupant remains beside the new one.
            removeFragmentsByTag(tag)
            removeFragmentById(containerViewId)
            putFragmentId(fragment, fragmentId)
            addFragmentNow(containerViewId, fragment, tag, inTransition, outTransition)
        }
    }

    protected fun showFullScreenFragment(fragment: Fragment)
    {
        val activity = activity
        if (activity is FragmentHost)
        {
            activity.replaceFullScreenFragment(fragment)
        }
        else
        {
            AppLogger.error("Attempting to show full screen root fragment on invalid activity, fragment must reside inside BaseActivity")
        }
    }

    protected fun findFragmentById2(@IdRes id: Int): Fragment?
    {
        return childFragmentManager.findFragmentById(id)
    }

    protected fun findFragmentByTag2(tag: String?): Fragment?
    {
        return childFragmentManager.findFragmentByTag(tag)
    }

    protected fun createNavigationClickListener(): View.OnClickListener
    {
        // Each call builds a new listener bound to this fragment.
        return View.OnClickListener { view -> dispatchNavigationClick(this, view) }
    }

    protected fun setupToolbar()
    {
        configureActionBar()
        val toolbar = toolbar
        if (toolbar != null)
        {
            toolbar.setNavigationOnClickListener(createNavigationClickListener())
        }
    }

    protected fun configureActionBar()
    {
        val toolbar = toolbar
        if (toolbar != null)
        {
            // Without an attached activity, configuration is skipped without logging.
            if (activity == null)
            {
                return
            }

            // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
            val activity = activity as AppCompatActivity?
            activity!!.setSupportActionBar(toolbar)
            val actionBar = activity.supportActionBar
            if (actionBar != null)
            {
                actionBar.setDisplayHomeAsUpEnabled(isHomeUpEnabled)
                actionBar.setHomeButtonEnabled(isHomeUpEnabled)

                val title = title
                // A null title leaves the action bar's current title unchanged.
                if (title != null)
                {
                    actionBar.title = title
                }

                if (subtitle != null)
                {
                    // Applied on a later pass of the toolbar's message queue. updateSubtitle
                    // rereads the property then, so it sees the value at that time.
                    toolbar.post { updateSubtitle(toolbar, this) }
                }
            }
        }
        else
        {
            AppLogger.error("You called setToolbar but didn't override getToolbar, toolbar will not be displayed")
        }
    }

    fun showToastMessage()
    {
        val context = view?.context
        Toast.makeText(context, R.string.toast_message, Toast.LENGTH_SHORT).show()
    }

    fun hideKeyboardFromView()
    {
        ViewUtils.ViewHelper.hideKeyboard(activity)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
    {
        super.onCreateOptionsMenu(menu, inflater)
        val toolbar = toolbar
        val menuResId = menuResId
        // Inflates into the fragment's own toolbar menu, not the passed menu. Clearing first keeps
        // repeated calls from duplicating items.
        if (menuResId != 0 && toolbar != null)
        {
            val toolbarMenu = toolbar.menu
            toolbarMenu.clear()
            inflater.inflate(menuResId, toolbarMenu)
        }
    }

    companion object {
        private fun onNavigationClick(fragment: BaseToolbarFragment, view: View) {
            // Simulates a home-item selection, so the activity's onOptionsItemSelected decides the
            // navigation. Does nothing when detached.
            fragment.activity?.onOptionsItemSelected(HomeMenuItem())
        }

        // Wraps the navigation click in click tracing
        private fun dispatchNavigationClick(fragment: BaseToolbarFragment, view: View) {
            TraceSection.enterClick(view)

            // The finally block pairs exitClick with enterClick even when the handler throws.
            try {
                onNavigationClick(fragment, view)
            } finally {
                TraceSection.exitClick()
            }

        }

        private fun updateSubtitle(toolbar: Toolbar, fragment: BaseToolbarFragment) {
            // If subtitle has become null by now, this clears the toolbar subtitle.
            toolbar.subtitle = fragment.subtitle
        }
    }
}
