/*
 * Declares a BaseSubject specialised to carry lists of FileEntity.
 */
package app.sync

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject
import com.evrinex.bim.docs.data.model.storage.FileEntity

class FileListSubject: BaseSubject<List<FileEntity>>()
