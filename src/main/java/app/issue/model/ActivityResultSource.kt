/*
 * Exposes an RxJava 1 stream of androidx Pair<Int, Int> results plus a clear call.
 */
package app.issue.model

import androidx.core.util.Pair
import rx.Observable

interface ActivityResultSource {
    fun observeActivityResult(): Observable<Pair<Int, Int>>
    fun clearResult()
}
