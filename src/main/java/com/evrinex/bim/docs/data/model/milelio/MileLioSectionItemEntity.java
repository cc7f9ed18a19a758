/*
 * Holds one immutable item of a checklist-template section, carrying ids, numbering, required
 * flag, title, response type, instructions, parent section index and attachment URNs. Its
 * hand-written Gson adapter reads the JSON object key by key and turns the
 * "supplementalAttachments" array of attachment objects into a plain list of lineage URNs, which
 * is how the entity serves as an AttachmentsUrnProvider. type() maps the response type to the
 * MileLioItemType used for the item. compareTo orders items first by sectionIndex and then by
 * index, and places them relative to headers, sections, section-assignee entries and signature
 * entries.
 */
package com.evrinex.bim.docs.data.model.milelio;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.checklist.files.AttachmentsUrnProvider;
import logging.Logger;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.checklist.SectionItemInstructions;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateItem;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateSection;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Section item of a checklist template.
 */
public abstract class MileLioSectionItemEntity
        implements DbEntity, MileLioItem, AttachmentsUrnProvider {

    /**
     * Create instance from cursor
     *
     * @param cursor cursor object with data for {@link MileLioSectionItemEntity}.
     * @return entity
     */
    public static MileLioSectionItemEntity create(Cursor cursor) {
        // Column mapping is left to $$AutoValue_MileLioSectionItemEntity.createFromCursor; the
        // Gson adapter below plays no part in reading rows.
        return $$AutoValue_MileLioSectionItemEntity.createFromCursor(cursor);
    }

    /**
     * @return GSON type adapter.
     */
    public static TypeAdapter<MileLioSectionItemEntity>
    typeAdapter(final Gson gson) {
        // Returns the hand-written adapter in this file rather than a default one, so JSON input
        // is read with the attachment mapping done in read().
        return new MileLioSectionItemEntity.GsonTypeAdapter(gson);
    }

    /**
     * Type adapter that also maps "supplementalAttachments" to the list of their URNs.
     */
    private static final class GsonTypeAdapter extends TypeAdapter<MileLioSectionItemEntity> {
        /**
         * One adapter per property, all fetched once in the constructor and reused for every read
         * and write.
         */
        private final TypeAdapter<String> mIdAdapter;
        private final TypeAdapter<String> mItemIdAdapter;
        private final TypeAdapter<String> mItemVersionIdAdapter;
        private final TypeAdapter<Integer> mNumberAdapter;
        private final TypeAdapter<Integer> mIndexAdapter;
        private final TypeAdapter<Boolean> mIsRequiredAdapter;
        private final TypeAdapter<String> mTitleAdapter;
        private final TypeAdapter<SectionItemResponseType> mResponseTypeAdapter;
        private final TypeAdapter<String> mTemplateVersionIdAdapter;
        private final TypeAdapter<String> mTemplateIdAdapter;
        private final TypeAdapter<List<SectionItemInstructions>> mInstructionsAdapter;
        private final TypeAdapter<Integer> mSectionIndexAdapter;
        private final TypeAdapter<List<MileLioSectionItemAttachment>> mAttachmentsAdapter;

        /**
         * Several String fields get the same adapter from gson.getAdapter(String.class); they are
         * kept separate only so that each property has its own field.
         */
        public GsonTypeAdapter(Gson gson) {
            this.mIdAdapter = gson.getAdapter(String.class);
            this.mItemIdAdapter = gson.getAdapter(String.class);
            this.mItemVersionIdAdapter = gson.getAdapter(String.class);
            this.mNumberAdapter = gson.getAdapter(Integer.class);
            this.mIndexAdapter = gson.getAdapter(Integer.class);
            this.mIsRequiredAdapter = gson.getAdapter(Boolean.class);
            this.mTitleAdapter = gson.getAdapter(String.class);
            this.mResponseTypeAdapter = gson.getAdapter(SectionItemResponseType.class);
            this.mTemplateVersionIdAdapter = gson.getAdapter(String.class);
            this.mTemplateIdAdapter = gson.getAdapter(String.class);
            // The anonymous TypeToken subclass keeps the generic element type, so Gson can build a
            // list of SectionItemInstructions instead of a raw list.
            this.mInstructionsAdapter = gson.getAdapter(new TypeToken<List<SectionItemInstructions>>() {
            });
            this.mSectionIndexAdapter = gson.getAdapter(Integer.class);
            // Attachments are read as full MileLioSectionItemAttachment objects, each reading its
            // URN from "lineageUrn", before being reduced to URNs in read().
            this.mAttachmentsAdapter = gson.getAdapter(new TypeToken<List<MileLioSectionItemAttachment>>() {
            });
        }

        @Override
        public void write(JsonWriter jsonWriter, MileLioSectionItemEntity object) throws IOException {
            // The first eight properties always get a key, whatever their value; the four nullable
            // ones after them get a key only when non-null.
            jsonWriter.beginObject();
            jsonWriter.name("id");
            mIdAdapter.write(jsonWriter, object.id());
            jsonWriter.name("itemId");
            mItemIdAdapter.write(jsonWriter, object.itemId());
            jsonWriter.name("itemVersionId");
            mItemVersionIdAdapter.write(jsonWriter, object.itemVersionId());
            jsonWriter.name("number");
            mNumberAdapter.write(jsonWriter, object.number());
            jsonWriter.name("index");
            mIndexAdapter.write(jsonWriter, object.index());
            jsonWriter.name("isRequired");
            mIsRequiredAdapter.write(jsonWriter, object.isRequired());
            jsonWriter.name("title");
            mTitleAdapter.write(jsonWriter, object.title());
            jsonWriter.name("responseType");
            mResponseTypeAdapter.write(jsonWriter, object.responseType());
            // A null optional property is left out entirely, so a reader sees the key as missing
            // rather than as null.
            if (object.templateVersionId() != null) {
                jsonWriter.name("templateVersionId");
                mTemplateVersionIdAdapter.write(jsonWriter, object.templateVersionId());
            }
            if (object.templateId() != null) {
                jsonWriter.name("templateId");
                mTemplateIdAdapter.write(jsonWriter, object.templateId());
            }
            if (object.instructions() != null) {
                jsonWriter.name("instructions");
                mInstructionsAdapter.write(jsonWriter, object.instructions());
            }
            if (object.sectionIndex() != null) {
                jsonWriter.name("sectionIndex");
                mSectionIndexAdapter.write(jsonWriter, object.sectionIndex());
            }
            // No "supplementalAttachments" key is written here, so the JSON holds no attachment
            // data.
            jsonWriter.endObject();
        }

        @Override
        public MileLioSectionItemEntity read(JsonReader jsonReader) throws IOException {
            // Every property starts as null and stays null unless its key appears with a non-null
            // value; missing keys are passed to the constructor as null.
            jsonReader.beginObject();
            String builderId = null;
            String builderItemId = null;
            String builderItemVersionId = null;
            Integer builderNumber = null;
            Integer builderIndex = null;
            Boolean builderIsRequired = null;
            String builderTitle = null;
            SectionItemResponseType builderResponseType = null;
            String builderTemplateVersionId = null;
            String builderTemplateId = null;
            List<SectionItemInstructions> builderInstructions = null;
            Integer builderSectionIndex = null;
            List<String> builderAttachmentsUrns = null;

            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A JSON null is skipped before the switch, so the property keeps its null default
                // and no typed adapter is handed a null token.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }

                // Keys are matched exactly and may arrive in any order; if a key repeats, the last
                // value wins.
                switch (name) {
                    case "id":
                        builderId = mIdAdapter.read(jsonReader);
                        break;
                    case "itemId":
                        builderItemId = mItemIdAdapter.read(jsonReader);
                        break;
                    case "itemVersionId":
                        builderItemVersionId = mItemVersionIdAdapter.read(jsonReader);
                        break;
                    case "number":
                        builderNumber = mNumberAdapter.read(jsonReader);
                        break;
                    case "index":
                        builderIndex = mIndexAdapter.read(jsonReader);
                        break;
                    case "isRequired":
                        builderIsRequired = mIsRequiredAdapter.read(jsonReader);
                        break;
                    case "title":
                        builderTitle = mTitleAdapter.read(jsonReader);
                        break;
                    case "responseType":
                        builderResponseType = mResponseTypeAdapter.read(jsonReader);
                        break;
                    case "templateVersionId":
                        builderTemplateVersionId = mTemplateVersionIdAdapter.read(jsonReader);
                        break;
                    case "templateId":
                        builderTemplateId = mTemplateIdAdapter.read(jsonReader);
                        break;
                    case "instructions":
                        builderInstructions = mInstructionsAdapter.read(jsonReader);
                        break;
                    case "sectionIndex":
                        builderSectionIndex = mSectionIndexAdapter.read(jsonReader);
                        break;
                    // The JSON key here differs from the property name: "supplementalAttachments"
                    // holds attachment objects, and only their URNs are kept.
                    case "supplementalAttachments":
                        final List<MileLioSectionItemAttachment> attachments = mAttachmentsAdapter.read(jsonReader);
                        // Example: [{"lineageUrn":"a"},{"lineageUrn":"b"}] becomes ["a","b"] in
                        // the same order; an empty array gives an empty list rather than null.
                        builderAttachmentsUrns = new ArrayList<>(attachments.size());
                        for (final MileLioSectionItemAttachment attachment : attachments) {
                            builderAttachmentsUrns.add(attachment.urn());
                        }
                        break;
                    default:
                        // Unknown keys are consumed with skipValue so the reader stays aligned on
                        // the next name.
                        jsonReader.skipValue();
                        break;
                }
            }
            // endObject must match the beginObject above; each value in the loop has already been
            // fully consumed.
            jsonReader.endObject();
            // Values are passed by position, so this order must match the property order used by
            // the constructor.
            return new AutoValue_MileLioSectionItemEntity(
                    builderId,
                    builderItemId,
                    builderItemVersionId,
                    builderNumber,
                    builderIndex,
                    builderIsRequired,
                    builderTitle,
                    builderResponseType,
                    builderTemplateVersionId,
                    builderTemplateId,
                    builderInstructions,
                    builderSectionIndex,
                    builderAttachmentsUrns);
        }
    }

    /**
     * Get id
     */
    public abstract String id();

    /**
     * Get item id
     */
    public abstract String itemId();

    /**
     * Get item version id
     */
    public abstract String itemVersionId();

    /**
     * Get number
     */
    public abstract Integer number();

    /**
     * Get index
     */
    public abstract Integer index();

    /**
     * Get required
     */
    public abstract Boolean isRequired();

    /**
     * Get title
     */
    public abstract String title();

    /**
     * Get responseType
     */
    public abstract SectionItemResponseType responseType();

    /**
     * Get template version id
     */
    @Nullable
    public abstract String templateVersionId();

    /**
     * Get template id
     */
    @Nullable
    public abstract String templateId();

    /**
     * Get instructions
     */
    @Nullable
    public abstract List<SectionItemInstructions> instructions();

    /**
     * Get section index
     */
    @Nullable
    public abstract Integer sectionIndex();

    /**
     * List with URNs of the attached files for this template section item.
     *
     * @return list with URNs of the attachments.
     */
    @Nullable
    @Override
    public abstract List<String> attachmentsUrnList();

    /**
     * Get builder
     */
    public abstract MileLioSectionItemEntity.Builder
    toBuilder();

    @Override
    public String tableName() {
        return "checklist_template_section_item";
    }

    @Override
    public abstract ContentValues toContentValues();

    /**
     * Gets the section item type by the response type
     */
    @Override
    public MileLioItemType type() {
        // Both unmapped paths, a null kind and a kind with no case, return null, so callers must
        // handle a null type.
        MileLioItemType type = null;
        // An unknown code gives a null kind, and switching on it would throw before the default.
        if (responseType().getType() == null) {
            Logger.e("Missing handling for unknown response type with ID: %s", responseType().id());
            return null;
        }
        // Calls responseType().getType() again instead of storing the value; responseType() must
        // be non-null, or this method throws.
        switch (responseType().getType()) {
            case LIST_SINGLE:
                type = MileLioItemType.SECTION_ITEM_SINGLE_LIST;
                break;
            case LIST_MULTIPLE:
                type = MileLioItemType.SECTION_ITEM_MULTIPLE_LIST;
                break;
            case NUMERIC:
                type = MileLioItemType.SECTION_ITEM_NUMERIC;
                break;
            case TEXT:
                type = MileLioItemType.SECTION_ITEM_TEXTUAL;
                break;
            case DATE:
                type = MileLioItemType.SECTION_ITEM_DATE;
                break;
            // Four two-answer response kinds all map to the single positive/negative item type.
            case PASS_FAIL:
            case PLUS_MINUS:
            case TRUE_FALSE:
            case YES_NO:
                type = MileLioItemType.SECTION_ITEM_POSITIVE_NEGATIVE;
                break;
            // A kind that exists but has no case is logged, and type stays null.
            default:
                Logger.e("Missing handling for unknown response type with ID: %s", responseType().id());
                break;
        }

        return type;
    }

    /**
     * Creates new instance of builder
     */
    public static MileLioSectionItemEntity.Builder builder() {
        // Properties that are not @Nullable must be set before build().
        return new $$$AutoValue_MileLioSectionItemEntity.Builder();
    }

    /**
     * @param id                  id
     * @param itemId              item id
     * @param itemVersionId       item version id
     * @param number              item number
     * @param index               item index
     * @param isRequired          required or not
     * @param title               title
     * @param responseType        type
     * @param templateVersionId   template version id
     * @param templateId          template id
     * @param instructions        instructions list
     * @param sectionName         section index
     * @param attachmentsUrnList  URNs of the attachments
     * @return item
     */
    public static MileLioSectionItemEntity create(String id,
                                                            String itemId,
                                                            String itemVersionId,
                                                            Integer number,
                                                            Integer index,
                                                            Boolean isRequired,
                                                            String title,
                                                            SectionItemResponseType responseType,
                                                            String templateVersionId,
                                                            String templateId,
                                                            List<SectionItemInstructions> instructions,
                                                            Integer sectionName,
                                                            List<String> attachmentsUrnList) {
        // sectionName is passed in the sectionIndex position, so it is the parent section index
        // despite its name.
        return new AutoValue_MileLioSectionItemEntity(
                id,
                itemId,
                itemVersionId,
                number,
                index,
                isRequired,
                title,
                responseType,
                templateVersionId,
                templateId,
                instructions,
                sectionName,
                attachmentsUrnList);
    }

    /**
     * Creates an item without attachments.
     *
     * @param id                  id
     * @param itemId              item id
     * @param itemVersionId       item version id
     * @param number              item number
     * @param index               item index
     * @param isRequired          required or not
     * @param title               title
     * @param responseType        type
     * @param templateVersionId   template version id
     * @param templateId          template id
     * @param instructions        instructions list
     * @param sectionIndex        section index
     * @return item
     */
    public static MileLioSectionItemEntity create(String id,
                                                            String itemId,
                                                            String itemVersionId,
                                                            Integer number,
                                                            Integer index,
                                                            Boolean isRequired,
                                                            String title,
                                                            SectionItemResponseType responseType,
                                                            String templateVersionId,
                                                            String templateId,
                                                            List<SectionItemInstructions> instructions,
                                                            Integer sectionIndex) {
        // The attachment list is passed as null, not empty, so attachmentsUrnList() returns null
        // for items created this way.
        return new AutoValue_MileLioSectionItemEntity(
                id,
                itemId,
                itemVersionId,
                number,
                index,
                isRequired,
                title,
                responseType,
                templateVersionId,
                templateId,
                instructions,
                sectionIndex,
                null);
    }

    /**
     * Setters return the builder so calls can be chained; build() creates the entity from whatever
     * has been set.
     */
    public static abstract class Builder {

        public abstract MileLioSectionItemEntity.Builder setId(String id);

        public abstract MileLioSectionItemEntity.Builder setItemId(String itemId);

        public abstract MileLioSectionItemEntity.Builder setItemVersionId(String itemVersionId);

        public abstract MileLioSectionItemEntity.Builder setNumber(Integer number);

        public abstract MileLioSectionItemEntity.Builder setIndex(Integer index);

        public abstract MileLioSectionItemEntity.Builder setIsRequired(Boolean isRequired);

        public abstract MileLioSectionItemEntity.Builder setTitle(String title);

        public abstract MileLioSectionItemEntity.Builder setResponseType(SectionItemResponseType responseType);

        public abstract MileLioSectionItemEntity.Builder setTemplateVersionId(String templateVersionId);

        public abstract MileLioSectionItemEntity.Builder setTemplateId(String templateId);

        public abstract MileLioSectionItemEntity.Builder setInstructions(List<SectionItemInstructions> instructions);

        public abstract MileLioSectionItemEntity.Builder setSectionIndex(Integer sectionIndex);

        /**
         * Accepts null, which matches the nullable attachmentsUrnList property and the value left
         * by the twelve-argument create.
         */
        public abstract MileLioSectionItemEntity.Builder setAttachmentsUrnList(@Nullable List<String> attachmentsUrns);

        public abstract MileLioSectionItemEntity build();
    }

    /**
     * Gives items their place in a mixed sorted list: after headers, after their own section,
     * ordered by section and then by position, and before signature entries.
     */
    @Override
    public int compareTo(@NonNull MileLioItem
                                 templateItem) {
        if (templateItem instanceof MileLioHeaderItem) {
            // A positive result puts every item after every header.
            return 1;
        }

        // Section-assignee entries are compared through their wrapped entity: this item's
        // sectionIndex is compared with that entity's number, and on a tie the two index values
        // are compared.
        if (templateItem instanceof ChecklistSectionAssigneeTemplateItem) {
            ChecklistSectionAssigneeTemplateItem item = (ChecklistSectionAssigneeTemplateItem) templateItem;
            // sectionIndex is nullable, and calling compareTo on a null Integer throws
            // NullPointerException, so every branch that uses it needs a non-null sectionIndex.
            int retVal = this.sectionIndex().compareTo(item.entity().number());
            if (retVal == 0) {
                retVal = this.index().compareTo(item.entity().index());
            }
            return retVal;
        }

        if (templateItem instanceof MileLioSectionItemEntity) {
            MileLioSectionItemEntity item = (MileLioSectionItemEntity) templateItem;

            // Items sort by section first and then by index within it: (sectionIndex 1, index 3)
            // against (2, 0) gives -1, and (2, 1) against (2, 4) gives -1.
            int retVal = this.sectionIndex().compareTo(item.sectionIndex());
            if (retVal == 0) {
                retVal = this.index().compareTo(item.index());
            }

            return retVal;
        }

        if (templateItem instanceof MileLioSectionEntity) {
            MileLioSectionEntity section = (MileLioSectionEntity) templateItem;
            // The item's sectionIndex is compared with the section's index, so an item in section
            // 1 sorts before section 2, and an item in section 3 sorts after it.
            int retVal = this.sectionIndex().compareTo(section.index());

            if (retVal == 0) {
                // A tie becomes 1, so an item sorts after its own section; this matches the
                // section side, which returns -1 in the same case.
                retVal = 1;
            }

            return retVal;
        }

        if (templateItem instanceof ChecklistSignatureTemplateItem ||
                templateItem instanceof ChecklistSignatureTemplateSection) {
            // Signature items and signature sections always sort after section items.
            return -1;
        }

        // Any other item kind is logged and sorted after this item rather than throwing.
        Logger.e("compareTo not implemented for entity %s", templateItem);
        return -1;
    }
}
