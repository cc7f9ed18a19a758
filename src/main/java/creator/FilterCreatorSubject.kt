package creator

import com.evrinex.bim.docs.data.model.base.subject.ResultRequest
import com.evrinex.bim.docs.data.model.user.UserEntity

/**
 * A separate subclass gives the "creator" filter its own injectable result request: the filter
 * screen asks for a user and gets the picked one back.
 */
class FilterCreatorSubject : ResultRequest<UserEntity>()
