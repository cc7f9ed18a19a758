/*
 * Fixes the generic subject base to sync status values, adding nothing.
 */
package com.evrinex.bim.docs.data.model.milelio

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject

open class MileLioSyncStatusSubject : BaseSubject<MileLioSyncStatus>()
