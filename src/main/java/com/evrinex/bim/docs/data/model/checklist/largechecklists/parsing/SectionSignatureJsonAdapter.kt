/*
 * Converts SectionSignature to and from a JSON object of eleven optional keys. fromJson reads each
 * recognised key into a local, skips unknown keys and records in mask0 whether "isRequired"
 * appeared, because that is the only constructor parameter with a default. If it appeared, the
 * constructor is called directly. Otherwise the Kotlin defaults constructor is looked up by
 * reflection, cached in constructorRef and given the mask, so isRequired falls back to false.
 * toJson writes all eleven keys in declaration order.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

public class SectionSignatureJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SectionSignature>() {
  /**
   * Positions 0 to 10 must match the when branches in fromJson and the constructor parameter
   * order. Reordering one without the others assigns values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", 
      "isRequired", 
      "ossUrn", 
      "urn", 
      "uuid", 
      "index", 
      "signedName", 
      "signedCompany", 
      "submittedBy", 
      "signedAt", 
      "instanceSectionId"
        )

  /**
   * Shared by all eight String properties, even though only the first property's name is passed
   * here.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isRequired")

  /**
   * Uses the boxed Integer type so a JSON null gives null. It serves both index and
   * instanceSectionId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "index")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SectionSignature").append(')')
    }


  /**
   * Caches the reflective defaults constructor. Volatile makes a stored lookup visible to other
   * threads, and a race between threads only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SectionSignature>? = null

  public override fun fromJson(reader: JsonReader): SectionSignature {
    var id: String? = null
    var isRequired: Boolean? = null
    var ossUrn: String? = null
    var urn: String? = null
    var uuid: String? = null
    var index: Int? = null
    var signedName: String? = null
    var signedCompany: String? = null
    var submittedBy: String? = null
    var signedAt: String? = null
    var instanceSectionId: Int? = null
    // A set bit i means parameter i was not supplied. Starting at -1 marks every parameter as
    // missing, and only bit 1, for isRequired, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = this.nullableStringAdapter.fromJson(reader)
        1 -> {
          isRequired = this.nullableBooleanAdapter.fromJson(reader)
          // Clears bit 1, so -1 and 0xfffffffd gives 0xfffffffd. An explicit JSON null also clears
          // the bit, so null is kept rather than replaced by false.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> ossUrn = this.nullableStringAdapter.fromJson(reader)
        3 -> urn = this.nullableStringAdapter.fromJson(reader)
        4 -> uuid = this.nullableStringAdapter.fromJson(reader)
        5 -> index = this.nullableIntAdapter.fromJson(reader)
        6 -> signedName = this.nullableStringAdapter.fromJson(reader)
        7 -> signedCompany = this.nullableStringAdapter.fromJson(reader)
        8 -> submittedBy = this.nullableStringAdapter.fromJson(reader)
        9 -> signedAt = this.nullableStringAdapter.fromJson(reader)
        10 -> instanceSectionId = this.nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // This holds only when "isRequired" was present. Other absent keys simply stay null and need
    // no default.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SectionSignature(
          id = id,
          isRequired = isRequired,
          ossUrn = ossUrn,
          urn = urn,
          uuid = uuid,
          index = index,
          signedName = signedName,
          signedCompany = signedCompany,
          submittedBy = submittedBy,
          signedAt = signedAt,
          instanceSectionId = instanceSectionId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          SectionSignature::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java)
              .also { this.constructorRef = it }
      // Passes the eleven properties, then the Int mask, then null for the
      // DefaultConstructorMarker. With bit 1 set, false replaces isRequired. For example,
      // {"id":"a"} leaves mask0 at -1, so the result has isRequired false.
      return localConstructor.newInstance(
          id,
          isRequired,
          ossUrn,
          urn,
          uuid,
          index,
          signedName,
          signedCompany,
          submittedBy,
          signedAt,
          instanceSectionId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SectionSignature?) {
    // A null value throws instead of writing JSON null; callers that need null output wrap the
    // adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.nullableStringAdapter.toJson(writer, value_.id)
    writer.name("isRequired")
    this.nullableBooleanAdapter.toJson(writer, value_.isRequired)
    writer.name("ossUrn")
    this.nullableStringAdapter.toJson(writer, value_.ossUrn)
    writer.name("urn")
    this.nullableStringAdapter.toJson(writer, value_.urn)
    writer.name("uuid")
    this.nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("index")
    this.nullableIntAdapter.toJson(writer, value_.index)
    writer.name("signedName")
    this.nullableStringAdapter.toJson(writer, value_.signedName)
    writer.name("signedCompany")
    this.nullableStringAdapter.toJson(writer, value_.signedCompany)
    writer.name("submittedBy")
    this.nullableStringAdapter.toJson(writer, value_.submittedBy)
    writer.name("signedAt")
    this.nullableStringAdapter.toJson(writer, value_.signedAt)
    writer.name("instanceSectionId")
    this.nullableIntAdapter.toJson(writer, value_.instanceSectionId)
    writer.endObject()
  }
}
