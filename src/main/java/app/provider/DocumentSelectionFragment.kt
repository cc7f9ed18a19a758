/*
 * Builds a folder-browsing screen whose title can be set through a fragment argument that the
 * factory stores; getTitle reads that argument back and falls back to the inherited title when it
 * is absent.
 */
package app.provider

import android.os.Bundle
import app.folders.browse.FolderBrowseFragment
import com.evrinex.bim.docs.data.model.storage.FolderEntity

/**
 * Document selection fragment; creates a [FolderFragment] for each folder.
 */
class DocumentSelectionFragment : FolderBrowseFragment() {
    companion object DocumentSelectionFragmentFactory {
        /**
         * A null title is stored as it is, so getTitle later falls back to the base class title.
         */
        fun newInstance(documentSelectionTitle: String? = null): DocumentSelectionFragment {
            val args = Bundle()
            args.putString("DOCUMENT_SELECTION_TITLE", documentSelectionTitle)
            val fragment = DocumentSelectionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createFolderFragment(folderEntity: FolderEntity): FolderFragment =
        FolderFragment.newInstance(folderEntity)

    override fun getTitle(): String? {
        if (this.arguments != null) {
            val title = arguments?.getString("DOCUMENT_SELECTION_TITLE")
            // An empty title is treated the same as a missing one, so both fall through to
            // super.getTitle().
            if (!title.isNullOrEmpty()) {
                return title
            }
        }
        return super.getTitle()
    }
}
