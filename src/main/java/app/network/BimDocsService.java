/*
 * Declares the HTTP calls a Retrofit client makes for markups, project folders and documents,
 * derivative manifests, entitlements, daily logs, checklists, issues and location trees; Retrofit
 * generates the implementation, so the interface holds no state of its own. Every method returns
 * an RxJava 1 Observable, and with Retrofit's Rx adapter the request is made when the Observable
 * is subscribed to, not when the method is called. Paths start with a slash, so they resolve from
 * the host of the base URL and drop any path the base URL carries. Null query values and headers
 * are left out of the request, while primitive int and boolean arguments are always sent.
 */
package app.network;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.base.PaginatedResponseV2;
import com.evrinex.bim.docs.data.model.base.TokenPaginatedResponseV2;
import com.evrinex.bim.docs.data.model.callout.CalloutResponse;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentReqRes;
import com.evrinex.bim.docs.data.model.checklist.request.EditChecklistRequest;
import com.evrinex.bim.docs.data.model.checklist.request.EditChecklistSignatureItemRequest;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequest;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequest;
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistFromTemplateRequest;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistArchiveIdListResponse;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistListResponse;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistPermissionResponse;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistResponse;
import com.evrinex.bim.docs.data.model.checklist.response.EditChecklistSignatureItemResponse;
import com.evrinex.bim.docs.data.model.checklist.response.EditSectionItemResponse;
import com.evrinex.bim.docs.data.model.checklist.response.EditSectionItemWithV2IssueResponse;
import com.evrinex.bim.docs.data.model.checklist.response.EditSectionResponse;
import com.evrinex.bim.docs.data.model.checklistsignature.EditChecklistSignatureBatchRequest;
import com.evrinex.bim.docs.data.model.checklistsignature.EditChecklistSignatureBatchResponse;
import com.evrinex.bim.docs.data.model.checklistsignature.response.ChecklistSignatureListResponse;
import com.evrinex.bim.docs.data.model.milelio.response.MileLioListResponse;
import com.evrinex.bim.docs.data.model.milelio.response.MileLioResponse;
import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogLaborItemRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.GetWeatherSamplesRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.PatchDailyLogRequest;
import com.evrinex.bim.docs.data.model.dailylog.request.PatchWeatherRequest;
import com.evrinex.bim.docs.data.model.dailylog.request.UpdateDailyLogLaborItemRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.UpdateDailyLogNoteRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.response.CreateDailyLogLaborItemResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.CreateDailyLogResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogNoteResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogWeatherResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogsResponse;
import com.evrinex.bim.docs.data.model.issue.activities.request.AttachmentFileUrnRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.AttachmentFileUrnResponse;
import com.evrinex.bim.docs.data.model.issue.activities.request.CreateAttachmentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.IssueCommentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.IssueCommentRequestV2;
import com.evrinex.bim.docs.data.model.issue.activities.response.IssueAttachmentPostUploadResponse;
import com.evrinex.bim.docs.data.model.issue.activities.response.IssueAttachmentResponse;
import com.evrinex.bim.docs.data.model.issue.activities.response.IssueCommentResponse;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaActivityEntityV2;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaAttachmentsV2;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaCommentV2;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntityV2;
import com.evrinex.bim.docs.data.model.issue.request.BaseIssueRequest;
import com.evrinex.bim.docs.data.model.issue.request.BaseIssueRequestV2;
import com.evrinex.bim.docs.data.model.issue.request.BaseIssueResponseV2;
import com.evrinex.bim.docs.data.model.issue.request.CreateBribeRiaRequest;
import com.evrinex.bim.docs.data.model.issue.response.EntitlementsResponse;
import com.evrinex.bim.docs.data.model.issue.response.BribeRiaListResponse;
import com.evrinex.bim.docs.data.model.issue.response.BribeRiaResponse;
import com.evrinex.bim.docs.data.model.issue.response.BribeRiaRootCausesResponse;
import com.evrinex.bim.docs.data.model.issue.response.IssueTypeAndSubTypeListResponse;
import com.evrinex.bim.docs.data.model.issue.response.user.UserMeResponse;
import com.evrinex.bim.docs.data.model.issue.response.user.UserMeResponseV2;
import com.evrinex.bim.docs.data.model.lbs.LbsMetadataResponse;
import com.evrinex.bim.docs.data.model.lbs.LbsV2Response;
import com.evrinex.bim.docs.data.model.markup.MarkupResponse;
import com.evrinex.bim.docs.data.model.markup.MarkupsResponse;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequest;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupResponse;
import com.evrinex.bim.docs.data.model.markup.create.CreateOssObjectRequest;
import com.evrinex.bim.docs.data.model.markup.create.CreateOssObjectResponse;
import com.evrinex.bim.docs.data.model.markup.update.UpdateMarkupRequest;
import com.evrinex.bim.docs.data.model.project.ProjectsFoldersResponse;
import com.evrinex.bim.docs.data.model.project.ProjectsResponse;
import com.evrinex.bim.docs.data.model.storage.FolderMetadataResponse;
import com.evrinex.bim.docs.data.model.storage.FolderPermission;
import com.evrinex.bim.docs.data.model.storage.FolderResponse;
import com.evrinex.bim.docs.data.model.storage.ProjectDocumentsResponse;
import com.evrinex.bim.docs.data.model.user.CompaniesResponse;
import com.evrinex.bim.docs.data.model.user.RolesResponse;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.data.model.user.UsersResponse;
import com.evrinex.bim.docs.data.model.version.FileVersionsResponse;
import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit service for the project, document, markup, checklist, daily log and issue endpoints.
 */
