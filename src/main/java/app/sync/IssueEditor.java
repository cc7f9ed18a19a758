/*
 * Builds new copies of issue entities and attachments, each with one change applied, and builds
 * request payloads that carry only that change. Each update method takes a prefilled attributes
 * builder from attrsBuilder, sets the changed fields, then passes the built attributes to
 * entityBuilder, which rebuilds the entity around them. Request payloads start from
 * newRequestData, and each build method sets only its own fields. applyRequestData goes the other
 * way: it replays such a payload onto an entity, copying only the fields whose exists flag is set.
 * The one shared state is the clock, which supplies the timestamp strings for created, answered
 * and closed times.
 */
package app.sync;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.AttachmentType;
import com.evrinex.bim.docs.data.model.issue.activities.DeletedItemSync;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachmentAttributes;
import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueCommentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.IssueCommentRequest;
import com.evrinex.bim.docs.data.model.issue.activities.request.IssueCommentRequestData;
import com.evrinex.bim.docs.data.model.issue.activities.request.IssueCommentRequestDataAttrs;
import com.evrinex.bim.docs.data.model.issue.common.Location;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity.PermissionType;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaMetadataEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaRootCauseEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BaseIssueAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BaseIssueAttributes.BaseBuilder;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.CustomAttributeDescription;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes;
import com.evrinex.bim.docs.data.model.issue.request.BaseIssueRequestData;
import com.evrinex.bim.docs.data.model.issue.request.BribeRiaRequestData;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;
import com.evrinex.bim.docs.data.model.issue.status.IssueStatus;
import com.evrinex.bim.docs.data.model.issue.status.BrisaLix;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import app.util.DateUtils;
import app.util.FileUtils;

/**
 * Produces updated copies of issue entities and the request payloads that describe each change.
 * Only IssueType.BribeRia is handled; builders come back null for any other type.
 */
public class IssueEditor {
    /**
     * Source of the current-time string for every createdAt and answeredAt/closedAt stamp. It is
     * the only field, so one instance holds no per-issue state between calls.
     */
    private DateUtils clock;

    /**
     * Stores the clock without checking it. A null clock only fails once a method that reads the
     * time runs: the create methods or buildAnsweredStatusRequest.
     */
    public IssueEditor(DateUtils clock) {
        this.clock = clock;
    }

    /**
     * The type is not read. This always builds a BribeRiaRequestData carrying the given id.
     */
    private BaseIssueRequestData newRequestData(IssueType type, String id) {
        // Every build method below calls the BribeRia-specific setters through the
        // BaseIssueRequestData type. They act on this one concrete class whatever type they are
        // given.
        return new BribeRiaRequestData(id);
    }

    /**
     * A null issue starts from an empty builder; otherwise the builder starts from the issue's
     * attributes, which must be BribeRiaAttributes. Any type other than BribeRia returns null,
     * so callers throw on the first setter.
     */
    @SuppressWarnings("PMD.NcssMethodCount")
    private static BaseBuilder attrsBuilder(BaseIssueEntity issue, @NonNull IssueType type) {
        // Starts null, so a type with no case falls through the switch and is returned as null.
        BaseBuilder attrsBuilder = null;
        switch (type) {
            case BribeRia:
                // A null issue gives a blank builder, which createIssueWithSheet relies on for a
                // brand-new issue. A non-null issue seeds every field from its current attributes,
                // so later setters change only what they touch. The cast throws ClassCastException
                // if the issue holds some other attributes class.
                attrsBuilder = (issue == null ? BribeRiaAttributes.builder()
                        : ((BribeRiaAttributes) issue.attrs()).toBuilder());
                break;
        }

        return attrsBuilder;
    }

    /**
     * Rebuilds the entity around attrs, which must be BribeRiaAttributes for BribeRia. The
     * entity type string is reset to the BribeRia viewer value on every call. Other types return
     * null.
     */
    @SuppressWarnings("PMD.NcssMethodCount")
    private BaseIssueEntity.BaseBuilder entityBuilder(BaseIssueEntity issue,
                                                      @NonNull IssueType type,
                                                      BaseIssueAttributes attrs) {
        // Null default, as in attrsBuilder. Every caller chains build() on the result, so they all
        // need type BribeRia.
        BaseIssueEntity.BaseBuilder entityBuilder = null;
        switch (type) {
            case BribeRia:
                // Starts from a blank BribeRiaEntity for a null issue, otherwise from a copy of
                // the issue, so entity-level fields such as id and sync status carry over. Then it
                // swaps in the new attrs and the type string. The casts need issue to be a
                // BribeRiaEntity and attrs to be BribeRiaAttributes.
                entityBuilder =
                        (issue == null ? BribeRiaEntity.builder() : ((BribeRiaEntity) issue).toBuilder()).setAttrs((BribeRiaAttributes) attrs)
                                                                                                             .setType(IssueType.BribeRia.viewerValue());
                break;
        }

        return entityBuilder;
    }

