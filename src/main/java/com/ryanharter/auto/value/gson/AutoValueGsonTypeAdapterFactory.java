/*
 * Supplies Gson with adapters for the app's model classes. When Gson needs an adapter for a type,
 * create reduces the request to its raw class and tests it against a fixed chain of model classes,
 * returning the adapter built by the first matching class's static typeAdapter(gson) method. A
 * class matches when the raw class is that class or a subtype of it, so the chain order decides
 * the winner whenever two listed classes are related by inheritance. When nothing matches, create
 * returns null and Gson moves on to its other factories. No state is kept between calls; the only
 * thing passed along is the requesting Gson instance, which each model's adapter receives as its
 * sole input.
 */
package com.ryanharter.auto.value.gson;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.ClearArchivedChecklistActionData;
import com.evrinex.bim.docs.data.model.action.data.ContainerActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateAttachmentActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateChecklistFromTemplateActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateChecklistItemAttachmentActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateBribeRiaActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateIssueCommentActionData;
import com.evrinex.bim.docs.data.model.action.data.CreateMarkupActionData;
import com.evrinex.bim.docs.data.model.action.data.DeleteIssueAttachmentActionData;
import com.evrinex.bim.docs.data.model.action.data.DeleteMarkupActionData;
import com.evrinex.bim.docs.data.model.action.data.EditChecklistSignatureItemActionData;
import com.evrinex.bim.docs.data.model.action.data.IssueTypeActionData;
import com.evrinex.bim.docs.data.model.action.data.MarkArchivedChecklistActionData;
import com.evrinex.bim.docs.data.model.action.data.ProjectContainerActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncCalloutsActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistIssueMetadataActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistListActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncChecklistSignatureActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncMileLioActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncMileLioListActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncFileModelPartsActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncIssueActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncIssuesActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncLbsActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncMarkupActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncMarkupsActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncProjectUsersActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncSheetModelPartsActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistSectionActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistSectionItemActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistSignatureActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateIssueActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateMarkupActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.CreateDailyLogActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.CreateDailyLogLaborItemActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.DeleteDailyLogLaborItemActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.SyncDailyLogByIdActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.SyncDailyLogListActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.SyncDailyLogWidgetActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.SyncDailyLogWidgetByDailyLogIdActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.SyncDailyLogsActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogLaborItemActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogNoteActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogWeatherActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogWeatherFromProviderActionData;
import com.evrinex.bim.docs.data.model.auth.LoginResponse;
import com.evrinex.bim.docs.data.model.auth.TokenRefreshResponse;
import com.evrinex.bim.docs.data.model.base.DataTypeId;
import com.evrinex.bim.docs.data.model.base.DataTypeIdContainer;
import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.base.PaginationPage;
import com.evrinex.bim.docs.data.model.callout.CalloutDataEntity;
import com.evrinex.bim.docs.data.model.callout.CalloutEntity;
import com.evrinex.bim.docs.data.model.callout.CalloutResponse;
import com.evrinex.bim.docs.data.model.checklist.ChecklistArchiveIdEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssigneeType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttachmentAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttachmentMeta;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributesStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentUrl;
import com.evrinex.bim.docs.data.model.checklist.ChecklistMeta;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemNote;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSignatureItemEntity;
import com.evrinex.bim.docs.data.model.checklist.SectionItemInstructions;
import com.evrinex.bim.docs.data.model.checklist.SectionItemPossibleAnswer;
import com.evrinex.bim.docs.data.model.checklist.SectionItemPossibleAnswerListResponse;
import com.evrinex.bim.docs.data.model.checklist.SectionItemPossibleAnswerMetadata;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;
import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionAssigneeEntity;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequest;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequestAttributes;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequestData;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequest;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequestAttributes;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequestData;
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistAssigneeType;
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistAttributes;
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistData;
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistFromTemplateRequest;
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistRelationships;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistArchiveIdListResponse;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistItemIssueCreateResponse;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistListResponse;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistPermission;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistPermissionAttributes;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistPermissionResponse;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistRelationships;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistResponse;
import com.evrinex.bim.docs.data.model.checklist.response.EditSectionItemResponse;
import com.evrinex.bim.docs.data.model.checklist.response.EditSectionResponse;
import com.evrinex.bim.docs.data.model.checklist.response.IncludedItem;
import com.evrinex.bim.docs.data.model.checklist.response.Relationship;
import com.evrinex.bim.docs.data.model.checklist.response.RelationshipList;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistFormalSignatureAttributes;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureAttributes;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.EditChecklistSignatureBatchResponse;
import com.evrinex.bim.docs.data.model.checklistsignature.EditChecklistSignatureBatchResponseData;
import com.evrinex.bim.docs.data.model.checklistsignature.EditChecklistSignatureBatchResponseDataAttributes;
import com.evrinex.bim.docs.data.model.checklistsignature.EditChecklistSignatureResponseData;
import com.evrinex.bim.docs.data.model.checklistsignature.SignatureError;
import com.evrinex.bim.docs.data.model.checklistsignature.response.ChecklistSignatureListResponse;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateItem;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateSection;
import com.evrinex.bim.docs.data.model.milelio.ChecklistSectionSignatureTemplateItem;
import com.evrinex.bim.docs.data.model.milelio.MileLioAttributes;
import com.evrinex.bim.docs.data.model.milelio.MileLioEntity;
import com.evrinex.bim.docs.data.model.milelio.MileLioHeaderItem;
import com.evrinex.bim.docs.data.model.milelio.MileLioMeta;
import com.evrinex.bim.docs.data.model.milelio.MileLioSectionEntity;
import com.evrinex.bim.docs.data.model.milelio.MileLioSectionItemAttachment;
import com.evrinex.bim.docs.data.model.milelio.MileLioSectionItemEntity;
import com.evrinex.bim.docs.data.model.milelio.MileLioType;
import com.evrinex.bim.docs.data.model.milelio.MileLioTypeRaw;
import com.evrinex.bim.docs.data.model.milelio.response.MileLioListResponse;
import com.evrinex.bim.docs.data.model.milelio.response.MileLioResponse;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttributes;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogLaborItemRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogRelationships;
import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.GetWeatherSamplesAttributes;
import com.evrinex.bim.docs.data.model.dailylog.request.GetWeatherSamplesData;
import com.evrinex.bim.docs.data.model.dailylog.request.GetWeatherSamplesRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.UpdateDailyLogLaborItemAttributes;
import com.evrinex.bim.docs.data.model.dailylog.request.UpdateDailyLogLaborItemData;
import com.evrinex.bim.docs.data.model.dailylog.request.UpdateDailyLogLaborItemRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.UpdateDailyLogNoteRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.response.CreateDailyLogLaborItemResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.CreateDailyLogResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogIncludedItemRelationships;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogNoteResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogWeatherData;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogWeatherResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogsResponse;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborRelationship;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetAttributes;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemAttributes;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemRelationships;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetAttributes;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetAttributes;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetEntity;
import com.evrinex.bim.docs.data.model.error.BimFieldError;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachmentAttributes;
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSet;
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSetAttributes;
import com.evrinex.bim.docs.data.model.issue.activities.IssueChanges;
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueCommentAttributes;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.activities.RfiComment;
import com.evrinex.bim.docs.data.model.issue.activities.RfiCommentAttributes;
import com.evrinex.bim.docs.data.model.issue.activities.request.IssueCommentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.IssueCommentRequestData;
import com.evrinex.bim.docs.data.model.issue.activities.request.IssueCommentRequestDataAttrs;
import com.evrinex.bim.docs.data.model.issue.activities.request.RfiCommentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.RfiCommentRequestData;
import com.evrinex.bim.docs.data.model.issue.activities.request.RfiCommentRequestDataAttrs;
import com.evrinex.bim.docs.data.model.issue.activities.response.IssueAttachmentsResponse;
import com.evrinex.bim.docs.data.model.issue.activities.response.IssueChangeSetsResponse;
import com.evrinex.bim.docs.data.model.issue.activities.response.IssueCommentResponse;
import com.evrinex.bim.docs.data.model.issue.activities.response.RfiCommentResponse;
import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.common.Location;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaRootCauseEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.IssueAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes;
import com.evrinex.bim.docs.data.model.issue.request.CreateBribeRiaRequest;
import com.evrinex.bim.docs.data.model.issue.response.EntitlementsResponse;
import com.evrinex.bim.docs.data.model.issue.response.BribeRiaListResponse;
import com.evrinex.bim.docs.data.model.issue.response.BribeRiaResponse;
import com.evrinex.bim.docs.data.model.issue.response.BribeRiaRootCausesResponse;
import com.evrinex.bim.docs.data.model.issue.response.BribeRiaTypesResponse;
import com.evrinex.bim.docs.data.model.issue.response.IssueTypeAndSubTypeListResponse;
import com.evrinex.bim.docs.data.model.issue.response.IssueTypeAndSubTypesResponse;
import com.evrinex.bim.docs.data.model.issue.response.user.QualityIssuePermissionContainer;
import com.evrinex.bim.docs.data.model.issue.response.user.QualityIssuePermissions;
import com.evrinex.bim.docs.data.model.issue.response.user.UserMe;
import com.evrinex.bim.docs.data.model.issue.response.user.UserMeAttributes;
import com.evrinex.bim.docs.data.model.issue.response.user.UserMeResponse;
import com.evrinex.bim.docs.data.model.lbs.LbsAttributes;
import com.evrinex.bim.docs.data.model.lbs.LbsChild;
import com.evrinex.bim.docs.data.model.lbs.LbsChildMetadata;
import com.evrinex.bim.docs.data.model.lbs.LbsChildren;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.lbs.LbsEntityInsertionOnlyV2;
import com.evrinex.bim.docs.data.model.lbs.LbsMetadataResponse;
import com.evrinex.bim.docs.data.model.lbs.LbsMetadataResponseData;
import com.evrinex.bim.docs.data.model.lbs.LbsRelationships;
import com.evrinex.bim.docs.data.model.lbs.LbsV2Response;
import com.evrinex.bim.docs.data.model.markup.MarkupAttributes;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.MarkupResponse;
import com.evrinex.bim.docs.data.model.markup.MarkupTags;
import com.evrinex.bim.docs.data.model.markup.MarkupsResponse;
import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequest;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestAttributes;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestAttributesTags;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestData;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupResponse;
import com.evrinex.bim.docs.data.model.markup.create.CreateOssObjectRequest;
import com.evrinex.bim.docs.data.model.markup.create.CreateOssObjectRequestData;
import com.evrinex.bim.docs.data.model.markup.create.CreateOssObjectResponse;
import com.evrinex.bim.docs.data.model.markup.create.CreateOssObjectResponseAttributes;
import com.evrinex.bim.docs.data.model.markup.create.CreateOssObjectResponseData;
import com.evrinex.bim.docs.data.model.markup.create.LmvMarkupAttachment;
import com.evrinex.bim.docs.data.model.markup.create.LmvMarkupResource;
import com.evrinex.bim.docs.data.model.markup.create.LmvMarkupsData;
import com.evrinex.bim.docs.data.model.markup.create.old.CreateMarkupRequestAttributesOld;
import com.evrinex.bim.docs.data.model.markup.create.old.CreateMarkupRequestDataOld;
import com.evrinex.bim.docs.data.model.markup.create.old.CreateMarkupRequestOld;
import com.evrinex.bim.docs.data.model.markup.update.UpdateMarkupRequest;
import com.evrinex.bim.docs.data.model.markup.update.UpdateMarkupRequestAttributes;
import com.evrinex.bim.docs.data.model.markup.update.UpdateMarkupRequestData;
import com.evrinex.bim.docs.data.model.project.AccountStatus;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.project.ProjectExtraDataEntity;
import com.evrinex.bim.docs.data.model.project.ProjectSyncStatusEntity;
import com.evrinex.bim.docs.data.model.project.ProjectsFoldersResponse;
import com.evrinex.bim.docs.data.model.project.ProjectsResponse;
import com.evrinex.bim.docs.data.model.storage.CurrentVersion;
import com.evrinex.bim.docs.data.model.storage.CurrentVersionCustomAttribute;
import com.evrinex.bim.docs.data.model.storage.FileAdditionalInfoEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.FolderMetadataResponse;
import com.evrinex.bim.docs.data.model.storage.FolderPermission;
import com.evrinex.bim.docs.data.model.storage.FolderResponse;
import com.evrinex.bim.docs.data.model.storage.ParentFolder;
import com.evrinex.bim.docs.data.model.storage.ProjectDocumentsResponse;
import com.evrinex.bim.docs.data.model.user.CompaniesResponse;
import com.evrinex.bim.docs.data.model.user.CompanyEntity;
import com.evrinex.bim.docs.data.model.user.EntitlementContainerEntity;
import com.evrinex.bim.docs.data.model.user.EntitlementServiceEntity;
import com.evrinex.bim.docs.data.model.user.ProjectEntitlementEntity;
import com.evrinex.bim.docs.data.model.user.RoleEntity;
import com.evrinex.bim.docs.data.model.user.RolesResponse;
import com.evrinex.bim.docs.data.model.user.UserCompany;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.data.model.user.UsersResponse;
import com.evrinex.bim.docs.data.model.version.FileVersionEntity;
import com.evrinex.bim.docs.data.model.version.FileVersionsResponse;
import com.evrinex.bim.docs.data.model.viewer.BubbleChild;
import com.evrinex.bim.docs.data.model.viewer.BubblesResponse;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.data.model.viewer.parts.response.ModelMetadataPartsPropsResponse;
import com.evrinex.bim.docs.data.model.viewer.parts.response.ModelMetadataPartsPropsResponseData;
import com.evrinex.bim.docs.data.model.viewer.parts.response.ModelMetadataPartsResponse;
import com.evrinex.bim.docs.data.model.viewer.parts.response.ModelMetadataPartsResponseData;
import com.evrinex.bim.docs.data.model.viewer.parts.response.ModelMetadataResponse;
import com.evrinex.bim.docs.data.model.viewer.parts.response.ModelMetadataResponseData;
import com.evrinex.bim.docs.data.model.viewer.parts.response.ModelMetadataResponseMetadata;
import com.evrinex.bim.docs.data.model.viewer.parts.response.PartObject;
import com.evrinex.bim.docs.data.model.viewer.parts.response.PartPropObject;
import com.evrinex.bim.docs.ui.viewer.data.MarkupToolSvgParams;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps no fields, so one instance can be registered with several Gson instances and concurrent
 * lookups share nothing here. Which models get a dedicated adapter is decided entirely by which
 * branches create contains and in what order.
 */
