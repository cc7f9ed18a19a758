/*
 * Drives the location tree view. It merges the loaded LbsEntity set, the selected ids and the
 * shared search text into one item list, and keeps the selection in a BehaviorSubject. attachView
 * must run first: it reads the view's locationUuid, which keys the breadcrumb subject, and only
 * then starts every subscription. The initial selection is seeded from the first list-attribute
 * request. Each done press sends the current selection back as the result for that request.
 */
package app.di3

import R.BasePresenter
import tuples.ContainerUserTuple
import app.data.repository.LbsLocationList
import app.di6.ListAttributeData
import app.di6.ListAttributeStream
import app.issues.list.SelectionSubjects
import logging.Logger
import app.search.SearchTextSubject
import rx.subjects.BehaviorSubject
import app.util.applySchedulersIoRxV1
import app.util.applySchedulersRxV1
import app.util.bindToPresenter
import com.evrinex.bim.docs.data.model.base.subject.Request
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity
import com.evrinex.bim.docs.data.model.lbs.LbsEntity
import javax.inject.Inject
import rx.Observable

class LbsTreePresenter @Inject constructor(
    private val lbsTreeProvider: LbsLocationList,
    private val doneClickedSubject: DoneClickedSubject,
    private val searchQuerySubject: SearchTextSubject,
    private val listAttributeSubject: ListAttributeStream,
    private val locationSelectionSubject: SelectionSubjects
) : BasePresenter<LocationFilterView>() {

    /**
     * When true, toggleEntity toggles an entity with its whole subtree; attachView pushes this
     * state to the view's toggle.
     */
    private var isChecked: Boolean = true

    /**
     * Cache of the last loaded tree, used by collectDescendantIds; it stays empty until
     * fetchSource emits, so subtree toggles before that affect only the clicked id.
     */
    private var lbsEntities: Set<LbsEntity> = setOf()

    /**
     * Starts with an empty set, so combineLatest has a selection value as soon as entities and a
     * search value arrive.
     */
    private val selectedIdsSubject: BehaviorSubject<Set<String>> =
        BehaviorSubject.create(setOf())

    /**
     * Set from the view in attachView before any binding reads it.
     */
    private var uuid = ""

    private fun showSelectedLocation(title: String) {
        if (isViewAttached) {
            mvpView.setSelectedLocationId(title)
        }
    }

    private fun bindSelectionState() {
        bindToPresenter(
            Observable.combineLatest(
                lbsTreeProvider.fetchSource().map { storeLbsEntities(it) },
                selectedIdsSubject,
                searchQuerySubject.subject.distinctUntilChanged(),
                { entities: Set<LbsEntity>, selectedIds: Set<String>, query: String? ->
                    combineSearchState(entities, selectedIds, query)
                },
            )
                .applySchedulersRxV1()
                .subscribe { renderSearchState(it) },
            this
        )
    }

    private fun storeLbsEntities(entities: Collection<LbsEntity>): Set<LbsEntity> {
        lbsEntities = entities.toSet()
        return lbsEntities
    }

    private fun combineSearchState(
        entities: Set<LbsEntity>,
        selectedIds: Set<String>,
        searchQuery: String?,
    ): ContainerUserTuple<Set<LbsEntity>, Set<String>, String?> =
        ContainerUserTuple(entities, selectedIds, searchQuery)

    private fun renderSearchState(state: ContainerUserTuple<Set<LbsEntity>, Set<String>, String?>) {
        val (entities, selectedIds, query) = state
        if (isViewAttached) {
            mvpView.setItems(entities, selectedIds, query)
            // Apply is enabled only with at least one id: an empty set disables it, while {"x"}
            // enables it.
            mvpView.setApplyEnabled(selectedIds.isNotEmpty())
        }
    }

    private fun bindFilterSelection() {
        bindToPresenter(
            listAttributeSubject.initValue
                .first()
                .flatMap { it.value() as Observable<ListAttributeData> }
                .map { it.list as List<FilterDataEntity> }
                .map { list -> list.map { it.value()!! }.toSet() }
                .map { updateSelectedIds(it) }
                .applySchedulersIoRxV1()
                .subscribe(),
            this
        )
    }

    private fun updateSelectedIds(ids: Set<String>) {
        selectedIdsSubject.onNext(ids)
    }

    private fun bindDoneClicks() {
        bindToPresenter(
            doneClickedSubject.subject
                .skip(1)
                .switchMap { loadAttributeValues(it) }
                .applySchedulersIoRxV1()
                .subscribe { sendDoneResult(it) },
            this
        )
    }

    private fun loadAttributeValues(@Suppress("UNUSED_PARAMETER") start: Boolean): Observable<Request<Observable<ListAttributeData>>> {
        return listAttributeSubject.initValue.first()
    }

    private fun sendDoneResult(request: Request<Observable<ListAttributeData>>) {
        // The selection is read at send time, so it includes every toggle made before the press.
        val selection = ListAttributeData("", selectedIdsSubject.getValue().toList())
        // The result is routed back under the request code of the pending request.
        listAttributeSubject.sendResult(request.requestCode(), selection)
        Logger.log("Done clicked")
    }

    private fun bindLocationTitle() {
        locationSelectionSubject.getSubject(uuid)
            .ofType(String::class.java)
            .distinctUntilChanged()
            .applySchedulersRxV1()
            .subscribe { showSelectedLocation(it) }.let { bindToPresenter(it, this) }
    }

    fun onEntityClicked(entity: LbsEntity) {
        // Leaves toggle only themselves. Other nodes navigate by pushing their id into the
        // breadcrumb subject and clearing the search text.
        if (entity.isLeaf()) {
            toggleId(entity.id())
        } else {
            locationSelectionSubject.getSubject(uuid).onNext(entity.id())
            searchQuerySubject.emit(null)
        }
    }

    fun clearSelection() {
        selectedIdsSubject.onNext(emptySet())
    }

    fun setChecked(check: Boolean) {
        isChecked = check
    }

    private fun toggleId(id: String) {
        // Works on a copy, so the set already emitted to subscribers is not mutated.
        val newValue = selectedIdsSubject.value.toMutableSet()
        if (newValue.contains(id)) {
            newValue.remove(id)
        } else {
            newValue.add(id)
        }
        selectedIdsSubject.onNext(newValue)
    }

    private fun toggleIdWithDescendants(id: String) {
        val descendants = collectDescendantIds(id)
        val newValue = selectedIdsSubject.value.toMutableSet()
        // The clicked id alone decides. For a tree A→B→C, if {A} is selected, toggling A removes
        // {A,B,C}; if only {B} is selected, toggling A adds all three.
        if (newValue.contains(id)) {
            newValue.removeAll(descendants)
        } else {
            newValue.addAll(descendants)
        }
        selectedIdsSubject.onNext(newValue)
    }

    // Breadth-first walk over the stored entities, collecting the id and all of its descendants.
    private fun collectDescendantIds(id: String): Set<String> {
        val ids = mutableSetOf(id)
        val queue = mutableListOf(id)
        while (queue.isNotEmpty()) {
            // Removing from the front makes the walk level by level. An id with no stored children
            // yields just itself.
            val currentId = queue.removeAt(0)
            val children =
                lbsEntities.filter { it.parentId == currentId }.map { it.id() }
            ids.addAll(children)
            queue.addAll(children)
        }
        return ids
    }

    override fun attachView(view: LocationFilterView) {
        super.attachView(view)
        // Must come before the bindings, since bindLocationTitle keys its subject by uuid.
        uuid = view.locationUuid
        bindFilterSelection()
        bindSelectionState()
        bindLocationTitle()
        view.setToggleChecked(isChecked)
        bindDoneClicks()
    }

    fun toggleEntity(entity: LbsEntity) {
        if (isChecked) {
            toggleIdWithDescendants(entity.id())
        } else {
            toggleId(entity.id())
        }
    }
}
