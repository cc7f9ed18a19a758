/*
 * Sets the attached view's title from the stream's request data. On attach, unless a request was
 * already taken, it switches to each request's observable and keeps only its first result. That
 * result runs through the io-to-main transformer, and the title is set only if the view is still
 * attached.
 */
package app.di6

import app.mvp2.TitledMvpView
import app.mvp2.ViewAttachedPresenter
import app.util.AppUtils
import app.util.AppUtils2
import com.evrinex.bim.docs.data.model.base.subject.Request
import rx.Observable

/**
 * Presenter that shows the title of the requested list attribute.
 */
class ListAttributePresenter<V : TitledMvpView>(private val subject: ListAttributeStream) : ViewAttachedPresenter<V>() {

    /**
     * Stored by handleRequest; once set, later attaches don't subscribe again.
     */
    private var pendingRequest: Request<Observable<ListAttributeData>>? = null

    override fun onViewAttached() {
        if (pendingRequest == null) {
            attachSubscription(subject.initValue.switchMap { this.handleRequest(it) }
                    .first()
                    .compose(AppUtils2.getIoMainTransformer<ListAttributeData>())
                    .filter { c -> checkViewAttached(c) }
                    .subscribe { onDataLoaded(it) })
        }
    }

    private fun onDataLoaded(c: ListAttributeData) {
        if (isViewAttached) {
            mvpView.setTitle(c.title)
        }
    }

    private fun checkViewAttached(c: ListAttributeData): Boolean {
        return isViewAttached
    }

    private fun handleRequest(request: Request<Observable<ListAttributeData>>): Observable<out ListAttributeData> {
        pendingRequest = request
        return request.value()
    }

}
