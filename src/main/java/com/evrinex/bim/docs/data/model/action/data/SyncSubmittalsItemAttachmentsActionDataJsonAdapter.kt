/*
 * Reads and writes SyncSubmittalsItemAttachmentsActionData as a JSON object with projectId,
 * containerId and pageSize. Both IDs are required and pageSize is optional. fromJson tracks in a
 * mask whether pageSize appeared, then calls either the plain constructor or Kotlin's
 * default-argument constructor. It finds that constructor by reflection on first need and caches
 * it in constructorRef. toJson writes all three keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SyncSubmittalsItemAttachmentsActionDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SyncSubmittalsItemAttachmentsActionData>() {
  /**
   * selectName returns indexes in this order: 0 is projectId, 1 is containerId and 2 is pageSize.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("projectId", "containerId",
      "pageSize")

  /**
   * Shared by both ID fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "projectId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "pageSize")

  @Volatile
  private var constructorRef:
      Constructor<SyncSubmittalsItemAttachmentsActionData>? = null

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("SyncSubmittalsItemAttachmentsActionData").append(')') }

  override fun fromJson(reader: JsonReader): SyncSubmittalsItemAttachmentsActionData {
    var projectId: String? = null
    var containerId: String? = null
    var pageSize: Int? = 0
    // Only bit 2, which stands for the third constructor parameter pageSize, is ever cleared. A
    // set bit tells the default-argument constructor to use 200.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either ID throws unexpectedNull here. A missing key only fails at
        // construction time, through missingProperty.
        0 -> projectId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("projectId", "projectId", reader)
        1 -> containerId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("containerId", "containerId", reader)
        2 -> {
          pageSize = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pageSize", "pageSize", reader)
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
    // True only when pageSize was read. For example, {"projectId":"p","containerId":"c"} leaves
    // mask0 at -1, so the else branch runs and pageSize comes out as 200, not the local 0.
    if (mask0 == 0xfffffffb.toInt()) {
      return SyncSubmittalsItemAttachmentsActionData(
          projectId = projectId ?: throw Util.missingProperty("projectId", "projectId", reader),
          containerId = containerId ?: throw Util.missingProperty("containerId", "containerId",
              reader),
          pageSize = pageSize!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The parameter list is the three fields, followed by the Int mask and the
        // DefaultConstructorMarker that Kotlin adds to constructors with default arguments.
        localConstructor =
            SyncSubmittalsItemAttachmentsActionData::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Missing IDs are still checked here, so the reflective path requires the same fields as the
      // direct one.
      return localConstructor.newInstance(
          projectId ?: throw Util.missingProperty("projectId", "projectId", reader),
          containerId ?: throw Util.missingProperty("containerId", "containerId", reader),
          pageSize,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SyncSubmittalsItemAttachmentsActionData?) {
    // Null is refused here; nullable values must be wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("projectId")
    stringAdapter.toJson(writer, value_.projectId)
    writer.name("containerId")
    stringAdapter.toJson(writer, value_.containerId)
    writer.name("pageSize")
    intAdapter.toJson(writer, value_.pageSize)
    writer.endObject()
  }
}
