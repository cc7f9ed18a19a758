/*
 * Reads and writes SyncSelranexActionData as a JSON object with the keys containerId, pageSize and
 * offset. fromJson collects each key's value and records in a bit mask which defaulted keys
 * appeared. When both pageSize and offset were present it calls the plain constructor. Otherwise
 * it calls Kotlin's default-argument constructor, which it finds by reflection once and then
 * caches. toJson writes all three keys in that order.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SyncSelranexActionDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SyncSelranexActionData>() {
  /**
   * Key order here fixes the indexes selectName returns: 0 is containerId, 1 is pageSize and 2 is
   * offset.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("containerId",
      "pageSize",
      "offset")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "containerId")

  /**
   * One Int adapter serves both pageSize and offset.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "pageSize")

  /**
   * Filled in lazily on the first decode that needs defaults. Two threads may both look it up, but
   * each stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SyncSelranexActionData>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SyncSelranexActionData").append(')') }

  override fun fromJson(reader: JsonReader): SyncSelranexActionData {
    var containerId: String? = null
    var pageSize: Int? = 0
    var offset: Int? = 0
    // Each set bit marks a parameter whose declared default should be used. Bit 1 is pageSize and
    // bit 2 is offset. The mask starts as all ones, so both use their defaults unless they are
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here. An absent key is only caught after the loop, by
        // missingProperty. A repeated key overwrites the earlier value.
        0 -> containerId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("containerId", "containerId", reader)
        1 -> {
          pageSize = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pageSize", "pageSize", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          offset = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("offset", "offset", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 1 and 2 from -1 gives 0xfffffff9, so this holds only when both pageSize and
    // offset were in the JSON. For example, {"containerId":"a","pageSize":50} leaves bit 2 set, so
    // it takes the reflective path and gets offset 0 from the class default.
    if (mask0 == 0xfffffff9.toInt()) {
      return SyncSelranexActionData(
          containerId = containerId ?: throw Util.missingProperty("containerId", "containerId",
              reader),
          pageSize = pageSize!!,
          offset = offset!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor = SyncSelranexActionData::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The mask tells the constructor which arguments to replace with their declared defaults, so
      // the initial 0 held by an unread field is ignored. The trailing null fills the
      // DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          containerId ?: throw Util.missingProperty("containerId", "containerId", reader),
          pageSize,
          offset,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SyncSelranexActionData?) {
    if (value_ == null) {
      // Null is refused here; a nullable value has to go through nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("containerId")
    stringAdapter.toJson(writer, value_.containerId)
    writer.name("pageSize")
    intAdapter.toJson(writer, value_.pageSize)
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.endObject()
  }
}
