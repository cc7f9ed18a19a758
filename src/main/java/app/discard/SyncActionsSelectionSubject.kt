/*
 * A BaseSubject of EntityType selections, which SyncOverviewPresenter listens to.
 */
package app.discard

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject

import app.sync2.EntityType

class SyncActionsSelectionSubject : BaseSubject<EntityType>()
