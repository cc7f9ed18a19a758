/*
 * Declares Retrofit calls for bucket object storage, each returning an RxJava 1 Observable that
 * sends its request when subscribed. Bucket and object names are passed as path segments, which
 * Retrofit URL-encodes. The namespace value goes out as the x-ads-acm-namespace header on every
 * call except the two that take only a raw URL. Signed-URL, direct PUT and streaming variants
 * cover uploading and downloading.
 */
package app.network

import com.evrinex.bim.docs.data.model.oss.PutOssObjectResponse
import com.evrinex.bim.docs.data.model.oss.SignedOssDownloadResponse
import com.evrinex.bim.docs.data.model.oss.SignedOssUploadComplete
import com.evrinex.bim.docs.data.model.oss.SignedOssUploadResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url
import rx.Observable

interface OssApi {
    @GET("v2/buckets/{bucketKey}/objects/{objectKey}/signeds3upload")
    @Headers("Content-Type: application/json")
    fun getSignedUpload(
        @Header("x-ads-acm-namespace") acmValue: String,
        @Path("bucketKey") bucketKey: String,
        @Path("objectKey") objectKey: String
    ): Observable<SignedOssUploadResponse>

    /**
     * Uses the same path as getSignedUpload but POSTs a SignedOssUploadComplete body as JSON.
     */
    @POST("v2/buckets/{bucketKey}/objects/{objectKey}/signeds3upload")
    @Headers("Content-Type: application/json")
    fun completeSignedUpload(
        @Header("x-ads-acm-namespace") acmValue: String,
        @Path("bucketKey") bucketKey: String,
        @Path("objectKey") objectKey: String,
        @Body body: SignedOssUploadComplete
    ): Observable<PutOssObjectResponse>

    /**
     * The public-resource-fallback=true query is fixed in the path template, so every call sends
     * it.
     */
    @GET("v2/buckets/{bucketKey}/objects/{objectKey}/signeds3download?public-resource-fallback=true")
    @Headers("Content-Type: text/plain")
    fun getSignedDownload(
        @Header("x-ads-acm-namespace") acmValue: String,
        @Path("bucketKey") bucketKey: String,
        @Path("objectKey") objectKey: String
    ): Observable<SignedOssDownloadResponse>

    @PUT("v2/buckets/{bucketKey}/objects/{objectId}")
    @Headers("Content-Type: text/plain")
    fun uploadObject(
            @Header("x-ads-acm-namespace") acmValue: String,
            @Path("bucketKey") bucketKey: String,
            @Path("objectId") objectId: String,
            @Body body: RequestBody
    ): Observable<PutOssObjectResponse>

    @GET
    @Headers("Content-Type: text/plain")
    fun fetchSignedDownloadUrl(
        @Header("x-ads-acm-namespace") acmValue: String,
        @Url url: String
    ): Observable<SignedOssDownloadResponse>

    @PUT
    fun putToSignedUrl(@Url url: String, @Body body: RequestBody): Observable<ResponseBody>

    @GET
    @Streaming
    fun downloadFromUrl(@Url url: String): Observable<ResponseBody>

    @GET("v2/buckets/{bucketId}/objects/{objectId}")
    @Streaming
    fun downloadObject(
            @Header("x-ads-acm-namespace") acmValue: String,
            @Path("bucketId") bucketId: String,
            @Path("objectId") objectId: String
    ): Observable<ResponseBody>
}
