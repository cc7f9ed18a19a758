/*
 * Holds root-folder visibility and the storage screen type in RxJava 1 BehaviorSubjects, which
 * start as true and NORMAL. The getters return them as Observables, so a new subscriber first gets
 * the latest value. clear restores both defaults through the setters.
 */
package app.state

import rx.subjects.BehaviorSubject
import rx.Observable

open class StorageScreenStore : ClearableStore {

    private val rootFolderVisible = BehaviorSubject.create(true)
    private val screenType = BehaviorSubject.create(StorageScreenType.NORMAL)

    override fun clear() {
        setRootFolderVisible(true)
        setScreenType(StorageScreenType.NORMAL)
    }

    open fun getRootFolderVisible(): Observable<Boolean> = rootFolderVisible

    open fun getScreenType(): Observable<StorageScreenType> = screenType

    open fun setRootFolderVisible(isRootFolderVisible: Boolean) {
        rootFolderVisible.onNext(isRootFolderVisible)
    }

    open fun setScreenType(storageScreenType: StorageScreenType) {
        screenType.onNext(storageScreenType)
    }

}