    /**
     * Always sets the pushpin, but sets sheet metadata and the target file only when they are
     * given. A null sheet or file keeps the issue's existing values rather than clearing them.
     * Example: a file whose latestVersion is 3 sets startingVersion to 3 and targetUrn to its urn.
     * Type must be BribeRia, or attrsBuilder returns null and the first setter throws
     * NullPointerException.
     */
    @SuppressWarnings("checkstyle:linelength")
    public BaseIssueEntity updatePushpinAndSheet(BaseIssueEntity issue,
                                          IssueType type,
                                          @NonNull PushpinAttributes pushpinAttributes,
                                          @Nullable FileEntity file,
                                          @Nullable SheetEntity sheet) {
        BaseBuilder builder = attrsBuilder(issue, type);
        builder.setPushpinAttributes(pushpinAttributes);
        if (sheet != null) {
            // Copies the guid, name and 3D flag from the sheet into a fresh SheetMetadata, which
            // replaces any previous sheet metadata whole.
            builder.setSheetMetadata(SheetMetadata.builder()
                                                  .setSheetGuid(sheet.guid())
                                                  .setSheetName(sheet.name())
                                                  .setIs3D(sheet.is3DSheet())
                                                  .build());
        }
        if (file != null) {
            // startingVersion is the file's latest version at call time, set together with the
            // file's urn as target.
            builder.setTargetUrn(file.urn())
                   .setStartingVersion(file.latestVersion());
        }
        return entityBuilder(issue, type, builder.build()).build();
    }

    /**
     * A null assignee clears both assignedTo and assignedToType. Otherwise both are read from the
     * assignee, so the id and its user type never come from different sources. Type must be
     * BribeRia, or the first setter throws NullPointerException.
     */
    public BaseIssueEntity updateAssignee(BaseIssueEntity issue,
                                   IssueType type,
                                   @Nullable AssigneeEntity assignee) {
        BaseBuilder builder = attrsBuilder(issue, type);
        builder.setAssignedTo(assignee == null ? null : assignee.oxygenId());
        builder.setAssignedToType(assignee != null
                ? assignee.getUserType()
                          .value()
                : null);
        return entityBuilder(issue, type, builder.build()).build();
    }

    /**
     * A null list clears the stored custom attributes. Types other than BribeRia return the
     * issue untouched.
     */
    public BaseIssueEntity updateCustomAttributes(final BaseIssueEntity issue,
                                           final IssueType type,
                                           @Nullable final List<CustomAttributeDescription> descriptions) {
        BaseIssueEntity newIssue = issue;
        if (type == IssueType.BribeRia) {
            final BribeRiaAttributes.Builder builder = (BribeRiaAttributes.Builder) attrsBuilder(issue, type);
            // Any non-null list, including an empty one, goes through toJsonWrapper rather than
            // the null branch, so only null takes the clearing path.
            builder.setCustomAttributesDescriptionsRaw(descriptions != null ?
                               CustomAttributeJson.toJsonWrapper(descriptions) : null);
            // The cast at the builder line is safe only because the type check above guarantees
            // attrsBuilder built BribeRiaAttributes.Builder.
            newIssue = entityBuilder(issue, type, builder.build()).build();
        }
        return newIssue;
    }

    /**
     * Passes dateString through without parsing, so its format is whatever the caller supplies,
     * and null clears the due date. Type must be BribeRia, or setDueDate throws
     * NullPointerException.
     */
    public BaseIssueEntity updateDueDate(BaseIssueEntity issue,
                                  IssueType type,
                                  @Nullable String dateString) {
        BaseBuilder builder = attrsBuilder(issue, type);
        builder.setDueDate(dateString);
        return entityBuilder(issue, type, builder.build()).build();
    }

    /**
     * Returns a copy with creator, offline-checklist flag and entity-level sync bookkeeping
     * cleared, keeping the pushpin only when its location has a coordinate. The issue must be
     * non-null, because its attributes are read before the type is checked.
     */
    public BaseIssueEntity clearSyncFields(BaseIssueEntity issue,
                                    IssueType type) {

        PushpinAttributes pushpinAttributes = issue.attrs()
                                                   .pushpinAttributes();
        // A null pushpin and a pushpin without a location both give null here, and the check below
        // treats that like all-null coordinates. Example: location (null, null, 5) keeps the
        // pushpin; (null, null, null) drops it.
        Location location = pushpinAttributes != null ? pushpinAttributes.location() : null;
        // Drop the pushpin when it has no x, y or z coordinate.
        pushpinAttributes =
                location == null || location.valX() == null && location.valY() == null && location.valZ() == null ?
                    null : pushpinAttributes;

        // For any type other than BribeRia the issue is returned unchanged, and the pushpin
        // check above has no effect.
        BaseIssueEntity newIssue = issue;
        if (type == IssueType.BribeRia) {
            final BribeRiaAttributes.Builder builder = (BribeRiaAttributes.Builder) attrsBuilder(issue, type);
            // The attribute-level fields are cleared on this builder. The sync counter, container
            // id and sync status live on the entity builder, so they can only be cleared after
            // entityBuilder returns it.
            builder.setCreatedBy(null);
            builder.setPushpinAttributes(pushpinAttributes);
            builder.setIsCreatedFromOfflineChecklist(null);
            // clear also all mobile sync related params
            newIssue = entityBuilder(issue, type, builder.build())
                               .setSyncCounter(null)
                               .setContainerId(null)
                               .setSyncStatus(null)
                               .build();
        }
        return newIssue;
    }

