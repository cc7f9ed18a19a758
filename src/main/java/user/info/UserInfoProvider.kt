/*
 * Keeps a UserInfo in memory, starting from a default instance, and returns that same stored
 * instance on each call.
 */
package user.info

import telemetry.ElementConsumer
import user.model.UserInfo

internal class UserInfoProvider(
    private val dataWriter: ElementConsumer<UserInfo>
) : UserInfoSource {

    private var userInfo: UserInfo = UserInfo()

    override fun getUserInfo(): UserInfo {
        return userInfo
    }
}
