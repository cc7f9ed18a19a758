package app.selection

import rx.Observable

/**
 * A stream of sources the user picks from a popup, such as where a photo comes from.
 */
interface SourceSelectionSubject {

    fun asObservable(): Observable<*>
}
