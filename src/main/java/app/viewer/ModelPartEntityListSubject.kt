package app.viewer

import com.evrinex.bim.docs.data.model.base.subject.BaseNonNullSubject
import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartEntity

/**
 * Simple model part entity list subject class
 */
class ModelPartEntityListSubject : BaseNonNullSubject<List<ModelPartEntity>>()
