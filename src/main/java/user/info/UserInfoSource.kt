/*
 * Abstraction for anything that supplies the current UserInfo on demand.
 */
package user.info

import user.model.UserInfo

interface UserInfoSource {
    fun getUserInfo(): UserInfo
}
