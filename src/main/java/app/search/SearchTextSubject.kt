package app.search

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject

/** Emits the current search text. */
open class SearchTextSubject : BaseSubject<String>()
