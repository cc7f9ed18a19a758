/*
 * Writes and checks timing fields on a JSON event in place. withStartTime and withTiming set
 * start_time, duration and the API-reported flag, and validateTiming reads them back into a
 * TimingResult. The setters change and return the same object, so calls can be chained.
 */
package datadog.eventtiming

import org.json.JSONObject

public object EventTiming {
    // Sets the start time, resets the duration to 0 and clears the API-reported flag
    public fun withStartTime(jsonObject: JSONObject, startTimestamp: Long): JSONObject {
        jsonObject.put("start_time", startTimestamp)
        jsonObject.put("duration", 0)
        // The dotted name is one literal key, not a nested path, because JSONObject does not split
        // names.
        jsonObject.remove("characteristics.is_api_reported")
        return jsonObject
    }

    public fun withTiming(
        jsonObject: JSONObject,
        startTimestamp: Long,
        duration: Long,
        isApiReported: Boolean = false
    ): JSONObject {
        jsonObject.put("start_time", startTimestamp)
        jsonObject.put("duration", duration)
        if (isApiReported) {
            jsonObject.put("characteristics.is_api_reported", true)
        } else {
            jsonObject.remove("characteristics.is_api_reported")
        }
        return jsonObject
    }

    // Valid only when both start_time and duration hold integral numbers
    public fun validateTiming(jsonObject: JSONObject): TimingResult {
        // opt returns null for a missing key, which then fails the type check like any
        // non-integer.
        val startTime = jsonObject.opt("start_time")
        // A Double such as 12.0 is invalid; only Int or Long pass.
        if (startTime !is Long && startTime !is Int) {
            return TimingResult.Invalid("The given JSON event must have a valid start_time! json: $jsonObject")
        }
        val duration = jsonObject.opt("duration")
        if (duration !is Long && duration !is Int) {
            return TimingResult.Invalid("The given JSON event must have a valid duration! json: $jsonObject")
        }
        // An Int widens to Long, so 1500 becomes 1500L.
        return TimingResult.Valid((startTime as Number).toLong())
    }

    public sealed class TimingResult {
        internal data class Valid(val recordTimestamp: Long) : TimingResult()
        internal data class Invalid(val errorMessage: String) : TimingResult()
    }
}