public interface BimDocsService {

    // region Documents

    @GET("/{basePath}/containers/{containerId}/markups/{markupId}")
    Observable<MarkupResponse> getMarkup(@Path(value = "basePath", encoded = true) String basePath,
                                         @Path("containerId") String containerId,
                                         @Path("markupId") String markupId,
                                         @Header("Content-Type") String contentType);

    /**
     * Pages by offset with the fixed newest-first sort merged in front of the added parameters, so
     * limit 50 and offset 100 ask for entries 101 to 150 of the markups whose target matches
     * targetUrn. A null targetUrn drops the filter. Because basePath is marked encoded, a value
     * such as "a/b" stays two path segments instead of becoming "a%2Fb".
     */
    @GET("/{basePath}/containers/{containerId}/markups?sort=-created_at")
    Observable<MarkupsResponse> listMarkups(@Path(value = "basePath", encoded = true) String basePath,
                                            @Path("containerId") String containerId,
                                            @Query("filter[target_urn]") String targetUrn,
                                            @Query("page[limit]") int limit,
                                            @Query("page[offset]") int offset);

    /**
     * The reply is parsed as CreateMarkupResponse, the same type createMarkup returns, so both
     * calls can share one handler. A non-null Content-Type argument replaces the media type the
     * converter would give the UpdateMarkupRequest body. A malformed value fails with an
     * IllegalArgumentException when the request is built.
     */
    @PATCH("/{basePath}/containers/{containerId}/markups/{markupId}")
    Observable<CreateMarkupResponse> updateMarkup(@Path(value = "basePath", encoded = true) String basePath,
                                                  @Path("containerId") String containerId,
                                                  @Path("markupId") String markupId,
                                                  @Body UpdateMarkupRequest body,
                                                  @Header("Content-Type") String contentType);

    /**
     * The Content-Type argument comes before the body here but after it in updateMarkup, so
     * callers switching between the two must reorder their arguments. basePath is inserted
     * unencoded, as in the other markup calls.
     */
    @POST("/{basePath}/containers/{containerId}/markups")
    Observable<CreateMarkupResponse> createMarkup(@Path(value = "basePath", encoded = true) String basePath,
                                                  @Path("containerId") String containerId,
                                                  @Header("Content-Type") String contentType,
                                                  @Body CreateMarkupRequest createMarkupRequest);

    /**
     * Returns Response<String> rather than a parsed body. A non-2xx status therefore arrives as an
     * emitted Response whose code the caller must check, instead of as an error on the Observable.
     */
    @DELETE("/{basePath}/containers/{containerId}/markups/{markupId}")
    Observable<Response<String>> deleteMarkup(@Path(value = "basePath", encoded = true) String basePath,
                                              @Path("containerId") String containerId,
                                              @Path("markupId") String markupId,
                                              @Header("Content-Type") String contentType);

    /**
     * Has no parameters, so the same request is sent on every call. Nothing in the URL or headers
     * declared here names a user.
     */
    @GET("/dm/v1/users/current")
    Observable<UserEntity> getCurrentUser();

    /**
     * The sort flag is fixed in the path and no page parameters exist, so the project list is
     * asked for in a single request.
     */
    @GET("/dm/v1/projects?sort=true")
    Observable<ProjectsResponse> listProjects();

    /**
     * One unpaged request per project. projectId is percent-encoded as a normal path segment.
     */
    @GET("/dm/v1/projects/{projectId}/users")
    Observable<UsersResponse> listProjectUsers(@Path("projectId") String projectId);

    /**
     * Same shape as listProjectUsers, returning the project's roles in one request.
     */
    @GET("/dm/v1/projects/{projectId}/roles")
    Observable<RolesResponse> listProjectRoles(@Path("projectId") String projectId);

    /**
     * Same shape as listProjectUsers, returning the project's companies in one request.
     */
    @GET("/dm/v1/projects/{projectId}/companies")
    Observable<CompaniesResponse> listProjectCompanies(@Path("projectId") String projectId);

    /**
     * offset, limit and entity_types are Strings, so the caller converts numbers itself, for
     * example "0" and "100", and a null leaves that parameter out. urn is not marked encoded, so a
     * slash inside it is sent as %2F and stays one path segment.
     */
    @GET("/dm/v1/projects/{projectId}/folders/{urn}/contents")
    Observable<FolderResponse> listFolderContents(@Path("projectId") String projectId,
                                                  @Path("urn") String urn,
                                                  @Query("offset") String offset,
                                                  @Query("limit") String limit,
                                                  @Query("entity_types") String entityTypes);

    /**
     * document_urns is a single String, so several documents have to be joined into that one value
     * by the caller. The reply covers the listed documents of one project.
     */
    @GET("/dm/v1/projects/{projectId}/documents")
    Observable<ProjectDocumentsResponse> listProjectDocuments(@Path("projectId") String projectId,
                                                              @Query("document_urns") String documentUrns);

