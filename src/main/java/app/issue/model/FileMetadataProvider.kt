/*
 * Offers an RxJava 2 stream of Boolean readiness values.
 */
package app.issue.model

import io.reactivex.Observable
interface FileMetadataProvider {
    fun observeReady(): Observable<Boolean>
}
