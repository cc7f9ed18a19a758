package app.documentlocation

import app.assignee.AppContextProvider
import app.data.repository.LbsLocationList
import R.ListMode
import app.modal.ModalPresenter
import app.modal.ModalView
import app.res.BoolResources
import app.state.LbsSelectionHolder
import app.state.LbsSelectionHolderFactory
import app.state.ModeCache
import app.util.AppUtils2
import com.evrinex.bim.docs.data.model.lbs.LbsEntity
import com.evrinex.bim.docs.data.model.location2d.Location2dEntity
import com.evrinex.bim.docs.data.model.mainpage.DrawerLockedSubject
import rx.Observable

open class DocumentLocationsPresenter(
        private val appContextProvider: AppContextProvider,
        private val documentLocationState: DocumentLocationState,
        private val lbsStateManagerProvider: LbsSelectionHolderFactory,
        private val lbsTreeProvider: LbsLocationList,
        private val drawerLockedSubject: DrawerLockedSubject
) : ModalPresenter<Location2dEntity,
        LocationSelection, NoneTypeState>(documentLocationState,
        drawerLockedSubject) {

    /**
     * Manages what the currently selected LBS is set to.
     */
    lateinit var lbsStateManager: LbsSelectionHolder

    /**
     * Pushes the selected LBS id, or the no-selection marker, to the location state.
     */
    private fun updateSelectedLbs(selectedLbsEntity: LbsEntity?) {

        // A null entity becomes the fixed no-selection marker, so applySelection always gets a
        // non-null id.
        var id: String?
        if (selectedLbsEntity != null) {
            id = selectedLbsEntity!!.id()
        } else {
            id = "\$\$\$_NO_SELECTION"
        }
        // ListMode.LIST is passed only to fill the parameter. DocumentLocationState.applySelection
        // ignores the origin.
        documentLocationState.applySelection(id!!, ListMode.LIST)
    }

    private fun subscribeToLbsSelection() {
        val observable = lbsStateManager.getSelectionEmitter()
                .subject
                .compose(AppUtils2.getIoMainTransformer())
        attachSubscription(
                observable.subscribe { lbsEntity -> handleLbsSelection(lbsEntity) })
    }

    /**
     * Selections that arrive while no view is attached are dropped, not queued.
     */
    private fun handleLbsSelection(lbsTypes: LbsEntity?) {
        if (isViewAttached()) {
            updateSelectedLbs(lbsTypes)
        }
    }

    /**
     * lbsStateManager must be set before subscribeToLbsSelection runs, because that call reads
     * the lateinit field. It is the DOCUMENT-mode holder, the one the location browser of this
     * screen selects into.
     */
    override fun attachView(mvpView: ModalView) {
        super.attachView(mvpView)
        lbsStateManager = lbsStateManagerProvider.getOrCreate(ModeCache.ViewMode.DOCUMENT)
        subscribeToLbsSelection()
    }

    /**
     * Always emits a single false and then completes, so this screen never reacts to drawer
     * locking.
     */
    override fun drawerLockChanges(): Observable<Boolean> {

        return Observable.just(false)
        // we are not interesed in drawer lock changes
    }

    /**
     * The blocked flag comes only from the documentLocationsBlocked shared preference.
     */
    override fun isBlocked(): Boolean {
        var isFal = appContextProvider.getBoolean(BoolResources.documentLocationsBlocked)
        return isFal
    }
}