    /**
     * A null id clears the LBS location. Only BribeRia is changed; other types return the same
     * instance.
     */
    public BaseIssueEntity updateLbsLocation(BaseIssueEntity issue,
                                      IssueType type,
                                      @Nullable String lbsId) {
        // Same shape as the other guarded updates: the type check runs before attrsBuilder, so a
        // non-BribeRia type never reaches the cast.
        BaseIssueEntity newIssue = issue;
        if (type == IssueType.BribeRia) {
            final BribeRiaAttributes.Builder builder = (BribeRiaAttributes.Builder) attrsBuilder(issue, type);
            builder.setLbsLocationId(lbsId);
            newIssue = entityBuilder(issue, type, builder.build()).build();
        }
        return newIssue;
    }

    /**
     * Expects type BribeRia; any other type leaves attrsBuilder null.
     */
    public BaseIssueEntity setPushpin(BaseIssueEntity issue,
                               IssueType type,
                               @NonNull PushpinAttributes pushpin) {
        // Does the same as updateFieldPushpin for BribeRia, but any other type throws
        // NullPointerException here instead of getting the issue back unchanged.
        BaseBuilder builder = attrsBuilder(issue, type);
        builder.setPushpinAttributes(pushpin);
        return entityBuilder(issue, type, builder.build()).build();
    }

    /**
     * A null owner clears the owner field, and only the owner's oxygenId is stored. Non-BribeRia
     * types get back the same instance.
     */
    public BaseIssueEntity updateOwner(BaseIssueEntity issue,
                                IssueType type,
                                @Nullable AssigneeEntity owner) {
        BaseIssueEntity newIssue = issue;
        if (type == IssueType.BribeRia) {
            BribeRiaAttributes.Builder builder = (BribeRiaAttributes.Builder) attrsBuilder(issue, type);
            final String oxygenId = owner != null ? owner.oxygenId() : null;
            builder.setOwner(oxygenId);
            newIssue = entityBuilder(issue, type, builder.build()).build();
        }
        return newIssue;
    }

    /**
     * Replaces the pushpin as given, without the location check that clearSyncFields applies.
     * Other types return the input instance.
     */
    public BaseIssueEntity updateFieldPushpin(BaseIssueEntity issue,
                                IssueType type,
                                @NonNull PushpinAttributes pushpin) {
        BaseIssueEntity newIssue = issue;
        if (type == IssueType.BribeRia) {
            BribeRiaAttributes.Builder builder = (BribeRiaAttributes.Builder) attrsBuilder(issue, type);
            builder.setPushpinAttributes(pushpin);
            newIssue = entityBuilder(issue, type, builder.build()).build();
        }
        return newIssue;
    }

    /**
     * The list replaces the stored one whole rather than merging with it. A null list is handed to
     * the builder as it is.
     */
    public BaseIssueEntity updateQualityUrns(BaseIssueEntity issue,
                                       IssueType type,
                                       List<String> qualityUrns) {
        BaseIssueEntity newIssue = issue;
        if (type == IssueType.BribeRia) {
            final BribeRiaAttributes.Builder builder = (BribeRiaAttributes.Builder) attrsBuilder(issue, type);
            builder.setQualityUrns(qualityUrns);
            newIssue = entityBuilder(issue, type, builder.build()).build();
        }
        return newIssue;
    }

    /**
     * Only the root cause's id is stored, and a null root cause clears it.
     */
    public BaseIssueEntity updateRootCause(BaseIssueEntity issue,
                                    IssueType type,
                                    @Nullable BribeRiaRootCauseEntity rootCause) {
        BaseIssueEntity newIssue = issue;
        if (type == IssueType.BribeRia) {
            final BribeRiaAttributes.Builder builder = (BribeRiaAttributes.Builder) attrsBuilder(issue, type);
            builder.setRootCauseId(rootCause != null ? rootCause.id() : null);
            newIssue = entityBuilder(issue, type, builder.build()).build();
        }
        return newIssue;
    }

    /**
     * Sets the type and subtype ids together, each cleared on its own when its entity is null.
     * Example: a type with no subtype sets issueNGTypeId and clears issueSubTypeId.
     */
    public BaseIssueEntity updateIssueTypes(BaseIssueEntity issue,
                                     IssueType type,
                                     @Nullable IssueTypeEntity issueTypeEntity,
                                     @Nullable IssueSubTypeEntity subTypeEntity) {
        BaseIssueEntity newIssue = issue;
        if (type == IssueType.BribeRia) {
            BribeRiaAttributes.Builder builder = (BribeRiaAttributes.Builder) attrsBuilder(issue, type);
            final String subTypeId = subTypeEntity != null ? subTypeEntity.id() : null;
            final String issueTypeId = issueTypeEntity != null ? issueTypeEntity.id() : null;
            builder.setIssueSubTypeId(subTypeId);
            builder.setIssueNGTypeId(issueTypeId);
            newIssue = entityBuilder(issue, type, builder.build()).build();
        }
        return newIssue;
    }

