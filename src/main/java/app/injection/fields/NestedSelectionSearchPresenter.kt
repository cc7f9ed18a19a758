/*
 * Search presenter that, when the view attaches, takes the first data set from the list stream and
 * sets the view's title from it. The request it unwraps along the way is kept in lastRequest,
 * which stops later attaches from subscribing again.
 */
package app.injection.fields

import app.di6.ListAttributeData
import app.di6.ListAttributeStream
import app.search.SearchPresenter
import app.search.SearchQueryListener
import app.search.SearchTextSubject
import app.util.AppUtils2
import com.evrinex.bim.docs.data.model.base.subject.Request
import rx.Observable

open class NestedSelectionSearchPresenter(searchTextSubject: SearchTextSubject, private val listSubject: ListAttributeStream)
    : SearchPresenter<SearchQueryListener>(searchTextSubject) {

    private var lastRequest: Request<Observable<ListAttributeData>>? = null
    override fun onViewAttached() {
        // do not resubscribe subject
        if (lastRequest == null) {
            attachSubscription(listSubject.initValue
                .flatMap { this.storeAndUnwrapRequest(it) }
                .first()
                .compose(AppUtils2.getIoMainTransformer())
                .filter { this.isViewAttachedFilter(it) }
                .subscribe { this.showResults(it) })
        }
    }

    private fun storeAndUnwrapRequest(request: Request<Observable<ListAttributeData>>): Observable<ListAttributeData> {
        lastRequest = request
        return request.value()
    }

    private fun isViewAttachedFilter(data: ListAttributeData): Boolean {
        return isViewAttached
    }

    private fun showResults(data: ListAttributeData) {
        if (isViewAttached) {
            mvpView.setTitle(data.title)
        }
    }
}
