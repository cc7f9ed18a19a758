package rfi.edit

import androidx.annotation.StringRes

/**
 * The host screen a [ConfigSource] drives: it can hold one indefinite snackbar at a time.
 */
interface MainFragment {

    fun showSnackbar(@StringRes rfiCreateDescription: Int)

    fun dismissSnackbar()
}
