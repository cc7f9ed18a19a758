/*
 * Converts Status objects to and from JSON objects with Moshi, using one nullable adapter each for
 * Int, String and List<String>. fromJson collects the four keys into locals and records in mask0
 * which of id, name and urgency appeared. The mask then picks between the plain Status constructor
 * and a reflective call to the defaults constructor, cached in constructorRef. toJson writes the
 * four fields under the same names.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Status>() {
  /**
   * Positions 0 to 3 here match the when branches in fromJson, so the two lists must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "permittedAttributes",
      "urgency")

  /**
   * Serves both id and urgency.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "permittedAttributes")

  @Volatile
  private var constructorRef: Constructor<Status>? = null

  /**
   * 28 is the length of "GeneratedJsonAdapter(Status)".
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Status").append(')')
  }

  override fun fromJson(reader: JsonReader): Status {
    var id: Int? = null
    var name: String? = null
    var permittedAttributes: List<String>? = null
    var urgency: Int? = null
    // Bits 0, 1 and 3 stand for id, name and urgency, the parameters with defaults, and a bit
    // still set means use the default. permittedAttributes has no bit because it has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = nullableIntAdapter.fromJson(reader)
            // Cleared even for an explicit JSON null, so "id": null keeps id null rather than 0.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            name = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            // An absent key leaves null, which is passed as is since this parameter has no
            // default.
            permittedAttributes = nullableListOfStringAdapter.fromJson(reader)
        }
        3 -> {
            urgency = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff4 means bits 0, 1 and 3 are all cleared, that is, all three keys are present. For
    // {"id":5,"urgency":2} the mask is 0xfffffff6 and bit 1 stays set, so the reflective path lets
    // name take its default null. For {} all defaults apply, giving id 0 and urgency 0.
    if (mask0 == 0xfffffff4.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Status(
          id = id,
          name = name,
          permittedAttributes = permittedAttributes,
          urgency = urgency
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Status> = this.constructorRef ?:
          Status::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
          List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the constructor's parameter order: the four fields, then mask0, then null
      // for the marker.
      return localConstructor.newInstance(
          id,
          name,
          permittedAttributes,
          urgency,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on null rather than writing a JSON null, as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: Status?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("permittedAttributes")
    nullableListOfStringAdapter.toJson(writer, value_.permittedAttributes)
    writer.name("urgency")
    nullableIntAdapter.toJson(writer, value_.urgency)
    writer.endObject()
  }
}
