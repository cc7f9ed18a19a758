/*
 * Gson serialization for MileLioAttributes, a ten-field value type covering text fields, a nested
 * MileLioTypeRaw, a list of sections, a raw signatures wrapper, assignees and a map from strings
 * to string sets. The constructor resolves one adapter per field from the Gson instance, so nested
 * values are parsed by whatever adapters that Gson instance provides for those types. Reading
 * fills locals key by key, skipping nulls and unknown keys, then builds the object from them.
 * Writing always emits title, templateType, versionId and allowSectionAssignee, and emits the
 * other six keys only when their values are non-null.
 */
package com.evrinex.bim.docs.data.model.milelio;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class AutoValue_MileLioAttributes extends $AutoValue_MileLioAttributes {
    /**
     * The parameter order here must match the superclass constructor and the positional call in
     * read, since several neighbouring parameters share the type String.
     */
    AutoValue_MileLioAttributes(String title, String instructions, MileLioTypeRaw mileLioTypeRaw, String templateVersionId, List<MileLioSectionEntity> sections, JsonElementStringWrapper signaturesRaw, Boolean allowSectionAssignee, String updatedAt, List<ChecklistAssignee> assignees, Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees) {
        super(title, instructions, mileLioTypeRaw, templateVersionId, sections, signaturesRaw, allowSectionAssignee, updatedAt, assignees, delimiterSeparatedChecklistAndSectionAssignees);
    }
    /**
     * Several JSON keys differ from the property names: "templateType" maps to
     * mileLioTypeRaw, "versionId" to templateVersionId, and "signatures" to
     * signaturesRaw. Renaming a property does not change the wire format, but changing a case
     * label or a writer.name() does.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<MileLioAttributes> {

        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<String> instructionsAdapter;
        private final TypeAdapter<MileLioTypeRaw> mileLioTypeRawAdapter;
        private final TypeAdapter<String> templateVersionIdAdapter;
        private final TypeAdapter<List<MileLioSectionEntity>> sectionsAdapter;
        private final TypeAdapter<JsonElementStringWrapper> signaturesRawAdapter;
        private final TypeAdapter<Boolean> allowSectionAssigneeAdapter;
        private final TypeAdapter<String> updatedAtAdapter;
        private final TypeAdapter<List<ChecklistAssignee>> assigneesAdapter;
        /**
         * Handles the full nested generic type, so each map value is read and written as a set of
         * strings.
         */
        private final TypeAdapter<Map<String, Set<String>>>
                delimiterSeparatedChecklistAndSectionAssigneesAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.titleAdapter = gson.getAdapter(String.class);
            this.instructionsAdapter = gson.getAdapter(String.class);
            this.mileLioTypeRawAdapter = gson.getAdapter(MileLioTypeRaw.class);
            this.templateVersionIdAdapter = gson.getAdapter(String.class);
            // The anonymous TypeToken subclass keeps the element type List<MileLioSectionEntity>
            // at runtime; a plain List.class would lose it, and elements would not be read as
            // MileLioSectionEntity.
            this.sectionsAdapter = gson.getAdapter(new TypeToken<List<MileLioSectionEntity>>() {
            });
            this.signaturesRawAdapter = gson.getAdapter(JsonElementStringWrapper.class);
            this.allowSectionAssigneeAdapter = gson.getAdapter(Boolean.class);
            this.updatedAtAdapter = gson.getAdapter(String.class);
            // Uses the same TypeToken technique so list elements are read as ChecklistAssignee
            // rather than as generic maps.
            this.assigneesAdapter = gson.getAdapter(new TypeToken<List<ChecklistAssignee>>() {
            });
            // TypeToken keeps both the key type and the Set<String> value type for the map
            // adapter.
            this.delimiterSeparatedChecklistAndSectionAssigneesAdapter = gson.getAdapter(new TypeToken<Map<String, Set<String>>>() {
            });
        }

        @Override
        public MileLioAttributes read(JsonReader reader) throws IOException {
            // All ten locals start null, and any field whose key is missing or null is passed to
            // the constructor as null.
            reader.beginObject();
            String title = null;
            String instructions = null;
            MileLioTypeRaw mileLioTypeRaw = null;
            String templateVersionId = null;
            List<MileLioSectionEntity> sections = null;
            JsonElementStringWrapper signaturesRaw = null;
            Boolean allowSectionAssignee = null;
            String updatedAt = null;
            List<ChecklistAssignee> assignees = null;
            Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A JSON null is skipped before the switch, so no field adapter ever receives a
                // null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                // Keys are matched exactly and case-sensitively; "templateType", "versionId" and
                // "signatures" are the wire names for differently named properties.
                switch (_name) {
                    case "title":
                        title = this.titleAdapter.read(reader);
                        continue;
                    case "instructions":
                        instructions = this.instructionsAdapter.read(reader);
                        continue;
                    case "templateType":
                        mileLioTypeRaw = this.mileLioTypeRawAdapter.read(reader);
                        continue;
                    case "versionId":
                        templateVersionId = this.templateVersionIdAdapter.read(reader);
                        continue;
                    case "sections":
                        sections = this.sectionsAdapter.read(reader);
                        continue;
                    case "signatures":
                        signaturesRaw = this.signaturesRawAdapter.read(reader);
                        continue;
                    case "allowSectionAssignee":
                        allowSectionAssignee = this.allowSectionAssigneeAdapter.read(reader);
                        continue;
                    case "updatedAt":
                        updatedAt = this.updatedAtAdapter.read(reader);
                        continue;
                    case "assignees":
                        assignees = this.assigneesAdapter.read(reader);
                        continue;
                    // This key must stay identical to the name used in write, or values written by
                    // this adapter will be skipped as unknown when read back.
                    case "delimiterSeparatedChecklistAndSectionAssignees":
                        delimiterSeparatedChecklistAndSectionAssignees =
                                delimiterSeparatedChecklistAndSectionAssigneesAdapter.read(reader);
                        continue;
                    // Unrecognised keys are skipped whole, so new server fields do not break
                    // parsing.
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            // Values are passed positionally in constructor order; two adjacent String arguments
            // swapped here would compile and silently exchange fields.
            return new AutoValue_MileLioAttributes(
                    title,
                    instructions,
                    mileLioTypeRaw,
                    templateVersionId,
                    sections,
                    signaturesRaw,
                    allowSectionAssignee,
                    updatedAt,
                    assignees,
                    delimiterSeparatedChecklistAndSectionAssignees);
        }

        @Override
        public void write(JsonWriter writer, MileLioAttributes object) throws IOException {
            writer.beginObject();
            // title is written with no null check, so a null title goes to titleAdapter together
            // with its key.
            writer.name("title");
            this.titleAdapter.write(writer, object.title());
            // Each optional field is written only when it is non-null, so the key is then absent
            // from the output entirely.
            if (object.instructions() != null) {
                writer.name("instructions");
                this.instructionsAdapter.write(writer, object.instructions());
            }
            // templateType and versionId are written unconditionally, so any null value is left to
            // their adapters and the writer.
            writer.name("templateType");
            this.mileLioTypeRawAdapter.write(writer, object.mileLioTypeRaw());
            writer.name("versionId");
            this.templateVersionIdAdapter.write(writer, object.templateVersionId());
            if (object.sections() != null) {
                writer.name("sections");
                this.sectionsAdapter.write(writer, object.sections());
            }
            if (object.signaturesRaw() != null) {
                writer.name("signatures");
                this.signaturesRawAdapter.write(writer, object.signaturesRaw());
            }
            // allowSectionAssignee is also written unconditionally, unlike the optional fields
            // around it.
            writer.name("allowSectionAssignee");
            this.allowSectionAssigneeAdapter.write(writer, object.allowSectionAssignee());
            if (object.updatedAt() != null) {
                writer.name("updatedAt");
                this.updatedAtAdapter.write(writer, object.updatedAt());
            }
            if (object.assignees() != null) {
                writer.name("assignees");
                this.assigneesAdapter.write(writer, object.assignees());
            }
            // When the map is non-null, it is written under the same key that read recognises.
            if (object.delimiterSeparatedChecklistAndSectionAssignees() != null) {
                writer.name("delimiterSeparatedChecklistAndSectionAssignees");
                this.delimiterSeparatedChecklistAndSectionAssigneesAdapter.write(
                        writer, object.delimiterSeparatedChecklistAndSectionAssignees());
            }
            // The keys are written in a fixed order, but read does not depend on that order.
            writer.endObject();
        }
    }
}
