/*
 * Converts checklist signature items between JSON objects and ChecklistSignatureItemEntity values
 * through the nested Gson TypeAdapter. The abstract class itself only passes its twenty
 * constructor arguments on to $$AutoValue_ChecklistSignatureItemEntity. Reading collects each
 * known key into a local and then builds an AutoValue_ChecklistSignatureItemEntity from them;
 * writing reads the same twenty accessors back out. Each property has its own delegate adapter,
 * fetched from the Gson instance once when the type adapter is built and reused on every call. Two
 * JSON keys differ from the constructor parameter names: "uuid" is passed where the constructor
 * takes guid, and "errorMessage" where it takes errorMsg.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract, so values come from the concrete AutoValue_ChecklistSignatureItemEntity subclass,
 * which the read method below constructs.
 */
abstract class $AutoValue_ChecklistSignatureItemEntity extends $$AutoValue_ChecklistSignatureItemEntity {

    /**
     * Arguments are positional and must keep this order in the super call and in the call made by
     * read; swapping two String parameters still compiles but silently moves values between
     * fields.
     */
    $AutoValue_ChecklistSignatureItemEntity(
            String id,
            String containerId,
            String checklistId,
            String instanceSectionId,
            String ossUrn,
            String updatedAt,
            String instructions,
            String createdAt,
            String deletedAt,
            String requiredBy,
            String signedAt,
            String signedCompany,
            String signedName,
            String submittedBy,
            Boolean isRequired,
            Integer index,
            Integer sectionIndex,
            SignatureGraphic graphic,
            String guid,
            String errorMsg) {
        // Every value is forwarded unchanged, nulls included; this constructor checks nothing
        // itself.
        super(id, containerId, checklistId, instanceSectionId, ossUrn, updatedAt, instructions,
                createdAt, deletedAt, requiredBy, signedAt, signedCompany, signedName, submittedBy,
                isRequired, index, sectionIndex, graphic, guid, errorMsg);
    }

    /**
     * Holds no per-call state beyond the cached delegate adapters, since each read keeps its
     * values in local variables until the object is built.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<ChecklistSignatureItemEntity> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> containerIdAdapter;
        private final TypeAdapter<String> checklistIdAdapter;
        private final TypeAdapter<String> instanceSectionIdAdapter;
        private final TypeAdapter<String> ossUrnAdapter;
        private final TypeAdapter<String> updatedAtAdapter;
        private final TypeAdapter<String> instructionsAdapter;
        private final TypeAdapter<String> createdAtAdapter;
        private final TypeAdapter<String> deletedAtAdapter;
        private final TypeAdapter<String> requiredByAdapter;
        private final TypeAdapter<String> signedAtAdapter;
        private final TypeAdapter<String> signedCompanyAdapter;
        private final TypeAdapter<String> signedNameAdapter;
        private final TypeAdapter<String> submittedByAdapter;
        private final TypeAdapter<Boolean> isRequiredAdapter;
        private final TypeAdapter<Integer> indexAdapter;
        private final TypeAdapter<Integer> sectionIndexAdapter;
        private final TypeAdapter<SignatureGraphic> graphicAdapter;
        /**
         * Serves the JSON key "uuid"; read hands its value to the constructor slot named guid, and
         * write takes it from uuid().
         */
        private final TypeAdapter<String> uuidAdapter;
        /**
         * Serves the JSON key "errorMessage"; read hands its value to the constructor slot named
         * errorMsg, and write takes it from errorMessage().
         */
        private final TypeAdapter<String> errorMessageAdapter;

