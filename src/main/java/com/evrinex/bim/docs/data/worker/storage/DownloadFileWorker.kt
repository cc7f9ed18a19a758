/*
 * Runs as a WorkManager job that injects its dependencies and reports success at once when
 * metadata sync is off. Otherwise it only logs the file URN before succeeding, and any exception
 * becomes a failure result.
 */
package com.evrinex.bim.docs.data.worker.storage

import android.content.Context
import androidx.work.WorkerParameters
import logging.Logger

/**
 * Worker which is used to download a file.
 */
class DownloadFileWorker(context: Context, params: WorkerParameters) : StorageWorker(context, params) {
    override fun doWork(): Result {
        return try {
        // Must run before isSyncEnabled is read, because that getter uses the lateinit
        // settingsRepository that this call sets.
        component.injectDownloadFileWorker(this)

        if (!isSyncEnabled) {
            return Result.success()
        }

        Logger.info("Download file worker started for urn %s", fileUrn)

        Result.success()
    } catch (e: Exception) {
        Result.failure()
    }
    }

    companion object {}
}
