/*
 * Builds a model part tree on demand through request and result subjects. A node id is emitted on
 * the parts input, only the first list from the parts result is indexed into partsById and
 * childrenByParent, and that result subject is then set to null. Node, children and selected-node
 * lookups answer from these indexes when they can and load otherwise. Property categories use the
 * same request and result pattern for an indexed part. reset empties the subjects and indexes and
 * publishes false on loadedSubject.
 */
package app.data.repository

import android.util.SparseArray
import app.util.AppUtils2
import app.viewer.IntSubject
import app.viewer.ModelPartCategoriesSubject
import app.viewer.ModelPartEntityListSubject
import app.viewer.StringSubject
import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartEntity
import com.evrinex.bim.docs.data.model.viewer.properties.ModelPartCategories
import rx.Observable

open class ModelPartTreeRepository constructor(

    private val modelPartsInputSubject: StringSubject,

    private val modelPartsResultSubject: ModelPartEntityListSubject,

    private val modelPartPropertiesInputSubject: IntSubject,

    private val modelPartPropertiesResultSubject: ModelPartCategoriesSubject
) :
    NodeTreeCache<ModelPartEntity>() {

    /**
     * Parts keyed by integer id; only indexParts fills this, and reset clears it.
     */
    private val partsById = SparseArray<ModelPartEntity>()
    /**
     * Child sets keyed by parent id, each holding the level-1 copies built in indexParts.
     */
    private val childrenByParent = SparseArray<HashSet<ModelPartEntity>>()
    // Id of the top-level part, set when the parts are loaded without a node id
    private var selectedPartId: String = ""

    open fun reset() {
        modelPartsInputSubject.emit(null)
        modelPartsResultSubject.emit(null)
        modelPartPropertiesInputSubject.emit(null)
        modelPartPropertiesResultSubject.emit(null)
        partsById.clear()
        childrenByParent.clear()
        selectedPartId = ""
        loadedSubject.onNext(false)
    }

    override fun findItemById(nodeId: String?): ModelPartEntity =
        TODO("Use getNodeAsync()")

    open fun getNodeAsync(nodeId: String): Observable<ModelPartEntity?> {
        return try {
            // A non-numeric id falls into the catch below and yields a single null.
            val partId = nodeId.toInt()
            val part = partsById.get(partId)
            if (part == null) {
                // After loading, the part is looked up again, so the result is null if that load
                // did not index it.
                loadParts(partId.toString()).map { partsById.get(partId) }
            } else {
                Observable.just(part)
            }
        } catch (ex: NumberFormatException) {
            timber.log.Timber.Forest.w(ex, "failed parsing model part id [$nodeId]")
            Observable.just(null)
        }
    }

    open fun getNodeChildrenAsync(nodeId: String?): Observable<List<ModelPartEntity>> {
        try {
            val partId = nodeId!!.toInt()
            // Leaves answer empty without loading, and an indexed child set is returned as a copy.
            // Otherwise the node is loaded and its children are read from the index, giving an
            // empty list if there are none.
            val part = partsById.get(partId)
            if (part != null) {
                if (part.isLeaf) {
                    return Observable.just(emptyList())
                }
                val children = childrenByParent.get(partId)
                if (children != null) {
                    return Observable.just(children.toList())
                }
            }
            return loadParts(nodeId!!).map { childrenByParent.get(partId)?.toList() ?: emptyList() }
        } catch (ex: NumberFormatException) {
            return Observable.just(emptyList())
        }
    }

    override fun parentOf(node: ModelPartEntity): ModelPartEntity? {
        // The result is null for a top-level part or for a parent that has not been indexed yet.
        return if (node.parentId() == null) {
            null
        } else {
            partsById.get(node.parentId()!!.toInt())
        }
    }

    open fun loadCategories(partId: Int): Observable<ModelPartCategories?> {
        val part = partsById.get(partId)

        // Only parts that are already indexed get categories.
        if (part == null) {
            return Observable.just(null)
        }

        modelPartPropertiesInputSubject.emit(partId)
        // Unlike loadParts there is no first(), so every later emission on the result subject is
        // mapped as well.
        return modelPartPropertiesResultSubject.subject
            .map { categories -> attachCategories(part, categories) }
    }

    open fun getSelectedNodeAsync(): Observable<ModelPartEntity?> {
        try {
            // A recorded selected id answers at once; otherwise the full load with the empty id
            // lets indexParts record the top-level part.
            if (selectedPartId.length > 0) {
                val selectedPart = partsById.get(selectedPartId.toInt())
                if (selectedPart != null) {
                    return Observable.just(selectedPart)
                }
            }
            return loadParts("").map { findSelectedPart(it) }
        } catch (ex: NumberFormatException) {
            timber.log.Timber.Forest.w(ex, "failed parsing model part id [$selectedPartId]")
            return Observable.just(null)
        }
    }

    public open fun loadSelectedNode() {
        getSelectedNodeAsync()
            .filter {
                hasSelectedPart(it)
            }
            .compose(AppUtils2.getIoTransformer())
            .subscribe {
                signalSelectionDone(it)
            }
    }

    override fun fetchSource(): Observable<Collection<ModelPartEntity?>> {
        // The base cache gets nothing from here; parts only enter through loadParts.
        return Observable.just(ArrayList())
    }

    override fun childrenOf(nodeID: String?): List<ModelPartEntity?> =
        TODO("Use getNodeChildrenAsync()")

    private fun loadParts(id: String): Observable<Boolean> {
        modelPartsInputSubject.emit(id)
        return modelPartsResultSubject.subject
            .map { indexParts(id, it!!) }
            .first()
            .map { notifyResultEmitted(it) }
    }

    private fun indexParts(id: String, parts: List<ModelPartEntity>): Boolean {
        for (item in parts) {
            // Every part is stored at level 1, except a parentless part from a full load, which is
            // rebuilt at level 0. For example, a load with the empty id of A with no parent and B
            // under A records selectedPartId as A with level 0 and puts childrenByParent[A] = {B
            // at level 1}.
            var part = item.toBuilder().setLevel(1).build()
            if (item.parentId() != null) {
                val parentId = item.parentId()!!
                var children = childrenByParent.get(parentId)
                if (children == null) {
                    children = HashSet()
                    childrenByParent.put(parentId, children)
                }
                children.add(part)
            } else if (id.length == 0) {
                // A part without parent from a full load is the top level
                selectedPartId = item.id().toString()
                part = item.toBuilder().setLevel(0).build()
            }
            partsById.put(item.id().toInt(), part)
        }
        return true
    }

    private fun notifyResultEmitted(b: Boolean): Boolean {
        // Sets the result back to null once it has been consumed, before passing the flag on.
        modelPartsResultSubject.emit(null)
        return b
    }

    private fun hasSelectedPart(entity: ModelPartEntity?): Boolean =
        selectedPartId.length > 0


    private fun signalSelectionDone(entity: ModelPartEntity?) {
        loadedSubject.onNext(true)
    }

    private fun findSelectedPart(loaded: Boolean?): ModelPartEntity? {

        try {
            // An empty or non-numeric selectedPartId gives null.
            return partsById.get(selectedPartId.toInt())
        } catch (_: NumberFormatException) {
        }
        return null
    }

    private fun attachCategories(
        part: ModelPartEntity,
        categories: ModelPartCategories
    ): ModelPartCategories? {
        // Clears the properties result before building the answer.
        modelPartPropertiesResultSubject.emit(null)

        // An empty category list gives null; otherwise the categories are labelled with the part's
        // name.
        if (categories.getModelPartCategories().isNotEmpty()) {
            return ModelPartCategories(
                part.partName(),
                categories.getModelPartCategories()
            )
        }

        return null
    }

}
