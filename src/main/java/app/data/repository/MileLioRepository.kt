/*
 * Caches checklist templates for the checklist container reported by ProjectSelector. It
 * subscribes on construction and re-queries whenever that container id changes.
 */
package app.data.repository

import app.sync.ProjectSelector

import com.evrinex.bim.docs.data.local.db.ChecklistLocalDataSource
import com.evrinex.bim.docs.data.model.milelio.MileLioEntity
import rx.Observable

class MileLioRepository internal constructor(

    private val projectDataProvider: ProjectSelector,

    private val checklistDatabaseHelper: ChecklistLocalDataSource

) : SelectableCache<MileLioEntity>() {

    init {
        subscribeToSource()
    }

    override fun fetchSource(): Observable<Collection<MileLioEntity>> {
        return projectDataProvider.checklistContainerId()
            .switchMap { containerId -> queryChecklistTemplates(containerId) }
    }

    private fun queryChecklistTemplates(containerId: String?): Observable<List<MileLioEntity>> {
        // A null container id throws NullPointerException here.
        return checklistDatabaseHelper.getChecklistTemplates(containerId!!)
    }

    override fun keyOf(data: MileLioEntity?): String {
        // A null entity is keyed by the empty string.
        return data?.id() ?: ""
    }
}
