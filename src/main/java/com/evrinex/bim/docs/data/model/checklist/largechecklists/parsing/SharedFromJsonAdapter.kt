/*
 * Reads and writes SharedFrom as a JSON object with optional "id" and "type" string members.
 * fromJson records which members appeared in a bit mask. It then calls the two-argument
 * constructor or a reflected default-argument constructor, which is cached across calls. toJson
 * always writes both names.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

class SharedFromJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SharedFrom>() {
  /**
   * The order of the names matters: selectName returns 0 for "id" and 1 for "type", which match
   * the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<SharedFrom>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SharedFrom").append(')') }

  override fun fromJson(reader: JsonReader): SharedFrom {
    var id: String? = null
    var type: String? = null
    // All bits start set, and each member that is read clears its own bit (id is bit 0, type is
    // bit 1), so a bit that stays set marks a member missing from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // type
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      // Both fields were present, so the constructor can be called directly.
      return SharedFrom(id, type)
    }
    // With only id present the mask is 0xfffffffe, so bit 1 stays set and Kotlin's
    // default-argument constructor uses the declared default for type. Threads that race on the
    // first call may each look up the constructor, which does no harm.
    val localConstructor = constructorRef ?: SharedFrom::class.java.getDeclaredConstructor(
        String::class.java, String::class.java,
        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
        .also { constructorRef = it }
    return localConstructor.newInstance(
      id,
      type,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: SharedFrom?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)

    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)

    writer.endObject()
  }
}
