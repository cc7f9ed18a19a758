package app.issue.model

import rx.Observable

interface RfiUserRepository {
    fun saveUser(user: User)

    /**
     * A nullable request is accepted; the result is an RxJava 1 Observable here and an RxJava 2 one in fetchUser.
     */
    fun <T : User> observeUser(request: T?): Observable<User>

    fun <T : User> fetchUser(request: T?): io.reactivex.Observable<User>
}
