/*
 * Declares the Retrofit endpoints the app calls for issue settings, checklist sync, daily log note
 * attachments, location documents, submittals, RFIs, and document calibration data and photo
 * uploads. Every call is scoped by a container id placed in the path, and each returns an rx
 * Observable. Paging differs by service: issue and RFI list calls take limit and offset, while
 * checklist, daily log and submittal calls take page[limit] and page[offset]. The RFI sync calls
 * instead post a token request and get back a TokenPaginatedResponse. Callers get a
 * region-specific instance through RegionalApiProvider.
 */
package app.network

import com.evrinex.bim.docs.data.model.calibration.SyncCalibrationDataResponse
import com.evrinex.bim.docs.data.model.calibration.UpdateCalibrationDataRequest
import com.evrinex.bim.docs.data.model.calibration.UpdateCalibrationDataResponse
import com.evrinex.bim.docs.data.model.checklist.largechecklists.Meta
import com.evrinex.bim.docs.data.model.checklist.largechecklists.request.ChecklistSyncInstanceRequest
import com.evrinex.bim.docs.data.model.checklist.largechecklists.response.ChecklistSyncInstanceResponse
import com.evrinex.bim.docs.data.model.checklist.largechecklists.response.ChecklistSyncRequestIdResponse
import com.evrinex.bim.docs.data.model.checklist.request.TemplateSyncInstanceRequest
import com.evrinex.bim.docs.data.model.checklist.response.InstanceIssueDataResponse
import com.evrinex.bim.docs.data.model.dailylog.request.DailyLogNoteAttachmentRequest
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogAllAttachmentsResponse
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogNoteAttachmentResponse
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogsPermissionResponse
import com.evrinex.bim.docs.data.model.issue.activities.request.CreateAttachmentRequestV2
import com.evrinex.bim.docs.data.model.issue.activities.request.PhotoUploadRequest
import com.evrinex.bim.docs.data.model.issue.activities.response.IssueAttachmentResponseV2
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionEntity
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeMappingEntity
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateCategoryEntity
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateEntity
import com.evrinex.bim.docs.data.model.issue.entity.requiredattributes.RequiredAttributesEntity
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryMapping
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryResponse
import com.evrinex.bim.docs.data.model.issue.response.PaginatedResponse
import com.evrinex.bim.docs.data.model.location2d.Location2dEntity
import com.evrinex.bim.docs.data.model.selranex.SelranexItemAttachmentResponse
import com.evrinex.bim.docs.data.model.selranex.SelranexSpecsResponse
import com.evrinex.bim.docs.data.model.selranex.SubmittalsMetadataResponse
import com.evrinex.bim.docs.data.model.selranex.SubmittalsResponse
import com.evrinex.bim.docs.data.model.selranex.SubmittalsUserEntityResponse
import com.evrinex.rfi.model.PaginatedResponseV2
import com.evrinex.rfi.model.RfiCommentResponse
import com.evrinex.rfi.model.TokenPaginatedResponse
import com.evrinex.rfi.model.requests.CreateRfiAttachmentRequest
import com.evrinex.rfi.model.requests.CreateRfiCommentRequest
import com.evrinex.rfi.model.requests.CreateRfiV2Request
import com.evrinex.rfi.model.requests.SyncWithTokenRequest
import com.evrinex.rfi.model.requests.UpdateRfiV2Request
import com.evrinex.rfi.model.responses.RfiAttachmentResponse
import com.evrinex.rfi.model.responses.RfiChangesetResponse
import com.evrinex.rfi.model.responses.RfiUsersMe
import com.evrinex.rfi.model.responses.RfiV2Response
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

/**
 * Retrofit builds the implementation from these annotations. A path template that starts with a
 * slash resolves from the host root of the base URL, so any path in the base URL is dropped for
 * those calls.
 */
interface BimDocsApi {

    /**
     * The include=rootcauses query is fixed in the template, and Retrofit appends offset after it.
     * No limit is sent, so the client does not set the page size for this call.
     */
    @GET("/issues/v2/containers/{containerId}/issue-root-cause-categories?include=rootcauses")
    fun getIssueRootCauseCategories(
        @Path("containerId") containerId: String,
        @Query("offset") pageOffset: Int
    ): rx.Observable<PaginatedResponse<CategoryResponse>>


