package app.stores

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject

/** A subject which emits values of any type; the registry holds it next to the other stores. */
class DownloadQueue : BaseSubject<Any>()
