package app.viewer

import com.evrinex.bim.docs.data.model.base.subject.BaseNonNullSubject

/**
 * Simple Integer subject class
 */
class IntSubject : BaseNonNullSubject<Int>()
