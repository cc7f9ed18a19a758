/*
 * Contract the presenter uses to redraw the breadcrumb strip for one key.
 */
package app.issues.list

import app.mvp2.TitledMvpView

interface BreadCrumbView : TitledMvpView {
    val uuid: String
    fun clearBreadCrumbs()
    fun setBreadCrumbsVisible(show: Boolean)
    fun addBreadCrumb(id: String, name: String, level: Int)
}
