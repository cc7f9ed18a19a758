/*
 * Converts SelranexEntity to and from a JSON object with Moshi. fromJson matches each key against
 * the options table, hands the value to one of five typed adapters, keeps it in a local variable,
 * and builds the entity only after the closing brace, which is where absent required keys are
 * detected. toJson writes the same keys in the same order from the entity's properties. The
 * adapters are looked up once from the Moshi instance passed to the constructor and are shared by
 * both directions. Nine properties are required; the other twenty-seven may be null or absent.
 */
package com.evrinex.bim.docs.data.model.selranex

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi adapter for SelranexEntity. It maps snake_case JSON keys to the entity's properties, and
 * two keys go to differently named properties: cc_list goes to cc and consultants_list goes to
 * consultants.
 */
@Suppress("UNCHECKED_CAST")
class SelranexEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelranexEntity>() {

    /**
     * The capacity of 37 is the exact length of "GeneratedJsonAdapter(SelranexEntity)": 21 + 15 +
     * 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SelranexEntity").append(')')
    }

    /**
     * selectName returns the position of the matched key in this list, so the order here fixes the
     * branch numbers in fromJson: position 21, cc_list, lands in cc and position 22,
     * consultants_list, in consultantsList. A new key must be appended at the end and given a
     * branch with the next number; inserting it in the middle would shift every later index and
     * send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "container_id",
            "updated_by", "subsection", "identifier", "due_date", "responded_by",
            "required_on_job_date", "response_id", "response_comment", "opened_at",
            "assigned_to_field", "opened_by", "description", "responded_at", "created_by",
            "revision", "assigned_to", "manager", "reviewer", "subcontractor", "cc_list",
            "consultants_list", "status_id", "title", "created_at", "updated_at",
            "workflow_id", "state_id", "type_id", "package_title", "package_identifier",
            "spec_identifier", "package_spec_identifier", "folder_urn", "priority")

    /**
     * Serves all six required String properties, not just id. The third argument is a field name
     * passed to Moshi's lookup and does not choose a JSON key; the keys come only from options.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Serves the twenty-three nullable String properties, and fromJson stores its result without a
     * null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "containerId")

    /**
     * Int::class.java is the primitive int type, unlike the boxed Integer from
     * Int::class.javaObjectType below, so Moshi resolves the two Int adapters for different Java
     * types. Serves identifier, revision and typeId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "identifier")

    /**
     * Serves responseId and statusId, the two nullable Int properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "responseId")

    /**
     * Types.newParameterizedType builds the runtime type List<String>, which Moshi needs to pick a
     * collection adapter whose elements go through a String adapter. Shared by cc and consultants.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "cc")

    /**
     * Every local starts as null, so after the loop null means the key was absent or, for a
     * nullable property, held JSON null. A key seen twice keeps its last value because each branch
     * just reassigns: {"id":"a","id":"b",...} yields id "b". An object holding only {"title":"x"}
     * reads fully and then fails on id, the first required property checked.
     */
    override fun fromJson(reader: JsonReader): SelranexEntity {
        var id: String? = null
        var containerId: String? = null
        var updatedBy: String? = null
        var subsection: String? = null
        var identifier: Int? = null
        var dueDate: String? = null
        var respondedBy: String? = null
        var requiredOnJobDate: String? = null
        var responseId: Int? = null
        var responseComment: String? = null
        var openedAt: String? = null
        var assignedToField: String? = null
        var openedBy: String? = null
        var description: String? = null
        var respondedAt: String? = null
        var createdBy: String? = null
        var revision: Int? = null
        var assignedTo: String? = null
        var manager: String? = null
        var reviewer: String? = null
        var subcontractor: String? = null
        var cc: List<String>? = null
        var consultantsList: List<String>? = null
        var statusId: Int? = null
        var title: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var workflowId: String? = null
        var stateId: String? = null
        var typeId: Int? = null
        var packageTitle: String? = null
        var packageIdentifier: String? = null
        var specIdentifier: String? = null
        var packageSpecIdentifier: String? = null
        var folderUrn: String? = null
        var priority: String? = null
        // beginObject fails if the next token is not the start of an object, so an array or a bare
        // value here stops the read before any field is touched.
        reader.beginObject()
        while (reader.hasNext()) {
            // When the key is not in options, selectName returns -1 without consuming the name,
            // which is why the -1 branch has to call skipName before skipValue.
            when (reader.selectName(options)) {
                // Reading a non-null field: an explicit null throws the exception from
                // Util.unexpectedNull, carrying both the property name and the JSON key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                // A nullable property takes whatever the adapter returns, so an explicit JSON null
                // overwrites any earlier value for the same key.
                1 -> containerId = nullableStringAdapter.fromJson(reader)
                2 -> updatedBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedBy",
                        "updated_by", reader)
                3 -> subsection = nullableStringAdapter.fromJson(reader)
                4 -> identifier = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
                        "identifier", reader)
                5 -> dueDate = nullableStringAdapter.fromJson(reader)
                6 -> respondedBy = nullableStringAdapter.fromJson(reader)
                7 -> requiredOnJobDate = nullableStringAdapter.fromJson(reader)
                8 -> responseId = nullableIntAdapter.fromJson(reader)
                9 -> responseComment = nullableStringAdapter.fromJson(reader)
                10 -> openedAt = nullableStringAdapter.fromJson(reader)
                11 -> assignedToField = nullableStringAdapter.fromJson(reader)
                12 -> openedBy = nullableStringAdapter.fromJson(reader)
                13 -> description = nullableStringAdapter.fromJson(reader)
                14 -> respondedAt = nullableStringAdapter.fromJson(reader)
                15 -> createdBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdBy",
                        "created_by", reader)
                16 -> revision = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("revision",
                        "revision", reader)
                17 -> assignedTo = nullableStringAdapter.fromJson(reader)
                18 -> manager = nullableStringAdapter.fromJson(reader)
                19 -> reviewer = nullableStringAdapter.fromJson(reader)
                20 -> subcontractor = nullableStringAdapter.fromJson(reader)
                // A missing or null list stays null here; it is not replaced with an empty list.
                21 -> cc = nullableListOfStringAdapter.fromJson(reader)
                22 -> consultantsList = nullableListOfStringAdapter.fromJson(reader)
                23 -> statusId = nullableIntAdapter.fromJson(reader)
                24 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                25 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                        "created_at", reader)
                26 -> updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                        "updated_at", reader)
                27 -> workflowId = nullableStringAdapter.fromJson(reader)
                28 -> stateId = nullableStringAdapter.fromJson(reader)
                29 -> typeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeId",
                        "type_id", reader)
                30 -> packageTitle = nullableStringAdapter.fromJson(reader)
                31 -> packageIdentifier = nullableStringAdapter.fromJson(reader)
                32 -> specIdentifier = nullableStringAdapter.fromJson(reader)
                33 -> packageSpecIdentifier = nullableStringAdapter.fromJson(reader)
                34 -> folderUrn = nullableStringAdapter.fromJson(reader)
                35 -> priority = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects and arrays included, so
                    // unknown keys of any shape are tolerated.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the entity is built, so a missing required key is
        // reported only after the entire object has been read.
        reader.endObject()
        // Any required property whose key never appeared throws the exception from
        // Util.missingProperty. Absent nullable properties stay null.
        return SelranexEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                containerId = containerId,
                updatedBy = updatedBy ?: throw Util.missingProperty("updatedBy", "updated_by", reader),
                subsection = subsection,
                identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                dueDate = dueDate,
                respondedBy = respondedBy,
                requiredOnJobDate = requiredOnJobDate,
                responseId = responseId,
                responseComment = responseComment,
                openedAt = openedAt,
                assignedToField = assignedToField,
                openedBy = openedBy,
                description = description,
                respondedAt = respondedAt,
                createdBy = createdBy ?: throw Util.missingProperty("createdBy", "created_by", reader),
                revision = revision ?: throw Util.missingProperty("revision", "revision", reader),
                assignedTo = assignedTo,
                manager = manager,
                reviewer = reviewer,
                subcontractor = subcontractor,
                cc = cc,
                consultants = consultantsList,
                statusId = statusId,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
                workflowId = workflowId,
                stateId = stateId,
                typeId = typeId ?: throw Util.missingProperty("typeId", "type_id", reader),
                packageTitle = packageTitle,
                packageIdentifier = packageIdentifier,
                specIdentifier = specIdentifier,
                packageSpecIdentifier = packageSpecIdentifier,
                folderUrn = folderUrn,
                priority = priority
        )
    }

    /**
     * Writes all 36 keys in the same order as options, using the JSON names, so cc goes out as
     * cc_list and consultants as consultants_list. Nullable properties are always written through
     * their adapters; whether a key with a null value survives in the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SelranexEntity?) {
        if (value_ == null) {
            // A null entity is refused instead of being written as JSON null; nullSafe() deals
            // with null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("container_id")
        nullableStringAdapter.toJson(writer, value_.containerId)
        writer.name("updated_by")
        stringAdapter.toJson(writer, value_.updatedBy)
        writer.name("subsection")
        nullableStringAdapter.toJson(writer, value_.subsection)
        writer.name("identifier")
        intAdapter.toJson(writer, value_.identifier)
        writer.name("due_date")
        nullableStringAdapter.toJson(writer, value_.dueDate)
        writer.name("responded_by")
        nullableStringAdapter.toJson(writer, value_.respondedBy)
        writer.name("required_on_job_date")
        nullableStringAdapter.toJson(writer, value_.requiredOnJobDate)
        writer.name("response_id")
        nullableIntAdapter.toJson(writer, value_.responseId)
        writer.name("response_comment")
        nullableStringAdapter.toJson(writer, value_.responseComment)
        writer.name("opened_at")
        nullableStringAdapter.toJson(writer, value_.openedAt)
        writer.name("assigned_to_field")
        nullableStringAdapter.toJson(writer, value_.assignedToField)
        writer.name("opened_by")
        nullableStringAdapter.toJson(writer, value_.openedBy)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("responded_at")
        nullableStringAdapter.toJson(writer, value_.respondedAt)
        writer.name("created_by")
        stringAdapter.toJson(writer, value_.createdBy)
        writer.name("revision")
        intAdapter.toJson(writer, value_.revision)
        writer.name("assigned_to")
        nullableStringAdapter.toJson(writer, value_.assignedTo)
        writer.name("manager")
        nullableStringAdapter.toJson(writer, value_.manager)
        writer.name("reviewer")
        nullableStringAdapter.toJson(writer, value_.reviewer)
        writer.name("subcontractor")
        nullableStringAdapter.toJson(writer, value_.subcontractor)
        writer.name("cc_list")
        // Each element is written in list order, and a null list is handed to the adapter like any
        // other value.
        nullableListOfStringAdapter.toJson(writer, value_.cc)
        writer.name("consultants_list")
        nullableListOfStringAdapter.toJson(writer, value_.consultants)
        writer.name("status_id")
        nullableIntAdapter.toJson(writer, value_.statusId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("workflow_id")
        nullableStringAdapter.toJson(writer, value_.workflowId)
        writer.name("state_id")
        nullableStringAdapter.toJson(writer, value_.stateId)
        writer.name("type_id")
        intAdapter.toJson(writer, value_.typeId)
        writer.name("package_title")
        nullableStringAdapter.toJson(writer, value_.packageTitle)
        writer.name("package_identifier")
        nullableStringAdapter.toJson(writer, value_.packageIdentifier)
        writer.name("spec_identifier")
        nullableStringAdapter.toJson(writer, value_.specIdentifier)
        writer.name("package_spec_identifier")
        nullableStringAdapter.toJson(writer, value_.packageSpecIdentifier)
        writer.name("folder_urn")
        nullableStringAdapter.toJson(writer, value_.folderUrn)
        writer.name("priority")
        nullableStringAdapter.toJson(writer, value_.priority)
        writer.endObject()
    }
}
