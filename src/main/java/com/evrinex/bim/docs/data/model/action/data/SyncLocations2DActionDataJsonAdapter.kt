/*
 * Converts SyncLocations2DActionData to and from a JSON object with the keys containerId, pageSize
 * and pageNumber. fromJson matches each name by index against options and records in a bit mask
 * which defaulted properties appeared. If both appeared, it calls the constructor directly;
 * otherwise it calls the defaults constructor by reflection and caches that constructor in
 * constructorRef. toJson always writes all three keys.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SyncLocations2DActionDataJsonAdapter(moshi: Moshi) : JsonAdapter<SyncLocations2DActionData>() {
  /**
   * Positions here are the indexes selectName returns, so they must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("containerId",
      "pageSize",
      "pageNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "containerId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "pageSize")

  /**
   * Set after the first reflective lookup so later calls reuse it; volatile makes the cached
   * reference visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<SyncLocations2DActionData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"SyncLocations2DActionData"})"

  override fun fromJson(reader: JsonReader): SyncLocations2DActionData {
    var containerId: String? = null
    // The 0 starting values are placeholders: when a key is absent its mask bit stays set and the
    // class default is used instead.
    var pageSize: Int? = 0
    var pageNumber: Int? = 0
    // Starts with all bits set; reading pageSize clears bit 1 and reading pageNumber clears bit 2.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> containerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("containerId",
            "containerId", reader)
        1 -> {
          pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
              "pageSize", reader)
          mask = mask and 0x0000002.inv()
        }
        2 -> {
          pageNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNumber",
              "pageNumber", reader)
          mask = mask and 0x0000004.inv()
        }
      }
    }
    reader.endObject()
    // Equals ~0x6 only when both bits were cleared.
    return if (mask == 0x0000006.inv()) {
      // All parameters with defaults are set, invoke the constructor directly
      val localContainerId = containerId ?: throw Util.missingProperty("containerId",
          "containerId", reader)
      SyncLocations2DActionData(
          containerId = localContainerId,
          pageSize = pageSize!!,
          pageNumber = pageNumber!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          SyncLocations2DActionData::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes the three values, the mask and null for the marker. Example:
      // {"containerId":"c","pageSize":50} leaves mask at ~0x2, so pageSize is 50 and pageNumber
      // defaults to 0.
      localConstructor.newInstance(
          containerId ?: throw Util.missingProperty("containerId", "containerId", reader),
          pageSize,
          pageNumber,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SyncLocations2DActionData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("containerId")
    stringAdapter.toJson(writer, value_.containerId)
    writer.name("pageSize")
    intAdapter.toJson(writer, value_.pageSize)
    writer.name("pageNumber")
    intAdapter.toJson(writer, value_.pageNumber)
    writer.endObject()
  }
}