    /**
     * The category query is fixed in the path, so only the callout-link attributes of the document
     * are requested. The document is located by project, folder and document URNs together.
     */
    @GET("/dm/v1/projects/{projectId}/folders/{folderUrn}/documents/{documentUrn}/attributes?category=dm_calloutlink")
    Observable<CalloutResponse> getCalloutLinks(@Path("projectId") String projectId,
                                                @Path("folderUrn") String folderUrn,
                                                @Path("documentUrn") String documentUrn);

    /**
     * Lists the project's folders in one unpaged request, with no filter or paging arguments.
     */
    @GET("/dm/v1/projects/{projectId}/folders")
    Observable<ProjectsFoldersResponse> listProjectFolders(@Path("projectId") String projectId);


    /**
     * getFolderPermission adds /get_permission to this same folder path, so the metadata and
     * permission calls take the same projectId and urn pair.
     */
    @GET("/dm/v1/projects/{projectId}/folders/{urn}")
    Observable<FolderMetadataResponse> getFolderMetadata(@Path("projectId") String projectId, @Path("urn") String urn);

    /**
     * Takes the same projectId and urn as getFolderMetadata. The reply is parsed straight into
     * FolderPermission with no wrapper type.
     */
    @GET("/dm/v1/projects/{projectId}/folders/{urn}/get_permission")
    Observable<FolderPermission> getFolderPermission(@Path("projectId") String projectId,
                                                     @Path("urn") String urn);

    /**
     * Versions are looked up through both the folder URN and the document URN. Both are encoded as
     * normal path segments, so neither may rely on slashes surviving.
     */
    @GET("/dm/v1/projects/{projectId}/folders/{folderUrn}/documents/{documentUrn}/versions")
    Observable<FileVersionsResponse> listFileVersions(@Path("projectId") String projectId,
                                                      @Path("folderUrn") String folderUrn,
                                                      @Path("documentUrn") String documentUrn);

    /**
     * POSTs an AttachmentFileUrnRequest and parses AttachmentFileUrnResponse. Unlike the other
     * project calls it takes no project or container id in the path.
     */
    @POST("/dm/v1/filestore_urns")
    Observable<AttachmentFileUrnResponse> createFileStoreUrn(@Body AttachmentFileUrnRequest request);

    /**
     * Gets the derivative manifest of the given urn.
     */
    @GET("/derivativeservice/v2/regions/{region}/manifest/{urn}")
    Observable<JsonElementStringWrapper> getDerivativeManifest(
            @Path("region") String region,
            @Path("urn") String urn,
            @Query("guid") String guid);

    /**
     * Same as {@link #getDerivativeManifest(String, String, String)} but sends the ACM scope headers.
     */
    @GET("/derivativeservice/v2/regions/{region}/manifest/{urn}")
    Observable<JsonElementStringWrapper> getDerivativeManifestWithAcm(
            @Header("x-ads-acm-scopes") String acmScopes,
            @Header("x-ads-acm-check-groups") String acmCheckGroups,
            @Path("region") String region,
            @Path("urn") String urn,
            @Query("guid") String guid);

    /**
     * Gets the viewing package for the given derivative.
     */
    @GET("/derivativeservice/v2/regions/{region}/viewing/{path}?package=true")
    Observable<JsonElementStringWrapper> getDerivativeViewing(
            @Path("region") String region,
            @Path("path") String path,
            @Query(value = "derivativeurn", encoded = true) String derivativeUrn);

    //region Storage

    @POST("/{basePath}/containers/{containerId}/{suffix}")
    Observable<CreateOssObjectResponse> createOssObject(
            @Path(value = "basePath", encoded = true)
                    String basePath,
            @Path("containerId")
                    String containerId,
            @Path(value = "suffix", encoded = true)
                    String suffix,
            @Body CreateOssObjectRequest createOssObjectRequest,
            @Header("Content-Type") String contentType);
    //endregion

    //region Project Entitlements API

    @GET("/ea-api/v1/project_entitlements")
    Observable<EntitlementsResponse> getProjectEntitlements(
            @Header("x-user-id") String currentUser,
            @Query("limit") Integer limit,
            @Query("offset") Integer offset,
            @Query("service_category") String serviceCategory,
            @Query("current_project_id") String currentProjectId);

    /**
     * Sends the same header and query parameters as getProjectEntitlements but to the path with
     * regions/eu. Which of the two runs is chosen by the caller. limit and offset are boxed
     * Integers, so null drops them, and a null currentUser drops the x-user-id header.
     */
    @GET("/ea-api/v1/regions/eu/project_entitlements")
    Observable<EntitlementsResponse> getProjectEntitlementsEu(
            @Header("x-user-id") String currentUser,
            @Query("limit") Integer limit,
            @Query("offset") Integer offset,
            @Query("service_category") String serviceCategory,
            @Query("current_project_id") String currentProjectId);
    //endregion

    @POST("/dailylogs/v1/containers/{containerId}/daily_logs")
    Observable<CreateDailyLogResponse> createDailyLog(@Path("containerId") String containerId,
                                                      @Body CreateDailyLogRequestBody requestBody);

    /**
     * The date sort is fixed in the path, and limit and offset are ints, so both page parameters
     * are always sent. A call with limit 20 and offset 40 returns the third page of 20 logs.
     */
    @GET("/dailylogs/v1/containers/{containerId}/daily_logs?sort=date")
    Observable<DailyLogsResponse> listDailyLogsSorted(@Path("containerId") String containerId,
                                               @Query("page[limit]") int limit,
                                               @Query("page[offset]") int offset);

