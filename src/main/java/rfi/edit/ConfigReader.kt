package rfi.edit

import androidx.annotation.StringRes

class ConfigReader : ConfigSource {

    private var view: MainFragment? = null

    /**
     * The message of the snackbar currently shown, or null when none is shown.
     */
    @StringRes
    private var shownMessage: Int? = null

    override fun attach(view: MainFragment) {
        this.view = view
        // A message still pending from before a configuration change is shown again.
        shownMessage?.let { view.showSnackbar(it) }
    }

    override fun detach() {
        view = null
    }

    fun showMessage(@StringRes message: Int) {
        shownMessage = message
        view?.showSnackbar(message)
    }

    override fun refresh(): Boolean {
        if (shownMessage == null) {
            return false
        }
        shownMessage = null
        view?.dismissSnackbar()
        return true
    }
}
