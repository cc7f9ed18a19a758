package app.subjects

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity

/** A subject which emits [BribeRiaEntity] values. */
class BribeRiaEntitySubject : BaseSubject<BribeRiaEntity>()
