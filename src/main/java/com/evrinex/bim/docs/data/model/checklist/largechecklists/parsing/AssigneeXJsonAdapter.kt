/*
 * Converts between JSON objects and AssigneeX values with Moshi, reading and writing six keys.
 * fromJson walks the object key by key, matches each name against the options table, and hands the
 * value to one of five delegate adapters taken from the Moshi instance at construction. Keys that
 * match no option are skipped. toJson writes the same six keys in a fixed order through the same
 * delegates, so one adapter instance serves both directions and holds no per-call state.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AssigneeXJsonAdapter(moshi: Moshi) : JsonAdapter<AssigneeX>() {
    override fun toString(): String {
        // Capacity 31 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 9 for AssigneeX and 1 for the closing parenthesis.
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("AssigneeX").append(')')
        }
    }
    /**
     * selectName returns a name's position in this list, so 3 means name and 5 means type.
     * Reordering the list without changing the when branches would put values into the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assigneeId", "id", "isInherited", "name",
  		"permittedAttributes", "type")
  	/**
  	 * This one string adapter serves both assigneeId and name.
  	 */
  	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "assigneeId")
  	/**
  	 * javaObjectType gives the boxed Integer, so a JSON null reads as null rather than failing as
  	 * a primitive int; the Boolean adapter below works the same way.
  	 */
  	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
  	private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isInherited")
  	private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "permittedAttributes")
  	private val nullableTypeYAdapter: JsonAdapter<TypeY?> = moshi.adapter(TypeY::class.java, emptySet(), "type")
    override fun fromJson(reader: JsonReader): AssigneeX {
        var assigneeId: String? = null
      	var id: Int? = null
      	var isInherited: Boolean? = null
      	var name: String? = null
      	var permittedAttributes: List<String>? = null
      	var type: TypeY? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value. A key that never appears leaves its
            // property null.
            when (reader.selectName(options)) {
                0 -> assigneeId = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableIntAdapter.fromJson(reader)
                2 -> isInherited = nullableBooleanAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> permittedAttributes = nullableListOfStringAdapter.fromJson(reader)
                5 -> type = nullableTypeYAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unmatched name and skipValue drops the whole value after
                    // it, nested objects included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AssigneeX(
            assigneeId = assigneeId,
            id = id,
            isInherited = isInherited,
            name = name,
            permittedAttributes = permittedAttributes,
            type = type,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AssigneeX?) {

        // A null value is rejected outright; only a wrapper made with nullSafe() lets nulls
        // through.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written in this order even when its value is null. Whether null entries
        // appear in the output depends on the writer's serializeNulls setting.
        writer.name("assigneeId")
        nullableStringAdapter.toJson(writer, value_.assigneeId)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("isInherited")
        nullableBooleanAdapter.toJson(writer, value_.isInherited)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("permittedAttributes")
        nullableListOfStringAdapter.toJson(writer, value_.permittedAttributes)
        writer.name("type")
        nullableTypeYAdapter.toJson(writer, value_.type)

        writer.endObject()
    }
}