    /**
     * Builds the same URL as listDailyLogsSorted plus queryFilter[updatedAt]. A null
     * updatedAtAfter drops that filter, which makes the request identical to listDailyLogsSorted.
     */
    @GET("/dailylogs/v1/containers/{containerId}/daily_logs?sort=date")
    Observable<DailyLogsResponse> listDailyLogsUpdatedAfter(@Path("containerId") String containerId,
                                                      @Query("page[limit]") int limit,
                                                      @Query("page[offset]") int offset,
                                                      @Query("queryFilter[updatedAt]") String updatedAtAfter);

    /**
     * Sends no sort and no paging, only the date filter. With a null date the request carries no
     * query at all.
     */
    @GET("/dailylogs/v1/containers/{containerId}/daily_logs")
    Observable<DailyLogsResponse> listDailyLogs(@Path("containerId") String containerId,
                                                @Query("queryFilter[date]") String date);

    /**
     * Adds include to the listDailyLogs request. A null include makes it the same request as
     * listDailyLogs with that date.
     */
    @GET("/dailylogs/v1/containers/{containerId}/daily_logs")
    Observable<DailyLogsResponse> listDailyLogsWithInclude(@Path("containerId") String containerId,
                                                           @Query("queryFilter[date]") String date,
                                                           @Query("include") String include);

    /**
     * Filters by queryFilter[id] instead of date. A null id sends the bare list path with no
     * query.
     */
    @GET("/dailylogs/v1/containers/{containerId}/daily_logs")
    Observable<DailyLogsResponse> listDailyLogsById(@Path("containerId") String containerId,
                                                    @Query("queryFilter[id]") String id);

    /**
     * Sends the same path and the same two query parameters as listDailyLogsByIdAndInclude, so the
     * two methods build identical requests.
     */
    @GET("/dailylogs/v1/containers/{containerId}/daily_logs")
    Observable<DailyLogsResponse> listDailyLogsWithIncludes(@Path("containerId") String containerId,
                                                            @Query("queryFilter[id]") String id,
                                                            @Query("include") String include);

    /**
     * Builds the same request as listDailyLogsWithIncludes: id goes into queryFilter[id], and
     * include is dropped when null.
     */
    @GET("/dailylogs/v1/containers/{containerId}/daily_logs")
    Observable<DailyLogsResponse> listDailyLogsByIdAndInclude(@Path("containerId") String containerId,
                                                           @Query("queryFilter[id]") String id,
                                                           @Query("include") String include);

    /**
     * The reply of the PATCH is parsed as CreateDailyLogResponse, the same type createDailyLog
     * returns, so created and edited logs share one model.
     */
    @PATCH("/dailylogs/v1/containers/{containerId}/daily_logs/{dailyLogId}")
    Observable<CreateDailyLogResponse> patchDailyLog(@Path("containerId") String containerId,
                                                     @Path("dailyLogId") String dailyLogId,
                                                     @Body PatchDailyLogRequest requestBody);

    /**
     * The path carries the container but no daily log id, so anything tying the labor item to a
     * log has to travel in the request body.
     */
    @POST("/dailylogs/v1/containers/{containerId}/labor_items")
    Observable<CreateDailyLogLaborItemResponse> createDailyLogLaborItem(@Path("containerId") String containerId,
                                                                        @Body CreateDailyLogLaborItemRequestBody requestBody);

    /**
     * The edit returns CreateDailyLogLaborItemResponse, the same type as creation. The item is
     * addressed only by container and itemId.
     */
    @PATCH("/dailylogs/v1/containers/{containerId}/labor_items/{itemId}")
    Observable<CreateDailyLogLaborItemResponse> updateDailyLogLaborItem(@Path("containerId") String containerId,
                                                                        @Path("itemId") String itemId,
                                                                        @Body UpdateDailyLogLaborItemRequestBody requestBody);

    /**
     * Declared as Observable<Object>, so callers get no typed body back. A non-2xx status still
     * ends the Observable with an error, since the result is not wrapped in Response.
     */
    @DELETE("/dailylogs/v1/containers/{containerId}/labor_items/{itemId}")
    Observable<Object> deleteDailyLogLaborItem(@Path("containerId") String containerId,
                                               @Path("itemId") String itemId);

    /**
     * The weather entry is addressed by widgetId under weather_logs, and the reply uses
     * DailyLogWeatherResponse like getWeatherSamples.
     */
    @PATCH("/dailylogs/v1/containers/{containerId}/weather_logs/{widgetId}")
    Observable<DailyLogWeatherResponse> patchDailyLogWeather(@Path("containerId") String containerId,
                                                             @Path("widgetId") String widgetId,
                                                             @Body PatchWeatherRequest requestBody);

    /**
     * Despite its get-style name this is a POST carrying GetWeatherSamplesRequestBody. It parses
     * into the same DailyLogWeatherResponse as patchDailyLogWeather.
     */
    @POST("/dailylogs/v1/containers/{containerId}/weather_samples")
    Observable<DailyLogWeatherResponse> getWeatherSamples(@Path("containerId") String containerId,
                                                          @Body GetWeatherSamplesRequestBody requestBody);

    /**
     * The note is addressed by container and noteId only. The path carries no daily log id.
     */
    @PATCH("/dailylogs/v1/containers/{containerId}/notes/{noteId}")
    Observable<DailyLogNoteResponse> updateDailyLogNote(@Path("containerId") String containerId,
                                                        @Path("noteId") String noteId,
                                                        @Body UpdateDailyLogNoteRequestBody requestBody);
    // endregion

