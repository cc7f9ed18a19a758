package app.stores

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject

/** A subject which emits the label string resource of each unit the user selects. */
class UploadQueue : BaseSubject<Int>()
