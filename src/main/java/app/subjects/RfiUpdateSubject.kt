package app.subjects

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject
import com.evrinex.rfi.model.entity.RfiV2Entity
import com.evrinex.rfi.model.requests.UpdateRfiV2Request

/** A subject which emits pairs of [UpdateRfiV2Request], [RfiV2Entity] values. */
class RfiUpdateSubject : BaseSubject<Pair<out UpdateRfiV2Request, out RfiV2Entity>>()