    // region Checklists

    @GET("/bim360/checklists/v1/containers/{containerId}")
    Observable<ChecklistPermissionResponse> getChecklistPermissions(
            @Path("containerId") String containerId);

    /**
     * The fixed include chain asks for each checklist's sections, their items, and the items'
     * attachments and supplemental attachments, sorted by title. isArchived is a String, so "true"
     * or "false" filters, and null drops the filter and returns both kinds.
     */
    @GET("/bim360/checklists/v1/containers/{containerId}/instances?include=sections,sections.items,sections.items.attachments,sections.items.supplementalAttachments&sort=title")
    Observable<ChecklistListResponse> listChecklists(
            @Path("containerId") String containerId,
            @Query("page[limit]") int limit,
            @Query("page[offset]") int offset,
            @Query("queryFilter[isArchived]") String isArchived);

    /**
     * fields[instances]=id and the archived filter are fixed in the path, so each page carries
     * only the ids of archived checklists. Paging is the same as listChecklists.
     */
    @GET("/bim360/checklists/v1/containers/{containerId}/instances?fields[instances]=id&queryFilter[isArchived]=true")
    Observable<ChecklistArchiveIdListResponse> listArchivedChecklistIds(
            @Path("containerId") String containerId,
            @Query("page[limit]") int limit,
            @Query("page[offset]") int offset);

    /**
     * Filters deletedAt with the literal value !null and asks only for ids. It parses into
     * ChecklistArchiveIdListResponse, the type listArchivedChecklistIds also uses, so one handler
     * can read both.
     */
    @GET("/bim360/checklists/v1/containers/{containerId}/instances?fields[instances]=id&queryFilter[deletedAt]=!null")
    Observable<ChecklistArchiveIdListResponse> listDeletedChecklistIds(
            @Path("containerId") String containerId,
            @Query("page[limit]") int limit,
            @Query("page[offset]") int offset);

    /**
     * Uses the same include chain as listChecklists, so a single fetched instance has the same
     * nested shape as one from the list.
     */
    @GET("/bim360/checklists/v1/containers/{containerId}/instances/{instanceId}?include=sections,sections.items,sections.items.attachments,sections.items.supplementalAttachments")
    Observable<ChecklistResponse> getChecklistInstance(
            @Path("containerId") String containerId,
            @Path("instanceId") String instanceId);

    /**
     * Templates are sorted by title and paged with page[limit] and page[offset]. The reply is
     * parsed as MileLioListResponse.
     */
    @GET("/bim360/checklists/v1/containers/{containerId}/templates?sort=title")
    Observable<MileLioListResponse> listChecklistTemplates(
            @Path("containerId") String containerId,
            @Query("page[limit]") int limit,
            @Query("page[offset]") int offset);

    /**
     * The checklistUrn argument is sent as filter[instanceId]. Since it is a String, null drops
     * the filter while the int page values are still sent.
     */
    @GET("/bim360/checklists/v1/containers/{containerId}/instance_signatures")
    Observable<ChecklistSignatureListResponse> listChecklistSignatures(
            @Path("containerId") String containerId,
            @Query("filter[instanceId]") String checklistUrn,
            @Query("page[limit]") int limit,
            @Query("page[offset]") int offset);

    /**
     * Fetches one template by templateId within the container. The reply is parsed as
     * MileLioResponse.
     */
    @GET("/bim360/checklists/v1/containers/{containerId}/templates/{templateId}")
    Observable<MileLioResponse> getMileLio(@Path("containerId") String containerId,
                                                               @Path("templateId") String templateId);

    /**
     * The include asks only for sections and items, not the attachment levels getChecklistInstance
     * requests. The created checklist may therefore come back without attachment data.
     */
    @POST("/bim360/checklists/v1/containers/{containerId}/instances?include=sections,sections.items")
    Observable<ChecklistResponse> createChecklistFromTemplate(
            @Path("containerId") String containerId,
            @Body CreateChecklistFromTemplateRequest request);

    /**
     * The PATCH reply uses the full include chain of getChecklistInstance, so the edited instance
     * returns in the same nested shape.
     */
    @PATCH("/bim360/checklists/v1/containers/{containerId}/instances/{instanceId}?include=sections,sections.items,sections.items.attachments,sections.items.supplementalAttachments")
    Observable<ChecklistResponse> editChecklistInstance(
            @Path("containerId") String containerId,
            @Path("instanceId") String instanceId,
            @Body EditChecklistRequest checklistRequest);

    /**
     * Edits one section by sectionId. The path names the container and section but not the
     * checklist instance.
     */
    @PATCH("/bim360/checklists/v1/containers/{containerId}/instance_sections/{sectionId}")
    Observable<EditSectionResponse> editChecklistSection(
            @Path("containerId") String containerId,
            @Path("sectionId") String sectionId,
            @Body EditSectionRequest sectionRequest);

    /**
     * forceCreateIssue is a primitive boolean, so "true" or "false" is always in the query. The
     * item is addressed by sectionItemId alone.
     */
    @PATCH("/bim360/checklists/v1/containers/{containerId}/instance_items/{sectionItemId}")
    Observable<EditSectionItemResponse> editSectionItem(
            @Path("containerId") String containerId,
            @Path("sectionItemId") String sectionItemId,
            @Query("forceCreateIssue") boolean forceCreateIssue,
            @Body EditSectionItemRequest sectionItemRequest);