    /**
     * Overwrites all three text fields together, so a null for any one clears it. Type must be
     * BribeRia, or setTitle throws NullPointerException.
     */
    public BaseIssueEntity updateTitleAndDescription(BaseIssueEntity issue,
                                              IssueType type,
                                              String title,
                                              String description,
                                              String locationDescription) {
        BaseBuilder builder = attrsBuilder(issue, type);
        builder.setTitle(title)
               .setDescription(description)
               .setLocationDescription(locationDescription);
        return entityBuilder(issue, type, builder.build()).build();
    }

    /**
     * Overwrites snapshot, target urn, pushpin and sheet metadata together. Unlike
     * updatePushpinAndSheet, a null argument here clears the stored value instead of keeping it.
     */
    public BaseIssueEntity updateSnapshotAndSheet(BaseIssueEntity issue,
                                           IssueType type,
                                           String targetUrn,
                                           String snapshotUrn,
                                           SheetMetadata sheetMetadata,
                                           PushpinAttributes attributes) {
        BaseIssueEntity newIssue = issue;
        if (type == IssueType.BribeRia) {
            final BribeRiaAttributes.Builder builder = (BribeRiaAttributes.Builder) attrsBuilder(issue, type);
            builder.setSnapshotUrn(snapshotUrn);
            builder.setTargetUrn(targetUrn);
            builder.setPushpinAttributes(attributes);
            builder.setSheetMetadata(sheetMetadata);
            newIssue = entityBuilder(issue, type, builder.build()).build();
        }
        return newIssue;
    }

    /**
     * Takes the type from the issue itself, so issue must be non-null and carry
     * BribeRiaAttributes. A null sheetMetadata clears it.
     */
    public BaseIssueEntity updateSheetMetadata(final BaseIssueEntity issue,
                                        @Nullable final SheetMetadata sheetMetadata) {
        // For a non-BribeRia issue attrsBuilder returns null and casting null succeeds, so the
        // failure shows up as NullPointerException at setSheetMetadata rather than as
        // ClassCastException.
        BribeRiaAttributes.Builder builder =
                (BribeRiaAttributes.Builder) attrsBuilder(issue, issue.getIssueType());
        builder.setSheetMetadata(sheetMetadata);
        return entityBuilder(issue, issue.getIssueType(), builder.build()).build();
    }

    /**
     * Each call makes a new random id, so repeated calls create distinct attachments. id becomes
     * the container id, and the issue type is fixed to BribeRia. The attachment starts as not
     * synced and present locally.
     */
    public IssueAttachment createDocumentAttachment(String id,
                                             String creatorId,
                                             String issueId,
                                             String filename,
                                             String urn) {
        // Sets urnType "dm" and a urn, whereas createPhotoAttachment sets "oss" and a local url.
        // The creation time comes from the clock and the creator from creatorId.
        String entityId = UUID.randomUUID().toString();
        return IssueAttachment.builder()
                              .setId(entityId)
                              .setContainerId(id)
                              .setIssueTypeRaw(IssueType.BribeRia.value())
                              .setAttrs(IssueAttachmentAttributes.builder()
                                                                 .setAttachmentType(AttachmentType.Document.name())
                                                                 .setIssueId(issueId)
                                                                 .setName(filename)
                                                                 .setUrn(urn)
                                                                 .setSyncStatus(SyncStatus.NOT_SYNCED.getValue())
                                                                 .setUrnType("dm")
                                                                 .setCreatedAt(clock.getNowString())
                                                                 .setCreatedBy(creatorId)
                                                                 .setDeletionStatus(DeletedItemSync.Status.EXISTS_LOCALLY.value())
                                                                 .setIsRemoved(Boolean.FALSE)
                                                                 .build())
                              .build();
    }

    /**
     * Delegates with a null sheet, so an issue created this way gets no sheet metadata unless the
     * passed issue already had some.
     */
    public BaseIssueEntity createIssue(BaseIssueEntity issue,
                                IssueType type,
                                String entityId,
                                String title,
                                BaseIssueStatus status,
                                PushpinAttributes pushpinAttributes,
                                @Nullable FileEntity file) {
        return createIssueWithSheet(issue, type, entityId, title, status, pushpinAttributes, file, null);
    }

