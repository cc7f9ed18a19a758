/*
 * User info source that returns a new default UserInfo on every call.
 */
package user.info

import user.model.UserInfo

internal class EmptyUserInfoProvider : UserInfoSource {

    override fun getUserInfo(): UserInfo {
        return UserInfo()
    }
}
