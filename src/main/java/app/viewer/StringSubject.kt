package app.viewer

import com.evrinex.bim.docs.data.model.base.subject.BaseNonNullSubject

/**
 * Simple String subject class
 */
class StringSubject : BaseNonNullSubject<String>()