    /**
     * Builds a new issue when issue is null, or reinitializes a copy of the given one, keeping any
     * field not set here. entityId replaces the id in both cases. Type must be BribeRia, or
     * setTitle throws NullPointerException.
     */
    public BaseIssueEntity createIssueWithSheet(BaseIssueEntity issue,
                                         IssueType type,
                                         String entityId,
                                         String title,
                                         BaseIssueStatus status,
                                         PushpinAttributes pushpinAttributes,
                                         @Nullable FileEntity file,
                                         @Nullable SheetEntity sheet) {

        // Grants edit rights to six fields at creation: assignee, pushpin, due date, title,
        // description and location description. updateStatus later replaces this list.
        List<String> permittedAttrs = Arrays.asList(
                PermissionType.AssignTo.value(),
                PermissionType.Pushpin.value(),
                PermissionType.DueDate.value(),
                PermissionType.Title.value(),
                PermissionType.Description.value(),
                PermissionType.LocationDescription.value()
        );

        // An empty list, not null, is stored as permitted statuses, so a freshly created issue
        // lists no allowed status changes.
        List<String> permittedStatuses = new ArrayList<>();

        BaseBuilder attrsBuilder = attrsBuilder(issue, type);
        // Status is stored through status.getValue(), and createdAt is the clock's string at this
        // moment.
        attrsBuilder.setTitle(title)
                    .setStatus(status.getValue())
                    .setPushpinAttributes(pushpinAttributes)
                    .setCreatedAt(clock.getNowString())
                    .setPermittedAttributesRaw(permittedAttrs)
                    .setPermittedStatusesRaw(permittedStatuses);
        if (sheet != null) {
            attrsBuilder.setSheetMetadata(SheetMetadata.builder()
                                                       .setSheetGuid(sheet.guid())
                                                       .setSheetName(sheet.name())
                                                       .setIs3D(sheet.is3DSheet())
                                                       .build());
        }
        if (file != null) {
            attrsBuilder.setTargetUrn(file.urn())
                        .setStartingVersion(file.latestVersion());
        }
        // Built once here and handed to entityBuilder, so the cast inside entityBuilder sees
        // exactly these attributes.
        BaseIssueAttributes attributes = attrsBuilder.build();
        // setId runs after entityBuilder has copied the issue, so entityId wins over any id taken
        // from an existing issue.
        return entityBuilder(issue, type, attributes).setId(entityId)
                                                     .build();
    }

    /**
     * Takes the issue type from the issue, unlike createDocumentAttachment, which fixes BribeRia,
     * and sets no container id. Each call makes a new random id.
     */
    public IssueAttachment createPhotoAttachment(BaseIssueEntity issue,
                                          File file,
                                          String me) {
        // The url form of the file goes into url, while the displayed name comes from
        // file.getName().
        String filename = FileUtils.fileToUrl(file);
        String entityId = UUID.randomUUID().toString();
        return IssueAttachment.builder()
                              .setId(entityId)
                              .setIssueTypeRaw(issue.getIssueType().value())
                              .setAttrs(IssueAttachmentAttributes.builder()
                                                                 .setAttachmentType(AttachmentType.Photo.name())
                                                                 .setIssueId(issue.id())
                                                                 .setName(file.getName())
                                                                 .setSyncStatus(SyncStatus.NOT_SYNCED.getValue())
                                                                 .setUrl(filename)
                                                                 .setUrnType("oss")
                                                                 .setCreatedAt(clock.getNowString())
                                                                 .setCreatedBy(me)
                                                                 .setDeletionStatus(DeletedItemSync.Status.EXISTS_LOCALLY.value())
                                                                 .setIsRemoved(Boolean.FALSE)
                                                                 .build())
                              .build();
    }

