package app.injection2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import customtabs.CustomTabsHelper
import errors.ErrorInfo
import R.BaseHostFragment
import app.res.BuildFlags
import app.res.ResourceIds2
import app.util.Dialogs
import app.util.ErrorHandler
import com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriActivity

/**
 * This class is responsible for
 * - Setting the screen flags during login
 * - handling custom tab and provide login response
 * - Showing dialogs in accordance to the current login state.
 */
class LoginFragment : BaseHostFragment(), LoginView {

    /** The login presenter. */
    lateinit var presenter: LoginPresenter

    /** The Chrome Custom tab helper. */
    private var chromeTab: CustomTabsHelper? = null

    /** Login failed dialog instance. */
    private var dialog: Dialog? = null

    /**
     * Clearing the reference lets the next show call see that no dialog is tracked.
     */
    private fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    /** Shows failed login dialog. */
    override fun showLoginFailedDialog() {
        // Any earlier dialog is dismissed first, so at most one dialog is tracked and shown at a
        // time.
        if (dialog != null) {
            dismissDialog()
        }

        // The message is the body text followed by three bulleted lines, each separated by a blank
        // line.
        val message = String.format(
            "%s\n\n• %s\n\n• %s\n\n• %s",
            getString(ResourceIds2.auth_failure_body),
            getString(ResourceIds2.auth_failure_activities_body),
            getString(ResourceIds2.auth_failure_settings_body),
            getString(ResourceIds2.auth_failure_support_body)
        )

        // The dialog cannot be cancelled, so it closes only through one of its two buttons.
        dialog =
            AlertDialog.Builder(context!!)
                .setTitle(ResourceIds2.auth_failure_generic_title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(ResourceIds2.learn_more) { _, _ ->
                    // Learn more clicked, load page in webView
                    presenter.openAuthUrl()
                }
                .setNegativeButton(ResourceIds2.ok) { _, _ ->
                    // OK clicked, remove dialog
                    dialog?.dismiss()
                }
                .create()

        dialog?.show()
    }

    /** Show an alert dialog with a single button. */
    private fun showAlertDialog(
        @StringRes title: Int,
        @StringRes body: Int,
        @StringRes positive: Int,
        onClickListener: DialogInterface
    .OnClickListener
    ) {
        if (dialog != null) {
            dismissDialog()
        }

        dialog = Dialogs.createDialog(
            context,
            title,
            body,
            positive,
            onClickListener,
            false
        )
        dialog?.show()
    }

    /** Open the given url in WebView activity. */
    override fun openUri(url: String) {
        SimpleUriActivity.launch(context, url, getString(ResourceIds2.appcs_nav_login))
    }

    /** Open Chrome custom tab for the given url. */
    override fun openChromeTab(url: String) {

        // A new helper is created on every call. Connection failures and navigation events go to
        // the presenter, and the URL is launched only once the session is ready.
        chromeTab?.unbindService()
        chromeTab = CustomTabsHelper(
            requireActivity(),
            url,
            object : CustomTabsHelper.CustomTabsHelperListener {
                /**
                 * Called when the CustomTabsService connection has failed.
                 */
                override fun onServiceConnectionFailed() {
                    presenter.onBindServiceError()
                }

                /**
                 * When the CustomTabsService connection session is ready to launch the URL.
                 * Provides the object which can be used to launch the URL.
                 */
                override fun onSessionReady(chromeCustomTab: CustomTabsHelper) {
                    chromeCustomTab.launchUrl()
                }

                /**
                 * Callback which provides navigation events of the browsing session.
                 */
                override fun onNavigated(event: Int) {
                    presenter.onChromeTabEvent(event)
                }
            }
        )
    }

    /**
     * To set the secure flag to enable or disable access to screen
     * @param flagSecure if set to true, user won't be able to capture screen else not
     */
    override fun setSecureFlag(flagSecure: Boolean) {
        // When this preference is off, the window flags are never changed, whether the request is
        // to set or to clear.
        if (!presenter.isSecureScreenEnabled()) {
            return
        }

        val activity = requireActivity()
        val window = activity.window
        val windowManager = activity.windowManager
        val currentFlags = window.attributes.flags

        // Flag is already set
        if (flagSecure && (currentFlags and WindowManager.LayoutParams
                .FLAG_SECURE) != 0
        ) {
            return
        }

        // Flag is already cleared
        if (!flagSecure && (currentFlags and WindowManager.LayoutParams.FLAG_SECURE) == 0) {
            return
        }

        // Add secure flag.
        if (flagSecure && BuildFlags.SECURE_SCREEN_ENABLED) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // Removing the decor view and adding it back with the updated attributes applies the
        // changed flag to the window that is already showing. A failure is logged and not
        // rethrown.
        if (window.decorView.isAttachedToWindow) {
            try {
                windowManager.removeViewImmediate(window.decorView)
                windowManager.addView(window.decorView, window.attributes)
            } catch (e: IllegalArgumentException) {
                timber.log.Timber.d(e, "Window.getDecorView() not " +
                    "attached or can't be added")
            }
        }
    }

    /**
     * Returns Unit when no tab has been opened.
     */
    override fun hideChromeTab() = chromeTab?.clearListener() ?: Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before setSecureFlag, which reads the lateinit presenter and would
        // throw if it were not yet set.
        activityComponent.inject(this)
        // The screen stays secured from the start of login. A successful login clears the flag
        // again.
        setSecureFlag(true)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        chromeTab?.unbindService()
        super.onDestroy()
    }

    override fun showError(error: ErrorInfo?) {
        ErrorHandler.showErrorToast(context, error)
    }

    override fun showNoEntitlements() {
        showAlertDialog(
            ResourceIds2.auth_entitlements_failure_title, ResourceIds2.auth_entitlements_failure_body,
            ResourceIds2.ok, { _, _ -> presenter.clearSession() }
        )
    }
}
