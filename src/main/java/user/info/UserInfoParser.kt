/*
 * Converts a serialized string back into a UserInfo through UserInfo.parse. On a parse failure it
 * logs at error level to both the maintainer and telemetry targets.
 */
package user.info

import app.logger.InternalLogger
import com.google.gson.JsonParseException
import java.util.Locale
import telemetry.Converter
import user.model.UserInfo

internal class UserInfoParser(private val internalLogger: InternalLogger) :
    Converter<String, UserInfo> {

    /**
     * Returns null instead of throwing when parsing fails with JsonParseException; any other exception still
     * propagates.
     */
    override fun convert(model: String): UserInfo? {
        return try {
            UserInfo.parse(model)
        } catch (e: JsonParseException) {
            // The logged message embeds the entire raw input. Locale.US keeps the formatting
            // independent of the device locale.
            internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(
                    InternalLogger.Target.MAINTAINER,
                    InternalLogger.Target.TELEMETRY
                ),
                String.format(
                    Locale.US,
                    ERROR_DESERIALIZING,
                    model
                ),
                e
            )
            null
        }
    }

    companion object {
        /**
         * %s is filled with the serialized input that failed to parse.
         */
        private const val ERROR_DESERIALIZING =
            "Error while trying to deserialize the serialized UserInfo: %s"
    }
}
