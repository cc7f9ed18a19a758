/*
 * Reads and writes Signature objects as JSON objects with Moshi, handing each field's value to a
 * Moshi adapter for String, nullable Boolean, Int, String or List<String>. fromJson matches keys
 * against the fixed options table and keeps each value in a local. It also tracks in mask0 which
 * of isRequired and isSigned were present. The final mask chooses between the plain constructor
 * and a reflective call to the defaults constructor, whose lookup is cached in constructorRef.
 * toJson writes every field back under the same names, in the same order as the options table.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignatureJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Signature>() {
  /**
   * Order matters here: selectName returns a position in this list, and each branch of the when in
   * fromJson is keyed to that position. Inserting or reordering a name here means renumbering
   * those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "isRequired", "definedAt",
      "urn", "index", "requiredBy", "isSigned", "instanceId", "updatedAt", "createdAt",
      "requiredName", "requiredCompany", "signedName", "signedCompany", "submittedBy", "signedAt",
      "deletedAt", "content", "type", "instanceRevision", "permittedActions")

  /**
   * Shared by id and urn, the only two fields that may be neither absent nor null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Also used for isSigned.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isRequired")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "definedAt")

  /**
   * Also used for instanceId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "index")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "permittedActions")

  @Volatile
  private var constructorRef: Constructor<Signature>? = null

  /**
   * The capacity 31 is the exact length of "GeneratedJsonAdapter(Signature)": 20 + 1 + 9 + 1.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Signature").append(')')
  }

  /**
   * Expects the reader at the start of a JSON object. Keys may come in any order, a repeated key
   * keeps its last value, and unknown keys are skipped along with their values.
   */
  override fun fromJson(reader: JsonReader): Signature {
    var id: String? = null
    // Starts with all bits set. Bit 1 is cleared when isRequired appears and bit 6 when isSigned
    // appears. A bit still set at the end tells the defaults constructor to use Signature's own
    // default for that parameter.
    var mask0 = -1
    var isRequired: Boolean? = null
    var definedAt: String? = null
    var urn: String? = null
    var index: Int? = null
    var requiredBy: String? = null
    var isSigned: Boolean? = null
    var instanceId: Int? = null
    var updatedAt: String? = null
    var createdAt: String? = null
    var requiredName: String? = null
    var requiredCompany: String? = null
    var signedName: String? = null
    var signedCompany: String? = null
    var submittedBy: String? = null
    var signedAt: String? = null
    var deletedAt: String? = null
    var content: String? = null
    var type: String? = null
    var instanceRevision: String? = null
    var permittedActions: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit null fails here with unexpectedNull, while an absent id is caught after
            // the loop with missingProperty.
            id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
            isRequired = nullableBooleanAdapter.fromJson(reader)
            // 0xfffffffd clears only bit 1. It is cleared even when the value is JSON null, so an
            // explicit null yields null instead of the default.
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            definedAt = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
            // Same null and absence rules as id.
            urn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urn", "urn", reader)
        }
        4 -> {
            index = nullableIntAdapter.fromJson(reader)
        }
        5 -> {
            requiredBy = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
            isSigned = nullableBooleanAdapter.fromJson(reader)
            // 0xffffffbf clears only bit 6, again also for an explicit null.
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
            instanceId = nullableIntAdapter.fromJson(reader)
        }
        8 -> {
            updatedAt = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
            createdAt = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
            requiredName = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
            requiredCompany = nullableStringAdapter.fromJson(reader)
        }
        12 -> {
            signedName = nullableStringAdapter.fromJson(reader)
        }
        13 -> {
            signedCompany = nullableStringAdapter.fromJson(reader)
        }
        14 -> {
            submittedBy = nullableStringAdapter.fromJson(reader)
        }
        15 -> {
            signedAt = nullableStringAdapter.fromJson(reader)
        }
        16 -> {
            deletedAt = nullableStringAdapter.fromJson(reader)
        }
        17 -> {
            content = nullableStringAdapter.fromJson(reader)
        }
        18 -> {
            type = nullableStringAdapter.fromJson(reader)
        }
        19 -> {
            instanceRevision = nullableStringAdapter.fromJson(reader)
        }
        20 -> {
            permittedActions = nullableListOfStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Fields without a mask bit that never appeared are still null here and are passed as null on
    // either path.
    reader.endObject()
    // 0xffffffbd is -1 with bits 1 and 6 cleared, so it matches only when both isRequired and
    // isSigned appeared. With isRequired but no isSigned, the mask is 0xfffffffd, so the
    // reflective path runs with bit 6 still set and isSigned takes its default.
    if (mask0 == 0xffffffbd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Signature(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          isRequired = isRequired,
          definedAt = definedAt,
          urn = urn ?: throw Util.missingProperty("urn", "urn", reader),
          index = index,
          requiredBy = requiredBy,
          isSigned = isSigned,
          instanceId = instanceId,
          updatedAt = updatedAt,
          createdAt = createdAt,
          requiredName = requiredName,
          requiredCompany = requiredCompany,
          signedName = signedName,
          signedCompany = signedCompany,
          submittedBy = submittedBy,
          signedAt = signedAt,
          deletedAt = deletedAt,
          content = content,
          type = type,
          instanceRevision = instanceRevision,
          permittedActions = permittedActions
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Signature> = this.constructorRef ?:
          Signature::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
          Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stores the found constructor so later calls skip the lookup. The lookup throws
        // NoSuchMethodException if the listed types (21 field types, the Int mask and the marker)
        // do not match the synthetic constructor Kotlin generates for default arguments.
        this.constructorRef = it
      }
      // Arguments follow the same order as the parameter types looked up above: the 21 field
      // values, then mask0, then null for the marker. id and urn still throw missingProperty when
      // absent.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          isRequired,
          definedAt,
          urn ?: throw Util.missingProperty("urn", "urn", reader),
          index,
          requiredBy,
          isSigned,
          instanceId,
          updatedAt,
          createdAt,
          requiredName,
          requiredCompany,
          signedName,
          signedCompany,
          submittedBy,
          signedAt,
          deletedAt,
          content,
          type,
          instanceRevision,
          permittedActions,
          mask0,
          null
      )
    }
  }

  /**
   * Refuses null instead of writing a JSON null; as the message says, callers wrap the adapter
   * with nullSafe() for nullable values.
   */
  override fun toJson(writer: JsonWriter, value_: Signature?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field name is written, in options order; whether a null value and its name are emitted
    // is left to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("isRequired")
    nullableBooleanAdapter.toJson(writer, value_.isRequired)
    writer.name("definedAt")
    nullableStringAdapter.toJson(writer, value_.definedAt)
    writer.name("urn")
    stringAdapter.toJson(writer, value_.urn)
    writer.name("index")
    nullableIntAdapter.toJson(writer, value_.index)
    writer.name("requiredBy")
    nullableStringAdapter.toJson(writer, value_.requiredBy)
    writer.name("isSigned")
    nullableBooleanAdapter.toJson(writer, value_.isSigned)
    writer.name("instanceId")
    nullableIntAdapter.toJson(writer, value_.instanceId)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("requiredName")
    nullableStringAdapter.toJson(writer, value_.requiredName)
    writer.name("requiredCompany")
    nullableStringAdapter.toJson(writer, value_.requiredCompany)
    writer.name("signedName")
    nullableStringAdapter.toJson(writer, value_.signedName)
    writer.name("signedCompany")
    nullableStringAdapter.toJson(writer, value_.signedCompany)
    writer.name("submittedBy")
    nullableStringAdapter.toJson(writer, value_.submittedBy)
    writer.name("signedAt")
    nullableStringAdapter.toJson(writer, value_.signedAt)
    writer.name("deletedAt")
    nullableStringAdapter.toJson(writer, value_.deletedAt)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("instanceRevision")
    nullableStringAdapter.toJson(writer, value_.instanceRevision)
    writer.name("permittedActions")
    nullableListOfStringAdapter.toJson(writer, value_.permittedActions)
    writer.endObject()
  }
}