    /**
     * Copies only the fields that requestData flags as present; every other attribute keeps the
     * issue's current value. Type-specific fields are applied only for BribeRia, because they
     * need the BribeRiaAttributes.Builder cast.
     */
    @SuppressWarnings({"PMD.CyclomaticComplexity", "PMD.NcssCount", "PMD.NPathComplexity"})
    public <T extends BaseIssueEntity> T applyRequestData(T issue,
                                                   IssueType type,
                                                   BaseIssueRequestData requestData) {
        // For a null issue this gives a blank builder, so applying a payload to null builds an
        // entity from the payload's fields alone.
        BaseIssueAttributes.BaseBuilder attrsBuilder = attrsBuilder(issue, type);
        // Each field is copied only when its exists flag is set, so an absent field keeps the
        // issue's value. Example: a payload with only the title flag set changes the title and
        // nothing else.
        if (requestData.isCreatedAtExists()) {
            attrsBuilder.setCreatedAt(requestData.createdAt());
        }
        if (requestData.isCloseVersionExists()) {
            attrsBuilder.setCloseVersion(requestData.closeVersion());
        }
        if (requestData.isClosedAtExists()) {
            attrsBuilder.setClosedAt(requestData.closedAt());
        }
        if (requestData.isClosedByExists()) {
            attrsBuilder.setClosedBy(requestData.closedBy());
        }

        if (requestData.isStartingVersionExists()) {
            attrsBuilder.setStartingVersion(requestData.startingVersion());
        }

        if (requestData.isTitleExists()) {
            attrsBuilder.setTitle(requestData.title());
        }

        if (requestData.isDescriptionExists()) {
            attrsBuilder.setDescription(requestData.description());
        }

        if (requestData.isLocationDescriptionExists()) {
            attrsBuilder.setLocationDescription(requestData.locationDescription());
        }

        if (requestData.isDueDateExists()) {
            attrsBuilder.setDueDate(requestData.dueDate());
        }

        if (requestData.isStatusExists()) {
            attrsBuilder.setStatus(requestData.status());
        }

        if (requestData.isAssignedToExists()) {
            attrsBuilder.setAssignedTo(requestData.assignedTo());
        }

        if (requestData.isAssignedToTypeExists()) {
            attrsBuilder.setAssignedToType(requestData.assignedToType());
        }

        if (requestData.isAnswerExists()) {
            attrsBuilder.setAnswer(requestData.answer());
        }

        if (requestData.isAnsweredAtExists()) {
            attrsBuilder.setAnsweredAt(requestData.answeredAt());
        }

        if (requestData.isAnsweredByExists()) {
            attrsBuilder.setAnsweredBy(requestData.answeredBy());
        }

        if (requestData.isPushpinAttributesExists()) {
            attrsBuilder.setPushpinAttributes(requestData.pushpinAttributes());
        }

        // Each BribeRia-only block checks the type as well as the flag, so the
        // BribeRiaAttributes.Builder cast never runs for another type.
        if (requestData.isBribeRiaTypeIdExists() && type == IssueType.BribeRia) {
            ((BribeRiaAttributes.Builder) attrsBuilder).setIssueTypeId(requestData.bribeRiaTypeId());
        }

        if (requestData.isBribeRiaNGTypeIdExists() && type == IssueType.BribeRia) {
            ((BribeRiaAttributes.Builder) attrsBuilder).setIssueNGTypeId(requestData.bribeRiaNGTypeId());
        }

        if (requestData.isSnapshotUrnExists() && type == IssueType.BribeRia) {
            ((BribeRiaAttributes.Builder) attrsBuilder).setSnapshotUrn(requestData.snapshotUrn());
        }

        if (requestData.isBribeRiaSubTypeIdExists() && type == IssueType.BribeRia) {
            ((BribeRiaAttributes.Builder) attrsBuilder).setIssueSubTypeId(requestData.bribeRiaSubTypeId());
        }

        if (requestData.isOwnerExists() && type == IssueType.BribeRia) {
            ((BribeRiaAttributes.Builder) attrsBuilder).setOwner(requestData.owner());
        }

        if (requestData.isRootCauseIdExists() && type == IssueType.BribeRia) {
            ((BribeRiaAttributes.Builder) attrsBuilder).setRootCauseId(requestData.rootCauseId());
        }

        if (requestData.isLbsLocationIdExist() && type == IssueType.BribeRia) {
            ((BribeRiaAttributes.Builder) attrsBuilder).setLbsLocationId(requestData.lbsLocationId());
        }

        // The payload's custom attribute is wrapped as JSON and parsed into descriptions. Element
        // 0 is then merged by id into the issue's original list, read from issue.attrs() rather
        // than from the builder, and the merged list is stored. The issue must be non-null here,
        // and an empty parse result makes get(0) throw IndexOutOfBoundsException.
        if (requestData.isIssueCustomAttributesExists() && type == IssueType.BribeRia) {
            List<CustomAttributeDescription> updateCustomAttributes = CustomAttributeJson
                    .parseDescriptions(JsonElementStringWrapper
                                               .create(requestData.issueCustomAttribute()));
            ((BribeRiaAttributes.Builder)attrsBuilder)
                    .setCustomAttributesDescriptionsRaw(CustomAttributeJson.toJsonWrapper(
                            ((BribeRiaAttributes) issue.attrs())
                                    .updateCustomAttributeById(updateCustomAttributes.get(0))));
        }

        // The payload id replaces the copied issue id only when it is non-null, so a payload
        // without an id keeps the existing one.
        BaseIssueEntity.BaseBuilder builder = entityBuilder(issue, type, attrsBuilder.build());
        if (requestData.id() != null) {
            builder.setId(requestData.id());
        }
        // The unchecked cast holds only when T matches the entity entityBuilder makes for the
        // type, which is BribeRiaEntity for BribeRia.
        @SuppressWarnings("unchecked")
        T res = (T) builder.build();
        return res;
    }

    /**
     * Mirrors updateAssignee for the payload: a null assignee sets both assignedTo and
     * assignedToType to null.
     */
    public BaseIssueRequestData buildAssigneeRequest(IssueType type,
                                              String id,
                                              @Nullable AssigneeEntity assignee) {
        BaseIssueRequestData requestData = newRequestData(type, id);
        requestData.setAssignedTo(assignee != null ? assignee.oxygenId() : null);
        requestData.setAssignedToType(assignee != null ? assignee.getUserType()
                                                                 .value() : null);
        return requestData;
    }

    /**
     * A fresh payload for id with only the description set.
     */
    public BaseIssueRequestData buildDescriptionRequest(IssueType type,
                                                 String id,
                                                 String desc) {
        BaseIssueRequestData requestData = newRequestData(type, id);
        requestData.setDescription(desc);
        return requestData;
    }

    /**
     * Passes dateString through unparsed, like updateDueDate.
     */
    public BaseIssueRequestData buildDueDateRequest(IssueType type,
                                             String id,
                                             String dateString) {
        BaseIssueRequestData requestData = newRequestData(type, id);
        requestData.setDueDate(dateString);
        return requestData;
    }

