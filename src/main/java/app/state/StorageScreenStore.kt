package app.state

import Wa.a_2
import rx.f_2

open class StorageScreenStore : ClearableStore {

    private val rootFolderVisible = a_2.j1(true)
    private val screenType = a_2.j1(StorageScreenType.NORMAL)

    /**
     * Restores the values the fields are built with: root folder visible and NORMAL type.
     */
    override fun clear() {
        setRootFolderVisible(true)
        setScreenType(StorageScreenType.NORMAL)
    }

    open fun getRootFolderVisible(): f_2<Boolean> = rootFolderVisible

    open fun getScreenType(): f_2<StorageScreenType> = screenType

    open fun setRootFolderVisible(isRootFolderVisible: Boolean) {
        rootFolderVisible.onNext(isRootFolderVisible)
    }

    open fun setScreenType(storageScreenType: StorageScreenType) {
        screenType.onNext(storageScreenType)
    }

}