    /**
     * Both timestamp filters go out as plain strings in filter[updatedAt] and filter[deletedAt].
     * Retrofit URL-encodes query values, so callers pass the raw value.
     */
    @GET("/issues/v2/containers/{containerId}/issue-attribute-mappings")
    fun getIssueAttributeMappings(
        @Path("containerId") containerId: String,
        @Query("limit") pageLimit: Int,
        @Query("offset") pageOffset: Int,
        @Query("filter[updatedAt]") updateTime: String,
        @Query("filter[deletedAt]") deleteTime: String
    ): Observable<PaginatedResponse<CustomAttributeMappingEntity>>


    /**
     * Uses the same paging and filter parameters as getIssueAttributeMappings but yields attribute
     * definitions instead of mappings.
     */
    @GET("/issues/v2/containers/{containerId}/issue-attribute-definitions")
    fun getIssueAttributeDefinitions(
        @Path("containerId") containerId: String,
        @Query("limit") pageLimit: Int,
        @Query("offset") pageOffset: Int,
        @Query("filter[updatedAt]") updateTime: String,
        @Query("filter[deletedAt]") deleteTime: String
    ): Observable<PaginatedResponse<CustomAttributeDefinitionEntity>>


    //Checklists
    @GET("/bim360/checklists/v1/containers/{containerId}/instances_sync/{requestId}")
    fun getChecklistInstancesSyncStatus(
        @Path("containerId") containerId: String,
        @Path("requestId") requestId: String
    ): Observable<ChecklistSyncRequestIdResponse>

    /**
     * The checklist sync posts declare text/plain. The request object is still converted to a
     * body, but Retrofit sends it under the media type declared here rather than the converter's
     * own.
     */
    @Headers("Content-Type: text/plain")
    @POST("/bim360/checklists/v1/containers/{containerId}/instances_sync")
    fun syncChecklistInstances(
        @Path("containerId") containerId: String,
        @Body body: ChecklistSyncInstanceRequest
    ): Observable<ChecklistSyncInstanceResponse>

    /**
     * Posts a TemplateSyncInstanceRequest to the templates_sync resource and returns the same
     * ChecklistSyncInstanceResponse type as syncChecklistInstances.
     */
    @Headers("Content-Type: text/plain")
    @POST("/bim360/checklists/v1/containers/{containerId}/templates_sync")
    fun syncMileLioInstances(
        @Path("containerId") containerId: String,
        @Body body: TemplateSyncInstanceRequest
    ): Observable<ChecklistSyncInstanceResponse>

    /**
     * Checks a templates_sync request by its request id, mirroring getChecklistInstancesSyncStatus
     * for instances.
     */
    @GET("/bim360/checklists/v1/containers/{containerId}/templates_sync/{requestId}")
    fun getChecklistTemplatesSyncStatus(
        @Path("containerId") containerId: String,
        @Path("requestId") requestId: String
    ): Observable<ChecklistSyncRequestIdResponse>


    /**
     * Page-based read of instance issue data. getInstanceIssueDataByInstance hits the same path
     * but filters by one instance instead of paging.
     */
    @GET("/bim360/checklists/v1/containers/{containerId}/instance_issue_data")
    fun getInstanceIssueData(
        @Path("containerId") containerId: String,
        @Query("page[limit]") pageLimit: Int,
        @Query("page[offset]") pageOffset: Int,
    ): Observable<InstanceIssueDataResponse>

    /**
     * Narrowed by queryFilter[instanceId] and sent without any page parameters, so one call covers
     * whatever the service returns for that instance.
     */
    @GET("/bim360/checklists/v1/containers/{containerId}/instance_issue_data")
    fun getInstanceIssueDataByInstance(
        @Path("containerId") containerId: String,
        @Query("queryFilter[instanceId]") instanceId: String
    ): Observable<InstanceIssueDataResponse>

