/*
 * Handles sheet and document events from the viewer's SheetsController and logs every callback
 * through AppLog. The three requests to change document, change sheet or fetch previous and next
 * documents also go on to the presenter.
 */
package viewer.events

import viewer.IssueViewerPresenter
import applog.AppLog
import com.evrinex.lmv.bridge.control.SheetsController
import org.json.JSONArray
import org.json.JSONObject

class ViewerSheetsListener(private val presenter: IssueViewerPresenter) :
    SheetsController.SheetListener {

    override fun onSheetsReady(sheets2D: JSONArray?, sheets3D: JSONArray?) {
        // Either array may be null and then shows as "null" in the message.
        AppLog.instance.log("onSheetsReady $sheets2D $sheets3D")
    }

    override fun onSheetsSelected(sheetJson: JSONObject?) {
        AppLog.instance.log("onSheetsSelected $sheetJson")
    }

    override fun loadSheetFailed() {
        AppLog.instance.log("loadSheetFailed")
    }

    override fun changeDocumentRequired(urn: String?, guid: String?) {
        AppLog.instance.log("changeDocumentRequired $urn $guid")
        // Both values are forwarded as received and may be null.
        presenter.changeDocument(urn, guid)
    }

    override fun changeSheetRequired(guid: String?) {
        AppLog.instance.log("changeSheetRequired $guid")
        presenter.changeSheet(guid)
    }

    override fun prevNextDocumentsRequest() {
        AppLog.instance.log("prevNextDocumentsRequest")
        presenter.requestPrevNextDocuments()
    }
}
