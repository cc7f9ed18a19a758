/*
 * Hosts a document-location page inside a storage navigation screen. In onCreateView the base view
 * is created, the fragment is injected and attached to its presenter, and only then is the page
 * shown. That order matters because the page is built from the presenter's lbsId and lbsName, and
 * attachView fills those in from the current selection. Every child request, whatever folder it
 * names, yields the same kind of page for that location. The isActionButtonShowBack argument set
 * by newInstance is passed to the page as its isIgnoreFilters flag.
 */
package app.di.factories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.folder.FolderFragment
import app.res.BoolResources
import app.storage.ui.StorageBaseFragment
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import javax.inject.Inject
import com.evrinex.bim.docs.ui.base.BaseFragment

class DocumentLocationNavigationFragment : StorageBaseFragment<DocumentLocationsPageFragment>(), DocumentLocationNavigationView {

    @Inject
    lateinit var mDocumentLocationNavigationManagerPresenter: DocumentLocationNavigationPresenter

    override fun getChildTag(): String {
        return FolderFragment::class.java.name
    }

    /**
     * The folder argument is not used. Each call builds a new page through getSearchPresenter, and
     * the cast holds because that method returns a DocumentLocationsPageFragment.
     */
    override fun createChildFragment(folderEntity: FolderEntity): DocumentLocationsPageFragment {
        return getSearchPresenter() as DocumentLocationsPageFragment
    }

    override fun getSearchPresenter(): BaseFragment {
        val lbsId = getPresenter().lbsId
        val lbsLocationName = getPresenter().lbsName
        // Missing arguments or a missing key both give false.
        val isIgnoreFilters = arguments?.getBoolean("isActionButtonShowBack", false) ?: false

        return DocumentLocationsPageFragment.newInstance(lbsId, lbsLocationName, isIgnoreFilters)
    }

    override fun isDisplayHomeAsUpEnabled(): Boolean {
        // Returns the opposite of the BoolResources.e flag.
        return !resources.getBoolean(BoolResources.e)
    }

    override fun getPresenter(): DocumentLocationNavigationPresenter {
        return mDocumentLocationNavigationManagerPresenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Injection has to run before getPresenter, since the presenter field is lateinit and
        // reading it earlier throws.
        activityComponent.inject(this)
        getPresenter().attachView(this)
        // The selected location's page is the first page; a recreated view keeps the restored one.
        if (getChildFragment(DocumentLocationsPageFragment::class.java) == null) {
            showSearchFragment()
        }

        return view
    }

    override fun onAttachmentsUpdated() {}

    companion object {

        fun newInstance(isActionButtonShowBack: Boolean): DocumentLocationNavigationFragment {

            val fragment = DocumentLocationNavigationFragment()
            val args = Bundle()
            args.putBoolean("isActionButtonShowBack", isActionButtonShowBack)
            fragment.arguments = args
            return fragment
        }
    }
}
