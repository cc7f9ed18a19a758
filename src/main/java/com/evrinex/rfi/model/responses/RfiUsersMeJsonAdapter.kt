/*
 * Reads and writes RfiUsersMe JSON by hand with Moshi's streaming API. Each of the three fields is
 * handed to an adapter that the Moshi instance supplies at construction. fromJson makes a single
 * pass over the object and builds the data class once the object closes. toJson writes the same
 * three names in a fixed order.
 */
package com.evrinex.rfi.model.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RfiUsersMeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RfiUsersMe>() {
    /**
     * The position of each name here sets the index 0, 1 or 2 that selectName returns, so this
     * order must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user",
            "permittedActions", "workflow")

    private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter<User?>(User::class.java,
            emptySet(), "user")

    private val nullablePermittedActionsAdapter: JsonAdapter<PermittedActions?> =
            moshi.adapter<PermittedActions?>(PermittedActions::class.java, emptySet(),
            "permittedActions")

    private val nullableWorkflowAdapter: JsonAdapter<Workflow?> =
            moshi.adapter<Workflow?>(Workflow::class.java, emptySet(), "workflow")

    override fun toString(): String = "GeneratedJsonAdapter(RfiUsersMe)"

    override fun fromJson(reader: JsonReader): RfiUsersMe {
        var user: User? = null
        var permittedActions: PermittedActions? = null
        var workflow: Workflow? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Absent keys leave their field null, and a repeated key overwrites the earlier value,
            // so the last one wins.
            when (reader.selectName(options)) {
                0 -> user = nullableUserAdapter.fromJson(reader)
                1 -> permittedActions = nullablePermittedActionsAdapter.fromJson(reader)
                2 -> workflow = nullableWorkflowAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for a name not in options, so both the name and its
                    // whole value are skipped, nested content included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RfiUsersMe(
            user = user,
            permittedActions = permittedActions,
            workflow = workflow
        )
    }

    override fun toJson(writer: JsonWriter, value: RfiUsersMe?) {
        if (value == null) {
            // A null top-level value is rejected, but null field values are still passed on to
            // their delegate adapters.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        nullableUserAdapter.toJson(writer, value.user)
        writer.name("permittedActions")
        nullablePermittedActionsAdapter.toJson(writer, value.permittedActions)
        writer.name("workflow")
        nullableWorkflowAdapter.toJson(writer, value.workflow)
        writer.endObject()
    }
}