    /**
     * issueSubType must be non-null, since its id is read without a check, whereas
     * updateIssueTypes accepts null.
     */
    public BaseIssueRequestData buildSubTypeRequest(@NonNull IssueType type,
                                             String id,
                                             IssueSubTypeEntity issueSubType) {
        BaseIssueRequestData requestData = newRequestData(type, id);
        requestData.setBribeRiaSubTypeId(issueSubType.id());
        return requestData;
    }

    /**
     * Both entities must be non-null here, while updateIssueTypes tolerates null for either one.
     * The ids go into the NG type and subtype fields that applyRequestData reads back.
     */
    public BaseIssueRequestData buildTypeRequest(@NonNull IssueType type,
                                          String id,
                                          IssueTypeEntity issueType,
                                          IssueSubTypeEntity issueSubType) {
        BaseIssueRequestData requestData = newRequestData(type, id);
        requestData.setBribeRiaNGTypeId(issueType.id());
        requestData.setBribeRiaSubTypeId(issueSubType.id());
        return requestData;
    }

    /**
     * The list is passed as it is. applyRequestData later reads it back through
     * issueCustomAttribute, wraps and parses it, and merges only its first entry.
     */
    public BaseIssueRequestData buildCustomAttributesRequest(@NonNull IssueType type,
                                                      String id,
                                                      List<CustomAttributeDescription> descriptions) {
        BaseIssueRequestData requestData = newRequestData(type, id);
        requestData.setIssueCustomAttribute(descriptions);
        return requestData;
    }

    /**
     * A null lbsId is set as it is, matching updateLbsLocation, where null clears the location.
     */
    public BaseIssueRequestData buildLbsLocationRequest(IssueType type,
                                                 String id,
                                                 String lbsId) {
        BaseIssueRequestData requestData = newRequestData(type, id);
        requestData.setLbsLocationId(lbsId);
        return requestData;
    }

    /**
     * Sets urn, 3D flag and sheet guid and name in one payload. The guid and name go through a
     * single setter, so they always travel as a pair.
     */
    public BaseIssueRequestData buildTargetRequest(IssueType type,
                                            String id,
                                            String urn,
                                            boolean is3D,
                                            final String sheetGuid,
                                            final String sheetName) {
        BaseIssueRequestData requestData = newRequestData(type, id);
        requestData.setTargetUrn(urn);
        requestData.setIs3D(is3D);
        requestData.setSheetGuidAndName(sheetGuid, sheetName);
        return requestData;
    }

    /**
     * A fresh payload for id with only the location description set, the same shape as
     * buildDescriptionRequest.
     */
    public BaseIssueRequestData buildLocationDescriptionRequest(IssueType type,
                                                         String id,
                                                         String desc) {
        BaseIssueRequestData requestData = newRequestData(type, id);
        requestData.setLocationDescription(desc);
        return requestData;
    }

    /**
     * Sends only the owner's oxygenId, or null to clear it, matching updateOwner.
     */
    public BaseIssueRequestData buildOwnerRequest(IssueType type,
                                           String id,
                                           @Nullable AssigneeEntity owner) {
        BaseIssueRequestData requestData = newRequestData(type, id);
        String oxygenId = owner != null ? owner.oxygenId() : null;
        requestData.setOwner(oxygenId);
        return requestData;
    }

    /**
     * Sets pushpin, LBS location id and target urn in one payload. Both strings are set as given,
     * including null.
     */
    public BaseIssueRequestData buildPushpinRequest(IssueType type,
                                               String id,
                                               @NonNull PushpinAttributes pushpinAttributes,
                                               String lbsLocationId,
                                               String docUrn) {
        BaseIssueRequestData requestData = newRequestData(type, id);
        requestData.setPushpinAttributes(pushpinAttributes);
        requestData.setLbsLocationId(lbsLocationId);
        requestData.setTargetUrn(docUrn);
        return requestData;
    }

    /**
     * A fresh payload for id with only the answer set. No answeredAt or answeredBy stamps are
     * added, unlike buildAnsweredStatusRequest.
     */
    public BaseIssueRequestData buildAnswerRequest(IssueType type,
                                            String id,
                                            String answer) {
        BaseIssueRequestData requestData = newRequestData(type, id);
        requestData.setAnswer(answer);
        return requestData;
    }

    /**
     * Takes a BribeRiaMetadataEntity, while updateRootCause takes a BribeRiaRootCauseEntity. Both
     * use only id(), and null clears the field.
     */
    public BaseIssueRequestData buildRootCauseRequest(IssueType type,
                                               String id,
                                               @Nullable BribeRiaMetadataEntity rootCause) {
        BaseIssueRequestData requestData = newRequestData(type, id);
        String rootCauseId = rootCause != null ? rootCause.id() : null;
        requestData.setRootCauseId(rootCauseId);
        return requestData;
    }

