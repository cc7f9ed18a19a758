/*
 * Turns a UserInfo into JSON object text. asJsonObject throws if toJson does not yield a JSON
 * object.
 */
package user.info

import telemetry.Serializer
import user.model.UserInfo

internal class UserInfoSerializer : Serializer<UserInfo> {
    override fun serialize(model: UserInfo): String {
        return model.toJson().asJsonObject.toString()
    }
}
