package app.injection2

import R.MvpView

/** View interface. This will be used as a contract between the [LoginFragment] & [LoginPresenter]. */
interface LoginView : MvpView {
    /** Displays login failed dialog. */
    fun showLoginFailedDialog()

    /** Open the given url in WebView activity. */
    fun openUri(url: String)

    /** Open Chrome custom tab for the given url. */
    fun openChromeTab(url: String)

    /** Sets the secure screen flag. */
    fun setSecureFlag(flagSecure: Boolean)

    /** Hides the Chrome Custom tab. */
    fun hideChromeTab()

    /** Displays no entitlements dialog. */
    fun showNoEntitlements()
}