    /**
     * Builds exactly the same request as editSectionItem. Only the reply type differs, so picking
     * one method picks how the response body is parsed.
     */
    @PATCH("/bim360/checklists/v1/containers/{containerId}/instance_items/{sectionItemId}")
    Observable<EditSectionItemWithV2IssueResponse> editSectionItemWithV2Issue(
            @Path("containerId") String containerId,
            @Path("sectionItemId") String sectionItemId,
            @Query("forceCreateIssue") boolean forceCreateIssue,
            @Body EditSectionItemRequest sectionItemRequest);

    /**
     * A POST to the batch path with forceUpdate always sent as "true" or "false". The batch
     * request body carries the signature changes.
     */
    @POST("/bim360/checklists/v1/containers/{containerId}/instance_signatures_batch")
    Observable<EditChecklistSignatureBatchResponse> editChecklistSignaturesBatch(
            @Path("containerId") String containerId,
            @Query("forceUpdate") boolean forceUpdate,
            @Body EditChecklistSignatureBatchRequest checklistSignatureBatchRequest);

    /**
     * sectionId travels as a query parameter rather than in the path, so a null sectionId is left
     * out.
     */
    @PATCH("/bim360/checklists/v1/containers/{containerId}/instance_section_signature_item/{signatureId}")
    Observable<EditChecklistSignatureItemResponse> editChecklistSignatureItem(
            @Path("containerId") String containerId,
            @Path("signatureId") String signatureId,
            @Query("sectionId") String sectionId,
            @Body EditChecklistSignatureItemRequest signatureItemRequest);

    /**
     * Response<Void> discards any body. The caller reads the outcome from the status code, because
     * non-2xx replies are emitted rather than raised.
     */
    @DELETE("/bim360/checklists/v1/containers/{containerId}/instance_section_signature_item/{signatureId}")
    Observable<Response<Void>> deleteChecklistSignatureItem(
            @Path("containerId") String containerId,
            @Path("signatureId") String signatureId,
            @Query("sectionId") String sectionId);

    /**
     * The body is a raw Gson JsonObject, so its fields are assembled entirely by the caller. The
     * reply is parsed as ChecklistItemAttachmentReqRes, the same type the update call uses.
     */
    @POST("/bim360/checklists/v1/containers/{containerId}/instance_item_attachments")
    Observable<ChecklistItemAttachmentReqRes> createChecklistItemAttachment(
            @Path("containerId") String containerId,
            @Body JsonObject createChecklistItemAttachmentRequest);

    /**
     * Like createChecklistItemAttachment, it takes an untyped JsonObject body and returns
     * ChecklistItemAttachmentReqRes. The attachment is addressed by attachmentId.
     */
    @PATCH("/bim360/checklists/v1/containers/{containerId}/instance_item_attachments/{attachmentId}")
    Observable<ChecklistItemAttachmentReqRes> updateChecklistItemAttachment(
            @Path("containerId") String containerId,
            @Path("attachmentId") String attachmentId,
            @Body JsonObject updateChecklistItemAttachmentRequest);

    // endregion

    // region Issues

    @GET("/issues/v2/containers/{containerId}/issue-types/?include=subtypes")
    Observable<IssueTypeAndSubTypeListResponse> listIssueTypesAndSubtypes(
            @Path("containerId") String containerId,
            @Query("limit") int limit,
            @Query("offset") int offset,
            @Query("filter[updatedAt]") String updatedAt);

    /**
     * targetUrn fills filter[quality_urns], and the include value comes from the parameter named
     * access. No page parameters are sent, and the newest-first sort is fixed.
     */
    @GET("/issues/v1/containers/{containerId}/quality-issues?sort=-created_at")
    Observable<BribeRiaListResponse> listQualityIssues(@Path("containerId") String containerId,
                                                         @Query("filter[quality_urns]") String targetUrn,
                                                         @Query("include") String access);

    /**
     * Same sort as listQualityIssues, paged by page[limit] and page[offset]. filter[synced_after]
     * narrows the set, and null drops it.
     */
    @GET("/issues/v1/containers/{containerId}/quality-issues?sort=-created_at")
    Observable<BribeRiaListResponse> listQualityIssuesSyncedAfter(@Path("containerId") String containerId,
                                                                     @Query("page[limit]") int limit,
                                                                     @Query("page[offset]") int offset,
                                                                     @Query("include") String access,
                                                                     @Query("filter[synced_after]") String syncAfter);

    /**
     * Unlike the other two quality-issue lists no sort is fixed. This one filters by
     * filter[target_urn] instead of quality URNs.
     */
    @GET("/issues/v1/containers/{containerId}/quality-issues?")
    Observable<BribeRiaListResponse> listQualityIssuesByTarget(@Path("containerId") String containerId,
                                                                 @Query("page[limit]") int limit,
                                                                 @Query("page[offset]") int offset,
                                                                 @Query("filter[target_urn]") String targetUrn,
                                                                 @Query("include") String access);

