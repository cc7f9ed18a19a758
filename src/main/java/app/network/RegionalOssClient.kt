/*
 * Downloads and uploads OSS objects through the OssApi for the current region, choosing at call
 * time between direct calls and a signed-URL flow based on a settings flag. With signed URLs a
 * download first fetches a signed download response and then streams from its URL. An upload
 * fetches signed upload URLs, puts the body to the first one and then completes the upload with
 * the returned upload key. Every step calls getOssForRegion again, so each request targets the
 * region current when it runs.
 */
package app.network

import app.assignee.GeoRegionProvider
import app.prefs.SettingsRepository
import com.evrinex.bim.docs.data.model.GeoRegion
import com.evrinex.bim.docs.data.model.oss.PutOssObjectResponse
import com.evrinex.bim.docs.data.model.oss.SignedOssDownloadResponse
import com.evrinex.bim.docs.data.model.oss.SignedOssUploadComplete
import com.evrinex.bim.docs.data.model.oss.SignedOssUploadResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import rx.Observable

open class RegionalOssClient(
        private val ossForgeUs: OssApi,
        private val ossForgeEmea: OssApi,
        private val geoRegionProvider: GeoRegionProvider,
        private val appPreferencesProvider: SettingsRepository) {

    /**
     * EMEA gets its own API; every other region uses the US one.
     */
    open fun getOssForRegion(): OssApi {
        return when (geoRegionProvider.getRegion()) {
            GeoRegion.EMEA -> ossForgeEmea
            else -> ossForgeUs
        }
    }

    /**
     * Get an oss object, default to streaming.
     */
    fun getObject(bucketKey: String, objectKey: String): Observable<ResponseBody> {
        return getObjectStreaming(bucketKey = bucketKey, objectKey = objectKey)
    }

    /**
     * The default namespace comes from the current region when the call is made, not when the
     * client is built.
     */
    open fun getObjectStreaming(
            acmNamespaceValue: String = ApiEnvironment.environment.getAcmServiceName(geoRegionProvider.getRegion()),
            bucketKey: String,
            objectKey: String): Observable<ResponseBody> {

        // The flag is read once per call, so a change affects only later requests.
        return if (appPreferencesProvider.isSignedOssEnabled) {
            getOssForRegion()
                    .getSignedDownload(acmNamespaceValue, bucketKey, objectKey)
                    .switchMap { downloadFromSignedUrl(it) }

        } else {
            getOssForRegion().downloadObject(acmNamespaceValue, bucketKey, objectKey)
        }
    }

    private fun downloadFromSignedUrl(response: SignedOssDownloadResponse): Observable<ResponseBody> {
        return getOssForRegion().downloadFromUrl(response.url)
    }

    /**
     * Put an oss object in the default namespace.
     */
    fun putOssObject(bucketKey: String, objectId: String, body: RequestBody): Observable<PutOssObjectResponse> {
        return putOssObjectInNamespace(bucketKey, objectId, body)
    }

    /**
     * Put an oss object in a namespace, using signed urls when they are enabled.
     */
    open fun putOssObjectInNamespace(
            bucketKey: String,
            objectId: String,
            body: RequestBody,
            acmNamespaceValue: String = ApiEnvironment.environment.getAcmServiceName(geoRegionProvider.getRegion())): Observable<PutOssObjectResponse> {

        return if (appPreferencesProvider.isSignedOssEnabled) {
            // switchMap starts the upload from each signed-upload response; if another response
            // arrived, the earlier upload would be unsubscribed.
            getOssForRegion().getSignedUpload(acmNamespaceValue, bucketKey, objectId).switchMap { response ->
                uploadToSignedUrl(body, acmNamespaceValue, bucketKey, objectId, response)
            }

        } else {
            getOssForRegion().uploadObject(acmNamespaceValue, bucketKey, objectId, body)
        }
    }

    private fun uploadToSignedUrl(
            body: RequestBody,
            acmNamespaceValue: String,
            bucketKey: String,
            objectId: String,
            response: SignedOssUploadResponse): Observable<PutOssObjectResponse> {

        // Only the first returned URL receives the whole body.
        return getOssForRegion()
                .putToSignedUrl(response.urls[0], body)
                .switchMap {
                    completeUpload(acmNamespaceValue, bucketKey, objectId, response, it)
                }
    }

    private fun completeUpload(
            acmNamespaceValue: String,
            bucketKey: String,
            objectId: String,
            response: SignedOssUploadResponse,
            body: ResponseBody): Observable<PutOssObjectResponse> {

        // The completion carries just the upload key from the signed-upload response; the PUT's
        // response body is not sent.
        return getOssForRegion()
                .completeSignedUpload(acmNamespaceValue, bucketKey, objectId, SignedOssUploadComplete(response.uploadKey))
    }
}