    /**
     * Derives close and answer stamps from the status, so one payload carries the status together
     * with who changed it and when.
     */
    public BaseIssueRequestData buildAnsweredStatusRequest(IssueType type,
                                                    String id,
                                                    @NonNull BaseIssueStatus status,
                                                    Integer closeVersion,
                                                    @NonNull UserEntity me,
                                                    String answer) {
        String userId = me.oxygenId();
        // now is read once, so answeredAt and closedAt get the identical string when both apply.
        String now = clock.getNowString();
        // Closed statuses get now and the caller's id for closedAt and closedBy, and other
        // statuses send null for both. Example: for IssueStatus.ANSWERED, answeredAt is now and
        // answeredBy is me.oxygenId(), while the closed pair follows isClosed() independently.
        String closedAt = status.isClosed() ? now : null;
        String closedBy = status.isClosed() ? userId : null;
        // Both the IssueStatus and the BrisaLix ANSWERED values count as answered.
        String answeredAt = (status == IssueStatus.ANSWERED || status == BrisaLix.ANSWERED) ? now : null;
        String answeredBy = (status == IssueStatus.ANSWERED || status == BrisaLix.ANSWERED) ? userId : null;
        BaseIssueRequestData requestData = newRequestData(type, id);

        requestData.setStatus(status.getValue());
        requestData.setAnswer(answer);
        requestData.setAnsweredAt(answeredAt);
        requestData.setAnsweredBy(answeredBy);
        requestData.setClosedAt(closedAt);
        requestData.setClosedBy(closedBy);
        // closeVersion is sent as given even when the status is not closed.
        requestData.setCloseVersion(closeVersion);
        return requestData;
    }

    /**
     * Unlike buildAnsweredStatusRequest, this sets no timestamps or user ids. A null answer skips
     * setAnswer entirely.
     */
    public BaseIssueRequestData buildStatusRequest(IssueType type,
                                            String id,
                                            final @NonNull BaseIssueStatus status,
                                            final Integer closeVersion,
                                            final String answer) {
        BaseIssueRequestData requestData = newRequestData(type, id);
        requestData.setStatus(status.getValue());
        if (answer != null) {
            requestData.setAnswer(answer);
        }
        return requestData;
    }

    /**
     * A fresh payload for id with only the title set. The title is annotated non-null.
     */
    public BaseIssueRequestData buildTitleRequest(IssueType type,
                                           String id,
                                           @NonNull String title) {
        BaseIssueRequestData requestData = newRequestData(type, id);
        requestData.setTitle(title);
        return requestData;
    }

    /**
     * modifiedAt is sent as the comment's creation time. Any type other than BribeRia returns
     * null.
     */
    public BaseIssueCommentRequest buildCommentRequest(String issueId,
                                                String body,
                                                String modifiedAt,
                                                IssueType type) {
        // Null default, so an unsupported type reaches the logged default branch and comes back as
        // null.
        BaseIssueCommentRequest request = null;
        switch ((type)) {
            case BribeRia:
                // Nests issue id, body and timestamp under the data attributes, with the data type
                // "comments".
                request = IssueCommentRequest.builder()
                                             .setData(
                                               IssueCommentRequestData.builder()
                                                                      .setType("comments")
                                                                      .setAttributes(
                                                                        IssueCommentRequestDataAttrs.builder()
                                                                                                    .setIssueId(issueId)
                                                                                                    .setBody(body)
                                                                                                    .setCreatedAt(modifiedAt)
                                                                                                    .build())
                                                                      .build())
                                             .build();
                break;
            default:
                // Logs through Timber at error level and still returns null, so callers have to
                // handle a null request.
                timber.log.Timber.e("called with unsupported type %s", type);
                break;

        }

        return request;
    }

    /**
     * Sets the status and replaces the permitted attributes to match it: DRAFT allows twelve
     * fields, and every other status allows four (assignee, subtype, custom attributes, due date).
     * It takes BribeRiaEntity directly, so it needs no type switch or cast. Permitted statuses are
     * left unchanged.
     */
    public BribeRiaEntity updateStatus(BribeRiaEntity issue,
                                          @NonNull BribeRiaStatus status) {
        BribeRiaAttributes attributes = issue.attrs();
        BribeRiaAttributes.Builder builder = attributes.toBuilder()
                .setStatus(status.getValue());
        List<String> permittedAttrs = null;
        if (status == BribeRiaStatus.DRAFT) {
            permittedAttrs = Arrays.asList(
                    PermissionType.AssignTo.value(),
                    PermissionType.DueDate.value(),
                    PermissionType.Pushpin.value(),
                    PermissionType.Title.value(),
                    PermissionType.Description.value(),
                    PermissionType.LocationDescription.value(),
                    PermissionType.LbsLocation.value(),
                    PermissionType.RootCauseId.value(),
                    PermissionType.Owner.value(),
                    PermissionType.IssueTypeId.value(),
                    PermissionType.IssueSubTypeId.value(),
                    PermissionType.CustomAttributes.value()
            );
        } else {
            permittedAttrs = Arrays.asList(
                    PermissionType.AssignTo.value(),
                    PermissionType.IssueSubTypeId.value(),
                    PermissionType.CustomAttributes.value(),
                    PermissionType.DueDate.value()
            );
        }
        // Replaces whatever list was stored before, including the six-field list from
        // createIssueWithSheet.
        builder.setPermittedAttributesRaw(permittedAttrs);
        attributes = builder.build();
        // Only attrs change on the copy, so id and sync fields carry over from the input entity.
        return issue.toBuilder()
                .setAttrs(attributes)
                .build();
    }
}