    /**
     * The fixed Content-Type header overrides the converter's media type, so the body goes out as
     * application/vnd.api+json.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("/issues/v1/containers/{containerId}/quality-issues")
    Observable<BribeRiaResponse> createQualityIssue(@Path("containerId") String containerId,
                                                      @Body CreateBribeRiaRequest createBribeRiaRequest);

    /**
     * Same vnd.api+json override as createQualityIssue. The attachment is created at container
     * level, not under an issue path.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("/issues/v1/containers/{containerId}/attachments")
    Observable<IssueAttachmentResponse> createIssueAttachment(@Path("containerId") String containerId,
                                                              @Body CreateAttachmentRequest createAttachmentRequest);

    /**
     * This is the v1 container-level attachment delete, returning Response<String> so the status
     * is checked by the caller. deleteIssueAttachment is the v2 variant under an issue.
     */
    @DELETE("/issues/v1/containers/{containerId}/attachments/{attachmentId}")
    Observable<Response<String>> deleteAttachment(@Path("containerId") String containerId,
                                                  @Path("attachmentId") String attachmentId);

    /**
     * Fetches one v1 quality issue. The include value is passed as access, and null drops it.
     */
    @GET("/issues/v1/containers/{containerId}/quality-issues/{issueId}")
    Observable<BribeRiaResponse> getQualityIssue(@Path("containerId") String containerId,
                                                   @Path("issueId") String issueId,
                                                   @Query("include") String access);

    /**
     * The v1 PATCH takes a typed BaseIssueRequest with the vnd.api+json content type. The v2 issue
     * PATCH methods use other paths and types.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("/issues/v1/containers/{containerId}/quality-issues/{issueId}")
    Observable<BribeRiaResponse> updateQualityIssue(@Path("containerId") String containerId,
                                                      @Path("issueId") String issueId,
                                                      @Body BaseIssueRequest patchBribeRiaRequest);

    /**
     * v1 variant of the current-user lookup. getIssueUserMeV2 calls the v2 path and parses
     * UserMeResponseV2.
     */
    @GET("/issues/v1/containers/{containerId}/users/me")
    Observable<UserMeResponse> getIssueUserMe(@Path("containerId") String containerId);

    /**
     * Uses the v2 camelCase filter[qualityUrns] and sortBy=-createdAt. The reply is a
     * PaginatedResponseV2, yet no limit or offset is sent, so the paging the service applies to a
     * request without them decides what arrives.
     */
    @GET("/issues/v2/containers/{containerId}/issues?sortBy=-createdAt")
    Observable<PaginatedResponseV2<BribeRiaEntityV2>> listIssuesByQualityUrns(@Path("containerId") String containerId,
                                                                                @Query("filter[qualityUrns]") String targetUrn);

    /**
     * Pages by plain limit and offset with no fixed sort. galteNorUrn fills filter[galteNorUrn],
     * and null drops it.
     */
    @GET("/issues/v2/containers/{containerId}/issues")
    Observable<PaginatedResponseV2<BribeRiaEntityV2>> listIssuesByGalteNor(@Path("containerId") String containerId,
                                                                                   @Query("limit") int limit,
                                                                                   @Query("offset") int offset,
                                                                                   @Query("filter[galteNorUrn]") String galteNorUrn);

    /**
     * Newest-first by createdAt and paged by limit and offset. filter[updatedAt] receives
     * filterUpdatedAt unchanged, and null drops it.
     */
    @GET("/issues/v2/containers/{containerId}/issues?sortBy=-createdAt")
    Observable<PaginatedResponseV2<BribeRiaEntityV2>> listIssuesUpdatedAfter(@Path("containerId") String containerId,
                                                                              @Query("limit") int limit,
                                                                              @Query("offset") int offset,
                                                                              @Query("filter[updatedAt]") String filterUpdatedAt);


    /**
     * v2 counterpart of getIssueUserMe. It parses into UserMeResponseV2.
     */
    @GET("/issues/v2/containers/{containerId}/users/me")
    Observable<UserMeResponseV2> getIssueUserMeV2(@Path("containerId") String containerId);

    /**
     * Returns the issue entity directly rather than inside a paginated wrapper. This is the same
     * type updateIssueJson, patchIssue and createIssue return.
     */
    @GET("/issues/v2/containers/{containerId}/issues/{issueId}")
    Observable<BribeRiaEntityV2> getIssue(@Path("containerId") String containerId,
                                              @Path("issueId") String issueId);

    /**
     * Sends a raw JSON body as the PATCH of one issue; the reply is the updated issue.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("/issues/v2/containers/{containerId}/issues/{issueId}")
    Observable<BribeRiaEntityV2> updateIssueJson(@Path("containerId") String containerId,
                                                 @Path("issueId") String issueId,
                                                 @Body JsonObject body);

    /**
     * This PATCH goes to the same path as updateIssueJson, but takes a typed request and parses the
     * reply as BaseIssueResponseV2.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("/issues/v2/containers/{containerId}/issues/{issueId}")
    Observable<BaseIssueResponseV2> updateIssue(@Path("containerId") String containerId,
                                                @Path("issueId") String issueId,
                                                @Body BaseIssueRequestV2 patchIssueRequest);
    /**
     * The body is a raw JsonObject sent as application/vnd.api+json, so the caller builds every
     * field. The reply is parsed as BribeRiaEntityV2.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("/issues/v2/containers/{containerId}/issues")
    Observable<BribeRiaEntityV2> createIssue(@Path("containerId") String containerId,
                                               @Body JsonObject body);

    /**
     * The v2 comment is posted under its issue's path with a typed IssueCommentRequestV2. The
     * vnd.api+json content type is fixed.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("/issues/v2/containers/{containerId}/issues/{issueId}/comments")
    Observable<BribeRiaCommentV2> createIssueCommentV2(@Path("containerId") String containerId,
                                                         @Path("issueId") String issueId,
                                                         @Body IssueCommentRequestV2 createIssueCommentRequest);

    /**
     * The issues:comments path lists comments across all issues in the container rather than one
     * issue. It is paged by limit and offset and narrowed by filter[updatedAt] when that is not
     * null.
     */
    @GET("/issues/v2/containers/{containerId}/issues:comments?")
    Observable<PaginatedResponseV2<BribeRiaCommentV2>> listIssueCommentsUpdatedAfter(@Path("containerId") String containerId,
                                                                                       @Query("limit") int limit,
                                                                                       @Query("offset") int offset,
                                                                                       @Query("filter[updatedAt]") String filterUpdatedAt);

