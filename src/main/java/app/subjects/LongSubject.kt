package app.subjects

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject

/** A subject which emits [Long] values. */
open class LongSubject : BaseSubject<Long>()
