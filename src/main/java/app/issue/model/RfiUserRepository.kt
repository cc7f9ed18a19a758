package app.issue.model

import reactive.ObservableSource
import rx.f_2

interface RfiUserRepository {
    fun saveUser(user: User)

    /**
     * A nullable request is accepted; the result is f_2 here and ObservableSource in fetchUser.
     */
    fun <T> observeUser(request: User?): f_2<User>

    fun <T> fetchUser(request: User?): ObservableSource<User>
}
