/*
 * Gives every worker subclass the app's dependency component, found by casting the application
 * context to BimDocsApplication on each read.
 */
package com.evrinex.bim.docs.ui.base

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evrinex.bim.docs.BimDocsApplication

/**
 * Shared base worker class for this project.
 */
abstract class BaseWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    val component get() = (applicationContext as BimDocsApplication).appComponent
}
