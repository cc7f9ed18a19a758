package browse

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject
import com.evrinex.bim.docs.data.model.storage.FolderEntity

/**
 * The folder the storage browser shows at the moment; search in the current folder reads it.
 */
open class CurrentFolderSubject : BaseSubject<FolderEntity>()
