package app.issue.model

import io.reactivex.ObservableSource
import rx.Observable

interface RfiUserRepository {
    fun saveUser(user: User)

    /**
     * A nullable request is accepted; the result is Observable here and ObservableSource in fetchUser.
     */
    fun <T> observeUser(request: User?): Observable<User>

    fun <T> fetchUser(request: User?): ObservableSource<User>
}