    /**
     * Lists comments of a single issue. Both limit and offset are always sent.
     */
    @GET("/issues/v2/containers/{containerId}/issues/{issueId}/comments")
    Observable<PaginatedResponseV2<BribeRiaCommentV2>> listIssueComments(@Path("containerId") String containerId,
                                                                           @Path("issueId") String issueId,
                                                                           @Query("limit") int limit,
                                                                           @Query("offset") int offset);

    /**
     * v1 comment creation posts to a container-level comments path, not under an issue. The
     * comment request type itself must name its target.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @POST("/issues/v1/containers/{containerId}/comments")
    Observable<IssueCommentResponse> createIssueComment(@Path("containerId") String containerId,
                                                        @Body IssueCommentRequest createIssueCommentRequest);

    /**
     * Attachments of one issue, paged by limit and offset. The reply is wrapped in
     * PaginatedResponseV2.
     */
    @GET("/issues/v2/containers/{containerId}/issues/{issueId}/attachments")
    Observable<PaginatedResponseV2<BribeRiaAttachmentsV2>> listIssueAttachments(@Path("containerId") String containerId,
                                                                                  @Path("issueId") String issueId,
                                                                                  @Query("limit") int limit,
                                                                                  @Query("offset") int offset);

    @POST("/issues/v2/containers/{containerId}/issues/{issueId}/attachments/{attachmentId}?task=post-upload-process")
    Observable<IssueAttachmentPostUploadResponse> processIssueAttachmentUpload(@Path("containerId") String containerId,
                                                                               @Path("issueId") String issueId,
                                                                               @Path("attachmentId") String attachmentId);

    /**
     * The v2 attachment delete under its issue. Response<Void> leaves the caller to check the
     * status code.
     */
    @DELETE("/issues/v2/containers/{containerId}/issues/{issueId}/attachments/{attachmentId}")
    Observable<Response<Void>> deleteIssueAttachment(@Path("containerId") String containerId,
                                                     @Path("issueId") String issueId,
                                                     @Path("attachmentId") String attachmentId);

    /**
     * Activities of one issue, paged by limit and offset. filter[verb] narrows them by verb, and
     * null drops it.
     */
    @GET("/issues/v2/containers/{containerId}/issues/{issueId}/activities?")
    Observable<PaginatedResponseV2<BribeRiaActivityEntityV2>> listIssueActivitiesByIssue(@Path("containerId") String containerId,
                                                                           @Path("issueId") String issueId,
                                                                           @Query("limit") int limit,
                                                                           @Query("offset") int offset,
                                                                           @Query("filter[verb]") String verb);
    /**
     * Pages by token instead of offset. A null token is left out of the query, so a first call
     * sends only limit, and each later call passes the token taken from the previous
     * TokenPaginatedResponseV2.
     */
    @GET("/issues/v2/containers/{containerId}/issues:activities?")
    Observable<TokenPaginatedResponseV2<BribeRiaActivityEntityV2>> listIssueActivities(
            @Path("containerId") String containerId,
            @Query("limit") int limit,
            @Query("token") @Nullable String token);

    /**
     * v1 root causes for the container. It takes no paging or filter parameters.
     */
    @GET("/issues/v1/containers/{containerId}/root-causes")
    Observable<BribeRiaRootCausesResponse> getIssueRootCauses(@Path("containerId") String containerId);

    /**
     * This uses the same path as updateIssue but takes a raw JsonObject and parses the reply as
     * BribeRiaEntityV2. Only fields present in the object are sent.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("/issues/v2/containers/{containerId}/issues/{issueId}")
    Observable<BribeRiaEntityV2> patchIssue(@Path("containerId") String containerId,
                                              @Path("issueId") String issueId,
                                              @Body JsonObject patchIssueBody);

    //endregion

    // region Locations

    @GET("/locations-api/v1/containers/{containerId}/trees/default?client=fng&node_format=flat")
    Observable<LbsMetadataResponse> getLocationTree(@Path("containerId") String containerId);

    /**
     * Lists location nodes page by page with limit and offset. getLocationTree instead asks a
     * different path for the whole default tree in flat node format in one request.
     */
    @GET("/bim360/locations/v2/containers/{containerId}/trees/default/nodes")
    Observable<LbsV2Response> listLocationNodes(@Path("containerId") String containerId,
                                       @Query("limit") int limit,
                                       @Query("offset") int offset);

    // endregion
}
