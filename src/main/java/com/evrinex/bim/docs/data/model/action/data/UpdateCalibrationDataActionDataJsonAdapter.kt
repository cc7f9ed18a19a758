/*
 * Converts UpdateCalibrationDataActionData to and from a JSON object with five required keys.
 * fromJson reads values into nullable locals, where null means not yet seen. It then calls the
 * constructor directly, since no parameter has a default. toJson writes the five keys back in
 * declaration order.
 */
package com.evrinex.bim.docs.data.model.action.data

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateCalibrationDataActionDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateCalibrationDataActionData>() {
    /**
     * Order matters: selectName returns a key's position here, which the when branches below use,
     * or -1 for unknown keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("projectId",
        "versionUrn", "guid", "unitType", "scaleFactor")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "projectId")

    /**
     * Reads a JSON number as a primitive float, so a value such as 1.5 fills scaleFactor.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "scaleFactor")

    override fun fromJson(reader: JsonReader): UpdateCalibrationDataActionData {
        var projectId: String? = null
        var versionUrn: String? = null
        var guid: String? = null
        var unitType: String? = null
        // Stays null until the key is read, which lets the final check tell an absent scaleFactor
        // from 0.0.
        var scaleFactor: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any key throws immediately rather than leaving the field unset.
                0 -> projectId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("projectId", "projectId", reader)
                1 -> versionUrn = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("versionUrn", "versionUrn", reader)
                2 -> guid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("guid", "guid", reader)
                3 -> unitType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unitType", "unitType", reader)
                4 -> scaleFactor = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("scaleFactor", "scaleFactor", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after endObject; for example, an object lacking
        // guid throws missingProperty for guid even if every other key was valid.
        return UpdateCalibrationDataActionData(
            projectId = projectId ?: throw Util.missingProperty("projectId", "projectId",
                reader),
            versionUrn = versionUrn ?: throw Util.missingProperty("versionUrn", "versionUrn",
                reader),
            guid = guid ?: throw Util.missingProperty("guid", "guid", reader),
            unitType = unitType ?: throw Util.missingProperty("unitType", "unitType", reader),
            scaleFactor = scaleFactor ?: throw Util.missingProperty("scaleFactor", "scaleFactor",
                reader)
        )
    }

    /**
     * Writes all five keys unconditionally; scaleFactor goes out through floatAdapter as a number.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateCalibrationDataActionData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("projectId")
        stringAdapter.toJson(writer, value_.projectId)
        writer.name("versionUrn")
        stringAdapter.toJson(writer, value_.versionUrn)
        writer.name("guid")
        stringAdapter.toJson(writer, value_.guid)
        writer.name("unitType")
        stringAdapter.toJson(writer, value_.unitType)
        writer.name("scaleFactor")
        floatAdapter.toJson(writer, value_.scaleFactor)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(53)
            .append("GeneratedJsonAdapter(")
            .append("UpdateCalibrationDataActionData")
            .append(')')
            .toString()
}
