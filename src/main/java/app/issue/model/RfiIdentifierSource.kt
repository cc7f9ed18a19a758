/*
 * Supplies a title and subtitle as RxJava 2 streams, plus fixed text.
 */
package app.issue.model

interface RfiIdentifierSource {
    fun observeSubtitle(): io.reactivex.Observable<String>
    fun observeTitle(): io.reactivex.Observable<String>
    val text: String
}
