/*
 * Hosts the folder-browsing screen for picking a document to attach. Its logic lives in the
 * injected DocumentAttachmentPresenter, and search is handled by a DocumentSelectionFragment given
 * the docs search hint.
 */
package app.document

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import documents.DocumentAttachmentView
import app.provider.DocumentSelectionFragment
import app.provider.FolderFragmentBase
import app.res.ResourceIds2

class DocumentAttachmentFragment : FolderFragmentBase(), DocumentAttachmentView {
    @Inject lateinit var documentAttachmentPresenter: DocumentAttachmentPresenter

    override fun getPresenter(): DocumentAttachmentPresenter = documentAttachmentPresenter

    override fun getSearchPresenter(): DocumentSelectionFragment =
        DocumentSelectionFragment.newInstance(this.getString(ResourceIds2.search_hint_docs))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onCreateView, because the lateinit presenter is read
        // there and in getPresenter.
        getActivityComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The presenter is bound only after the base view is built, so its selection request
        // starts once the screen exists.
        documentAttachmentPresenter.attachView(this)
        return view
    }

    fun onViewReady() {
    }

}
