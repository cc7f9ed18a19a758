package app.subjects

import app.util.Triple
import com.evrinex.bim.docs.data.model.base.subject.BaseSubject

/** A subject which emits Triple<String, String, String> values. */
open class StringTripleSubject : BaseSubject<Triple<String, String, String>>()