public class AutoValueGsonTypeAdapterFactory implements TypeAdapterFactory {

  /**
   * Gson asks its factories in turn and keeps the first non-null adapter for the requested type,
   * so this chain normally runs once per type per Gson rather than on every read or write. The
   * returned TypeAdapter works in both directions, writing objects to JSON and reading them back,
   * so one branch governs both serialisation and parsing for its class.
   */
  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Only the erased class is tested. Type arguments are dropped and the TypeToken is never
    // passed to the model, so a generic model reaches the same branch, and gets an adapter built
    // from gson alone, whatever it is parameterised with. Example: a request for
    // List<ChecklistEntity> has rawType List, which matches no branch, so null is returned; Gson's
    // collection handling then requests ChecklistEntity, and that second call stops at the
    // ChecklistEntity branch.
    Class<? super T> rawType = type.getRawType();
    // isAssignableFrom asks whether rawType is this class or one of its subtypes, so a subclass of
    // SyncMarkupsActionData is served SyncMarkupsActionData's adapter. Branches run top to bottom
    // and the first hit returns, which makes order part of the behaviour: whenever one listed
    // class extends or implements another, its branch must sit above the other's or it is never
    // reached.
    if (SyncMarkupsActionData.class.isAssignableFrom(rawType)) {
      // The cast is unchecked because the compiler cannot relate T to the adapter's declared type,
      // and nothing is checked at runtime. When T is exactly SyncMarkupsActionData the types
      // agree. When T is a strict subtype, reads still yield whatever this adapter builds, and a
      // mismatch would surface only as a ClassCastException at the point where the caller uses the
      // value.
      return (TypeAdapter<T>) SyncMarkupsActionData.typeAdapter(gson);
    }
    // ContainerActionData sits near the top, while ProjectContainerActionData is tested far below.
    // The later class keeps its own adapter only as long as it is not a subtype of
    // ContainerActionData, because otherwise this branch would answer first.
    if (ContainerActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ContainerActionData.typeAdapter(gson);
    }
    // The gson handed to typeAdapter is the instance that made the request. Any adapter the model
    // obtains from it for its own fields therefore uses that same configuration, including this
    // factory if it is registered there.
    if (CreateChecklistItemAttachmentActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateChecklistItemAttachmentActionData.typeAdapter(gson);
    }
    // If a class's typeAdapter ever returned null, the cast would keep it null and create would
    // return null. Gson would then carry on to its next factory as though no branch had matched.
    if (SyncProjectUsersActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncProjectUsersActionData.typeAdapter(gson);
    }
    // An exception thrown inside typeAdapter is not caught here. It propagates out of create and
    // out of the Gson lookup that triggered it, so the failure appears where the adapter was first
    // requested.
    if (SyncChecklistActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncChecklistActionData.typeAdapter(gson);
    }
    // The daily-log action payloads from the dailylog subpackage start here and run to
    // UpdateDailyLogNoteActionData. Their order among themselves affects the result only if one of
    // them extends another.
    if (UpdateDailyLogLaborItemActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateDailyLogLaborItemActionData.typeAdapter(gson);
    }
    // CreateDailyLogLaborItemActionData and UpdateDailyLogLaborItemActionData above it can be told
    // apart only by class. This method never inspects JSON to pick between them; the type the
    // caller asks for decides, so a payload must be read back as the same class it was written as.
    if (CreateDailyLogLaborItemActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateDailyLogLaborItemActionData.typeAdapter(gson);
    }
    if (SyncDailyLogListActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncDailyLogListActionData.typeAdapter(gson);
    }
    if (UpdateDailyLogWeatherActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateDailyLogWeatherActionData.typeAdapter(gson);
    }
    // This class is separate from UpdateDailyLogWeatherActionData two branches up, despite the
    // shared name prefix. Matching is by class identity and inheritance, never by name, so each
    // weather payload lands on its own branch.
    if (UpdateDailyLogWeatherFromProviderActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateDailyLogWeatherFromProviderActionData.typeAdapter(gson);
    }
    if (SyncDailyLogByIdActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncDailyLogByIdActionData.typeAdapter(gson);
    }
    if (CreateDailyLogActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateDailyLogActionData.typeAdapter(gson);
    }
    if (SyncDailyLogsActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncDailyLogsActionData.typeAdapter(gson);
    }
    if (UpdateDailyLogActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateDailyLogActionData.typeAdapter(gson);
    }
    // It is listed above SyncDailyLogWidgetActionData, a position that lets this class keep its
    // own adapter even if it were made a subtype of that one. Swapping the two branches would
    // change that case.
    if (SyncDailyLogWidgetByDailyLogIdActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncDailyLogWidgetByDailyLogIdActionData.typeAdapter(gson);
    }
    if (SyncDailyLogWidgetActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncDailyLogWidgetActionData.typeAdapter(gson);
    }
    if (DeleteDailyLogLaborItemActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DeleteDailyLogLaborItemActionData.typeAdapter(gson);
    }
    if (UpdateDailyLogNoteActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateDailyLogNoteActionData.typeAdapter(gson);
    }
    // Adding a new action payload takes three things: the import, a static typeAdapter(Gson)
    // method on the class, and a branch placed above any listed supertype. Without the branch,
    // Gson never reaches the class's adapter and falls back to its other factories for that class.
    if (DeleteMarkupActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DeleteMarkupActionData.typeAdapter(gson);
    }
    // SyncIssuesActionData and SyncIssueActionData further down differ by one letter and are
    // distinct classes with distinct branches. The plural one is tested first, which matters only
    // if the singular one extends it.
    if (SyncIssuesActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncIssuesActionData.typeAdapter(gson);
    }
    if (DeleteIssueAttachmentActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DeleteIssueAttachmentActionData.typeAdapter(gson);
    }
    if (UpdateChecklistSectionItemActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateChecklistSectionItemActionData.typeAdapter(gson);
    }
    if (SyncMileLioActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncMileLioActionData.typeAdapter(gson);
    }
    if (SyncSheetModelPartsActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncSheetModelPartsActionData.typeAdapter(gson);
    }
    // SyncCalloutsActionData and the callout models far below each have their own branch. The
    // payload's adapter receives gson, so if it needs callout adapters it reaches them through a
    // fresh lookup rather than from this branch.
    if (SyncCalloutsActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncCalloutsActionData.typeAdapter(gson);
    }
    if (SyncFileModelPartsActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncFileModelPartsActionData.typeAdapter(gson);
    }
    if (CreateAttachmentActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateAttachmentActionData.typeAdapter(gson);
    }
    if (ProjectContainerActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProjectContainerActionData.typeAdapter(gson);
    }
    if (SyncChecklistSignatureActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncChecklistSignatureActionData.typeAdapter(gson);
    }
    if (SyncIssueActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncIssueActionData.typeAdapter(gson);
    }
    if (UpdateChecklistSectionActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateChecklistSectionActionData.typeAdapter(gson);
    }
    if (CreateIssueCommentActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateIssueCommentActionData.typeAdapter(gson);
    }
    if (UpdateIssueActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateIssueActionData.typeAdapter(gson);
    }
    // This branch is reached only after SyncMarkupsActionData at the very top has failed to match.
    // For the singular payload to be handled here, it must not be a subtype of the plural one.
    if (SyncMarkupActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncMarkupActionData.typeAdapter(gson);
    }
    if (SyncMileLioListActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncMileLioListActionData.typeAdapter(gson);
    }
    if (SyncChecklistListActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncChecklistListActionData.typeAdapter(gson);
    }
    if (SyncLbsActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncLbsActionData.typeAdapter(gson);
    }
    if (EditChecklistSignatureItemActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditChecklistSignatureItemActionData.typeAdapter(gson);
    }
    if (CreateMarkupActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateMarkupActionData.typeAdapter(gson);
    }
    if (UpdateMarkupActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateMarkupActionData.typeAdapter(gson);
    }
    // IssueTypeActionData is an action payload and has a branch separate from IssueTypeEntity near
    // the end. A request for one never yields the other's adapter unless inheritance joins the two
    // classes.
    if (IssueTypeActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueTypeActionData.typeAdapter(gson);
    }
    if (UpdateChecklistSignatureActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateChecklistSignatureActionData.typeAdapter(gson);
    }
    if (ClearArchivedChecklistActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ClearArchivedChecklistActionData.typeAdapter(gson);
    }
    if (CreateChecklistFromTemplateActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateChecklistFromTemplateActionData.typeAdapter(gson);
    }
    if (SyncChecklistIssueMetadataActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SyncChecklistIssueMetadataActionData.typeAdapter(gson);
    }
    if (MarkArchivedChecklistActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MarkArchivedChecklistActionData.typeAdapter(gson);
    }
    // CreateBribeRiaActionData and CreateBribeRiaRequest, matched near the end, are separate
    // classes. Each is written and read with its own adapter.
    if (CreateBribeRiaActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateBribeRiaActionData.typeAdapter(gson);
    }
    if (UpdateChecklistActionData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateChecklistActionData.typeAdapter(gson);
    }
    // ActionEntity is tested after every action payload class above, so any payload that extended
    // ActionEntity would already have returned with its own adapter. Only ActionEntity itself, and
    // subtypes not matched earlier, reach this line.
    if (ActionEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ActionEntity.typeAdapter(gson);
    }
    // The checklist response models begin here. isAssignableFrom also holds when the listed type
    // is an interface and rawType implements it, so if any of these models is an interface, all
    // its implementations share the one adapter.
    if (ChecklistPermissionResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistPermissionResponse.typeAdapter(gson);
    }
    if (ChecklistPermission.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistPermission.typeAdapter(gson);
    }
    if (ChecklistItemIssueCreateResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistItemIssueCreateResponse.typeAdapter(gson);
    }
    // The simple name IncludedItem is bound by import to the checklist response class. The
    // dailylog response class with the same simple name is matched further down by its fully
    // qualified name, because one file cannot import two classes under the same simple name.
    if (IncludedItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IncludedItem.typeAdapter(gson);
    }
    // Only gson reaches ChecklistListResponse's adapter. If that adapter asks gson for nested
    // types such as ChecklistEntity, each listed model comes back into this method as a fresh
    // request and stops at its own branch.
    if (ChecklistListResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistListResponse.typeAdapter(gson);
    }
    // RelationshipList here is the checklist response class. Two more classes with this simple
    // name, from the base and issue common packages, are matched later by full package name. Each
    // of the three has its own branch, so changing one adapter leaves the other two as they are.
    if (RelationshipList.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RelationshipList.typeAdapter(gson);
    }
    if (ChecklistArchiveIdListResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistArchiveIdListResponse.typeAdapter(gson);
    }
    if (EditSectionItemResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditSectionItemResponse.typeAdapter(gson);
    }
    if (ChecklistPermissionAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistPermissionAttributes.typeAdapter(gson);
    }
    if (ChecklistResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistResponse.typeAdapter(gson);
    }
    if (ChecklistRelationships.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistRelationships.typeAdapter(gson);
    }
    if (EditSectionResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditSectionResponse.typeAdapter(gson);
    }
    // Relationship likewise means the checklist response class. The base and issue common classes
    // with the same simple name come later, written with fully qualified names, each with its own
    // adapter.
    if (Relationship.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Relationship.typeAdapter(gson);
    }
    if (ChecklistItemAttachmentEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistItemAttachmentEntity.typeAdapter(gson);
    }
    if (ChecklistAttachmentMeta.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistAttachmentMeta.typeAdapter(gson);
    }
    // SignatureGraphic from the checklist package is separate from the checklistsignature models
    // later in the chain. It is matched here, between the attachment and section item entities,
    // purely by class.
    if (SignatureGraphic.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SignatureGraphic.typeAdapter(gson);
    }
    if (ChecklistSectionItemEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistSectionItemEntity.typeAdapter(gson);
    }
    // EditSectionItemRequestData is tested before the EditSectionItemRequest wrapper and long
    // before EditSectionItemRequestAttributes. The shared prefix plays no part in matching, so the
    // positions of these three matter only where inheritance links the classes.
    if (EditSectionItemRequestData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditSectionItemRequestData.typeAdapter(gson);
    }
    if (EditSectionItemRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditSectionItemRequest.typeAdapter(gson);
    }
    if (EditSectionRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditSectionRequest.typeAdapter(gson);
    }
    // The createchecklist request models follow. Because a returned TypeAdapter also writes, these
    // branches decide how a request body such as CreateChecklistFromTemplateRequest is serialised
    // when it is sent through this Gson, not only how responses are read.
    if (CreateChecklistAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateChecklistAttributes.typeAdapter(gson);
    }
    if (CreateChecklistData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateChecklistData.typeAdapter(gson);
    }
    // CreateChecklistAssigneeType and ChecklistAssigneeType further down are different classes in
    // different packages, with separate branches. A request for either never returns the other's
    // adapter.
    if (CreateChecklistAssigneeType.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateChecklistAssigneeType.typeAdapter(gson);
    }
    if (CreateChecklistFromTemplateRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateChecklistFromTemplateRequest.typeAdapter(gson);
    }
    if (CreateChecklistAssignee.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateChecklistAssignee.typeAdapter(gson);
    }
    if (CreateChecklistRelationships.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateChecklistRelationships.typeAdapter(gson);
    }
    // EditSectionRequestData and EditSectionRequestAttributes are tested after the createchecklist
    // models, while EditSectionRequest is above them. For classes not linked by inheritance, the
    // relative position of branches makes no difference to the result.
    if (EditSectionRequestData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditSectionRequestData.typeAdapter(gson);
    }
    if (EditSectionRequestAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditSectionRequestAttributes.typeAdapter(gson);
    }
    if (EditSectionAssigneeEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditSectionAssigneeEntity.typeAdapter(gson);
    }
    if (EditSectionItemRequestAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditSectionItemRequestAttributes.typeAdapter(gson);
    }
    if (ChecklistArchiveIdEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistArchiveIdEntity.typeAdapter(gson);
    }
    if (ChecklistSignatureItemEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistSignatureItemEntity.typeAdapter(gson);
    }
    if (ChecklistAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistAttributes.typeAdapter(gson);
    }
    if (SectionItemPossibleAnswer.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SectionItemPossibleAnswer.typeAdapter(gson);
    }
    if (ChecklistAttachmentAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistAttachmentAttributes.typeAdapter(gson);
    }
    if (ChecklistAttributesStatus.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistAttributesStatus.typeAdapter(gson);
    }
    // A field declared with a supertype of ChecklistEntity, such as Object, is requested under
    // that supertype. No branch accepts it, because the test runs from a listed class down to its
    // subtypes and never upward, so such a value is handled by Gson's fallback instead of this
    // adapter.
    if (ChecklistEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistEntity.typeAdapter(gson);
    }
    if (ChecklistSectionItemAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistSectionItemAttributes.typeAdapter(gson);
    }
    if (ChecklistAssignee.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistAssignee.typeAdapter(gson);
    }
    if (ChecklistSectionItemNote.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistSectionItemNote.typeAdapter(gson);
    }
    if (ChecklistAssigneeType.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistAssigneeType.typeAdapter(gson);
    }
    if (ChecklistItemAttachmentUrl.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistItemAttachmentUrl.typeAdapter(gson);
    }
    // A request for a primitive such as int.class fails every branch, because isAssignableFrom on
    // a reference type is false for a primitive class. Those requests reach the final null and
    // Gson's built-in handling.
    if (SectionItemInstructions.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SectionItemInstructions.typeAdapter(gson);
    }
    if (SectionItemResponseType.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SectionItemResponseType.typeAdapter(gson);
    }
    if (ChecklistSectionEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistSectionEntity.typeAdapter(gson);
    }
    if (ChecklistSectionAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistSectionAttributes.typeAdapter(gson);
    }
    if (ChecklistMeta.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistMeta.typeAdapter(gson);
    }
    if (SectionItemPossibleAnswerListResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SectionItemPossibleAnswerListResponse.typeAdapter(gson);
    }
    if (ChecklistItemAttachmentAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistItemAttachmentAttributes.typeAdapter(gson);
    }
    if (SectionItemPossibleAnswerMetadata.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SectionItemPossibleAnswerMetadata.typeAdapter(gson);
    }
    // The fully qualified name is needed because IncludedItem is already bound to the checklist
    // response class by import. This branch serves only the dailylog response class and its
    // subtypes.
    if (com.evrinex.bim.docs.data.model.dailylog.response.IncludedItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.dailylog.response.IncludedItem.typeAdapter(gson);
    }
    // The daily-log responses, request bodies and widget models follow. Nothing here reads or
    // writes JSON: each branch only builds and returns an adapter, and all parsing happens later,
    // when Gson calls that adapter's read or write.
    if (DailyLogNoteResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DailyLogNoteResponse.typeAdapter(gson);
    }
    if (DailyLogsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DailyLogsResponse.typeAdapter(gson);
    }
    // DailyLogWeatherData and DailyLogWeatherResponse are separated by one branch. A weather
    // response and its data are resolved in separate lookups, each returning from its own branch.
    if (DailyLogWeatherData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DailyLogWeatherData.typeAdapter(gson);
    }
    if (CreateDailyLogLaborItemResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateDailyLogLaborItemResponse.typeAdapter(gson);
    }
    if (DailyLogWeatherResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DailyLogWeatherResponse.typeAdapter(gson);
    }
    if (DailyLogIncludedItemRelationships.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DailyLogIncludedItemRelationships.typeAdapter(gson);
    }
    if (CreateDailyLogResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateDailyLogResponse.typeAdapter(gson);
    }
    if (DailyLogAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DailyLogAttributes.typeAdapter(gson);
    }
    if (CreateDailyLogLaborItemRequestBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateDailyLogLaborItemRequestBody.typeAdapter(gson);
    }
    // UpdateDailyLogLaborItemData, UpdateDailyLogLaborItemAttributes and
    // UpdateDailyLogLaborItemRequestBody are spread over three separate branches. Writing the
    // request body involves all three adapters if the body's adapter asks gson for its nested
    // parts.
    if (UpdateDailyLogLaborItemData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateDailyLogLaborItemData.typeAdapter(gson);
    }
    if (UpdateDailyLogNoteRequestBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateDailyLogNoteRequestBody.typeAdapter(gson);
    }
    // CreateDailyLogRequestBody is a request model. The adapter returned here is used when a body
    // of this type is written through Gson, and it would equally be used if such a body were read
    // back.
    if (CreateDailyLogRequestBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateDailyLogRequestBody.typeAdapter(gson);
    }
    if (UpdateDailyLogLaborItemAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateDailyLogLaborItemAttributes.typeAdapter(gson);
    }
    if (UpdateDailyLogLaborItemRequestBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateDailyLogLaborItemRequestBody.typeAdapter(gson);
    }
    if (GetWeatherSamplesData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GetWeatherSamplesData.typeAdapter(gson);
    }
    if (GetWeatherSamplesAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GetWeatherSamplesAttributes.typeAdapter(gson);
    }
    if (CreateDailyLogRelationships.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateDailyLogRelationships.typeAdapter(gson);
    }
    if (GetWeatherSamplesRequestBody.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GetWeatherSamplesRequestBody.typeAdapter(gson);
    }
    // These are the labor widget models. LaborRelationship is a class of its own, distinct from
    // the checklist, base and issue common Relationship classes, and only its own branch matches
    // it.
    if (LaborWidgetItemRelationships.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LaborWidgetItemRelationships.typeAdapter(gson);
    }
    if (LaborWidgetEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LaborWidgetEntity.typeAdapter(gson);
    }
    if (LaborWidgetItemEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LaborWidgetItemEntity.typeAdapter(gson);
    }
    if (LaborWidgetItemAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LaborWidgetItemAttributes.typeAdapter(gson);
    }
    if (LaborWidgetAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LaborWidgetAttributes.typeAdapter(gson);
    }
    if (LaborRelationship.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LaborRelationship.typeAdapter(gson);
    }
    if (WeatherWidgetAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WeatherWidgetAttributes.typeAdapter(gson);
    }
    if (WeatherWidgetEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WeatherWidgetEntity.typeAdapter(gson);
    }
    // NoteWidgetEntity is tested before NoteWidgetAttributes, while for the weather widget the
    // attributes come first. This mixed order makes no difference for unrelated classes and
    // becomes significant only if one class extends the other.
    if (NoteWidgetEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NoteWidgetEntity.typeAdapter(gson);
    }
    if (NoteWidgetAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NoteWidgetAttributes.typeAdapter(gson);
    }
    // DailyLogEntity is tested after all the widget entities and attributes above it. A widget
    // class that extended DailyLogEntity would therefore already have returned with its own
    // adapter.
    if (DailyLogEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DailyLogEntity.typeAdapter(gson);
    }
    // The viewer models follow: sheets, bubbles, and the model metadata and parts responses. Each
    // response wrapper and its inner data class have separate branches, so asking for one never
    // returns the other's adapter unless one extends the other.
    if (SheetEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SheetEntity.typeAdapter(gson);
    }
    if (BubblesResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BubblesResponse.typeAdapter(gson);
    }
    if (BubbleChild.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BubbleChild.typeAdapter(gson);
    }
    if (PartObject.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PartObject.typeAdapter(gson);
    }
    if (ModelMetadataResponseData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ModelMetadataResponseData.typeAdapter(gson);
    }
    // The parts response and the parts-props response, and their data classes, are four distinct
    // classes. Their adapters are independent even though their names overlap.
    if (ModelMetadataPartsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ModelMetadataPartsResponse.typeAdapter(gson);
    }
    if (ModelMetadataPartsResponseData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ModelMetadataPartsResponseData.typeAdapter(gson);
    }
    if (ModelMetadataResponseMetadata.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ModelMetadataResponseMetadata.typeAdapter(gson);
    }
    if (PartPropObject.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PartPropObject.typeAdapter(gson);
    }
    if (ModelMetadataResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ModelMetadataResponse.typeAdapter(gson);
    }
    if (ModelMetadataPartsPropsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ModelMetadataPartsPropsResponse.typeAdapter(gson);
    }
    if (ModelMetadataPartsPropsResponseData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ModelMetadataPartsPropsResponseData.typeAdapter(gson);
    }
    // FilterDataEntity is the only filter model in the chain. Any other filter class falls through
    // to null unless it extends FilterDataEntity, in which case it gets this adapter.
    if (FilterDataEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FilterDataEntity.typeAdapter(gson);
    }
    // The Lbs models begin here. If a listed model refers to its own type and its adapter asks
    // gson for that type while being built, Gson's handling of reentrant lookups answers the inner
    // request, so this method is not entered again for that type during that build.
    if (LbsV2Response.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LbsV2Response.typeAdapter(gson);
    }
    if (LbsMetadataResponseData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LbsMetadataResponseData.typeAdapter(gson);
    }
    // LbsChildren, LbsChild and LbsChildMetadata have overlapping names, but matching ignores
    // names entirely. A request for LbsChildren returns only LbsChildren's adapter, even though
    // LbsChild is listed further down.
    if (LbsChildren.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LbsChildren.typeAdapter(gson);
    }
    if (LbsAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LbsAttributes.typeAdapter(gson);
    }
    if (LbsChildMetadata.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LbsChildMetadata.typeAdapter(gson);
    }
    if (LbsRelationships.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LbsRelationships.typeAdapter(gson);
    }
    if (LbsMetadataResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LbsMetadataResponse.typeAdapter(gson);
    }
    // LbsEntityInsertionOnlyV2 and LbsChild are tested above LbsEntity, a position that lets them
    // keep their own adapters even if they are subtypes of LbsEntity. Moving them below the
    // LbsEntity branch would change that case.
    if (LbsEntityInsertionOnlyV2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LbsEntityInsertionOnlyV2.typeAdapter(gson);
    }
    if (LbsChild.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LbsChild.typeAdapter(gson);
    }
    if (LbsEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LbsEntity.typeAdapter(gson);
    }
    // These are the user, role, company and entitlement models. The UsersResponse, RolesResponse
    // and CompaniesResponse wrappers are served by branches independent of the UserEntity,
    // RoleEntity and CompanyEntity ones, all built with the same gson.
    if (UserEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserEntity.typeAdapter(gson);
    }
    if (RolesResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RolesResponse.typeAdapter(gson);
    }
    // EntitlementContainerEntity, ProjectEntitlementEntity and EntitlementServiceEntity come from
    // the user package. The EntitlementsResponse matched far below comes from the issue response
    // package and has its own branch.
    if (EntitlementContainerEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EntitlementContainerEntity.typeAdapter(gson);
    }
    if (UsersResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UsersResponse.typeAdapter(gson);
    }
    if (CompaniesResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CompaniesResponse.typeAdapter(gson);
    }
    if (RoleEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RoleEntity.typeAdapter(gson);
    }
    if (UserCompany.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserCompany.typeAdapter(gson);
    }
    if (CompanyEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CompanyEntity.typeAdapter(gson);
    }
    if (ProjectEntitlementEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProjectEntitlementEntity.typeAdapter(gson);
    }
    if (EntitlementServiceEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EntitlementServiceEntity.typeAdapter(gson);
    }
    // These are the auth responses. Nothing in this factory controls how the fields of
    // TokenRefreshResponse or LoginResponse map to JSON names; that is left entirely to the
    // adapter each class returns.
    if (TokenRefreshResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TokenRefreshResponse.typeAdapter(gson);
    }
    if (LoginResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LoginResponse.typeAdapter(gson);
    }
    // The storage models for files, folders, versions and permissions follow. Every call starts
    // again from the top of the chain, so the adapter a type gets depends only on the type itself,
    // not on which types were requested before it.
    if (FileEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FileEntity.typeAdapter(gson);
    }
    if (CurrentVersionCustomAttribute.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CurrentVersionCustomAttribute.typeAdapter(gson);
    }
    if (ParentFolder.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ParentFolder.typeAdapter(gson);
    }
    if (FolderPermission.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FolderPermission.typeAdapter(gson);
    }
    if (FolderResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FolderResponse.typeAdapter(gson);
    }
    if (FolderMetadataResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FolderMetadataResponse.typeAdapter(gson);
    }
    if (CurrentVersion.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CurrentVersion.typeAdapter(gson);
    }
    if (FileAdditionalInfoEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FileAdditionalInfoEntity.typeAdapter(gson);
    }
    if (FolderEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FolderEntity.typeAdapter(gson);
    }
    if (ProjectDocumentsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProjectDocumentsResponse.typeAdapter(gson);
    }
    // The markup models start with ResourceUrns, followed by responses, entities and update
    // requests, then the create-request family. MarkupEntity and MarkupsResponse are answered by
    // separate branches, so the list wrapper's adapter and the entity adapter can be changed
    // independently.
    if (ResourceUrns.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ResourceUrns.typeAdapter(gson);
    }
    if (MarkupResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MarkupResponse.typeAdapter(gson);
    }
    if (MarkupAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MarkupAttributes.typeAdapter(gson);
    }
    if (MarkupsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MarkupsResponse.typeAdapter(gson);
    }
    if (MarkupEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MarkupEntity.typeAdapter(gson);
    }
    if (UpdateMarkupRequestData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateMarkupRequestData.typeAdapter(gson);
    }
    if (UpdateMarkupRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateMarkupRequest.typeAdapter(gson);
    }
    if (UpdateMarkupRequestAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UpdateMarkupRequestAttributes.typeAdapter(gson);
    }
    if (LmvMarkupsData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LmvMarkupsData.typeAdapter(gson);
    }
    // The OSS object request, request data, response, response data and response attributes are
    // five separate branches. Reading the response runs through as many of them as its adapter
    // requests from gson.
    if (CreateOssObjectRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateOssObjectRequest.typeAdapter(gson);
    }
    if (CreateMarkupRequestAttributesTags.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateMarkupRequestAttributesTags.typeAdapter(gson);
    }
    if (LmvMarkupAttachment.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LmvMarkupAttachment.typeAdapter(gson);
    }
    if (CreateMarkupRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateMarkupRequest.typeAdapter(gson);
    }
    if (CreateMarkupResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateMarkupResponse.typeAdapter(gson);
    }
    if (CreateOssObjectResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateOssObjectResponse.typeAdapter(gson);
    }
    if (CreateMarkupRequestData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateMarkupRequestData.typeAdapter(gson);
    }
    if (CreateOssObjectRequestData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateOssObjectRequestData.typeAdapter(gson);
    }
    if (CreateMarkupRequestAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateMarkupRequestAttributes.typeAdapter(gson);
    }
    if (LmvMarkupResource.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LmvMarkupResource.typeAdapter(gson);
    }
    if (CreateOssObjectResponseAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateOssObjectResponseAttributes.typeAdapter(gson);
    }
    // The create request classes from the old subpackage keep branches separate from the current
    // CreateMarkupRequest ones, so both request forms can be written through the same Gson, each
    // with its own adapter.
    if (CreateMarkupRequestDataOld.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateMarkupRequestDataOld.typeAdapter(gson);
    }
    if (CreateMarkupRequestAttributesOld.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateMarkupRequestAttributesOld.typeAdapter(gson);
    }
    if (CreateMarkupRequestOld.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateMarkupRequestOld.typeAdapter(gson);
    }
    if (CreateOssObjectResponseData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateOssObjectResponseData.typeAdapter(gson);
    }
    // MarkupTags sits at the end of the markup group, separate from
    // CreateMarkupRequestAttributesTags above. The two tag classes are served by different
    // adapters.
    if (MarkupTags.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MarkupTags.typeAdapter(gson);
    }
    // Removing one of these branches does not fail at startup. The class is simply handed to
    // Gson's other factories on its next lookup, and any difference shows only when JSON is read
    // or written through it.
    if (ProjectsFoldersResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProjectsFoldersResponse.typeAdapter(gson);
    }
    if (ProjectExtraDataEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProjectExtraDataEntity.typeAdapter(gson);
    }
    if (ProjectSyncStatusEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProjectSyncStatusEntity.typeAdapter(gson);
    }
    if (ProjectsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProjectsResponse.typeAdapter(gson);
    }
    // ProjectEntity is tested after ProjectExtraDataEntity and ProjectSyncStatusEntity. Either of
    // those would therefore keep its own adapter even if it extended ProjectEntity.
    if (ProjectEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ProjectEntity.typeAdapter(gson);
    }
    if (AccountStatus.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AccountStatus.typeAdapter(gson);
    }
    if (FileVersionsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FileVersionsResponse.typeAdapter(gson);
    }
    if (FileVersionEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FileVersionEntity.typeAdapter(gson);
    }
    // CalloutEntity, CalloutDataEntity and CalloutResponse each return their own adapter. A
    // subclass of any of them that is not listed elsewhere gets that class's adapter through the
    // isAssignableFrom test.
    if (CalloutEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CalloutEntity.typeAdapter(gson);
    }
    if (CalloutDataEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CalloutDataEntity.typeAdapter(gson);
    }
    if (CalloutResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CalloutResponse.typeAdapter(gson);
    }
    // A request for JsonElement itself does not land here. The test accepts
    // JsonElementStringWrapper and its subtypes, not the types the wrapper contains, so plain
    // JsonElement values go to Gson's built-in handling.
    if (JsonElementStringWrapper.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) JsonElementStringWrapper.typeAdapter(gson);
    }
    // These are the checklist signature models. Because they sit after the checklist branches, a
    // signature class that extended an earlier checklist class would be captured by that earlier
    // branch instead.
    if (ChecklistSignatureListResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistSignatureListResponse.typeAdapter(gson);
    }
    if (ChecklistSignatureEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistSignatureEntity.typeAdapter(gson);
    }
    if (EditChecklistSignatureBatchResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditChecklistSignatureBatchResponse.typeAdapter(gson);
    }
    // EditChecklistSignatureBatchResponseDataAttributes is tested before
    // EditChecklistSignatureBatchResponseData. The non-batch EditChecklistSignatureResponseData
    // comes last in this group, with its own branch.
    if (EditChecklistSignatureBatchResponseDataAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditChecklistSignatureBatchResponseDataAttributes.typeAdapter(gson);
    }
    if (EditChecklistSignatureBatchResponseData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditChecklistSignatureBatchResponseData.typeAdapter(gson);
    }
    if (ChecklistFormalSignatureAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistFormalSignatureAttributes.typeAdapter(gson);
    }
    // SignatureError is matched like the other models. An error payload is read through this
    // adapter only when Gson is asked for SignatureError, or a subtype, by type.
    if (SignatureError.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SignatureError.typeAdapter(gson);
    }
    if (ChecklistSignatureAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistSignatureAttributes.typeAdapter(gson);
    }
    if (EditChecklistSignatureResponseData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EditChecklistSignatureResponseData.typeAdapter(gson);
    }
    // Checklist template models follow. `MileLioType` and `MileLioTypeRaw` are
    // separate classes with separate adapters. Neither is substituted for the other.
    if (MileLioResponse.class.isAssignableFrom(rawType)) {
      // MileLioResponse and MileLioListResponse sit above the entity classes in their package.
      // Both are built from gson alone, with no knowledge of which entity adapters will later
      // serve their contents.
      return (TypeAdapter<T>) MileLioResponse.typeAdapter(gson);
    }
    if (MileLioListResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MileLioListResponse.typeAdapter(gson);
    }
    if (MileLioSectionItemEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MileLioSectionItemEntity.typeAdapter(gson);
    }
    if (MileLioSectionEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MileLioSectionEntity.typeAdapter(gson);
    }
    if (MileLioType.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MileLioType.typeAdapter(gson);
    }
    if (MileLioAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MileLioAttributes.typeAdapter(gson);
    }
    if (MileLioTypeRaw.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MileLioTypeRaw.typeAdapter(gson);
    }
    if (MileLioSectionItemAttachment.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MileLioSectionItemAttachment.typeAdapter(gson);
    }
    if (MileLioHeaderItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MileLioHeaderItem.typeAdapter(gson);
    }
    if (MileLioMeta.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MileLioMeta.typeAdapter(gson);
    }
    if (MileLioEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MileLioEntity.typeAdapter(gson);
    }
    // ChecklistSectionSignatureTemplateItem comes from the milelio package.
    // ChecklistSignatureTemplateItem and ChecklistSignatureTemplateSection, from the
    // checklistsignaturetemplate package, appear further down; they are distinct classes with
    // distinct branches.
    if (ChecklistSectionSignatureTemplateItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistSectionSignatureTemplateItem.typeAdapter(gson);
    }
    // The full package name is used again: this is the base package's RelationshipList, distinct
    // from the checklist response class imported under that simple name and from the issue common
    // class matched later.
    if (com.evrinex.bim.docs.data.model.base.RelationshipList.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.base.RelationshipList.typeAdapter(gson);
    }
    // These are the pagination models from the base package. If PaginationPage is generic, every
    // parameterisation of it shares the one adapter from its branch, because typeAdapter receives
    // only gson and no type arguments.
    if (PaginationMetadata.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PaginationMetadata.typeAdapter(gson);
    }
    if (PaginationPage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PaginationPage.typeAdapter(gson);
    }
    // DataTypeId is tested before DataTypeIdContainer. A request for the container cannot match
    // the DataTypeId branch unless the container class is itself a subtype of DataTypeId.
    if (DataTypeId.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DataTypeId.typeAdapter(gson);
    }
    if (DataTypeIdContainer.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DataTypeIdContainer.typeAdapter(gson);
    }
    if (com.evrinex.bim.docs.data.model.base.Relationship.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.base.Relationship.typeAdapter(gson);
    }
    // BimFieldError from the error package is matched like any other model. Responses that carry
    // it read it through this adapter only when their own adapters ask gson for BimFieldError.
    if (BimFieldError.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BimFieldError.typeAdapter(gson);
    }
    if (ChecklistSignatureTemplateItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistSignatureTemplateItem.typeAdapter(gson);
    }
    // ChecklistSignatureTemplateSection is tested after ChecklistSignatureTemplateItem. A section
    // request returns only the section adapter; any items inside it are resolved by separate
    // lookups if its adapter makes them.
    if (ChecklistSignatureTemplateSection.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChecklistSignatureTemplateSection.typeAdapter(gson);
    }
    // These are the response wrappers for BribeRia records, root causes and types, and for issue
    // type lists. Each wrapper returns its own adapter and does not share one with the entities it
    // contains.
    if (BribeRiaListResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BribeRiaListResponse.typeAdapter(gson);
    }
    if (IssueTypeAndSubTypesResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueTypeAndSubTypesResponse.typeAdapter(gson);
    }
    if (IssueTypeAndSubTypeListResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueTypeAndSubTypeListResponse.typeAdapter(gson);
    }
    if (BribeRiaRootCausesResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BribeRiaRootCausesResponse.typeAdapter(gson);
    }
    // These are the user-me models from the issue response user package. The permissions
    // container, permissions, attributes, user and response wrapper each have their own adapter,
    // independent of the user package models earlier in the chain.
    if (QualityIssuePermissionContainer.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) QualityIssuePermissionContainer.typeAdapter(gson);
    }
    if (UserMeAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserMeAttributes.typeAdapter(gson);
    }
    if (QualityIssuePermissions.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) QualityIssuePermissions.typeAdapter(gson);
    }
    if (UserMe.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserMe.typeAdapter(gson);
    }
    if (UserMeResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserMeResponse.typeAdapter(gson);
    }
    if (BribeRiaTypesResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BribeRiaTypesResponse.typeAdapter(gson);
    }
    if (BribeRiaResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BribeRiaResponse.typeAdapter(gson);
    }
    if (EntitlementsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EntitlementsResponse.typeAdapter(gson);
    }
    // CreateBribeRiaRequest is the only class imported from the issue request package. Serialising
    // it through this Gson uses the adapter from this branch.
    if (CreateBribeRiaRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CreateBribeRiaRequest.typeAdapter(gson);
    }
    // These are the issue and Rfi comment, change-set and attachment responses.
    // IssueCommentResponse and RfiCommentResponse are separate branches, so the two comment kinds
    // never share an adapter unless one class extends the other.
    if (RfiCommentResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RfiCommentResponse.typeAdapter(gson);
    }
    if (IssueCommentResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueCommentResponse.typeAdapter(gson);
    }
    if (IssueChangeSetsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueChangeSetsResponse.typeAdapter(gson);
    }
    if (IssueAttachmentsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueAttachmentsResponse.typeAdapter(gson);
    }
    if (IssueChangeSet.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueChangeSet.typeAdapter(gson);
    }
    // The comment request models alternate between the issue and Rfi variants, with wrapper,
    // attributes and data each on a separate branch. Since a TypeAdapter also writes, these
    // branches decide how comment requests are serialised through this Gson.
    if (RfiCommentRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RfiCommentRequest.typeAdapter(gson);
    }
    if (IssueCommentRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueCommentRequest.typeAdapter(gson);
    }
    if (IssueCommentRequestDataAttrs.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueCommentRequestDataAttrs.typeAdapter(gson);
    }
    if (RfiCommentRequestDataAttrs.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RfiCommentRequestDataAttrs.typeAdapter(gson);
    }
    if (IssueCommentRequestData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueCommentRequestData.typeAdapter(gson);
    }
    if (RfiCommentRequestData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RfiCommentRequestData.typeAdapter(gson);
    }
    if (IssueAttachmentAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueAttachmentAttributes.typeAdapter(gson);
    }
    if (IssueChanges.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueChanges.typeAdapter(gson);
    }
    if (IssueCommentAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueCommentAttributes.typeAdapter(gson);
    }
    // IssueAttachment, IssueComment and RfiComment, like IssueChangeSet above, are tested before
    // IssueIncludedActivity. If they are subtypes of IssueIncludedActivity, this position is what
    // keeps their own adapters for requests made under their own class.
    if (IssueAttachment.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueAttachment.typeAdapter(gson);
    }
    if (IssueChangeSetAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueChangeSetAttributes.typeAdapter(gson);
    }
    if (RfiCommentAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RfiCommentAttributes.typeAdapter(gson);
    }
    if (IssueComment.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueComment.typeAdapter(gson);
    }
    if (RfiComment.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RfiComment.typeAdapter(gson);
    }
    // The requested type, not the JSON content, selects the branch. An activity requested as
    // IssueIncludedActivity is read with this adapter even if its JSON matches an IssueComment or
    // RfiComment, because only rawType is examined.
    if (IssueIncludedActivity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueIncludedActivity.typeAdapter(gson);
    }
    // `BribeRiaEntity`, `IssueTypeEntity` and `IssueSubTypeEntity` come after their response
    // wrappers. The wrappers resolve nested entities through the `Gson` instance, which asks this
    // factory again for each nested type.
    if (BribeRiaEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BribeRiaEntity.typeAdapter(gson);
    }
    if (IssueTypeEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueTypeEntity.typeAdapter(gson);
    }
    if (IssueSubTypeEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueSubTypeEntity.typeAdapter(gson);
    }
    // PushpinAttributes is tested ahead of IssueAttributes, so if PushpinAttributes extends
    // IssueAttributes it keeps its own adapter. The reverse placement would hand it
    // IssueAttributes' adapter instead.
    if (PushpinAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PushpinAttributes.typeAdapter(gson);
    }
    // `IssueAttributes` is tested before `BribeRiaAttributes`. If `BribeRiaAttributes` extends
    // `IssueAttributes`, it is captured here and never reaches its own branch below.
    if (IssueAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IssueAttributes.typeAdapter(gson);
    }
    if (BribeRiaAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BribeRiaAttributes.typeAdapter(gson);
    }
    // BribeRiaMetadataAttributes and the BribeRia type and root-cause entities also sit below
    // IssueAttributes. The same rule applies to them: any of them extending IssueAttributes would
    // be captured by that earlier branch.
    if (BribeRiaMetadataAttributes.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BribeRiaMetadataAttributes.typeAdapter(gson);
    }
    if (BribeRiaTypeEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BribeRiaTypeEntity.typeAdapter(gson);
    }
    if (BribeRiaRootCauseEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BribeRiaRootCauseEntity.typeAdapter(gson);
    }
    // The issue common RelationshipList and, below, Relationship are the last classes that share a
    // simple name with a checklist response import. Each is written with its full package so it is
    // not confused with that import.
    if (com.evrinex.bim.docs.data.model.issue.common.RelationshipList.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.issue.common.RelationshipList.typeAdapter(gson);
    }
    if (BaseIssueRelationships.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BaseIssueRelationships.typeAdapter(gson);
    }
    // Location from the issue common package covers only Location and its subtypes. Another class
    // named Location elsewhere would need its own branch written with its full package name.
    if (Location.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Location.typeAdapter(gson);
    }
    if (com.evrinex.bim.docs.data.model.issue.common.Relationship.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.evrinex.bim.docs.data.model.issue.common.Relationship.typeAdapter(gson);
    }
    if (SheetMetadata.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SheetMetadata.typeAdapter(gson);
    }
    // MarkupToolSvgParams lives in a ui.viewer.data package rather than the data model packages,
    // yet it is handled the same way. Any class with a static typeAdapter(Gson) method returning a
    // TypeAdapter can be served by adding a branch, whatever its package.
    if (MarkupToolSvgParams.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MarkupToolSvgParams.typeAdapter(gson);
    }
    // This line is reached when no listed class is rawType or a supertype of it. Returning null
    // rather than throwing follows the factory contract: Gson then tries its remaining factories,
    // and the lookup fails only if none of them accepts the type.
    return null;
  }
}
