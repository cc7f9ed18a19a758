/*
 * Moshi adapter that reads and writes Assignee as JSON. fromJson walks the object's keys once and
 * decodes each known key through a delegate adapter built in the constructor. It records in a bit
 * mask which defaulted fields were present, then builds Assignee either directly or through the
 * Kotlin synthetic defaults constructor, which it finds by reflection and caches. toJson writes
 * all five keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class AssigneeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Assignee>() {
  /**
   * selectName returns the index of the key in this list, so this order must match the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("assigneeId", "id", "name",
      "permittedAttributes", "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "assigneeId")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "permittedAttributes")

  private val nullableTypeYAdapter: JsonAdapter<TypeY?> = moshi.adapter<TypeY?>(TypeY::class.java,
      emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<Assignee>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Assignee").append(')') }

  override fun fromJson(reader: JsonReader): Assignee {
    var assigneeId: String? = null
    var id: Int? = null
    var name: String? = null
    var permittedAttributes: List<String>? = null
    var type: TypeY? = null
    // Starts with every bit set; bits 0, 1 and 2 are cleared when assigneeId, id and name are
    // read, the three parameters that have defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          assigneeId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        // These two parameters have no defaults, so they take no mask bit and stay null when their
        // key is absent.
        3 -> permittedAttributes = nullableListOfStringAdapter.fromJson(reader)
        4 -> type = nullableTypeYAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared, which means all three defaulted keys
    // appeared, even if a value was JSON null.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Assignee(
        assigneeId = assigneeId,
        id = id,
        name = name,
        permittedAttributes = permittedAttributes,
        type = type
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Assignee> = this.constructorRef ?:
        Assignee::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            List::class.java,
            TypeY::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java).
        also { this.constructorRef = it }
    // Set bits tell the defaults constructor which arguments to replace: for {"name":"A"} mask0 is
    // 0xfffffffb, so assigneeId becomes null and id becomes 0, whereas {"id":null,"name":"A"}
    // keeps id as null.
    return localConstructor.newInstance(
        assigneeId,
        id,
        name,
        permittedAttributes,
        type,
        mask0,
        /* DefaultConstructorMarker */ null)
  }

  override fun toJson(writer: JsonWriter, value_: Assignee?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assigneeId")
    nullableStringAdapter.toJson(writer, value_.assigneeId)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("permittedAttributes")
    nullableListOfStringAdapter.toJson(writer, value_.permittedAttributes)
    writer.name("type")
    nullableTypeYAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