    /**
     * Plain limit and offset paging with no update or delete filters.
     */
    @GET("/issues/v2/containers/{containerId}/issue-template-categories")
    fun getIssueTemplateCategories(
        @Path("containerId") containerId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<PaginatedResponse<IssueTemplateCategoryEntity>>

    @GET("/issues/v2/containers/{containerId}/issue-templates")
    fun getIssueTemplates(
        @Path("containerId") containerId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<PaginatedResponse<IssueTemplateEntity>>

    /**
     * Like getIssueRootCauseCategories, only offset is sent for paging, but this call also carries
     * the updatedAt and deletedAt filter strings.
     */
    @GET("/issues/v2/containers/{containerId}/root-cause-categories-mappings")
    fun getRootCauseCategoryMappings(
        @Path("containerId") containerId: String,
        @Query("offset") pageOffset: Int,
        @Query("filter[updatedAt]") updateTime: String,
        @Query("filter[deletedAt]") deleteTime: String
    ): Observable<PaginatedResponse<CategoryMapping>>

    /**
     * Field metadata is read into RequiredAttributesEntity pages using limit and offset.
     */
    @GET("/issues/v2/containers/{containerId}/fields-metadata")
    fun getIssueFieldsMetadata(
        @Path("containerId") containerId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<PaginatedResponse<RequiredAttributesEntity>>

    //V2 Issue Activities api
    @Headers("Content-Type: application/vnd.api+json")
    @POST("/issues/v2/containers/{containerId}/issues/{issueId}/attachments")
    fun createIssueAttachment(
        @Path("containerId") containerId: String,
        @Path("issueId") issueId: String,
        @Body request: CreateAttachmentRequestV2
    ): Observable<IssueAttachmentResponseV2>

    /**
     * Retrofit leaves a null query value out of the URL. Passing null for noteId or status
     * therefore drops that filter instead of filtering on an empty value.
     */
    @GET("/dailylogs/v1/containers/{containerId}/notes_attachments")
    fun getDailyLogNoteAttachments(
        @Path("containerId") containerId: String?,
        @Query("page[limit]") pageLimit: Int,
        @Query("queryFilter[noteId]") noteId: String?,
        @Query("queryFilter[uploadStatus]") status: String?
    ): Observable<DailyLogAllAttachmentsResponse>

    /**
     * Takes the same DailyLogNoteAttachmentRequest body as createDailyLogNoteAttachment, but
     * PATCHes one existing attachment by id with the JSON:API media type.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("/dailylogs/v1/containers/{containerId}/notes_attachments/{attachmentId}")
    fun updateDailyLogNoteAttachment(
        @Path("containerId") containerId: String?,
        @Path("attachmentId") attachmentId: String?,
        @Body request: DailyLogNoteAttachmentRequest
    ): Observable<DailyLogNoteAttachmentResponse>

    @Headers("Content-Type: application/vnd.api+json")
    @POST("/dailylogs/v1/containers/{containerId}/notes_attachments")
    fun createDailyLogNoteAttachment(
        @Path("containerId") containerId: String,
        @Body request: DailyLogNoteAttachmentRequest
    ): Observable<DailyLogNoteAttachmentResponse>

    /**
     * Returns the Retrofit Response wrapper, so the caller sees the status code and headers. A
     * non-2xx reply arrives as a value rather than as an Observable error.
     */
    @DELETE("/dailylogs/v1/containers/{containerId}/notes_attachments/{attachmentId}")
    fun deleteDailyLogNoteAttachment(
        @Path("containerId") containerId: String,
        @Path("attachmentId") attachmentId: String
    ): Observable<Response<Meta>>

    /**
     * Reads the daily logs container resource itself and maps it to DailyLogsPermissionResponse.
     */
    @GET("/dailylogs/v1/containers/{containerId}")
    fun getDailyLogsPermissions(
        @Path("containerId") containerId: String
    ): Observable<DailyLogsPermissionResponse>

    /**
     * The include and fields parameters are fixed in the template, so each document comes back
     * with only its node id and parent id; limit and offset are appended. The response uses
     * PaginatedResponseV2, the same wrapper as the RFI list calls.
     */
    @GET("/bim360/locations/v2/containers/{containerId}/trees/default/documents?include=node&fields=node.id,node.parentId")
    fun getLocation2dDocuments(
        @Path("containerId") containerId: String,
        @Query("limit") pageLimit: Int,
        @Query("offset") offset: Int
    ): Observable<PaginatedResponseV2<Location2dEntity>>

    /* submittals */

    @GET("/submittals/v1/containers/{containerId}/metadata")
    fun getSubmittalsMetadata(@Path("containerId") containerId: String): Observable<SubmittalsMetadataResponse>

    /**
     * Current-user lookup for the submittals service, separate from getRfiCurrentUser, which reads
     * the RFI service.
     */
    @GET("/submittals/v1/containers/{containerId}/users/me")
    fun getSubmittalsCurrentUser(@Path("containerId") containerId: String): Observable<SubmittalsUserEntityResponse>

    /**
     * The descending identifier sort and the status_id filter list are fixed in the template.
     * Callers can only choose the page size and the starting offset.
     */
    @GET("/submittals/v1/containers/{containerId}/items?&sort=-identifier&filter[status_id]=1,2,3,4,6")
    fun getSelranexItems(@Path("containerId") containerId: String,
                          @Query("page[limit]") pageLimit: Int, @Query("page[offset]") startIndex: Int): Observable<SubmittalsResponse>

    /**
     * Paged the same way as getSelranexItems, but with no fixed sort or filter.
     */
    @GET("/submittals/v1/containers/{containerId}/specs")
    fun getSelranexSpecs(@Path("containerId") containerId: String,
                          @Query("page[limit]") pageLimit: Int, @Query("page[offset]") startIndex: Int): Observable<SelranexSpecsResponse>

    /**
     * Attachments for the whole container, paged like getSelranexItems.
     */
    @GET("/submittals/v1/containers/{containerId}/attachments")
    fun getSelranexItemAttachments(@Path("containerId") containerId: String,
                                    @Query("page[limit]") pageLimit: Int, @Query("page[offset]") startIndex: Int): Observable<SelranexItemAttachmentResponse>


    /**
     * The RFI writes send plain application/json, unlike the issue and daily log writes that use
     * the JSON:API media type.
     */
    @Headers("Content-Type: application/json")
    @PATCH("/bim360/rfis/v2/containers/{containerId}/rfis/{rfiId}")
    fun updateRfi(@Path("containerId") containerId: String,
                  @Path("rfiId") rfiId: String,
                  @Body request: UpdateRfiV2Request): Observable<RfiV2Response>


    @Headers("Content-Type: application/json")
    @POST("/bim360/rfis/v2/containers/{containerId}/rfis")
    fun createRfi(@Path("containerId") containerId: String,
                    @Body request: CreateRfiV2Request): Observable<RfiV2Response>

    /**
     * Posts a sync token request and gets one token-paged batch of RFIs. The comment, attachment
     * and changeset sync calls below use the same request and response shape.
     */
    @Headers("Content-Type: application/json")
    @POST("/bim360/rfis/v2/containers/{containerId}/rfis:sync")
    fun syncRfis(@Path("containerId") containerId: String,
                  @Body request: SyncWithTokenRequest?): Observable<TokenPaginatedResponse<RfiV2Response>>


    /**
     * Fetches a single RFI by id, returning the same RfiV2Response type that createRfi and
     * updateRfi return.
     */
    @GET("/bim360/rfis/v2/containers/{containerId}/rfis/{rfiId}")
    fun getRfi(@Path("containerId") containerId: String,
               @Path("rfiId") rfiId: String): Observable<RfiV2Response>

    @GET("/bim360/rfis/v2/containers/{containerId}/users/me")
    fun getRfiCurrentUser(@Path("containerId") containerId: String?): Observable<RfiUsersMe>


    /**
     * Per-RFI comment list using limit and offset. syncRfiComments instead covers the whole
     * container by token.
     */
    @GET("/bim360/rfis/v2/containers/{containerId}/rfis/{rfiId}/comments")
    fun getRfiComments(@Path("containerId") containerId: String,
                       @Path("rfiId") rfiId: String,
                       @Query("limit") pageLimit: Int, @Query("offset") startIndex: Int): Observable<PaginatedResponseV2<RfiCommentResponse>>

    @Headers("Content-Type: application/json")
    @POST("/bim360/rfis/v2/containers/{containerId}/comments:sync" )
    fun syncRfiComments(@Path("containerId") containerId: String,
                        @Body request: SyncWithTokenRequest?): Observable<TokenPaginatedResponse<RfiCommentResponse>>

    /**
     * Creates a comment under one RFI and returns the created comment as an RfiCommentResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/bim360/rfis/v2/containers/{containerId}/rfis/{rfiId}/comments" )
    fun createRfiComment(@Path("containerId") containerId: String,
                         @Path("rfiId") rfiId: String,
                         @Body request: CreateRfiCommentRequest): Observable<RfiCommentResponse>

    /**
     * Per-RFI attachment page. syncRfiAttachments returns the container-wide set by token.
     */
    @GET("/bim360/rfis/v2/containers/{containerId}/rfis/{rfiId}/attachments")
    fun getRfiAttachments(@Path("containerId") containerId: String,
                         @Path("rfiId") rfiId: String,
                         @Query("limit") pageLimit: Int, @Query("offset") startIndex: Int): Observable<PaginatedResponseV2<RfiAttachmentResponse>>

    @Headers("Content-Type: application/json")
    @POST("/bim360/rfis/v2/containers/{containerId}/rfis/{rfiId}/attachments" )
    fun createRfiAttachment(@Path("containerId") containerId: String,
    @Path("rfiId") rfiId: String,
    @Body request: CreateRfiAttachmentRequest): Observable<RfiAttachmentResponse>

    @Headers("Content-Type: application/json")
    @POST("/bim360/rfis/v2/containers/{containerId}/attachments:sync" )
    fun syncRfiAttachments(@Path("containerId") containerId: String,
                       @Body request: SyncWithTokenRequest?): Observable<TokenPaginatedResponse<RfiAttachmentResponse>>


    /**
     * Wraps the reply in Response<String?>, so the caller can check the status of the delete
     * itself rather than rely on a body.
     */
    @DELETE("/bim360/rfis/v2/containers/{containerId}/rfis/{rfiId}/attachments/{attachmentId}")
    fun deleteRfiAttachment(@Path("containerId") containerId: String,
                            @Path("rfiId") rfiId: String,
                            @Path("attachmentId") attachmentId: String): Observable<Response<String?>>


    @Headers("Content-Type: application/json")
    @POST("/bim360/rfis/v2/containers/{containerId}/changesets:sync" )
    fun syncRfiChangesets(@Path("containerId") containerId: String,
                       @Body request: SyncWithTokenRequest?): Observable<TokenPaginatedResponse<RfiChangesetResponse>>

    /**
     * Changesets are read page by page for one RFI here, or container-wide through
     * syncRfiChangesets.
     */
    @GET("/bim360/rfis/v2/containers/{containerId}/rfis/{rfiId}/changesets")
    fun getRfiChangesets(@Path("containerId") containerId: String,
                         @Path("rfiId") rfiId: String,
                         @Query("limit") pageLimit: Int, @Query("offset") startIndex: Int): Observable<PaginatedResponseV2<RfiChangesetResponse>>


    /**
     * Reads calibration data from the properties of one document version identified by versionUrn.
     * updateCalibrationData PATCHes the same path.
     */
    @GET("/dm/v2/projects/{containerId}/versions/{versionUrn}/properties")
    @Headers("Content-Type: application/json")
    fun getCalibrationData(@Path("containerId") containerId: String,
                           @Path("versionUrn") versionUrn: String): rx.Observable<SyncCalibrationDataResponse>

    /**
     * Unlike every other path here, the two upload paths have no leading slash, so they resolve
     * relative to the base URL's path rather than its host root. This variant adds the regions/eu
     * segment; choosing between it and uploadPhoto is left to the caller.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("dm/v1/regions/eu/cmd/projects/{containerId}/commands")
    fun uploadPhotoEu(@Path("containerId") containerId: String,
                      @Body body: PhotoUploadRequest): rx.Observable<ResponseBody>

    /**
     * Region-neutral variant of uploadPhotoEu. Both return the raw ResponseBody, which the caller
     * must read and close.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("dm/v1/projects/{containerId}/commands")
    fun uploadPhoto(@Path("containerId") containerId: String,
                    @Body body: PhotoUploadRequest): rx.Observable<ResponseBody>

    /**
     * Writes calibration data back to the version properties read by getCalibrationData and
     * returns an UpdateCalibrationDataResponse.
     */
    @PATCH("/dm/v2/projects/{containerId}/versions/{versionUrn}/properties")
    @Headers("Content-Type: application/json")
    fun updateCalibrationData(@Path("containerId") containerId: String,
                              @Path("versionUrn") versionUrn: String,
                              @Body requestBody: UpdateCalibrationDataRequest): rx.Observable<UpdateCalibrationDataResponse>
}
