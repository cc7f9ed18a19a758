/*
 * Builds the breadcrumb path for one selection key and feeds it to the attached view. attachView
 * copies the view's uuid and subscribes once. The selected location seeds an id, and any id pushed
 * to that key's stream replaces it. For each id, the entity path is loaded, ordered from the root
 * without leaves, and drawn. selectBreadCrumb pushes into the same stream, so taps redraw the
 * path.
 */
package app.issues.list

import app.mvp2.ViewAttachedPresenter
import app.sync.LbsQueryService
import app.util.AppUtils2
import com.evrinex.bim.docs.data.model.lbs.LbsEntity
import rx.Observable
import javax.inject.Inject

class BreadCrumbPresenter @Inject internal constructor(
    private val selectionSubject: SelectionSubjects,
    private val dataManager: LbsQueryService
) : ViewAttachedPresenter<BreadCrumbView>() {

    /**
     * Empty until attachView copies the view's key; selectBreadCrumb and the load chain both use
     * it.
     */
    var uuid: String = ""
        private set

    override fun attachView(mvpView: BreadCrumbView) {
        super.attachView(mvpView)
        this@BreadCrumbPresenter.uuid = mvpView.uuid
        loadBreadCrumbs()
    }

    fun selectBreadCrumb(id: String) {
        selectionSubject.getSubject(uuid).onNext(id)
    }

    private fun loadBreadCrumbs() {
        // switchMap drops an unfinished path load when a newer id arrives, and results that arrive
        // after detach are skipped.
        attachSubscription(dataManager.selectedLbs.first().map<BreadCrumb> { entity ->
            toBreadCrumb(entity)
        }.map<String?> { f ->
            idOrNull(f)
        }.switchMap { id ->
            loadSubject(id)
        }.switchMap { id ->
            loadSubjectItems(id)
        }.map { lbs ->
            buildLeafPath(lbs)
        }.map { nodes ->
            toBreadCrumbs(nodes)
        }.compose(AppUtils2.getIoMainTransformer())
            .filter { isViewAttached() }
            .subscribe { breadCrumbs -> showBreadCrumbs(breadCrumbs) })

    }

    private fun idOrNull(f: BreadCrumb): String? {
        return if (f.id.isEmpty()) null else f.id
    }

    private fun loadSubject(id:String?): Observable<String?> {
        // Nothing passes until an id is pushed for this key; a pushed id wins over the seed id.
        return selectionSubject.getSubject(uuid).map<String?> { pickNonNull(id, it) }
    }

    private fun loadSubjectItems(id: String?): Observable<List<LbsEntity>> {
        return dataManager.getLbsByPath(id)
    }

    /**
     * A null entity becomes an all-empty crumb, which idOrNull then turns into null.
     */
    private fun toBreadCrumb(entity: LbsEntity?): BreadCrumb =
        entity?.let {
            BreadCrumb(entity.id(), entity.attrs().name() ?: "", entity.attrs().parentId(), entity.attrs().level() ?: 0)
        } ?: BreadCrumb("", "", "", 0)


    // Orders the entities from the root down by following parent links, leaving out leaf entities.
    private fun buildLeafPath(lbs: List<LbsEntity>):List<LbsEntity> {
        // Example: root A, B under A and leaf C under B give {""→A, A→B, B→C}, and the walk
        // returns [A, B]. An empty list or a broken chain makes the !! lookup throw.
        val order = mutableMapOf<String, LbsEntity>()
        lbs.forEach { entity ->
            if (entity.parentId != null) {
                order[entity.parentId!!] = entity
            } else {
                order[""] = entity
            }
        }
        val items = mutableListOf<LbsEntity>()
        var parentId = ""
        do {
            val item = order[parentId]!!
            if (!item.isLeaf) {
                items.add(item)
            }
            order.remove(parentId)
            parentId = item.id()
        } while (order.isNotEmpty())

        return  items
    }

    private fun pickNonNull(a: String?, b: String?): String? = b ?: a

    private fun toBreadCrumbs(nodes: List<LbsEntity>): List<BreadCrumb> =
        nodes.map { BreadCrumb(it.id(),it.attrs().name() ?: "", it.attrs().parentId(), it.level) }

    private fun showBreadCrumbs(items: List<BreadCrumb>?) {
        if (items != null) {
            mvpView.clearBreadCrumbs()
            items.forEach { mvpView.addBreadCrumb(it.id, it.name, it.level) }
            // A single crumb on its own keeps the strip hidden.
            mvpView.setBreadCrumbsVisible(items.count() > 1)
        } else {
            mvpView.setBreadCrumbsVisible(false)
        }
    }

    override fun onViewAttached() {

    }


}
