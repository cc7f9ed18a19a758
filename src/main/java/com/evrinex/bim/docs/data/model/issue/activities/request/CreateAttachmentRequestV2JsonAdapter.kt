/*
 * Moshi adapter that converts between JSON objects and CreateAttachmentRequestV2. fromJson matches
 * keys by index through the options table and requires name and urnType to be non-null. A bitmask
 * records whether urn appeared, so an absent urn takes the data class default through the
 * synthetic constructor. toJson writes the three keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateAttachmentRequestV2JsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateAttachmentRequestV2>() {
  /**
   * selectName returns 0, 1 or 2 in this order, so reordering these names breaks the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "urnType", "urn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "urn")

  /**
   * The reflective defaults constructor is looked up once and cached; if two threads race, both
   * only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CreateAttachmentRequestV2>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CreateAttachmentRequestV2").append(')')
  }

  override fun fromJson(reader: JsonReader): CreateAttachmentRequestV2 {
      var name: String? = null
      var urnType: String? = null
      var urn: String? = null
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  // name was declared non-null but the adapter allows nulls, so recheck.
                  name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                      "name", reader)
              }
              1 -> {
                  // urnType was declared non-null but the adapter allows nulls, so recheck.
                  urnType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urnType",
                      "urnType", reader)
              }
              2 -> {
                  urn = nullableStringAdapter.fromJson(reader)
                  // Clearing bit 2 marks urn as given, even when its JSON value is null, so an
                  // explicit null is kept rather than defaulted.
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
      // The mask ends at 0xfffffffb (-5) only when the urn key was read. For example,
      // {"name":"a","urnType":"b","urn":null} reaches this direct constructor call.
      if (mask0 == 0xfffffffb.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          return CreateAttachmentRequestV2(
              name = name ?: throw Util.missingProperty("name", "name", reader),
              urnType = urnType ?: throw Util.missingProperty("urnType", "urnType", reader),
              urn = urn
          )
      }
      // There are less than 32 parameters, use a bitmask and defaults constructor
      val localConstructor = this.constructorRef ?: 
          CreateAttachmentRequestV2::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Here urn was absent, so bit 2 is still set and tells the synthetic constructor to apply
      // urn's default; the trailing null fills its marker parameter.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          urnType ?: throw Util.missingProperty("urnType", "urnType", reader),
          urn,
          mask0,
          null
      )
  }

  override fun toJson(writer: JsonWriter, value_: CreateAttachmentRequestV2?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("name")
      stringAdapter.toJson(writer, value_.name)
      writer.name("urnType")
      stringAdapter.toJson(writer, value_.urnType)
      // A null urn becomes a JSON null only when the writer serializes nulls; otherwise JsonWriter
      // drops the name as well.
      writer.name("urn")
      nullableStringAdapter.toJson(writer, value_.urn)
      writer.endObject()
  }
}
