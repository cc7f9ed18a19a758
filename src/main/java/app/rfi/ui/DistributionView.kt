/*
 * Declares the screen operations the distribution presenter calls: context and query reads, title,
 * keyboard, closing, loading and messages.
 */
package app.rfi.ui

import android.content.Context

interface DistributionView {
    fun getViewContext(): Context
    fun getQuery(): String?

    fun setTitle(text: String)
    fun hideKeyboard()
    fun closeScreen()
    fun showEmptyState()
    fun showLoadError()
    fun showUpdateError()
    fun setLoading(enable: Boolean)
    fun showWarning(list: String?)
}