        /**
         * Each getAdapter lookup happens once here rather than on every read or write, so lookup
         * cost is paid once per type adapter instance.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.containerIdAdapter = gson.getAdapter(String.class);
            this.checklistIdAdapter = gson.getAdapter(String.class);
            this.instanceSectionIdAdapter = gson.getAdapter(String.class);
            this.ossUrnAdapter = gson.getAdapter(String.class);
            this.updatedAtAdapter = gson.getAdapter(String.class);
            this.instructionsAdapter = gson.getAdapter(String.class);
            this.createdAtAdapter = gson.getAdapter(String.class);
            this.deletedAtAdapter = gson.getAdapter(String.class);
            this.requiredByAdapter = gson.getAdapter(String.class);
            this.signedAtAdapter = gson.getAdapter(String.class);
            this.signedCompanyAdapter = gson.getAdapter(String.class);
            this.signedNameAdapter = gson.getAdapter(String.class);
            this.submittedByAdapter = gson.getAdapter(String.class);
            this.isRequiredAdapter = gson.getAdapter(Boolean.class);
            this.indexAdapter = gson.getAdapter(Integer.class);
            this.sectionIndexAdapter = gson.getAdapter(Integer.class);
            // Nested graphic objects go to whatever adapter gson resolves for SignatureGraphic, so
            // their JSON shape is decided by that adapter, not here.
            this.graphicAdapter = gson.getAdapter(SignatureGraphic.class);
            this.uuidAdapter = gson.getAdapter(String.class);
            this.errorMessageAdapter = gson.getAdapter(String.class);
        }

        /**
         * Parses one JSON object into an entity. For example,
         * {"id":"a","uuid":"u","extra":1,"index":null} yields id "a" and "u" in the guid slot;
         * "extra" is skipped, index stays null, and every other field stays null too.
         */
        @Override
        public ChecklistSignatureItemEntity read(final JsonReader jsonReader) throws IOException {
            // JsonReader throws here if the next token is not the start of an object, so a
            // top-level JSON null or array is rejected rather than mapped to null.
            jsonReader.beginObject();
            // Every local starts as null, so a key that is absent and a key whose value is JSON
            // null both reach the constructor as null.
            String id = null;
            String containerId = null;
            String checklistId = null;
            String instanceSectionId = null;
            String ossUrn = null;
            String updatedAt = null;
            String instructions = null;
            String createdAt = null;
            String deletedAt = null;
            String requiredBy = null;
            String signedAt = null;
            String signedCompany = null;
            String signedName = null;
            String submittedBy = null;
            Boolean isRequired = null;
            Integer index = null;
            Integer sectionIndex = null;
            SignatureGraphic graphic = null;
            String uuid = null;
            String errorMessage = null;
            // Keys are handled in the order they appear; if a key repeats, the later value
            // overwrites the earlier one.
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // The null is consumed here, so the delegate adapter is never called and the local
                // keeps its null; without the skip the reader would stay on the value and the next
                // nextName call would fail.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // Matching uses String equality, so it is exact and case-sensitive: "ID" or "Id"
                // falls through to default.
                switch (name) {
                    case "id":
                        id = this.idAdapter.read(jsonReader);
                        // continue moves straight to the next key; because no case falls through,
                        // each key assigns at most one local.
                        continue;
                    case "containerId":
                        containerId = this.containerIdAdapter.read(jsonReader);
                        continue;
                    case "checklistId":
                        checklistId = this.checklistIdAdapter.read(jsonReader);
                        continue;
                    case "instanceSectionId":
                        instanceSectionId = this.instanceSectionIdAdapter.read(jsonReader);
                        continue;
                    case "ossUrn":
                        ossUrn = this.ossUrnAdapter.read(jsonReader);
                        continue;
                    case "updatedAt":
                        updatedAt = this.updatedAtAdapter.read(jsonReader);
                        continue;
                    case "instructions":
                        instructions = this.instructionsAdapter.read(jsonReader);
                        continue;
                    case "createdAt":
                        createdAt = this.createdAtAdapter.read(jsonReader);
                        continue;
                    case "deletedAt":
                        deletedAt = this.deletedAtAdapter.read(jsonReader);
                        continue;
                    case "requiredBy":
                        requiredBy = this.requiredByAdapter.read(jsonReader);
                        continue;
                    case "signedAt":
                        signedAt = this.signedAtAdapter.read(jsonReader);
                        continue;
                    case "signedCompany":
                        signedCompany = this.signedCompanyAdapter.read(jsonReader);
                        continue;
                    case "signedName":
                        signedName = this.signedNameAdapter.read(jsonReader);
                        continue;
                    case "submittedBy":
                        submittedBy = this.submittedByAdapter.read(jsonReader);
                        continue;
                    case "isRequired":
                        isRequired = this.isRequiredAdapter.read(jsonReader);
                        continue;
                    case "index":
                        index = this.indexAdapter.read(jsonReader);
                        continue;
                    case "sectionIndex":
                        sectionIndex = this.sectionIndexAdapter.read(jsonReader);
                        continue;
                    case "graphic":
                        graphic = this.graphicAdapter.read(jsonReader);
                        continue;
                    // The JSON name is "uuid" even though the matching constructor parameter is
                    // guid.
                    case "uuid":
                        uuid = this.uuidAdapter.read(jsonReader);
                        continue;
                    // The JSON name is "errorMessage" even though the matching constructor
                    // parameter is errorMsg.
                    case "errorMessage":
                        errorMessage = this.errorMessageAdapter.read(jsonReader);
                        continue;
                    // Unknown keys are skipped whole, nested objects and arrays included, so extra
                    // fields in the input don't break parsing.
                    default:
                        jsonReader.skipValue();
                }
            }
            // hasNext returned false, so the reader now sits on the closing brace, which this call
            // consumes.
            jsonReader.endObject();
            // Arguments follow the constructor order; uuid goes in the guid position and
            // errorMessage in the errorMsg position.
            return new AutoValue_ChecklistSignatureItemEntity(
                    id,
                    containerId,
                    checklistId,
                    instanceSectionId,
                    ossUrn,
                    updatedAt,
                    instructions,
                    createdAt,
                    deletedAt,
                    requiredBy,
                    signedAt,
                    signedCompany,
                    signedName,
                    submittedBy,
                    isRequired,
                    index,
                    sectionIndex,
                    graphic,
                    uuid,
                    errorMessage);
        }

        /**
         * Writes the entity as a JSON object whose keys match the ones read accepts, so a value
         * written here and read back keeps every non-null property.
         */
        @Override
        public void write(final JsonWriter jsonWriter, final ChecklistSignatureItemEntity object) throws IOException {
            jsonWriter.beginObject();
            // Each property is written only when non-null, so null properties are left out of the
            // output entirely rather than written as JSON null. Reading that output back gives
            // null again, because read treats a missing key and a null value alike.
            if (object.id() != null) {
                jsonWriter.name("id");
                this.idAdapter.write(jsonWriter, object.id());
            }
            if (object.containerId() != null) {
                jsonWriter.name("containerId");
                this.containerIdAdapter.write(jsonWriter, object.containerId());
            }
            if (object.checklistId() != null) {
                jsonWriter.name("checklistId");
                this.checklistIdAdapter.write(jsonWriter, object.checklistId());
            }
            if (object.instanceSectionId() != null) {
                jsonWriter.name("instanceSectionId");
                this.instanceSectionIdAdapter.write(jsonWriter, object.instanceSectionId());
            }
            if (object.ossUrn() != null) {
                jsonWriter.name("ossUrn");
                this.ossUrnAdapter.write(jsonWriter, object.ossUrn());
            }
            if (object.updatedAt() != null) {
                jsonWriter.name("updatedAt");
                this.updatedAtAdapter.write(jsonWriter, object.updatedAt());
            }
            if (object.instructions() != null) {
                jsonWriter.name("instructions");
                this.instructionsAdapter.write(jsonWriter, object.instructions());
            }
            if (object.createdAt() != null) {
                jsonWriter.name("createdAt");
                this.createdAtAdapter.write(jsonWriter, object.createdAt());
            }
            if (object.deletedAt() != null) {
                jsonWriter.name("deletedAt");
                this.deletedAtAdapter.write(jsonWriter, object.deletedAt());
            }
            if (object.requiredBy() != null) {
                jsonWriter.name("requiredBy");
                this.requiredByAdapter.write(jsonWriter, object.requiredBy());
            }
            if (object.signedAt() != null) {
                jsonWriter.name("signedAt");
                this.signedAtAdapter.write(jsonWriter, object.signedAt());
            }
            if (object.signedCompany() != null) {
                jsonWriter.name("signedCompany");
                this.signedCompanyAdapter.write(jsonWriter, object.signedCompany());
            }
            if (object.signedName() != null) {
                jsonWriter.name("signedName");
                this.signedNameAdapter.write(jsonWriter, object.signedName());
            }
            if (object.submittedBy() != null) {
                jsonWriter.name("submittedBy");
                this.submittedByAdapter.write(jsonWriter, object.submittedBy());
            }
            if (object.isRequired() != null) {
                jsonWriter.name("isRequired");
                this.isRequiredAdapter.write(jsonWriter, object.isRequired());
            }
            if (object.index() != null) {
                jsonWriter.name("index");
                this.indexAdapter.write(jsonWriter, object.index());
            }
            if (object.sectionIndex() != null) {
                jsonWriter.name("sectionIndex");
                this.sectionIndexAdapter.write(jsonWriter, object.sectionIndex());
            }
            if (object.graphic() != null) {
                jsonWriter.name("graphic");
                this.graphicAdapter.write(jsonWriter, object.graphic());
            }
            // Written under "uuid" from uuid(), the same key read looks for.
            if (object.uuid() != null) {
                jsonWriter.name("uuid");
                this.uuidAdapter.write(jsonWriter, object.uuid());
            }
            if (object.errorMessage() != null) {
                jsonWriter.name("errorMessage");
                this.errorMessageAdapter.write(jsonWriter, object.errorMessage());
            }
            // Closes the object even when every property was null, giving {}.
            jsonWriter.endObject();
        }
    }
}
