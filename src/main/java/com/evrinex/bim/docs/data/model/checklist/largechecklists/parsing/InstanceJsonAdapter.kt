/*
 * Converts between JSON objects and Instance values using Moshi. fromJson reads the object's names
 * in any order and matches each against the options table. It decodes each value with a delegate
 * adapter that is fetched once from the Moshi instance when this adapter is built. Reading a
 * property that has a default clears its bit in mask0 or mask1. When the object ends, the masks
 * decide between calling Instance's constructor directly and calling the defaults constructor by
 * reflection, which is cached in constructorRef. toJson writes all 35 properties in the same order
 * as the options table, using the same delegates.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class InstanceJsonAdapter(moshi: Moshi) : JsonAdapter<Instance>() {
  /**
   * Each name's position in this list is the index that selectName returns, and fromJson's when
   * branches depend on it. For the first 32 names the position is also the mask0 bit; from urn
   * onward, position minus 32 is the mask1 bit. Inserting or reordering a name shifts every later
   * index and bit, so the branches, masks, reflective parameter list and newInstance arguments
   * must all change with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("allowSectionAssignee",
      "assignees", "completedItemsCount", "completedOn", "container", "containerId", "createdAt",
      "createdBy", "createdFrom", "deletedAt", "id", "instanceAttachments", "instanceContainerId",
      "instanceRevision", "instructions", "location", "meta", "modifiedBy", "permittedActions",
      "permittedAttributes", "progress", "scheduledDate", "sharedFrom", "signaturesStatus",
      "startedOn", "status", "templateId", "templateType", "templateVersionId", "title", "trades",
      "updatedAt", "urn", "versionNumber", "isArchived")

  /**
   * One instance is shared by allowSectionAssignee and isArchived; the same sharing holds for the
   * other nullable adapters whose type repeats.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "allowSectionAssignee")

  private val nullableListOfAssigneeAdapter: JsonAdapter<List<Assignee>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Assignee::class.java), emptySet(),
          "assignees")

  /**
   * Shared by completedItemsCount, instanceContainerId, progress, templateId, templateVersionId
   * and versionNumber.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "completedItemsCount")

  /**
   * Shared by every String? property. Only id uses the separate stringAdapter, whose result
   * fromJson checks for null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "completedOn")

  private val nullableContainerAdapter: JsonAdapter<Container?> = moshi.adapter(Container::class.java,
      emptySet(), "container")

  private val nullableCreatedFromAdapter: JsonAdapter<CreatedFrom?> = moshi.adapter(CreatedFrom::class.java,
      emptySet(), "createdFrom")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableListOfInstanceAttachmentsAdapter: JsonAdapter<List<InstanceAttachments>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InstanceAttachments::class.java),
          emptySet(), "instanceAttachments")

  private val nullableMetaAdapter: JsonAdapter<Meta?> = moshi.adapter(Meta::class.java, emptySet(),
      "meta")

  /**
   * Decodes permittedActions, permittedAttributes and trades.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "permittedActions")

  private val nullableSharedFromAdapter: JsonAdapter<SharedFrom?> = moshi.adapter(SharedFrom::class.java,
      emptySet(), "sharedFrom")

  private val nullableStatusAdapter: JsonAdapter<Status?> = moshi.adapter(Status::class.java,
      emptySet(), "status")

  private val nullableTemplateTypeAdapter: JsonAdapter<TemplateType?> =
      moshi.adapter(TemplateType::class.java, emptySet(), "templateType")

  @Volatile
  private var constructorRef: Constructor<Instance>? = null

  /**
   * Fixed label that identifies this adapter when a Moshi instance or adapter is printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(Instance)"

  /**
   * Throws if id is absent or explicitly null. Every other property left unread stays null, or
   * takes its Kotlin default if it has one. Names not in options are skipped, and a repeated name
   * keeps the last value read.
   */
  override fun fromJson(reader: JsonReader): Instance {
    // Each local starts as null, so a property missing from the JSON cannot be told apart from an
    // explicit null by these variables alone; the masks record that difference for defaulted
    // properties.
    var allowSectionAssignee: Boolean? = null
    var assignees: List<Assignee>? = null
    var completedItemsCount: Int? = null
    var completedOn: String? = null
    var container: Container? = null
    var containerId: String? = null
    var createdAt: String? = null
    var createdBy: String? = null
    var createdFrom: CreatedFrom? = null
    var deletedAt: String? = null
    var id: String? = null
    var instanceAttachments: List<InstanceAttachments>? = null
    var instanceContainerId: Int? = null
    var instanceRevision: String? = null
    var instructions: String? = null
    var location: String? = null
    var meta: Meta? = null
    var modifiedBy: String? = null
    var permittedActions: List<String>? = null
    var permittedAttributes: List<String>? = null
    var progress: Int? = null
    var scheduledDate: String? = null
    var sharedFrom: SharedFrom? = null
    var signaturesStatus: String? = null
    var startedOn: String? = null
    var status: Status? = null
    var templateId: Int? = null
    var templateType: TemplateType? = null
    var templateVersionId: Int? = null
    var title: String? = null
    var trades: List<String>? = null
    var updatedAt: String? = null
    var urn: String? = null
    var versionNumber: Int? = null
    var isArchived: Boolean? = null

    // Bit masks of the defaulted parameters; a cleared bit means the value was read
    var mask0 = -1
    // Both masks start with every bit set, which to the defaults constructor means that every
    // defaulted parameter should use its default.
    var mask1 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option index, or -1 for a name that is not in options.
      when (reader.selectName(options)) {
        // For example, reading allowSectionAssignee clears bit 0, so mask0 goes from -1 to -2.
        // Reading progress later clears bit 20 as well.
        0 -> {
          allowSectionAssignee = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        // No mask update here. assignees, like container, containerId, createdFrom,
        // instanceAttachments, meta, permittedActions, permittedAttributes, sharedFrom, status,
        // templateType and trades, is passed as null when absent instead of taking a default.
        1 -> {
          assignees = nullableListOfAssigneeAdapter.fromJson(reader)
        }
        2 -> {
          completedItemsCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          completedOn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          container = nullableContainerAdapter.fromJson(reader)
        }
        5 -> {
          containerId = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          createdBy = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          createdFrom = nullableCreatedFromAdapter.fromJson(reader)
        }
        9 -> {
          deletedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        // An explicit JSON null is rejected at once here. A missing id is reported after endObject
        // with a different error.
        10 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        11 -> {
          instanceAttachments = nullableListOfInstanceAttachmentsAdapter.fromJson(reader)
        }
        12 -> {
          instanceContainerId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          instanceRevision = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          instructions = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          location = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          meta = nullableMetaAdapter.fromJson(reader)
        }
        17 -> {
          modifiedBy = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          permittedActions = nullableListOfStringAdapter.fromJson(reader)
        }
        19 -> {
          permittedAttributes = nullableListOfStringAdapter.fromJson(reader)
        }
        20 -> {
          progress = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          scheduledDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          sharedFrom = nullableSharedFromAdapter.fromJson(reader)
        }
        23 -> {
          signaturesStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          startedOn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          status = nullableStatusAdapter.fromJson(reader)
        }
        26 -> {
          templateId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          templateType = nullableTemplateTypeAdapter.fromJson(reader)
        }
        28 -> {
          templateVersionId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          trades = nullableListOfStringAdapter.fromJson(reader)
        }
        // 1 shl 31 is Int.MIN_VALUE, so this clears the sign bit and turns a mask0 that was still
        // -1 into Int.MAX_VALUE.
        31 -> {
          updatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 31).inv()
        }
        // Index 32 no longer fits in one Int, so the last three defaulted properties use bits 0 to
        // 2 of mask1.
        32 -> {
          urn = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 0).inv()
        }
        33 -> {
          versionNumber = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 1).inv()
        }
        34 -> {
          isArchived = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    // Fails if the reader is not at the end of the current object, which leaves the reader
    // positioned after it for the caller.
    reader.endObject()
    // The direct path is taken only when mask0 equals the fixed value in this check and mask1 has
    // exactly its low three bits cleared. For example, if urn, versionNumber and isArchived were
    // all read, mask1 is -1 with bits 0, 1 and 2 cleared, which is -8, the same as 0.inv().shl(3).
    // Any absent defaulted property leaves its bit set and sends control to the reflective path.
    if ((mask0 == 1246563634) and (mask1 == 0.inv().shl(3))) {
      // All defaulted parameters present
      if (id == null) {
        // Also reached when the id name never appeared, because id stays null.
        throw Util.missingProperty("id", "id", reader)
      }
      // Each named argument is the value as read, or null for a non-defaulted property that never
      // appeared.
      return Instance(
          allowSectionAssignee = allowSectionAssignee,
          assignees = assignees,
          completedItemsCount = completedItemsCount,
          completedOn = completedOn,
          container = container,
          containerId = containerId,
          createdAt = createdAt,
          createdBy = createdBy,
          createdFrom = createdFrom,
          deletedAt = deletedAt,
          id = id,
          instanceAttachments = instanceAttachments,
          instanceContainerId = instanceContainerId,
          instanceRevision = instanceRevision,
          instructions = instructions,
          location = location,
          meta = meta,
          modifiedBy = modifiedBy,
          permittedActions = permittedActions,
          permittedAttributes = permittedAttributes,
          progress = progress,
          scheduledDate = scheduledDate,
          sharedFrom = sharedFrom,
          signaturesStatus = signaturesStatus,
          startedOn = startedOn,
          status = status,
          templateId = templateId,
          templateType = templateType,
          templateVersionId = templateVersionId,
          title = title,
          trades = trades,
          updatedAt = updatedAt,
          urn = urn,
          versionNumber = versionNumber,
          isArchived = isArchived
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor for defaulted parameters
      val localConstructor: Constructor<Instance> = this.constructorRef ?:
          Instance::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          List::class.java, Int::class.javaObjectType, String::class.java, Container::class.java,
          String::class.java, String::class.java, String::class.java, CreatedFrom::class.java,
          String::class.java, String::class.java, List::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Meta::class.java, String::class.java, List::class.java, List::class.java,
          Int::class.javaObjectType, String::class.java, SharedFrom::class.java, String::class.java,
          String::class.java, Status::class.java, Int::class.javaObjectType,
          TemplateType::class.java, Int::class.javaObjectType, String::class.java, List::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also {
        // Caches the looked-up constructor, so later parses with absent defaulted properties skip
        // getDeclaredConstructor. If two threads miss the cache at once, each looks it up and
        // stores the result.
        this.constructorRef = it
      }
      // Checked after the constructor lookup. A missing id therefore still throws missingProperty
      // on this path.
      if (id == null) {
        throw Util.missingProperty("id", "id", reader)
      }
      // Arguments must follow Instance's parameter order, followed by the two masks and a null
      // marker; the trailing comments give each argument's position. A set mask bit makes Kotlin
      // ignore the value passed at that position and use the default.
      return localConstructor.newInstance(
          allowSectionAssignee, // 0
          assignees, // 1
          completedItemsCount, // 2
          completedOn, // 3
          container, // 4
          containerId, // 5
          createdAt, // 6
          createdBy, // 7
          createdFrom, // 8
          deletedAt, // 9
          id, // 10
          instanceAttachments, // 11
          instanceContainerId, // 12
          instanceRevision, // 13
          instructions, // 14
          location, // 15
          meta, // 16
          modifiedBy, // 17
          permittedActions, // 18
          permittedAttributes, // 19
          progress, // 20
          scheduledDate, // 21
          sharedFrom, // 22
          signaturesStatus, // 23
          startedOn, // 24
          status, // 25
          templateId, // 26
          templateType, // 27
          templateVersionId, // 28
          title, // 29
          trades, // 30
          updatedAt, // 31
          urn, // 32
          versionNumber, // 33
          isArchived, // 34
          mask0, // 35
          mask1, // 36
          null // 37
      )
    }
  }

  /**
   * Every property is written, including nulls. Whether a null value appears in the output is
   * decided by the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: Instance?) {
    // A null Instance is rejected; callers that need to write null have to use nullSafe(), as the
    // message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("allowSectionAssignee")
    nullableBooleanAdapter.toJson(writer, value.allowSectionAssignee)

    writer.name("assignees")
    nullableListOfAssigneeAdapter.toJson(writer, value.assignees)

    writer.name("completedItemsCount")
    nullableIntAdapter.toJson(writer, value.completedItemsCount)

    writer.name("completedOn")
    nullableStringAdapter.toJson(writer, value.completedOn)

    writer.name("container")
    nullableContainerAdapter.toJson(writer, value.container)

    writer.name("containerId")
    nullableStringAdapter.toJson(writer, value.containerId)

    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value.createdAt)

    writer.name("createdBy")
    nullableStringAdapter.toJson(writer, value.createdBy)

    writer.name("createdFrom")
    nullableCreatedFromAdapter.toJson(writer, value.createdFrom)

    writer.name("deletedAt")
    nullableStringAdapter.toJson(writer, value.deletedAt)

    // Uses the same adapter that fromJson uses for id, so the value written can be read back by
    // this adapter.
    writer.name("id")
    stringAdapter.toJson(writer, value.id)

    writer.name("instanceAttachments")
    nullableListOfInstanceAttachmentsAdapter.toJson(writer, value.instanceAttachments)

    writer.name("instanceContainerId")
    nullableIntAdapter.toJson(writer, value.instanceContainerId)

    writer.name("instanceRevision")
    nullableStringAdapter.toJson(writer, value.instanceRevision)

    writer.name("instructions")
    nullableStringAdapter.toJson(writer, value.instructions)

    writer.name("location")
    nullableStringAdapter.toJson(writer, value.location)

    writer.name("meta")
    nullableMetaAdapter.toJson(writer, value.meta)

    writer.name("modifiedBy")
    nullableStringAdapter.toJson(writer, value.modifiedBy)

    writer.name("permittedActions")
    nullableListOfStringAdapter.toJson(writer, value.permittedActions)

    writer.name("permittedAttributes")
    nullableListOfStringAdapter.toJson(writer, value.permittedAttributes)

    writer.name("progress")
    nullableIntAdapter.toJson(writer, value.progress)

    writer.name("scheduledDate")
    nullableStringAdapter.toJson(writer, value.scheduledDate)

    writer.name("sharedFrom")
    nullableSharedFromAdapter.toJson(writer, value.sharedFrom)

    writer.name("signaturesStatus")
    nullableStringAdapter.toJson(writer, value.signaturesStatus)

    writer.name("startedOn")
    nullableStringAdapter.toJson(writer, value.startedOn)

    writer.name("status")
    nullableStatusAdapter.toJson(writer, value.status)

    writer.name("templateId")
    nullableIntAdapter.toJson(writer, value.templateId)

    writer.name("templateType")
    nullableTemplateTypeAdapter.toJson(writer, value.templateType)

    writer.name("templateVersionId")
    nullableIntAdapter.toJson(writer, value.templateVersionId)

    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)

    writer.name("trades")
    nullableListOfStringAdapter.toJson(writer, value.trades)

    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value.updatedAt)

    writer.name("urn")
    nullableStringAdapter.toJson(writer, value.urn)

    writer.name("versionNumber")
    nullableIntAdapter.toJson(writer, value.versionNumber)

    writer.name("isArchived")
    nullableBooleanAdapter.toJson(writer, value.isArchived)

    // Closes the object opened by beginObject; every value was written by its delegate adapter in
    // between.
    writer.endObject()
  }
}
