package app.user

import com.evrinex.bim.docs.data.model.base.subject.ResultRequest
import com.evrinex.bim.docs.data.model.user.UserEntity

/**
 * A separate subclass gives the "creator" user list its own injectable result request.
 */
class UserRequest : ResultRequest<UserEntity>()
