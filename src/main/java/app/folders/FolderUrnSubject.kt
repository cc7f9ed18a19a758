/*
 * Passes a non-null folder URN to emit and ignores null.
 */
package app.folders

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject

open class FolderUrnSubject : BaseSubject<String>() {

    fun selectFolder(folderUrn: String?) {
        folderUrn?.apply { emit(this) }
    }
}
