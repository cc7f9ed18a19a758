/*
 * A host screen that inflates its layout, hides the app bar, and attaches itself to the injected
 * ConfigSource presenter, which is detached once the view is destroyed. The presenter drives it
 * through showSnackbar and dismissSnackbar. The snackbar stays up indefinitely, and its action
 * calls refresh. It reports no toolbar of its own.
 */
package app.reviewer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import app.assignee2.ViewUtils
import app.ids.LayoutIds
import app.ids.StringIds
import app.ids.StyleIds
import app.ui.BaseToolbarFragment
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import rfi.BackPressHandler
import rfi.edit.ConfigSource
import rfi.edit.MainFragment

class ReviewerHostFragment : BaseToolbarFragment(), MainFragment, BackPressHandler {
    private lateinit var createContainer: View
    private lateinit var appBar: View
    private val presenter: ConfigSource
            by inject()
    private var snackbar: Snackbar? = null

    companion object {
        @JvmStatic
        fun create(): ReviewerHostFragment {
            return ReviewerHostFragment()
        }
    }

    /**
     * Always null, so the base class gets no toolbar from this fragment.
     */
    override val toolbar: Toolbar?
        get() = null

    fun refresh() {
        presenter.refresh()
    }

    override fun handleBack(isNativeBack: Boolean): Boolean {
        // The back press counts as handled exactly when presenter.refresh returns true.
        return presenter.refresh()
    }

    override fun showSnackbar(rfiCreateDescription: Int) {
        // LENGTH_INDEFINITE keeps it up until dismissSnackbar runs; each call replaces the stored
        // reference.
        snackbar = ViewUtils.ViewHelper.buildSnackbar(
            createContainer, rfiCreateDescription, Snackbar.LENGTH_INDEFINITE, true, StyleIds.q
        ) { refresh() }
    }

    override fun dismissSnackbar() {
        // Dismisses only a snackbar that exists and is still shown; otherwise nothing happens.
        if (snackbar != null) {
            if (snackbar!!.isShown) {
                snackbar?.dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(LayoutIds.g, container, false)
        createContainer = v.findViewById(StringIds.D)
        appBar = v.findViewById(StringIds.e)
        // The app bar is hidden as soon as the layout is inflated.
        appBar.visibility = View.GONE

        // Attach happens after createContainer is set, so showSnackbar has a view to anchor to.
        presenter.attach(this)
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
    }
}
