/*
 * Bugsnag error callback: when the reported error is a MetadataException, it copies each entry of
 * that error's metadata map into a section named by a string resource. It always returns true, so
 * every event is still sent.
 */
package errorreporting

import android.app.Application
import app.res.AppResourceIds
import com.bugsnag.android.Event
import com.bugsnag.android.OnErrorCallback

class ErrorMetadataCallback(private val application: Application) : OnErrorCallback {
    override fun onError(event: Event): Boolean {
        val originalError = event.originalError
        if (originalError is MetadataException) {
            val sectionName = application.getString(AppResourceIds.ResourceIds2.error_metadata_section)
            originalError.metadataMap.keys.forEach {
                event.addMetadata(sectionName, it, originalError.metadataMap[it])
            }
        }
        return true
    }
}
