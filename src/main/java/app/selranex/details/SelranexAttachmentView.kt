/*
 * Declares the calls the attachment presenter makes on its screen. showSelranex receives each
 * rendered state, openFile and showNotAvailableOffline receive click outcomes, and
 * showUnsupportedMessage handles unsupported attachments.
 */
package app.selranex.details

import com.evrinex.bim.docs.data.model.oss.OssFileDownloadRecord
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.data.model.selranex.SelranexEntity
import com.evrinex.bim.docs.data.model.selranex.SelranexItemAttachmentEntity
import com.evrinex.bim.docs.data.model.selranex.SelranexMetadataItem
import R.MvpView

interface SelranexAttachmentView : MvpView {
    /**
     * selranexType and response are null when no metadata item matches, and ossFileRecords is
     * keyed by record id.
     */
    fun showSelranex(
        selranex: SelranexEntity, selranexType: SelranexMetadataItem?,
        response: SelranexMetadataItem?,
        officialResponseAttachments: List<SelranexItemAttachmentEntity>,
        selranexSpecTitle: String,
        ossFileRecords: Map<String, OssFileDownloadRecord>
    )

    fun showNotAvailableOffline()
    fun showUnsupportedMessage()

    /**
     * Receives the file entity mapped from the clicked attachment when its download status is
     * DOWNLOADED.
     */
    fun openFile(fileEntity: FileEntity)
}
